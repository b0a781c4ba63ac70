package com.cysario.appcea.restruct

import android.provider.Settings
import com.cysario.appcea.TestCeAApplication

/** The app as on a device, which has an ANDROID_ID (Robolectric's is null) before the start reads it. */
class DeviceApp : TestCeAApplication() {
    override fun onCreate() {
        Settings.Secure.putString(contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        super.onCreate()
    }
}
