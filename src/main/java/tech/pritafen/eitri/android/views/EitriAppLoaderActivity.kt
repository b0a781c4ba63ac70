/*
 * Hosts a loader screen for one machine instance. It reads a JSON input from the launching intent,
 * binds the activity to the machine context named in that input, and hands the same JSON to an
 * EitriAppLoaderFragment placed in the layout. Because getMachine depends on instanceId, onCreate
 * assigns that id before any call that resolves the machine. It then records safe-area insets,
 * attaches itself and registers a keyboard visibility listener under its registrationKey.
 */
package tech.pritafen.eitri.android.views

import android.os.Bundle
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import app.bridge.MachineContext
import app.bridge.MachineContextRegistry
import app.deeplink.KeyboardVisibilityListener
import app.host.EitriAppLoaderFragment
import app.host.EitriAppLoaderInput
import app.host.EitriBaseActivity
import tech.pritafen.eitri.android.models.SafeAreaInsets
import tech.pritafen.eitri.eitri_android.R

class EitriAppLoaderActivity : EitriBaseActivity() {
    var instanceId: String? = null

    override fun getMachine(): MachineContext {
        // Resolves the context from the id parsed in onCreate; before that assignment, instanceId
        // is still null.
        val instanceId = instanceId
        return MachineContextRegistry.getOrCreateContext(instanceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra stops creation with an exception, since the input JSON is required.
        val inputJson = intent.getStringExtra("paramJsonEitriAppLoaderInput")
            ?: throw Exception("EitriAppLoaderActivity.empty.bundle")

        // LONG_OR_DOUBLE makes untyped numeric values parse as Long when they are integral and as
        // Double otherwise, rather than always as Double.
        val gson = GsonBuilder().serializeNulls()
            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE).create()
        val params = gson.fromJson(
            inputJson, EitriAppLoaderInput::class.java
        )

        instanceId = params.EITRI_MACHINE_INSTANCE_ID

        getMachine().state.superAppContext?.let {
            // The top inset is the system status bar height, or 0 when that dimen is not found;
            // the bottom inset is fixed at 0.
            val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
            var statusHeight = 0
            if (resourceId > 0) {
                statusHeight = resources.getDimensionPixelSize(resourceId)
            }

            it.safeAreaInsets = SafeAreaInsets(
                top = statusHeight,
                bottom = 0
            )
        }

        getMachine().attachActivity(this)

        setContentView(R.layout.activity_eitri_app_loader)
        // Register back press handler
        onBackPressedDispatcher.addCallback(backPressCallback)

        val newFragment = EitriAppLoaderFragment()

        // Create a Bundle and pass the JSON string to the target fragment
        val  bundle = Bundle()
        bundle.putString("paramJsonEitriAppLoaderInput", inputJson)
        newFragment.arguments = bundle

        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fl_app_loader_fragment, newFragment)

        transaction.commit()

        applyImmersiveStatusBar()

        val registry = KeyboardVisibilityListener.registry;

        // Any listener already stored under this key is detached and removed before a new one
        // replaces it, so a recreated activity leaves one listener for the key.
        if (registry.containsKey(registrationKey)) {
            val listener = registry[registrationKey];
            listener?.let(KeyboardVisibilityListener::detachListener);
            registry.remove(registrationKey);
        }

        registry[registrationKey] = KeyboardVisibilityListener(this, registrationKey);
    }
}
