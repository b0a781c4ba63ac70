/*
 * Builds the legacy login intent and hands it back only when some installed activity can resolve
 * it, otherwise null.
 */
package br.com.pelnenia.core.navigation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import br.com.pelnenia.core.navigation.feature.AccountModuleConstants

import kotlin.jvm.JvmStatic

object CrossModuleNavigationHelper {

    /**
     * MATCH_DEFAULT_ONLY counts only activities that accept the default category, which implicit
     * startActivity requires.
     */
    private fun canNavigate(context: Context, intent: Intent): Boolean =
        context.packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isNotEmpty()

    @JvmStatic
    fun navigateToLoginIntent(context: Context): Intent? =
        Intent(AccountModuleConstants.LEGACY_LOGIN_ACTION).takeIf { canNavigate(context, it) }
}
