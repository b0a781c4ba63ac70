/*
 * Scans a QR code with the camera and returns its text to the caller as an activity result.
 * onCreate sets the toolbar, the scan frame size and continuous decoding. onResume starts the
 * camera once permission is granted and asks for it otherwise, and onPause stops it. The first
 * non-empty decode ends the screen with RESULT_OK and the text under RESULT. Back and the up
 * button end it as cancelled, and a refused camera permission ends it with
 * RESULT_PERMISSION_DENIED.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.qrCode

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
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.Size
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityQrcodeLayoutBinding
import com.cysario.appcea.ui.activity.CAActivity

class QrCodeActivity : CAActivity(), BarcodeCallback, View.OnClickListener {

    /**
     * Starts false, so the first tap on the flash button turns the torch on.
     */
    private var isTorchOn : Boolean = false

    private val binding by lazy(mode = LazyThreadSafetyMode.NONE) {
        ActivityQrcodeLayoutBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        initLayout()
    }

    companion object{
        /**
         * Custom result code, distinct from RESULT_OK and RESULT_CANCELED, so callers can tell a
         * refused camera permission from a plain cancel.
         */
        private const val RESULT_PERMISSION_DENIED = 10
        const val RESULT = "qrcode_result"
        const val QRCODE_REQUEST: Int = 999
        const val LOCATION: String = "LOCALIZAÇÃO"
    }

     private fun changeFlashLight(){
        if(isTorchOn){
            binding.zxingBarcodeScanner.setTorchOff()
            binding.btnFlashLight.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_off_white))
        }else{
            binding.zxingBarcodeScanner.setTorchOn()
            binding.btnFlashLight.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_on_white))
        }
        // Flipped after the branch, so the branch acts on the previous state.
        isTorchOn = !isTorchOn
     }

    private fun finishReader(result: String?) {
        // Null or empty counts as no scan, so callers get RESULT_CANCELED with an empty intent.
        if(result.isNullOrEmpty()){
            setResult(Activity.RESULT_CANCELED, Intent())
            finish()
        }else{
            setResult(Activity.RESULT_OK, Intent().apply {
                putExtra(RESULT, result)
            })
            finish()
        }
    }

    private fun initLayout(){
        setSupportActionBar(binding.qrcodeToolbar)

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(false)
        }

        binding.toolbarTitle.text = getString(R.string.qrcode_text)
        binding.upButton.setOnClickListener(this)
        binding.btnFlashLight.setOnClickListener(this)

        //Cropping rectangle
        var framingRectWidth = resources.getDimensionPixelSize(R.dimen.qrcode_frame_width)
        val framingRectHeight = resources.getDimensionPixelSize(R.dimen.qrcode_frame_height)

        val displayMetrics: DisplayMetrics = resources.displayMetrics
        // Only the width is clamped. For example, a 400px frame on a 360px screen with a 16px
        // margin becomes 360 - 2*16 = 328px, while the height stays as configured.
        if (framingRectWidth > displayMetrics.widthPixels) {
            val margin = resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            framingRectWidth = displayMetrics.widthPixels - margin * 2
        }
        binding.zxingBarcodeScanner.barcodeView.setFramingRectSize(Size(framingRectWidth, framingRectHeight))
        // Continuous mode reports each decode to barcodeResult rather than stopping after the
        // first, so the activity ends the scan itself by finishing.
        binding.zxingBarcodeScanner.decodeContinuous(this)

        val gradientShaderFactory: ShapeDrawable.ShaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(0f, 0f, width.toFloat(), height.toFloat(),
                        intArrayOf(0xd20000, 0xffd20000.toInt(), 0xffd20000.toInt(), 0xffd20000.toInt(), 0xd20000),
                        floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1f), Shader.TileMode.REPEAT)
            }
        }

        val gradientPaintDrawable = PaintDrawable()
        gradientPaintDrawable.shape = RectShape()
        gradientPaintDrawable.shaderFactory = gradientShaderFactory

    }

    override fun barcodeResult(result: BarcodeResult?) {
        if(result != null){
            // Results with empty text are ignored, so scanning goes on instead of cancelling.
            if(!result.text.isNullOrEmpty()){
                finishReader(result.text)
            }
        }
    }

    override fun possibleResultPoints(resultPoints: List<ResultPoint>?) {

    }

    override fun onBackPressed() {
        finishReader(null)
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.up_button -> {
                finishReader(null)
            }
            R.id.btn_flash_light -> {
                changeFlashLight()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    /**
     * The scanner view gets the key first, and only keys it does not consume reach the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        binding.zxingBarcodeScanner.pause()
    }

    /**
     * Called from onResume, so permission is checked again and the scanner resumed each time the
     * screen returns to the foreground.
     */
    private fun startCamera(){
        if(checkSelfPermission(Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED)
            // 342 is the request code that onRequestPermissionsResult matches.
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 342)
        else binding.zxingBarcodeScanner.resume()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResult: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResult)
        when(requestCode){
            342 ->{
                // An empty result array, which Android delivers when the request is interrupted,
                // is treated as a refusal. On a grant, startCamera checks again and resumes the
                // scanner.
                if (grantResult.isNotEmpty() && grantResult[0] == PackageManager.PERMISSION_GRANTED)
                    startCamera()
                else {
                    setResult(RESULT_PERMISSION_DENIED, Intent())
                    finish()
                }
            }
        }
    }

}
