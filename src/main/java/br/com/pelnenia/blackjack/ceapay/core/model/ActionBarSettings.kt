package br.com.pelnenia.blackjack.ceapay.core.model

import br.com.pelnenia.blackjack.ceapay.R

/**
 * A data class representing the settings for the action bar.
 *
 * @property showBack Whether to show the back button in the action bar.
 * @property containerColor The color of the action bar container.
 * @property usesCeaImage Whether to use the brand image in the action bar.
 * @property ceaImageTint The tint of the brand image in the action bar.
 * @property title The title of the action bar.
 * @property menu The menu resource id for the action bar.
 * @property secondMenu The second menu resource id for the action bar.
 * @property thirdMenu The third menu resource id for the action bar.
 */
data class ActionBarSettings(
    val showBack: Boolean = true,
    val containerColor: Int = R.color.light,
    val usesCeaImage: Boolean = true,
    val ceaImageTint: Int = R.color.primary_100,
    val title: String? = null,
    val menu: Int? = null,
    val secondMenu: Int? = null,
    val thirdMenu: Int? = null,
)
