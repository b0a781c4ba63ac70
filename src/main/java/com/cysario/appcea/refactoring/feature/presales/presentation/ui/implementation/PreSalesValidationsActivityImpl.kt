/*
 * Holds the intent extra keys and request codes shared by the pre-sale screens, along with the
 * banner and showcase variant of the validation activity. onCreate sets the layout, attaches
 * observers, copies the link type and BannerMapper from the intent into the inherited fields, and
 * then requests the check. Those fields must be filled before a result arrives, because the
 * dialogs and the success routing read them. An Allowed result routes by the banner's link type.
 * Returns from the opt-in or pre-sale requests either finish the flow or run the check again.
 */
package com.cysario.appcea.refactoring.feature.presales.presentation.ui.implementation

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cysario.appcea.databinding.ActivityPreSalesValidationsBinding
import com.cysario.appcea.refactoring.feature.homeLandingPage.domain.BannerMapper
import com.cysario.appcea.refactoring.feature.presales.domain.model.PreSalesResult
import com.cysario.appcea.refactoring.feature.presales.presentation.ui.abstraction.PreSalesValidationsActivity
import kotlin.LazyThreadSafetyMode

/**
 * Extra keys used to pass the link type, banner mapper, and product id between screens.
 */
const val CEAVC_PRE_SALE_ACTION_KEY = "pre_sale_action"
const val CEAVC_PRE_SALE_LINK_TYPE_KEY = "link_type_key"
const val CEAVC_PRE_SALE_MAPPER_KEY = "mapper"
const val CEAVC_PRE_SALE_PRODUCT_ID_KEY = "product_id_key"

/**
 * Request codes that onActivityResult handlers compare against.
 */
const val CEAVC_PRE_SALE_OPTIN_CODE = 14002
const val CEAVC_PRE_SALE_CODE = 14003
const val CEAVC_PRE_SALE_PRODUCT_CODE = 14004
const val CEAVC_PRE_SALE_STACK_CODE = 14005

class PreSalesValidationsActivityImpl : PreSalesValidationsActivity() {

    private val binding: ActivityPreSalesValidationsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPreSalesValidationsBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setupView()
        setObservers()
        // Extras are read before the check starts, so linkType and bannerMapper are set when the
        // result is observed.
        getIntentExtras()
        getPreSaleResult()
    }

    private fun getIntentExtras() {
        val extras = intent

        // A missing extra becomes an empty string, so linkType is never null.
        linkType = extras.getStringExtra(CEAVC_PRE_SALE_LINK_TYPE_KEY) ?: ""

        // Stays null when the intent carries no mapper. handleWithSuccess then only closes the
        // screen.
        bannerMapper = extras.getParcelableExtra<BannerMapper>(CEAVC_PRE_SALE_MAPPER_KEY)
    }

    override fun setupView() {
        setContentView(binding.root)
    }

    override fun setObservers() {
        viewModel.getResult().observe(this) { result ->
            if (result == PreSalesResult.Allowed) {
                handleWithSuccess()
            } else {
                if (result == PreSalesResult.MissingRegistration) {
                    showCompleteRegistrationDialog()
                } else if (result == PreSalesResult.NotLogged) {
                    // The dialog receives the link data so the banner target can be resumed after
                    // login.
                    showNotLoggedDialogForShowcase(linkType, bannerMapper)
                } else if (result == PreSalesResult.NotSubscribeInCeAeVC) {
                    // Passes true with the link data, whereas the product variant passes false.
                    showNotSubscribedCeaEvcDialog(true, linkType, bannerMapper)
                } else if (result == PreSalesResult.PreSalesError) {
                    showErrorPreSaleDialog()
                }
            }
        }

        viewModel.isLoading().observe(this) { isLoading ->
            binding.content.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun handleWithSuccess() {
        // For example, linkType "showcase" calls dealWithShowCase(link) and "pdp" calls
        // dealWithIfDeeplink(link). Any other type calls finish.
        bannerMapper?.let {
            when (it.linkType) {
                "showcase" -> {
                    dealWithShowCase(it.link)
                }
                "pdp" -> {
                    dealWithIfDeeplink(it.link)
                }
                else -> {
                    finish()
                }
            }
        }
        // Reached in every case, so the activity closes after any routing.
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Branches on resultCode first. With RESULT_OK, the opt-in code goes straight to success,
        // the pre-sale code reruns the check, and any other request code does nothing.
        when (resultCode) {
            RESULT_OK -> {
                when (requestCode) {
                    CEAVC_PRE_SALE_OPTIN_CODE -> {
                        handleWithSuccess()
                    }
                    CEAVC_PRE_SALE_CODE -> {
                        getPreSaleResult()
                    }
                }
            }

            // Any cancelled request closes the screen without setting a result.
            RESULT_CANCELED -> {
                finish()
            }

            // Code 60 from any request also closes the screen without setting a result.
            60 -> {
                finish()
            }
        }
    }
}
