/*
 * Routes a date set in a DatePickerDialog to one of two handlers chosen by the index. The target
 * is stored as Object and cast only when a date arrives, so its runtime type must match the index.
 */
package ui.datepicker;

import android.app.DatePickerDialog;
import android.widget.DatePicker;
import android.widget.EditText;

import com.cysario.appcea.util.datepicker.CADatePicker;

import ela.cea.app.common.util.DateDialog$Companion$apply$1;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {
    public final int index;
    public final Object target;

    public DatePickerListener(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // android.app.DatePickerDialog.OnDateSetListener
    public final void onDateSet(DatePicker datePicker, int i, int i2, int i3) {
        int i4 = this.index;
        Object obj = this.target;
        // Index 0 needs a CADatePicker target, and any other index needs an EditText; a mismatch
        // fails on the first date set, not at construction. The year, zero-based month and day
        // pass through unchanged.
        switch (i4) {
            case 0:
                CADatePicker.onDateSet((CADatePicker) obj, datePicker, i, i2, i3);
                break;
            default:
                DateDialog$Companion$apply$1.onDateSet((EditText) obj, datePicker, i, i2, i3);
                break;
        }
    }
}
