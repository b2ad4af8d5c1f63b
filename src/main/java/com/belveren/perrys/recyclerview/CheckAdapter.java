package com.belveren.perrys.recyclerview;

import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.model.CheckAble;

/**
 * A single-choice list over CheckAble items: the choice is the items' isCheck flags.
 */
public class CheckAdapter extends BaseRecyclerViewAdapter<CheckAble> {

    public CheckAdapter(int itemLayout) {
        super(itemLayout);
        // A tap checks the tapped item; a caller's own setOnItemClick replaces this.
        setOnItemClick((parent, pos) -> checkAction(pos));
    }

    /**
     * Checks the item at position, unchecks every other one and redraws the list.
     */
    public void checkAction(int position) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).isCheck = i == position;
        }
        notifyDataSetChanged();
    }

    /**
     * The index of the first checked item, -1 when none is.
     */
    public int getCurrentCheckIndex() {
        for (int i = 0; i < getData().size(); i++) {
            if (getData().get(i).isCheck) {
                return i;
            }
        }
        return -1;
    }
}
