/*
 * Models one node of a filter tree that holds display data, child lists (values, filters,
 * subcategories) and UI state such as selection, expansion and height. Selection is read top-down.
 * subcategorySelected picks the chosen child, getSelectedsFromCategory follows that chain to build
 * a path label, and description turns the selected values into one summary string. The Parcel
 * constructor must read fields in exactly the order writeToParcel writes them. The companion
 * object serves as the Parcelable CREATOR and also makes copies through a Gson round trip.
 */
package com.cysario.appcea.domian.model.genericFilter

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import ela.cea.app.common.util.extension.isNullOrEmpty
import java.io.Serializable

class GenericFilter() : Serializable, Parcelable {
    var name: String? = null
    var type: String? = null
    var multiSelectable: Boolean = false
    var label: String? = null
    var key: String? = null
    var id: String? = null
    var values: List<GenericFilter>? = null
    var filters: List<GenericFilter>? = null
    var filterId: String? = null
    var hexa: String? = null
    var imageUrl: String? = null
    var quantity: Int? = null
    var selected: Boolean = false
    /**
     * Parceled as a nested GenericFilter through writeParcelable and readParcelable.
     */
    var parent: GenericFilter? = null
    var expanded: Boolean = false
    var showAll: Boolean = false
    var contentHeight: Float = 0f
    /**
     * Nullable, so it is parceled with writeValue and readValue to keep a null distinct from
     * false.
     */
    var blocked: Boolean? = false

    // Falls back to the values when no subcategories were set
    var subcategories: List<GenericFilter>? = null
        get() {
            return if (field.isNullOrEmpty()) this.values else field
        }

    /**
     * For an unselected node, this returns the first selected subcategory. For a selected node, it
     * returns whatever was last assigned to the backing field.
     */
    var subcategorySelected: GenericFilter? = null
        get() =
            if (selected) {
                field
            } else {
                this.subcategories?.firstOrNull { item -> item.selected }
            }


    /**
     * Each read here mirrors the write at the same position in writeToParcel, so adding or
     * reordering a field means changing both methods together.
     */
    constructor(parcel: Parcel) : this() {
        name = parcel.readString()
        type = parcel.readString()
        multiSelectable = parcel.readByte() != 0.toByte()
        label = parcel.readString()
        key = parcel.readString()
        id = parcel.readString()
        // writeTypedList writes a null list as a marker, and createTypedArrayList turns that
        // marker back into null, so null child lists stay null.
        values = parcel.createTypedArrayList(GenericFilter.CREATOR)
        filters = parcel.createTypedArrayList(GenericFilter.CREATOR)
        filterId = parcel.readString()
        hexa = parcel.readString()
        imageUrl = parcel.readString()
        // writeValue tags the value with its type, so a null quantity comes back as null instead
        // of 0.
        quantity = parcel.readValue(Int::class.java.classLoader) as? Int
        parent = parcel.readParcelable(GenericFilter::class.java.classLoader)
        showAll = parcel.readByte() != 0.toByte()
        selected = parcel.readByte() != 0.toByte()
        contentHeight = parcel.readFloat()
        blocked = parcel.readValue(Boolean::class.java.classLoader) as? Boolean
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
        parcel.writeByte(if (multiSelectable) 1 else 0)
        parcel.writeString(label)
        parcel.writeString(key)
        parcel.writeString(id)
        parcel.writeTypedList(values)
        parcel.writeTypedList(filters)
        parcel.writeString(filterId)
        parcel.writeString(hexa)
        parcel.writeString(imageUrl)
        parcel.writeValue(quantity)
        parcel.writeParcelable(parent, flags)
        parcel.writeByte(if (showAll) 1 else 0)
        parcel.writeByte(if (selected) 1 else 0)
        parcel.writeFloat(contentHeight)
        parcel.writeValue(blocked)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Recursively joins the labels of a selected chain. For example, a selected "Ropa" whose
     * selected subcategory is "Camisas" with nothing below gives "Ropa / Camisas". A null or
     * unselected category gives "".
     */
    private fun getSelectedsFromCategory(category: GenericFilter?): String {
        var selectedLabel = ""
        if (category != null && category.selected) {
            val label = category.label
            val selected = category.subcategorySelected
            selectedLabel = if (selected != null) {
                // This return leaves the method directly, so the selectedLabel assignment only
                // matters in the else branch.
                return "$label / ${getSelectedsFromCategory(selected)}"
            } else {
                label ?: ""
            }

        }
        return selectedLabel
    }

    fun isCategory(): Boolean {
        // The label check ignores case, and a label containing both "categ" and "depart" makes
        // isCategory and isDepartment both true.
        return this.name == TYPE_NAME_CATEGORIES && label?.lowercase()?.contains("categ")== true
    }

    fun isDepartment(): Boolean {
        return this.name == TYPE_NAME_CATEGORIES && label?.lowercase()?.contains("depart")== true
    }

    val isFilter: Boolean
        get() = this.name == TYPE_NAME_FILTERS

    fun isGeneric(): Boolean {
        return this.type == TYPE_GENERIC
    }

    fun isList(): Boolean {
        return this.type == TYPE_LIST
    }

    val isPrice: Boolean
        get() = this.name == TYPE_NAME_PRICES

    fun isTag(): Boolean {
        return this.type == TYPE_ITEM_TAG
    }

    // Summary of the selected values, e.g. "'A', 'B'", or "Todos" when nothing is selected
    var description: String? = null
        get() {
            var selectedsDescription = ""
            var selectedLabel: String
            val labelZ: String
            val selecteds = values?.filter { item -> item.selected }
            if (selecteds.isNullOrEmpty()) {
                return "Todos"
            } else if (isCategory()) {
                // The category branch ignores the selected values themselves and describes only
                // the subcategorySelected chain, wrapped in quotes.
                labelZ = getSelectedsFromCategory(subcategorySelected)
                selectedsDescription = "'${labelZ}'"
            } else {
                selecteds?.let { safeSelecteds ->
                    safeSelecteds.forEachIndexed { index, it ->
                        if (safeSelecteds.size == 1) selectedsDescription = "'${it.label}'"
                        else if (it.label?.let { label -> selectedsDescription.contains("'$label'") } == true) {
                            selectedLabel =
                                selectedsDescription.replace("'${it.label}'", "")
                                    .trim()
                            selectedsDescription = selectedLabel
                            if (selectedLabel == "") selectedsDescription = "Todos"
                        } else {
                            // The first item gets no leading comma, and each later item is
                            // appended after ", ".
                            val initialText = if (index == 0) "" else "$selectedsDescription, "
                            selectedsDescription = "$initialText${it.label?.let { "'$it'" } ?: ""}"
                        }
                    }
                }
            }
            return selectedsDescription
        }

    companion object CREATOR : Parcelable.Creator<GenericFilter> {
        val TYPE_NAME_CATEGORIES = "categories"
        val TYPE_NAME_FILTERS = "filters"
        val TYPE_NAME_PRICES = "prices"
        val TYPE_GENERIC = "generic"
        val TYPE_LIST = "list"
        val TYPE_ITEM_TAG = "tag"

        /**
         * Serializes source to JSON and parses it back, producing a separate object graph from the
         * fields Gson serializes.
         */
        fun clone(source: GenericFilter): GenericFilter {
            val jsonString = Gson().toJson(source, GenericFilter::class.java)
            return Gson().fromJson(jsonString, GenericFilter::class.java)
        }

        override fun createFromParcel(parcel: Parcel): GenericFilter {
            return GenericFilter(parcel)
        }

        override fun newArray(size: Int): Array<GenericFilter?> {
            return arrayOfNulls(size)
        }
    }
}
