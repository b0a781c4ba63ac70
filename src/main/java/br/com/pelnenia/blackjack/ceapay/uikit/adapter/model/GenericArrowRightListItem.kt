/*
 * Describes a right-arrow list row holding a title, a text color resource and optional styling
 * values, which the generic adapter handles as the ARROW_RIGHT view type. The nested enums list
 * fixed menu entries. Each entry names a title string and a color resource through EnumItem, and
 * asEntity turns it into a row. Entries that give no color use R.color.dark.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

data class GenericArrowRightListItem(
    val title: String,
    @ColorRes val textColor: Int,
    val isTextBold: Boolean? = true,
    val hasBorderBackground: Boolean? = null,
    val textSize: Int? = null,
    val imagePadding: Int? = null,
    val textPadding: Float? = null,
    val extraPadding: Int? = null
): SimpleListItem {

    override fun title(): String = title

    override fun itemType(): Int = CEAGenericAdapter.ARROW_RIGHT

    interface EnumItem {
        /**
         * ServiceEnum and SecurityEnum do not override this getter, so their entries always use
         * the dark color.
         */
        @get:ColorRes
        val colorRes get() = R.color.dark

        /**
         * There is no default here, so each entry of each implementing enum must pass its own
         * string resource.
         */
        @get:StringRes
        val titleRes: Int
    }

    /**
     * The account menu's entries, listed by the account screen's view model.
     */
    interface ItemData : EnumItem

    enum class MyAccountEnum(
        @StringRes override val titleRes: Int,
        @ColorRes override val colorRes: Int
    ) : ItemData {
        NONE(R.string.empty_title, R.color.dark),
        PROFILE_DATA(R.string.profile_data, R.color.dark),
        PROFILE_ADDRESS(R.string.profile_address, R.color.dark),
        CARD_DATA(R.string.profile_card_data, R.color.dark),
        CARD_PASSWORD(R.string.txt_card_password, R.color.dark),
    }

    enum class ServiceEnum(
        @StringRes override val titleRes: Int
    ) : EnumItem {
        NONE(R.string.empty_title),
        INSURANCES(R.string.insurance),
        LOANS(R.string.loans)
    }

    enum class SecurityEnum(
        @StringRes override val titleRes: Int
    ) : EnumItem {
        CARD_PASSWORD(R.string.txt_card_password),
        BIOMETRICS(R.string.txt_biometrics)
    }

    enum class ProfileEnum(
        @StringRes override val titleRes: Int,
        @ColorRes override val colorRes: Int,
    ) : EnumItem {
        NONE(R.string.empty_title, R.color.dark),
        PROFILE_MY_ACCOUNT(R.string.my_account_title, R.color.dark),
        BIOMETRIC(R.string.txt_biometrics, R.color.dark),
        SETTLEMENT(R.string.profile_settlement, R.color.dark),
        PRIVACY_POLICIES(R.string.privacy_policies, R.color.dark),
        /**
         * DELETE_ACCOUNT is the only entry in these enums that does not use R.color.dark.
         */
        DELETE_ACCOUNT(R.string.txt_account_deletion, R.color.negative_red),
    }
}
