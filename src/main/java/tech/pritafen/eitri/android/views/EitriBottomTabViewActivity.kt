/*
 * Hosts a bottom tab view in which each tab runs its own machine context. The activity attaches to
 * the main context named in the intent. getMachine follows the selected tab when tabs is set and
 * falls back to that main id otherwise. As the tab delegate, it pushes safe-area insets to every
 * tab's context and, on a tab switch, moves the pager and notifies the newly selected machine with
 * ON_RESUME. Tab contexts are removed when the activity is finally destroyed.
 */
package tech.pritafen.eitri.android.views

import android.os.Bundle
import androidx.viewpager.widget.ViewPager
import app.bridge.MachineContext
import app.bridge.MachineContextRegistry
import app.deeplink.KeyboardVisibilityListener
import app.host.EitriBaseActivity
import app.host.TabViewActivityInput
import tech.pritafen.eitri.android.customNavigation.EitriTabViewDelegate
import tech.pritafen.eitri.android.models.SafeAreaInsets
import tech.pritafen.eitri.android.service.model.appListeners.AppListenerCommonKeys
import tech.pritafen.eitri.eitri_android.R

class EitriBottomTabViewActivity : EitriBaseActivity(), EitriTabViewDelegate {
    var tabs: TabViewActivityInput? = null
    var selectedIndex: Int = 0
    var instanceId:String? = null

    override fun getMachine(): MachineContext {
        val tabs = tabs;

        // This requires a non-null itemList and a selectedIndex within its bounds; otherwise it
        // throws.
        tabs?.let {
            return MachineContextRegistry.getOrCreateContext(it.itemList!![selectedIndex].eitriMachine.instanceId());
        };

        return MachineContextRegistry.getOrCreateContext(instanceId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val mainInstanceId = intent.getStringExtra("paramMainEitriMachineInstanceId")
            ?: throw Exception("EitriTabViewActivity.empty.bundle")

        instanceId = mainInstanceId;

        MachineContextRegistry.getOrCreateContext(
            mainInstanceId
        ).attachActivity(this)

        setContentView(R.layout.activity_eitri_tab_view)

        applyImmersiveStatusBar()

        val registry = KeyboardVisibilityListener.registry;

        if (registry.containsKey(registrationKey)) {
            val listener = registry[registrationKey];
            listener?.let(KeyboardVisibilityListener::detachListener);
            registry.remove(registrationKey);
        }

        registry[registrationKey] = KeyboardVisibilityListener(this, registrationKey);
    }

    override fun onDestroy() {
        super.onDestroy()

        // A configuration change such as rotation keeps the tab contexts, so the recreated
        // activity reuses them.
        if (!isChangingConfigurations) {
            tabs?.itemList?.forEach {
                MachineContextRegistry.removeContext(it.eitriMachine.instanceId())
            }
        }
    }

    override fun reportSafeArea(bottomInset: Int) {
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusHeight = 0
        if (resourceId > 0) {
            statusHeight = resources.getDimensionPixelSize(resourceId)
        }

        // For example, a 63 px status bar and a 140 px bottom inset give SafeAreaInsets(63, 140),
        // and that one object is shared by every tab's context.
        val safeAreaInsets = SafeAreaInsets(statusHeight, bottomInset)

        tabs?.itemList?.forEach {
            MachineContextRegistry.getOrCreateContext(it.eitriMachine.instanceId()).state.superAppContext?.safeAreaInsets = safeAreaInsets
        }
    }

    override fun reportSelectedItem(index: Int) {
        val viewPager: ViewPager = findViewById<ViewPager>(R.id.viewPager)!!
        // selectedIndex is set before getMachine runs, so ON_RESUME goes to the newly selected
        // tab's machine; passing false skips the scroll animation.
        selectedIndex = index;
        viewPager.setCurrentItem(index, false)
        getMachine().state.serviceBridge.notifyListener(AppListenerCommonKeys.ON_RESUME, null)
    }
}
