/*
 * A card that shows a CeaPay promotional banner and stays hidden until a UI model marks it
 * visible. A user status is turned into a UI model through an injected factory created with this
 * view's context. The model supplies the texts and the click handlers. The close button hides the
 * card, then notifies the model, then the external callback.
 */
package com.cysario.appcea.refactoring.feature.ceapay.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import com.google.android.material.card.MaterialCardView
import com.cysario.appcea.R
import com.cysario.appcea.refactoring.feature.ceapay.domain.model.CeaPayUserStatus
import org.koin.core.parameter.parametersOf
import org.koin.java.KoinJavaComponent

class CeaPayBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialCardView(context, attrs) {

    /**
     * The factory is resolved lazily from Koin with the view's context as its parameter, so the
     * lookup first happens in setCeaPayStatus.
     */
    private val ceaPayBannerUiModelFactory by KoinJavaComponent.inject<CeaPayBannerUiModel.Factory>(
        CeaPayBannerUiModel.Factory::class.java,
        parameters = { parametersOf(context) }
    )

    /**
     * These views are looked up lazily, so they are only resolved after init has inflated the
     * layout.
     */
    private val textViewTitle by lazy { findViewById<TextView>(R.id.tv_title) }
    private val textViewSubtitle by lazy { findViewById<TextView>(R.id.tv_subtitle) }
    private val buttonClose by lazy { findViewById<AppCompatImageButton>(R.id.bt_close) }

    var closeCallback = {}

    init {
        inflate(context, R.layout.banner_cea_pay, this)
        cardElevation = 0.0f
        visibility = View.GONE

        // The layout editor preview shows sample text with a fixed amount and does not touch the
        // injected factory.
        if (isInEditMode) {
            textViewTitle.text = context.getString(
                R.string.title_ceapay_banner_acquisition_pre_approved,
                500
            )
            textViewSubtitle.text =
                context.getString(R.string.subtitle_ceapay_banner_acquisition_pre_approved)
            visibility = View.VISIBLE
        }
    }

    fun setCeaPayStatus(status: CeaPayUserStatus) {
        // When the factory returns null, the banner is left exactly as it is.
        ceaPayBannerUiModelFactory.createOrNull(status)?.let { uiModel ->
            setUiModel(uiModel)
        }
    }

    fun setUiModel(ceaPayBannerUiModel: CeaPayBannerUiModel) {
        val uiModel = ceaPayBannerUiModel

        // Visibility is only raised here, never lowered, so a non-visible model leaves an already
        // shown banner shown.
        if (uiModel.isVisible) visibility = View.VISIBLE

        textViewTitle.text = uiModel.title
        textViewSubtitle.text = uiModel.subtitle

        setOnClickListener { uiModel.onBannerClick() }

        buttonClose.setOnClickListener {
            visibility = View.GONE
            uiModel.onCloseClick()
            closeCallback()
        }
    }
}
