/*
 * Lists the looks passed in the arguments in a two-column grid where the user marks favourites.
 * Selection is stored only in the selected flags of the ConclusionLookViewModel objects. The
 * adapter's array holds the same objects as the looks field, because toTypedArray copies the
 * references and not the elements. Heart taps flip one flag, the addAll control sets or clears
 * every flag, and getSelectedIds reads the flags back from the adapter currently attached to the
 * grid.
 */
package com.cysario.appcea.ui.activity.gamification.tinder.conclusion

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.cysario.appcea.R
import com.cysario.appcea.databinding.LookViewBinding
import com.cysario.appcea.databinding.LooksSelectionViewBinding
import com.cysario.appcea.ui.activity.gamification.base.BaseFragment
import ela.cea.app.common.util.extension.fragment.viewBinding
import ela.cea.app.common.util.extension.inflateViewHolder

class ConclusionLooksSelectionFragment: BaseFragment(R.layout.looks_selection_view) {

    companion object {
        private const val LOOKS = "looks"

        fun newInstance(looks: ArrayList<ConclusionLookViewModel>) =
            ConclusionLooksSelectionFragment().apply {
                this.arguments = Bundle().apply {
                    putSerializable(LOOKS, looks)
                }
            }
    }

    private val binding by viewBinding(LooksSelectionViewBinding::bind)

    /**
     * Starts empty and is replaced in onCreate by the list from the arguments.
     */
    private var looks: ArrayList<ConclusionLookViewModel> = ArrayList()

    /**
     * Mutates the elements of dataset directly, so changes show through every other reference to
     * the same look objects.
     */
    class LooksAdapter(val dataset: Array<ConclusionLookViewModel>): RecyclerView.Adapter<LooksAdapter.ViewHolder>() {

        class ViewHolder(val view: View): RecyclerView.ViewHolder(view) {
            val binding = LookViewBinding.bind(view)
        }

        private fun applySelectionToAll(selected: Boolean) {
            for (look in dataset) {
                look.selected = selected
            }
        }

        fun removeAll() {
            applySelectionToAll(false)
            // Rebinds every visible cell so each heart icon matches its new flag.
            notifyDataSetChanged()
        }

        fun selectAll() {
            applySelectionToAll(true)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = dataset.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val look = dataset[position]

            Glide.with(holder.view.context)
                .load(look.imageUrl)
                .into(holder.binding.lookImage)

            holder.binding.lookName.text = look.title

            holder.binding.heart.setOnClickListener {
                // Uses the holder's current adapter position rather than the bound position, so a
                // tap acts on whichever look the holder shows at that moment. The listener is set
                // again on every bind.
                dataset[holder.adapterPosition].selected = !dataset[holder.adapterPosition].selected
                notifyDataSetChanged()
            }

            // The icon is set on every bind because holders are recycled; skipping it would leave
            // the previous look's icon.
            if (look.selected) {
                holder.binding.heart.setImageResource(R.drawable.ic_favorite_blue_selected)
            } else {
                holder.binding.heart.setImageResource(R.drawable.ic_favorite_blue)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val view = parent.inflateViewHolder(R.layout.look_view)
            return ViewHolder(view)
        }
    }

    private fun showLooks(looks: List<ConclusionLookViewModel>) {
        binding.lookGrid.layoutManager = GridLayoutManager(context, 2)
        binding.lookGrid.adapter = LooksAdapter(looks.toTypedArray())
    }

    fun getSelectedIds(): List<Int> {
        val adapter = binding.lookGrid.adapter as? LooksAdapter

        return adapter?.run {
            // Example: ids 4, 7, 9 flagged true, false, true give [4, 9]. An empty list comes back
            // when the grid has no LooksAdapter.
            val mapped: Array<ConclusionLookViewModel> = dataset

            val final: List<ConclusionLookViewModel> = mapped.filter { look ->
                look.selected
            }

            final.map { look ->
                look.id
            }
        } ?: listOf()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Requires creation through newInstance: when arguments or the entry is absent, the null
        // value fails the non-null cast.
        looks = arguments?.getSerializable(LOOKS) as ArrayList<ConclusionLookViewModel>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Checking overrides every individual choice and unchecking clears them all. Heart taps do
        // not update this control. The safe cast makes a toggle with no adapter do nothing.
        binding.addAll.setOnCheckedChangeListener { button, checked ->
            if (checked) {
                (binding.lookGrid.adapter as? LooksAdapter)?.selectAll()
            } else {
                (binding.lookGrid.adapter as? LooksAdapter)?.removeAll()
            }
        }

        // Each new view builds a new adapter around the same look objects, so flags survive view
        // recreation while this fragment instance lives.
        showLooks(looks)
    }
}
