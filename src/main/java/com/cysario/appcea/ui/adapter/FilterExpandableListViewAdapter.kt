/*
 * Builds the expandable filter panel, where each groupList entry is a header row showing its name
 * and a summary of the chosen values, and expands into one child row holding a RecyclerView of
 * options chosen by the group's name. The option adapters report taps through lambdas to the
 * on...Selected methods. Those methods rewrite the group's description in place and then forward
 * the choice to the listener set from outside. The shared state is the descriptions in groupList
 * and the isChecked flags in filterViewModel's lists, and clean() resets both together.
 */
package com.cysario.appcea.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.ExpandableListView
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.beloo.widget.chipslayoutmanager.SpacingItemDecoration
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.ColorViewModel
import com.cysario.appcea.domian.model.DepartmentFilterViewModel
import com.cysario.appcea.domian.model.FilterViewModel
import com.cysario.appcea.domian.model.PriceViewModel
import com.cysario.appcea.domian.model.SizeViewModel
import com.cysario.appcea.util.ColumnQty

class FilterExpandableListViewAdapter(var groupList: List<groupTexts>, internal var context: Context, private var filterViewModel: FilterViewModel) : BaseExpandableListAdapter() {

	/**
	 * Assigned by the setters below, and each must be set before its option can be tapped, since
	 * reading a lateinit property before assignment throws.
	 */
	private lateinit var onSelectColorListener : FilterChildAdapterColor.OnSelectColorListener
	private lateinit var onSelectSizeListener : FilterChildAdapterSize.OnSelectSizeListener
	private lateinit var onSelectPriceListener : FilterChildAdapterPrices.OnSelectPriceListener
	private lateinit var onSelectDepartmentListener : FilterChildAdapterDepartments.OnSelectDepartmentListener
	private lateinit var onSelectCategoryListener : FilterChildAdapterCategories.OnSelectCategoryListener
	private lateinit var onSelectSubCategoryListener : FilterChildAdapterCategories.OnSelectSubCategoryListener

    /**
     * Caches the header row's views and is stored in the row's tag, so a recycled convertView
     * skips the findViewById lookups.
     */
    inner class holder(view: View) {
		var txtGroupHeader: TextView = view.findViewById(R.id.txt_item_group_filter_name)
		var txtSubItemText: TextView = view.findViewById(R.id.txt_item_group_filter_description)
		var imgOpen: ImageView = view.findViewById(R.id.iv_open_close_group_filter)
    }

    class groupTexts(var groupName: String, var description: String)

    override fun getChild(groupPosition: Int, childPosition: Int): Any? = null

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    /**
     * Giving each group its own view type keeps the list from handing a child row built for one
     * group to another, and getChildTypeCount matches with one type per group.
     */
    override fun getChildType(groupPosition: Int, childPosition: Int): Int = groupPosition

    override fun getChildTypeCount(): Int = groupList.size

    // Each group shows a single child holding the whole option list
    override fun getChildrenCount(groupPosition: Int): Int = 1

    /**
     * Inflates a fresh child row on each call and sets up its RecyclerView by group name: "Cores"
     * gets a grid, "Tamanhos" gets chips, and price and departments get linear lists. "Cores" and
     * "Tamanhos" must match exactly while the other two ignore case, and a name matching none
     * leaves the list without an adapter.
     */
    override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {


        val view = LayoutInflater.from(context).inflate(R.layout.item_child_filter, null)
	    val rv = view.findViewById<RecyclerView>(R.id.rv_filter)

		if (groupList[groupPosition].groupName == "Cores") {

			// The grid's span count comes from ColumnQty, given the color item layout.
			val colView = ColumnQty(context,R.layout.item_child_filter_colors)

			rv.addItemDecoration(GridDecoration(context))
			rv.layoutManager = GridLayoutManager(context,colView.calculateNoOfColumns())

			// Only the color lambda passes parent, so onColorSelected can reach the list and patch
			// the header text without a full refresh.
			val filterColorAdapter = FilterChildAdapterColor(
				filterViewModel.listColor,
				context,
				false,
				{ colorsViewModel -> onColorSelected(groupPosition, parent, colorsViewModel) }
			)
			rv.adapter = filterColorAdapter
		}

		else if (groupList[groupPosition].groupName == "Tamanhos") {

			rv.layoutManager = ChipsLayoutManager.newBuilder(context).build()

			// The same pixel offset is used for both chip spacings, so gaps are even in both
			// directions.
			rv.addItemDecoration(
				SpacingItemDecoration(
					context.resources.getDimensionPixelOffset(R.dimen.tag_item_space),
					context.resources.getDimensionPixelOffset(R.dimen.tag_item_space)))

			rv.adapter = FilterChildAdapterSize(filterViewModel.listSizes, context, false, { selectedSize -> onSizeSelected(groupPosition, selectedSize) })

		}

		else if (groupList[groupPosition].groupName.equals("Preço", ignoreCase = true)) {

			rv.layoutManager = LinearLayoutManager(context)
			rv.adapter = FilterChildAdapterPrices(filterViewModel.listPrices, context, { selectedPrice, text -> onPriceSelected(groupPosition, selectedPrice, text) }, true)

		}

		else if (groupList[groupPosition].groupName.equals("Departamentos", ignoreCase = true)) {

			rv.layoutManager = LinearLayoutManager(context)
			rv.adapter = FilterChildAdapterDepartments(filterViewModel.listDepartaments, context, { selectedDepartment, text -> onDepartmentSelected(groupPosition, selectedDepartment, text) }, true)
		}

        return view
    }

	override fun getGroup(groupPosition: Int): Any  = groupList[groupPosition]

    override fun getGroupCount(): Int = groupList.size

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    /**
     * Reuses convertView and its tagged holder when given, and inflates and tags a new row only
     * when it is null.
     */
    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {

	    val groupInfo = getGroup(groupPosition) as groupTexts
		val gViewHolder: holder

		val resultView: View

		if (convertView == null) {
			val view = LayoutInflater.from(context).inflate(R.layout.item_list_group_filter, null)
			gViewHolder = holder(view)
			view.tag = gViewHolder
			resultView = view
		} else {
			resultView = convertView
			gViewHolder = convertView.tag as holder
		}

		gViewHolder.txtGroupHeader.text = groupInfo.groupName
		gViewHolder.txtSubItemText.text = (getGroup(groupPosition) as groupTexts).description


		// The icon reflects the expanded state, which is re-evaluated each time the header is
		// bound.
		if (isExpanded) {
			gViewHolder.imgOpen.setImageResource(R.drawable.ic_fechar_categoria)
		} else {
			gViewHolder.imgOpen.setImageResource(R.drawable.ic_abrir_categorias)
		}

	    return resultView
    }

    override fun hasStableIds(): Boolean = false

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

	private fun onColorSelected(groupPosition: Int, parent: ViewGroup?, selectedColor: ColorViewModel) {

		val colorName = if ((getGroup(groupPosition) as groupTexts).description == "Todos") {
			"${'\''}${selectedColor.name}${'\''}"
		} else {
            when {
                (getGroup(groupPosition) as groupTexts).description.contains("${'\''}${selectedColor.name}${'\''}") -> {
                    (getGroup(groupPosition) as groupTexts).description.replace("${'\''}${selectedColor.name}${'\''}", "").trim().ifEmpty { "Todos" }
                }
                else -> {
                    "${(getGroup(groupPosition) as groupTexts).description} ${'\''}${selectedColor.name}${'\''}"
                }
            }
		}

		(getGroup(groupPosition) as groupTexts).description = colorName

		// The header is updated in place instead of calling notifyDataSetChanged, so the open
		// color grid is not rebuilt. A header that is off screen picks up the text when next bound.
		val listView = parent as? ExpandableListView
		// The flat position counts every row; subtracting firstVisiblePosition gives the index
		// among on-screen children, so flat 5 with first visible 3 is child 2. An off-screen
		// header makes getChildAt return null, and both lines then do nothing.
		val flatPosition = listView?.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(groupPosition)) ?: -1
		listView?.getChildAt(flatPosition - listView.firstVisiblePosition)?.findViewById<TextView>(R.id.txt_item_group_filter_description)?.text = (getGroup(groupPosition) as groupTexts).description

		onSelectColorListener.onSelectColor(selectedColor)

	}

	/**
	 * Same toggle as for colors, but it calls notifyDataSetChanged afterwards, which rebinds the
	 * headers and rebuilds the child rows.
	 */
	private fun onSizeSelected(groupPosition: Int, selectedSize: SizeViewModel) {

		val sizeName = if ((getGroup(groupPosition) as groupTexts).description == "Todos") {
			"${'\''}${selectedSize.name}${'\''}"
		} else {
			when {
				(getGroup(groupPosition) as groupTexts).description.contains("${'\''}${selectedSize.name}${'\''}") -> {
					(getGroup(groupPosition) as groupTexts).description.replace("${'\''}${selectedSize.name}${'\''}", "").trim().ifEmpty { "Todos" }
				}
				else -> {
					"${(getGroup(groupPosition) as groupTexts).description} ${'\''}${selectedSize.name}${'\''}"
				}
			}
		}

		(getGroup(groupPosition) as groupTexts).description = sizeName
		notifyDataSetChanged()

		onSelectSizeListener.onSelectSize(selectedSize)

	}

	private fun onPriceSelected(groupPosition: Int, selectedPrice: PriceViewModel, text: String) {

		val priceName = "${'\''}${ when {
			(getGroup(groupPosition) as groupTexts).description.contains(text) -> "Todos"
			else -> { text }
		}}${'\''}"

		(getGroup(groupPosition) as groupTexts).description = priceName

		notifyDataSetChanged()

		onSelectPriceListener.onSelectPrice(selectedPrice, text)

	}

	/**
	 * Same single-choice toggle as price, applied to the departments group.
	 */
	private fun onDepartmentSelected(groupPosition: Int, selectedDepartment: DepartmentFilterViewModel, text: String) {

		val departmentName = "${'\''}${ when {
			(getGroup(groupPosition) as groupTexts).description.contains(text) -> "Todos"
			else -> { text }
		}}${'\''}"

		(getGroup(groupPosition) as groupTexts).description = departmentName

		notifyDataSetChanged()

		onSelectDepartmentListener.onSelectDepartment(selectedDepartment, text)
	}

	fun clean() {

        (0 until groupList.size).forEach { index ->
            groupList[index].description = "Todos"
        }

		filterViewModel.listColor.forEach { it.isChecked = false }
		filterViewModel.listSizes.forEach { it.isChecked = false }
		filterViewModel.listPrices.forEach { it.isChecked = false }
		filterViewModel.listDepartaments.forEach { it.isChecked = false }
		// Categories and subcategories are emptied rather than unchecked, unlike the four option
		// lists above.
		filterViewModel.listCategories.clear()
		filterViewModel.listSubcategories.clear()

		notifyDataSetChanged()
	}

	/*LISTENERS*/
	fun setOnSelectColorListener(listener: FilterChildAdapterColor.OnSelectColorListener) {
		onSelectColorListener = listener
	}

	fun setOnSelectSizeListener(listener: FilterChildAdapterSize.OnSelectSizeListener) {
		onSelectSizeListener = listener
	}

	fun setOnSelectPriceListener(listener: FilterChildAdapterPrices.OnSelectPriceListener) {
		onSelectPriceListener = listener
	}

	fun setOnSelectDepartmentListener(listener: FilterChildAdapterDepartments.OnSelectDepartmentListener) {
		onSelectDepartmentListener = listener
	}

	fun setOnSelectCategoryListener(listener: FilterChildAdapterCategories.OnSelectCategoryListener) {
		onSelectCategoryListener = listener
	}

	fun setOnSelectSubCategoryListener(listener: FilterChildAdapterCategories.OnSelectSubCategoryListener) {
		onSelectSubCategoryListener = listener
	}


}
