/*
 * A toolbar view that inflates its own layout and exposes its back arrow, title and three menu
 * icons as properties; each property forwards reads and writes to a delegate tied to one view of
 * the binding. When the view is built from XML, initView reads the styled attributes into those
 * properties and then sets the title's leading image. Setting hasCEAImage refreshes that image at
 * once, while ceaImageTint is only read at the next refresh.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaPayActionBarBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ImageViewTintDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewBackgroundColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewClickListenerDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewVisibilityDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ONE
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.ZERO
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.setDrawableStart
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show

class CEAPayActionBar : ConstraintLayout {

    /**
     * Must stay above the delegated properties: their initializers run in declaration order and
     * read binding, which would not be set yet if it were declared later.
     */
    private var binding: CeaPayActionBarBinding = CeaPayActionBarBinding
        .inflate(LayoutInflater.from(context), this, true)

    var onBackListener: (ImageView) -> Unit by ViewClickListenerDelegate(binding.ivBackArrow)
    var onMenuListener: (ImageView) -> Unit by ViewClickListenerDelegate(binding.ivMenu)
    var onSecondMenuListener: (ImageView) -> Unit by ViewClickListenerDelegate(binding.ivSecondMenu)
    var onThirdMenuListener: (ImageView) -> Unit by ViewClickListenerDelegate(binding.ivThirdMenu)
    var isBackVisible: Boolean by ViewVisibilityDelegate(binding.ivBackArrow)
    var title: String? by TextViewDelegate(binding.tvTitle)
    var menu: Drawable? by ImageViewDelegate(binding.ivMenu)
    var secondMenu: Drawable? by ImageViewDelegate(binding.ivSecondMenu)
    var thirdMenu: Drawable? by ImageViewDelegate(binding.ivThirdMenu)
    var background: Int by ViewBackgroundColorDelegate(binding.root)
    var backTint: Int? by ImageViewTintDelegate(binding.ivBackArrow)
    var menuTint: Int? by ImageViewTintDelegate(binding.ivMenu)
    var secondMenuTint: Int? by ImageViewTintDelegate(binding.ivSecondMenu)
    var thirdMenuTint: Int? by ImageViewTintDelegate(binding.ivThirdMenu)
    var isMenuVisible: Boolean by ViewVisibilityDelegate(binding.ivMenu)


    /**
     * The setter refreshes the title image on every assignment, even when the value is unchanged.
     */
    var hasCEAImage: Boolean = true
        set(value) {
            field = value
            handleToolbarImage()
        }

    /**
     * A plain field. Changing it does not redraw the title image, so set it before assigning
     * hasCEAImage for the new tint to show.
     */
    @ColorRes
    var ceaImageTint: Int = R.color.primary_100


    /**
     * This constructor skips initView, so no attribute defaults are applied and the title image is
     * not set until hasCEAImage is assigned.
     */
    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView(attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView(attrs)
    }


    private fun initView(attr: AttributeSet?) {
        context.getStyledAttributes(attr, R.styleable.CEAPayActionBar){
            // When the attribute is absent, the back arrow is shown.
            isBackVisible = getBoolean(R.styleable.CEAPayActionBar_showBack, true)
            title = getString(R.styleable.CEAPayActionBar_title)
            menu = getDrawable(R.styleable.CEAPayActionBar_menuIcon)
            secondMenu = getDrawable(R.styleable.CEAPayActionBar_secondMenuIcon)
            thirdMenu = getDrawable(R.styleable.CEAPayActionBar_thirdMenuIcon)
            // When the attribute is absent, the default Int.ONE picks R.color.light; any other
            // value, for example 0, picks R.color.transparent.
            background = when (getInt(R.styleable.CEAPayActionBar_action_bar_background, Int.ONE)) {
                Int.ONE -> R.color.light
                else -> R.color.transparent
            }
            // When the attribute is absent, the default Int.ZERO picks neutral_darker; any other
            // value picks divider_light. The choice is then applied to all four icons.
            val tint = getInt(R.styleable.CEAPayActionBar_action_bar_icon_tint, Int.ZERO)
            val colortTint = when(tint){
                Int.ZERO -> R.color.neutral_darker
                else -> R.color.divider_light
            }
            setMenuColors(colortTint)
        }
        // Runs after the attributes are read, so the title image uses hasCEAImage's default of
        // true and the current ceaImageTint.
        handleToolbarImage()
    }

    /**
     * Puts ic_cea_pay tinted with ceaImageTint at the start of the title, or clears it when
     * hasCEAImage is false. The title is shown in both cases. The returned TextView is ignored by
     * the callers here.
     */
    private fun handleToolbarImage(): TextView {
        return binding.tvTitle.apply {
            if (hasCEAImage){
                setDrawableStart(
                    R.drawable.ic_cea_pay,
                    ceaImageTint
                )
            }else{
                setDrawableStart(null)
            }
            show()
        }
    }

    /**
     * Takes a color resource id, not a resolved color, and applies it to the back arrow as well as
     * the three menu icons.
     */
    fun setMenuColors(@ColorRes colorRes: Int){
        menuTint = colorRes
        secondMenuTint = colorRes
        thirdMenuTint = colorRes
        backTint = colorRes
    }

}
