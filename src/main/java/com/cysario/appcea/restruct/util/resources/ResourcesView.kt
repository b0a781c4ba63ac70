/*
 * Builds the row of quiz progress indicator views from a QuizzForm and drawables supplied by the
 * boundary. onInit must run before getIndicatorsView, or reading the lateinit form throws.
 */
package com.cysario.appcea.restruct.util.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.LinearLayout
import com.cysario.appcea.restruct.ui.quizz.QuizzForm
import com.cysario.domain.boundary.IResourcesDrawable

class ResourcesView(
    private val context: Context,
    private val resourcesDrawable: IResourcesDrawable<Drawable>
) {
    private lateinit var form: QuizzForm

    /**
     * These are read once when the object is constructed, so they keep the drawable instances
     * fetched then.
     */
    val navigationIcon: Drawable = resourcesDrawable.navigationIcon
    val arrowDown: Drawable = resourcesDrawable.arrowDown
    val arrowUp: Drawable = resourcesDrawable.arrowUp
    val grayDropDownSelector: Drawable = resourcesDrawable.grayDropdownSelector
    val greenDropdownSelector: Drawable = resourcesDrawable.greenDropdownSelector
    val blueDropdownSelector: Drawable = resourcesDrawable.blueDropdownSelector
    val grayDropdownSelector: Drawable = resourcesDrawable.grayDropdownSelector

    fun onInit(form: QuizzForm) {
        this.form = form
    }

    /**
     * Creates new views on every call, one per field, so the caller adds them to a layout itself.
     */
    fun getIndicatorsView(): MutableList<View> {
        val views = mutableListOf<View>()
        for (i in 0 until form.getTotalField()) {
            val view = View(context)
            // Indices up to and including the current field get the selected drawable. With 5
            // fields and current field 2, views 0 to 2 are selected and 3 to 4 are not.
            view.background = getIndicatorRes(i <= form.getCurrentField())
            constructLayoutParam(view)
            views.add(view)
        }
        return views
    }

    private fun constructLayoutParam(indicatorView: View) {
        // LayoutParams take raw pixels, so each indicator is 34 by 8 px with a 10 px right gap,
        // unscaled by density.
        val layoutIndicator = LinearLayout.LayoutParams(34, 8)
        layoutIndicator.setMargins(0, 0, 10, 0)
        indicatorView.layoutParams = layoutIndicator
    }

    private fun getIndicatorRes(isCurrent: Boolean): Drawable {
        return when (isCurrent) {
            true -> resourcesDrawable.indicatorSelected
            false -> resourcesDrawable.indicatorNotSelected
        }
    }
}
