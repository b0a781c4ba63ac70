/*
 * A TextView that switches to the shared ElaIconFont.icon typeface in each of its three
 * constructors, so any text it holds is drawn with that icon font.
 */
package ela.cea.sdk.components

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

import ela.cea.sdk.components.icons.ElaIconFont

class ElaIconTextView : TextView {

    private var mContext: Context? = null

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        mContext = context
        createView()
    }

    private fun createView() {
        val font = ElaIconFont.icon
        typeface = font
    }

    constructor(context: Context) : super(context) {
        mContext = context
        createView()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        createView()
    }

}
