package app.host

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import tech.pritafen.eitri.eitri_android.R

/**
 * Shown in a tab whose mini app could not be started; its button runs the tab's app again.
 */
class TabViewErrorFragment(private val retry: () -> Unit = {}) : Fragment(R.layout.tabview_error_fragment) {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.button_view).setOnClickListener { retry() }
    }
}
