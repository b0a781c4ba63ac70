/*
 * Shows the user's vouchers in a list, or an empty-state view when there are none. The request
 * starts in onAttach, which can be before the view exists, and the fragment itself receives the
 * controller callbacks. The result is cached in lastVouchers and drawn right away if the view
 * exists, or later in onViewCreated. Only VOUCHERS_REQUEST results are handled.
 */
package com.cysario.appcea.ui.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentLoyaltyVoucherBinding
import com.cysario.appcea.domian.controller.NewLoyaltyController
import com.cysario.appcea.domian.model.gamification.BenefitsVoucher
import com.cysario.appcea.domian.model.gamification.Voucher
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.adapter.NewLoyaltyVoucherAdapter
import com.cysario.appcea.util.GeneralUtils
import ela.cea.app.common.util.extension.fragment.viewBinding

class NewLoyaltyVouchersFragment :
    CAFragment(R.layout.fragment_loyalty_voucher),
    NewLoyaltyController.LoyaltyResultInterface {

    /**
     * A new adapter is created for every non-empty result rather than updating an existing one.
     */
    private var voucherAdapter: NewLoyaltyVoucherAdapter? = null
    /**
     * Holds the most recent voucher list so onViewCreated can draw a result that arrived before
     * the view was created.
     */
    private var lastVouchers: List<BenefitsVoucher>? = null
    private val binding by viewBinding(FragmentLoyaltyVoucherBinding::bind)

    private fun loadData() {
        NewLoyaltyController().getMyVouchers(context as CAActivity, this)
    }

    private fun onVouchersUpdate(result: String) {
        val voucher = Gson().fromJson(result, Voucher::class.java)
        voucher?.let {
            lastVouchers = it.benefits
            // The view check avoids touching the binding when the request finishes before the view
            // has been created.
            if (view != null) updateList(it.benefits)
        }
    }

    /**
     * An empty list only switches to the empty state and leaves the previous adapter on the
     * RecyclerView.
     */
    private fun updateList(voucherList: List<BenefitsVoucher>) {
        updateView(voucherList.isEmpty())

        if (voucherList.isNotEmpty()) {
            // Each non-empty result builds a new adapter and layout manager and replaces the
            // previous ones.
            voucherAdapter = NewLoyaltyVoucherAdapter().apply {
                itemList = voucherList
            }

            binding.rvLoyaltyVoucher.layoutManager = LinearLayoutManager(activity)
            binding.rvLoyaltyVoucher.adapter = voucherAdapter
            binding.rvLoyaltyVoucher.isNestedScrollingEnabled = false
        }
    }

    private fun updateView(isListEmpty: Boolean) {
        if (isListEmpty) {
            binding.rvLoyaltyVoucher.visibility = View.GONE
            binding.voucherRegulation.visibility = View.GONE
            binding.vLoyaltyVoucherEmpty.visibility = View.VISIBLE
        } else {
            binding.rvLoyaltyVoucher.visibility = View.VISIBLE
            binding.voucherRegulation.visibility = View.VISIBLE
            binding.vLoyaltyVoucherEmpty.visibility = View.GONE
        }
    }

    override fun hideLoading() {
        super.hideLoadingColors()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Each attach starts a new request, so re-attaching fetches the vouchers again.
        loadData()
    }

    override fun onSuccess(result: String, requestType: NewLoyaltyController.RequestType) {
        when (requestType) {
            // Other request types delivered to this callback are ignored.
            NewLoyaltyController.RequestType.VOUCHERS_REQUEST -> {
                onVouchersUpdate(result)
            }
            else -> {}
        }
    }

    override fun showLoading() {
        super.showLoadingColors()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The last-update label is set once per view creation, not when the data arrives.
        binding.tvLastUpdateVoucher.text = GeneralUtils.getLastUpdateString()
        lastVouchers?.let { updateList(it) }
    }

    override fun onFailed(errorMessage: String?) {
    }

    companion object {
        fun newInstance(): NewLoyaltyVouchersFragment {
            return NewLoyaltyVouchersFragment()
        }
    }
}
