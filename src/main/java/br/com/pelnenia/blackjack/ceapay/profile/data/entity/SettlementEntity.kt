/*
 * Models a settlement response read from JSON and turns its numeric status id into an enum that
 * carries string resources. statusEntity reads the nested object's id and looks up the enum entry
 * with the same _id. It falls back to NONE when the object is missing or no entry matches. Both
 * classes are Parcelable.
 */
package br.com.pelnenia.blackjack.ceapay.profile.data.entity

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.THREE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.TWO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SettlementEntity(
    @SerializedName("mensagem")
    val message: String? = null,
    @SerializedName("quitacao")
    val settlement: SettlementObject? = null
) : Parcelable {
    @Keep
    @Parcelize
    data class SettlementObject(
        @SerializedName("descricao")
        val description: String? = null,
        @SerializedName("id")
        val id: Int? = null
    ) : Parcelable {

        internal fun getInternalStatusEntity() =
            SettlementStatusEnum.values().firstOrNull { it._id == id }

        enum class SettlementStatusEnum(
            val _id: Int?,
            val texts: Pair<Int, Int?>
        ) {
            SETTLED(Int.ONE, R.string.settlement_settled_text to R.string.bt_see_settlement),
            NONE(Int.TWO, R.string.settlement_none_available_text to null),
            NOT_SETTLED(Int.THREE, R.string.settlement_not_settled_text to null)
        }
    }

    /**
     * For example, a response without a settlement object yields NONE, as does an id matching no
     * entry.
     */
    val statusEntity
        get() = settlement?.getInternalStatusEntity()
            ?: SettlementObject.SettlementStatusEnum.NONE
}
