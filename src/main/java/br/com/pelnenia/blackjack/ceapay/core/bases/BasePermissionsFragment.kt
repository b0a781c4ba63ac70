/*
 * Registers a launcher for multiple permission requests, builds the PermissionHelper lazily around
 * it, and routes the result map of permission names and grant flags back to the helper.
 */
package br.com.pelnenia.blackjack.ceapay.core.bases

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import br.com.pelnenia.blackjack.ceapay.security.permission.PermissionHelper

/**
 * Specialized class for handling permissions.
 */
@Suppress("TooManyFunctions")
public abstract class BasePermissionsFragment<V : BaseViewModel> : BaseFragment<V>() {

    /**
     * registerForActivityResult must run before the fragment is created, so it stays in a property
     * initializer.
     */
    private val permReqLauncher: ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { permissions ->
        onPermissionsResult(permissions = permissions)
    }

    /**
     * Permissions helper to check/request permissions
     */
    public val permissionHelper: PermissionHelper by lazy {
        PermissionHelper(this, permReqLauncher)
    }

    /**
     * Called after requesting permissions.
     */
    public open fun onPermissionsResult(permissions: Map<String, Boolean>) {
        permissionHelper.validatePermissions(permissions)
    }
}
