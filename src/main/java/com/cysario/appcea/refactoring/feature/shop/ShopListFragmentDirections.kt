/*
 * Builds navigation requests for two destinations opened from the shop list screen. Each one is a
 * data class that pairs a fixed action id with arguments packed into a Bundle. Callers use the
 * companion factory functions, which forward their arguments and defaults unchanged and return the
 * result typed as NavDirections. The Bundle keys must match the names the destination reads.
 */
package com.cysario.appcea.refactoring.feature.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.cysario.appcea.R
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.DepartmentViewModel
import com.cysario.appcea.refactoring.feature.shop.domain.ShopMenu
import java.io.Serializable

/**
 * The private constructor means this class is never instantiated, so only its nested types and
 * companion functions are used.
 */
class ShopListFragmentDirections private constructor() {
  data class ActionGoToLandingPaging(
    val landingPageName: String = " ",
    val landingPageTitleTop: String = " ",
    val landingScreenName: String? = null,
    val shouldFinishOnBackPressed: Boolean = false,
    val isPDP:Boolean = false,
    val homeTab:String? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionGoToLandingPaging

    /**
     * The getter builds a new Bundle on every read, so changing a returned Bundle does not affect
     * later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("landingPageName", this.landingPageName)
        result.putString("landingPageTitleTop", this.landingPageTitleTop)
        // A null landingScreenName or homeTab is still stored under its key as null, so the key is
        // present in every case.
        result.putString("landingScreenName", this.landingScreenName)
        result.putBoolean("shouldFinishOnBackPressed", this.shouldFinishOnBackPressed)
        result.putBoolean("isPDP", this.isPDP)
        result.putString("homeTab", this.homeTab)
        return result
      }
  }

  /**
   * Equal arguments make equal instances, because equality comes from the data class.
   */
  data class ActionGoToCategory(
    val type: String = "department",
    val departmentName: String = " ",
    val categoryName: String = " ",
    val menus: ShopMenu? = null,
    val colorStart: String = "#0097b8",
    val colorEnd: String = "#00748d",
    val department: DepartmentViewModel? = null,
    val subCategory: CategoryViewModel? = null
  ) : NavDirections {
    override val actionId: Int = R.id.actionGoToCategory

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("departmentName", this.departmentName)
        result.putString("categoryName", this.categoryName)
        // The check tests the declared class, not the runtime value, so the branch is fixed per
        // type. A null menus is written as a null entry, and if ShopMenu were neither Parcelable
        // nor Serializable, no menus key would be written at all.
        if (Parcelable::class.java.isAssignableFrom(ShopMenu::class.java)) {
          result.putParcelable("menus", this.menus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopMenu::class.java)) {
          result.putSerializable("menus", this.menus as Serializable?)
        }
        result.putString("colorStart", this.colorStart)
        result.putString("colorEnd", this.colorEnd)
        // The same class-based choice applies to department and subCategory, including null
        // values.
        if (Parcelable::class.java.isAssignableFrom(DepartmentViewModel::class.java)) {
          result.putParcelable("department", this.department as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentViewModel::class.java)) {
          result.putSerializable("department", this.department as Serializable?)
        }
        if (Parcelable::class.java.isAssignableFrom(CategoryViewModel::class.java)) {
          result.putParcelable("subCategory", this.subCategory as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryViewModel::class.java)) {
          result.putSerializable("subCategory", this.subCategory as Serializable?)
        }
        return result
      }
  }

  companion object {
    /**
     * The declared return type is the NavDirections interface, so callers see only actionId and
     * arguments.
     */
    public fun actionGoToLandingPaging(
      landingPageName: String = " ",
      landingPageTitleTop: String = " ",
      landingScreenName: String? = null,
      shouldFinishOnBackPressed: Boolean = false,
      isPDP: Boolean = false,
      homeTab: String? = null
    ): NavDirections = ActionGoToLandingPaging(landingPageName,
        landingPageTitleTop, landingScreenName, shouldFinishOnBackPressed, isPDP, homeTab)

    public fun actionGoToCategory(
      type: String = "department",
      departmentName: String = " ",
      categoryName: String = " ",
      menus: ShopMenu? = null,
      colorStart: String = "#0097b8",
      colorEnd: String = "#00748d",
      department: DepartmentViewModel? = null,
      subCategory: CategoryViewModel? = null
    ): NavDirections = ActionGoToCategory(type, departmentName, categoryName, menus, colorStart,
        colorEnd, department, subCategory)
  }
}
