package br.com.pelnenia.blackjack.ceapay.services.data.model

import android.os.Parcelable
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * coverageType is not parceled; it is computed from _coverageType on each access.
 */
@Parcelize
data class Coverage(
    @SerializedName("descricaoDaCobertura")
    val coverageDescription: String? = null,
    @SerializedName("tipo")
    private val _coverageType: Int? = null,
    @SerializedName("tituloDaCobertura")
    val coverageTitle: String? = null
):Parcelable {

    // "tipo" is 1-based; a missing value maps to the first type
    @IgnoredOnParcel
    val coverageType: CoverageType
        get() = CoverageType.values()[_coverageType?.minus(Int.ONE) ?: Int.ZERO]

    /**
     * Lookup goes by position in values(), not by type, so position + 1 must equal type.
     */
    enum class CoverageType(val type: Int) {
        SHOW_IN_NEW_PAGE(1),
        SHOW_IN_BOTTOMSHEET(2),
        OTHER(3)
    }
}
