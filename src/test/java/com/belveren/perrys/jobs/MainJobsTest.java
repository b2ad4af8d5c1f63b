package com.belveren.perrys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.LoginActivity;
import com.belveren.perrys.activity.PayNormalSuccessActivity;
import com.belveren.perrys.chat.activity.PerrysChatActivity;
import com.belveren.perrys.chat.activity.PerrysNewFriendsMsgActivity;
import com.commonlib.view.TabViewGroup;
import com.hyphenate.chat.ChatServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen: its update check, its five tabs and their login, the unread badge. */
public class MainJobsTest extends AppTest {

    static final String LILY = "13800000001", TOM = "13800000002", AMY = "13800000003";

    /** The update check: open "1" shows the friends tab; update "1" shows the dialog whose 下载 opens update_url. */
    @Test
    public void updateCheckShowsFriendsTabAndUpdateDialog() {
        server.app().put("version", "1.0.1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> updateDialog() != null);

        assertEquals(View.VISIBLE, tabs(main).getChildAt(3).getVisibility());
        Dialog update = updateDialog();
        assertEquals("发现新版本，是否更新?", ((TextView) update.findViewById(R.id.contentTxt)).getText().toString());
        TextView download = update.findViewById(R.id.okBtn);
        assertEquals("下载", download.getText().toString());
        download.performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals(server.baseUrl() + "/h5/app", page.getDataString());
    }

    /** The latest version with open "0": no update dialog, and the friends tab stays hidden. */
    @Test
    public void latestVersionWithFriendsClosedShowsNeither() {
        server.app().put("open", "0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        long t0 = System.currentTimeMillis();
        idleUntil(() -> System.currentTimeMillis() - t0 > 1500);

        assertNull(updateDialog());
        assertEquals(View.GONE, tabs(main).getChildAt(3).getVisibility());
    }

    /** Home and store open without login; found asks for login and, once signed in, shows the found tab. */
    @Test
    public void foundTabOpensAfterLogin() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabViewGroup tabs = tabs(main);
        tabs.getChildAt(2).performClick();
        assertEquals(2, main.navPager.getCurrentItem());
        tabs.getChildAt(0).performClick();
        assertEquals(0, main.navPager.getCurrentItem());
        assertNull(shadowOf(main).getNextStartedActivity());

        tabs.getChildAt(1).performClick();
        assertEquals(0, main.navPager.getCurrentItem());
        assertEquals(0, tabs.getCurrentSelected());
        LoginActivity login = start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
        signIn(login, LILY);

        idleUntil(() -> main.navPager.getCurrentItem() == 1);
        assertEquals(1, tabs.getCurrentSelected());
        assertTrue(login.isFinishing());
    }

    /** Friends and my ask for login too; backing out of the login screen keeps the home tab. */
    @Test
    public void friendsAndMyAskForLoginAndBackingOutKeepsHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        for (int tab : new int[]{3, 4}) {
            tabs(main).getChildAt(tab).performClick();
            LoginActivity login = start(LoginActivity.class, shadowOf(main).getNextStartedActivity());
            login.onBackPressed();
            controller.newIntent(shadowOf(login).getNextStartedActivity());
            assertEquals(0, main.navPager.getCurrentItem());
            assertEquals(0, tabs(main).getCurrentSelected());
        }
    }

    /** init_show_index selects the tab MainActivity is started with; the my tab falls back to home while signed out. */
    @Test
    public void initShowIndexSelectsTheTab() {
        MainActivity store = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.INIT_SHOW_INDEX, 2)).setup().get();
        assertEquals(2, store.navPager.getCurrentItem());
        assertEquals(2, tabs(store).getCurrentSelected());

        MainActivity my = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra(MainActivity.INIT_SHOW_INDEX, 4)).setup().get();
        assertEquals(0, my.navPager.getCurrentItem());
        assertEquals(0, tabs(my).getCurrentSelected());
    }

    /** Back from the payment success screen returns the main screen to the home tab. */
    @Test
    public void backFromPaySuccessShowsHome() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        tabs(main).getChildAt(2).performClick();
        PayNormalSuccessActivity.paySuccessJump(main, "微信支付", "P20260001", "1001");
        PayNormalSuccessActivity paid = start(PayNormalSuccessActivity.class, shadowOf(main).getNextStartedActivity());

        paid.findViewById(R.id.backToIndexBtn).performClick();
        controller.newIntent(shadowOf(paid).getNextStartedActivity());
        assertEquals(0, main.navPager.getCurrentItem());
        assertEquals(0, tabs(main).getCurrentSelected());
        assertTrue(paid.isFinishing());
    }

    /** The badge counts unread chat messages plus invitations not yet agreed. */
    @Test
    public void badgeCountsUnreadMessagesAndInvitations() throws Exception {
        signedInWithChat(LILY);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView badge = main.findViewById(R.id.unReadMsgCountTxt);
        assertEquals(View.GONE, badge.getVisibility());

        ChatServer.sendText(TOM, LILY, "在吗");
        ChatServer.sendText(TOM, LILY, "今晚喝一杯");
        ChatServer.invite(AMY, LILY, "加个好友");
        idleUntil(() -> "3".contentEquals(badge.getText()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }

    /** Messages read in the chat and an invitation agreed count no more: the badge and the 通讯录 count hide at zero. */
    @Test
    public void badgeHidesWhenAllIsReadAndAgreed() throws Exception {
        signedInWithChat(LILY);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TextView badge = controller.get().findViewById(R.id.unReadMsgCountTxt);
        TextView contacts = controller.get().findViewById(R.id.remarkBookUnReadTipCount);
        ChatServer.sendText(TOM, LILY, "在吗");
        ChatServer.invite(AMY, LILY, "加个好友");
        idleUntil(() -> "2".contentEquals(badge.getText()));
        assertEquals("1", contacts.getText().toString());

        controller.pause();
        Robolectric.buildActivity(PerrysChatActivity.class, new Intent().putExtra("userId", TOM)).setup();
        PerrysNewFriendsMsgActivity invitations = Robolectric.buildActivity(PerrysNewFriendsMsgActivity.class).setup().get();
        Dialog loading = ShadowDialog.getLatestDialog();
        idleUntil(() -> !loading.isShowing());
        ListView list = invitations.findViewById(R.id.list);
        list.getAdapter().getView(0, null, list).findViewById(R.id.agree).performClick();
        // the agree request's answer is waited for, so that it does not land in the next test
        idleUntil(() -> !loading.isShowing());
        controller.resume();

        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(View.INVISIBLE, contacts.getVisibility());
        assertTrue(ChatServer.getContacts(LILY).contains(AMY));
    }

    private static TabViewGroup tabs(MainActivity main) {
        return main.findViewById(R.id.bottomNav);
    }

    /** The update dialog on screen, or null. */
    private static Dialog updateDialog() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            TextView title = d.findViewById(R.id.title);
            if (d.isShowing() && title != null && "版本更新".contentEquals(title.getText())) return d;
        }
        return null;
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Signs in on the login screen with the phone's verify code (a user who has chosen a gender). */
    private void signIn(LoginActivity login, String phone) {
        ((EditText) login.findViewById(R.id.phoneNumInput)).setText(phone);
        login.findViewById(R.id.getCheckCodeBtn).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Dialog puzzle = ShadowDialog.getLatestDialog();
        SeekBar bar = puzzle.findViewById(R.id.puzzleSeekBar);
        View piece = puzzle.findViewById(R.id.puzzlePiece), gap = puzzle.findViewById(R.id.puzzleGap);
        SeekBar.OnSeekBarChangeListener slide = shadowOf(bar).getOnSeekBarChangeListener();
        slide.onStartTrackingTouch(bar);
        for (int p = 0; p <= bar.getMax() && piece.getTranslationX() < gap.getTranslationX(); p++) bar.setProgress(p);
        slide.onStopTrackingTouch(bar);
        idleUntil(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) login.findViewById(R.id.checkCodeInput)).setText(server.verifyCode(phone));
        login.findViewById(R.id.loginBtn).performClick();
    }

    /** A user signed in on this device, the chat client too, as LoginActivity leaves them. */
    private void signedInWithChat(String phone) {
        LoginActivity.chatLogin(login(phone).easemob, "123456");
    }
}
