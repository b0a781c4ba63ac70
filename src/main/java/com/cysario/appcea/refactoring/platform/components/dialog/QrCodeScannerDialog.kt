/*
 * Full-screen QR-code scanner activity that decodes codes continuously from the camera and acts on
 * the first usable one. The camera starts in onResume only once the CAMERA permission is granted,
 * and onPause pauses it. Each decoded text goes from barcodeResult to finishReader. Eitri codes
 * are passed to EitriService; any other text is resolved as a Firebase Dynamic Link and opened
 * with an ACTION_VIEW intent in handleGateway. The shared resultRead flag stops later scans from
 * being dispatched once one has been handled, and a failed open shows an error dialog whose
 * callback starts the main screen or relaunches the scanner.
 */
package com.cysario.appcea.refactoring.platform.components.dialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.LinearGradient
import android.graphics.Shader
import android.graphics.drawable.PaintDrawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.shapes.RectShape
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import br.com.pelnenia.core.session.firebase.FeatureToggle
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import com.google.zxing.ResultPoint
import com.journeyapps.barcodescanner.BarcodeCallback
import com.journeyapps.barcodescanner.BarcodeResult
import com.journeyapps.barcodescanner.Size
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ActivityQrcodeScannerLayoutBinding
import com.cysario.appcea.eitri.EitriService
import com.cysario.appcea.ui.activity.CAActivity
import com.cysario.appcea.util.IntentUtils
import com.orhanobut.hawk.Hawk
import org.koin.android.ext.android.inject
import kotlin.jvm.internal.Ref

/**
 * Dialog para leitura do QR-Code
 */
@StabilityInferred(parameters = 0)
class QrCodeScannerDialog : CAActivity(), BarcodeCallback, View.OnClickListener {

    /**
     * Becomes true once a scanned code has been dispatched, and stays true for the life of this
     * instance, so later decodes are ignored.
     */
    private var resultRead: Boolean = false

    /**
     * Mirrors the torch state so that changeFlashLight knows which way to switch; it starts false,
     * assuming the torch is off.
     */
    private var isTorchOn = false

    private var featureQrCode: FeatureToggle? = null

    /**
     * Inflated on first access, which is the setContentView call in onCreate, so the root is
     * attached before any view is used.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityQrcodeScannerLayoutBinding.inflate(layoutInflater)
    }

    private val eitriService: EitriService by inject()

    companion object {

        // Starts the scanner from the given activity and returns nothing; the error callback also
        // uses it to relaunch the scanner.
        fun newInstance(activity: AppCompatActivity) {
            val intent = Intent(activity, QrCodeScannerDialog::class.java)
            activity.startActivity(intent)
        }

        // Result code set when camera permission is refused, just before the activity finishes.
        private const val RESULT_PERMISSION_DENIED = 10
        const val QR_CODE_OPEND = "QR_CODE_OPEND"
    }

    /**
     * Switches the torch, then sets the button icon to the new state and flips the flag last, so
     * the icon always matches the torch.
     */
    private fun changeFlashLight() {
        if (isTorchOn) {
            binding.zxingBarcodeScanner.setTorchOff()
            binding.btnFlashLight.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_off_white))
        } else {
            binding.zxingBarcodeScanner.setTorchOn()
            binding.btnFlashLight.setImageDrawable(resources.getDrawable(R.drawable.ic_flash_on_white))
        }

        isTorchOn = !isTorchOn
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        featureQrCode = FeatureToggle()
        binding.toolbarTitle.text = getString(R.string.str_read_qrcode)
        binding.tvCenterText.text = getString(R.string.str_qrcode_center_text)

        // Stores the opened flag before the layout is built, so it is recorded even if the scanner
        // never produces a result.
        registerOpen()
        initLayout()
    }

    private fun finishReader(result: String) {

        // A mutable holder lets the Firebase listeners replace the link that the completion
        // listener later opens.
        val linkg : Ref.ObjectRef<String> = Ref.ObjectRef()
        linkg.element = result

        // Eitri codes skip link resolution: the scanner finishes and the code is opened directly.
        if (eitriService.isEitriQrCode(result)) {
            finish()
            resultRead = true
            eitriService.openEitriQrCode(this, result)
        }
        else {
            // Resolution runs asynchronously. On success the deep link replaces the raw text; if
            // the lookup fails or finds no link, the raw scanned text is opened instead.
            FirebaseDynamicLinks
                    .getInstance()
                    .getDynamicLink(Uri.parse(result))
                    .addOnSuccessListener {
                        it?.link?.let { link ->
                            linkg.element = link.toString()
                        }
                    }.addOnCompleteListener {
                        // Continuous decoding can start several lookups before any completes;
                        // handleGateway sets resultRead, so only the first completion opens a
                        // link.
                        if (!resultRead) {
                            linkg.element?.let { link ->
                                handleGateway(link)
                            }
                        }
                    }
        }
    }

    private fun handleGateway(result: String) {
        resultRead = true
        // startActivity throws ActivityNotFoundException when no app can handle the URI; the catch
        // shows the read-error dialog instead of crashing.
        try {
            val gatewayIntent = Intent(Intent.ACTION_VIEW)
            gatewayIntent.data = Uri.parse(result)
            startActivity(gatewayIntent)
        } catch (e: Exception) {
            ElaDialogV2(this)
                    .setTitle(getString(R.string.txt_qrcode_dialog_read_error_title))
                    .setBodyText(getString(R.string.txt_qrcode_dialog_read_error_desc))
                    .setButtonThemeColor(ContextCompat.getColor(this, R.color.pink_dropdown_selector_indicator))
                    .setButtonConfirmText("ok, entendi")
                    .setButtonCancelText("")
                    .build(::callbackQrCodeError)
        }
    }

    private fun initLayout() {
        setSupportActionBar(binding.qrcodeToolbar)

        supportActionBar?.setDisplayShowTitleEnabled(false)
        binding.upButton.setOnClickListener(this)
        binding.btnFlashLight.setOnClickListener(this)

        // Example: a 1200 px frame on a 1080 px-wide screen with 48 px margins becomes 1080 − 96 =
        // 984 px wide. The height is never clamped.
        var scanWidth = this.resources.getDimensionPixelSize(R.dimen.qrcode_frame_width)
        val scanHeight = this.resources.getDimensionPixelSize(R.dimen.qrcode_frame_height)

        val displayMetrics = this.resources.displayMetrics

        if (scanWidth > displayMetrics.widthPixels) {
            val horizontalMargin = this.resources.getDimensionPixelSize(R.dimen.activity_horizontal_margin)
            scanWidth = displayMetrics.widthPixels - (horizontalMargin * 2)
        }

        binding.zxingBarcodeScanner.barcodeView.framingRectSize = Size(scanWidth, scanHeight)
        // Results keep arriving through barcodeResult until the activity finishes; resultRead
        // filters out the extra ones.
        binding.zxingBarcodeScanner.decodeContinuous(this)

        val shaderFactory: ShapeDrawable.ShaderFactory = object : ShapeDrawable.ShaderFactory() {
            override fun resize(width: Int, height: Int): Shader {
                return LinearGradient(0f, 0f, width.toFloat(), height.toFloat(), intArrayOf(13762560, -3014656, -3014656, -3014656, 13762560), floatArrayOf(0f, 0.25f, 0.5f, 0.75f, 1.0f), Shader.TileMode.REPEAT)
            }
        }
        val drawable = PaintDrawable()
        drawable.shape = RectShape()
        drawable.shaderFactory = shaderFactory
    }

    private fun registerOpen() {
        Hawk.put(QR_CODE_OPEND, true)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The scanner view gets the key first, and the default handling runs only if the scanner
        // declines it.
        return binding.zxingBarcodeScanner.onKeyDown(keyCode, event) || super.onKeyDown(keyCode, event)
    }

    override fun onResume() {
        super.onResume()
        startCamera()
    }

    private fun startCamera() {
        // 342 is the request code that onRequestPermissionsResult matches.
        if ((checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)) {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), 342)
        } else {
            binding.zxingBarcodeScanner.resume()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.zxingBarcodeScanner.pause()
    }

    override fun barcodeResult(result: BarcodeResult?) {
        // Null results and results with empty text are ignored without touching resultRead.
        if (result?.text.isNullOrEmpty()) return

        result?.let {
            if (!resultRead) {
                finishReader(result.text)
            }
        }
    }

    override fun possibleResultPoints(resultPoints: MutableList<ResultPoint>?) {}

    override fun onBackPressed() {
        // Finishes directly without calling the superclass.
        finish()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_flash_light -> changeFlashLight()
            R.id.up_button -> onBackPressed()
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 342) {
            // An empty result array, which is possible when the request is interrupted, counts as
            // a denial.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Calling startCamera again re-checks the permission and, now granted, resumes the
                // scanner.
                startCamera()
            } else {
                setResult(RESULT_PERMISSION_DENIED, Intent())
                finish()
            }
        }
    }

    private fun callbackQrCodeError(type: Int, dialog: Dialog) {
        // Both handled types finish this instance after launching the next screen; any other type
        // leaves the dialog's outcome to ElaDialogV2 and the scanner stays open with resultRead
        // still true.
        when (type) {
            0 -> {
                IntentUtils.startMain(this)
                finish()
            }
            1 -> {
                newInstance(this)
                finish()
            }
        }
    }
}
