/*
 * Runs a continuous camera barcode scanner, checks each scanned text and submits the extracted
 * code to the mission repository. onCreate reads the mission extras and sets up the scanner, and
 * onResume asks for camera permission before resuming it. A decoded text goes from barcodeResult
 * through finishReader and checkQrCodeResult to saveQrCodeResult, which builds the payload with
 * getQrCodeChildrens. A successful save opens CongratsActivity, and the shared isSaving flag drops
 * scans while a save is in flight. Back and the up button finish with RESULT_CANCELED, and a
 * refused camera permission finishes with RESULT_PERMISSION_DENIED.
 */
package com.cysario.appcea.ui.activity.gamification.qrcode

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.os.Bundle
import android.view.KeyEvent
import android.view.View

import com.google.android.gms.maps.model.LatLng
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.Size
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityQrcodeLayoutBinding
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.ui.activity.gamification.dialog.presentation.congrats.CongratsActivity
import com.cysario.appcea.ui.activity.gamification.mission.data.MissionRepository
import com.cysario.appcea.ui.activity.gamification.mission.data.model.QrCodeValue
import com.cysario.appcea.util.CustomLocation
import com.cysario.appcea.util.SessionManager

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class QrCodeDialog : CAActivity(), BarcodeCallback, View.OnClickListener {

    /**
     * The binding is inflated on first access, which happens in setContentView inside onCreate, so
     * every later use sees the same views.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityQrcodeLayoutBinding.inflate(layoutInflater) }
    private val repository = MissionRepository()
    /**
     * Holds the save subscription, and onDestroy clears it so its callbacks stop once the screen
     * is destroyed.
     */
    private val compositeDisposable = CompositeDisposable()

    var missionId: Int? = null
    var toolbarTitle: String? = null
    private var mQrResult: String? = null
    private var isTorchOn = false
    /**
     * Set just before a save subscribes and reset in doOnTerminate. Continuous decoding can report
     * the same code on many frames, and this flag makes barcodeResult ignore them meanwhile.
     */
    private var isSaving = false

    companion object {
        const val MISSION_ID = "mission_id"
        const val MISSION_TITLE = "mission_title"
        /**
         * Result code returned to the caller when the camera permission request is refused or
         * interrupted.
         */
        private const val RESULT_PERMISSION_DENIED = 10
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}

    /**
     * Called for each decode. Empty text is ignored, as is any result while a save is running or
     * the activity is finishing.
     */
    override fun barcodeResult(result: BarcodeResult?) {
        result?.text?.let { qrCodeResult ->
            if (qrCodeResult.isEmpty().not() && !isSaving && !isFinishing) {
                finishReader(result.text)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // With no extras both values stay null, so finishReader reports every scan as invalid
        // because missionId is null.
        if (intent.extras == null) {
            missionId = null
            toolbarTitle = null
        } else {
            // getInt falls back to 0 when extras exist without this key, so missionId is then 0
            // rather than null.
            missionId = intent.extras!!.getInt(MISSION_ID)
            toolbarTitle =
                intent.extras!!.getString(MISSION_TITLE, null)
        }
        if (toolbarTitle != null) binding.toolbarTitle.text = toolbarTitle
        initLayout()
    }

    private fun initLayout() {
        setSupportActionBar(binding.qrcodeToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.upButton.setOnClickListener(this)
        binding.btnFlashLight.setOnClickListener(this)
        var width: Int = resources.getDimensionPixelSize(R.dimen.qrcode_frame_width)
        val height: Int = resources.getDimensionPixelSize(R.dimen.qrcode_frame_height)
        val displayMetrics = resources.displayMetrics
        // Clamps the frame to the screen. For example, a 400 px frame on a 360 px wide screen with
        // 16 px margins becomes 360 - 32 = 328 px.
        if (width > displayMetrics.widthPixels) {
            val horizontalMargin =
                resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            width = displayMetrics.widthPixels - horizontalMargin * 2
        }
        binding.zxingBarcodeScanner.barcodeView
            .framingRectSize = Size(width, height)
        // Keeps decoding after each hit, so barcodeResult may fire repeatedly for the same code.
        binding.zxingBarcodeScanner.decodeContinuous(this@QrCodeDialog)
        val paintDrawable = PaintDrawable()
        paintDrawable.shape = RectShape()
        paintDrawable.shaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    intArrayOf(
                        0xd20000,
                        -0x2e0000,
                        -0x2e0000,
                        -0x2e0000,
                        0xd20000
                    ),
                    floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f),
                    Shader.TileMode.REPEAT
                )
            }
        }
    }

    /**
     * Without the permission it only sends request 342 and returns. onRequestPermissionsResult
     * calls this again once the permission is granted.
     */
    private fun startCamera() {
        if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                342
            )
            return
        }
        binding.zxingBarcodeScanner.resume()
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the scanner view while in the background pairs with resume() in startCamera.
        binding.zxingBarcodeScanner.pause()
    }

    override fun onDestroy() {
        compositeDisposable.clear()
        super.onDestroy()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 342 is handled. An empty grantResults array, as after an interrupted
        // request, counts as a denial.
        if (requestCode == 342) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startCamera()
            } else {
                setResult(RESULT_PERMISSION_DENIED, Intent())
                finish()
            }
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets the key event first, and default handling runs only if it does not
        // consume it.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() = finishReader(null)

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.btn_flash_light -> changeFlashLight()
            R.id.up_button -> finishReader(null)
        }
    }

    /**
     * Change flashlight state.
     */
    private fun changeFlashLight() {
        // isTorchOn mirrors the torch state. It flips after the switch, so true means the torch is
        // now on and the icon shows that state.
        if (isTorchOn){
            binding.zxingBarcodeScanner.setTorchOff()
            binding.btnFlashLight
                .setImageDrawable(resources.getDrawable(R.drawable.ic_flash_off_white))
        } else {
            binding.zxingBarcodeScanner.setTorchOn()
            binding.btnFlashLight
                .setImageDrawable(resources.getDrawable(R.drawable.ic_flash_on_white))
        }
        isTorchOn = !isTorchOn
    }

    /**
     * Return the qr code result.
     * @param result qr code result string
     */
    private fun finishReader(result: String?) {
        // A null or empty result means the user left without a scan, so the caller gets
        // RESULT_CANCELED.
        if (result.isNullOrEmpty()) {
            val returnIntent = Intent()
            setResult(Activity.RESULT_CANCELED, returnIntent)
            finish()
        } else {
            // The store description may be null, and getQrCodeChildrens then leaves the storage
            // entry out.
            val selfCheckoutStore = SessionManager.getInstance(this).selfCheckoutStoreActive
            val chkQrCodeResult: String = checkQrCodeResult(result)
            // The save runs only when the text passes validation and a mission id is known.
            // Otherwise the invalid-code message is shown and scanning goes on.
            if (chkQrCodeResult.isNotEmpty() && missionId != null) {

                saveQrCodeResult(
                    missionId!!,
                    selfCheckoutStore?.description,
                    CustomLocation.newInstance(this).getLastLocation(),
                    chkQrCodeResult
                )
            } else {
                showErrorMessage("QrCode invalido!")
            }
        }
    }

    /**
     * Verify that the qr code result is valid.
     * @param result qr code result string
     * @return the content after the "=" sign, or an empty string.
     */
    private fun checkQrCodeResult(result: String): String {
        var res = ""
        if (result.contains("www.shop.example") && result.contains("qrcode")) {
            val indexCod = result.indexOf("=", 0)
            if (indexCod != -1) {
                res = result.substring(indexCod + 1)
            }
        }
        return res
    }

    fun iOScheduler(): Scheduler = Schedulers.io()

    fun mainScheduler(): Scheduler = AndroidSchedulers.mainThread()

    fun saveQrCodeResult(idMission: Int, storage: String?, lastKnowLocation: LatLng?, qrcodeResult: String) {
        mQrResult = qrcodeResult
        isSaving = true
        // The request runs on the io scheduler and results arrive on the main thread.
        // doOnSubscribe shows the loading state, and doOnTerminate clears it and resets isSaving
        // on both success and error.
        compositeDisposable.add(
            repository.saveQRCodeMission(
                getQrCodeChildrens(
                    idMission,
                    storage,
                    lastKnowLocation,
                    qrcodeResult
                )
            ).observeOn(mainScheduler())
                .subscribeOn(iOScheduler())
                .doOnSubscribe { showLoadingColors() }
                .doOnTerminate {
                    isSaving = false
                    hideLoadingColors()
                }
                .subscribe({
                    // Success requires a non-null done field. Only then does CongratsActivity open
                    // with the returned badge and voucher, and this screen fades out and finishes.
                    if (it?.done != null) {
                        startActivity(
                            CongratsActivity.newInstance(
                                applicationContext,
                                it.badge,
                                it.voucher
                            )
                        )
                        overridePendingTransition(R.anim.fadein, R.anim.fadeout)
                        finish()
                    } else {
                        // Suffix "- 1" marks a response without done, and "- 2" below marks a
                        // failed call. Either way the scanner keeps running, so a rescan retries
                        // the save.
                        showErrorMessage(
                            window.decorView,
                            "Erro ao tentar salvar o QrCode - 1"
                        )
                    }
                }, {
                    showErrorMessage(
                        window.decorView,
                        "Erro ao tentar salvar o QrCode - 2"
                    )
                })
        )
    }

    private fun getQrCodeChildrens(
        missionId: Int,
        storage: String?,
        location: LatLng?,
        qrcode: String?
    ): QrCodeValue {
        // Each present value gets its own map tagged with id 54. Key "1" holds storage, key "2"
        // holds coordinates and key "3" holds the code, and null or empty inputs add no map.
        val result: ArrayList<HashMap<String, Any>> = ArrayList()
        val qtdId = 54
        if (storage.isNullOrEmpty().not()) {
            val children = HashMap<String, Any>()
            children["id"] = qtdId
            children["1"] = storage!!
            result.add(children)
        }
        if (location != null) {
            val children = HashMap<String, Any>()
            children["id"] = qtdId
            // For a location of -23.5, -46.6 this gives "-23.5,-46.6", from Double's default
            // string form.
            val coordinates: String =
                StringBuilder().append(location.latitude).append(",").append(location.longitude)
                    .toString()
            children["2"] = coordinates
            result.add(children)
        }
        if (qrcode.isNullOrEmpty().not()) {
            val mQrCode = HashMap<String, Any>()
            mQrCode["id"] = qtdId
            mQrCode["3"] = qrcode!!
            result.add(mQrCode)
        }
        // The entry list is wrapped with the mission id and the fixed tag "front" as the
        // repository request body.
        return QrCodeValue(missionId, "front", result)
    }

}
