/*
 * Base class for screens that get their view model from Koin by the subclass's generic argument
 * and set their content from a view binding. onCreate shows the binding root, then marks the
 * window secure and subscribes to the app lifecycle, so each switch to active triggers a token
 * check. That check's loading state drives a full-screen loader. A touch outside a focused text
 * field hides the keyboard. The Up button finishes this activity and those below it with the same
 * affinity.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases

import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.MenuItem
import android.view.MotionEvent
import android.view.WindowManager
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.viewbinding.ViewBinding
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayInitializer
import br.com.pelnenia.blackjack.ceapay.common.token.viewModel.ValidateUserTokenViewModel
import br.com.pelnenia.blackjack.ceapay.core.extensions.toggleActivityLoading
import br.com.pelnenia.blackjack.ceapay.uikit.components.CEAGenericLoading
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hideKeyboard
import java.lang.reflect.ParameterizedType
import kotlin.reflect.KClass
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.androidx.viewmodel.ext.android.viewModelForClass

abstract class BaseActivity<V : BaseViewModel> : AppCompatActivity() {

    val viewModel: V by lazy { viewModelForClass(viewModelClass()).value }

    /**
     * Reads V from the direct superclass's type argument. This works only when the concrete
     * activity extends BaseActivity<SomeViewModel> directly; an intermediate class makes one of
     * the casts fail at runtime.
     */
    private fun viewModelClass(): KClass<V> {
        val superClassType =
            (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0] as Class<V>
        return superClassType.kotlin
    }

    abstract val binding: ViewBinding
    fun appClosureRequested() {
        finishAffinity()
    }

    private val tokenViewModel: ValidateUserTokenViewModel by viewModel<ValidateUserTokenViewModel>()


    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val focusedField = (currentFocus as? EditText)
                ?.takeIf {
                    val touchedRect = Rect()
                    it.getGlobalVisibleRect(touchedRect)
                    // A focused field qualifies only when the press lands outside its visible
                    // rectangle, compared against the touch's raw coordinates.
                    touchedRect.contains(ev.rawX.toInt(), ev.rawY.toInt()).not()
                }
            focusedField?.run {
                hideKeyboard()
                clearFocus()
            }

        }
        // The event still goes on to normal dispatch, so the touched view also receives it.
        return super.dispatchTouchEvent(ev)
    }

    fun navigateToActivity(activity: String) {
        Intent().setClassName(this, activity).also(::startActivity)
    }

    private fun setSecurityComponents() {
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
        CeaPayInitializer.lifecycleLiveData.observe(this, Observer { isActive ->
            if (isActive == true) {
                tokenViewModel.verifyToken()
            }
        })
        // The loader follows the token check's loading state.
        tokenViewModel.toggleLoaderLiveData.observe(this, Observer { isLoading ->
            toggleActivityLoading(isLoading, CEAGenericLoading.LOTTIE)
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding is read here, so it must be usable as soon as onCreate runs, before any subclass
        // code that follows super.onCreate.
        setContentView(binding.root)
        setSecurityComponents()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == android.R.id.home) {
            appClosureRequested()
            true
        } else super.onOptionsItemSelected(item)
    }
}
