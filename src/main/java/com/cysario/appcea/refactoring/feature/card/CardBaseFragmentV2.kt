/*
 * Base for card fragments inflated from a layout id that can gate their setup on login. After the
 * view is created it always tracks the screen view first. When the screen requires authentication
 * and no session exists, it starts the login intent for a result. Otherwise it sets the toolbar
 * title and calls setUp. The login result returns through onActivityResult to the success or
 * cancel hook, and this class does not call setUp on that path.
 */
package com.cysario.appcea.refactoring.feature.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import br.com.pelnenia.core.navigation.CrossModuleNavigationHelper
import com.cysario.appcea.R
import com.cysario.appcea.util.SessionManager

abstract class CardBaseFragmentV2 : Fragment {

    /**
     * Subclasses override this to true so that logged-out users go to login before setUp runs.
     */
    open val requiresAuthentication = false
    /**
     * onActivityResult matches this code to recognize the login result.
     */
    val authenticationRequestCode = 9999

    constructor(@LayoutRes contentLayoutId: Int) : super(contentLayoutId)

    abstract fun setUp()
    abstract fun trackScreenView()

    private fun setUpHeader() {
        val toolbar = activity?.findViewById<Toolbar>(R.id.toolbar)
        toolbar?.title = getString(R.string.card_toolbar_title)
    }

    open fun onAuthenticationSucceeded() {}
    open fun onAuthenticationCanceled() {}

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For this code, results other than OK or CANCELED are ignored.
        if (requestCode == authenticationRequestCode) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    onAuthenticationSucceeded()
                }
                Activity.RESULT_CANCELED -> {
                    onAuthenticationCanceled()
                }
                else -> {
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This turns on options menu callbacks for every subclass.
        setHasOptionsMenu(true)
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenView()

        val isLoggedIn = SessionManager.getInstance(requireContext()).isLoggedIn()
        if (!isLoggedIn && requiresAuthentication) {
            // If the helper returns null, nothing starts, and neither the header nor setUp runs.
            CrossModuleNavigationHelper.navigateToLoginIntent(requireContext())?.let { intent ->
                startActivityForResult(intent, authenticationRequestCode)
            }
        } else {
            setUpHeader()
            setUp()
        }
    }

}
