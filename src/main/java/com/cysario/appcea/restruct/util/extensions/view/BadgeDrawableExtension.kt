/*
 * Reconfigures an existing badge and reattaches it to a toolbar menu item, using the same steps as
 * Toolbar.createBadge but reusing the drawable. badgeColor and badgeTextColor are color resource
 * ids, resolved through the toolbar's context.
 */
package com.cysario.appcea.restruct.util.extensions.view

import android.annotation.SuppressLint
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.cysario.appcea.R
import ela.cea.app.common.util.extension.toDp

@SuppressLint("UnsafeOptInUsageError")
fun BadgeDrawable.updateBadge(
    toolbar: Toolbar,
    @IdRes menuActionId: Int,
    badgeColor: Int = R.color.secondaryLight,
    badgeTextColor: Int= R.color.white,
    isVisible: Boolean = true,
    number : Int = BADGE_NUMBER_NONE
) {
    // BADGE_NUMBER_NONE (-1) leaves the current count as it is. For example, passing 3 shows 3,
    // and passing 0 sets the count to 0.
    if (number != BADGE_NUMBER_NONE) this.number = number
    this.setBadgeTextColor(ContextCompat.getColor(toolbar.context, badgeTextColor))
    // Both offsets of 4 go through toDp and are then truncated to Int; the horizontal one is
    // negated.
    this.verticalOffset = 4.toDp().toInt()
    this.horizontalOffset = -4.toDp().toInt()
    this.setBackgroundColor(ContextCompat.getColor(toolbar.context, badgeColor))
    this.isVisible = isVisible
    BadgeUtils.attachBadgeDrawable(this, toolbar, menuActionId)
}
