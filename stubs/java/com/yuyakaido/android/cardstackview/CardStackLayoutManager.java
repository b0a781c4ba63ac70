// Stand-in for yuyakaido's CardStackView (not served by any registry): lays out the top card over the
// whole view and moves through the cards on swipe and rewind, telling the listener.
package com.yuyakaido.android.cardstackview;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CardStackLayoutManager extends RecyclerView.LayoutManager {

    private final CardStackListener listener;
    private List<Direction> directions = Direction.HORIZONTAL;
    private boolean canScrollVertical = true;
    private boolean canScrollHorizontal = true;
    private StackFrom stackFrom = StackFrom.None;
    private SwipeAnimationSetting swipeAnimationSetting = new SwipeAnimationSetting.Builder().build();
    private RewindAnimationSetting rewindAnimationSetting = new RewindAnimationSetting.Builder().build();
    private int topPosition = 0;

    public CardStackLayoutManager(Context context, CardStackListener listener) {
        this.listener = listener;
    }

    public CardStackLayoutManager(Context context) {
        this(context, null);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Only the top card is laid out, filling the view; the library also stacks the cards
        // beneath it and places them by stackFrom, which this stub stores but never reads.
        detachAndScrapAttachedViews(recycler);
        if (topPosition < state.getItemCount()) {
            View top = recycler.getViewForPosition(topPosition);
            addView(top);
            measureChildWithMargins(top, 0, 0);
            layoutDecoratedWithMargins(top, getPaddingLeft(), getPaddingTop(),
                    getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        }
    }

    /** Takes the top card away in the swipe setting's direction. */
    boolean swipeTop() {
        if (topPosition >= getItemCount() || !directions.contains(swipeAnimationSetting.getDirection())) {
            return false;
        }
        View gone = getTopView();
        int position = topPosition;
        // The card leaves at once and the swipe duration and interpolator go unused, where the
        // library moves it with an animated smooth scroll.
        topPosition++;
        requestLayout();
        if (listener != null) {
            listener.onCardDisappeared(gone, position);
            listener.onCardSwiped(swipeAnimationSetting.getDirection());
            if (topPosition < getItemCount()) {
                // The new top card's view is passed as null here, while the library passes that
                // view.
                listener.onCardAppeared(null, topPosition);
            }
        }
        return true;
    }

    /** Brings the last swiped card back on top. */
    boolean rewindTop() {
        if (topPosition == 0) {
            return false;
        }
        topPosition--;
        requestLayout();
        if (listener != null) {
            listener.onCardRewound();
            listener.onCardAppeared(null, topPosition);
        }
        return true;
    }

    private View getTopView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    public boolean canScrollHorizontally() {
        return canScrollHorizontal;
    }

    @Override
    public boolean canScrollVertically() {
        return canScrollVertical;
    }

    public void setDirections(List<Direction> directions) {
        this.directions = new ArrayList<>(directions);
    }

    public void setCanScrollVertical(boolean canScrollVertical) {
        this.canScrollVertical = canScrollVertical;
    }

    public void setCanScrollHorizontal(boolean canScrollHorizontal) {
        this.canScrollHorizontal = canScrollHorizontal;
    }

    public void setStackFrom(StackFrom stackFrom) {
        this.stackFrom = stackFrom;
    }

    public StackFrom getStackFrom() {
        return stackFrom;
    }

    public void setSwipeAnimationSetting(SwipeAnimationSetting setting) {
        this.swipeAnimationSetting = setting;
    }

    public void setRewindAnimationSetting(RewindAnimationSetting setting) {
        this.rewindAnimationSetting = setting;
    }

    public RewindAnimationSetting getRewindAnimationSetting() {
        return rewindAnimationSetting;
    }

    public int getTopPosition() {
        return topPosition;
    }

    public void setTopPosition(int topPosition) {
        this.topPosition = topPosition;
        requestLayout();
    }
}
