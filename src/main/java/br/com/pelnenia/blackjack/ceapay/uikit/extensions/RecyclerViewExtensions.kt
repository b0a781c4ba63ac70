/*
 * Configures RecyclerViews through extension functions. The three `SET_MODE_*` functions each
 * build a layout manager and hand it to one private helper, which replaces whatever manager was
 * set before. `setup` wires the layout manager, animator and adapter in one call.
 * `setupHorizontal` builds on it with a horizontal default, then attaches a snap helper and, if
 * asked, a page indicator decoration. `getSnapPosition` reads back the adapter position of the
 * item the snap helper currently targets.
 */
package br.com.pelnenia.blackjack.ceapay.uikit.extensions

import androidx.annotation.ColorRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

import br.com.pelnenia.blackjack.ceapay.R
import br.com.pelnenia.blackjack.ceapay.uikit.utils.CEALinearSnapHelper
import br.com.pelnenia.blackjack.ceapay.uikit.utils.PageIndicator

/**
 * Items run top to bottom and are not reversed.
 */
fun RecyclerView.SET_MODE_VERTICAL() {
	applyLayoutManager(
		LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false),
		this
	)
}

fun RecyclerView.SET_MODE_HORIZONTAL() {
	applyLayoutManager(
		LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false),
		this
	)
}

/**
 * `GridLayoutManager` rejects a `spanCount` below 1.
 */
fun RecyclerView.SET_MODE_GRID(spanCount: Int) {
	applyLayoutManager(
		GridLayoutManager(context, spanCount),
		this
	)
}

private fun applyLayoutManager(
	layoutManager: RecyclerView.LayoutManager,
	recyclerView: RecyclerView
) {
	recyclerView.layoutManager = layoutManager
}

/**
 *  Extension function that returns the current snap position for the SnapHelper owner.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
	// Returns NO_POSITION when no layout manager is set or no view is snapped, for example when
	// the list is empty.
	val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
	val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
	
	return layoutManager.getPosition(snapView)
}

fun <T : RecyclerView.ViewHolder> RecyclerView.setup(
	adapter: RecyclerView.Adapter<T>,
	layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(context),
	itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator()
): RecyclerView = this.apply {
	// The layout manager and animator are set before the adapter, so the adapter binds into an
	// already configured list. A new default manager and animator are created on each call.
	this.layoutManager = layoutManager
	this.itemAnimator = itemAnimator
	this.adapter = adapter
}

fun <T : RecyclerView.ViewHolder> RecyclerView.setupHorizontal(
	adapter: RecyclerView.Adapter<T>,
	layoutManager: RecyclerView.LayoutManager = LinearLayoutManager(
		context,
		LinearLayoutManager.HORIZONTAL,
		false
	),
	itemAnimator: RecyclerView.ItemAnimator = DefaultItemAnimator(),
	snapHelper: SnapHelper = CEALinearSnapHelper(),
	withPageIndicator: Boolean = false,
	@ColorRes colorActive: Int = R.color.secondary_light,
	@ColorRes colorInactive: Int = R.color.neutral_light
): RecyclerView = setup(adapter, layoutManager, itemAnimator).apply {
	// `attachToRecyclerView` throws if another OnFlingListener is already set, so any existing
	// listener is cleared first.
	onFlingListener = null
	snapHelper.attachToRecyclerView(this)
	
	// Each call adds one more decoration, so repeated setup on the same view stacks indicators.
	if(withPageIndicator) {
		addItemDecoration(
			PageIndicator(
				context = context,
				colorActive = colorActive,
				colorInactive = colorInactive
			)
		)
	}
}
