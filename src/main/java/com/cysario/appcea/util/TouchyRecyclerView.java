/*
 * A RecyclerView that tells a listener when a touch lands on empty space outside every item.
 */
package com.cysario.appcea.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class TouchyRecyclerView extends RecyclerView {
    private OnNoChildClickListener listener;

    public TouchyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        // On each ACTION_DOWN with no child under the touch point and a listener set, it fires the
        // callback. The event is always passed on afterwards, so scrolling and item clicks behave
        // as usual.
        if (e.getAction() == MotionEvent.ACTION_DOWN) {
            View v = findChildViewUnder(e.getX(), e.getY());
            if (null == v && null != listener) {
                listener.onNoChildClick();
            }
        }
        return super.dispatchTouchEvent(e);
    }

    public void setOnNoChildClickListener(OnNoChildClickListener listener) {
        this.listener = listener;
    }

    public interface OnNoChildClickListener {
        void onNoChildClick();
    }
}
