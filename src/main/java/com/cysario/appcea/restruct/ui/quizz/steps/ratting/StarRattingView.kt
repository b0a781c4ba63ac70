/*
 * Builds a five-star rating control from an inflated layout: the init block looks up the star
 * images and their tap containers, reads the styleable attributes, then sizes the stars, sets
 * their icon and fills the labels. A tap on container N calls setStarValue(N), which selects the
 * first N stars and reports N to the StarSelectedListener. That listener must be set before any
 * tap or setStarValue call, because the lateinit field is read every time.
 */
package com.cysario.appcea.restruct.ui.quizz.steps.ratting

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.constraintlayout.widget.ConstraintLayout
import com.cysario.appcea.R

@StabilityInferred(parameters = 0)
class StarRattingView(
    context: Context,
    private val attributeSet: AttributeSet,
) : LinearLayout(context, attributeSet) {

    /**
     * Inflates the layout with this view as parent, so every later findViewById lookup runs
     * against the inflated children. This must happen before the init block, and it does, because
     * property initializers run in declaration order.
     */
    private val view = View.inflate(context, R.layout.custom_ratting_component, this)

    private lateinit var starOne: ImageView
    private lateinit var starTwo: ImageView
    private lateinit var starThree: ImageView
    private lateinit var starFour: ImageView
    private lateinit var starFive: ImageView
    private lateinit var containerOne: ConstraintLayout
    private lateinit var containerTwo: ConstraintLayout
    private lateinit var containerThree: ConstraintLayout
    private lateinit var containerFour: ConstraintLayout
    private lateinit var containerFive: ConstraintLayout
    private lateinit var startLabel: TextView
    private lateinit var endLabel: TextView

    /**
     * The sizes go straight into layoutParams, so the defaults of 24 are raw pixels, not dp.
     * Attribute values are already converted to pixels by getDimensionPixelSize.
     */
    private var starWidth = DEFAULT_STAR_WIDTH
    private var starHeight = DEFAULT_STAR_HEIGHT
    private var icon: Int? = null
    private var initialLabelValue: String? = DEFAULT_INITIAL_LABEL
    private var endLabelValue: String? = DEFAULT_END_LABEL

    /**
     * When false, changeLabelsVisibility leaves both labels at whatever visibility the layout
     * gives them.
     */
    private var haveLabel = DEFAULT_HAVE_LABEL

    private lateinit var starList: List<ImageView>

    private lateinit var starSelectedListener: StarSelectedListener

    @Deprecated("Not used in moment")
    fun getStarValue(): Int {
        var value = DEFAULT_STAR_VALUE
        starList.forEachIndexed { index, imageView ->
            if (imageView.isSelected) {
                value = index + 1
            }
        }
        return value
    }

    fun setStarSelectedListener(starSelectedListener: StarSelectedListener) {
        this.starSelectedListener = starSelectedListener
    }

    /**
     * A null label hides the text with INVISIBLE, so it still takes up its space. A later non-null
     * label only sets the text and does not make it visible again.
     */
    fun setStartLabel(label: String?) {
        if (label != null) {
            startLabel.text = label
        } else {
            startLabel.visibility = View.INVISIBLE
        }
    }

    fun setEndLabel(label: String?) {
        if (label != null) {
            endLabel.text = label
        } else {
            endLabel.visibility = View.INVISIBLE
        }
    }

    /**
     * Order matters here. The components and starList must exist, and the attributes must be read,
     * before constructView applies sizes, icon and labels.
     */
    init {
        configureComponents()
        captureAttributes()
        constructView()
    }

    private fun captureAttributes() {
        attributeSet.let { attrs ->
            context.theme.obtainStyledAttributes(
                attrs, R.styleable.StarRattingView, DEFAULT_STAR_VALUE, DEFAULT_STAR_VALUE
            ).apply {
                // The finally block recycles the TypedArray even if a lookup throws. getResourceId
                // falls back to DEFAULT_ICON, so icon is non-null once this block has run.
                try {
                    starWidth = getDimensionPixelSize(R.styleable.StarRattingView_starWidth, DEFAULT_STAR_WIDTH)
                    starHeight = getDimensionPixelSize(R.styleable.StarRattingView_starHeight, DEFAULT_STAR_HEIGHT)
                    initialLabelValue = getString(R.styleable.StarRattingView_startLabel)
                    endLabelValue = getString(R.styleable.StarRattingView_endLabel)
                    icon = getResourceId(R.styleable.StarRattingView_icon, DEFAULT_ICON)
                    haveLabel = getBoolean(R.styleable.StarRattingView_haveLabel,DEFAULT_HAVE_LABEL)
                } finally {
                    recycle()
                }
            }
        }
    }

    private fun constructView() {
        starList.forEach { starImage ->
            starImage.layoutParams.width = starWidth
            starImage.layoutParams.height = starHeight
            icon?.let {
                starImage.setImageResource(it)
            }
        }

        startLabel.text = initialLabelValue
        endLabel.text = endLabelValue

        changeLabelsVisibility()
    }

    /**
     * Only the exact empty string hides a label, using GONE so the label frees its space. Any
     * other value, null included, makes it VISIBLE.
     */
    private fun changeLabelsVisibility(){
        if (haveLabel) {
            if (initialLabelValue == "") {
                startLabel.visibility = View.GONE
            } else {
                startLabel.visibility = View.VISIBLE
            }
            if (endLabelValue == "") {
                endLabel.visibility = View.GONE
            } else {
                endLabel.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Selects every star whose index is below value: value 3 selects indices 0 to 2 and clears 3
     * and 4. A value of 0 or less clears all stars, and 5 or more selects all. The listener is
     * notified even when the value is unchanged.
     */
    fun setStarValue(value: Int = DEFAULT_STAR_VALUE) {
        starList.forEachIndexed { index, imageView ->
            imageView.isSelected = index < value
        }

        starSelectedListener.onStarSelected(value)
    }

    private fun configureComponents() {
        findComponents()
        initList()
        configureClicks()
    }

    private fun findComponents() {
        starOne = view.findViewById(R.id.star_one)
        starTwo = view.findViewById(R.id.star_two)
        starThree = view.findViewById(R.id.star_three)
        starFour = view.findViewById(R.id.star_four)
        starFive = view.findViewById(R.id.star_five)
        containerOne = view.findViewById(R.id.container_one)
        containerTwo = view.findViewById(R.id.container_two)
        containerThree = view.findViewById(R.id.container_three)
        containerFour = view.findViewById(R.id.container_four)
        containerFive = view.findViewById(R.id.container_five)
        startLabel = view.findViewById(R.id.label_initial)
        endLabel = view.findViewById(R.id.label_end)
    }

    private fun initList() {
        // The order of this list defines star positions 1 to 5 for setStarValue and getStarValue.
        starList = listOf(starOne, starTwo, starThree, starFour, starFive)
    }

    /**
     * Click listeners sit on the containers rather than the star images, so the whole cell is the
     * tap target.
     */
    private fun configureClicks() {
        containerOne.setOnClickListener { changeImage(TAG_FOR_ONE) }
        containerTwo.setOnClickListener { changeImage(TAG_FOR_TWO) }
        containerThree.setOnClickListener { changeImage(TAG_FOR_THREE) }
        containerFour.setOnClickListener { changeImage(TAG_FOR_FOUR) }
        containerFive.setOnClickListener { changeImage(TAG_FOR_FIVE) }
    }

    private fun changeImage(valueTapped: Int) {
        // Taps are ignored while the view is disabled, but a direct setStarValue call still
        // applies.
        if (isEnabled) setStarValue(valueTapped)
    }

    companion object {
        private const val TAG_FOR_ZERO = 0

        private const val TAG_FOR_ONE = 1

        private const val TAG_FOR_TWO = 2

        private const val TAG_FOR_THREE = 3

        private const val TAG_FOR_FOUR = 4

        private const val TAG_FOR_FIVE = 5

        private val DEFAULT_ICON = R.drawable.ratting_component_state

        private const val DEFAULT_STAR_WIDTH = 24

        private const val DEFAULT_STAR_HEIGHT = 24

        private const val DEFAULT_STAR_VALUE = 0

        private const val DEFAULT_HAVE_LABEL = true

        private const val DEFAULT_INITIAL_LABEL = ""

        private const val DEFAULT_END_LABEL = ""
    }

    /**
     * Receives the value from every setStarValue call, whether it came from a tap or from code.
     */
    interface StarSelectedListener {
        fun onStarSelected(value: Int)
    }
}
