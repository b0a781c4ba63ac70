/*
 * Gives subclasses styled snackbar messages and two loading modes. Every snackbar gets white,
 * centred, multi-line text on an error or success background, and the AppError variant also sends
 * the error to analytics once it is shown; any exception while building or showing is caught and
 * dropped. Loading uses either a modal dialog, created on first use and toggled on the UI thread,
 * or a shimmer that swaps visibility between a placeholder and a content view whose ids the
 * subclass returns. The shimmer views are only looked up when loading starts, so a start must come
 * before any stop.
 */
package ela.cea.app.common.base

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import br.com.pelnenia.appb2c.analytics.Analytics
import br.com.pelnenia.appb2c.analytics.event.AppError
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import ela.cea.app.common.R
import ela.cea.app.common.dialogs.CustomLoadingDialog
import org.koin.android.ext.android.inject

/**
 * Base Activity.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * Resolved from Koin lazily, on first access in showMessage.
     */
    private val analytics: Analytics by inject()
    /**
     * Null until the first showLoading, then reused for the activity's lifetime.
     */
    private var loadingDialog: CustomLoadingDialog? = null

    /**
     * Método responsável por exibir mensagem na tela
     */
    open fun showErrorMessage(message: String?) {
        // Passing false selects the error background.
        showMessage(window.decorView, message, false)
    }

    open fun showMessage(
        view: View = window.decorView,
        appError: AppError,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>? = null
    ) {
        try {
            // If make or the styling throws, the catch skips both show and the analytics event.
            Snackbar.make(view, appError.description, Snackbar.LENGTH_LONG).run {
                this.view.setBackgroundColor(ContextCompat.getColor(this@BaseActivity, R.color.snackbar_error))

                this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!.run {
                    setTextColor(Color.WHITE)
                    typeface = ResourcesCompat.getFont(this@BaseActivity, R.font.gt_haptik_medium)
                    textAlignment = View.TEXT_ALIGNMENT_CENTER
                    gravity = Gravity.CENTER_HORIZONTAL
                    isSingleLine = false
                }
                callback?.let { callback -> addCallback(callback) }
                show()
                analytics.trackEvent(appError)
            }
        } catch (ex: Exception) {
            /**
             * If view is is empty or with error
             **/
        }
    }

    /**
     * Método responsável por exibir mensagem na tela
     */
    open fun showMessage(view: View?, message: String?, success: Boolean) {
        showMessage(view, message, success, null)
    }

    /**
     * Método responsável por exibir mensagem na tela
     */
    @SuppressLint("WrongConstant")
    open fun showMessage(
        view: View?,
        message: String?,
        success: Boolean,
        callback: BaseTransientBottomBar.BaseCallback<Snackbar>?
    ) {
        try {
            // A null view or message throws here and is swallowed, so nothing appears.
            Snackbar.make(view!!, message!!, Snackbar.LENGTH_LONG)
                .run {
                    this.view.setBackgroundColor(
                        ContextCompat.getColor(
                            this@BaseActivity, if (success) R.color.tealish else R.color.snackbar_error
                        )
                    )

                    this.view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)!!
                        .run {
                            setTextColor(Color.WHITE)
                            typeface = ResourcesCompat.getFont(this@BaseActivity, R.font.gt_haptik_medium)
                            textAlignment = View.TEXT_ALIGNMENT_CENTER
                            gravity = Gravity.CENTER_HORIZONTAL
                            isSingleLine = false
                        }
                    callback?.let { addCallback(callback) }
                    show()
                }
        } catch (ex: Exception) {
            /**
             * If view is is empty or with error
             **/
        }
    }

    /**
     * Both ids default to null; startShimmer binds the views only when both are overridden.
     */
    @LayoutRes
    open fun shimmerLayoutId(): Int? { return null }

    @LayoutRes
    open fun contentShimmerLayoutId(): Int? { return null }

    @LayoutRes
    abstract fun layoutId(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    private lateinit var vShimmer: ShimmerFrameLayout
    private lateinit var vContent: View

    @SuppressLint("ResourceType")
    private fun startShimmer() {
        // With either id null the lateinit fields stay unset and the lines below throw, so shimmer
        // loading needs both ids.
        if (shimmerLayoutId() != null && contentShimmerLayoutId() != null) {
            vShimmer = findViewById<ShimmerFrameLayout>(shimmerLayoutId()!!)!!
            vContent = findViewById<View>(contentShimmerLayoutId()!!)!!
        }
        vShimmer.visibility = View.VISIBLE
        vContent.visibility = View.GONE
        vShimmer.startShimmer()
    }

    /**
     * Relies on views bound by an earlier startShimmer.
     */
    private fun stopShimmer() {
        vShimmer.stopShimmer()
        vShimmer.visibility = View.GONE
        vContent.visibility = View.VISIBLE
    }

    /**
     * Exibe a tela de loading transparente
     */
    fun showLoading(isShimmer: Boolean) {
        // The shimmer branch runs on the calling thread; only the dialog branch posts to the UI
        // thread.
        if (isShimmer) startShimmer() else showLoading()
    }

    /**
     * Oculta a tela de loading transparente
     */
    fun hideLoading(isShimmer: Boolean) {
        if (isShimmer) stopShimmer() else hideLoading()
    }

    /**
     * Oculta a tela de loading transparente
     */
    fun hideLoading() {
        // Posted to the UI thread so background callers can use it; a missing or hidden dialog is
        // left alone.
        runOnUiThread {
            if (loadingDialog != null && loadingDialog!!.isShowing) {
                loadingDialog!!.dismiss()
            }
        }
    }

    /**
     * Exibe a tela de loading transparente
     */
    fun showLoading() {
        runOnUiThread {
            // Created once and kept, so repeated calls show the same dialog instead of stacking
            // new ones.
            if (loadingDialog == null) {
                loadingDialog = CustomLoadingDialog(this)
            }

            if (!loadingDialog!!.isShowing) {
                loadingDialog!!.show()
            }
        }
    }

    companion object {
        private const val TAG = "BaseActivity"
    }
}
