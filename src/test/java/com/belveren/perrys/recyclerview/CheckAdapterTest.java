package com.belveren.perrys.recyclerview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belveren.perrys.R;
import com.belveren.perrys.model.CheckAble;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The single choice of the multi-screen durations and themes (the price paid is read at the checked index). */
@RunWith(RobolectricTestRunner.class)
public class CheckAdapterTest {

    @Test
    public void checkingOneItemUnchecksTheOthersAndMovesTheIndex() {
        CheckAdapter adapter = new CheckAdapter(R.layout.custom_dialog);
        for (int i = 0; i < 3; i++) {
            adapter.getData().add(new CheckAble());
        }
        adapter.checkAction(0);
        adapter.checkAction(2);

        assertFalse(adapter.getData().get(0).isCheck);
        assertFalse(adapter.getData().get(1).isCheck);
        assertTrue(adapter.getData().get(2).isCheck);
        assertEquals(2, adapter.getCurrentCheckIndex());

        // a screen that fills a new list and flags its first item directly is read from the flags
        adapter.getData().clear();
        CheckAble first = new CheckAble();
        first.isCheck = true;
        adapter.getData().add(first);
        adapter.getData().add(new CheckAble());
        assertEquals(0, adapter.getCurrentCheckIndex());
    }
}
