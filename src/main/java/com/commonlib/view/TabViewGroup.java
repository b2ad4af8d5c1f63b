package com.commonlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of tabs: each child is one tab. A tap selects that child (setSelected on it, cleared on
 * the others) and calls the SwitchListener with its index; taps do nothing while disabled.
 * setSelectedStatus marks a tab selected without calling the listener. Tab 0 starts selected.
 */
public class TabViewGroup extends LinearLayout {

    private SwitchListener switchListener;
    private int currentSelected = 0;

    private final OnClickListener tabClick = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (!isEnabled()) return;
            int index = indexOfChild(v);
            setSelectedStatus(index);
            if (switchListener != null) {
                switchListener.switchSelected(TabViewGroup.this, index);
            }
        }
    };

    public TabViewGroup(Context context) {
        super(context);
    }

    public TabViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(tabClick);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setSelectedStatus(currentSelected);
    }

    public void setSwitchListener(SwitchListener switchListener) {
        this.switchListener = switchListener;
    }

    public void setSelectedStatus(int index) {
        currentSelected = index;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
    }

    /**
     * Selects no tab: getCurrentSelected() answers -1.
     */
    public void clearSelected() {
        setSelectedStatus(-1);
    }

    public int getCurrentSelected() {
        return currentSelected;
    }

    public interface SwitchListener {
        void switchSelected(TabViewGroup tabViewGroup, int index);
    }
}
