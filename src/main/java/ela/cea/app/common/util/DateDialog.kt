/*
 * Turns an EditText into a date field backed by a DatePickerDialog that stops at today and writes
 * the picked date as dd/MM/yyyy. Focus shows the current dialog. Typing instead opens a fresh
 * dialog set to today and clears the text. The watcher reassigns the captured dialog variable, so
 * the focus listener shows the newest dialog.
 */
package ela.cea.app.common.util

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.DatePickerDialog
import android.os.Build
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import java.text.SimpleDateFormat
import java.util.Calendar

class DateDialog {
  companion object {
    @TargetApi(Build.VERSION_CODES.N)
    fun apply(edDate: EditText): DatePickerDialog {
      edDate.inputType = InputType.TYPE_CLASS_NUMBER
      val onDateSet = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
        val c: Calendar = Calendar.getInstance()
        // monthOfYear is zero-based as the picker delivers it, which matches Calendar's month
        // numbering.
        c.set(year, monthOfYear, dayOfMonth)
        @SuppressLint("SimpleDateFormat")
        val sdf = SimpleDateFormat("dd/MM/yyyy")
        edDate.setText(sdf.format(c.time))
      }
      var mDatePickerDialog = android.app.DatePickerDialog(edDate.context)
      mDatePickerDialog.setOnDateSetListener(onDateSet)
      // maxDate is set again on every new dialog so future dates stay unselectable.
      mDatePickerDialog.datePicker.maxDate = System.currentTimeMillis()

      var returnDatePickerDialog = mDatePickerDialog

      edDate.addTextChangedListener(object : TextWatcher {
        @SuppressLint("SimpleDateFormat")
        override fun afterTextChanged(s: Editable) {
          // The empty check lets the clear below fire this callback again without reopening a
          // dialog.
          if (edDate.text.toString().trim().isNotEmpty() && !mDatePickerDialog.isShowing) {
            val c = Calendar.getInstance()
            mDatePickerDialog = DatePickerDialog(edDate.context, onDateSet,
              c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH))
            mDatePickerDialog.datePicker.maxDate = System.currentTimeMillis()
            returnDatePickerDialog = mDatePickerDialog
            mDatePickerDialog.show()
            edDate.text.clear()
          }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

        }
      })

      // Before anything is typed, focus shows the first dialog.
      edDate.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        if (hasFocus) {
          mDatePickerDialog.show()
        }
      }
      // This is read once here, so the caller keeps the first dialog and never sees the ones the
      // watcher creates later.
      return returnDatePickerDialog
    }
  }
}
