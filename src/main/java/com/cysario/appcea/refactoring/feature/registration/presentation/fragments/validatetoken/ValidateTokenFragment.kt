/*
 * Runs the six-field code entry step of registration. Each field moves focus forward when filled
 * and back when erased while empty. The six values are joined into one code and sent to
 * ValidateTokenViewModel, together with the text and store id read from the arguments. The
 * validate button's enabled state is written both by verifyValidateButton after each edit or key
 * and by the view model's LiveData, so whichever writes last wins. Results arrive through
 * observers that hand control to the hosting RegistrationActivity, and newInstance builds the
 * bundle that onViewCreated reads.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.validatetoken

import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentValidateTokenBinding
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.platform.base.SimpleBaseFragment
import com.cysario.appcea.refactoring.platform.behaviors.onTextChanged
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ValidateTokenFragment: SimpleBaseFragment(R.layout.fragment_validate_token),
    RegistrationContract.IFragment.ValidateToken {

    /**
     * Bound to the fragment's view, so it is only usable while the view exists; every access here
     * comes from onViewCreated or from listeners and observers tied to that view.
     */
    private val binding by viewBinding(FragmentValidateTokenBinding::bind)
    /**
     * Koin builds the view model with this fragment and the context as parameters; requireContext
     * means it must first be touched while the fragment is attached.
     */
    private val viewModel by viewModel<ValidateTokenViewModel> { parametersOf(this, requireContext()) }
    /**
     * Filled from the CONTENT_TEXT argument in onViewCreated; stays empty when there are no
     * arguments or no such key.
     */
    private var contentText: String = ""
    /**
     * Passed unchanged to finishRegistration; set from the STOREID argument.
     */
    private var storeId: Int? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Arguments are read before any listener is attached, so the click handlers always see the
        // values from the bundle.
        arguments?.apply {
            contentText = this.let { getString(CONTENT_TEXT) } ?: ""
            storeId = this.let { getInt(STOREID) }
        }

        // Resend starts enabled with its label; afterwards the isResendButtonEnabled observer
        // controls its enabled state.
        binding.buttonRight.also {
            it.isEnabled = true
            it.text = view.resources.getString(R.string.resend)
        }

        binding.toolbar.setupToolbarWithButton(getString(R.string.code_validate))

        binding.buttonRight.setOnClickListener { onResendClick() }
        binding.btnValidateCode.setOnClickListener { onValidateClick() }

        // Local helper used by eraseTextPin: restores a field's neutral colors, makes it focusable
        // and schedules selection of its content.
        fun onPinFocus(editText: EditText) {
            editText.setTextColor(editText.resources.getColor(R.color.black))
            editText.background = editText.resources.getDrawable(R.drawable.shape_rouded_corner)
            editText.isFocusableInTouchMode = true
            editText.isCursorVisible = true

            // Posted so selection happens after the current event is handled; with the whole text
            // selected, the next typed character replaces the old one.
            editText.post { selectAllPinText(editText) }
            verifyValidateButton()
        }

        // Moves focus back to the previous pin field when erasing an empty one
        fun eraseTextPin(editText: EditText) {
            // The listener returns false below, so the event is not consumed and the EditText
            // still handles the key itself.
            editText.setOnKeyListener { _, keyCode, _ ->
                when (keyCode) {
                    KeyEvent.KEYCODE_BACK,
                    KeyEvent.KEYCODE_SPACE,
                    KeyEvent.KEYCODE_DEL,
                    KeyEvent.KEYCODE_ESCAPE -> {
                        // Example: DEL on an empty edtToken4 focuses edtToken3. DEL on an empty
                        // edtToken1 focuses nothing, because no field comes before it. A non-empty
                        // field keeps focus and gets its text selected.
                        if (editText.text.isEmpty()) {
                            when (editText.id) {
                                binding.edtToken2.id -> {
                                    onPinFocus(binding.edtToken1)
                                }
                                binding.edtToken3.id -> {
                                    onPinFocus(binding.edtToken2)
                                }
                                binding.edtToken4.id -> {
                                    onPinFocus(binding.edtToken3)
                                }
                                binding.edtToken5.id -> {
                                    onPinFocus(binding.edtToken4)
                                }
                                binding.edtToken6.id -> {
                                    onPinFocus(binding.edtToken5)
                                }
                            }
                        } else {
                            onPinFocus(editText)
                        }
                    }
                    else -> Unit
                }
                // Runs for every key, not only the erase keys, so the button tracks all six
                // fields.
                verifyValidateButton()
                return@setOnKeyListener false
            }
        }

        // All six watchers follow one pattern. Non-blank text turns the field green with white
        // text and moves focus one field forward, while blank text restores the neutral
        // background. Example: typing into edtToken1 jumps to edtToken2.
        binding.edtToken1.onTextChanged { pin ->
            if (pin.trim().isNotEmpty()) {
                binding.edtToken1.setTextColor(view.resources.getColor(R.color.white))
                binding.edtToken1.background = view.resources.getDrawable(R.drawable.shape_rouded_corner_green)
                binding.edtToken2.requestFocus()
                verifyValidateButton()
            } else {
                binding.edtToken1.background = view.resources.getDrawable(R.drawable.shape_rouded_corner)
            }
            verifyValidateButton()
        }

        binding.edtToken2.onTextChanged { pin ->
            if (pin.trim().isNotEmpty()) {
                binding.edtToken2.setTextColor(view.resources.getColor(R.color.white))
                binding.edtToken2.background = view.resources.getDrawable(R.drawable.shape_rouded_corner_green)
                binding.edtToken3.requestFocus()
                verifyValidateButton()
            } else {
                binding.edtToken2.background = view.resources.getDrawable(R.drawable.shape_rouded_corner)
            }
            verifyValidateButton()
        }

        binding.edtToken3.onTextChanged { pin ->
            if (pin.trim().isNotEmpty()) {
                binding.edtToken3.setTextColor(view.resources.getColor(R.color.white))
                binding.edtToken3.background = view.resources.getDrawable(R.drawable.shape_rouded_corner_green)
                binding.edtToken4.requestFocus()
                verifyValidateButton()
            } else {
                binding.edtToken3.background = view.resources.getDrawable(R.drawable.shape_rouded_corner)
            }
            verifyValidateButton()
        }

        binding.edtToken4.onTextChanged { pin ->
            if (pin.trim().isNotEmpty()) {
                binding.edtToken4.setTextColor(view.resources.getColor(R.color.white))
                binding.edtToken4.background = view.resources.getDrawable(R.drawable.shape_rouded_corner_green)
                binding.edtToken5.requestFocus()
                verifyValidateButton()
            } else {
                binding.edtToken4.background = view.resources.getDrawable(R.drawable.shape_rouded_corner)
            }
            verifyValidateButton()
        }

        binding.edtToken5.onTextChanged { pin ->
            if (pin.trim().isNotEmpty()) {
                binding.edtToken5.setTextColor(view.resources.getColor(R.color.white))
                binding.edtToken5.background = view.resources.getDrawable(R.drawable.shape_rouded_corner_green)
                binding.edtToken6.requestFocus()
                verifyValidateButton()
            } else {
                binding.edtToken5.background = view.resources.getDrawable(R.drawable.shape_rouded_corner)
            }
            verifyValidateButton()
        }

        // The last field has no next field to focus, so it only recolors.
        binding.edtToken6.onTextChanged { pin ->
            if (pin.trim().isNotEmpty()) {
                verifyValidateButton()
                binding.edtToken6.setTextColor(view.resources.getColor(R.color.white))
                binding.edtToken6.background = view.resources.getDrawable(R.drawable.shape_rouded_corner_green)
                verifyValidateButton()
            } else {
                binding.edtToken6.background = view.resources.getDrawable(R.drawable.shape_rouded_corner)
            }
            verifyValidateButton()
        }

        // Installs back-navigation key handling on all six fields, including the first, where
        // erasing while empty only refreshes the button.
        eraseTextPin(binding.edtToken1)
        eraseTextPin(binding.edtToken2)
        eraseTextPin(binding.edtToken3)
        eraseTextPin(binding.edtToken4)
        eraseTextPin(binding.edtToken5)
        eraseTextPin(binding.edtToken6)

        // Observers are registered after the local listeners, so a later LiveData value for the
        // validate button overrides the local check.
        setObservers()
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Sends the joined code with the text and store id taken from the arguments.
     */
    private fun onValidateClick() {
        viewModel.finishRegistration(
            code = getPin(),
            content = contentText,
            storeId = storeId
        )
    }

    private fun onResendClick() {
        viewModel.sendToken()
    }

    /**
     * Joins the six fields in order; for example 1, 2, 3, 4, 5, 6 gives "123456". Empty fields add
     * nothing, so the length follows what the user typed.
     */
    private fun getPin(): String {
        return "${binding.edtToken1.text}${binding.edtToken2.text}${binding.edtToken3.text}${binding.edtToken4.text}${binding.edtToken5.text}${binding.edtToken6.text}"
    }

    /**
     * Enables validation only when each of the six fields holds at least one character; the check
     * is on raw text, without trimming.
     */
    private fun verifyValidateButton() {
        val result = listOf(
            binding.edtToken1,
            binding.edtToken2,
            binding.edtToken3,
            binding.edtToken4,
            binding.edtToken5,
            binding.edtToken6
        ).all { !it.text.isNullOrEmpty() }

        binding.btnValidateCode.isEnabled = result
    }

    private fun setObservers() {
        // A null value is treated as false.
        viewModel.isValidateButtonEnabled.observe(viewLifecycleOwner) { isValid ->
            binding.btnValidateCode.isEnabled = isValid == true
        }

        viewModel.isResendButtonEnabled.observe(viewLifecycleOwner) { isEnabled ->
            binding.buttonRight.isEnabled = isEnabled == true
        }

        // A null message is ignored. Otherwise loading is hidden and the activity shows the
        // congratulations screen with the message, keeping its current signup-flow flag.
        viewModel.onFinishRegistrationSuccess.observe(viewLifecycleOwner) { redirectMessage ->
            redirectMessage ?: return@observe
            // The cast requires the hosting context to be a RegistrationActivity; any other host
            // throws ClassCastException.
            val registrationActivity = requireContext() as RegistrationActivity
            registrationActivity.syncLoading(isVisible = false)
            registrationActivity.goCongratulationsFragment(
                content = redirectMessage,
                isSignupFlow = registrationActivity.isSignupFlow
            )
        }

        // The payload is ignored; any emission hides loading and shows the activity's registration
        // error.
        viewModel.onFinishRegistrationError.observe(viewLifecycleOwner) {
            val registrationActivity = requireContext() as RegistrationActivity
            registrationActivity.syncLoading(isVisible = false)
            registrationActivity.showRegistrationUserError()
        }
    }

    /**
     * Focus is requested before selecting so the selection shows in the focused field;
     * select-all-on-focus also applies whenever the field gains focus later.
     */
    private fun selectAllPinText(text: EditText) {
        text.requestFocus()
        text.setSelectAllOnFocus(true)
        text.selectAll()
    }

    companion object {
        /**
         * Bundle keys shared by newInstance and onViewCreated; renaming one side alone leaves the
         * matching field at its default.
         */
        const val CONTENT_TEXT = "CONTENT_TEXT"
        const val STOREID = "storeId"

        /**
         * The email is stored under CONTENT_TEXT, which onViewCreated reads into contentText.
         */
        fun newInstance(email: String, storeId: Int? = null) = ValidateTokenFragment().also {
            val bundle = bundleOf(
                CONTENT_TEXT to email
            )

            // The store id key is written only when an id is given, so the bundle lacks it when
            // none was passed.
            if (storeId != null) {
                bundle.putInt(STOREID, storeId)
            }

            it.arguments = bundle
        }
    }
}
