/*
 * Renders a MeasureRange as a grid of centered TextViews. setup first clears any earlier rows,
 * then adds a header row of measure names taken from the first size, then one row per size holding
 * its attribute followed by its values. Columns line up only while every size lists its
 * measurements in the same order and count as the first size. createTextView gives each cell its
 * text, text appearance, background drawable and centered gravity.
 */
package com.cysario.appcea.feature.measureGuide.ui.customview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.cysario.appcea.R
import com.cysario.appcea.feature.measureGuide.ui.model.MeasureRange

private const val FIRST_POSITION = 0

class MeasureTableLayout @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : TableLayout(context, attributeSet) {

    private fun createTextView(value: String, @StyleRes textAppearance: Int, @DrawableRes background: Int) =
        TextView(context).apply {
            this.background = ResourcesCompat.getDrawable(context.resources, background, null)
            TextViewCompat.setTextAppearance(this, textAppearance)
            gravity = Gravity.CENTER
            text = value
        }

    fun setup(measureRange: MeasureRange) {
        // Clearing first lets setup run again on the same view without stacking old rows under new
        // ones.
        removeAllViews()
        // Header row: an empty corner cell followed by the measure names of the first size
        val headerTexts = arrayListOf<String>()
        headerTexts.add(FIRST_POSITION, "")
        // first() throws when sizes is empty. map is used here only to append each measure name
        // after the corner cell.
        measureRange.sizes.first().measurements.map { headerTexts.add(it.measure) }

        // index counts columns so that only the corner cell gets the first-header background. With
        // measures A and B, the cells are "" (first style), then A and B (plain header style).
        var index = FIRST_POSITION
        val tableRowHeader = TableRow(context)
        headerTexts.forEach { headerText ->
            tableRowHeader.addView(
                createTextView(
                    value = headerText,
                    textAppearance = R.style.TableTextHeaderStyle,
                    background = if (index == FIRST_POSITION) R.drawable.background_table_header_first else R.drawable.background_table_header
                )
            )
            index++
        }
        addView(tableRowHeader)

        measureRange.sizes.forEach { measureSize ->
            val tableRow = TableRow(context)
            // The leading cell holds the size attribute and sits under the empty corner header.
            tableRow.addView(
                createTextView(
                    background = R.drawable.background_table_row_first,
                    value = measureSize.attribute,
                    textAppearance = R.style.TableTextRowFirst
                )
            )
            measureSize.measurements.forEach {
                tableRow.addView(
                    createTextView(
                        background = R.drawable.background_table_row,
                        value = it.value,
                        textAppearance = R.style.TableTextRow
                    )
                )
            }
            addView(tableRow)
        }
    }
}
