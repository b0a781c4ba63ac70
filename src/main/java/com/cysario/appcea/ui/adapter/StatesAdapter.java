/*
 * Spinner adapter holding the values of Constants.getStatesList(), without its keys, sorted once
 * at construction.
 */
package com.cysario.appcea.ui.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.cysario.appcea.util.Constants;

import java.util.Arrays;
import java.util.Collection;

public class StatesAdapter extends ArrayAdapter<CharSequence> {

    public StatesAdapter(@NonNull Context context) {
        super(context, android.R.layout.simple_spinner_dropdown_item);

        Collection<String> states = Constants.getStatesList().values();
        String[] sortedStates = new String[states.size()];

        sortedStates = states.toArray(sortedStates);

        // Uses natural String order, which compares by character code and so is case-sensitive.
        Arrays.sort(sortedStates);

        addAll(sortedStates);
    }
}
