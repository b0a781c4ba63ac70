/*
 * Shows one entry of data.steps on the info-action screen. It reads a QrCodeResult and a position
 * from the fragment arguments and hands both to QrInfoActionViewModel. Each value of the view
 * model's position rebinds the image, title, subtitle and link text, rewires the action and
 * previous buttons, and redraws the progress indicators. Depending on the step's linkType, the
 * action link opens a map after checking fine location permission, or opens a full-screen image
 * list. Only newInstance sets the QR_DATA and QR_POSITION arguments that the lazy properties
 * require.
 */
package com.cysario.appcea.restruct.ui.qrcode.steps.info.action

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentStepInfoActionBinding
import com.cysario.appcea.restruct.ui.base.BaseViewModel
import com.cysario.appcea.restruct.ui.qrcode.BaseQrFragment
import com.cysario.appcea.restruct.ui.qrcode.onboardImage
import com.cysario.appcea.restruct.ui.qrcode.steps.map.mapActivity.QrMapBaseActivity
import com.cysario.appcea.restruct.util.extensions.bind
import com.cysario.appcea.restruct.util.extensions.view.configureToolbarForGamification
import com.cysario.appcea.restruct.util.extensions.view.snackErrorMessage
import com.cysario.appcea.ui.activity.ImageFullScreenDynamic
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import com.cysario.domain.entity.qrcode.QrCodeResult
import ela.cea.app.common.util.extension.fragment.viewBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.io.Serializable

class StepQrInfoActionFragment : BaseQrFragment(R.layout.fragment_step_info_action) {

    private val binding by viewBinding(FragmentStepInfoActionBinding::bind)

    private val qrInfoViewModel: QrInfoActionViewModel by viewModel()

    /**
     * The cast is non-null, so a missing or wrongly typed argument throws on first access.
     */
    private val data by lazy { requireArguments().getSerializable(QR_DATA) as QrCodeResult }

    /**
     * The cast is nullable, so a missing key yields null, onViewCreated skips its direct binding,
     * and the view model keeps its default position.
     */
    private val position by lazy { requireArguments().getSerializable(QR_POSITION) as Int? }

    override val baseViewModel: BaseViewModel
        get() = qrInfoViewModel

    override fun configureToolbar() {
        binding.toolbar.configureToolbarForGamification()
    }

    override fun configureComponents() {
        configureToolbar()
        binding.infoNext.setOnClickListener {
            qrInfoViewModel.nextClick()
        }
    }

    override fun configureData() {
        configureComponents()
    }

    private fun configureBinding(position: Int) {
        // position indexes steps directly, so position 4 needs at least five entries; a null or
        // shorter list throws here.
        data.steps!![position].let {
            binding.infoImage.onboardImage(it)
            binding.infoTitle.text = it.title
            binding.infoSubtitle.text = it.description
            binding.infoAction.text = it.linkText
        }
    }

    private fun configClick(position: Int) {
        // Only "mapa" and "showImages" set a listener on the action view; any other linkType
        // leaves it unchanged.
        when (data.steps!![position].linkType) {
            "mapa" -> binding.infoAction.setOnClickListener { v -> showMap(v) }
            "showImages" -> {
                // The image list is taken when the listener is set, not on click
                val photos = data.steps!![position].details?.toList()
                binding.infoAction.setOnClickListener {
                    val intent = Intent(activity?.applicationContext, ImageFullScreenDynamic::class.java)
                    intent.putExtra("photos_drawable", photos as Serializable?)
                    startActivity(intent)
                }
            }
            else -> {
                // do nothing, not needed
            }
        }
        // Each new position sets the previous listener again, so one listener is active at a time.
        binding.infoPrevious.setOnClickListener {
            qrInfoViewModel.previousClick()
        }
    }

    override fun showSnackError(message: String) {
        binding.snackErrorMessage(message)
    }

    override fun indicatorView(indicators: List<View>) {
        // Clearing first keeps repeated position changes from stacking extra indicators.
        binding.infoIndicators.removeAllViews()
        indicators.forEach {
            binding.infoIndicators.addView(it)
        }
    }

    override fun subscribeUi() {
        super.subscribeUi()
        bind(qrInfoViewModel.currentFragment, ::onFragmentChange)
        bind(baseViewModel.loading, ::onLoadingChange)
        // All three observers react to the same position LiveData, so one change rebinds content,
        // clicks and indicators together.
        bind(qrInfoViewModel.position, ::configureBinding)
        bind(qrInfoViewModel.position, ::configClick)
        bind(qrInfoViewModel.position, ::createIndicatorsView)
    }

    /**
     * Positions up to `position` get the selected drawable and the rest up to five get the plain
     * one. For example, position 3 gives three selected views and two plain views, tagged 11 to
     * 15; position 4 gives four selected views and one plain view.
     */
    fun createIndicatorsView(position: Int) {
        val views = mutableListOf<View>()
        var count = 1
        while (count <= position){
            views.add(
                View(this.context).apply {
                    tag = count + 10
                    background = resources.getDrawable(R.drawable.shape_gamification_indicator_selected)
                    constructLayoutParam(this)
                }
            )
            count++
        }
        while (count <= 5){
            views.add(
                View(this.context).apply {
                    tag = count + 10
                    background = resources.getDrawable(R.drawable.shape_gamification_indicator)
                    constructLayoutParam(this)
                }
            )
            count++
        }

        indicatorView(views)
    }

    companion object {
        /**
         * onRequestPermissionsResult matches this request code to tell the location request apart.
         */
        const val REQUEST_PERMISSION = 11
        fun newInstance(data: QrCodeResult, position: Int): BaseFragment =
            StepQrInfoActionFragment().also { fragment: StepQrInfoActionFragment ->
                fragment.arguments = bundleOf(QR_DATA to data, QR_POSITION to position)
            }
        const val PERMISSION_DENID = "Permissão negada!"
    }

    private fun showMap(view: View?){
        // The value is true when the permission is not yet granted, so the map opens only after
        // the permission callback grants it.
        val requestingPermission = ContextCompat.checkSelfPermission(requireActivity().applicationContext, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
        if (requestingPermission) {
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), REQUEST_PERMISSION)
        } else {
            startActivity(Intent(requireActivity().applicationContext, QrMapBaseActivity()::class.java))
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == REQUEST_PERMISSION) {
            // Only one permission is requested, so only the first result is checked; an empty
            // array, as on a cancelled request, counts as denied.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startActivity(Intent(requireActivity().applicationContext, QrMapBaseActivity()::class.java))
            } else {
                Toast.makeText(requireActivity().applicationContext, PERMISSION_DENID, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // data and position come from the arguments that newInstance sets.
        qrInfoViewModel.start(data, position)
        // This binds the screen once from the argument position, in addition to the position
        // observers set up in subscribeUi.
        position?.let {
            configureBinding(it)
            configClick(it)
            createIndicatorsView(it)
        }
        // This sets up the toolbar and the next button through configureComponents.
        configureData()
    }
}
