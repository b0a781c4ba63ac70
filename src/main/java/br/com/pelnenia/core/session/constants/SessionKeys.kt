/*
 * Defines the string keys for session storage and groups some of them into three lists. The const
 * values are inlined wherever they are referenced, while the lists are ordinary vals built when
 * the object is first accessed.
 */
package br.com.pelnenia.core.session.constants

object SessionKeys {

    const val ACCESS_TOKEN_KEY = "access_token"
    const val USER_PICTURE_URL = "user_picture_url"
    const val USER_PREFERENCES_KEY = "user_preferences"
    const val HAS_FINGERPRINT_ENABLED_KEY = "has_fingerprint_enabled"
    const val CUSTOM_USER_PROPERTIES_KEY = "custom_user_properties"

    @Deprecated(message = "Only used to backward compatibility. Avoid using this in new code.")
    const val USER_PROFILE_KEY = "user_profile"

    @Deprecated(message = "Only used to backward compatibility. Avoid using this in new code.")
    const val FINGERPRINT_DATA = "fingerprint_data"

    @Deprecated(message = "Only used to backward compatibility. Avoid using this in new code.")
    const val USER_CREDENTIALS_KEY = "user_credentials"

    const val FINGERPRINT_EMAIL = "fingerprint_email"

    const val FINGERPRINT_PASSWORD = "fingerprint_password"


    const val USER_FIRST_NAME = "user_first_name"
    const val USER_LAST_NAME = "user_last_name"
    const val USER_EMAIL = "user_email"
    const val USER_DOCUMENT = "user_document"
    const val USER_PHONE = "user_phone"
    const val USER_GENDER = "user_gender"
    const val USER_BIRTH_DATE = "user_birth_date"
    const val USER_PASSWORD = "user_password"


    /**
     * Pairs the access token with the deprecated profile and credentials keys; FINGERPRINT_DATA
     * and the fingerprint email and password keys appear in no list.
     */
    val secureStorageKeys = listOf(
        ACCESS_TOKEN_KEY,
        USER_PROFILE_KEY,
        USER_CREDENTIALS_KEY
    )

    val openStorageKeys = listOf(
        USER_PREFERENCES_KEY,
        CUSTOM_USER_PROPERTIES_KEY
    )

    /**
     * USER_EMAIL is absent from this list, while USER_PICTURE_URL, declared with the upper group,
     * is included.
     */
    val userKeys = listOf(
        USER_FIRST_NAME,
        USER_LAST_NAME,
        USER_PICTURE_URL,
        USER_DOCUMENT,
        USER_PHONE,
        USER_GENDER,
        USER_BIRTH_DATE,
        USER_PASSWORD
    )

}
