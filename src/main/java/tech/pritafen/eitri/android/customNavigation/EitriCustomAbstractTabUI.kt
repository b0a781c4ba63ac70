package tech.pritafen.eitri.android.customNavigation

import androidx.fragment.app.Fragment

/**
 * The host's bottom menu for the tab shell: it gets the delegate that switches tabs, and is told
 * when the mini app scrolls.
 */
abstract class EitriCustomAbstractTabUI : Fragment() {
    abstract fun receiveDelegate(delegate: EitriTabViewDelegate)

    abstract fun scrollDirectionChanged(direction: String)
}
