/*
 * Shows a bottom sheet dialog with a title, a body and up to two action buttons, all configured
 * from a Bundle that newInstance fills. onCreateView inflates the binding and then calls init,
 * which is the first reader of the lazy arguments, so a missing or mistyped key throws there.
 * Button callbacks are kept in plain fields rather than in the Bundle. When the dialog appears,
 * setOnShownListener forces the sheet fully open.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaInformativeBottomSheetBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.base.BaseBottomSheetDialogFragment
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.EMPTY
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CEAInformativeBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Each value is read on first access. newInstance always stores all five keys, so the defaults
     * of its optional parameters count as present values.
     */
    private val title: String by argument(ARG_TITLE)
    private val body: String by argument(ARG_BODY)
    private val button: String by argument(ARG_BUTTON)
    private val secondaryButtonText: String by argument(ARG_SECONDARY_BUTTON)
    private val secondaryButtonDrawableStart: Int by argument(ARG_SECONDARY_BUTTON_DRAWABLE_START)

    /**
     * These default to no-ops and only newInstance assigns them. Each one runs before the sheet
     * dismisses itself.
     */
    private var onButtonPressed: () -> Unit = {}
    private var onSecondaryButtonPressed: () -> Unit = {}

    private lateinit var binding: CeaInformativeBottomSheetBinding

    override fun getTheme(): Int = R.style.CEABottomSheetTheme

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CeaInformativeBottomSheetBinding.inflate(inflater)

        // Must follow inflation, since init writes into the binding's views.
        init()
        setOnShownListener()

        return binding.root
    }

    // Lazily reads a required fragment argument, failing when it is missing or of another type.
    private inline fun <reified T : Any> argument(key: String): Lazy<T> = lazy {
        val value = arguments?.get(key)
        // Null arguments or a missing key give null, which fails this check. An Int stored with
        // putInt comes back boxed and still passes for T = Int.
        if (value !is T) {
            throw IllegalArgumentException("Couldn't find extra with key \"$key\" from type ${T::class.java}")
        }
        value
    }

    private fun init() {
        binding.tvTitle.text = title
        binding.tvBody.text = body

        binding.ivClose.setOnClickListener { dismiss() }

        binding.btAction.apply {
            // An empty label leaves the button with whatever visibility the layout gives it, and
            // with no click handler.
            if (button.isNotEmpty()) {
                show()
                buttonText(button)
                onClick {
                    onButtonPressed.invoke()
                    dismiss()
                }
            }
        }

        binding.btSecondaryAction.apply {

            // Int.ZERO is the newInstance default and means no icon. The icon is still applied
            // when the button stays hidden below.
            if (secondaryButtonDrawableStart != Int.ZERO) {
                buttonDrawableStart(secondaryButtonDrawableStart)
            }

            if (secondaryButtonText.isNotEmpty()) {
                show()
                buttonText(secondaryButtonText)
                onClick {
                    onSecondaryButtonPressed.invoke()
                    dismiss()
                }
            }
        }
    }

    // Opens the sheet fully expanded once the dialog is shown.
    private fun setOnShownListener() {
        dialog?.setOnShowListener { di ->
            di as BottomSheetDialog
            // design_bottom_sheet is the Material container that holds the sheet content.
            di.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                .let { bottomSheet ->
                    val coordinator = bottomSheet?.parent as CoordinatorLayout
                    BottomSheetBehavior.from(bottomSheet!!).apply {
                        // Setting the peek height to the sheet's full measured height makes the
                        // collapsed and expanded positions match, so the sheet never rests half
                        // open. For example, a 600 px sheet peeks at 600 px.
                        peekHeight = bottomSheet.height
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    // Asks the layout above the coordinator to run again so the new peek height
                    // and state take effect.
                    coordinator.parent.requestLayout()
                }
        }
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_BODY = "arg_body"
        private const val ARG_BUTTON = "arg_button"
        private const val ARG_SECONDARY_BUTTON = "arg_secondary_button"
        private const val ARG_SECONDARY_BUTTON_DRAWABLE_START = "arg_secondary_button_drawable_start"

        fun newInstance(
            title: String,
            body: String,
            buttonText: String,
            secondaryButtonText: String = String.EMPTY,
            secondaryButtonDrawableStart: Int = Int.ZERO,
            onButtonPressed: () -> Unit = {},
            onSecondaryButtonPressed: () -> Unit = {}
        ): CEAInformativeBottomSheet =
            CEAInformativeBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    putString(ARG_BODY, body)
                    putString(ARG_BUTTON, buttonText)
                    putString(ARG_SECONDARY_BUTTON, secondaryButtonText)
                    putInt(ARG_SECONDARY_BUTTON_DRAWABLE_START, secondaryButtonDrawableStart)
                }
                this.onButtonPressed = onButtonPressed
                this.onSecondaryButtonPressed = onSecondaryButtonPressed
            }
    }
}
