package com.belveren.perrys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.LoginActivity;
import com.belveren.perrys.activity.SelectGenderActivity;
import com.belveren.perrys.model.UserInfo;
import com.hyphenate.chat.ChatServer;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Issue 12, sign-in: phone, WeChat and QQ login, binding a phone, the agreement pages. */
public class SignInJobsTest extends AppTest {

    static final String PHONE = "13812345678";

    @Before
    public void signOutOfChat() {
        EMClient.getInstance().logout(true, null);
        ChatServer.reset();
    }

    @After
    public void leaveChat() {
        EMClient.getInstance().logout(true, null);
    }

    /** Job 1: the My tab asks for login; phone, slider, code, login, gender; back on the My tab. */
    @Test
    public void phoneLoginFromMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((android.view.ViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(4).performClick();
        LoginActivity login = start(LoginActivity.class, shadowOf(main).getNextStartedActivity());

        requestCode(login, PHONE);
        assertEquals("59S", ((TextView) login.findViewById(R.id.getCheckCodeBtn)).getText().toString());
        ((EditText) login.findViewById(R.id.checkCodeInput)).setText(server.verifyCode(PHONE));
        login.findViewById(R.id.loginBtn).performClick();
        idleUntil(() -> shadowOf(login).peekNextStartedActivityForResult() != null);

        Intent genderIntent = shadowOf(login).getNextStartedActivityForResult().intent;
        SelectGenderActivity gender = start(SelectGenderActivity.class, genderIntent);
        ((android.view.ViewGroup) gender.findViewById(R.id.genderSelector)).getChildAt(1).performClick();
        gender.findViewById(R.id.okBtn).performClick();
        idleUntil(gender::isFinishing);
        shadowOf(login).receiveResult(genderIntent, Activity.RESULT_OK, null);

        assertTrue(login.isFinishing());
        idleUntil(() -> ((ViewPager) main.findViewById(R.id.navPager)).getCurrentItem() == 4);
        assertEquals(4, ((ViewPager) main.findViewById(R.id.navPager)).getCurrentItem());
        assertEquals("2", server.user(PHONE).get("sex"));
        assertEquals("2", UserInfo.getInstance().getLoginData().sex);
        assertEquals(UserInfo.getInstance().getLoginData().easemob, EMClient.getInstance().getCurrentUser());
    }

    // ------------------------------------------------------------------ helpers

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertNotNull("no screen was opened", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        return c.get();
    }

    /** Types the phone, taps 获取验证码, slides the puzzle piece into its gap, waits for the code. */
    private void requestCode(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.phoneNumInput)).setText(phone);
        screen.findViewById(R.id.getCheckCodeBtn).performClick();
        solvePuzzle();
        idleUntil(() -> server.verifyCode(phone) != null);
        assertEquals("已发送", ShadowToast.getTextOfLatestToast());
    }

    /** Moves the slider step by step until the piece sits over the gap, then lets go. */
    static void solvePuzzle() {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog puzzle = ShadowDialog.getLatestDialog();
        assertTrue(puzzle.isShowing());
        SeekBar bar = puzzle.findViewById(R.id.puzzleSeekBar);
        android.view.View piece = puzzle.findViewById(R.id.puzzlePiece), gap = puzzle.findViewById(R.id.puzzleGap);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        for (int p = 0; p <= bar.getMax() && piece.getTranslationX() < gap.getTranslationX(); p++) bar.setProgress(p);
        l.onStopTrackingTouch(bar);
        assertFalse("the piece missed the gap", puzzle.isShowing());
    }
}
