/*
 * Bottom sheet that collects a typed answer to a card challenge held by CardDetailViewModel. The
 * host must assign viewModel before the view is created, since onViewCreated reads it at once. The
 * sheet observes cardChallenge to show its description and cap the input length. It enables the
 * button only when the typed length equals charLimit. A tap shows the activity loader and sends
 * the text with the challenge type to answerChallenge.
 */
package com.cysario.appcea.refactoring.feature.card

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.cysario.appcea.R
import com.cysario.appcea.databinding.CardBottomSheetBinding
import com.cysario.appcea.refactoring.feature.card.api.Answer
import com.cysario.appcea.refactoring.feature.card.domain.ChallengeResponse
import ela.cea.app.common.base.BaseActivity
import ela.cea.app.common.util.extension.observe
import ela.cea.app.common.util.extension.fragment.viewBinding

class CardBottomSheetDialogFragment : BottomSheetDialogFragment(R.layout.card_bottom_sheet) {

    val binding by viewBinding(CardBottomSheetBinding::bind)

    private var isValidInput = false

    lateinit var viewModel: CardDetailViewModel

    lateinit var challenge: ChallengeResponse

    companion object {
        fun newInstance(): CardBottomSheetDialogFragment {
            return CardBottomSheetDialogFragment()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.cardBottomsheetCpf.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // A null challenge or null charLimit gives false, because Int compared with null
                // is false. For example, with charLimit 11 the button enables only at exactly 11
                // characters.
                val isValid = viewModel.cardChallenge.value?.let {
                    s.length == it.charLimit
                } ?: false

                val color = if(isValid) {
                    R.color.card_blue
                } else {
                    R.color.card_disable
                }

                ViewCompat.setBackgroundTintList(
                    binding.cardBottomsheetButton,
                    ContextCompat.getColorStateList(requireContext(), color)
                )

                binding.cardBottomsheetButton.isEnabled = isValid
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        binding.cardBottomsheetButton.setOnClickListener {
            (activity as BaseActivity).showLoading(false)
            // If the challenge or its type is absent, an empty string is sent as the type.
            viewModel.answerChallenge(
                Answer(answer = binding.cardBottomsheetCpf.text.toString()),
                viewModel.cardChallenge.value?.type.orEmpty()
            )
        }

        observe(viewModel.cardChallenge) {
            it?.let {
                binding.cardBottomsheetDescription.text = it.challengeDescription
                // With no limit, no length filter is set, and the button stays disabled because
                // validation needs charLimit.
                it.charLimit?.let { limit ->
                    binding.cardBottomsheetCpf.filters =
                        arrayOf(InputFilter.LengthFilter(limit))
                }
            }
        }
    }

}
