/*
 * Compound header view that inflates a title layout into itself and exposes the icon, title,
 * subtitle, body and icon tint as properties backed by view delegates. The binding must be
 * declared before those properties, because each delegate is built around a view taken from it.
 * Constructors that receive an AttributeSet then call initView, which copies XML attributes into
 * the properties. The one-argument constructor skips XML reading, so the layout's own defaults
 * stay.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaScreenTitleBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewBackgroundTintDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes

class CEAIconHeader : ConstraintLayout {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this
     * ConstraintLayout.
     */
    private var binding: CeaScreenTitleBinding =
        CeaScreenTitleBinding.inflate(LayoutInflater.from(context), this, true)

    private var isBoldSubtitle: Boolean = false

    var iconBackgroundTintColor: Int? by ViewBackgroundTintDelegate(binding.ivIcon)
    var title: String? by TextViewDelegate(binding.tvTitle)
    var subTitle: String? by TextViewDelegate(binding.tvSubTitle)
    var body: String? by TextViewDelegate(binding.tvBody)
    var icon: Drawable? by ImageViewDelegate(binding.ivIcon)

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    private fun initView(attrs: AttributeSet?) {
        context.getStyledAttributes(
            attrs,
            R.styleable.CEAIconHeader
        ) {
            // Receives a color resource ID rather than a resolved color, and falls back to
            // R.color.yellow when the attribute is missing.
            iconBackgroundTintColor = it.getResourceId(R.styleable.CEAIconHeader_icon_background_color, R.color.yellow)
            title = it.getString(R.styleable.CEAIconHeader_title_text)
            subTitle = it.getString(R.styleable.CEAIconHeader_subtitle_text)
            body = it.getString(R.styleable.CEAIconHeader_body_text)
            icon = it.getDrawable(R.styleable.CEAIconHeader_icon_resource)
            setBoldSubtitle(it.getBoolean(R.styleable.CEAIconHeader_subtitle_bold, false))
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initView(attrs)
    }

    fun isBoldSubtitle(): Boolean {
        return isBoldSubtitle
    }

    /**
     * Derives a variant of the subtitle's current typeface in the chosen style, so true gives
     * Typeface.BOLD. Passing the style to setTypeface as well lets the platform fake bold when the
     * font family has no bold face.
     */
    fun setBoldSubtitle(isBold: Boolean) {
        this.isBoldSubtitle = isBold
        val style = if(isBoldSubtitle) Typeface.BOLD else Typeface.NORMAL
        binding.tvSubTitle.setTypeface(Typeface.create(binding.tvSubTitle.typeface, style), style)
    }
}
