/*
 * Runs the profile screen: a greeting, the profile photo, and a two-column grid of options.
 * onCreate sets up the grid and the edit link, then subscribes to the presenter's userFlow. Each
 * successful user updates the header, installs the photo listener and calls presenter.start(); the
 * overridden View methods are how the presenter reaches back into the screen. A new photo comes
 * back in onActivityResult, is stored in imageUpload and sent with presenter.uploadImage. If a
 * session-expired login returns OK with the upload flow, that stored bitmap is sent again.
 */
package com.cysario.appcea.feature.profile

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityMyProfileBinding
import com.cysario.appcea.domian.model.UserViewModel
import com.cysario.appcea.eitri.migration.MigrationAssistant
import com.cysario.appcea.refactoring.platform.extension.showCompleteRegistrationDialog
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.Orders.OrdersRouter
import com.cysario.appcea.ui.activity.account.Settings
import com.cysario.appcea.ui.activity.profile.EditProfileActivity
import com.cysario.appcea.ui.activity.profile.ListAddress
import com.cysario.appcea.util.IntentUtils
import com.cysario.appcea.util.Log
import com.cysario.appcea.util.SessionManager
import com.cysario.appcea.util.TrackingError
import com.cysario.appcea.util.volley.onSessionExpired.AskLoginOnSessionExpired
import com.cysario.appcea.util.volley.onSessionExpired.OnSessionExpired
import ela.cea.app.common.exceptions.getAppError
import ela.cea.sdk.components.image.ElaPhotoProfile
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class MyProfileActivity : CAActivity(), MyProfileContract.View {

    /**
     * NONE skips locking, which assumes the binding is only touched on the main thread; it is
     * first built by setContentView in onCreate.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityMyProfileBinding.inflate(layoutInflater) }

    /**
     * Built at field initialisation, before onCreate runs, with this activity passed for both
     * constructor arguments.
     */
    val presenter: MyProfileContract.Presenter = MyProfilePresenter(this, this)

    private val adapter = MyProfileOptionsAdapter()

    /**
     * Last bitmap chosen for upload, kept so it can be re-sent after a session-expired login;
     * cleared when decoding a picked Uri fails.
     */
    var imageUpload: Bitmap? =null

    /**
     * Starts from the session's cached user and is later replaced by showUser and by the edit
     * screen's result.
     */
    var user: UserViewModel? = SessionManager.getInstance(this).user

    private val ordersRouter: OrdersRouter by inject()

    private val migrationAssistant: MigrationAssistant by inject()

    /**
     * Passed to every uploadImage call, and also invoked directly when the login returns OK; all
     * it does is hide the loader.
     */
    private val askDismissListener by lazy {
        object : AskLoginOnSessionExpired.DismissListener {
            override fun onDismiss() {
                hideLoading()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setRecycler()

        binding.tvEditProfile.setOnClickListener {
            val intent = Intent(this, EditProfileActivity::class.java)
            intent.putExtra("userViewModel", user)
            // Request code 1 is matched in onActivityResult, where the edited user is read back.
            startActivityForResult(intent, 1)
        }

        // Called after setRecycler, so the grid already has its adapter when the first user
        // arrives and presenter.start() runs.
        registerUserObserver()
    }

    private fun onGetUserError(result: Result<UserViewModel>) {
        // A failure shows a message only when getAppError yields something; otherwise the loader
        // is hidden with no message.
        result.onFailure { throwable ->
            throwable.getAppError()?.let { it ->
                showErrorMessage(it.description)
            }
        }
    }

    private fun registerUserObserver() {
        showLoading()
        // Success renders the user, anything else goes to onGetUserError; both paths hide the
        // loader. Collection is bound to lifecycleScope and stops when the activity is destroyed.
        presenter.userFlow.onEach { result ->
            result.getOrNull()?.let {
                showUser(it)
                hideLoading()
            } ?: onGetUserError(result).also { hideLoading() }

        }.launchIn(lifecycleScope)
    }

    private fun setRecycler() {
        binding.rvMyProfileOptions.apply {
            layoutManager = GridLayoutManager(this@MyProfileActivity, 2)

            adapter = this@MyProfileActivity.adapter
            // The same spacing dimension is used for both arguments of the decoration.
            addItemDecoration(SpacingItemDecoration(resources.getDimension(ela.cea.sdk.components.R.dimen.ela_scale_s5).toInt(),
                resources.getDimension(ela.cea.sdk.components.R.dimen.ela_scale_s5).toInt()))
        }
    }

    private fun showUser(user: UserViewModel) {
        this.user = user
        // Only the first word is greeted: "Ana Maria" gives "Ana". A null firstName makes both
        // lookups null, so the greeting gets "".
        val lstName = user.firstName?.split(" ")
        binding.apply {
            tvName.text = getString(R.string.hello_user, lstName?.getOrNull(0) ?: user.firstName?:"")
            elaPp.setUrlImage(user.picture?:"")
            // The listener is replaced on every user emission.
            elaPp.listener = object : ElaPhotoProfile.Listener{
                override fun onChooseFromLibrarySelected() {
                    val intent = Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.INTERNAL_CONTENT_URI
                    )
                    intent.type = "image/*"
                    // These extras ask the picker for a cropped 500x500 square returned inline
                    // under "data". Only apps that support them do this; others return a Uri,
                    // handled in the else branch of onActivityResult.
                    intent.putExtra("crop", "true")
                    intent.putExtra("scale", true)
                    intent.putExtra("outputX", 500)
                    intent.putExtra("outputY", 500)
                    intent.putExtra("aspectX", 1)
                    intent.putExtra("aspectY", 1)
                    intent.putExtra("return-data", true)
                    startActivityForResult(intent, 236)
                }

                override fun onTakePhotoSelected() {
                    requestCamera()
                }
            }
        }

        // Runs on every user emission, not only the first.
        lifecycleScope.launch {
            presenter.start()
        }
    }

    override fun showOptions(options: List<MyProfileOptions>) {
        // Copies the list so the adapter owns its own mutable copy, then redraws the whole grid.
        adapter.list = options.toMutableList()
        adapter.notifyDataSetChanged()
    }

    override fun showErrorMessage(msg: String?) {
        super.showErrorMessage(binding.coordinatorLayout, msg)
    }

    override fun showAddressListScreen() {
        val intent = Intent(this, ListAddress::class.java)
        startActivity(intent)
    }

    override fun showLoyaltyScreen() {
       IntentUtils.startLoyalty(this)
    }

    override fun showMyOrdersScreen() {
        migrationAssistant.startOrders(this)
    }

    override fun showWishlistScreen() {
        migrationAssistant.startWishList(this)
    }

    override fun showSettingsScreen() {
        val intent = Intent(this, Settings::class.java)
        startActivity(intent)
    }

    override fun navigateToCeaPay() {
        IntentUtils.startCeaPayIntent(this)
    }

    override fun showCeaVcLandingPage() {
        IntentUtils.navigateToCeaVcLandingPage(this)
    }

    override fun showCompleteRegistration() {
        showCompleteRegistrationDialog()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {

        // Back from the login asked for after the session expired
        if(requestCode == OnSessionExpired.SESSION_EXPIRED_REQUEST_CODE){
            if(resultCode == Activity.RESULT_OK){

                askDismissListener.onDismiss()

                // No extras at all gives null, which falls to the empty else branch. A missing or
                // unknown flow name gives DEFAULT; an unknown name is also logged.
                val flow = intent?.extras?.let { extras ->
                    extras.getString("EXTRA_SESSION_EXPIRED_FLOW")?.let { flowName ->
                        try {
                            OnSessionExpired.Flow.valueOf(flowName)
                        } catch (e: IllegalArgumentException) {
                            Log.d("BundleExtension", null, e)
                            null
                        }
                    } ?: OnSessionExpired.Flow.DEFAULT
                }

                when(flow){
                    // Only the photo-upload flow is retried, with the stored bitmap; nothing
                    // happens if none was kept.
                    OnSessionExpired.Flow.MY_PROFILE_UPLOAD_IMAGE -> {
                        imageUpload?.let {
                            presenter.uploadImage(it, askDismissListener)
                        }
                    }

                    else -> {
                    }
                }

            }else{
                // Login not completed, so the screen is closed.
                finish()
            }
        }else if (resultCode == Activity.RESULT_OK) {
            val extras = intent?.extras

            when (requestCode) {
                1 -> {
                    // Anything missing or not a UserViewModel sets user to null. The header is not
                    // redrawn here.
                    user =  extras?.getSerializable("userViewModel") as? UserViewModel
                }
                // picture picked from the library or taken with the camera
                236,
                235 -> {
                    // Extras mean an inline bitmap under "data"; without extras the picked image's
                    // Uri is decoded instead.
                    if (extras != null) {
                        val imageBitmap = extras.getParcelable<Bitmap>("data")
                        imageUpload = imageBitmap
                        imageBitmap?.let {
                            presenter.uploadImage(it,askDismissListener)
                        }
                    } else {
                        val selectedImage: Uri? = intent?.data

                        try {
                            // A null or unreadable Uri throws and is caught below: the stored
                            // bitmap is cleared, the error is reported, and a generic message is
                            // shown.
                            val bitmapImage = MediaStore.Images.Media.getBitmap(contentResolver, selectedImage)
                            imageUpload = bitmapImage
                            presenter.uploadImage(bitmapImage, askDismissListener)
                        } catch (e: Exception) {
                            imageUpload = null
                            TrackingError.send(e)
                            this@MyProfileActivity.showErrorMessage(getString(R.string.error_unknown))
                        }
                    }
                }
            }
        }
       // Reached for every request code, including the session-expired one.
       super.onActivityResult(requestCode, resultCode, intent)
    }

    // Photo taken with the camera comes back inline under "data", handled with 235 above
    private fun requestCamera() {
        startActivityForResult(Intent(MediaStore.ACTION_IMAGE_CAPTURE), 235)
    }

    override fun uploadImageSuccess(user: UserViewModel) {
        // Only the picture field is copied into the cached user. The view is updated even when
        // that cached user is null.
        this.user?.picture = user.picture
        binding.elaPp.setUrlImage(user.picture?:"")
    }
}
