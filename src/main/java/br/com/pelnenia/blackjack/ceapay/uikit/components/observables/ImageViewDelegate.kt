/*
 * Property delegate that shows a Drawable in an optional ImageView and stores it for reads. By
 * default it hides the view when no drawable is assigned.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ImageViewDelegate(
    private val imageView: ImageView?,
    private val hideWhenEmpty: Boolean = true
) : ReadWriteProperty<View, Drawable?> {

    private var value: Drawable? = null

    override fun getValue(thisRef: View, property: KProperty<*>): Drawable? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: Drawable?) {
        this.value = value
        imageView?.setImageDrawable(value)
        // With hideWhenEmpty true, null gives GONE; with false, null leaves the view VISIBLE but
        // blank. A null imageView turns both calls into no-ops.
        imageView?.visibility = if (value == null && hideWhenEmpty) View.GONE else View.VISIBLE
    }
}
