/*
 * Shows a shimmer screen while the region view model loads the user's addresses, then branches. If
 * zipCodeExist finds a match, the addresses go into the session, the first match is attached to
 * the order and the screen closes. Otherwise the session list is cleared and the address editor
 * opens in region-flow mode. newInstance launches the screen only when the region pilot toggle is
 * on, and entry and exit both fade.
 */
package com.cysario.appcea.refactoring.feature.region.presentation.verifyaddress

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.cysario.appcea.databinding.ActivityVerifyRegionBinding
import com.cysario.appcea.refactoring.feature.region.data.model.AddressItem
import com.cysario.appcea.refactoring.feature.region.domain.RegionToggle
import com.cysario.appcea.ui.activity.CAActivityKt
import com.cysario.appcea.ui.activity.profile.EditAddress
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RegionVerifyActivity : CAActivityKt() {

    companion object: KoinComponent {
        const val REGION_FLOW_ACTIVE = "REGION_FLOW_ACTIVE"
        /**
         * Resolved from Koin on first access through the companion's KoinComponent.
         */
        internal val regionToggle: RegionToggle by inject()

        fun newInstance(activity: AppCompatActivity) {
            if (regionToggle.pilotEnable) {
                Intent(activity, RegionVerifyActivity::class.java).apply {
                    // CLEAR_TOP with SINGLE_TOP reuses an existing instance in the task instead of
                    // stacking a second one.
                    addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                }.also { activity.startActivity(it) }
            }

        }
    }

    /**
     * Unsynchronized lazy, so it must only be read on the main thread, first in onCreate.
     */
    private val binding: ActivityVerifyRegionBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityVerifyRegionBinding.inflate(layoutInflater)
    }

    private val viewModel: RegionVerifyViewModel by viewModel()

    override fun finish() {
        super.finish()
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }

    private fun setupBinding() {
        // From here on, the view model receives this activity's lifecycle events.
        lifecycle.addObserver(viewModel)
    }

    private fun setupObservers(model: RegionVerifyViewModel) {
        hideLoading()
        model.getAddressList { addressItems ->
            if (viewModel.zipCodeExist(addressItems).isNotEmpty()) {
                // The whole list is stored, not just the matches. Only the first match (index 0)
                // is attached to the order, and the screen closes only after that call reports
                // back.
                session.setRegionAddressList(addressItems as ArrayList<AddressItem>)
                model.addCardtAddressInOrderId(viewModel.zipCodeExist(addressItems)[0]){
                    finish()
                }
            } else {
                session.setRegionAddressList(null)
                startUpdateAddress()
            }
        }
    }

    private fun startUpdateAddress(){
        Intent(this, EditAddress::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Tells the editor it was opened from the region flow.
            putExtra(REGION_FLOW_ACTIVE, true)
            startActivity(this)
        }
        // Closing here keeps this screen out of the back stack behind the editor.
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
        syncShimmer(true)
        setContentView(binding.root)
        // The lifecycle observer is registered before setupObservers asks the view model for
        // addresses.
        setupBinding()
        setupObservers(viewModel)
    }

}
