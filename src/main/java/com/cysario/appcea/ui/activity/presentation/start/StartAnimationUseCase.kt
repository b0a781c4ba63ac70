/*
 * Suspendable refresh of the start Lottie animation, plus synchronous reads of its show flag,
 * content and background colour.
 */
package com.cysario.appcea.ui.activity.presentation.start

interface StartAnimationUseCase {
    suspend fun updateStartAnimation()
    
    fun shouldShowLottieAnimation(): Boolean
    fun getLottieAnimation(): String?
    fun getLottieAnimationBackgroundColor(): String?
}
