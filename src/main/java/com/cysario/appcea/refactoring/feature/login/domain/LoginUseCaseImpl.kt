/*
 * Logs a user in on the IO dispatcher by getting an access token, loading the profile and updating
 * the contact key, then running four follow-up tasks at once before wrapping the profile in
 * Success. Any exception escaping that sequence becomes an Error result. Only unexpected exception
 * types are reported to Crashlytics. Failed credential checks are counted per email through
 * SessionManager and become LoginException once the count reaches minRetries. The payment-status
 * and push-token tasks catch their own errors, while a wishlist failure propagates and fails the
 * whole login.
 */
package com.cysario.appcea.refactoring.feature.login.domain

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import br.com.pelnenia.appb2c.data.repository.model.DataResult
import br.com.pelnenia.appb2c.data.repository.model.Error
import br.com.pelnenia.appb2c.data.repository.model.Success
import br.com.pelnenia.core.session.SessionManager
import br.com.pelnenia.core.session.domain.model.LoginAttempt
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.iid.FirebaseInstanceId
import com.cysario.appcea.data.authV2.security.accessToken.domain.GetAccessTokenUseCase
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.refactoring.feature.ceapay.data.CeaPayUserStatusRepository
import com.cysario.appcea.refactoring.feature.ceapay.data.worker.CeaPayStatusWorker
import com.cysario.appcea.refactoring.feature.profile.UserProfileUseCase
import com.cysario.appcea.refactoring.feature.salesforce.domain.ContactKeyUseCase
import com.cysario.appcea.ui.activity.pdp.usecase.WishlistUseCase
import com.cysario.appcea.util.firebasetoken.domain.usecase.FirebaseTokenUseCase
import com.cysario.appcea.util.tracking.TrackingUtils
import ela.cea.app.common.exceptions.api.InternetNotAvailableException
import ela.cea.app.common.exceptions.api.UnauthorizedException
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import retrofit2.HttpException

internal class LoginUseCaseImpl(
    private val getAccessTokenUseCase: GetAccessTokenUseCase,
    private val userProfileUseCase: UserProfileUseCase,
    private val wishlistUseCase: WishlistUseCase,
    private val firebaseTokenUseCase: FirebaseTokenUseCase,
    private val tracking: TrackingUtils,
    private val firebaseCrashlytics: FirebaseCrashlytics,
    private val sessionManager: SessionManager,
    private val contactKeyUseCase: ContactKeyUseCase,
    private val ceaPayUserStatusRepository: CeaPayUserStatusRepository,
    private val workManager: WorkManager
) : LoginUseCase {

    /**
     * Steps run in order, so the profile is requested only after getUserAccessToken has returned
     * without throwing.
     */
    override suspend fun invoke(
        email: String,
        password: String,
        context: Context
    ): DataResult<UserViewModel> = withContext(Dispatchers.IO) {
        try {
            login(email, password)

            val userViewModel = userProfileUseCase(
                password,
                context
            )

            contactKeyUseCase.updateContactKey(isLogin = true)

            // The scope returns only when all four tasks finish; the first one that throws cancels
            // the others and lands in the catch below.
            coroutineScope {
                awaitAll(
                    async { updateWishlistCache() },
                    async { getCeaPayUserStatus() },
                    async { savePendingWishlist() },
                    async { saveFirebaseToken(email) }
                )
            }

            // A null profile throws NullPointerException here, which the catch turns into Error
            // and also records in Crashlytics.
            Success(userViewModel!!)
        } catch (exception: Exception) {
            logException(exception)
            Error(exception)
        }
    }

    private suspend fun login(email: String, password: String) {
        tracking.login()

        try {
            getAccessTokenUseCase.getUserAccessToken(email, password)

            // A successful token request clears the stored failure count for this email.
            sessionManager.removeLoginAttempt(email)
        } catch (e: UnauthorizedException) {
            // If the limit is reached, the LoginException thrown inside replaces the
            // UnauthorizedException, so the rethrow below is skipped.
            registerLoginFailAttempt(email)
            throw e
        }
    }

    // Counts the failed attempt and, once the configured limit is reached, fails with LoginException
    private fun registerLoginFailAttempt(email: String) {
        val attempt = sessionManager.addLoginAttempt(email)
        if (hasReachPasswordResetAttempt(attempt)) {
            throw LoginException(attempt!!, sessionManager.getLoginSettings()!!)
        }
    }

    private fun hasReachPasswordResetAttempt(loginAttempt: LoginAttempt?): Boolean {
        // With minRetries 3, the second failure gives attempts 2 and UnauthorizedException is
        // rethrown; the third gives 3 >= 3 and LoginException is thrown. A null attempt never
        // counts as reaching the limit.
        return loginAttempt != null && loginAttempt.attempts >= sessionManager.getLoginSettings()!!.minRetries
    }

    private suspend fun updateWishlistCache() {
        wishlistUseCase.getWishlist(useCache = true)
    }

    private suspend fun getCeaPayUserStatus() {
        try {
            ceaPayUserStatusRepository.getUserStatusFromService(flagWithTimeout = true)
        } catch (e: java.lang.Exception) {
            // Anything but a 404 is logged and retried in the background
            if(e !is HttpException || e.code() != 404) {
                logException(e)
                // LINEAR backoff grows the retry delay by the base amount on each run attempt if
                // the worker asks to retry; WorkManager raises bases below its minimum backoff to
                // that minimum.
                OneTimeWorkRequest.Builder(CeaPayStatusWorker::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, 2, TimeUnit.SECONDS)
                    .build().apply {
                        workManager.enqueue(this)
                    }
            }
        }
    }

    private suspend fun savePendingWishlist() {
        wishlistUseCase.savePendingWishlist()
    }

    private suspend fun saveFirebaseToken(email: String) {
        try {
            // A null token is sent as empty text. collect() is needed because the returned flow
            // does nothing until collected.
            FirebaseInstanceId.getInstance().token.orEmpty().also { token ->
                firebaseTokenUseCase.sendFirebaseToken(
                    email = email,
                    token = token
                ).collect()
            }
        } catch (e: Exception){
            // Token failures are swallowed so they cannot fail the login.
            logException(e)
        }
    }

    private fun logException(exception: Throwable?) {
        // Network, connectivity and credential outcomes are expected during login, so only other
        // exception types reach Crashlytics.
        if (exception != null
            && exception !is IOException
            && exception !is InternetNotAvailableException
            && exception !is LoginException
            && exception !is UnauthorizedException
        ) {
            firebaseCrashlytics.recordException(exception)
        }
    }
}
