/*
 * Styles toolbars for two kinds of screens and builds badges for menu items. The activity toolbar
 * gets a title, the header background, a white title and a back action handled by the given
 * activity. The gamification toolbar hides the support action bar of its GamificationMainActivity
 * and sends navigation clicks there. BADGE_NUMBER_NONE is shared with BadgeDrawable.updateBadge.
 */
package com.cysario.appcea.restruct.util.extensions.view

import android.annotation.SuppressLint
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import com.google.android.material.badge.BadgeDrawable
import com.google.android.material.badge.BadgeUtils
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.gamification.mission.presentation.GamificationMainActivity
import ela.cea.app.common.util.extension.toDp

/**
 * A sentinel meaning "don't set a count"; any other value, including 0, is written to the badge.
 */
const val BADGE_NUMBER_NONE = -1

//  Config Toolbar Activity
fun Toolbar.configureToolbarForActivity(activity : AppCompatActivity,title : String, navigationIcon :Int =  R.drawable.ic_voltar ){
    this.title = title
    background = resources.getDrawable(R.drawable.ceaevc_header_background)
    setTitleTextColor(resources.getColor(R.color.white))
    setNavigationIcon(navigationIcon)
    setNavigationOnClickListener {
        // The navigation icon runs the given activity's onBackPressed, so that activity's back
        // handling applies.
        activity.onBackPressed()
    }
}
//  Config Toolbar Gamification
fun Toolbar.configureToolbarForGamification(title: String = "",navigationIcon : Int = R.drawable.close_icon){
    this.title = title
    setNavigationIcon(navigationIcon)
    (context as GamificationMainActivity).supportActionBar?.hide()
    // Here and in the line above, the toolbar's context must be a GamificationMainActivity, or the
    // cast throws ClassCastException.
    setNavigationOnClickListener {
        (context as GamificationMainActivity).onBackPressed()
    }
}

@SuppressLint("UnsafeOptInUsageError")
fun Toolbar.createBadge(
    @IdRes menuActionId: Int,
    badgeColor: Int = R.color.secondaryLight,
    badgeTextColor: Int= R.color.white,
    isVisible: Boolean = true,
    number : Int = BADGE_NUMBER_NONE
): BadgeDrawable{
    // The badge is built from the toolbar's context, configured the same way as in updateBadge,
    // and attached to menuActionId. It is returned so it can be passed to updateBadge later.
    val badge = BadgeDrawable.create(context)
    if (number != BADGE_NUMBER_NONE) badge.number = number
    badge.setBadgeTextColor(ContextCompat.getColor(context, badgeTextColor))
    badge.verticalOffset = 4.toDp().toInt()
    badge.horizontalOffset = -4.toDp().toInt()
    badge.setBackgroundColor(ContextCompat.getColor(context, badgeColor))
    badge.isVisible = isVisible
    BadgeUtils.attachBadgeDrawable(badge, this, menuActionId)
    return badge
}
