/*
 * Supplies the grid of draggable pictures. listItems holds the entries, and addImage and
 * removeImage change it and refresh the grid. Each cell shows its picture through fragAndDropImage
 * and carries the item's value as its view tag.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.dragInDrop

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import com.cysario.appcea.databinding.ItemGridPictureBinding
import com.cysario.domain.entity.quizz.QuizzFieldItemsResult

class GridAdapter : BaseAdapter() {

    private lateinit var item: QuizzFieldItemsResult
    private lateinit var binding: ItemGridPictureBinding

    /**
     * The list with all the images which the user need to drag to a especific field
     */
    private lateinit var listItems: ArrayList<QuizzFieldItemsResult>

    /**
     * Must be called before the grid asks for count or items, since listItems is lateinit and
     * reading it earlier throws.
     */
    fun setListItems(items: ArrayList<QuizzFieldItemsResult>) {
        listItems = items
        notifyDataSetChanged()
    }

    fun addImage(item: QuizzFieldItemsResult){
        listItems.add(item)
        notifyDataSetChanged()
    }

    /**
     * Takes an index, not an item; an out-of-range index throws.
     */
    fun removeImage(item: Int){
        listItems.removeAt(item)
        notifyDataSetChanged()
    }

    override fun getCount() = listItems.size

    override fun getItem(position: Int) = listItems[position]

    override fun getItemId(position: Int) = position.toLong()

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A new binding is inflated on every call, so the binding and item fields reflect only the
        // most recently built cell. A null parent throws here.
        binding = ItemGridPictureBinding.inflate(LayoutInflater.from(parent!!.context), parent, false)

        initData(position)

        return binding.root
    }

    private fun initData(adapterPosition: Int) {
        item = listItems[adapterPosition]
        binding.picture.fragAndDropImage(item)
        binding.root.tag = item.value
    }
}
