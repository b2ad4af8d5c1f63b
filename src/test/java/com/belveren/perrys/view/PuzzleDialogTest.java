/*
 * Shows a PuzzleDialog in a bare activity and drives its seek bar by calling the listener's
 * onStopTrackingTouch by hand. A release 20 away from gapProgress must not call onSuccess, keeps
 * the dialog open and resets progress to 0; a release at gapProgress plus TOLERANCE calls
 * onSuccess once and dismisses the dialog.
 */
package com.belveren.perrys.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.SeekBar;

import com.belveren.perrys.R;
import com.belveren.perrys.callback.OnEventCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The slider check before a verify code is sent: only a piece let go in its gap passes. */
@RunWith(RobolectricTestRunner.class)
public class PuzzleDialogTest {

    @Test
    public void onlyASlideIntoTheGapCallsOnSuccess() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element array so the anonymous callback can count calls.
        int[] successes = {0};
        PuzzleDialog dialog = new PuzzleDialog(activity, new OnEventCallback() {
            @Override public void onSuccess() { successes[0]++; }
        });
        dialog.show();
        SeekBar seekBar = dialog.findViewById(R.id.puzzleSeekBar);
        // The listener is taken from the Robolectric shadow so letting go can be simulated without
        // touch events.
        SeekBar.OnSeekBarChangeListener slide = shadowOf(seekBar).getOnSeekBarChangeListener();

        int gap = dialog.gapProgress;
        // Moves 20 toward the middle, e.g. gap 70 gives 50 and gap 30 gives 50; the test relies on
        // TOLERANCE being under 20 for this to miss.
        seekBar.setProgress(gap > 50 ? gap - 20 : gap + 20);
        slide.onStopTrackingTouch(seekBar);
        assertEquals(0, successes[0]);
        assertTrue(dialog.isShowing());
        assertEquals(0, seekBar.getProgress());

        // The edge value gap + TOLERANCE still passes, so the tolerance bound is inclusive.
        seekBar.setProgress(dialog.gapProgress + PuzzleDialog.TOLERANCE);
        slide.onStopTrackingTouch(seekBar);
        assertEquals(1, successes[0]);
        assertFalse(dialog.isShowing());
    }
}
