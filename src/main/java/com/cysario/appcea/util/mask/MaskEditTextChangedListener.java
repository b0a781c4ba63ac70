/*
 * On each change, unmasks the text with the mask's symbols, masks it again, and writes the result
 * back only if it differs. Writing back calls setText, which re-enters onTextChanged, and the
 * isUpdating flag makes that nested call return at once.
 */
package com.cysario.appcea.util.mask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.HashSet;
import java.util.Set;

/**
 * Keeps an EditText's text in the given mask (e.g. "#####-###" for a CEP) while the user types.
 */
public class MaskEditTextChangedListener implements TextWatcher {

    private final String mMask;
    private final EditText mEditText;
    /**
     * Every mask character other than '#' goes here, e.g. "-" for "#####-###".
     */
    private final Set<String> symbolMask = new HashSet<>();

    /**
     * setText below fires onTextChanged again; this flag lets that nested call pass.
     */
    private boolean isUpdating;

    public MaskEditTextChangedListener(String mask, EditText editText) {
        mMask = mask;
        mEditText = editText;
        for (int i = 0; i < mask.length(); i++) {
            char ch = mask.charAt(i);
            if (ch != '#') {
                symbolMask.add(String.valueOf(ch));
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (isUpdating) {
            isUpdating = false;
            return;
        }

        String masked = MaskEditTextUtils.mask(mMask, MaskEditTextUtils.unmask(s.toString(), symbolMask));
        // The method returns here when the text is already masked, so isUpdating is only set when
        // a nested call will clear it.
        if (masked.equals(s.toString())) {
            return;
        }

        isUpdating = true;
        mEditText.setText(masked);
        // The cursor moves to the end, because reformatting can change the text length.
        mEditText.setSelection(masked.length());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
