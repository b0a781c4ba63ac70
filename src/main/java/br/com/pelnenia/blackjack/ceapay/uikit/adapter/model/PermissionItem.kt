/*
 * Fixed set of requested permissions, each pairing a title, description and icon resource id for
 * display in the adapter's permission row.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.adapter.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter

/**
 * Every permission shares one view type; entries differ only by title, description and icon
 * resources.
 */
enum class PermissionItem(
    @StringRes val title: Int,
    @StringRes val description: Int,
    @DrawableRes val icon: Int
) : AdaptableItem {
    LOCATION(R.string.location_title, R.string.location_description, R.drawable.ic_location_white),
    BLUETOOTH(R.string.bluetooth_title, R.string.bluetooth_description, R.drawable.ic_bluetooth_white),
    /**
     * Entry order is the declaration order values() returns, so adding or moving an entry changes
     * any list built from it.
     */
    NOTIFICATION(R.string.notification_title, R.string.notification_description, R.drawable.ic_notification_white);

    /**
     * Shared by all three entries, so one view holder handles every permission row.
     */
    override fun itemType() = CEAGenericAdapter.CEA_PERMISSION_ITEM
}
