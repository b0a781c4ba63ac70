/*
 * Fetches the user's vouchers once the view exists and shows their benefits in a horizontal list.
 * onViewCreated starts the request through NewLoyaltyController. Its callback parses the JSON
 * result with Gson and passes the benefits to updateList, which sets up the RecyclerView.
 * setInfoLoyalty only stores a model that the caller supplies.
 */
package com.cysario.appcea.ui.fragment.ceaEvc

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LayoutVoucherListRecyclerViewBinding
import com.cysario.appcea.domian.controller.NewLoyaltyController
import com.cysario.appcea.domian.model.gamification.BenefitsVoucher
import com.cysario.appcea.domian.model.gamification.Voucher
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.ceaEvc.model.InfoLoyalty
import com.cysario.appcea.ui.adapter.gamification.VoucherListAdapter
import com.cysario.appcea.ui.fragment.CAFragment
import ela.cea.app.common.util.extension.fragment.viewBinding

class VoucherHorizontalList : CAFragment(R.layout.layout_voucher_list_recycler_view) {

    private val binding by viewBinding(LayoutVoucherListRecyclerViewBinding::bind)
    /**
     * Reading this before setInfoLoyalty has run throws UninitializedPropertyAccessException.
     */
    lateinit var loyaltyModel: InfoLoyalty

    private fun checkDataSaved() {
        val controller = NewLoyaltyController()
        // The cast requires the host to be a CAActivity; any other host throws ClassCastException
        // here.
        controller.getMyVouchers(context as CAActivity, object :
            NewLoyaltyController.LoyaltyResultInterface {
            override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
                // Gson returns null for an empty result, so the let skips the update in that case.
                val voucher = Gson().fromJson(result, Voucher::class.java)
                voucher?.let {
                    updateList(it.benefits)
                }
            }

            override fun showLoading() {
                showLoadingColors()
            }

            override fun hideLoading() {
            }

            override fun onFailed(errorMessage: String?) {
            }
        })
    }

    private fun updateList(voucherList: List<BenefitsVoucher>) {
        // The response can arrive after the fragment's view is destroyed; nothing is bound then.
        view?.let {
            // Each successful response builds a new layout manager and adapter instead of updating
            // the existing ones.
            binding.rvVoucherList.setHasFixedSize(true)
            binding.rvVoucherList.layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            binding.rvVoucherList.adapter = VoucherListAdapter(voucherList)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkDataSaved()
    }

    fun setInfoLoyalty(infoLoyalty: InfoLoyalty) {
        this.loyaltyModel = infoLoyalty
    }
}
