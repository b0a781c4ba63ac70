/*
 * Bottom sheet dialog where the user enters a CEP that is stored as the session's region CEP. A
 * caller gets a sheet from newInstance on an existing sheet, sets callbacks through observer, then
 * calls showSafe, which shows it through the activity that newInstance stored. Each edit goes to
 * ZipCodeViewModel, and its zipCode state then drives the field, the loaders, the send button and
 * the error label. Pressing send saves the typed CEP to the session and, when it differs from the
 * CEP held at view creation and vtexEnable is off, asks the view model to update it, then clears
 * the cart and fires confirm.
 */
package com.cysario.appcea.refactoring.feature.region.presentation.bottomsheet

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.BottomSheetRegionBinding
import com.cysario.appcea.refactoring.feature.region.domain.RegionToggle
import com.cysario.appcea.refactoring.feature.region.presentation.verifyaddress.RegionVerifyViewModel
import com.cysario.appcea.util.SessionManager
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.observeData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ZipCodeBottomSheet : BottomSheetDialogFragment(R.layout.bottom_sheet_region) {

    private val binding by viewBinding(BottomSheetRegionBinding::bind)

    private val zipCodeViewModel: ZipCodeViewModel by viewModel()
    private val regionViewModel: RegionVerifyViewModel by viewModel()

    private val session: SessionManager by inject()

    private val featureToggle: FeatureToggle by inject()

    private val regionToggle: RegionToggle by inject()

    /**
     * The session's CEP when a sheet built by newInstance created its view, or empty if the
     * session had none. The send button compares the newly saved CEP with it to pick a branch.
     */
    private var cepInitialize: String = ""

    /**
     * Set only by newInstance on the new sheet and never put in arguments, so it is non-null only
     * on sheets built that way. showSafe and the status bar color both need it.
     */
    private var activity: AppCompatActivity? = null

    /**
     * Holds the callbacks set through observer. confirm fires after a CEP update, and the whole
     * object goes to the view model on dismiss.
     */
    var observer: ObserverEvents = ObserverEvents()
    var mBehavior: BottomSheetBehavior<LinearLayout>? = null
    /**
     * Null until a sheet with an activity creates its view, then true, and false after each
     * dismiss.
     */
    var isShowing: Boolean? = null

    /**
     * Holds the latest sheet built by this object's newInstance, which is a different object from
     * this one.
     */
    private var instance: ZipCodeBottomSheet? = null

    companion object {

        private const val TAG = "ZipCodeBottomSheet"
        private const val KEY_STATUS_BAR_COLOR = "KEY_STATUS_BAR_COLOR"
    }

    /**
     * Creates a new sheet bound to [appCompatActivity], passing along the activity's status bar color.
     */
    fun newInstance(appCompatActivity: AppCompatActivity): ZipCodeBottomSheet? {

        instance = ZipCodeBottomSheet()

        val bundle = Bundle()
        // The color is stored only when the activity has a window. Otherwise the bundle stays
        // empty.
        appCompatActivity.window?.let { window ->
            bundle.putInt(KEY_STATUS_BAR_COLOR, window.statusBarColor)
        }

        instance?.activity = appCompatActivity
        instance?.arguments = bundle

        return instance
    }

    /**
     * Runs the block with the existing observer as receiver, so callers assign its callbacks
     * without replacing the object.
     */
    fun observer(invoke: ObserverEvents.() -> Unit) {
        observer.invoke()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The observer goes to the view model before the behavior is hidden and the base class
        // finishes the dismissal.
        zipCodeViewModel.onDissmiss(observer)
        mBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        isShowing = false
        super.onDismiss(dialog)
    }

    private fun setupListener(regionBinding: BottomSheetRegionBinding) {
        with(regionBinding) {
            btnSendZip.setOnClickListener { view ->
                binding.loadCep2.visibility = View.VISIBLE
                // The label is blanked while loadCep2 shows. Both branches below restore the label
                // and hide the loader.
                btnSendZip.text = ""

                // The typed text is saved first, so getRegionCep returns it in the check below.
                // Example: the session held no CEP, so cepInitialize is empty. Any typed CEP then
                // differs and takes the update branch when vtexEnable is off. When vtexEnable is
                // on, the click always dismisses.
                session.setRegionCep(binding.etRegionCep.text.toString())
                if (cepInitialize != session.getRegionCep() && !regionToggle.vtexEnable) {
                    binding.loadCep2.visibility = View.GONE
                    btnSendZip.text = getString(R.string.continue_region)
                    // This branch does not dismiss the sheet. The cart is cleared and confirm is
                    // called only when onUpdateZipCode runs this callback.
                    zipCodeViewModel.onUpdateZipCode {
                        session.clearCart()

                        observer.confirm?.invoke(it)
                    }
                } else {
                    btnSendZip.text = getString(R.string.continue_region)
                    binding.loadCep2.visibility = View.GONE
                    dismiss()
                }
            }
        }
    }

    private fun setupViews(binding: BottomSheetRegionBinding) {
        with(binding) {
            mBehavior = BottomSheetBehavior.from(bottomSheetContainer)
            // Opens the sheet fully expanded.
            mBehavior?.state = BottomSheetBehavior.STATE_EXPANDED

            etRegionCep.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Only the finished edit reaches the view model, and a null Editable is
                    // skipped.
                    s?.let(zipCodeViewModel::afterTextChange)
                }
            })

            zipCodeViewModel.zipCode
                .observeData(viewLifecycleOwner) { uiState ->

                    etRegionCep.setBackgroundResource(R.drawable.shape_available_store)

                    etRegionCep.isEnabled = !uiState.progress
                    // setText fires the TextWatcher, so every emitted value is passed back to
                    // afterTextChange, which ignores the CEP it already holds.
                    etRegionCep.setText(uiState.data, TextView.BufferType.EDITABLE)
                    // setText replaces the whole text, so the cursor is moved back to its end.
                    etRegionCep.setSelection(etRegionCep.text.length)

                    loadCep.visibility = if (uiState.progress) View.VISIBLE else View.GONE

                    // The button's enabled state and text color both follow uiState.enable: white
                    // when enabled, the disabled text color otherwise.
                    btnSendZip.isEnabled = uiState.enable
                    val color =
                        if (uiState.enable) R.color.white else R.color.disable_text_color
                    btnSendZip.setTextColor(
                        ContextCompat.getColor(
                            requireContext(),
                            color
                        )
                    )

                    // INVISIBLE keeps the label's space, so showing the error does not shift the
                    // layout.
                    tvErrorCep.visibility = if (uiState.error) View.VISIBLE else View.INVISIBLE
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        arguments?.let {
            // Applies the color captured in newInstance to the activity's window. Without an
            // activity this does nothing.
            activity?.window?.statusBarColor = it.getInt(KEY_STATUS_BAR_COLOR)
        }

        // Only a sheet returned by newInstance records isShowing and the starting CEP here.
        if (activity != null) {
            isShowing = true
            cepInitialize = session.getRegionCep() ?: ""
        }

        setupViews(binding)
        setupListener(binding)
    }

    fun showSafe() {
        // Either toggle shows the sheet, but only when it is not added yet.
        val isEnable = !isAdded && (regionToggle.pilotEnable || regionToggle.vtexEnable)
        if (isEnable){
            // Without an activity from newInstance there is no fragment manager, so nothing is
            // shown.
            activity?.supportFragmentManager?.also { fragmentManager ->
                show(fragmentManager, TAG)
            }
        }
    }
}
