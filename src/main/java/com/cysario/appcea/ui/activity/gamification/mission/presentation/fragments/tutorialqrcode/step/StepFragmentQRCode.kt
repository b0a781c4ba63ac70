/*
 * Shows one page of a multi-step recycling tutorial, with the layout and the wiring both chosen
 * from the presenter's current step and the tutorial page's position. newInstance has to set the
 * page data, the cover and the presenter before the fragment is shown, because creating the view
 * reads both the presenter and the data. getCurrentView picks the layout and also writes a title
 * and subtitle into the shared Tutorial object; onViewCreated then reads them back into the views,
 * so it depends on that earlier call. Navigation, full-screen mode, saving and blocking all go
 * through the presenter. A scanned QR code comes back through onActivityResult, is reduced to its
 * code, and is handed to the presenter together with the last known location.
 */
package com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode.step

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.cysario.appcea.R
import com.cysario.appcea.ui.activity.ImageSliderScreenActivity
import com.cysario.appcea.ui.activity.findStore.FindStoreActivity
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.appcea.ui.activity.gamification.mission.data.model.GamificationData
import com.cysario.appcea.ui.activity.gamification.mission.data.model.MissionAux
import com.cysario.appcea.ui.activity.gamification.mission.data.model.Tutorial
import com.cysario.appcea.ui.activity.gamification.mission.presentation.fragments.tutorialqrcode.TutorialPresenterQrCode
import com.cysario.appcea.ui.activity.qrcode.QrCodeScannerActivity
import com.cysario.appcea.util.CustomLocation
import com.cysario.appcea.util.animation.OnSwipeTouchListener
import ela.cea.app.common.util.extension.hide
import ela.cea.app.common.util.extension.show
import ela.cea.sdk.components.ElaButton
import java.io.Serializable

class StepFragmentQRCode : BaseFragment() {

    /**
     * Mission cover text, shown only on page 0 outside step 2; it can stay null when the
     * GamificationData has no cover, and the text views then get null.
     */
    private var cover: MissionAux? = null
    /**
     * Current tutorial page; its position picks the branch in both getCurrentView and
     * onViewCreated, and getCurrentView may overwrite its title and subtitle.
     */
    private var data: Tutorial? = null
    /**
     * Lateinit: it must be set through setPresenter or newInstance before onCreateView runs, or
     * the first getData() call throws.
     */
    private lateinit var mPresenter: TutorialPresenterQrCode

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The layout id comes from getCurrentView, which also fills data's text for some pages, so
        // this must run before onViewCreated reads that text.
        return inflater.inflate(getCurrentView(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Step 2 has its own page layout; any other step uses the full sequence of pages 0 to 7
        // below.
        if (mPresenter.getData().stepActual == 2) {
            when (data?.position) {

                // APRESENTATION
                1 -> {
                    val tv_title: TextView = view.findViewById(R.id.tv_primary_title)
                    val tv_subtitle: TextView = view.findViewById(R.id.tv_primary_subtitle)
                    val btn_skip_tutorial: ElaButton = view.findViewById(R.id.btn_skip_tutorial)

                    // Pages that show toolbar content call fullScreenMode(false); cover and
                    // picture pages call fullScreenMode(true).
                    mPresenter.fullScreenMode(false)

                    // These values were set by getCurrentView for this page (the
                    // validate-your-recycling strings).
                    tv_title.text = data?.title
                    tv_subtitle.text = data?.subTitle

                    // Stops the user from moving forward until a QR code has been scanned.
                    mPresenter.blockNext()

                    // SKIP TUTORIAL
                    btn_skip_tutorial.setOnClickListener {
                        // QRCODE_REQUEST is the request code onActivityResult checks for a scanned code.
                        startActivityForResult(Intent(context, QrCodeScannerActivity::class.java), QrCodeScannerActivity.QRCODE_REQUEST)
                    }

                }

                // PICTURE QR CODE
                7 -> {
                    val img_picture: ImageView = view.findViewById(R.id.img_picture)
                    val tv_confirm: TextView = view.findViewById(R.id.tv_confirm)

                    // Page 7 shows the start-mission layout with the picture and confirm button
                    // hidden, the same way in both steps.
                    img_picture.hide()
                    tv_confirm.hide()
                    mPresenter.fullScreenMode(true)
                }

            }

        } else {

            when (data?.position) {

                // MISSION COVER
                0 -> {
                    val tv_title: TextView = view.findViewById(R.id.tv_title)
                    val tv_subtitle: TextView = view.findViewById(R.id.tv_subtitle)
                    val tv_confirm: TextView = view.findViewById(R.id.tv_confirm)

                    mPresenter.fullScreenMode(true)

                    // Uses the mission cover, not the tutorial page, so this page depends on
                    // setCover having received a non-null cover.
                    tv_title.text = cover?.title
                    tv_subtitle.text = cover?.description
                    tv_confirm.setOnClickListener {
                        mPresenter.goNext()
                    }
                }

                // APRESENTATION
                1 -> {
                    val scrollView = view.findViewById<ScrollView>(R.id.content_scrollview)
                    val referenceButton = view.findViewById<TextView>(R.id.button_reference)
                    val tv_close = view.findViewById<TextView>(R.id.link_back_button)
                    val tv_link2 = view.findViewById<TextView>(R.id.reference_description_line2)
                    val tv_link4 = view.findViewById<TextView>(R.id.reference_description_line4)

                    mPresenter.fullScreenMode(false)

                    // A left swipe moves to the next page and a right swipe to the previous one,
                    // mirroring a pager inside the scroll view.
                    scrollView.setOnTouchListener(object : OnSwipeTouchListener(this@StepFragmentQRCode.myContext?.applicationContext) {
                        override fun onSwipeLeft() {
                            super.onSwipeLeft()
                            mPresenter.goNext()
                        }
                        override fun onSwipeRight() {
                            super.onSwipeRight()
                            mPresenter.goPrevious()
                        }
                    })

                    referenceButton.setOnClickListener {
                        // The sheet behavior is looked up again on every click; peekHeight 3
                        // leaves the sheet almost hidden when collapsed, and it is opened fully
                        // right away.
                        val behavior = BottomSheetBehavior.from(view.findViewById<View>(R.id.nestedScrollViewBottomSheet))
                        behavior.peekHeight = 3
                        behavior.state = BottomSheetBehavior.STATE_EXPANDED

                        // The close and link listeners are only attached once the reference button
                        // has been tapped, and each tap attaches them again, replacing the old
                        // ones.
                        tv_close.setOnClickListener {
                            behavior.state = BottomSheetBehavior.STATE_HIDDEN
                        }
                        tv_link2.setOnClickListener {
                            // Opens the reference page in whatever app handles ACTION_VIEW for the
                            // URI.
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse("https://exame.abril.com.br/brasil/brasil-gerou-15-milhao-de-toneladas-de-lixo-eletronico-em-2016")

                            startActivity(i)
                        }
                        tv_link4.setOnClickListener {
                            val i = Intent(Intent.ACTION_VIEW)
                            i.data = Uri.parse("https://www.pensamentoverde.com.br")

                            startActivity(i)
                        }

                    }
                }

                // Pages 2 and 3 only need full-screen mode turned off; their text comes from the
                // layout and from what getCurrentView set.
                2,
                3 -> {
                    mPresenter.fullScreenMode(false)
                }

                // GO TO STORE
                4 -> {
                    val store_logo: ImageView = view.findViewById(R.id.store_logo)
                    val title: TextView = view.findViewById(R.id.title)
                    val subtitle: TextView = view.findViewById(R.id.subtitle)
                    val link_button: TextView = view.findViewById(R.id.link_button)

                    mPresenter.fullScreenMode(false)

                    // Pages 4 and 5 share the layout mission_recycle_start_separate and differ
                    // only in logo, text and the link's target.
                    store_logo.setImageResource(R.drawable.stalker_house)
                    title.text = data?.title
                    subtitle.text = data?.subTitle
                    link_button.show()
                    // The link button is made visible here because this shared layout does not
                    // always show it.
                    link_button.text = resources.getString(R.string.go_to_store_text_link)
                    link_button.setOnClickListener {
                        startActivity(Intent(activity, FindStoreActivity::class.java))
                    }
                }

                // DISCART TRASH
                5 -> {
                    val store_logo: ImageView = view.findViewById(R.id.store_logo)
                    val title: TextView = view.findViewById(R.id.title)
                    val subtitle: TextView = view.findViewById(R.id.subtitle)
                    val link_button: TextView = view.findViewById(R.id.link_button)

                    mPresenter.fullScreenMode(false)

                    store_logo.setImageResource(R.drawable.stalker_recycle)
                    title.text = data?.title
                    subtitle.text = data?.subTitle
                    link_button.text = resources.getString(R.string.discart_link_sample)
                    link_button.show()
                    link_button.setOnClickListener {
                        val intent = Intent(context, ImageSliderScreenActivity::class.java)
                        // mutableListOf returns an ArrayList, which is Serializable, so the
                        // drawable ids can travel as a single extra under "images_drawable".
                        intent.putExtra("images_drawable",
                            mutableListOf(
                                R.drawable.urna_lixo_eletronico_cea_1,
                                R.drawable.urna_lixo_eletronico_cea_2,
                                R.drawable.urna_lixo_eletronico_cea_3)
                                as Serializable)

                        startActivity(intent)
                    }
                }

                // SCAN QRCODE
                6 -> {
                    val scan_qr_code: ElaButton = view.findViewById(R.id.scan_qr_code)

                    mPresenter.fullScreenMode(false)

                    scan_qr_code.setOnClickListener {
                        // Uses the same request code as the step 2 button, so both scan buttons
                        // are handled by the one onActivityResult branch.
                        startActivityForResult(Intent(context, QrCodeScannerActivity::class.java), QrCodeScannerActivity.QRCODE_REQUEST)
                    }
                    // Reaching this page records the tutorial as seen, then blocks moving forward
                    // until a scan succeeds.
                    mPresenter.saveTutorial()
                    mPresenter.blockNext()
                }

                // PICTURE QR CODE
                7 -> {
                    val img_picture: ImageView = view.findViewById(R.id.img_picture)
                    val tv_confirm: TextView = view.findViewById(R.id.tv_confirm)

                    img_picture.hide()
                    tv_confirm.hide()
                    mPresenter.fullScreenMode(true)
                }
            }
        }
    }

    /**
     * Returns the layout resource for the current step and position, and for some pages first
     * writes localized title and subtitle strings into data. Any position not listed falls back to
     * fragment_gamification_startmission, including a null data.
     */
    private fun getCurrentView(): Int {

        return if (mPresenter.getData().stepActual == 2) {
            when (data?.position) {
                1 -> {

                    data?.apply {
                        // context may be null here, and then the title becomes null; pages 5 below
                        // use resources, which needs an attached fragment.
                        title = context?.getString(R.string.validate_your_recycling)
                        subTitle = context?.getString(R.string.validate_your_recycling_subtext)
                    }

                    R.layout.mission_recycle_qrcode_scan
                }
                else -> {
                    R.layout.fragment_gamification_startmission
                }
            }
        } else {
            when (data?.position) {
                0 -> {
                    R.layout.fragment_gamification_startmission
                }
                1 -> {
                    R.layout.mission_your_help_is_important
                }
                2 -> {

                    data?.apply {
                        title = context?.getString(R.string.recycling_program_cea_text)
                        subTitle = context?.getString(R.string.lets_make_changes_happen_subText)
                    }

                    R.layout.mission_recycle_program_c_a
                }
                3 -> {
                    R.layout.mission_recycle_start_separate
                }
                4 -> {

                    data?.apply {
                        title = context?.getString(R.string.go_to_store_title)
                        subTitle = context?.getString(R.string.go_to_store_description)
                    }

                    // Positions 3, 4 and 5 inflate the same layout; only 4 and 5 set text here,
                    // and onViewCreated fills the logo and link for them.
                    R.layout.mission_recycle_start_separate
                }
                5 -> {

                    data?.apply {
                        title = resources.getString(R.string.discard_trash_title)
                        subTitle = resources.getString(R.string.discard_trash_subtitle)
                    }

                    R.layout.mission_recycle_start_separate
                }
                6 -> {
                    R.layout.mission_recycle_start_scan
                }
                7 -> {
                    R.layout.fragment_gamification_startmission
                }
                else -> {
                    R.layout.fragment_gamification_startmission
                }
            }

        }
    }

    /**
     * Only the scanner's request code is handled. A result with no "qrcode_result" extra is
     * ignored without any message, and a non-recycling code shows the error toast.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == QrCodeScannerActivity.QRCODE_REQUEST) {
            if (data != null && data.hasExtra("qrcode_result")) {
                val result = data.getStringExtra("qrcode_result")

                // A null string gives a null split, which counts as empty and shows the error.
                val split = result?.let { checkQrCodeResult(it) }

                if (!(split.isNullOrEmpty())) {
                    val context = context
                    // If the fragment is detached, the scanned code is dropped without saving or
                    // showing an error.
                    if (context != null) {
                        // The first argument is passed as null; the location comes from
                        // CustomLocation at the moment of the scan.
                        mPresenter.saveQrCodeResult(null, CustomLocation.newInstance(context).getLastLocation(), split)
                    }
                } else {
                    showError("QrCode invalido!")
                }
            }
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only request code 333 is handled, and only the first grant result is checked; on success
        // the user is told and moved to the next page.
        if (requestCode == 333 && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Toast.makeText(requireContext(), getString(R.string.location_granted), Toast.LENGTH_SHORT).show()
            mPresenter.goNext()
        }
    }

    // Returns the code after "=" of a recycling QR code, or an empty string when it is not one
    private fun checkQrCodeResult(text: String): String {

        // Both marker substrings must appear anywhere in the text; for example "...qrcode?id=123"
        // containing the domain marker gives "123".
        if (text.contains("sustentabilidade.cea") && text.contains("qrcode")) {
            val index = text.indexOf("=")

            return if (index != -1) {
                // Everything after the first "=" is kept, so "a=b=c" yields "b=c", and a trailing
                // "=" yields an empty string, which the caller treats as invalid.
                text.substring(index.plus(1))
            } else {
                ""
            }
        }

        return ""
    }

    private fun setCover(cover: MissionAux?) {
        this.cover = cover
    }

    fun setData(data: Tutorial) {
        this.data = data
    }

    fun setPresenter(presenter: TutorialPresenterQrCode) {
        mPresenter = presenter
    }


    companion object {

        /**
         * Builds the fragment and injects its state through setters instead of arguments.
         * data.tutorial!! throws a NullPointerException if the tutorial is missing.
         */
        fun newInstance(data: GamificationData, presenter: TutorialPresenterQrCode): StepFragmentQRCode {
            val fragment = StepFragmentQRCode()
            fragment.setData(data.tutorial!!)
            fragment.setCover(data.cover)
            fragment.setPresenter(presenter)
            return fragment
        }
    }

}
