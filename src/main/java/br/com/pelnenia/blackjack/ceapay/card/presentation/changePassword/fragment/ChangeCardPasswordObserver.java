/*
 * Serves as one shared Observer for LiveData across card password, login recovery, onboarding,
 * profile, insurance and loan screens, plus four view models that receive String values. The
 * constructor stores an id and a KoinLibComponent. onChanged switches on the id, downcasts the
 * component to the one screen or view model that id belongs to, casts the emitted value to that
 * handler's payload type, and calls the handler. Payloads range from Pair and Triple results to
 * plain String, Boolean, Integer and List values. Both fields are final, so an instance is tied to
 * one destination for its whole life.
 */
package br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.fragment;

import androidx.lifecycle.Observer;

import br.com.pelnenia.blackjack.ceapay.card.presentation.feedback.fragment.FeedbackCardLockerFragment;
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.fragments.RecoverCardPasswordSecondStepFragment;
import br.com.pelnenia.blackjack.ceapay.card.presentation.recoverPassword.viewmodel.RecoverCardPasswordFirstStepViewModel;
import br.com.pelnenia.blackjack.ceapay.common.sms.presentation.fragment.SMSTokenFragment;
import br.com.pelnenia.blackjack.ceapay.core.bases.BaseContainerActivity;
import br.com.pelnenia.blackjack.ceapay.core.bases.KoinLibComponent;
import br.com.pelnenia.blackjack.ceapay.core.model.ActionBarSettings;
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity;
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.fragments.ForgotPasswordFragmentSecondStepFragment;
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.fragments.ForgotPasswordThirdStepFragment;
import br.com.pelnenia.blackjack.ceapay.login.presentation.forgotPassword.viewModels.ForgotPasswordSecondStepViewModel;
import br.com.pelnenia.blackjack.ceapay.login.presentation.password.PasswordFragment;
import br.com.pelnenia.blackjack.ceapay.login.presentation.sms.fragment.SmsPreLoginFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.domain.model.VerificationModel;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.address.viewmodel.AddressViewModel;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.OnboardingExpressActivity;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.intro.fragments.OnboardingRequirementsFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.invoice.fragment.InvoiceDueDateFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.terms.fragment.PrivacyTermsFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.userData.fragments.OnboardingProposalStatusFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.fragment.VtexInputPasswordFragment;
import br.com.pelnenia.blackjack.ceapay.onboarding.presentation.vtex.viewModel.VtexPasswordViewModel;
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.AddressCardPasswordFragment;
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.MyAccountFragment;
import br.com.pelnenia.blackjack.ceapay.profile.presentation.profile.fragment.PersonalInfoCardPasswordFragment;
import br.com.pelnenia.blackjack.ceapay.profile.profile.fragment.SettlementStatusFragment;
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments.DentalDependantDataInputFragment;
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.dental.fragments.DentalInsuranceResumeFragment;
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.health.fragments.HealthInsuranceResumeFragment;
import br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.protectedBag.fragments.ProtectedBagInsuranceResumeFragment;
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments.CeaContractedLoanDetailsFragment;
import br.com.pelnenia.blackjack.ceapay.services.presentation.loans.ceaPersonalLoanContracted.fragments.CeaContractedLoanSuccessFragment;

import java.util.List;

import kotlin.Pair;
import kotlin.Triple;

public final class ChangeCardPasswordObserver implements Observer {
    /**
     * Ranges from 0 to 27 for the explicit branches; 28 and any other value, negative ones
     * included, go to the default loan-success branch.
     */
    public final int classId;
    /**
     * Declared as KoinLibComponent so that fragments, activities and view models can share this
     * class. The concrete type is only checked by the downcast in the chosen branch.
     */
    public final KoinLibComponent component;

    public ChangeCardPasswordObserver(KoinLibComponent koinLibComponent, int i) {
        this.classId = i;
        this.component = koinLibComponent;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.classId;
        KoinLibComponent koinLibComponent = this.component;
        // Each branch performs two unchecked casts, one for the component and one for the value,
        // so pairing an id with the wrong owner or the wrong LiveData type throws
        // ClassCastException on the first emission. For example, id 4 expects an SMSTokenFragment
        // and a String token; if its source emitted an Integer, the String cast would fail before
        // onTokenReceived runs.
        switch (i) {
            case 0:
                ChangeCardPasswordFragment.onChangePasswordResult((ChangeCardPasswordFragment) koinLibComponent, (Pair) obj);
                return;
            case 1:
                FeedbackCardLockerFragment.onLoginAuxiliaryEntity((FeedbackCardLockerFragment) koinLibComponent, (LoginAuxiliaryEntity) obj);
                return;
            case 2:
                RecoverCardPasswordSecondStepFragment.onRecoverPasswordResult((RecoverCardPasswordSecondStepFragment) koinLibComponent, (Pair) obj);
                return;
            case 3:
                // Cases 3, 8, 11 and 18 hand a raw String to a view model instead of a screen,
                // each to a static method that takes the view model and the text.
                RecoverCardPasswordFirstStepViewModel.onInputChanged((RecoverCardPasswordFirstStepViewModel) koinLibComponent, (String) obj);
                return;
            case 4:
                SMSTokenFragment.onTokenReceived((SMSTokenFragment) koinLibComponent, (String) obj);
                return;
            case 5:
                BaseContainerActivity.onActionBarSettings((BaseContainerActivity) koinLibComponent, (ActionBarSettings) obj);
                return;
            case 6:
                // Unlike its neighbours, this result arrives as a bare Integer rather than a Pair.
                // A null emission passes the cast and reaches onRecoverResult as null.
                ForgotPasswordFragmentSecondStepFragment.onRecoverResult((ForgotPasswordFragmentSecondStepFragment) koinLibComponent, (Integer) obj);
                return;
            case 7:
                ForgotPasswordThirdStepFragment.onResetPasswordResult((ForgotPasswordThirdStepFragment) koinLibComponent, (Pair) obj);
                return;
            case 8:
                ForgotPasswordSecondStepViewModel.onInputChanged((ForgotPasswordSecondStepViewModel) koinLibComponent, (String) obj);
                return;
            case 9:
                PasswordFragment.onPasswordResult((PasswordFragment) koinLibComponent, (Pair) obj);
                return;
            case 10:
                SmsPreLoginFragment.onCheckResult((SmsPreLoginFragment) koinLibComponent, (Pair) obj);
                return;
            case 11:
                AddressViewModel.onCepChanged((AddressViewModel) koinLibComponent, (String) obj);
                return;
            case 12:
                OnboardingExpressActivity.onDocumentCheckResult((OnboardingExpressActivity) koinLibComponent, (Pair) obj);
                return;
            case 13:
                // Worked case: an instance built with id 13 that receives Boolean true calls
                // onDeviceSupportResult with its OnboardingRequirementsFragment and true. The same
                // id receiving a List would throw at the cast.
                OnboardingRequirementsFragment.onDeviceSupportResult((OnboardingRequirementsFragment) koinLibComponent, (Boolean) obj);
                return;
            case 14:
                // The List cast is raw, so element types are not checked here; a wrong element
                // type only fails where the handler reads the elements.
                InvoiceDueDateFragment.onDateValidationResult((InvoiceDueDateFragment) koinLibComponent, (List) obj);
                return;
            case 15:
                PrivacyTermsFragment.onAdvanceEnabledChanged((PrivacyTermsFragment) koinLibComponent, (Boolean) obj);
                return;
            case 16:
                OnboardingProposalStatusFragment.onVerificationResult((OnboardingProposalStatusFragment) koinLibComponent, (VerificationModel) obj);
                return;
            case 17:
                VtexInputPasswordFragment.onPasswordResult((VtexInputPasswordFragment) koinLibComponent, (Pair) obj);
                return;
            case 18:
                VtexPasswordViewModel.onInputChanged((VtexPasswordViewModel) koinLibComponent, (String) obj);
                return;
            case 19:
                // Cases 19 and 21 receive a Triple while most other result branches use a Pair, so
                // these two card-password screens need a source that emits three-part results.
                AddressCardPasswordFragment.onCheckResult((AddressCardPasswordFragment) koinLibComponent, (Triple) obj);
                return;
            case 20:
                ((MyAccountFragment) koinLibComponent).handleResponse((List) obj);
                return;
            case 21:
                PersonalInfoCardPasswordFragment.onCheckResult((PersonalInfoCardPasswordFragment) koinLibComponent, (Triple) obj);
                return;
            case 22:
                SettlementStatusFragment.onDebitDeclarationResult((SettlementStatusFragment) koinLibComponent, (Pair) obj);
                return;
            case 23:
                DentalDependantDataInputFragment.onActionEnabledChanged((DentalDependantDataInputFragment) koinLibComponent, (Boolean) obj);
                return;
            case 24:
                // Cases 24 to 26 deliver the hire result of three insurance screens as a String,
                // each to its own screen's onHireResult.
                DentalInsuranceResumeFragment.onHireResult((DentalInsuranceResumeFragment) koinLibComponent, (String) obj);
                return;
            case 25:
                HealthInsuranceResumeFragment.onHireResult((HealthInsuranceResumeFragment) koinLibComponent, (String) obj);
                return;
            case 26:
                ProtectedBagInsuranceResumeFragment.onHireResult((ProtectedBagInsuranceResumeFragment) koinLibComponent, (String) obj);
                return;
            case 27:
                CeaContractedLoanDetailsFragment.onLoanDetailsResult((CeaContractedLoanDetailsFragment) koinLibComponent, (Pair) obj);
                return;
            // Reached by id 28 and by any id not matched above, so a new destination needs its own
            // case. Left to the default, it would be routed to onLastInvoiceResult with a Pair
            // cast.
            default:
                CeaContractedLoanSuccessFragment.onLastInvoiceResult((CeaContractedLoanSuccessFragment) koinLibComponent, (Pair) obj);
                return;
        }
    }
}
