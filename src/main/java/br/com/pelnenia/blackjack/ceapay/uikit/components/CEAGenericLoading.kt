package br.com.pelnenia.blackjack.ceapay.uikit.components

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.IntDef
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.databinding.CeaGenericLoadingBinding
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.TextViewDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.components.observables.ViewBackgroundColorDelegate
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.getStyledAttributes
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.hide
import br.com.pelnenia.blackjack.ceapay.uikit.extensions.show
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

/**
 * Loading component that shows a loading indicator with a text below it
 */
class CEAGenericLoading : ConstraintLayout {

    /**
     * Enum class created to define the background color of the loading screen,
     * the parameters must also be passed in the {BackgroundMode} tag in attrs
     */
    enum class BackgroundMode {

        /**
         * Transparent background color
         */
        TRANSPARENT,

        /**
         * Gray background color
         */
        GRAY;

        /**
         * Color resource of the background mode
         */
        internal val color: Int
            get() = when (this) {
                // The order of these constants matters because initView looks them up by position
                // with the backgroundMode attribute value. TRANSPARENT must stay first, since it
                // is the default.
                TRANSPARENT -> R.color.transparent
                GRAY -> R.color.cardview_shadow_start_color
            }

    }

    /**
     * Variable used to inflate the layout
     */
    private val binding = CeaGenericLoadingBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set the background of the loading screen, thus enabling various colors
     */
    var loadingBackground: Int by ViewBackgroundColorDelegate(binding.vBackground)

    /**
     * Set the text displayed below the loading
     */
    var loadingText: String? by TextViewDelegate(binding.tvLoadingText)

    /**
     *  Set the color of the text displayed below the loading
     */
    var loadingTextColor: Int? by TextViewColorDelegate(binding.tvLoadingText)


    /**
     * Variable that stores the function that will be triggered to listen when the visibility of the view changes
     */
    private var visibilityChangedListener: ((Boolean) -> Unit)? = null

    /**
     * Triggers the function created to listen the visibility of the view
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        // This runs for visibility changes on this view and on any ancestor. The listener receives
        // this view's own flag, not the visibility argument, so hiding a parent can still report
        // true. Repeated calls can carry the same value.
        super.onVisibilityChanged(changedView, visibility)
        visibilityChangedListener?.invoke(this.visibility == View.VISIBLE)
    }

    /**
     * Variable to change the type of loading to circular or lottie
     */
    var loaderType = CIRCULAR

    /**
     * Creates the loading screen with the given [Context]
     */
    constructor(context: Context) : super(context)

    /**
     * Creates the loading screen with the given [AttributeSet]
     * and initializes the view with [initView] function to execute our attrs
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) { initView(attrs) }

    /**
     * Creates the loading screen with the given [AttributeSet] and default style attribute
     * and initializes the view with [initView] function to execute our attrs
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) { initView(attrs) }

    /**
     * Initialize the ours attrs styles properties
     * @param attrs use to get the styles we have created
     */
    private fun initView(attrs: AttributeSet?) {
        // This runs only from the XML constructors. The one-argument constructor never calls
        // setupLayout, so both loaders keep the visibility given in the layout.
        context.getStyledAttributes(attrs, R.styleable.CEAGenericLoading) {
            // The attribute integer indexes the enum by position, with 0 giving TRANSPARENT when
            // the attribute is absent. A value outside the enum throws at inflation.
            loadingBackground =
                BackgroundMode.values()[it.getInteger(R.styleable.CEAGenericLoading_backgroundMode, 0)].color
            // Every XML-inflated instance starts with the blue spinner. setLoaderColor can replace
            // it later.
            binding.pbButtonLoading.indeterminateDrawable =
                ContextCompat.getDrawable(context, R.drawable.bg_loading_blue)
            loadingText = it.getString(R.styleable.CEAGenericLoading_loadingText)
            // loaderType must be read before setupLayout, because setupLayout branches on it. In
            // lottie mode, setupLayout then overwrites the background chosen above.
            loaderType = it.getInt(R.styleable.CEAGenericLoading_loadingType, CIRCULAR)
            setupLayout()
        }
    }

    /**
     * Set the color of the loading animator
     * @param loaderColor Color to set in the loading animator
     */
    fun setLoaderColor(@LoaderColor loaderColor: Int) {
        // Any value outside the five constants falls back to the white drawable, the same as
        // WHITE.
        binding.pbButtonLoading.indeterminateDrawable =
            ContextCompat.getDrawable(
                this.context,
                when (loaderColor) {
                    BLUE -> R.drawable.bg_loading_blue
                    PINK -> R.drawable.bg_loading_pink
                    WHITE -> R.drawable.bg_loading_white
                    RED -> R.drawable.bg_loading_red
                    BLACK -> R.drawable.bg_loading_black
                    else -> R.drawable.bg_loading_white
                }
            )
    }

    /**
     * Function that set the change in the view visibility
     * @param listener The function that in which we get the value to set the view visibility status
     */
    fun setOnVisibilityChangedListener(listener: (Boolean) -> Unit) {
        this.visibilityChangedListener = listener
    }

    /**
     * Function that set the type of loading to circular loading or lottie
     */
    fun setupLayout() {
        binding.apply {
            if (loaderType == CIRCULAR) {
                pbButtonLoading.show()
                avLoading.hide()
                loadingTextColor = R.color.light
            } else {
                pbButtonLoading.hide()
                avLoading.show()
                // Only the lottie branch replaces the background. The circular branch keeps
                // whatever loadingBackground already holds.
                loadingBackground = R.color.light
                loadingTextColor = R.color.text_secondary
            }
        }
    }

    /**
     * CIRCULAR and BLUE are both 0, and LOTTIE and PINK are both 1. The two IntDef annotations let
     * lint tell loader types apart from colors.
     */
    companion object {

        /**
         * Value to define a new circular loader type
         */
        const val CIRCULAR = 0

        /**
         * Value to define a new lottie loader type
         */
        const val LOTTIE = 1

        /**
         * Value to define a blue color in the loading
         */
        const val BLUE = 0

        /**
         * Value to define a pink color in the loading
         */
        const val PINK = 1

        /**
         * Value to define a white color in the loading
         */
        const val WHITE = 2

        /**
         * Value to define a red color in the loading
         */
        const val RED = 3

        /**
         * Value to define a black color in the loading
         */
        const val BLACK = 4

        /**
         * Annotation that affect the function type, for correct using of the Annotation you should call him directly in the function parameter
         */
        @IntDef(
            CIRCULAR,
            LOTTIE
        )

        /**
         * Annotation that guarantee the function has a type of loading
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class LoaderType

        /**
         * Annotation that affect the function type, for correct using of the Annotation you should call him directly in the function parameter
         */
        @IntDef(
            BLUE,
            PINK,
            WHITE,
            RED,
            BLACK
        )

        /**
         * Annotation that guarantee the function has a color to set in the loading drawable
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class LoaderColor
    }

}
