/*
 * Scans a QR code with a ZXing scanner view and returns the decoded text to the calling activity.
 * The camera resumes only once camera permission is granted; otherwise permission is requested,
 * and a denial finishes the activity with a custom result code. Continuous decoding feeds
 * barcodeResult, which finishes with RESULT_OK and the text stored under RESULT. The up button and
 * back both finish with RESULT_CANCELED. isTorchOn tracks the flash toggle.
 */
package com.cysario.appcea.ui.activity.qrcode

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
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.Size
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityQrcodeLayoutBinding
import com.cysario.appcea.ui.activity.CAActivity
import kotlin.LazyThreadSafetyMode

/**
 * Activity class that handles the scaning of QRCode
 */
class QrCodeScannerActivity : CAActivity(), BarcodeCallback, View.OnClickListener {

    /**
     * Mirrors the torch state locally and is flipped after each toggle.
     */
    private var isTorchOn: Boolean = false
    /**
     * NONE skips locking, and the layout is inflated on first access.
     */
    private val binding: ActivityQrcodeLayoutBinding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQrcodeLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initLayout()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every return to the foreground, so permission is checked again each time.
        startCamera()
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera while the activity is in the background.
        binding.zxingBarcodeScanner.pause()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            REQUEST_CAMERA -> {
                // An empty grantResults array, which Android delivers when the request is
                // interrupted, counts as a denial.
                if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    // Result code 10 lets the caller tell a denial apart from RESULT_CANCELED (0)
                    // and RESULT_OK (-1).
                    setResult(RESULT_PERMISSION_DENIED, Intent())
                    finish()
                } else {
                    startCamera()
                }
            }
        }
    }

    override fun barcodeResult(result: BarcodeResult?) {
        // A null result or empty text is ignored, and continuous decoding keeps scanning.
        result?.let { it ->
            val resultText = it.text
            if (!resultText.isNullOrEmpty()) {
                finishReader(it.text)
            }
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {}

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets the key first, and default handling applies only if it does not
        // consume it.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(
            keyCode,
            event
        )
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_flash_light -> changeFlashLight()
            R.id.up_button -> finishReader(null)
        }
    }

    /**
     * Back returns RESULT_CANCELED through finishReader instead of using the default behaviour.
     */
    override fun onBackPressed() {
        finishReader(null)
    }

    private fun changeFlashLight() {
        if (isTorchOn) {
            binding.zxingBarcodeScanner.setTorchOff()
            // The icon shows the new state: turning the torch off shows the flash-off icon.
            binding.btnFlashLight.setImageDrawable(this.resources.getDrawable(R.drawable.ic_flash_off_white))
        } else {
            binding.zxingBarcodeScanner.setTorchOn()
            binding.btnFlashLight.setImageDrawable(this.resources.getDrawable(R.drawable.ic_flash_on_white))
        }

        isTorchOn = !isTorchOn
    }

    private fun finishReader(result: String?) {
        // Null or empty text gives RESULT_CANCELED; otherwise the text goes under RESULT with
        // RESULT_OK. The activity finishes in both cases.
        if (result == null || result.isEmpty()) {
            setResult(Activity.RESULT_CANCELED, Intent())
        } else {
            val intent = Intent()
            intent.putExtra(RESULT, result)
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    private fun initLayout() {
        setSupportActionBar(binding.qrcodeToolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)

        binding.upButton.setOnClickListener(this)
        binding.btnFlashLight.setOnClickListener(this)

        var frameWidth = resources.getDimensionPixelSize(R.dimen.qrcode_frame_width)
        val frameHeight = resources.getDimensionPixelSize(R.dimen.qrcode_frame_height)

        val metrics = resources.displayMetrics
        // The frame is narrowed to the screen minus a margin on each side. For example, a 400 px
        // frame on a 360 px screen with a 16 px margin gives 360 - 2*16 = 328.
        if (frameWidth > metrics.widthPixels) {
            val padding = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            frameWidth = metrics.widthPixels - 2 * padding
        }

        // The framing size is set before decoding starts.
        binding.zxingBarcodeScanner.barcodeView.setFramingRectSize(
            Size(
                frameWidth,
                frameHeight
            )
        )
        // Continuous mode calls barcodeResult for every decode, not just once.
        binding.zxingBarcodeScanner.decodeContinuous(this)

        val rect = PaintDrawable()
        rect.shape = RectShape()

        //About the sweep of colors in the scaning frame
        rect.shaderFactory = object : ShapeDrawable.ShaderFactory() {
            // The shader is rebuilt on each resize so the gradient runs diagonally across the
            // whole drawable. It is transparent at both ends and opaque from 25% to 75%, and
            // repeats outside the bounds. .toInt() is needed because 0xFFD20000 is too large for
            // an Int literal.
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    intArrayOf(
                        0x00D20000,
                        0xFFD20000.toInt(),
                        0xFFD20000.toInt(),
                        0xFFD20000.toInt(),
                        0x00D20000
                    ),
                    floatArrayOf(.00f, .25f, .50f, .75f, 1.0f),
                    Shader.TileMode.REPEAT
                )
            }
        }
    }

    private fun startCamera() {
        if (this.checkSelfPermission(Manifest.permission.CAMERA) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            this.requestPermissions(
                arrayOf(Manifest.permission.CAMERA),
                REQUEST_CAMERA
            )
            // Returning here avoids resuming the camera without permission. On a grant,
            // onRequestPermissionsResult calls startCamera again.
            return
        }

        binding.zxingBarcodeScanner.resume()
    }

    companion object {
        /**
         * Matched in onRequestPermissionsResult.
         */
        private const val REQUEST_CAMERA = 342
        /**
         * Intent extra key for the scanned text.
         */
        const val RESULT = "qrcode_result"

        const val QRCODE_REQUEST = 999

        private const val RESULT_PERMISSION_DENIED = 10
    }
}
