/*
 * Supplies the domain drawable boundary with Android Drawables loaded from app resources. Every
 * property is a getter that calls getDrawable on each read, so nothing is cached and each access
 * returns a newly created Drawable.
 */
package com.cysario.appcea.restruct.util.resources

import android.content.Context
import android.graphics.drawable.Drawable
import com.cysario.appcea.R
import com.cysario.domain.boundary.IResourcesDrawable

class ResourcesDrawable(context: Context) : IResourcesDrawable<Drawable> {
    /**
     * Keeps only the application context, so this object does not hold on to an Activity passed
     * in.
     */
    private val context = context.applicationContext

    private fun getDrawable(resourcesId: Int): Drawable {
        // Uses the theme-less Resources.getDrawable overload, resolving through the application
        // context's resources.
        return context.resources.getDrawable(resourcesId)
    }

    /**
     * Like the other properties, this has a custom getter, not a backing field, so each read loads
     * the resource again.
     */
    override val grayDropdownSelector: Drawable
        get() {
            return getDrawable(R.drawable.drop_down_line_gray)
        }

    override val greenDropdownSelector: Drawable
        get() {
            return getDrawable(R.drawable.drop_down_line_green)
        }

    override val blueDropdownSelector: Drawable
        get() {
            return getDrawable(R.drawable.drop_down_line_blue)
        }

    override val arrowUp: Drawable
        get() {
            return getDrawable(R.drawable.btn_concluidas_arrow_up)
        }

    override val arrowDown: Drawable
        get() {
            return getDrawable(R.drawable.btn_concluidas_arrow_down)
        }

    override val navigationIcon: Drawable
        get() {
            return getDrawable(R.drawable.close_icon)
        }

    override val indicatorSelected: Drawable
        get() {
            return getDrawable(R.drawable.shape_gamification_indicator_selected)
        }

    override val indicatorNotSelected: Drawable
        get() {
            return getDrawable(R.drawable.shape_gamification_indicator)
        }
}
