/*
 * Shows a bottom sheet with a title and a radio list, and passes one chosen row to a callback when
 * the proceed button is pressed. newInstance puts the title and list into the arguments bundle and
 * keeps the callback in a field. The lazy title and data properties read those arguments back on
 * first use. onCreateView inflates the binding, then wires the buttons, the show listener and the
 * recycler, in that order. Tapping a row stores it in itemSelected and rechecks the shared data
 * list, so only that row stays checked.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaRadioListSelectorBottomSheetBinding
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.CEAGenericAdapter
import br.com.pelnenia.blackjack.ceapay.uikit.adapter.model.RadioButtonEntity
import br.com.pelnenia.blackjack.ceapay.uikit.components.base.BaseBottomSheetDialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Bottom sheet that lets the user pick one item of a radio list.
 */
class CEARadioListSelectorBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Read lazily on first access, which happens in init during onCreateView, so arguments must
     * already be set; a missing or non-String value throws.
     */
    private val title: String by lazy {
        val value = arguments?.get(ARG_TITLE)
        if (value !is String) {
            throw IllegalArgumentException("Couldn't find extra with key \"$ARG_TITLE\" from type ${String::class.java}")
        }
        value
    }

    @Suppress("UNCHECKED_CAST")
    private val data: ArrayList<RadioButtonEntity> by lazy {
        // Only the container type is checked, not the element type, so the cast to
        // RadioButtonEntity elements is unchecked.
        val value = arguments?.get(ARG_LIST)
        if (value !is ArrayList<*>) {
            throw IllegalArgumentException("Couldn't find extra with key \"$ARG_LIST\" from type ${ArrayList::class.java}")
        }
        value as ArrayList<RadioButtonEntity>
    }

    private lateinit var binding: CeaRadioListSelectorBottomSheetBinding

    private var adapter: CEAGenericAdapter? = null

    /**
     * Row the user last tapped; it stays null until a tap, and proceed then falls back to the
     * list's own checked state.
     */
    private var itemSelected: RadioButtonEntity? = null

    /**
     * Assigned only by newInstance; otherwise it is a no-op, so nothing is reported.
     */
    private var onItemSelected: (RadioButtonEntity) -> Unit = {}

    override fun getTheme() = R.style.CEABottomSheetTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        binding = CeaRadioListSelectorBottomSheetBinding.inflate(inflater)

        init()

        setOnShownListener()

        // Must run before any row tap, because it assigns the adapter field that selectItem
        // refreshes.
        setupRecycler()

        return binding.root
    }

    private fun init() {

        binding.apply {
            tvTitle.text = title

            ivClose.setOnClickListener { dismiss() }

            btProceed.onClick {
                dismiss()
                // Dismisses before delivering the result. If the user never tapped a row, this
                // falls back to the first item already checked in the list and reports nothing
                // if none is checked.
                (itemSelected ?: data.firstOrNull { it.isChecked })?.let { onItemSelected.invoke(it) }
            }
        }
    }

    /**
     * Items are mutated in place, which is why the same data list can be passed back to the
     * adapter.
     */
    private fun selectItem(adapterItems: List<RadioButtonEntity>) {
        adapterItems.onEach { item -> item.isChecked = false }
        // Matches by text, not identity, and first throws if nothing matches; with texts A, B, A,
        // tapping the third row checks the first.
        adapterItems.first { it.text == itemSelected?.text }.isChecked = true

        adapter?.setItems(adapterItems)
        // A full refresh is used because check flags changed on objects the adapter already holds.
        adapter?.notifyDataSetChanged()
    }

    private fun setOnShownListener() {
        // Once the dialog shows, the peek height is set to the sheet's measured height and the
        // state forced to expanded, so the whole list is visible without dragging.
        dialog?.setOnShowListener { di ->
            (di as BottomSheetDialog).let {
                val sheet = it.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                val coordinator = sheet?.parent as CoordinatorLayout
                val bottomSheetBehavior = BottomSheetBehavior.from(sheet!!)

                bottomSheetBehavior.run {

                    peekHeight = sheet.height

                    state = BottomSheetBehavior.STATE_EXPANDED

                }

                // Requests a new layout so the changed peek height and state take effect.
                coordinator.parent.requestLayout()
            }
        }
    }

    private fun setupRecycler() {
        val rvItems = binding.rvItems
        // The adapter's click lambda gets an untyped item and casts it, then rechecks data, the
        // same list given to setItems below.
        rvItems.adapter = with(CEAGenericAdapter { item ->
            itemSelected = item as RadioButtonEntity
            selectItem(data)
        }) {
            setItems(data)
            // Keeps the adapter so selectItem can refresh it later.
            this@CEARadioListSelectorBottomSheet.adapter = this

            this
        }
    }

    companion object {
        fun newInstance(
            title: String,
            list: List<RadioButtonEntity>,
            onItemSelected: (RadioButtonEntity) -> Unit
        ) =
            CEARadioListSelectorBottomSheet().apply {
                arguments = Bundle().apply {
                    putString(ARG_TITLE, title)
                    // The caller's List is moved into an ArrayList because this bundle call takes
                    // an ArrayList.
                    putParcelableArrayList(
                        ARG_LIST,
                        java.util.ArrayList<RadioButtonEntity>().apply { addAll(list) }
                    )
                }

                // The callback is not in the arguments bundle; it lives only on this instance.
                this.onItemSelected = onItemSelected

            }

        private const val ARG_TITLE = "arg_title"
        private const val ARG_LIST = "ARG_LIST"
    }
}
