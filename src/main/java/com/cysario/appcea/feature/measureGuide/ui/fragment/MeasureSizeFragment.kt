/*
 * Shows one MeasureRange per page. newInstance stores the range as a Parcelable argument, onCreate
 * reads it back into param, and onViewCreated fills the table, the guide image and the type text
 * from it. If the argument is missing, param stays null and the views keep their layout defaults.
 */
package com.cysario.appcea.feature.measureGuide.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.FragmentMeasureSizeBinding
import com.cysario.appcea.feature.measureGuide.ui.model.MeasureRange
import ela.cea.app.common.util.extension.loadImage
import ela.cea.app.common.util.extension.fragment.viewBinding

private const val ARG_MEASURE_RANGE = "MEASURE_RANGE"

class MeasureSizeFragment : Fragment(R.layout.fragment_measure_size) {
    private var param: MeasureRange? = null
    private val binding by viewBinding(FragmentMeasureSizeBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The range is read from arguments, which the framework restores, so it is still available
        // after the fragment is recreated.
        arguments?.let {
            param = it.getParcelable(ARG_MEASURE_RANGE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupTexts()
    }

    private fun setupTexts() {
        param?.let { measureRange ->
            binding.tableMeasure.setup(measureRange)
            binding.ivHowToMeasure.loadImage(measureRange.measureGuideUrl)
            // Uses measureTypeInfo unless it is blank, in which case it falls back to the
            // measures_guide_type string.
            binding.tvMeasureType.text = getString(R.string.measures_guide_type)
                .takeIf { measureRange.measureTypeInfo.isBlank() }
                ?: measureRange.measureTypeInfo
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(param: MeasureRange): MeasureSizeFragment {
            return MeasureSizeFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_MEASURE_RANGE, param)
                }
            }
        }
    }
}
