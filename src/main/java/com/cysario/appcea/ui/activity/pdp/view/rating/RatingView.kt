/*
 * Shows a horizontal row of stars for a fractional rating. Count, icons, size and spacing come
 * from XML attributes in init; each assignment to rating turns them into one RatingStarModel per
 * star and submits the list to a RatingStarAdapter in a horizontal RecyclerView.
 */
package com.cysario.appcea.ui.activity.pdp.view.rating

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cysario.appcea.R
import com.cysario.appcea.databinding.ViewRatingBinding
import com.cysario.appcea.refactoring.platform.extension.getStyledAttributes
import ela.cea.app.common.util.extension.toDp
import kotlin.jvm.JvmOverloads

class RatingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_RATING_STARS = 5
        private const val DEFAULT_RATING = 0f
        private val DEFAULT_ICON_FILLED = R.drawable.ic_star_filled
        private val DEFAULT_ICON_EMPTY = R.drawable.ic_star_empty
        private val DEFAULT_ICON_SIZE = 14.toDp().toInt()
        private val DEFAULT_ICON_PADDING = 10.toDp().toInt()
    }

    private val binding: ViewRatingBinding = ViewRatingBinding.inflate(LayoutInflater.from(context), this, true)
    private val starAdapter: RatingStarAdapter = RatingStarAdapter()

    var onClick: (() -> Unit)? = null
    var rating: Float = DEFAULT_RATING
        set(value) {
            // Every assignment, even of an unchanged value, rebuilds the star list from the
            // current fields and submits it; this is the only place the stars are submitted.
            field = value
            starAdapter.submitList(ratingStars)
        }

    private var numStars = DEFAULT_RATING_STARS
    @DrawableRes
    private var iconFilled = DEFAULT_ICON_FILLED
    @DrawableRes
    private var iconEmpty = DEFAULT_ICON_EMPTY
    private var iconSize = DEFAULT_ICON_SIZE
    private var iconPadding = DEFAULT_ICON_PADDING
    private val ratingStars: List<RatingStarModel>
        get() = (0 until numStars).map {
            RatingStarModel(
                iconSize,
                iconFilled,
                iconEmpty,
                (rating - it).coerceAtLeast(0f).coerceAtMost(1f)
            )
        }

    init {
        // Retrieve attrs
        context.getStyledAttributes(attrs, R.styleable.RatingView) {
            numStars = getInt(R.styleable.RatingView_numStars, DEFAULT_RATING_STARS)
            iconFilled = getResourceId(R.styleable.RatingView_iconFilled, DEFAULT_ICON_FILLED)
            iconEmpty = getResourceId(R.styleable.RatingView_iconEmpty, DEFAULT_ICON_EMPTY)
            iconSize = getDimensionPixelSize(R.styleable.RatingView_iconSize, DEFAULT_ICON_SIZE)
            iconPadding = getDimensionPixelSize(R.styleable.RatingView_iconPadding, DEFAULT_ICON_PADDING)
        }

        // Configure recycler view
        with(binding.recyclerViewStars) {
            adapter = starAdapter
            addItemDecoration(HorizontalSpaceItemDecoration(iconPadding))
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            setHasFixedSize(true)
            // With no item animator, stars swapped by DiffUtil appear at once instead of fading.
            itemAnimator = null
        }

        // Nothing is submitted until rating is set, so the layout preview assigns the default to
        // show a row of empty stars.
        if (isInEditMode) {
            rating = DEFAULT_RATING
        }
    }

    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        // Runs before children handle the event and ignores whether they consume it, so any finger
        // lift inside the view fires onClick, including one ending a drag.
        if (event?.action == MotionEvent.ACTION_UP) {
            onClick?.invoke()
        }
        return super.dispatchTouchEvent(event)
    }
}
