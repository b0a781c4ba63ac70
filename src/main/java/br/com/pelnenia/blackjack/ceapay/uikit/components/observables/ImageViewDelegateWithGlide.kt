/*
 * Property delegate that stores a nullable String and loads it into an optional ImageView with
 * Glide, showing ic_placeholder until the load completes. By default it hides the view when the
 * value is null.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components.observables

import android.view.View
import android.widget.ImageView
import br.com.pelnenia.blackjack.ceapay.R
import com.bumptech.glide.Glide
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ImageViewDelegateWithGlide(
    private val imageView: ImageView?,
    private val hideWhenEmpty: Boolean = true
) : ReadWriteProperty<View, String?> {

    private var value: String? = null

    override fun getValue(thisRef: View, property: KProperty<*>): String? = value

    override fun setValue(thisRef: View, property: KProperty<*>, value: String?) {
        this.value = value
        imageView?.let {
            // The Glide load is skipped when the view has no context, but the visibility below is
            // still updated.
            it.context?.let { context ->
                Glide.with(context)
                    .load(value)
                    .placeholder(R.drawable.ic_placeholder)
                    .into(it)
            }
        }
        // Only null counts as empty here, so an empty string keeps the view VISIBLE.
        imageView?.visibility = if (value == null && hideWhenEmpty) View.GONE else View.VISIBLE
    }
}
