package app.host

import androidx.fragment.app.Fragment
import tech.pritafen.eitri.eitri_android.R

/**
 * Shown in a tab whose mini app could not be started.
 */
class TabViewErrorFragment : Fragment(R.layout.tabview_error_fragment)
