package com.cysario.appcea.ui.view

import android.content.Context
import android.util.AttributeSet
import com.journeyapps.barcodescanner.ViewfinderView

/**
 * The scanner screens' viewfinder: zxing's frame with its mask, laser and result points.
 */
class CAViewfinderView(context: Context, attrs: AttributeSet?) : ViewfinderView(context, attrs)
