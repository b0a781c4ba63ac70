/*
 * Hands each text edit, arguments unchanged, to one of two static filter routines picked by a
 * number set at construction, and returns their result as is, so under the InputFilter contract
 * null keeps the edit and any other text replaces it.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components;

import android.text.InputFilter;
import android.text.Spanned;

public final class CEATextFieldInputFilter implements InputFilter {
    public final int variant;

    public CEATextFieldInputFilter(int i) {
        this.variant = i;
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        // 0, 2 and 4 select the character filter and 1 and 3 the space filter; any value outside 0
        // to 4 uses the space filter, so 6 picks spaces even though it is even.
        switch (this.variant) {
            case 0:
                return CEATextField.filterCharacters(charSequence, i, i2, spanned, i3, i4);
            case 1:
                return CEATextField.filterSpaces(charSequence, i, i2, spanned, i3, i4);
            case 2:
                return CEATextField.filterCharacters(charSequence, i, i2, spanned, i3, i4);
            case 3:
                return CEATextField.filterSpaces(charSequence, i, i2, spanned, i3, i4);
            case 4:
                return CEATextField.filterCharacters(charSequence, i, i2, spanned, i3, i4);
            default:
                return CEATextField.filterSpaces(charSequence, i, i2, spanned, i3, i4);
        }
    }
}
