/*
 * Lists the Pix key types and ties each to a label resource, a text field input type, an external
 * type name and a validation predicate. Callers check entered text through isValidInput.
 */
package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.text.InputType
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCellPhone
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidCpf
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.isValidEmail

enum class PixType(
    @StringRes val typeName: Int,
    val inputType: Int,
    val pixEnumName: String,
    private val validator: String.() -> Boolean
) {
    CPF(R.string.pix_type_cpf, CEATextField.CPF_INPUT_TYPE, "CPF", String::isValidCpf),
    PHONE(R.string.pix_type_phone, CEATextField.PHONE_NUMBER_INPUT_TYPE, "TELEFONE", String::isValidCellPhone),
    EMAIL(R.string.pix_type_email, InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS, "EMAIL", String::isValidEmail),
    /**
     * Random keys get no format check: any non-empty string passes, and an empty one fails.
     */
    RANDOM_KEY(R.string.pix_type_random_key, CEATextField.RANDOM_PIX_KEY_TYPE, "ALEATORIO", { length > 0 });

    /**
     * Runs the private receiver lambda with input as this, so EMAIL runs input.isValidEmail().
     */
    fun isValidInput(input: String) = validator(input)
}
