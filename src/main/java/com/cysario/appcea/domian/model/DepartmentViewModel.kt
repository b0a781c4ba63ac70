/*
 * Describes a shopping department with a display name, search query and two-color gradient. It is
 * parcelable through @Parcelize and uses Gson key names for JSON. Three parallel companion lookups
 * map known department slugs to a display name and colors, and the slug constructor combines them.
 */
package com.cysario.appcea.domian.model

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
class DepartmentViewModel(
    var id: Int? = null,
    var name: String? = null,
    var sequence: Int? = null,
    var departmentName: String? = null,
    @SerializedName("query")
    var querySearchItem: String? = null,
    var active: Boolean? = false,
    var visible: Boolean? = false,
    @SerializedName("colorstart")
    var colorStart: String? = "#0097b8",
    @SerializedName("colorend")
    var colorEnd: String? = "#00748d",
    var hasCategories: Boolean? = false
) : GenericFilterObject(), Parcelable {

    companion object {
        @JvmStatic
        fun defaultDepartment(): DepartmentViewModel = DepartmentViewModel().apply {
            colorStart = "#0097b8"
            colorEnd = "#00748d"
            querySearchItem = ""
        }

        @JvmStatic
        fun mapDepartmentName(dptName: String?): String? = when (dptName) {
            "moda-feminina" -> "Feminino"
            "moda-masculina" -> "Masculino"
            "moda-infantil" -> "Infantil"
            "beleza" -> "Beleza"
            "celulares-e-tablets" -> "Eletrônicos"
            else -> null
        }

        @JvmStatic
        fun mapDepartmentColorStart(dptName: String?): String? = when (dptName) {
            "moda-feminina" -> "#c87681"
            "moda-masculina" -> "#164f4b"
            "moda-infantil" -> "#5662d9"
            "beleza" -> "#b64790"
            "celulares-e-tablets" -> "#af6ab4"
            else -> null
        }

        @JvmStatic
        fun mapDepartmentColorEnd(dptName: String?): String? = when (dptName) {
            "moda-feminina" -> "#ffc7b0"
            "moda-masculina" -> "#409a89"
            "moda-infantil" -> "#6acfdc"
            "beleza" -> "#f46b88"
            "celulares-e-tablets" -> "#4768db"
            else -> null
        }
    }

    /**
     * An unrecognised slug such as "esportes" leaves name, colorStart and colorEnd null, replacing
     * the default colors.
     */
    constructor(departmentName: String?) : this() {
        this.departmentName = departmentName
        name = mapDepartmentName(departmentName)
        colorStart = mapDepartmentColorStart(departmentName)
        colorEnd = mapDepartmentColorEnd(departmentName)
    }

    /**
     * Builds the five known departments on every call and reads no state of the receiver.
     */
    fun defaultListDepartments(): ArrayList<DepartmentViewModel> = arrayListOf(
        DepartmentViewModel("moda-feminina"),
        DepartmentViewModel("moda-masculina"),
        DepartmentViewModel("moda-infantil"),
        DepartmentViewModel("beleza"),
        DepartmentViewModel("celulares-e-tablets")
    )

    override fun describeContents(): Int = 0

    /**
     * Prefers the mapped name, then the raw slug, then the default identity string.
     */
    override fun toString(): String = name ?: departmentName ?: super.toString()

}
