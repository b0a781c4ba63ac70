/*
 * Shows a dynamic CVV card whose visible views are driven by one status value. setStatus stores
 * the value and dispatches to one handler per status; most handlers first hide every toggled view
 * and then show only their own subset. Unblocking is the exception and only switches the button to
 * loading over whatever is already shown. Every constructor starts in the initial status.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaDynamicCvvBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class CEADynamicCvv : ConstraintLayout {
    companion object {
        const val INITIAL = 0
        const val ACTIVE = 1
        const val ERROR = 2
        const val LOADING = 3
        const val BLOCKED = 4
        const val UNBLOCKING = 5

        /**
         * SOURCE retention makes this only a lint check, so any Int still reaches setStatus at
         * runtime.
         */
        @IntDef(
            INITIAL,
            ACTIVE,
            ERROR,
            LOADING,
            BLOCKED,
            UNBLOCKING
        )
        @Retention(AnnotationRetention.SOURCE)
        annotation class DynamicCvvStatus
    }

    /**
     * Must be declared before the delegated properties, which capture views from it as they
     * initialize.
     */
    private val binding: CeaDynamicCvvBinding =
        CeaDynamicCvvBinding.inflate(LayoutInflater.from(context), this, true)

    var cvv: String? by TextViewDelegate(binding.tvCvv)
    var cvvExpireTime: String? by TextViewDelegate(binding.tvExpireTime)

    @DynamicCvvStatus
    private var cvvStatus: Int = INITIAL

    constructor(context: Context) : super(context) {
        initView()
    }
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet) {
        initView()
    }
    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        initView()
    }

    /**
     * Resets the views that the status handlers toggle, so each handler starts from the same blank
     * slate.
     */
    private fun hideAll() {
        binding.grExpireTimeGroup.hide()
        binding.grContentGroup.hide()
        binding.glLoader.hide()
        binding.esError.hide()
        binding.btGenerateCode.hide()
        binding.ivLocker.hide()
    }

    private fun initView() {
        setStatus(INITIAL)
    }

    private fun setActiveStatus() {
        hideAll()
        binding.grContentGroup.show()
        binding.grExpireTimeGroup.show()
    }

    private fun setBlockStatus() {
        with(binding) {
            tvTitle.text = context.getString(R.string.dynamic_cvv_title_unavailable)
            tvExpireTimeTitle.text = context.getString(R.string.dynamic_cvv_unblock_hint)
            // Configures the same button that the initial status uses to generate a code as a
            // pink, active unblock action.
            btGenerateCode.run {
                buttonText(context.getString(R.string.bt_unblock_card).uppercase())
                setLayoutByType(CEAButton.PINK)
                setStatus(CEAButton.ACTIVE)
                buttonDrawableStart(R.drawable.ic_unlock)
            }
        }
        // The hidden explanation icon and the INVISIBLE CVV text, which keeps its layout space,
        // are not restored by any other handler in this class.
        hideAll()
        binding.ivCvvExplanation.hide()
        binding.tvCvv.visibility = View.INVISIBLE
        binding.tvTitle.show()
        binding.tvExpireTimeTitle.show()
        binding.ivLocker.show()
        binding.btGenerateCode.show()
    }

    private fun setErrorStatus() {
        hideAll()
        binding.esError.show()
    }

    private fun setInitialStatus() {
        hideAll()
        binding.grContentGroup.show()
        binding.btGenerateCode.show()
        cvv = context.getString(R.string.dynamic_cvv_initial_value)
    }

    private fun setLoadingStatus() {
        hideAll()
        // loadingTextColor receives a color resource id rather than a resolved color.
        binding.glLoader.apply { loadingTextColor = R.color.neutral_darker }
        binding.glLoader.show()
    }

    private fun setStatusLayout() {
        // Unknown values fall through to the initial layout: setStatus(7) draws INITIAL while
        // cvvStatus keeps 7.
        when (cvvStatus) {
            ACTIVE -> setActiveStatus()
            ERROR -> setErrorStatus()
            LOADING -> setLoadingStatus()
            BLOCKED -> setBlockStatus()
            UNBLOCKING -> setUnblockingStatus()
            INITIAL -> setInitialStatus()
            else -> setInitialStatus()
        }
    }

    private fun setUnblockingStatus() {
        // Skips hideAll, so the views shown by the previous status stay as they are.
        changeButtonStatus(CEAButton.LOADING)
    }

    private fun changeButtonStatus(status: Int) {
        binding.btGenerateCode.setStatus(status)
    }

    /**
     * Returns the button to ACTIVE without changing cvvStatus or the rest of the layout.
     */
    fun activateUnblockButton() {
        changeButtonStatus(CEAButton.ACTIVE)
    }

    fun onCvvExplanationClick(listener: (View) -> Unit) {
        // Each call replaces the previous listener, since a view holds a single click listener.
        binding.ivCvvExplanation.setOnClickListener {
            listener.invoke(it)
        }
    }

    fun onErrorButtonClick(listener: (View) -> Unit) {
        binding.esError.onFirstBtClick(listener = listener)
    }

    fun onGenerateCodeClick(listener: (View) -> Unit) {
        binding.btGenerateCode.onClick(listener = listener)
    }

    fun setStatus(@DynamicCvvStatus status: Int) {
        cvvStatus = status
        setStatusLayout()
    }
}
