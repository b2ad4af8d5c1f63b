/*
 * Builds a fresh smooth scroller per call and hands it to the list's layout manager, so each call
 * starts its own scroll.
 */
package com.belveren.perrys.util;

import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Smoothly scrolls a vertical RecyclerView until a given row sits at its top.
 */
public class RecyclerViewVScroller {
    private final RecyclerView recyclerView;

    public RecyclerViewVScroller(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    public void smoothMoveToPosition(int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // Without this snap preference the scroller stops once the row is merely visible;
                // here the row's top is aligned with the list's top.
                return SNAP_TO_START;
            }
        };
        scroller.setTargetPosition(position);
        // The list must already have a layout manager, or this call has nothing to start the
        // scroll on.
        recyclerView.getLayoutManager().startSmoothScroll(scroller);
    }
}
