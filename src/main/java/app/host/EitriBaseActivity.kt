/*
 * Base activity for screens that run a machine context supplied by the subclass through
 * getMachine. It forwards onResume to the machine's service bridge listeners and routes both
 * permission results and the file-pick result with request code 2019 to one-shot waiters. On
 * destroy it detaches its keyboard listener, clears the machine's current player unless
 * markSkipCleanup was called, and cancels any waiting pick. applyImmersiveStatusBar lets content
 * draw under a transparent status bar and pads root_layout for the bottom system inset.
 */
package app.host

import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.view.WindowManager
import android.widget.RelativeLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.bridge.MachineContext
import app.deeplink.KeyboardVisibilityListener
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import tech.pritafen.eitri.eitri_android.R

abstract class EitriBaseActivity : AppCompatActivity() {

    /**
     * One-shot receiver for the permission result; deliverResult invokes and then clears it, so a
     * second result arriving without a new callback is dropped.
     */
    var resultCallback: ((Map<*, *>) -> Unit)? = null
    abstract fun getMachine(): MachineContext

    // Quando marcado, evita a limpeza da instância do Eitri no onDestroy
    private var skipCleanup = false

    /**
     * Key of this activity's entry in KeyboardVisibilityListener.registry, removed in onDestroy.
     */
    val registrationKey = ServiceHolder(this)

    val backPressCallback = BackPressCallback(this)

    fun markSkipCleanup() { skipCleanup = true }

    companion object {
        fun deliverResult(activity: EitriBaseActivity, result: Map<*, *>) {
            activity.resultCallback?.invoke(result)
            activity.resultCallback = null
        }

        /**
         * Replaces all padding with the bottom system inset, so a 48 px bottom inset gives padding
         * (0, 0, 0, 48), and consumes the insets so children get none.
         */
        fun applyBottomInsets(view: View, insets: WindowInsets): WindowInsets {
            view.setPadding(
                0, 0, 0, insets.systemWindowInsetBottom
            )
            return insets.consumeSystemWindowInsets()
        }
    }

    var permissionLauncher: ActivityResultLauncher<Array<String>>? =
        null

    /**
     * Being final keeps subclasses from skipping the onResume notification.
     */
    final override fun onResume() {
        super.onResume()
        getMachine().state.serviceBridge.notifyListener("onResume", null)
    }

    /**
     * Must be set before a request-2019 result arrives, since onActivityResult resumes it with !!;
     * onDestroy cancels it.
     */
    var pendingContinuation: CancellableContinuation<ArrayList<Uri>>? = null

    @Deprecated("Deprecated in Java")
    final override fun onActivityResult(
        requestCode: Int, resultCode: Int, result: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, result)

        if (requestCode == 2019) {
            val uris = ArrayList<Uri>()

            // A cancelled or failed pick resumes with an empty list rather than an error.
            if (resultCode != RESULT_OK) {
                pendingContinuation!!.resume(uris)
                return
            }

            // A single pick arrives in data and several in clipData; if both are set, a uri already
            // taken from data is not added again.
            result?.data?.let { uris.add(it) }
            // For data A and clipData [A, B] the result is [A, B].
            result?.clipData?.let { clip ->
                for (i in 0 until clip.itemCount) {
                    val uri = clip.getItemAt(i).uri
                    if (uri !in uris) uris.add(uri)
                }
            }

            pendingContinuation!!.resume(uris)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<AppCompatActivity>.onCreate(savedInstanceState)
        // registerForActivityResult must run before the activity is started, hence onCreate; the
        // per-permission grant map goes to deliverResult.
        this.permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result -> deliverResult(this, result) }
    }

    override fun onDestroy() {
        super<AppCompatActivity>.onDestroy()

        val registry = KeyboardVisibilityListener.registry
        val key = registrationKey
        if (registry.containsKey(key)) {
            val listener = registry[key]
            if (listener != null) {
                KeyboardVisibilityListener.detachListener(listener)
            }
            registry.remove(key)
        }


        // Limpa a instância do Eitri, exceto quando markSkipCleanup foi chamado
        if (!skipCleanup) {
            getMachine().state.clearCurrentPlayer()
        }

        // Cancelling lets a coroutine still waiting on a pick end instead of hanging after the
        // activity is gone.
        pendingContinuation?.cancel()
    }

    fun applyImmersiveStatusBar() {
        val window = window
        
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        // Assigning replaces any earlier system UI flags; LAYOUT_FULLSCREEN lays content out
        // behind the status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val windowInsetsController = WindowCompat.getInsetsController(window, window.decorView)
        val isDark = (resources.configuration.uiMode
            and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
        // Dark status bar icons in light mode and light icons in night mode keep them readable
        // over the transparent bar.
        windowInsetsController.isAppearanceLightStatusBars = !isDark

        window.statusBarColor = android.graphics.Color.TRANSPARENT

        val rootLayout = findViewById<RelativeLayout>(R.id.root_layout)!!
        rootLayout.setOnApplyWindowInsetsListener { view, insets -> applyBottomInsets(view, insets) }
    }
}
