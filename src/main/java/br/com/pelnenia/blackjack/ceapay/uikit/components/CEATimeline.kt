/*
 * Draws a three-step progress line of three step labels joined by two separators, where reached
 * steps are fully opaque and the rest are dimmed. Each constructor runs initView, which sets the
 * labels from XML attributes or default strings and then marks SENT as reached. setupCompletedStep
 * can be called again at any time. It sets the alpha of each of the five views, so moving
 * backwards dims the later steps again.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaTimelineBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.VIEW_DIM
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEATimeline : ConstraintLayout {

    /**
     * No attribute set is passed, so XML step texts cannot apply here.
     */
    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView(attributeSet)
    }

    private val binding: CeaTimelineBinding = CeaTimelineBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    var stepOne: String? by TextViewDelegate(binding.tvStepOne)

    var stepTwo: String? by TextViewDelegate(binding.tvStepTwo)

    var stepThree: String? by TextViewDelegate(binding.tvStepThree)

    private fun initView(attributeSet: AttributeSet? = null) {
        context.getStyledAttributes(attributeSet, R.styleable.CEATimeline) { typedArray ->
            stepOne = typedArray.getString(R.styleable.CEATimeline_stepOne)
                ?: context.getString(R.string.timeline_first_step)

            stepTwo = typedArray.getString(R.styleable.CEATimeline_stepTwo)
                ?: context.getString(R.string.timeline_second_step)

            stepThree = typedArray.getString(R.styleable.CEATimeline_stepThree)
                ?: context.getString(R.string.timeline_third_step)
        }

        // In the starting state only tvStepOne is at full alpha, and both separators and the other
        // two labels are dimmed.
        setupCompletedStep(Step.SENT)
    }

    fun setupCompletedStep(whichStep: Step) {
        with(binding) {
            val completedSteps = when (whichStep) {
                Step.SENT -> listOf(tvStepOne)
                // For example, PROCESSING raises tvStepOne, ivSeparatorOne and tvStepTwo, and the
                // filter below dims tvStepThree and ivSeparatorTwo.
                Step.PROCESSING -> listOf(tvStepOne, ivSeparatorOne, tvStepTwo)
                // Takes every direct child of the layout root, so views beyond the five listed
                // below are raised to full alpha too.
                Step.COMPLETED -> root.children.toList()
            }

            completedSteps.forEach { view -> view.alpha = Float.ONE }

            // For COMPLETED, this dims only those of the five views that are not direct children
            // of root.
            listOf(tvStepOne, tvStepTwo, tvStepThree, ivSeparatorOne, ivSeparatorTwo)
                .filter { view -> !completedSteps.contains(view) }
                .forEach { view -> view.alpha = Float.VIEW_DIM }
        }
    }

    enum class Step { SENT, PROCESSING, COMPLETED }
}
