/*
 * Implements the session contract on top of LocalStorage. User fields are not cached: each read
 * and write goes straight to storage, through getSensitive/putSensitive for sensitive values and
 * get/put for the rest. Only the authentication status is kept in memory; it is seeded from the
 * stored token at construction, set by init and reset by finish. Login-attempt tracking is
 * delegated to a LoginAttemptManagerImpl built over the same storage and remote config provider.
 * Every setter ignores null, so assigning null never clears a stored value.
 */
package br.com.pelnenia.core.session

import br.com.pelnenia.core.remoteConfig.FirebaseRemoteConfigProvider
import br.com.pelnenia.core.session.constants.SessionKeys
import br.com.pelnenia.core.session.data.model.local.CustomUserPropertiesLocalEntity
import br.com.pelnenia.core.session.data.model.local.UserPreferencesLocalEntity
import br.com.pelnenia.core.session.data.model.local.token.SimpleAccessTokenLocalEntity
import br.com.pelnenia.core.session.domain.mapper.toDto
import br.com.pelnenia.core.session.domain.mapper.toLocalEntity
import br.com.pelnenia.core.session.domain.mapper.toModel
import br.com.pelnenia.core.session.domain.mapper.saveIn
import br.com.pelnenia.core.session.domain.model.CustomUserProperties
import br.com.pelnenia.core.session.domain.model.FingerprintData
import br.com.pelnenia.core.session.domain.model.SessionTokens
import br.com.pelnenia.core.session.domain.model.UserCredentials
import br.com.pelnenia.core.session.domain.model.UserPreferences
import br.com.pelnenia.core.session.domain.model.UserProfile
import br.com.pelnenia.core.session.domain.model.enums.AuthenticationStatusEnum
import br.com.pelnenia.core.session.domain.model.enums.GenderEnum
import br.com.pelnenia.core.session.login.LoginAttemptManager
import br.com.pelnenia.core.session.login.LoginAttemptManagerImpl
import br.com.pelnenia.core.storage.LocalStorage

class SessionManagerImpl(
    private val storage: LocalStorage,
    private val remoteConfigProvider: FirebaseRemoteConfigProvider,
) : SessionManager, LoginAttemptManager by LoginAttemptManagerImpl(storage, remoteConfigProvider) {
    /**
     * Computed once at construction. A stored token whose isValid() is true gives AUTHENTICATED.
     * No stored entry, no access token or an invalid token gives NOT_AUTHENTICATED. After that
     * only init and finish change it; it is not re-checked against the token.
     */
    private var _authenticationStatus: AuthenticationStatusEnum = sessionTokens?.accessToken?.isValid()
        ?.let { if (it) AuthenticationStatusEnum.AUTHENTICATED else AuthenticationStatusEnum.NOT_AUTHENTICATED }
        ?: AuthenticationStatusEnum.NOT_AUTHENTICATED

    override val authenticationStatus: AuthenticationStatusEnum
        get() = _authenticationStatus

    /**
     * Deletes every key in the three SessionKeys lists, the first list through the sensitive
     * delete and the other two through the plain one, then marks the session as not authenticated.
     */
    override fun finish() {
        SessionKeys.secureStorageKeys.forEach { key -> storage.deleteSensitive(key) }
        SessionKeys.openStorageKeys.forEach { key -> storage.delete(key) }
        SessionKeys.userKeys.forEach { key -> storage.delete(key) }
        _authenticationStatus = AuthenticationStatusEnum.NOT_AUTHENTICATED
    }

    override fun init(
        accessToken: String?,
        userProfile: UserProfile?,
        userCredentials: UserCredentials?,
        userPreferences: UserPreferences?,
        customUserProperties: CustomUserProperties?,
    ) {
        // Wraps the raw token in a local entity and maps it through its DTO, then stores it under
        // the sensitive access_token key. This is the same key and entity type that sessionTokens
        // reads back.
        storage.putSensitive(
            key = "access_token",
            data = SimpleAccessTokenLocalEntity(accessToken).toDto().toLocalEntity()
        )
        // These assignments go through the property setters below, so a null argument leaves the
        // earlier stored value in place.
        this.userProfile = userProfile
        this.userCredentials = userCredentials
        this.userPreferences = userPreferences
        this.customUserProperties = customUserProperties
        // The status is set without validating the token, unlike the construction-time check.
        _authenticationStatus = AuthenticationStatusEnum.AUTHENTICATED
    }

    override fun isUserAuthenticated(): Boolean {
        return authenticationStatus == AuthenticationStatusEnum.AUTHENTICATED
    }

    /**
     * Reads null when nothing is stored under custom_user_properties.
     */
    override var customUserProperties: CustomUserProperties?
        get() = storage.get("custom_user_properties", CustomUserPropertiesLocalEntity::class.java)
            ?.toDto()?.toModel()
        set(value) {
            value?.let {
                storage.put("custom_user_properties", it.toDto().toLocalEntity())
            }
        }

    /**
     * Uses the same sensitive user_email key that the userProfile getter reads, so both views
     * agree. Null or blank input is dropped and does not overwrite the stored value.
     */
    override var email: String?
        get() = storage.getSensitive("user_email", String::class.java)
        set(value) {
            value?.let {
                if (it.isNotBlank()) {
                    storage.putSensitive("user_email", it)
                }
            }
        }

    /**
     * Returns data only when the enabled flag is true and email, first name, last name and
     * password are all stored; a missing flag counts as false. Gender may be absent and is passed
     * to GenderEnum.fromValue as null. Email and password come from the fingerprint_* keys, but
     * names and gender come from the user_* keys, so they reflect whatever profile was saved last.
     */
    override var fingerprintData: FingerprintData?
        get() {
            val email = storage.getSensitive("fingerprint_email", String::class.java)
            val firstName = storage.getSensitive("user_first_name", String::class.java)
            val lastName = storage.getSensitive("user_last_name", String::class.java)
            val gender = storage.getSensitive("user_gender", String::class.java)
            val password = storage.getSensitive("fingerprint_password", String::class.java)
            val isFingerprintEnabled = storage.get(
                "has_fingerprint_enabled",
                Boolean::class.java
            ) ?: false

            if (isFingerprintEnabled && email != null && firstName != null && lastName != null && password != null) {
                return FingerprintData(
                    email = email,
                    password = password,
                    firstName = firstName,
                    lastName = lastName,
                    gender = GenderEnum.fromValue(gender),
                )
            }
            return null
        }
        set(data) {
            // The entity's saveIn decides which keys are written; null data writes nothing.
            data?.toDto()?.toLocalEntity()?.let {
                it.saveIn(storage = storage)
            }
        }

    override var fingerprintEmail: String?
        get() = storage.getSensitive("fingerprint_email", String::class.java)
        set(value) {
            value?.let {
                if (it.isNotBlank()) {
                    storage.putSensitive("fingerprint_email", it)
                }
            }
        }

    override var fingerprintPassword: String?
        get() = storage.getSensitive("fingerprint_password", String::class.java)
        set(value) {
            value?.let {
                if (it.isNotBlank()) {
                    storage.putSensitive("fingerprint_password", it)
                }
            }
        }

    /**
     * Reads null, not false, when the flag was never stored, whereas fingerprintData treats a
     * missing flag as false.
     */
    override var hasFingerprintEnabled: Boolean?
        get() = storage.get("has_fingerprint_enabled", Boolean::class.java)
        set(value) {
            value?.let { storage.put("has_fingerprint_enabled", it) }
        }

    override var password: String?
        get() = storage.getSensitive("user_password", String::class.java)
        set(value) {
            value?.let {
                if (it.isNotBlank()) {
                    storage.putSensitive("user_password", it)
                }
            }
        }

    /**
     * Null when no token entity is stored. Otherwise the mapped token is wrapped as the session's
     * access token. The constructor's status check reads this getter.
     */
    override val sessionTokens: SessionTokens?
        get() = storage.getSensitive(
            key = "access_token",
            type = SimpleAccessTokenLocalEntity::class.java
        )?.toDto()?.toModel()?.let {
            SessionTokens(accessToken = it)
        }

    /**
     * Never null on read: it is built from the email and password properties, each of which may be
     * null. Writing goes through the entity's saveIn, so the blank check of the email and password
     * setters does not apply here.
     */
    override var userCredentials: UserCredentials?
        get() = UserCredentials(
            email = email,
            password = password
        )
        set(value) {
            value?.toDto()?.toLocalEntity()?.saveIn(storage = storage)
        }

    override var userPreferences: UserPreferences?
        get() = storage.get("user_preferences", UserPreferencesLocalEntity::class.java)
            ?.toDto()?.toModel()
        set(value) {
            value?.let {
                storage.put(
                    key = "user_preferences",
                    data = it.toDto().toLocalEntity()
                )
            }
        }

    /**
     * Always returns a profile, even when nothing is stored; each field is null where its
     * sensitive key is missing.
     */
    override var userProfile: UserProfile?
        get() {
            val gender = storage.getSensitive("user_gender", String::class.java)
            return UserProfile(
                email = storage.getSensitive("user_email", String::class.java),
                firstName = storage.getSensitive("user_first_name", String::class.java),
                lastName = storage.getSensitive("user_last_name", String::class.java),
                pictureURL = storage.getSensitive("user_picture_url", String::class.java),
                document = storage.getSensitive("user_document", String::class.java),
                phone = storage.getSensitive("user_phone", String::class.java),
                gender = GenderEnum.fromValue(gender),
                birthDate = storage.getSensitive("user_birth_date", String::class.java),
            )
        }
        set(value) {
            value?.toDto()?.toLocalEntity()?.saveIn(storage = storage)
        }

    /**
     * Writes an explicit false, so hasFingerprintEnabled then reads false rather than null. It
     * also removes the two fingerprint credential keys. The user name and gender keys, which
     * fingerprintData also reads, stay stored.
     */
    override fun removeFingerprint() {
        storage.put("has_fingerprint_enabled", false)
        storage.delete("fingerprint_email")
        storage.delete("fingerprint_password")
    }
}
