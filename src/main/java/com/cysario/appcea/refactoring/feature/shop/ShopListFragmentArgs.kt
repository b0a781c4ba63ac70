/*
 * Holds the eight navigation arguments of the shop list screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. toBundle and toSavedStateHandle write
 * every field, while fromBundle and fromSavedStateHandle fall back to hard-coded defaults for any
 * key that is absent, so a write followed by a read gives back equal values. The three object
 * fields are stored as Parcelable or Serializable, depending on which interface their class
 * implements, checked at runtime. A string key that is present but holds null makes the readers
 * throw IllegalArgumentException instead of using the default.
 */
package com.cysario.appcea.refactoring.feature.shop

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.cysario.appcea.domian.model.CategoryViewModel
import com.cysario.appcea.domian.model.DepartmentViewModel
import com.cysario.appcea.refactoring.feature.shop.domain.ShopMenu
import java.io.Serializable

/**
 * These defaults are repeated as literals in fromBundle and fromSavedStateHandle, so a change here
 * must be made there too. Otherwise a missing key decodes to a different value on the read path
 * than in a directly constructed instance.
 */
data class ShopListFragmentArgs(
        val type: String = "department",
        val departmentName: String = " ",
        val categoryName: String = " ",
        val menus: ShopMenu? = null,
        val colorStart: String = "#0097b8",
        val colorEnd: String = "#00748d",
        val department: DepartmentViewModel? = null,
        val subCategory: CategoryViewModel? = null
) : NavArgs {
    /**
     * Writes one entry per property, using the property name as the key. Null object fields are
     * still put, so the key exists with a null value and the readers turn it back into null.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("type", this.type)
        result.putString("departmentName", this.departmentName)
        result.putString("categoryName", this.categoryName)
        // Parcelable is tested first and wins if the class implements both interfaces. If the
        // class implements neither, no "menus" entry is written and fromBundle later sees the key
        // as absent, giving null.
        if (Parcelable::class.java.isAssignableFrom(ShopMenu::class.java)) {
            result.putParcelable("menus", this.menus as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(ShopMenu::class.java)) {
            result.putSerializable("menus", this.menus as Serializable?)
        }
        result.putString("colorStart", this.colorStart)
        result.putString("colorEnd", this.colorEnd)
        // Same Parcelable-then-Serializable choice as for menus, here for the department object.
        if (Parcelable::class.java.isAssignableFrom(DepartmentViewModel::class.java)) {
            result.putParcelable("department", this.department as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DepartmentViewModel::class.java)) {
            result.putSerializable("department", this.department as Serializable?)
        }
        // The same choice again for subCategory, so all three object fields follow one rule.
        if (Parcelable::class.java.isAssignableFrom(CategoryViewModel::class.java)) {
            result.putParcelable("subCategory", this.subCategory as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(CategoryViewModel::class.java)) {
            result.putSerializable("subCategory", this.subCategory as Serializable?)
        }
        return result
    }

    /**
     * Mirrors toBundle key for key and with the same branching, so fromSavedStateHandle reads
     * exactly the entries written here.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["type"] = this.type
        result["departmentName"] = this.departmentName
        result["categoryName"] = this.categoryName
        if (Parcelable::class.java.isAssignableFrom(ShopMenu::class.java)) {
            // The cast only adjusts the static type for the handle's setter; a null menus is
            // stored as a null value under the key.
            result["menus"] = this.menus as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(ShopMenu::class.java)) {
            result["menus"] = this.menus as Serializable?
        }
        result["colorStart"] = this.colorStart
        result["colorEnd"] = this.colorEnd
        if (Parcelable::class.java.isAssignableFrom(DepartmentViewModel::class.java)) {
            result["department"] = this.department as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(DepartmentViewModel::class.java)) {
            result["department"] = this.department as Serializable?
        }
        if (Parcelable::class.java.isAssignableFrom(CategoryViewModel::class.java)) {
            result["subCategory"] = this.subCategory as Parcelable?
        } else if (Serializable::class.java.isAssignableFrom(CategoryViewModel::class.java)) {
            result["subCategory"] = this.subCategory
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ShopListFragmentArgs {
            // Sets the class loader so that Parcelable entries can be rebuilt with this app's
            // classes. Without it, reading a custom Parcelable from a Bundle can fail to find the
            // class.
            bundle.classLoader = ShopListFragmentArgs::class.java.classLoader
            var type: String = "department"
            if (bundle.containsKey("type")) {
                // A present key must hold a non-null String. For example, a bundle mapping "type"
                // to null throws, while a bundle with no "type" key yields "department".
                type = bundle.getString("type")
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            }
            var departmentName: String = " "
            if (bundle.containsKey("departmentName")) {
                departmentName = bundle.getString("departmentName")
                        ?: throw IllegalArgumentException("Argument \"departmentName\" is marked as non-null but was passed a null value.")
            }
            var categoryName: String = " "
            if (bundle.containsKey("categoryName")) {
                categoryName = bundle.getString("categoryName")
                        ?: throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value.")
            }
            val menus: ShopMenu?
            if (bundle.containsKey("menus")) {
                // This guard runs only when the key exists. It throws when ShopMenu implements
                // neither Parcelable nor Serializable, since such a value could not have been
                // stored in the first place.
                if (!Parcelable::class.java.isAssignableFrom(ShopMenu::class.java) && !Serializable::class.java.isAssignableFrom(ShopMenu::class.java)) {
                    throw UnsupportedOperationException(ShopMenu::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // bundle.get returns the raw stored object. A stored null gives null, and an
                // object of another type fails the cast with ClassCastException.
                menus = bundle.get("menus") as ShopMenu?
            } else {
                menus = null
            }

            // Must equal the constructor default for colorStart so that a missing key reads the
            // same as an omitted argument.
            var colorStart: String = "#0097b8"
            if (bundle.containsKey("colorStart")) {
                colorStart = bundle.getString("colorStart")
                        ?: throw IllegalArgumentException("Argument \"colorStart\" is marked as non-null but was passed a null value.")
            }

            var colorEnd: String = "#00748d"
            if (bundle.containsKey("colorEnd")) {
                colorEnd = bundle.getString("colorEnd")
                        ?: throw IllegalArgumentException("Argument \"colorEnd\" is marked as non-null but was passed a null value.")
            }

            val department: DepartmentViewModel?
            if (bundle.containsKey("department")) {
                if (!Parcelable::class.java.isAssignableFrom(DepartmentViewModel::class.java) && !Serializable::class.java.isAssignableFrom(DepartmentViewModel::class.java)) {
                    throw UnsupportedOperationException(DepartmentViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same presence check, guard and nullable cast as menus, here for department.
                department = bundle.get("department") as DepartmentViewModel?
            } else {
                department = null
            }

            val subCategory: CategoryViewModel?
            if (bundle.containsKey("subCategory")) {
                if (!Parcelable::class.java.isAssignableFrom(CategoryViewModel::class.java) && !Serializable::class.java.isAssignableFrom(CategoryViewModel::class.java)) {
                    throw UnsupportedOperationException(CategoryViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same pattern again; a missing "subCategory" key and a stored null both end up as
                // null.
                subCategory = bundle.get("subCategory") as CategoryViewModel?
            } else {
                subCategory = null
            }

            // The arguments are positional, so their order must match the declaration order of the
            // primary constructor.
            return ShopListFragmentArgs(type, departmentName, categoryName, menus, colorStart, colorEnd, department, subCategory)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ShopListFragmentArgs {
            var type: String = "department"
            if (savedStateHandle.contains("type")) {
                // A null stored under a present key throws rather than falling back, matching
                // fromBundle's rule for non-null string arguments.
                type = savedStateHandle.get<String>("type")
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value")
            }

            var departmentName: String = " "
            if (savedStateHandle.contains("departmentName")) {
                departmentName = savedStateHandle.get<String>("departmentName")
                        ?: throw IllegalArgumentException("Argument \"departmentName\" is marked as non-null but was passed a null value")
            }

            var categoryName: String = " "
            if (savedStateHandle.contains("categoryName")) {
                categoryName = savedStateHandle.get<String>("categoryName")
                        ?: throw IllegalArgumentException("Argument \"categoryName\" is marked as non-null but was passed a null value")
            }

            val menus: ShopMenu?
            if (savedStateHandle.contains("menus")) {
                // The interface guard matches fromBundle, so both read paths reject the same
                // unsupported types.
                if (!Parcelable::class.java.isAssignableFrom(ShopMenu::class.java) && !Serializable::class.java.isAssignableFrom(ShopMenu::class.java)) {
                    throw UnsupportedOperationException(ShopMenu::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A stored value of another type fails this cast with ClassCastException instead
                // of being ignored.
                menus = savedStateHandle.get("menus") as ShopMenu?
            } else {
                menus = null
            }

            // Kept equal to the constructor default and to fromBundle's default for colorStart.
            var colorStart: String = "#0097b8"
            if (savedStateHandle.contains("colorStart")) {
                colorStart = savedStateHandle.get<String>("colorStart")
                        ?: throw IllegalArgumentException("Argument \"colorStart\" is marked as non-null but was passed a null value")
            }

            var colorEnd: String = "#00748d"
            if (savedStateHandle.contains("colorEnd")) {
                colorEnd = savedStateHandle.get<String>("colorEnd")
                        ?: throw IllegalArgumentException("Argument \"colorEnd\" is marked as non-null but was passed a null value")
            }

            val department: DepartmentViewModel?
            if (savedStateHandle.contains("department")) {
                if (!Parcelable::class.java.isAssignableFrom(DepartmentViewModel::class.java) && !Serializable::class.java.isAssignableFrom(DepartmentViewModel::class.java)) {
                    throw UnsupportedOperationException(DepartmentViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // A missing "department" key and a stored null both give null.
                department = savedStateHandle.get("department") as DepartmentViewModel?
            } else {
                department = null
            }

            val subCategory: CategoryViewModel?
            if (savedStateHandle.contains("subCategory")) {
                if (!Parcelable::class.java.isAssignableFrom(CategoryViewModel::class.java) && !Serializable::class.java.isAssignableFrom(CategoryViewModel::class.java)) {
                    throw UnsupportedOperationException(CategoryViewModel::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }

                // Same nullable read for subCategory, after the same interface guard.
                subCategory = savedStateHandle.get("subCategory") as CategoryViewModel?
            } else {
                subCategory = null
            }

            // Builds the result in constructor order, as fromBundle does.
            return ShopListFragmentArgs(type, departmentName, categoryName, menus, colorStart, colorEnd, department, subCategory)
        }
    }
}
