/*
 * Base activity for gamification screens that maps the toolbar home button to back navigation and
 * offers a plain fragment add.
 */
package com.cysario.appcea.ui.activity.gamification.base

import android.view.MenuItem
import androidx.compose.runtime.internal.StabilityInferred
import com.cysario.appcea.ui.activity.CAActivity

@StabilityInferred(parameters = 0)
open class BaseActivity : CAActivity() {

    fun callFragment(fragment: BaseFragment, container: Int) {
        supportFragmentManager.run {
            beginTransaction().run {
                // Uses add with tag "mainFrag" rather than replace, and no back stack, so calling
                // it twice leaves two fragments in the container under the same tag.
                add(container, fragment, "mainFrag")
            }.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
