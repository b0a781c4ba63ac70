/*
 * Reformats a phone EditText as digits are typed, switching between a ten-digit mask and an
 * eleven-digit mask. Each reformat calls setText, which triggers onTextChanged again. The
 * isUpdating flag makes that nested call only record the unmasked digits in old, and later calls
 * compare against old to tell typing from deleting.
 */
package com.cysario.appcea.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.cysario.appcea.util.mask.MaskEditTextUtils;

import java.util.HashSet;
import java.util.Set;

public class PhoneMaskEditTextChangedListener implements TextWatcher{

    /**
     * Holds the non-# characters of mMask: the parentheses, the space and the dash. mAlternateMask
     * uses the same characters, so this one set strips either format.
     */
    private Set<String> symbolMask = new HashSet<>();

    private boolean isUpdating;

    private String old = "";

    private String mMask = "(##) ####-####";
    private String mAlternateMask = "(##) #####-####";

    private EditText mEditText;

    public PhoneMaskEditTextChangedListener(EditText edittext) {
        mEditText = edittext;
        initSymbolMask();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String unmasked = MaskEditTextUtils.unmask(s.toString(), symbolMask);
        String mask = "";

        if (isUpdating) {
            old = unmasked;
            isUpdating = false;
            return;
        }

        // Growing input gets the long mask once it passes 10 digits, so 11987654321 becomes (11)
        // 98765-4321. Deleting back to exactly 10 digits reformats with the short mask, giving
        // (11) 9876-5432; any other deletion keeps the text as shown.
        if(unmasked.length() > old.length()) {
            mask = unmasked.length() > 10 ? mAlternateMask : mMask;
            mask = MaskEditTextUtils.mask(mask, unmasked);
        } else {
            if (unmasked.length() == 10) {
                mask = mMask;
                mask = MaskEditTextUtils.mask(mask, unmasked);
            } else {
                mask = s.toString();
            }
        }

        isUpdating = true;
        mEditText.setText(mask);
        // Moving the cursor to the end means further typing appends digits after the reformatted
        // text.
        mEditText.setSelection(mask.length());
    }

    private void initSymbolMask() {
        for(int i = 0; i < mMask.length(); i++) {
            char ch = mMask.charAt(i);
            if(ch != '#') {
                symbolMask.add(String.valueOf(ch));
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
