/*
 * Checks whether the user may continue with a product pre-sale and reports the outcome to the
 * launching screen. onCreate sets the layout, attaches observers to the view model's result and
 * loading state, and only then requests the check through getPreSaleResult. An Allowed result
 * returns RESULT_OK and closes. Other results open a dialog. When a screen launched with
 * CEAVC_PRE_SALE_PRODUCT_CODE returns, RESULT_OK reruns the check, while a cancel or code 60
 * closes this screen with a result.
 */
package com.cysario.appcea.refactoring.feature.presales.presentation.ui.implementation

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.cysario.appcea.databinding.ActivityPreSalesValidationsBinding
import com.cysario.appcea.refactoring.feature.presales.domain.model.PreSalesResult
import com.cysario.appcea.refactoring.feature.presales.presentation.ui.abstraction.PreSalesValidationsActivity
import kotlin.LazyThreadSafetyMode

class PreSalesValidationProductActivityImpl : PreSalesValidationsActivity() {

    /**
     * Inflated on first access, which is setupView on the main thread, so NONE skips locking.
     */
    private val binding: ActivityPreSalesValidationsBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityPreSalesValidationsBinding.inflate(layoutInflater)
    }

    companion object {

        /**
         * Builds the launch intent with the product id stored under CEAVC_PRE_SALE_PRODUCT_ID_KEY.
         */
        fun newIntent(context: Context, productId: String) =
            Intent(context, PreSalesValidationProductActivityImpl::class.java)
                .putExtra(CEAVC_PRE_SALE_PRODUCT_ID_KEY, productId)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Observers are attached before the check is requested, so its result and loading state
        // reach the screen.
        setupView()
        setObservers()
        getPreSaleResult()
    }

    override fun setupView() {
        setContentView(binding.root)
    }

    override fun setObservers() {
        // A result that matches none of the branches leaves the screen open with no dialog.
        viewModel.getResult().observe(this) { accessStatus ->
            if (accessStatus == PreSalesResult.Allowed) {
                handleWithSuccess()
            } else {
                if (accessStatus == PreSalesResult.MissingRegistration) {
                    showCompleteRegistrationDialog()
                } else if (accessStatus == PreSalesResult.NotLogged) {
                    showNotLoggedDialogForProduct()
                } else if (accessStatus == PreSalesResult.NotSubscribeInCeAeVC) {
                    // Passes false, whereas the showcase variant passes true together with link
                    // data.
                    showNotSubscribedCeaEvcDialog(false)
                } else if (accessStatus == PreSalesResult.PreSalesError) {
                    showErrorPreSaleDialog()
                }
            }
        }

        // The content view is visible only while loading is true.
        viewModel.isLoading().observe(this) { isLoading ->
            binding.content.visibility = if (isLoading) View.VISIBLE else View.GONE
        }
    }

    override fun handleWithSuccess() {
        setResult(RESULT_OK)
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results from other request codes are ignored.
        if (requestCode == CEAVC_PRE_SALE_PRODUCT_CODE) {
            when (resultCode) {
                RESULT_OK -> {
                    getPreSaleResult()
                }
                RESULT_CANCELED -> {
                    // The cancel is passed back to the caller unchanged.
                    setResult(resultCode)
                    finish()
                }
                // Code 60 is turned into RESULT_OK for the caller.
                60 -> {
                    setResult(RESULT_OK)
                    finish()
                }
            }
        }
    }
}
