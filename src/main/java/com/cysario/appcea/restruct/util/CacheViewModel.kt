/*
 * Stores the app version code and name and the device's ANDROID_ID in the shared Cache as soon as
 * it is constructed. It then offers setters that write the token, session key and user token under
 * fixed keys.
 */
package com.cysario.appcea.restruct.util

import android.content.Context
import android.provider.Settings
import com.cysario.appcea.BuildConfig
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.domain.storage.Cache

class CacheViewModel(
    context : Context,
    private val cache : Cache
) : BaseViewModel(){

    init {
        cache.set("key_app_version_code", "443010")
        cache.set("key_app_version_name", BuildConfig.VERSION_NAME)
        // toString() turns a null ANDROID_ID into the text "null".
        cache.set("key_device_id",Settings.Secure.getString(context.contentResolver,Settings.Secure.ANDROID_ID).toString())
    }

    fun saveToken(userToken : String){
        cache.set("key_token", userToken)
    }

    fun saveSessionKey(sessionKey : String){
        cache.set("key_session_key", sessionKey)
    }

    fun saveUseToken(userToken : String){
        cache.set("key_user_token",userToken)
    }
}
