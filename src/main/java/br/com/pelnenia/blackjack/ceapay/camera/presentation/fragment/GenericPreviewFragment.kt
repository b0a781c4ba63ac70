/*
 * Camera fragment base whose initView runs the parent setup first, then calls
 * observeNeededLiveData; subclasses also define navigateToNext.
 */
package br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment

import br.com.pelnenia.blackjack.ceapay.camera.presentation.fragment.base.BaseCameraFragment

abstract class GenericPreviewFragment : BaseCameraFragment() {

    abstract fun observeNeededLiveData()

    override fun initView() {
        super.initView()
        observeNeededLiveData()
    }

    abstract fun navigateToNext()

}
