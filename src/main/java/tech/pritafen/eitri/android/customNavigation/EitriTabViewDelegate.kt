/*
 * Contract for reporting a tab view's safe-area height and selected tab index.
 */
package tech.pritafen.eitri.android.customNavigation

interface EitriTabViewDelegate {
    fun reportSafeArea(height: Int)
    fun reportSelectedItem(idx: Int)
}
