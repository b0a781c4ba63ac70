/*
 * Lets the user pick a shipping address during checkout and saves it to the cart before the next
 * step. Each resume fetches the address list through AddressController. The server's selected
 * flags, or a row tap, set objAddress, and getSelected and onAddressClicked keep that choice in
 * step with the adapter and SessionManager. The advance button sends objAddress through
 * CartController.saveAddress; on success the screen broadcasts the change, opens payment or the
 * delivery summary, then finishes. The shippingClick flag and the isInForeground and isLoading
 * checks allow one save at a time and tie the spinner to the visible screen.
 */
package com.cysario.appcea.ui.activity.Cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import br.com.pelnenia.appb2c.analytics.event.AppError

import com.google.firebase.analytics.FirebaseAnalytics
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityCheckoutAddressBinding
import com.cysario.appcea.domian.controller.AddressController
import com.cysario.appcea.domian.controller.CartController
import com.cysario.appcea.domian.model.AddressViewModel
import com.cysario.appcea.domian.model.checkout.CheckoutItemViewModel
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.profile.EditAddress
import com.cysario.appcea.ui.adapter.AddressListAdapter
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.ServerCallback
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.tracking.CheckoutScreenStep
import com.cysario.appcea.util.tracking.TrackingUtils
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired

/**
 * The activity is its own list listener, so row taps and edit taps from AddressListAdapter arrive
 * in onAddressClicked and onEditAddressClicked.
 */
class CheckoutAddress : CAActivity(), AddressListAdapter.OnAddressClickedListener {

    companion object {
        /**
         * Intent extra keys read once in onCreate: the summary item decides where a successful
         * save leads, and the title goes on the action bar.
         */
        val EXTRA_ITEM_SUMMARY = "extra_item_summary"
        val EXTRA_SCREEN_TITLE = "extra_screen_title"
    }

    /**
     * Inflated on first access, which happens in onCreate's setContentView; the NONE mode skips
     * synchronization.
     */
    private val binding: ActivityCheckoutAddressBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityCheckoutAddressBinding.inflate(layoutInflater)
    }

    internal var shippingClick = false
    private var summaryItem: CheckoutItemViewModel? = null
    private var screenTitle: String? = null
    private var listAddressViewModel: List<AddressViewModel>? = null
    private var mAdapter: AddressListAdapter? = null
    private var mLayoutManager: RecyclerView.LayoutManager? = null
    /**
     * The address to be saved: seeded from the cart's shipping data in onCreate, cleared before
     * each list reload and after most activity results, then set again by getSelected or a row
     * tap.
     */
    private var objAddress: AddressViewModel? = null
    private var cartController: CartController? = null
    private var addressController : AddressController? = null

    private fun getAllUsersAddress() {
        // The loading check avoids stacking a second spinner when calls overlap; the foreground
        // check avoids showing one while the screen is hidden.
        if (isInForeground && !isLoading()) {
            showLoading()
        }
        addressController!!.getAllUserAddress(this, object : ServerCallback.BackListAddress {
            override fun onFailure(result: String) {
                hideLoading()
                binding.rlListAddress.visibility = View.GONE
                binding.rlListEmpty.visibility = View.VISIBLE
                showErrorMessage(binding.root, result)
            }

            override fun onSuccess(result: List<AddressViewModel>) {
                hideLoading()
                // An empty list means the user has no address, so the screen goes straight to
                // creating one and closes itself.
                if (result.isNotEmpty()) {
                    listAddressViewModel = result
                    // Cleared so getSelected takes the server's selected flag rather than an
                    // earlier choice.
                    objAddress = null
                    getSelected()
                } else {
                    startActivity(getEditAddressIntent())
                    finish()
                }
            }
        })
    }

    private fun getEditAddressIntent() : Intent {
        val intent = Intent(this, EditAddress::class.java)
        // Both flags tell EditAddress it was opened from checkout to add a new address.
        intent.putExtra("EXTRA_FROM_CHECKOUT", true)
        intent.putExtra("EXTRA_NEW_ADDRESS_FROM_CHECKOUT", true)
        return intent
    }

    /**
     * If objAddress is set, every item's flag is rewritten to match its addressId. Otherwise the
     * scan keeps the last item flagged selected: flags [false, true, true] pick the third. The
     * advance button is enabled only for a non-empty list, and a new adapter is built over it.
     */
    private fun getSelected() {
        if (!listAddressViewModel.isNullOrEmpty()) {
            if (objAddress != null) {
                listAddressViewModel?.forEach {
                    it.selected = it.addressId == objAddress?.addressId
                }
            } else {
                listAddressViewModel?.forEach {
                    if (it.selected) {
                        objAddress = it
                    }
                }
            }
            binding.btnShippingAdvance.isEnabled = true
        } else {
            binding.btnShippingAdvance.isEnabled = false
        }

        SessionManager.getInstance(this).listAddressViewModel = listAddressViewModel
        mAdapter = AddressListAdapter(listAddressViewModel, true, this)
        binding.rvAddress.adapter = mAdapter
        binding.rlListAddress.visibility = View.VISIBLE
    }

    /**
     * The parameter holds an addressId, not an index: each item with that id is flagged, all
     * others are cleared, and the whole adapter redraws.
     */
    private fun selectAddress(position: String?) {
        listAddressViewModel!!.forEach {
            it.selected = it.addressId == position
        }

        mAdapter!!.notifyDataSetChanged()
    }

    fun callCheckoutShipping() {
        // The save request carries addressName in the addressId field; objAddress must be non-null
        // here, which the advance button handler ensures.
        objAddress!!.addressId = objAddress!!.addressName

        if (isInForeground && !isLoading()) {
            showLoading()
        }
        cartController!!.saveAddress(this, true, objAddress!!, object : ServerCallback.BackCheckout {
            override fun onSuccess(checkoutItemViewModel: List<CheckoutItemViewModel>, message: String?) {
                if (isInForeground && isLoading()) {
                    hideLoading()
                }

                // A local broadcast with action RegisterAddress tells in-process receivers that
                // the shipping address changed.
                LocalBroadcastManager.getInstance(this@CheckoutAddress).sendBroadcast(Intent("RegisterAddress"))

                SessionManager.getInstance(this@CheckoutAddress).setPostalCodeHide(true)
                try {
                    // Payment opens only when the summary extra names payment as the next step;
                    // any other or missing value leads to the delivery summary.
                    if (summaryItem != null && summaryItem!!.nextType == "payment"){
                        IntentUtils.startPayment(this@CheckoutAddress)
                    } else {
                        startActivity(IntentUtils.startSummaryDelivery(this@CheckoutAddress))
                    }
                } catch (e: NullPointerException) {
                    startActivity(IntentUtils.startSummaryDelivery(this@CheckoutAddress))
                    TrackingError.send(e)
                }

                // Every success path finishes, so Back does not return to this address picker.
                finish()
            }

            override fun onFailure(appError: AppError) {
                // Clearing the flag lets the user tap again to retry the save.
                shippingClick = false
                if (isInForeground && isLoading()) {
                    hideLoading()
                }
                showMessage(binding.root, appError)
            }
        })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val extras = intent.extras
        if (extras != null) {
            summaryItem = extras.getParcelable(EXTRA_ITEM_SUMMARY)
            screenTitle = extras.getString(EXTRA_SCREEN_TITLE)
        }
        if (supportActionBar != null) {
            supportActionBar!!.setDisplayHomeAsUpEnabled(true)
            supportActionBar!!.title = screenTitle;
        }

        binding.rvAddress.setHasFixedSize(true)

        mLayoutManager = LinearLayoutManager(this)
        binding.rvAddress.setLayoutManager(mLayoutManager)
        mAdapter = AddressListAdapter(ArrayList(), true, this)
        binding.rvAddress.adapter = mAdapter
        cartController = CartController()
        addressController = AddressController()

        // Preselects the address already stored on the cart; the first successful list load clears
        // it in favour of the server's flags.
        if (SessionManager.getInstance(this).getCart().shippingData != null) {
            objAddress = SessionManager.getInstance(this).getCart().shippingData?.addressViewModel
        }

        val summary = SessionManager.getInstance(this).summary
        // Counts the editable summary steps. Three or more point the button title at payment, e.g.
        // three editable steps give go_to plus summary_payment; two or fewer give
        // summary_delivery.
        var countLogged = 0
        summary?.forEach {
            if (it.editable)
                countLogged++
        }

        if (countLogged > 2)
            binding.btnShippingAdvance.setTitle(R.string.go_to, R.string.summary_payment) else binding.btnShippingAdvance.setTitle(R.string.go_to, R.string.summary_delivery)

        // Request code 10 sends the result to onActivityResult, where RESULT_OK reloads the list.
        binding.btnAddNewAddress.setOnClickListener { view ->
            startActivityForResult(getEditAddressIntent(), 10)
        }

        binding.btnShippingAdvance.setOnClickListener {
            // With nothing selected, an empty AddressViewModel is created so the save still runs.
            if (objAddress == null)
                objAddress = AddressViewModel()
            // shippingClick blocks repeated saves from repeated taps. It is cleared in onStart
            // and when the save fails.
            if (objAddress != null && !shippingClick) {
                shippingClick = true
                callCheckoutShipping()
            }
        }

        // Reports checkout progress at the delivery-address step each time the activity is
        // created.
        val TrackingUtils = TrackingUtils.newInstance(this, FirebaseAnalytics.getInstance(this))
        val cart = SessionManager.getInstance(this).cart
        TrackingUtils.checkoutProgress(cart, CheckoutScreenStep.DELIVERY_ADDRESS)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Inflate the menu; this adds items to the action bar if it is present.
        menuInflater.inflate(R.menu.menu_checkout_address, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // For request 900, RESULT_OK reloads the addresses and any other result closes the screen.
        // Every other request code first drops objAddress, and only request 10 with RESULT_OK
        // reloads.
        if (requestCode == 900) {
            if (resultCode == Activity.RESULT_OK) {
                hideLoading()
                getAllUsersAddress()
            } else {
                finish()
            }
        }  else {
            objAddress = null
            if (requestCode == 10) {
                if (resultCode == Activity.RESULT_OK) {
                    getAllUsersAddress()
                }
            }
        }
    }

    /**
     * Marks the tapped address as chosen, matching addressId with case ignored, and stores the
     * list in SessionManager. It then sends the choice to the server; the dismiss listener and
     * both callbacks hide the spinner, and failures are shown as a message.
     */
    override fun onAddressClicked(address: AddressViewModel) {
        objAddress = address
        selectAddress(objAddress?.addressId)

        binding.btnShippingAdvance.isEnabled = true

        listAddressViewModel?.forEach {
            it.selected = false
            if (it.addressId.equals(objAddress?.addressId ?: null, ignoreCase = true))
                it.selected = true
        }

        SessionManager.getInstance(this@CheckoutAddress).listAddressViewModel = listAddressViewModel

        addressController?.updateAddress(object : AskLoginOnSessionExpired.DismissListener {
            override fun onDismiss() {
                hideLoading()
            }
        }, objAddress?.addressId ?: null, this, objAddress, object : ServerCallback.BackAddress {
            override fun onFailure(appError: AppError) {
                hideLoading()
                showMessage(binding.root, appError)
            }

            override fun onSuccess(result: AddressViewModel?) {
                hideLoading()
            }
        })

    }

    /**
     * Starts EditAddress with the address as a Parcelable and not for a result, so the list
     * refreshes through onResume calling getAllUsersAddress.
     */
    override fun onEditAddressClicked(address: AddressViewModel) {
        val i = Intent(applicationContext, EditAddress::class.java)
        i.putExtra("address", address as android.os.Parcelable)
        i.putExtra("EXTRA_FROM_CHECKOUT", true)
        startActivity(i)
    }

    override fun onStart() {
        super.onStart()
        isInForeground = true
        // Reset on each start so a save that was blocked before the screen left can be tapped
        // again.
        shippingClick = false
    }

    override fun onStop() {
        // The spinner is hidden before the screen leaves the foreground; with isInForeground false
        // afterwards, later calls skip showLoading.
        if (isLoading()) {
            hideLoading()
        }
        super.onStop()
        isInForeground = false
    }

    override fun onResume() {
        super.onResume()
        this.isInForeground = true

        // Reloads on every resume, so edits made in EditAddress appear on return.
        getAllUsersAddress()
    }

    override fun onPause() {
        // Same cleanup as onStop, so no spinner is left over a paused screen.
        if (isLoading()) {
            hideLoading()
        }
        super.onPause()
        this.isInForeground = false
    }
}
