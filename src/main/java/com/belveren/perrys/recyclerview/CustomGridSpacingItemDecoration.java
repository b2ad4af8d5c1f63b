/*
 * Works out each cell's offsets from its adapter position and from the span count, which is read
 * from the given GridLayoutManager on every layout pass. Only Builder creates instances, and it
 * copies its three settings into final fields. layoutManager must be set before the decoration is
 * used, since getItemOffsets calls it.
 */
package com.belveren.perrys.recyclerview;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Equal gaps of spacing pixels between the cells of a vertical grid; with includeEdge also
 * around its outer edges.
 */
public class CustomGridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final GridLayoutManager layoutManager;
    private final int spacing;
    private final boolean includeEdge;

    private CustomGridSpacingItemDecoration(Builder builder) {
        layoutManager = builder.layoutManager;
        spacing = builder.spacing;
        includeEdge = builder.includeEdge;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position (-1) gets no offsets.
        if (position < 0) {
            return;
        }
        int spanCount = layoutManager.getSpanCount();
        // The column is right only when every item takes exactly one span.
        int column = position % spanCount;
        if (includeEdge) {
            // The left and right shares of neighbours add up to spacing. With spanCount 3 and
            // spacing 30, the columns get left/right 30/10, 20/20 and 10/30, so each inner gap is
            // 10+20=30.
            outRect.left = spacing - column * spacing / spanCount;
            outRect.right = (column + 1) * spacing / spanCount;
            if (position < spanCount) {
                outRect.top = spacing;
            }
            outRect.bottom = spacing;
        } else {
            // With the same spanCount 3 and spacing 30, the columns get 0/20, 10/10 and 20/0, so
            // the outer edges stay flush and each inner gap is 20+10=30.
            outRect.left = column * spacing / spanCount;
            outRect.right = spacing - (column + 1) * spacing / spanCount;
            if (position >= spanCount) {
                outRect.top = spacing;
            }
        }
    }

    public static final class Builder {
        private GridLayoutManager layoutManager;
        private int spacing;
        private boolean includeEdge;

        public Builder layoutManager(GridLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
            return this;
        }

        public Builder spacing(int spacing) {
            this.spacing = spacing;
            return this;
        }

        public Builder includeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public CustomGridSpacingItemDecoration build() {
            return new CustomGridSpacingItemDecoration(this);
        }
    }
}
