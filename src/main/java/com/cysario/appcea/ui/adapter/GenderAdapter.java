/*
 * Spinner adapter that fills its dropdown with the gender labels from Constants.getGenders(),
 * using the platform's standard dropdown row layout.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.cysario.appcea.util.Constants;

public class GenderAdapter extends ArrayAdapter<CharSequence> {

    public GenderAdapter(@NonNull Context context) {
        super(context, android.R.layout.simple_spinner_dropdown_item);
        addAll(Constants.getGenders());
    }
}
