/*
 * Picks the screen to open after login, based on the user's redirection status, an optional deep
 * link and an optional biometric callback. redirectUserBy chooses between two routings.
 * checkCreliqCompliance switches on the status and sends HOME on to checkHomeRedirect, which
 * honors deep links. checkRedirectionByArgs only tells HOME apart from every other status.
 * Wherever a non-null biometricCheck is consulted, it replaces the activity launch rather than
 * running before it.
 */
package br.com.pelnenia.blackjack.ceapay.login.extensions

import android.os.Bundle
import androidx.fragment.app.Fragment
import br.com.pelnenia.blackjack.ceapay.app.lib.CeaPayDeepLinkUtils
import br.com.pelnenia.blackjack.ceapay.common.card.domain.model.FeedbackLockerEnum
import br.com.pelnenia.blackjack.ceapay.common.unicoCheck.data.model.RedirectFlow
import br.com.pelnenia.blackjack.ceapay.core.extensions.clearStack
import br.com.pelnenia.blackjack.ceapay.core.extensions.clearTop
import br.com.pelnenia.blackjack.ceapay.core.extensions.exists
import br.com.pelnenia.blackjack.ceapay.core.extensions.notExists
import br.com.pelnenia.blackjack.ceapay.core.extensions.startActivityByName
import br.com.pelnenia.blackjack.ceapay.login.credentials.local.LoginAuxiliaryEntity
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.BlockWarningMessage
import br.com.pelnenia.blackjack.ceapay.security.data.login.entities.UserData.RedirectionStatus
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.intentByClassName

fun Fragment.redirectUserBy(
    entity: LoginAuxiliaryEntity,
    userCpf: String? = null,
    isWarningFlow: Boolean = false,
    blockWarningMessage: BlockWarningMessage? = null,
    deepLink: CeaPayDeepLinkUtils.CeaPayDeepLinks? = null,
    biometricCheck: (() -> Unit)? = null
) {
    // Routing goes through checkRedirectionByArgs only when deepLink.notExists() and
    // userCpf.exists() are both true. Any other combination takes the full status check, which is
    // the only path that uses isWarningFlow and blockWarningMessage.
    when (deepLink.notExists() && userCpf.exists()) {
        false -> checkCreliqCompliance(
            entity,
            deepLink,
            this,
            biometricCheck,
            isWarningFlow,
            blockWarningMessage
        )
        else -> checkRedirectionByArgs(entity, biometricCheck)
    }
}

private fun Fragment.checkCreliqCompliance(
    entity: LoginAuxiliaryEntity,
    deepLink: CeaPayDeepLinkUtils.CeaPayDeepLinks?,
    fragment: Fragment,
    biometricCheck: (() -> Unit)?,
    isWarningFlow: Boolean,
    blockWarningMessage: BlockWarningMessage?
) {
    // Statuses without their own branch fall to else and start no activity, so the caller stays on
    // its current screen.
    when (entity.userRedirection) {
        RedirectionStatus.HOME -> checkHomeRedirect(deepLink, fragment, biometricCheck, isWarningFlow, blockWarningMessage)
        // Destinations are given as class-name strings, so the compiler does not check them
        // against real classes. Keep these strings in step with any rename or move.
        RedirectionStatus.CRELIQ -> this.startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.login.presentation.activeDebts.ActiveDebtsActivity",
            shouldClearTop = true,
            shouldClearStack = true,
            args = { putString("debts_activity_key_user_name", entity.userName) }
        )
        // Opens the card password change screen and passes FeedbackLockerEnum.TOO_MANY_TRIES under
        // the shared_key_feedback_locker_type key.
        RedirectionStatus.PASSWORD_BLOCKED_TOO_MANY_TRIES -> this.startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.card.presentation.changePassword.activity.ChangeCardPasswordActivity",
            shouldClearTop = true,
            shouldClearStack = true,
            args = {
                putSerializable(
                    "shared_key_feedback_locker_type",
                    FeedbackLockerEnum.TOO_MANY_TRIES
                )
            }
        )
        RedirectionStatus.BLOCKED_REDIRECT_TO_SAC -> this.startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.common.sacRedirections.presentation.activity.RedirectionCheckActivity",
            shouldClearTop = true,
            shouldClearStack = true,
            args = {
                putSerializable("extra_key_navigation_flow_locks", RedirectFlow.BLOCKED_SAC)
            }
        )
        RedirectionStatus.EXPRESS -> this.startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.onboarding.presentation.express.OnboardingExpressActivity",
            shouldClearTop = true,
            shouldClearStack = true,
            args = {}
        )
        RedirectionStatus.CREATE_CARD_PASSWORD -> {
            // A supplied biometric callback takes over completely: it runs, and the function
            // returns without starting any activity.
            if (biometricCheck != null) {
                biometricCheck()
                return
            }
            // Example: isWarningFlow false with a non-null blockWarningMessage still picks
            // NewAppWarningActivity. With false and null, HomeActivity is picked, and it still
            // receives the null parcelable extra.
            this.startActivityByName(
                className = if (isWarningFlow || blockWarningMessage != null) {
                    "br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.NewAppWarningActivity"
                } else {
                    "br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity"
                },
                shouldClearTop = true,
                shouldClearStack = true,
                args = {
                    putParcelable("new_app_warning_extras", blockWarningMessage)
                }
            )
        }
        else -> {/**Do nothing */ }
    }
}

/**
 * Handles the routing taken when deepLink.notExists() and userCpf.exists() both hold. The deep
 * link and warning inputs are not used here.
 */
private fun Fragment.checkRedirectionByArgs(
    entity: LoginAuxiliaryEntity,
    biometricCheck: (() -> Unit)?
) {
    when (entity.userRedirection) {
        // invoke() returns Unit, which is non-null, so the elvis launches ImportCardInfoActivity
        // only when biometricCheck itself is null.
        RedirectionStatus.HOME -> biometricCheck?.invoke() ?: this.startActivityByName(
            className = "br.com.pelnenia.blackjack.ceapay.card.presentation.cardInfo.activity.ImportCardInfoActivity",
            shouldClearTop = true,
            shouldClearStack = true,
            args = {}
        )
        else -> this.startActivityByName(
            "br.com.pelnenia.blackjack.ceapay.login.presentation.error.LoginGenericErrorActivity",
            shouldClearTop = true,
            shouldClearStack = true,
            args = {}
        )
    }
}

/**
 * Resolves the HOME status on the compliance path. It takes the fragment as a parameter instead of
 * being an extension.
 */
private fun checkHomeRedirect(
    deepLink: CeaPayDeepLinkUtils.CeaPayDeepLinks?,
    fragment: Fragment,
    biometricCheck: (() -> Unit)?,
    isWarningFlow: Boolean,
    blockWarningMessage: BlockWarningMessage?
) {
    // Without a deep link or a context, fall back to the biometric check or the home/warning screen
    deepLink?.let { fragment.context }
        ?.also { context ->
            val destinationActivity = context.intentByClassName(
                when (deepLink) {
                    // Deep links other than EMAIL, LOANS and INSURANCES open HomeActivity, but the
                    // deep link is still attached as an extra.
                    CeaPayDeepLinkUtils.CeaPayDeepLinks.EMAIL -> "br.com.pelnenia.blackjack.ceapay.profile.profile.ChangePersonalContactDataEmailActivity"
                    CeaPayDeepLinkUtils.CeaPayDeepLinks.LOANS -> "br.com.pelnenia.blackjack.ceapay.services.presentation.loans.list.activity.LoansListActivity"
                    CeaPayDeepLinkUtils.CeaPayDeepLinks.INSURANCES -> "br.com.pelnenia.blackjack.ceapay.services.presentation.insurance.list.activity.InsurancesListActivity"
                    else -> "br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity"
                }
            )

            // The deep link enum is stored under DEEPLINK_EXTRA for every destination, including
            // the HomeActivity fallback.
            val bundle = Bundle()
            bundle.putSerializable("DEEPLINK_EXTRA", deepLink)
            destinationActivity.putExtras(bundle)
            // clearStack and clearTop are applied to the Intent directly because this branch
            // starts the activity itself instead of going through startActivityByName.
            destinationActivity.clearStack()
            destinationActivity.clearTop()
            context.startActivity(destinationActivity)
            // The hosting activity is finished after the launch. The safe call skips finish when
            // activity is null.
            fragment.activity?.finish()
        }
        ?: biometricCheck?.invoke() ?:
        fragment.startActivityByName(
            className = if(isWarningFlow || blockWarningMessage != null) "br.com.pelnenia.blackjack.ceapay.login.presentation.newAppWarning.NewAppWarningActivity" else "br.com.pelnenia.blackjack.ceapay.home.presentation.HomeActivity",
            shouldClearTop = true,
            shouldClearStack = true,
            args = {
                putParcelable("new_app_warning_extras", blockWarningMessage)
            }
        )
}
