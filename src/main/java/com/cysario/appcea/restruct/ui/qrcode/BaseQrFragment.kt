/*
 * Base for the QR-mission screens. When the view is created it subscribes to the view model's
 * loading flag. Subclasses fill in hooks for error display, data, toolbar, components and
 * indicators, which are all empty by default.
 */
package com.cysario.appcea.restruct.ui.qrcode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.annotation.LayoutRes
import com.google.android.material.snackbar.Snackbar
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment

abstract class BaseQrFragment(@LayoutRes contentLayoutId: Int) : BaseFragment(contentLayoutId) {

    lateinit var snackBar: Snackbar

    protected companion object {
        const val QR_DATA = "qr_data"
        const val QR_POSITION = "qr_position"
    }

    open fun showSnackError(message: String) {}

    open fun constructLayoutParam(indicatorView: View) {
        // Each page indicator gets a fixed 34 by 8 size and a right margin of 10. LayoutParams
        // takes these values without conversion, so they are pixels.
        val param = LinearLayout.LayoutParams(34, 8).apply {
            setMargins(0, 0, 10, 0)
        }
        indicatorView.apply {
            layoutParams = param
        }
    }

    /**
     * Starts the given screen, then finishes the host held in myContext. If myContext is null,
     * finishing is skipped.
     */
    fun finishQuizz(intent: Intent) {
        val ctx = myContext
        this@BaseQrFragment.startActivity(intent)
        ctx?.finish()
    }

    abstract val baseViewModel: BaseViewModel

    open fun configureData() {}

    open fun configureToolbar() {}

    open fun configureComponents() {}

    open fun indicatorView(indicators: List<View>) {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        subscribeUi()
    }

    open fun subscribeUi() {
        bind(baseViewModel.loading, ::onLoadingChange)
    }
}
