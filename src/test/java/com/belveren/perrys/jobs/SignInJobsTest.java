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
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.belveren.perrys.AppTest;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.BindPhoneActivity;
import com.belveren.perrys.activity.LoginActivity;
import com.belveren.perrys.activity.NormalWebviewActivity;
import com.belveren.perrys.activity.SelectGenderActivity;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.popu.DialogHelper;
import com.belveren.perrys.wxapi.WXEntryActivity;
import com.hyphenate.chat.ChatServer;
import com.hyphenate.chat.EMClient;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.Tencent;

import backend.WeChatServer;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Sign-in: phone, WeChat and QQ login, binding a phone, the agreement pages. */
public class SignInJobsTest extends AppTest {

    static final String PHONE = "13812345678";

    /** The stand-in for WeChat's sign-in server, where perrys.wx.host points. */
    WeChatServer weChat;

    @Before
    public void signOutOfChat() throws Exception {
        EMClient.getInstance().logout(true, null);
        ChatServer.reset();
        weChat = WeChatServer.start(0);
        System.setProperty("perrys.wx.host", weChat.baseUrl());
    }

    @After
    public void leaveChat() {
        EMClient.getInstance().logout(true, null);
        com.tencent.connect.UserInfo.setServerAnswerForTest(null);
        com.belveren.perrys.util.EventBusLite.unRegisterEventHandler("login_wx_event");
        weChat.stop();
    }

    /** The My tab asks for login; phone, slider, code, login, gender; back on the My tab. */
    @Test
    public void phoneLoginFromMyTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tap(((android.view.ViewGroup) main.findViewById(R.id.bottomNav)).getChildAt(4));
        LoginActivity login = start(LoginActivity.class, next(main));

        requestCode(login, PHONE);
        assertEquals("59S", ((TextView) login.findViewById(R.id.getCheckCodeBtn)).getText().toString());
        ((EditText) login.findViewById(R.id.checkCodeInput)).setText(server.verifyCode(PHONE));
        tap(login.findViewById(R.id.loginBtn));
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent genderIntent = next(login);
        SelectGenderActivity gender = start(SelectGenderActivity.class, genderIntent);
        tap(((android.view.ViewGroup) gender.findViewById(R.id.genderSelector)).getChildAt(1));
        tap(gender.findViewById(R.id.okBtn));
        idleUntil(gender::isFinishing);
        shadowOf(login).receiveResult(genderIntent, Activity.RESULT_OK, null);

        assertTrue(login.isFinishing());
        idleUntil(() -> ((ViewPager) main.findViewById(R.id.navPager)).getCurrentItem() == 4);
        assertEquals("2", server.user(PHONE).get("sex"));
        assertEquals("2", UserInfo.getInstance().getLoginData().sex);
        assertEquals(UserInfo.getInstance().getLoginData().easemob, EMClient.getInstance().getCurrentUser());
    }

    /**
     * Jobs 2 and 4: WeChat grants the login for an account the server does not know: WeChat's profile goes to
     * BindPhone; binding a phone (API_BIND_WX) signs in; a fresh code then signs in at once; a used code is refused.
     */
    @Test
    public void weChatLoginOfNewUserBindsPhoneThenLogsIn() throws Exception {
        weChat.account("wx-7", "u-7", "Wei", 2, "");
        haveWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.wxLoginBtn));
        Intent toWeChat = next(login);
        assertEquals("com.tencent.mm", toWeChat.getComponent().getPackageName());
        assertEquals(1, toWeChat.getIntExtra("_wxapi_command_type", 0));
        String code = weChat.code("wx-7");
        weChatAnswers(BaseResp.ErrCode.ERR_OK, code);

        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent toBind = next(login);
        assertEquals("Wei", new JSONObject(toBind.getStringExtra("user_info_json")).getString("nickname"));
        assertFalse(UserInfo.getInstance().isLogin());
        BindPhoneActivity bind = start(BindPhoneActivity.class, toBind);
        requestCode(bind, PHONE);
        ((EditText) bind.findViewById(R.id.checkCodeInput)).setText(server.verifyCode(PHONE));
        tap(bind.findViewById(R.id.bindBtn));
        idleUntil(bind::isFinishing);
        assertEquals("wx-7", server.user(PHONE).get("wx_openid"));
        assertEquals("Wei", server.user(PHONE).get("nickname"));
        assertEquals(PHONE, UserInfo.getInstance().getLoginData().mobile);
        assertEquals(UserInfo.getInstance().getLoginData().easemob, EMClient.getInstance().getCurrentUser());

        UserInfo.getInstance().logout();
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(again.findViewById(R.id.wxLoginBtn));
        weChatAnswers(BaseResp.ErrCode.ERR_OK, weChat.code("wx-7"));
        idleUntil(again::isFinishing);
        assertEquals(PHONE, UserInfo.getInstance().getLoginData().mobile);

        UserInfo.getInstance().logout();
        LoginActivity used = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(used.findViewById(R.id.wxLoginBtn));
        weChatAnswers(BaseResp.ErrCode.ERR_OK, code);
        idleUntil(() -> "微信授权失败".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(used.isFinishing());
        assertFalse(UserInfo.getInstance().isLogin());
    }

    /** QQ (driven by the test as QQ would answer) signs in a user the server does not know: BindPhone with QQ's bind URL. */
    @Test
    public void qqLoginOfNewUserOpensBindPhone() throws Exception {
        LoginActivity login = qqLogin("qq-9");
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent bind = next(login);
        assertEquals(BindPhoneActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals(ApiUrl.API_BIND_QQ.getApiUrl(), bind.getStringExtra("bind_url"));
        JSONObject info = new JSONObject(bind.getStringExtra("user_info_json"));
        assertEquals("qq-9", info.getString("openid"));
        assertEquals("Qing", info.getString("nickname"));
        assertFalse(UserInfo.getInstance().isLogin());
    }

    /** Jobs 3 and 4: binding a phone through the bind_url QQ's login gave; QQ then logs that user in at once. */
    @Test
    public void bindPhoneToQQThenQQLogsIn() throws Exception {
        LoginActivity first = qqLogin("qq-3");
        idleUntil(() -> shadowOf(first).peekNextStartedActivity() != null);
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, next(first)).setup().get();
        requestCode(bind, PHONE);
        ((EditText) bind.findViewById(R.id.checkCodeInput)).setText(server.verifyCode(PHONE));
        tap(bind.findViewById(R.id.bindBtn));
        idleUntil(bind::isFinishing);
        assertEquals("qq-3", server.user(PHONE).get("qq_openid"));
        assertEquals("Qing", server.user(PHONE).get("nickname"));

        UserInfo.getInstance().logout();
        LoginActivity again = qqLogin("qq-3");
        idleUntil(again::isFinishing);
        assertEquals(PHONE, UserInfo.getInstance().getLoginData().mobile);
        assertNull(next(again));
    }

    /** The agreement and privacy pages from the login screen and from DialogHelper's rule dialog. */
    @Test
    public void agreementAndPrivacyPagesOpen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.servieProfileBtn));
        assertEquals(ApiUrl.FWXY_URL, pageLoaded(next(login)));
        tap(login.findViewById(R.id.yszcBtn));
        assertEquals(ApiUrl.YSZC_URL, pageLoaded(next(login)));

        Dialog rules = DialogHelper.createShowRuleDialog(login);
        rules.show();
        Spanned text = (Spanned) ((TextView) rules.findViewById(R.id.contentTxt)).getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(rules.findViewById(R.id.contentTxt));
        assertEquals(ApiUrl.FWXY_URL, pageLoaded(next(login)));
        links[1].onClick(rules.findViewById(R.id.contentTxt));
        assertEquals(ApiUrl.YSZC_URL, pageLoaded(next(login)));
    }

    // ------------------------------------------------------------------ rules and error paths

    /** The phone-number check: empty, not 11 digits, or not 1 followed by 3-9: a message, and no slider, no code. */
    @Test
    public void phoneNumberCheck() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        String[][] cases = {{"", "请输入手机号"}, {"1381234567", "请输入11位手机号"}, {"12812345678", "请输入正确的手机号"},
                {"23812345678", "请输入正确的手机号"}};
        for (String[] c : cases) {
            ((EditText) login.findViewById(R.id.phoneNumInput)).setText(c[0]);
            tap(login.findViewById(R.id.getCheckCodeBtn));
            assertEquals(c[0], c[1], ShadowToast.getTextOfLatestToast());
            assertEquals(null, ShadowDialog.getLatestDialog());
        }
        ((EditText) login.findViewById(R.id.phoneNumInput)).setText("1381234567890");
        assertEquals("13812345678", ((EditText) login.findViewById(R.id.phoneNumInput)).getText().toString());
    }

    /** The code must be 4 digits: empty or shorter is refused on the screen; more than 4 cannot be typed. */
    @Test
    public void fourDigitCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneNumInput)).setText(PHONE);
        tap(login.findViewById(R.id.loginBtn));
        assertEquals("请输入手机验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.checkCodeInput)).setText("123");
        tap(login.findViewById(R.id.loginBtn));
        assertEquals("请输入4位数字验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.checkCodeInput)).setText("123456");
        assertEquals("1234", ((EditText) login.findViewById(R.id.checkCodeInput)).getText().toString());
        assertNull(server.user(PHONE));
        assertFalse(login.isFinishing());
    }

    /** The consent box starts ticked; unticked, phone, WeChat and QQ login all stop with a message. */
    @Test
    public void consentBox() {
        haveWeChat();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertTrue(login.findViewById(R.id.profileCheckBox).isSelected());
        tap(login.findViewById(R.id.profileBtnLayout));
        assertFalse(login.findViewById(R.id.profileCheckBox).isSelected());
        for (int button : new int[]{R.id.loginBtn, R.id.wxLoginBtn, R.id.qqLoginBtn}) {
            ShadowToast.reset();
            tap(login.findViewById(button));
            assertEquals("请勾选同意服务协议及隐私政策", ShadowToast.getTextOfLatestToast());
        }
        assertNull(next(login));
    }

    /** The 60 s countdown on the code button, on the login and the bind screen: back to 获取验证码, and again from 59S. */
    @Test
    public void codeCountdown() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class).putExtra("user_info_json", "{}");
        Activity[] screens = {Robolectric.buildActivity(LoginActivity.class).setup().get(),
                Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get()};
        for (Activity screen : screens) {
            TextView button = screen.findViewById(R.id.getCheckCodeBtn);
            requestCode(screen, PHONE);
            assertEquals("59S", button.getText().toString());
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(30));
            assertTrue(button.getText().toString().matches("[1-3]\\dS"));
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(31));
            assertEquals("获取验证码", button.getText().toString());
            ShadowToast.reset();
            requestCode(screen, PHONE);
            assertEquals(screen.getClass().getSimpleName(), "59S", button.getText().toString());
        }
    }

    /** A wrong code is refused by the server: its message shows, the login screen stays, no one is signed in. */
    @Test
    public void refusedCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        requestCode(login, PHONE);
        String wrong = server.verifyCode(PHONE).equals("0000") ? "1111" : "0000";
        ((EditText) login.findViewById(R.id.checkCodeInput)).setText(wrong);
        tap(login.findViewById(R.id.loginBtn));
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserInfo.getInstance().isLogin());
        assertNull(server.user(PHONE));
    }

    /** A slider let go off the gap sends no code: a hint shows and the puzzle stays. */
    @Test
    public void missedSliderSendsNoCode() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.phoneNumInput)).setText(PHONE);
        tap(login.findViewById(R.id.getCheckCodeBtn));
        Dialog puzzle = ShadowDialog.getLatestDialog();
        SeekBar bar = puzzle.findViewById(R.id.puzzleSeekBar);
        SeekBar.OnSeekBarChangeListener l = shadowOf(bar).getOnSeekBarChangeListener();
        l.onStartTrackingTouch(bar);
        l.onStopTrackingTouch(bar);
        assertTrue(puzzle.isShowing());
        assertEquals("验证失败，请将方块拖入缺口", ((TextView) puzzle.findViewById(R.id.puzzleTipTxt)).getText().toString());
        assertEquals("获取验证码", ((TextView) login.findViewById(R.id.getCheckCodeBtn)).getText().toString());
        assertNull(server.verifyCode(PHONE));
    }

    /** Login as the first screen (nothing behind it): after the gender the app opens MainActivity. */
    @Test
    public void loginAsFirstScreenOpensMain() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        requestCode(login, PHONE);
        ((EditText) login.findViewById(R.id.checkCodeInput)).setText(server.verifyCode(PHONE));
        tap(login.findViewById(R.id.loginBtn));
        idleUntil(() -> shadowOf(login).peekNextStartedActivity() != null);
        Intent genderIntent = next(login);
        shadowOf(login).receiveResult(genderIntent, Activity.RESULT_OK, null);
        Intent main = next(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(0, main.getIntExtra("init_show_index", -1));
        assertTrue(login.isFinishing());
    }

    /** Backing out of the gender choice signs the user out again and reopens the login screen. */
    @Test
    public void leavingGenderChoiceSignsOut() {
        login(PHONE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectGenderActivity.class).putExtra("option_type", 1);
        SelectGenderActivity gender = Robolectric.buildActivity(SelectGenderActivity.class, intent).setup().get();
        gender.onBackPressed();
        assertFalse(UserInfo.getInstance().isLogin());
        idleUntil(() -> shadowOf(gender).peekNextStartedActivity() != null);
        assertEquals(LoginActivity.class.getName(), next(gender).getComponent().getClassName());
        assertEquals("0", server.user(PHONE).get("sex"));
    }

    /** WeChat on the device refused or cancelled: a message, no request to the server. Without WeChat: no request at all. */
    @Test
    public void weChatRefusedCancelledOrMissing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.wxLoginBtn));
        assertEquals("没有安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));

        haveWeChat();
        tap(login.findViewById(R.id.wxLoginBtn));
        weChatAnswers(BaseResp.ErrCode.ERR_AUTH_DENIED, null);
        idleUntil(() -> "用户拒绝授权".equals(ShadowToast.getTextOfLatestToast()));
        tap(login.findViewById(R.id.wxLoginBtn));
        weChatAnswers(BaseResp.ErrCode.ERR_USER_CANCEL, null);
        idleUntil(() -> "用户取消登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertFalse(UserInfo.getInstance().isLogin());
    }

    /** A phone without QQ: a message, QQ is not asked, no login. */
    @Test
    public void qqMissing() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.qqLoginBtn));
        assertEquals("没有安装QQ", ShadowToast.getTextOfLatestToast());
        assertNull(next(login));
        assertFalse(UserInfo.getInstance().isLogin());
    }

    /** Binding with a wrong code: the server's message, the bind screen stays, nothing is bound. */
    @Test
    public void bindWithRefusedCode() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BindPhoneActivity.class)
                .putExtra("user_info_json", "{\"openid\":\"wx-5\",\"unionid\":\"u-5\",\"nickname\":\"Wei\",\"sex\":1}");
        BindPhoneActivity bind = Robolectric.buildActivity(BindPhoneActivity.class, intent).setup().get();
        requestCode(bind, PHONE);
        String wrong = server.verifyCode(PHONE).equals("0000") ? "1111" : "0000";
        ((EditText) bind.findViewById(R.id.checkCodeInput)).setText(wrong);
        tap(bind.findViewById(R.id.bindBtn));
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(bind.isFinishing());
        assertNull(server.user(PHONE));
        assertFalse(UserInfo.getInstance().isLogin());
    }

    // ------------------------------------------------------------------ helpers

    /** The screen the app opened last (both of Robolectric's records of it are taken). */
    private static Intent next(Activity from) {
        shadowOf(from).getNextStartedActivityForResult();
        return shadowOf(from).getNextStartedActivity();
    }

    /** A user's tap; ButterKnife takes the next tap only after the main looper has run. */
    private static void tap(android.view.View v) {
        assertTrue(v.performClick());
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        assertNotNull("no screen was opened", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        return c.get();
    }

    /** The URL the web screen opened by this intent loads. */
    private static String pageLoaded(Intent intent) {
        NormalWebviewActivity page = start(NormalWebviewActivity.class, intent);
        return shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    /** QQ on the phone: taps QQ login and answers as QQ would for this openid (its profile: Qing, male). */
    private static LoginActivity qqLogin(String openid) throws Exception {
        PackageInfo qq = new PackageInfo();
        qq.packageName = Tencent.QQ_PACKAGE;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(qq);
        com.tencent.connect.UserInfo.setServerAnswerForTest(new JSONObject()
                .put("ret", 0).put("nickname", "Qing").put("figureurl_qq", "").put("gender_type", "1"));
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        tap(login.findViewById(R.id.qqLoginBtn));
        Intent toQQ = next(login);
        assertEquals(Tencent.ACTION_LOGIN, toQQ.getAction());
        shadowOf(login).receiveResult(toQQ, Activity.RESULT_OK, new Intent().putExtra(Tencent.KEY_RESPONSE,
                "{\"ret\":0,\"openid\":\"" + openid + "\",\"access_token\":\"at-9\",\"expires_in\":\"7776000\"}"));
        return login;
    }

    /** WeChat's public signing certificate, which the WeChat SDK checks before it reports WeChat as installed. */
    private static final String WECHAT_CERT = "308202eb30820254a00302010202044d36f7a4300d06092a864886f70d01010505003081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e74301e170d3131303131393134333933325a170d3431303131313134333933325a3081b9310b300906035504061302383631123010060355040813094775616e67646f6e673111300f060355040713085368656e7a68656e31353033060355040a132c54656e63656e7420546563686e6f6c6f6779285368656e7a68656e2920436f6d70616e79204c696d69746564313a3038060355040b133154656e63656e74204775616e677a686f7520526573656172636820616e6420446576656c6f706d656e742043656e7465723110300e0603550403130754656e63656e7430819f300d06092a864886f70d010101050003818d0030818902818100c05f34b231b083fb1323670bfbe7bdab40c0c0a6efc87ef2072a1ff0d60cc67c8edb0d0847f210bea6cbfaa241be70c86daf56be08b723c859e52428a064555d80db448cdcacc1aea2501eba06f8bad12a4fa49d85cacd7abeb68945a5cb5e061629b52e3254c373550ee4e40cb7c8ae6f7a8151ccd8df582d446f39ae0c5e930203010001300d06092a864886f70d0101050500038181009c8d9d7f2f908c42081b4c764c377109a8b2c70582422125ce545842d5f520aea69550b6bd8bfd94e987b75a3077eb04ad341f481aac266e89d3864456e69fba13df018acdc168b9a19dfd7ad9d9cc6f6ace57c746515f71234df3a053e33ba93ece5cd0fc15f3e389a3f365588a9fcb439e069d3629cd7732a13fff7b891499";

    /**
     * The package record of WeChat, so that LoginActivity's isWXAppInstalled check lets the real SDK send its
     * SendAuth.Req. No WeChat app is behind it: the answer comes from weChatAnswers.
     */
    private static void haveWeChat() {
        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        wx.signatures = new Signature[]{new Signature(WECHAT_CERT)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(wx);
    }

    /** What WeChat hands the app's wxapi.WXEntryActivity after the user's choice on the auth screen. */
    private static void weChatAnswers(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        Robolectric.buildActivity(WXEntryActivity.class).create().get().onResp(resp);
    }

    /** Types the phone, taps 获取验证码, slides the puzzle piece into its gap, waits for the code. */
    private void requestCode(Activity screen, String phone) {
        ((EditText) screen.findViewById(R.id.phoneNumInput)).setText(phone);
        tap(screen.findViewById(R.id.getCheckCodeBtn));
        solvePuzzle();
        idleUntil(() -> "已发送".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(server.verifyCode(phone));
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
