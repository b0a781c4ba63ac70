/*
 * Holds a profile address as seven nullable strings, with JSON names mapped through Gson and
 * Parcelable support through Parcelize. setValueByIndex and getData share one positional order:
 * zip, street, number, neighbourhood, complement, city, state. So the position of an entry in
 * getData's list is the index to pass back to setValueByIndex. getData formats the stored values
 * for display and returns an empty list when no Context is given.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import android.content.Context

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEATextField
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.FIVE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.FOUR
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.SIX
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THREE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TWO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.capitalizeAllWords
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.zipCode

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressEntity(

        @SerializedName("cep")
        var zipCode: String?= null,

        @SerializedName("rua")
        var streetName: String?= null,

        @SerializedName("numero")
        var number: String?= null,

        @SerializedName("estado")
        var state: String?= null,

        @SerializedName("complemento")
        var complement: String?= null,

        @SerializedName("cidade")
        var city: String?= null,

        @SerializedName("bairro")
        var neighbourhood: String?= null,


): ProfileData {

    /**
     * This order follows the display list, not the constructor order, where state comes before
     * neighbourhood. Any index outside ZERO to SIX matches no branch and is ignored.
     */
    override fun setValueByIndex(index: Int, value: String){
        when(index){
            Int.ZERO -> zipCode = value
            Int.ONE -> streetName = value
            Int.TWO -> number = value
            Int.THREE -> neighbourhood = value
            Int.FOUR -> complement = value
            Int.FIVE -> city = value
            Int.SIX -> state = value
        }
    }

    override fun getData(context: Context?): List<ProfileDataViewHelperEntity> {

        val data = ArrayList<ProfileDataViewHelperEntity>()

        // With a null context, nothing is added and the empty list is returned.
        context?.run {
            // Null fields stay null after the safe calls, except number, which orEmpty turns into
            // "". For example, a complement of "apto 12" becomes "Apto 12", and a state of "sp"
            // becomes "SP".
            data.addAll(listOf(
                makeEntity(R.string.user_data_address_zip, zipCode?.zipCode(), CEATextField.ZIP_CODE_INPUT_TYPE, false),
                makeEntity(R.string.user_data_address_street, streetName?.capitalizeAllWords(), -1, false),
                makeEntity(R.string.user_data_address_number, number.orEmpty(), CEATextField.SIMPLE_NUMBER_INPUT_TYPE, false),
                makeEntity(R.string.user_data_address_neighbourhood, neighbourhood?.capitalizeAllWords(), -1, false),
                makeEntity(R.string.user_data_address_complement, complement?.replaceFirstChar { it.uppercase() }, -1, false),
                makeEntity(R.string.user_data_address_city, city?.capitalizeAllWords(), -1, false),
                makeEntity(R.string.user_data_address_state, state?.uppercase(), -1, false)
            ))
        }

        return data

    }
}
