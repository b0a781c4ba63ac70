/*
 * Shows a bottom sheet with a title, a close icon and a list of DialogSelectorItem rows, and
 * passes the tapped row to a callback. newInstance stores the title and a copy of the list in the
 * arguments and keeps the callback in a field. The lazy title and data properties read those
 * arguments when onCreateView first uses them. onCreateView fills the header, registers the show
 * listener and builds the adapter, so the listener is in place before the dialog appears.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaListSelectorBottomSheetBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.DialogSelectorItem
import br.com.pelnenia.blackjack.ceapay.uikit.components.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class CEAListSelectorBottomSheet : BaseBottomSheetDialogFragment() {

    private lateinit var binding: CeaListSelectorBottomSheetBinding

    /**
     * Set only by newInstance and not stored in the arguments, so an instance the system
     * re-creates from its arguments has it unset, and a selection there only closes the sheet.
     */
    private lateinit var onItemSelected: (DialogSelectorItem) -> Unit

    /**
     * Read on first use in init; a missing or non-String title throws IllegalArgumentException, so
     * an instance built without newInstance fails in onCreateView.
     */
    private val title: String by lazy {
        val value = arguments?.get(ARG_TITLE)
        if (value !is String) {
            throw IllegalArgumentException("Couldn't find extra with key \"$ARG_TITLE\" from type ${String::class.java}")
        }
        value
    }

    private val data: ArrayList<DialogSelectorItem> by lazy {
        val value = arguments?.get(ARG_LIST)
        if (value !is ArrayList<*>) {
            throw IllegalArgumentException("Couldn't find extra with key \"$ARG_LIST\" from type ${ArrayList::class.java}")
        }
        // Only the list type is checked; the element type is assumed because newInstance stores
        // only DialogSelectorItem values under this key.
        @Suppress("UNCHECKED_CAST")
        value as ArrayList<DialogSelectorItem>
    }

    override fun getTheme(): Int {
        return R.style.CEABottomSheetTheme
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CeaListSelectorBottomSheetBinding.inflate(inflater)
        init()
        setOnShownListener()
        setupData()
        return binding.root
    }

    private fun init() {
        binding.tvTitle.text = title
        binding.ivClose.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(
        view: View
    ) = dismiss()

    // Seta um ouvinte de eventos que, quando o dialog aparece, configura-o para abrir expandido com a altura total do seu conteúdo
    @SuppressLint("RestrictedApi")
    private fun setOnShownListener() {
        // Relies on the dialog already existing when onCreateView runs; if it is null, no listener
        // is set and the sheet opens at its default height.
        dialog?.setOnShowListener(::onDialogShown)
    }

    @SuppressLint("RestrictedApi")
    private fun onDialogShown(di: DialogInterface) {
        val dialog = di as BottomSheetDialog

        // This part applies the maximum layout height
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        // The sheet view has to exist here, since a null result makes this cast throw.
        val coordinatorLayout = bottomSheet?.parent as CoordinatorLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        // Peek height equals the sheet's measured height, so a 600 px sheet shows all 600 px even
        // when collapsed rather than stopping partway.
        bottomSheetBehavior.peekHeight = bottomSheet.height
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        coordinatorLayout.parent.requestLayout()
    }

    private fun setupData() {
        with(binding.rvItems) {
            visibility = View.VISIBLE
            adapter = CEAGenericAdapter {
                // Whether or not the callback is set, dismiss runs after it, so every tap closes
                // the sheet.
                if (::onItemSelected.isInitialized) onItemSelected(it as DialogSelectorItem)
                dismiss()
            }.also { it.setItems(data) }
        }
    }

    companion object {

        private const val ARG_LIST = "ARG_LIST"
        private const val ARG_TITLE = "arg_title"

        fun newInstance(
            title: String,
            list: List<DialogSelectorItem>,
            onItemSelected: (DialogSelectorItem) -> Unit
        ) = CEAListSelectorBottomSheet().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                // putParcelableArrayList needs an ArrayList, so the given List is copied into a
                // new one, and later changes to the caller's list do not reach the sheet.
                putParcelableArrayList(ARG_LIST, ArrayList<DialogSelectorItem>().apply { addAll(list) })
            }
            this.onItemSelected = onItemSelected
        }
    }
}
