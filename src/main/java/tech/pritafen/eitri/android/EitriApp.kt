/*
 * Builds an event bus on the given notify function and passes navigation-back requests straight to
 * the supplied function.
 */
package tech.pritafen.eitri.android

/** Application event bus wrapper. */
class EitriApp(notifyCurrentEitriApp: (String, Any?) -> Unit, sendNavigationBackFn: () -> Unit) {
    private val navigationBackFn: () -> Unit = sendNavigationBackFn
    val eventBus = EventBus(notifyCurrentEitriApp)

    fun sendNavigationBack() = navigationBackFn()
}
