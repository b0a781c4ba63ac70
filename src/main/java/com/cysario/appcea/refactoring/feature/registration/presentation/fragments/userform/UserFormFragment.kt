/*
 * Collects a new account's personal data, checks it, and passes it to UserFormViewModel as a
 * RegistrationUserData through requestToken. Arguments from newInstance seed the email and store
 * id, and data kept on the hosting RegistrationActivity refills the form when the view is built
 * again. Fields are checked one at a time when they lose focus, and all together when Continue is
 * pressed; a CPF that passes also starts verifyParticipationInCeAeVC. The RegistrationContract
 * overrides show or hide the loyalty options, the CPF loader and the chosen gender; the view model
 * can reach them because it is built with this fragment as a parameter.
 */
package com.cysario.appcea.refactoring.feature.registration.presentation.fragments.userform

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.UserFormFragmentBinding
import com.cysario.appcea.refactoring.feature.registration.data.model.RegistrationUserData
import com.cysario.appcea.refactoring.feature.registration.domain.RegistrationContract
import com.cysario.appcea.refactoring.feature.registration.presentation.RegistrationActivity
import com.cysario.appcea.refactoring.platform.base.SimpleBaseFragment
import com.cysario.appcea.refactoring.platform.behaviors.onBindLostFocus
import com.cysario.appcea.ui.activity.account.TermsAndConditions
import com.cysario.appcea.util.PhoneMaskEditTextChangedListener
import com.cysario.appcea.util.ValidationSpaceWatcher
import com.cysario.appcea.util.ValidatorNoFocus
import com.cysario.appcea.util.mask.MaskEditTextChangedListener
import ela.cea.app.common.util.extension.convertParseDate
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.removeAllSpaces
import ela.cea.app.common.util.extension.show
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class UserFormFragment : SimpleBaseFragment(R.layout.user_form_fragment), RegistrationContract.IFragment.UserForm {

    private val binding by viewBinding { UserFormFragmentBinding.bind(it) }

    /**
     * Koin builds the view model with this fragment and its context, which gives the view model
     * access to the contract methods below.
     */
    private val viewModel: UserFormViewModel by viewModel { parametersOf(this, requireContext()) }

    /**
     * Set from the arguments in onViewCreated, or to an empty string when the argument is missing,
     * and then written into the email field.
     */
    private var email: String? = null

    /**
     * Holds 0, not null, after onViewCreated when no store id was passed, because Bundle.getInt
     * returns 0 for a missing key. Submission sends only values above 0.
     */
    private var storeId: Int? = null

    /**
     * Data kept on the host activity from an earlier pass. When it is present, onViewCreated
     * refills the fields from it.
     */
    private var userData: RegistrationUserData? = null

    companion object {

        private const val EMAIL = "EMAIL"

        /**
         * The store id goes into the bundle only when one is given, so a missing id reads back as
         * 0.
         */
        fun newInstance(email: String, storeId: Int? = null) = UserFormFragment().apply {
            arguments = bundleOf(EMAIL to email).apply {
                if (storeId != null)
                    putInt("storeId", storeId)
            }
        }
    }

    /**
     * Gender value sent on submit: the gender field's tag, or an empty string when the tag is null
     * or equals "not". The *Selected methods set this tag.
     */
    private val genreTag: String
        get() = if (binding.edtPersonalDataGender.tag != null && binding.edtPersonalDataGender.tag != "not")
            binding.edtPersonalDataGender.tag.toString() else ""

    /**
     * Checks the fields top to bottom with &&, so it stops at the first invalid one, and later
     * fields keep whatever error state they had before. Each validator receives the field's
     * TextInputLayout, and the CPF check also takes the value 14.
     */
    private fun validateFields(): Boolean {
        return ValidatorNoFocus.isValidName(binding.tilPersonalDataFullName, true) &&
            ValidatorNoFocus.isValidCPF(binding.tilPersonalDataDocument, true, 14) &&
            ValidatorNoFocus.isValidPhone(binding.tilPersonalDataPhone, true) &&
            ValidatorNoFocus.isValidDateOfBirth(binding.tilPersonalDataBirthDate, true) &&
            ValidatorNoFocus.isValidEmail(binding.tilPersonalDataEmail, true) &&
            ValidatorNoFocus.isValidPassword(binding.tilPersonalDataPassword, true) &&
            ValidatorNoFocus.isValidPassword(binding.tilPersonalDataConfirmPassword, true) &&
            validatePasswordMatch()
    }

    /**
     * Reports a mismatch only when both password fields hold text. If either one is empty, the
     * error is cleared and true is returned, and emptiness is left to the password validators.
     * Example: "abc1" and "abc2" set the mismatch error, while "abc1" and "" pass.
     */
    private fun validatePasswordMatch(): Boolean {
        val password = binding.edtPersonalDataPassword.text.toString()
        val confirmPassword = binding.edtPersonalDataConfirmPassword.text.toString()
        val isEmpty = (password.isNotEmpty() && confirmPassword.isNotEmpty())
        val misMatch = (password != confirmPassword)

        return if (misMatch && isEmpty) {
            binding.tilPersonalDataConfirmPassword.error =
                getText(R.string.password_mismatch)
            false
        } else {
            binding.tilPersonalDataConfirmPassword.error = null
            true
        }
    }

    /**
     * Turns part of the terms text into a link that opens the TermsAndConditions activity. The
     * span runs from index 43 up to, but not including, the last character, so the string resource
     * needs at least 44 characters or setSpan throws.
     */
    private fun configTermsTextView() = binding.run {
        val spannableString =
            SpannableString(requireContext().getString(R.string.termsAndConditions))

        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    startActivity(
                        Intent(
                            requireContext(),
                            TermsAndConditions::class.java
                        )
                    )
                }

                // Keeps the default link styling and then forces an underline.
                override fun updateDrawState(ds: TextPaint) {
                    super.updateDrawState(ds)
                    ds.isUnderlineText = true

                }
            },
            43,
            spannableString.length - 1,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        txtPersonalDataTermsConditions.text = spannableString
        // LinkMovementMethod is what lets the ClickableSpan receive taps. The transparent
        // highlight hides the background that would otherwise appear on a tap.
        txtPersonalDataTermsConditions.movementMethod = LinkMovementMethod.getInstance()
        txtPersonalDataTermsConditions.highlightColor = Color.TRANSPARENT
    }

    /**
     * Hides the participation frame, forces both loyalty boxes to be enabled and checked, and then
     * hides the email-loyalty box. A submission therefore sends optInFidelity and optInFidelitySms
     * as true. If the user unchecks the visible box, the listener set in onViewCreated clears the
     * hidden one too.
     */
    override fun disableParticipationOption() = binding.run {
        frameCeaevc.hide()

        cbPersonalDataAgreesToReceiveEmailsLoyalty.isEnabled = true
        cbPersonalDataAgreesToRegisterLoyalty.isEnabled = true

        cbPersonalDataAgreesToReceiveEmailsLoyalty.isChecked = true
        cbPersonalDataAgreesToRegisterLoyalty.isChecked = true

        cbPersonalDataAgreesToReceiveEmailsLoyalty.hide()
    }

    /**
     * Shows the frame and the email-loyalty box again. Their checked and enabled states stay as
     * they were.
     */
    override fun enableDefaultOption() = binding.run {
        frameCeaevc.show()

        cbPersonalDataAgreesToReceiveEmailsLoyalty.show()
    }

    override val checkloyalt: Boolean
        get() = binding.cbPersonalDataAgreesToRegisterLoyalty.isChecked


    override fun enableParticipationOption() = binding.run {
        frameCeaevc.show()
        cbPersonalDataAgreesToReceiveEmailsLoyalty.show()
    }

    /**
     * When loading ends, the loader is set to INVISIBLE, which keeps its space in the layout.
     */
    override fun syncLoadingCPF(state: Boolean) {
        if (state) {
            binding.loaderCpf.show()
        } else {
            binding.loaderCpf.visibility = View.INVISIBLE
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = binding.run {
        arguments?.also { bundle ->
            email = bundle.getString(EMAIL) ?: ""
            storeId = bundle.getInt("storeId")
        }

        // The host must be a RegistrationActivity, because any other host makes this cast throw.
        userData = ((requireContext()) as RegistrationActivity).tempUserData

        // Listed in screen order. The Continue handler focuses the first of these fields that
        // reports an error, and onBindLostFocus watches each of them for focus loss.
        val editTextList = arrayOf<EditText>(
            edtPersonalDataFullName,
            edtPersonalDataDocument,
            edtPersonalDataPhone,
            edtPersonalDataBirthDate,
            edtPersonalDataEmail,
            edtPersonalDataPassword,
            edtPersonalDataConfirmPassword
        )

        toolbar.setupToolbar(getString(R.string.new_account))

        // The email-loyalty box follows the registration box: it is enabled and checked exactly
        // when the registration box is checked.
        cbPersonalDataAgreesToRegisterLoyalty.setOnCheckedChangeListener { _, state ->
            binding.cbPersonalDataAgreesToReceiveEmailsLoyalty.apply {
                isEnabled = state
                isChecked = state
            }
        }

        // The masks insert dots, dashes and slashes as the user types, and the submit step strips
        // them out again.
        edtPersonalDataDocument.addTextChangedListener(MaskEditTextChangedListener("###.###.###-##", edtPersonalDataDocument))

        edtPersonalDataPhone.addTextChangedListener(PhoneMaskEditTextChangedListener(edtPersonalDataPhone))

        edtPersonalDataBirthDate.addTextChangedListener(MaskEditTextChangedListener("##/##/####", edtPersonalDataBirthDate))

        // The restore block below never writes the email field, so this prefilled value stays.
        edtPersonalDataEmail.setText(email)

        edtPersonalDataGender.isEnabled = true
        edtPersonalDataGender.setOnClickListener {
            viewModel.showPoupGenre(binding.edtPersonalDataGender)
        }

        // On submit, the fields are validated first. If one fails, the first field with an error
        // gets focus. Otherwise the keyboard is dismissed and a cleaned RegistrationUserData is
        // sent.
        btnCreateAccountContinue.setOnClickListener {
            if (!validateFields()) {
                // Only the errors on the EditTexts are read. If none is set, no field gets focus,
                // and the handler still returns.
                val errorField = editTextList.firstOrNull {
                    it.error != null
                }
                errorField?.requestFocus()
                return@setOnClickListener
            }
            viewModel.also { viewModelNew ->

                viewModelNew.tryKeyboardDismiss()

                // Builds the request from the current field values. The CPF loses its mask, so
                // "123.456.789-09" becomes "12345678909".
                viewModelNew.requestToken(
                    RegistrationUserData().apply {
                        //info names
                        firstName = binding.edtPersonalDataFullName.text.toString()
                            .split(" ", limit = 2).first()
                        // Splitting with limit 2 keeps everything after the first space as the
                        // last name. "Ana Maria Silva" gives first "Ana" and last "Maria Silva". A
                        // single word such as "Ana" fills both names.
                        lastName = binding.edtPersonalDataFullName.text.toString()
                            .split(" ", limit = 2).last()

                        //info personals
                        cpf = binding.edtPersonalDataDocument.text.toString()
                            .replace(".", "").replace("-", "").trim()
                        email = binding.edtPersonalDataEmail.text.toString().removeAllSpaces()
                        // Brackets, dashes and spaces are dropped, so "(11) 98765-4321" becomes
                        // "11987654321".
                        phone = binding.edtPersonalDataPhone.text.toString()
                            .replace(")", "").replace("(", "").replace("-", "").replace(" ", "")
                            .trim()
                        // Converted from dd/MM/yyyy to yyyy/MM/dd, the reverse of the conversion
                        // used when the form is refilled from userData.
                        birthDate = binding.edtPersonalDataBirthDate.text.toString()
                            .convertParseDate("dd/MM/yyyy", "yyyy/MM/dd")
                        gender = genreTag
                        password = binding.edtPersonalDataPassword.text.toString()

                        //info fidelity
                        optInFidelity = binding.cbPersonalDataAgreesToRegisterLoyalty.isChecked

                        // optInFidelityEmail and agreesToReceiveEmails both read
                        // cbPersonalDataAgreesToReceiveEmails, while optInFidelitySms reads the
                        // email-loyalty box.
                        optInFidelityEmail =
                            binding.cbPersonalDataAgreesToReceiveEmails.isChecked

                        optInFidelitySms =
                            binding.cbPersonalDataAgreesToReceiveEmailsLoyalty.isChecked

                        agreesToReceiveEmails =
                            binding.cbPersonalDataAgreesToReceiveEmails.isChecked

                        // store is set only for ids above 0, which also drops the 0 read when no
                        // id was passed.
                        this@UserFormFragment.storeId?.let { storeId ->
                            if (storeId > 0) {
                                store = storeId
                            }
                        }
                    }
                )
            }
        }

        configTermsTextView()
        // These focus-loss checks match the validateFields checks one field at a time. The email
        // field has no branch here and is not checked on focus loss. A CPF that passes also asks
        // the view model about participation.
        editTextList.onBindLostFocus {
            when (it) {
                edtPersonalDataFullName.id -> ValidatorNoFocus.isValidName(tilPersonalDataFullName, true)
                edtPersonalDataDocument.id -> if (ValidatorNoFocus.isValidCPF(tilPersonalDataDocument, true, 14)) {
                    viewModel.verifyParticipationInCeAeVC(edtPersonalDataDocument.text.toString())
                }
                edtPersonalDataPhone.id -> ValidatorNoFocus.isValidPhone(tilPersonalDataPhone, true)
                edtPersonalDataBirthDate.id -> ValidatorNoFocus.isValidDateOfBirth(tilPersonalDataBirthDate, true)
                edtPersonalDataPassword.id -> ValidatorNoFocus.isValidPassword(tilPersonalDataPassword, true)
                edtPersonalDataConfirmPassword.id -> validatePasswordMatch()
                else -> {
                }
            }
        }
        // ValidationSpaceWatcher reports whether the typed password contains whitespace. The error
        // shows while it does and is removed once it does not.
        edtPersonalDataPassword.addTextChangedListener(ValidationSpaceWatcher(ValidationSpaceWatcher.EValidationType.PASSWORD) { show ->
            when {
                show -> {
                    tilPersonalDataPassword.error =
                        view.resources.getString(R.string.text_validation_for_whitespace)
                }
                else -> {
                    tilPersonalDataPassword.error = null
                    tilPersonalDataPassword.isErrorEnabled = false
                }
            }
        })

        edtPersonalDataConfirmPassword.addTextChangedListener(ValidationSpaceWatcher(ValidationSpaceWatcher.EValidationType.PASSWORD) { show ->
            when {
                show -> {
                    tilPersonalDataConfirmPassword.error =
                        view.resources.getString(R.string.text_validation_for_whitespace)
                }
                else -> {
                    tilPersonalDataConfirmPassword.isErrorEnabled = false
                }
            }
        })

        // Refills the form from userData. Checking the registration box fires the listener above,
        // which checks the email-loyalty box, so optInFidelitySms must be applied afterwards for
        // its value to take effect.
        userData?.also {
            edtPersonalDataFullName.setText("${it.firstName} ${it.lastName}")
            edtPersonalDataDocument.setText(it.cpf)
            edtPersonalDataPhone.setText(it.phone)
            edtPersonalDataBirthDate.setText(it.birthDate.convertParseDate("yyyy/MM/dd", "dd/MM/yyyy"))
            edtPersonalDataGender.tag = it.gender

            // Gender text is compared with the male and female strings. Anything else, null
            // included, shows the unknown label and clears the tag, so genreTag returns an empty
            // string.
            when {
                it.gender == getString(R.string.male) -> {
                    maleSelected()
                }
                it.gender == getString(R.string.female) -> {
                    femaleSelected()
                }
                else -> {
                    unknownSelected()
                }
            }

            // Missing flags default to unchecked.
            cbPersonalDataAgreesToRegisterLoyalty.isChecked = it.optInFidelity ?: false
            cbPersonalDataAgreesToReceiveEmails.isChecked = it.optInFidelityEmail ?: false
            cbPersonalDataAgreesToReceiveEmailsLoyalty.isChecked = it.optInFidelitySms ?: false
            // This overwrites the value set two lines above, so agreesToReceiveEmails decides the
            // final state of this box.
            cbPersonalDataAgreesToReceiveEmails.isChecked = it.agreesToReceiveEmails
                ?: false

            // A restored CPF goes straight to the participation check without waiting for the
            // field to lose focus.
            it.cpf?.also { cpf ->
                viewModel.verifyParticipationInCeAeVC(cpf)
            }
        }

        // The base fragment's setup runs only after this fragment has finished its own wiring.
        super.onViewCreated(view, savedInstanceState)
    }

    /**
     * Each gender method shows the title, colours the underline with colorAccent, and writes the
     * label into both the title and the field. It always returns true.
     */
    override fun maleSelected(): Boolean =
        binding.run {
            genreTitle.visibility = View.VISIBLE
            lineGene.setBackgroundColor(resources.getColor(R.color.colorAccent))
            genreTitle.text = getString(R.string.male)
            edtPersonalDataGender.setText(getString(R.string.male))
            edtPersonalDataGender.tag = getString(R.string.male)
            true
        }

    override fun femaleSelected(): Boolean =
        binding.run {
            genreTitle.visibility = View.VISIBLE
            lineGene.setBackgroundColor(resources.getColor(R.color.colorAccent))
            genreTitle.text = getString(R.string.female)
            edtPersonalDataGender.setText(getString(R.string.female))
            edtPersonalDataGender.tag = getString(R.string.female)
            true
        }

    override fun unknownSelected(): Boolean =
        binding.run {
            genreTitle.visibility = View.VISIBLE
            lineGene.setBackgroundColor(resources.getColor(R.color.colorAccent))
            genreTitle.text = getString(R.string.unknow_genre)
            edtPersonalDataGender.setText(getString(R.string.unknow_genre))
            // An empty tag makes genreTag send no gender.
            edtPersonalDataGender.tag = ""
            true
        }
}
