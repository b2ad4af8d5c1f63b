/*
 * Runs the account screens against the local backend with a user signed in through login() and
 * also logged in to chat. Each test builds an activity with Robolectric, taps through it, follows
 * the intents it starts with next() and hands results back with receiveResult. It then checks what
 * the backend stored through server.user or server.feedback, what UserInfo holds, and the latest
 * toast or dialog. The first group follows the normal paths; the second checks input rules,
 * refusals and the cancelled deletion. Helpers at the end walk a view tree by text or by class.
 */
package com.belveren.perrys.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.AccountAndSecurityActivity;
import com.belveren.perrys.activity.ComplaintsAndAdviceActivity;
import com.belveren.perrys.activity.LoginActivity;
import com.belveren.perrys.activity.ModifyUserNikeNameActivity;
import com.belveren.perrys.activity.PersonalDataActivity;
import com.belveren.perrys.activity.SelectStoreActivity;
import com.belveren.perrys.activity.SettingActivity;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.LoginResponse;
import com.hyphenate.chat.ChatServer;
import com.hyphenate.chat.EMClient;
import com.squareup.picasso.PicassoProvider;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Account: settings, deleting the account, personal data, nickname, complaints. */
public class AccountJobsTest extends AppTest {

    /**
     * The signed-in user's phone. server.user(PHONE) reads the record the backend keeps for it,
     * and deleteAccount checks the masked form the screen shows.
     */
    static final String PHONE = "13912345678";

    /**
     * The login answer from signIn. Its easemob id, nickname and user_id are what later checks
     * compare the screens and chat against.
     */
    LoginResponse.LoginData me;

    @Before
    public void signIn() throws Exception {
        // FileProvider keeps the directories of the first app it served; each test has new ones.
        java.lang.reflect.Field paths = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        // The cache field is private and static, so it is opened by reflection and read with a
        // null receiver.
        paths.setAccessible(true);
        ((Map<?, ?>) paths.get(null)).clear();
        // Chat is logged out and its server reset before the new login, so no user left over from
        // an earlier test is still current.
        EMClient.getInstance().logout(true, null);
        ChatServer.reset();
        me = login(PHONE);
        // The chat id comes from the backend's login answer, so this call has to follow login().
        LoginActivity.chatLogin(me.easemob, "123456");
    }

    @After
    public void leaveChat() {
        // Ends the chat session opened in signIn, so the next test's logout starts from a known
        // state.
        EMClient.getInstance().logout(true, null);
    }

    /** Settings shows version and cache, clears the cache, opens its screens, and logs out to LoginActivity. */
    @Test
    public void settings() throws Exception {
        // A 4096-byte file in the cache dir gives the screen a known size to show, "4KB", before
        // the clear.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[4096]);
        }
        SettingActivity setting = settingScreen();
        assertEquals("1.0.0", text(setting, R.id.versionNameTxt));
        assertEquals("4KB", text(setting, R.id.cacheSizeTxt));
        tap(setting.findViewById(R.id.cleanCacheBtn));
        // After the clear, the size shows as "0K", a different format from "4KB", and the file
        // itself is gone.
        assertEquals("0K", text(setting, R.id.cacheSizeTxt));
        assertFalse(cached.exists());

        tap(setting.findViewById(R.id.myDataBtn));
        assertOpened(setting, PersonalDataActivity.class);
        tap(setting.findViewById(R.id.complaintsAndAdviceBtn));
        assertOpened(setting, ComplaintsAndAdviceActivity.class);
        tap(setting.findViewById(R.id.accountAndSecurityBtn));
        // This check calls next() directly, whereas assertOpened would also check that the intent
        // is not null.
        assertEquals(AccountAndSecurityActivity.class.getName(),
                next(setting).getComponent().getClassName());

        tap(setting.findViewById(R.id.logoutBtn));
        // Logout finishes the screen after a round trip on the looper. The test waits for that
        // before checking the LoginActivity intent, the cleared UserInfo and the empty chat user.
        idleUntil(setting::isFinishing);
        assertOpened(setting, LoginActivity.class);
        assertFalse(UserInfo.getInstance().isLogin());
        assertNull(EMClient.getInstance().getCurrentUser());
    }

    /** Delete the account from account and security; back in settings: LoginActivity, then the home tab. */
    @Test
    public void deleteAccount() {
        // A message from another chat user is sent first, so the deletion can be seen to empty
        // that conversation.
        ChatServer.sendText("13700000000", me.easemob, "你好");
        SettingActivity setting = settingScreen();
        tap(setting.findViewById(R.id.accountAndSecurityBtn));
        Intent toSecurity = next(setting);
        AccountAndSecurityActivity security = Robolectric.buildActivity(AccountAndSecurityActivity.class, toSecurity).setup().get();
        // The phone shows its first three and last four digits with the middle masked: 13912345678
        // shows as "139 **** 5678".
        assertEquals("139 **** 5678", text(security, R.id.mobileNum));

        tap(security.findViewById(R.id.delAccountBtn));
        // The delete button only opens a confirmation dialog; its OK button starts the deletion.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.okBtn));
        idleUntil(security::isFinishing);
        // server.user returns null once the backend has removed the account.
        assertNull(server.user(PHONE));
        assertFalse(UserInfo.getInstance().isLogin());
        assertNull(EMClient.getInstance().getCurrentUser());
        assertTrue(ChatServer.getConversations(me.easemob).get("13700000000").getAllMessages().isEmpty());

        // The security screen's result is passed to settings by hand, because activities built
        // apart in Robolectric are not linked. With that result, settings goes on to start
        // LoginActivity.
        shadowOf(setting).receiveResult(toSecurity, shadowOf(security).getResultCode(), shadowOf(security).getResultIntent());
        Intent toLogin = next(setting);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        login.onBackPressed();
        // Backing out of login is passed to settings as RESULT_CANCELED, and settings must then
        // finish and start MainActivity.
        shadowOf(setting).receiveResult(toLogin, Activity.RESULT_CANCELED, null);
        assertTrue(setting.isFinishing());
        Intent toMain = next(setting);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, toMain).setup().get();
        // The MainActivity built from that intent must show page 0 of its pager.
        assertEquals(0, ((ViewPager) main.findViewById(R.id.navPager)).getCurrentItem());
    }

    /** Personal data shows the profile; a new avatar from the album (cropped, uploaded, saved); a birthday; save. */
    @Test
    public void personalData() throws Exception {
        // What the device does at start for the provider in the manifest (Robolectric makes providers on first use).
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belveren.perrys.com.squareup.picasso");
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        assertEquals(me.nickname, text(data, R.id.nikeNameTxt));
        assertEquals(me.user_id, text(data, R.id.userIdTxt));
        // A user with no gender or birthday set gets the placeholder texts on screen.
        assertEquals("未知", text(data, R.id.genderTxt));
        assertEquals("未设置", text(data, R.id.birthDay));

        tap(data.findViewById(R.id.headerImgBtn));
        // The avatar button opens a PopupWindow rather than a screen, and the application shadow
        // keeps the latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.photoAlbumBtn));
        Intent pick = next(data);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The album pick is answered with a file URI to a generated PNG, and personal data then
        // starts the crop screen.
        shadowOf(data).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        Intent toCrop = next(data);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        // The crop screen is finished by the view whose text is "完成", found by a tree walk. Its
        // result goes back to personal data, which uploads the picture.
        click(crop.getWindow().getDecorView(), "完成");
        shadowOf(data).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        // The success toast marks the end of the upload and save. The stored head_pic must then be
        // a URL under the backend's /uploads/ and equal the one in UserInfo.
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String head = (String) server.user(PHONE).get("head_pic");
        assertTrue(head, head.startsWith(server.baseUrl() + "/uploads/"));
        assertEquals(head, UserInfo.getInstance().getLoginData().head_pic);

        // Toasts are reset so the next wait cannot match the earlier success toast.
        ShadowToast.reset();
        tap(data.findViewById(R.id.birthDayBtn));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The first NumberPicker in the dialog is taken as the year, and it is set to the current
        // year minus 30. The shown birthday must then begin with that year followed by "-".
        NumberPicker year = find(picker.getWindow().getDecorView(), NumberPicker.class);
        year.setValue(Calendar.getInstance().get(Calendar.YEAR) - 30);
        click(picker.getWindow().getDecorView(), "确定");
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        String birthday = text(data, R.id.birthDay);
        assertTrue(birthday, birthday.startsWith((Calendar.getInstance().get(Calendar.YEAR) - 30) + "-"));
        // The birthday in UserInfo must equal the one the server stored, and its formatted form
        // from getBirthday(null) must equal the text on screen.
        assertEquals(UserInfo.getInstance().getLoginData().birthday, server.user(PHONE).get("birthday"));
        assertEquals(birthday, UserInfo.getInstance().getLoginData().getBirthday(null));

        ShadowToast.reset();
        // The server's birthday is set back to "0" without the screen knowing. The final check
        // therefore passes only if Save sends the birthday again.
        server.user(PHONE).put("birthday", "0");
        tap(data.findViewById(R.id.saveBtn));
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(UserInfo.getInstance().getLoginData().birthday, server.user(PHONE).get("birthday"));
    }

    /** Change the nickname from personal data; the server and the profile show it. */
    @Test
    public void changeNickname() {
        // The controller is kept so the screen can be paused and resumed once the nickname has
        // changed.
        org.robolectric.android.controller.ActivityController<PersonalDataActivity> screen =
                Robolectric.buildActivity(PersonalDataActivity.class).setup();
        PersonalDataActivity data = screen.get();
        tap(data.findViewById(R.id.modifyNikeNameBtn));
        ModifyUserNikeNameActivity modify = Robolectric.buildActivity(ModifyUserNikeNameActivity.class,
                next(data)).setup().get();
        ((EditText) modify.findViewById(R.id.noteEdit)).setText("夜猫子");
        // Saving sends the new nickname to the server and finishes the screen, which is why the
        // wait is on isFinishing.
        tap(modify.findViewById(R.id.saveBtn));
        idleUntil(modify::isFinishing);
        assertEquals("夜猫子", server.user(PHONE).get("nickname"));

        // Pausing and resuming personal data, as returning from the nickname screen would, must
        // bring the new nickname onto it.
        screen.pause().resume();
        assertEquals("夜猫子", text(data, R.id.nikeNameTxt));
    }

    /** A suggestion with nickname, content, phone and a store chosen on SelectStoreActivity. */
    @Test
    public void complaintsAndAdvice() {
        ComplaintsAndAdviceActivity advice = Robolectric.buildActivity(ComplaintsAndAdviceActivity.class).setup().get();
        // The second child of the type selector is tapped, and the sent type is then expected to
        // be "意见建议".
        tap(((ViewGroup) advice.findViewById(R.id.typeSelector)).getChildAt(1));
        ((EditText) advice.findViewById(R.id.nikeNameTxtInput)).setText("老王");
        ((EditText) advice.findViewById(R.id.contentInputEdit)).setText("周末人太多，希望多开几张桌子");
        ((EditText) advice.findViewById(R.id.phoneNumInput)).setText("15012345678");

        tap(advice.findViewById(R.id.storeNameTxtLayout));
        Intent toStores = next(advice);
        SelectStoreActivity stores = Robolectric.buildActivity(SelectStoreActivity.class, toStores).setup().get();
        // Five seconds of looper time pass first, so delayed work started by the store screen gets
        // to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        ListView list = stores.findViewById(R.id.listView);
        // Each row of the store list holds a GridView. The wait ends once the first row's grid
        // shows at least one store.
        idleUntil(() -> list.getChildCount() > 0 && ((GridView) list.getChildAt(0).findViewById(R.id.gridview)).getChildCount() > 0);
        GridView grid = list.getChildAt(0).findViewById(R.id.gridview);
        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The first store's text is read as the name the complaint screen must show once the
        // result is handed back.
        String storeName = ((TextView) grid.getChildAt(0)).getText().toString();
        shadowOf(advice).receiveResult(toStores, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        assertEquals(storeName, text(advice, R.id.storeNameTxt));

        tap(advice.findViewById(R.id.submitBtn));
        idleUntil(advice::isFinishing);
        assertEquals("提交成功，感谢您的反馈", ShadowToast.getTextOfLatestToast());
        // The backend's first recorded feedback. store_id is only checked to be non-empty, since
        // the test does not know the chosen store's id.
        Map<String, Object> sent = server.feedback().get(0);
        assertEquals("意见建议", sent.get("type"));
        assertEquals("老王", sent.get("user_name"));
        assertEquals("15012345678", sent.get("mobile"));
        assertFalse(((String) sent.get("store_id")).isEmpty());
    }

    // ------------------------------------------------------------------ rules and error paths

    /** The new avatar from the camera (permissions granted): the picture taken is cropped, uploaded and saved. */
    @Test
    public void avatarFromCamera() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class, "com.belveren.perrys.com.squareup.picasso");
        // Camera and storage permissions are granted up front, so the tap can go straight to the
        // capture intent.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        tap(data.findViewById(R.id.headerImgBtn));
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.photoCameraBtn));
        Intent camera = next(data);
        assertEquals("android.media.action.IMAGE_CAPTURE", camera.getAction());
        // The app names its output URI in the capture intent. The test plays the camera by copying
        // the picture there, then returns RESULT_OK with no data.
        Uri output = camera.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        try (java.io.OutputStream out = data.getContentResolver().openOutputStream(output);
             java.io.InputStream in = new java.io.FileInputStream(picture())) {
            in.transferTo(out);
        }
        shadowOf(data).receiveResult(camera, Activity.RESULT_OK, null);
        Intent toCrop = next(data);
        CropImageActivity crop = Robolectric.buildActivity(CropImageActivity.class, toCrop).setup().get();
        click(crop.getWindow().getDecorView(), "完成");
        shadowOf(data).receiveResult(toCrop, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        idleUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(((String) server.user(PHONE).get("head_pic")).startsWith(server.baseUrl() + "/uploads/"));
    }

    /** Saving personal data with nothing set: a message, no request. */
    @Test
    public void personalDataWithNothingToSave() {
        PersonalDataActivity data = Robolectric.buildActivity(PersonalDataActivity.class).setup().get();
        // With no changes, save shows a toast only. A stored birthday still at "0" shows that no
        // update reached the server.
        tap(data.findViewById(R.id.saveBtn));
        assertEquals("没有任何信息修改", ShadowToast.getTextOfLatestToast());
        assertEquals("0", server.user(PHONE).get("birthday"));
    }

    /** An empty nickname is refused on the screen; the old one stays. */
    @Test
    public void emptyNicknameRefused() {
        // Built without an intent. An empty nickname must leave the screen open and the server's
        // nickname as it was at login.
        ModifyUserNikeNameActivity modify = Robolectric.buildActivity(ModifyUserNikeNameActivity.class).setup().get();
        ((EditText) modify.findViewById(R.id.noteEdit)).setText("");
        tap(modify.findViewById(R.id.saveBtn));
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertFalse(modify.isFinishing());
        assertEquals(me.nickname, server.user(PHONE).get("nickname"));
    }

    /** Complaints: nickname and content are required, a phone given must be 11 digits of the pattern; phone and store may be left out. */
    @Test
    public void complaintFieldsChecked() {
        ComplaintsAndAdviceActivity advice = Robolectric.buildActivity(ComplaintsAndAdviceActivity.class).setup().get();
        EditText nick = advice.findViewById(R.id.nikeNameTxtInput), content = advice.findViewById(R.id.contentInputEdit),
                phone = advice.findViewById(R.id.phoneNumInput);
        // Each row holds nickname, content, phone and the expected toast. The checks run in that
        // order: a missing nickname, missing content, a 10-digit phone, and 12012345678, which has
        // 11 digits but fails the pattern.
        String[][] cases = {{"", "酒不错", "", "请输入您的尊称"}, {"老王", "", "", "请输入反馈内容"},
                {"老王", "酒不错", "1501234567", "请输入11位手机号"}, {"老王", "酒不错", "12012345678", "请输入正确的手机号"}};
        for (String[] c : cases) {
            nick.setText(c[0]);
            content.setText(c[1]);
            phone.setText(c[2]);
            tap(advice.findViewById(R.id.submitBtn));
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // None of the four refused tries sent anything to the backend.
        assertTrue(server.feedback().isEmpty());

        // The last case's nickname and content are kept and only the phone is cleared, so the form
        // now passes. The type selector was never touched, so the sent type is "问题投诉", and mobile
        // and store_id go out as empty strings.
        phone.setText("");
        tap(advice.findViewById(R.id.submitBtn));
        idleUntil(advice::isFinishing);
        Map<String, Object> sent = server.feedback().get(0);
        assertEquals("问题投诉", sent.get("type"));
        assertEquals("", sent.get("mobile"));
        assertEquals("", sent.get("store_id"));
    }

    /** Deleting the account needs the confirmation: 取消 keeps it. */
    @Test
    public void deleteAccountCancelled() {
        AccountAndSecurityActivity security = Robolectric.buildActivity(AccountAndSecurityActivity.class).setup().get();
        tap(security.findViewById(R.id.delAccountBtn));
        // Cancel closes the dialog without deleting: the screen stays open, the backend still has
        // the user and UserInfo is still signed in.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.cancelBtn));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(security.isFinishing());
        assertNotNull(server.user(PHONE));
        assertTrue(UserInfo.getInstance().isLogin());
    }

    // ------------------------------------------------------------------ helpers

    /** The settings screen as the My tab opens it. */
    private static SettingActivity settingScreen() {
        return Robolectric.buildActivity(SettingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SettingActivity.class)).setup().get();
    }

    /** The screen the app opened last (both of Robolectric's records of it are taken). */
    private static Intent next(Activity from) {
        // A start is recorded in both Robolectric queues. Taking it from both keeps a later next()
        // on the same activity from returning this older intent.
        shadowOf(from).getNextStartedActivityForResult();
        return shadowOf(from).getNextStartedActivity();
    }

    /** A user's tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void tap(View v) {
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void assertOpened(Activity from, Class<?> screen) {
        Intent next = next(from);
        assertNotNull(next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
    }

    /** A small photo in the album. */
    private static File picture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), "album.png");
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        // A filled 64x48 bitmap, compressed to PNG in the app's files dir, gives a small valid
        // picture for both the album and the camera paths.
        b.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return f;
    }

    private static void click(View root, String label) {
        // Returns null when no TextView carries the label, and the assertion then fails with the
        // missing label in its message.
        View v = findText(root, label);
        assertNotNull("no " + label, v);
        v.performClick();
    }

    private static View findText(View v, String label) {
        // Depth-first and in child order: the first TextView whose text equals the label wins, and
        // the view itself is checked before its children.
        if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findText(((ViewGroup) v).getChildAt(i), label);
                if (f != null) return f;
            }
        return null;
    }

    private static <T extends View> T find(View v, Class<T> cls) {
        // Same walk as findText but matched by class; the root is checked first, so a match there
        // returns without looking at its children.
        if (cls.isInstance(v)) return cls.cast(v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T f = find(((ViewGroup) v).getChildAt(i), cls);
                if (f != null) return f;
            }
        return null;
    }
}
