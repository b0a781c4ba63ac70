package tech.pritafen.eitri.android.service.model

/**
 * Results that tell the bridge not to settle the mini app's promise itself.
 */
object SpecialReturnTypes {
    const val doNotAnswer = "@@eitri.doNotAnswer"
}
