/*
 * Derives a tag's look only from whether its item is null. A pair gets the tealish background,
 * ic_erro_verde and its second value as a visible label. Null gets the red background,
 * ic_erro_vermelho and an empty, hidden label.
 */
package com.cysario.appcea.refactoring.feature.showcase.components.filtertaggroup.adapter

import android.content.res.Resources
import android.graphics.drawable.Drawable
import android.view.View
import com.cysario.appcea.R

class FilterTagGroupViewModel(private val resources: Resources, private val item: Pair<String, String>?) {
    fun getBackground(): Drawable {
        return resources.getDrawable(
            if (item != null) R.drawable.shape_rectangle_rouded_corner_tealish
            else R.drawable.shape_rectangle_rouded_corner_red
        )
    }
    fun getCloseImage(): Drawable {
        return resources.getDrawable(if (item != null) R.drawable.ic_erro_verde else R.drawable.ic_erro_vermelho)
    }
    fun getLabel(): String {
        // Only the second value of the pair is displayed; the first is not read here.
        return item?.second ?: ""
    }

    fun getLabelVisibility(): Int {
        return if (item != null) View.VISIBLE else View.GONE
    }
}
