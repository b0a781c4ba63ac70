/*
 * Holds the user's personal data as read by Gson, passes it between Android components as a
 * Parcelable, and turns it into display rows. getData builds four rows in a fixed order (name,
 * "cpf" value, phone, email). Each row goes through makeEntity, which resolves the title resource
 * and turns a missing value into an empty subtitle.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import android.content.Context
import android.os.Parcelable
import android.text.InputType
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.capitalizeAllWords
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PersonalInfoEntity(
    @SerializedName("cpf")
    val socialSec: String? = null,
    @SerializedName("nome")
    val name: String? = null,
    @SerializedName("celular")
    val phone: String? = null,
    @SerializedName("e_mail")
    val mail: String? = null
): ProfileData, Parcelable {

    /**
     * Returns an empty list when context is null, because the titles need it to resolve string
     * resources; otherwise it returns exactly four rows.
     */
    override fun getData(context: Context?): List<ProfileDataViewHelperEntity> {
        val entityList = ArrayList<ProfileDataViewHelperEntity>()

        context?.also {
            // Name is shown with each word capitalized and passes -1 where the other rows pass an
            // input-type constant.
            entityList.add(
                it.makeEntity(
                    R.string.user_data_profile_page_name,
                    name?.capitalizeAllWords(),
                    -1,
                    false
                )
            )

            entityList.add(
                it.makeEntity(
                    R.string.user_data_profile_page_social,
                    socialSec,
                    CEATextField.CPF_INPUT_TYPE,
                    false
                )
            )

            // Phone and email are the only rows that pass true, so only they request the image at
            // the end.
            entityList.add(
                it.makeEntity(
                    R.string.user_data_profile_page_phone,
                    phone,
                    CEATextField.PHONE_NUMBER_INPUT_TYPE,
                    true
                )
            )

            entityList.add(
                it.makeEntity(
                    R.string.user_data_profile_page_mail,
                    mail,
                    InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS,
                    true
                )
            )
        }

        return entityList
    }

    override fun setValueByIndex(index: Int, value: String) {
        TODO("Not yet implemented")
    }

}
