/*
 * Maps each shortcut kind to a drawable resource and a code string, and is Parcelable so a value
 * can be put in a Bundle.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import android.os.Parcelable
import androidx.annotation.DrawableRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import kotlinx.parcelize.Parcelize

@Parcelize
enum class ImageShortcutType(
    @DrawableRes val image: Int,
    val code: String,
    val mode: Int = 0
): Parcelable {
    /**
     * No entry passes mode, so every one keeps the default 0.
     */
    BAG(R.drawable.ic_briefcase, "SEGURO_BOLSA_PROTEGIDA"),
    AUTO(R.drawable.ic_wrench, "SEGURO_AUTO"),
    LIFE(R.drawable.ic_umbrella, "SEGURO_VIDA"),
    TRIP(R.drawable.ic_send, "SEGURO_VIAGEM"),
    DENTAL(R.drawable.ic_teeth, "C&A_ODONTO"),
    HEALTH(R.drawable.ic_heart_rate, "SEGURO_SAUDE_UM"),
    NONE(R.drawable.ic_briefcase, String.EMPTY),
}
