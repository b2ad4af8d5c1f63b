/*
 * Drives the sign-in screen: phone number with a 4-digit SMS code, plus QQ and WeChat logins
 * through their SDKs, all three gated on the agreement checkbox being selected. Each path posts a
 * form to the backend. On a successful response the login data goes into the UserInfo singleton
 * and a chat-server login starts. The user is then sent to SelectGenderActivity when sex is "0";
 * otherwise the activity publishes "login_event" and finishes. Third-party responses with is_bind
 * "0" lead to BindPhoneActivity instead. Requesting a code runs PuzzleDialog, then a token fetch
 * into mToken, then the send request, while the button counts down.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.App;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.callback.OnEventCallback;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.LoginResponse;
import com.belveren.perrys.model.response.TokenResponse;
import com.belveren.perrys.util.EventBusLite;
import com.belveren.perrys.view.LoadingDialog;
import com.belveren.perrys.view.PuzzleDialog;
import com.google.gson.Gson;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chatuidemo.DemoHelper;
import com.hyphenate.chatuidemo.db.DemoDBManager;
import com.hyphenate.exceptions.HyphenateException;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseNormalTitleActivity{
	@BindView(R.id.phoneNumInput) EditText phoneNumInput;
	@BindView(R.id.checkCodeInput) EditText checkCodeInput;
	@BindView(R.id.getCheckCodeBtn) TextView getCheckCodeBtn;
	@BindView(R.id.profileCheckBox) View profileCheckBox;

	/**
	 * Request code for SelectGenderActivity, so onActivityResult can tell that result apart from
	 * results meant for the Tencent SDK.
	 */
	final int CODE_SELECT_GENDER = 10086;

	/**
	 * Shared loading dialog, null until createLoading runs; the request callbacks below call
	 * dialog.show() directly, so createLoading must run before those requests start.
	 */
	LoadingDialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		setCustomTitle("");
		initViews();
	}

	/**
	 * Back press returns to MainActivity at index 0, clearing activities above it if it is already
	 * in the stack, and drops the login_event handler.
	 */
	@Override public void onBackPressed() {
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("init_show_index", 0);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(intent);
		EventBusLite.unRegisterEventHandler("login_event");
		super.onBackPressed();
	}

	void initViews(){
		phoneNumInput.setHint(Html.fromHtml("<font color=\"#888888\"><small>请输入手机号码</small></font>"));
		// The length caps of 11 and 4 characters match the exact-length checks in phoneNumInputOk
		// and loginAction.
		phoneNumInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
		checkCodeInput.setHint(Html.fromHtml("<font color=\"#888888\"><small>请输入手机验证码</small></font>"));
		checkCodeInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(4)});
		// The agreement state lives in the view's selected flag, which viewClick reads and the
		// profileBtnLayout click toggles.
		profileCheckBox.setSelected(true);
	}

	@OnClick({R.id.servieProfileBtn, R.id.yszcBtn, R.id.loginBtn, R.id.wxLoginBtn, R.id.qqLoginBtn, R.id.profileBtnLayout, R.id.getCheckCodeBtn})
	public void viewClick(View view){
		int id = view.getId();
		// Only the three login buttons require the agreement; the document links, the toggle and
		// the code button work regardless.
		if(id==R.id.loginBtn || id==R.id.wxLoginBtn || id==R.id.qqLoginBtn){
			if(!profileCheckBox.isSelected()){
				Toast.makeText( this, "请勾选同意服务协议及隐私政策", Toast.LENGTH_SHORT).show();
				return;
			}
		}
		switch (id){
			case R.id.servieProfileBtn:
				// The intent declared in this case is reused by the yszcBtn case, because all
				// cases of the switch share one scope.
				Intent intent = new Intent(this, NormalWebviewActivity.class);
				intent.putExtra("web_url", ApiUrl.FWXY_URL);
				intent.putExtra("get_web_title", true);
				startActivity(intent);
				break;
			case R.id.yszcBtn:
				intent = new Intent(this, NormalWebviewActivity.class);
				intent.putExtra("web_url", ApiUrl.YSZC_URL);
				intent.putExtra("get_web_title", true);
				startActivity(intent);
				break;
			case R.id.loginBtn:
				loginAction();
				break;
			case R.id.wxLoginBtn://微信登录
				wxloginAction();
				break;
			case R.id.qqLoginBtn://QQ登录
				qqLoginAction();
				break;
			case R.id.profileBtnLayout:
				profileCheckBox.setSelected(!profileCheckBox.isSelected());
				break;
			case R.id.getCheckCodeBtn://验证码
				getCheckCodeBtnClick();
				break;
		}
	}

	private void showPuzzleDialog(OnEventCallback onSuccess){
		PuzzleDialog dialog = new PuzzleDialog(LoginActivity.this, onSuccess);
		dialog.show();
	}


	/**
	 * Set by qqLoginAction and read by listener, so the QQ callbacks depend on qqLoginAction
	 * having run first.
	 */
	App app = null;
	private void qqLoginAction(){
		app = (App)getApplication();
		app.createQQApi();
		if(!app.tencent.isQQInstalled(this)){
			Toast.makeText(this, "没有安装QQ", Toast.LENGTH_SHORT).show();
			return;
		}
		// Logging out a still-valid session first makes login run a fresh authorization, so
		// listener receives a new openid and token.
		if(app.tencent.isSessionValid()){
			app.tencent.logout(this);
		}
		app.tencent.login(this, "all", listener);
	}

	/////////QQ 登录
	IUiListener listener = new IUiListener() {
		// One map shared across attempts: each QQ login overwrites the same keys, and
		// thirdLoginHttpReqeust adds login_platform and type to it.
		final Map<String, String> params = new HashMap<>();

		@Override
		public void onComplete(Object response) {
			if (null == response) {
				return;
			}
			JSONObject jsonResponse = (JSONObject) response;
			try {
				// Only ret 0 continues; any other value returns without a message.
				if (jsonResponse.getInt("ret") == 0) {
					String openID = jsonResponse.getString("openid");
					String accessToken = jsonResponse.getString("access_token");
					String expires = jsonResponse.getString("expires_in");
					app.tencent.setOpenId(openID);
					app.tencent.setAccessToken(accessToken,expires);
					params.put("openid", openID);
					params.put("unionid", accessToken);
					// UserInfo fetches the profile with the token stored on app.tencent just
					// above.
					UserInfo info = new UserInfo(LoginActivity.this, app.tencent.getQQToken());
					info.getUserInfo(new IUiListener() {
						@Override public void onComplete(Object o) {
							JSONObject userInfo = (JSONObject)o;
							try {
								if(userInfo.getInt("ret")!=0){
									String msg = userInfo.getString("msg");
									msg = TextUtils.isEmpty(msg)?"登录失败":msg;
									Toast.makeText(LoginActivity.this, msg, Toast.LENGTH_SHORT).show();
									return;
								}

								String header = userInfo.getString("figureurl_qq");
								String nickname = userInfo.getString("nickname");
								String sex = userInfo.getString("gender_type");

								params.put("header",header);
								params.put("nickname",nickname);
								params.put("sex",sex);

								// Type "1" tells thirdLoginHttpReqeust this is QQ, which, when the
								// account is unbound, opens BindPhoneActivity with API_BIND_QQ and
								// these params.
								thirdLoginHttpReqeust(ApiUrl.API_LOGIN_QQ.getApiUrl(), params, "1");
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}

						@Override public void onError(UiError uiError) {
							Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
						}

						@Override public void onCancel() {
							Toast.makeText(LoginActivity.this, "取消登录", Toast.LENGTH_SHORT).show();
						}
					});
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		@Override
		public void onError(UiError uiError) {
			Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
		}
		@Override
		public void onCancel() {
			Toast.makeText(LoginActivity.this, "取消登录", Toast.LENGTH_SHORT).show();
		}
	};

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// When activityStartCount is not 1, it publishes login_event, returns RESULT_OK and
		// finishes. When it is 1, it opens MainActivity at index 0 instead.
		if(requestCode==CODE_SELECT_GENDER){
			App app = (App)getApplication();
			if(app.activityLifecycleCallbacks.activityStartCount!=1){
				EventBusLite.publishEvent("login_event", null);
				setResult(RESULT_OK);
				finish();
			}else{
				Intent intent = new Intent(this, MainActivity.class);
				intent.putExtra("init_show_index", 0);
				startActivity(intent);
				finish();
			}
			return;
		}

		// Every other request code is handed to the Tencent SDK together with listener, which is
		// how the QQ authorization result reaches listener.onComplete.
		Tencent.onActivityResultData(requestCode,resultCode,data,listener);
	}

	/**
	 * 微信授权登录
	 */
	private void wxloginAction(){
		App app = (App)getApplication();
		app.createWXApi();
		//检查微信应用是否安装
		if(!app.wxApi.isWXAppInstalled()){
			Toast.makeText(LoginActivity.this, "没有安装微信", Toast.LENGTH_SHORT).show();
			return;
		}
		SendAuth.Req req = new SendAuth.Req();
		//授权读取用户信息
		req.scope = "snsapi_userinfo";
		//自定义信息
		req.state = "none";
		//向微信发送请求
		app.wxApi.sendReq(req);
		// The WeChat result comes back through the event bus rather than onActivityResult. The
		// payload is "refused", "cancel", or a parameter map.
		EventBusLite.registerEventHandler("login_wx_event", new EventBusLite.EventHandler(true) {
			@Override
			public void handleEvent(String eventId, Object obj) {
				if ("refused".equals(obj)) {
					Toast.makeText(LoginActivity.this, "用户拒绝授权", Toast.LENGTH_LONG).show();
				} else if ("cancel".equals(obj)) {
					Toast.makeText(LoginActivity.this, "用户取消登录", Toast.LENGTH_LONG).show();
				}else{
					// Any other payload is treated as a map; getWxUserInfoAndBindPhone later needs
					// its access_token and openid entries.
					Map<String, String> params = (Map<String, String>)obj;
					thirdLoginHttpReqeust(ApiUrl.API_NORMAL_LOGIN_WX.getApiUrl(), params, "2");
				}
			}
		});
	}

	/**
	 * The context is used only for the first creation; later calls return the same instance.
	 */
	LoadingDialog createLoading(Context context) {
		if(dialog == null) {
			dialog = new LoadingDialog(context);
		}
		return dialog;
	}

	/**
	 * 第三方登录请求
	 */
	private void thirdLoginHttpReqeust(String url, final Map<String, String> params, final String type){
		// The type values are "1" for QQ and "2" for WeChat; both are added to the caller's map,
		// which is also what gets forwarded to the bind screens.
		params.put("login_platform","app");
		params.put("type", type);
		createLoading(this);
		CommonUtil.netPostFormReqeust(this, new LCE() {
			@Override
			public void showLoading() {
				// Once the activity is finishing, the dialog is neither shown nor dismissed.
				if(isFinishing()) return;
				createLoading(LoginActivity.this).show();
			}

			@Override
			public void hideLoading() {
				if(isFinishing()) return;
				createLoading(LoginActivity.this).dismiss();
			}

			@Override
			public void showError(Throwable error) {
				Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				// Any error, including an unsuccessful response routed here from showContent with
				// a null throwable, closes the login screen.
				LoginActivity.this.finish();
			}

			@Override
			public void showContent(String content) {
				LoginResponse response = new Gson().fromJson(content, LoginResponse.class);
				if(response.isSuccess() && response.data!=null){
					// Is_bind "0" means the account is not linked to a phone. The return skips
					// storing login data and the chat login.
					if("0".equals(response.data.is_bind)){
						// WeChat first fetches the profile. QQ already holds the profile in
						// params, so it serializes them straight to JSON.
						if("2".equalsIgnoreCase(type)) getWxUserInfoAndBindPhone(params);
						else if("1".equalsIgnoreCase(type)){
							Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
							intent.putExtra("bind_url", ApiUrl.API_BIND_QQ.getApiUrl());
							intent.putExtra("user_info_json", new Gson().toJson(params));
							startActivity(intent);
							LoginActivity.this.finish();
						}
						return;
					}
					com.belveren.perrys.model.UserInfo.getInstance().setLoginData(response.data);
					// chatLogin reads the chat ID from UserInfo's stored login data, so
					// setLoginData must come before it.
					chatLogin(response.data.easemob, "123456");

					// Sex "0" sends the user to choose a gender first; onActivityResult finishes
					// the flow under CODE_SELECT_GENDER.
					if("0".equals(com.belveren.perrys.model.UserInfo.getInstance().getLoginData().sex)){
						Intent intent = new Intent(LoginActivity.this, SelectGenderActivity.class);
						intent.putExtra("option_type", 1);
						startActivityForResult(intent, CODE_SELECT_GENDER);
						return;
					}

					EventBusLite.publishEvent("login_event", null);
					LoginActivity.this.finish();
				}else{
					showError(null);
				}
			}
		}, url,null, params, null);
	}

	/**
	 * 微信授权成功后，获取用户信息再跳到绑定页面
	 * @param params access_token, openid
	 */
	private void getWxUserInfoAndBindPhone(Map<String, String> params){
		// Builds a GET to the WeChat host's /sns/userinfo from the access_token and openid in
		// params; a missing key puts the text "null" into the query.
		String url = App.wxApiHost() + "/sns/userinfo?access_token="+params.get("access_token")+"&openid="+params.get("openid");
		CommonUtil.netGetReqeust(url, this, new LCE() {
			@Override
			public void showLoading() {
				dialog.show();
			}
			@Override
			public void hideLoading() {
				dialog.dismiss();
			}
			@Override
			public void showError(Throwable error) {
				Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void showContent(String content) {
				if(TextUtils.isEmpty(content)){
					Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
					return;
				}
				Intent intent = new Intent(LoginActivity.this, BindPhoneActivity.class);
				// The raw response body is passed as user_info_json, unlike the QQ path's
				// serialized params, and no bind_url extra is set here.
				intent.putExtra("user_info_json", content);
				startActivity(intent);
				LoginActivity.this.finish();
			}
		});
	}

	/** 普通登录 **/
	private void loginAction(){
		String phoneNum = phoneNumInput.getText().toString();
		String checkCode = checkCodeInput.getText().toString();
		// The checks run in order: the phone number, then an empty code, then exactly four digits.
		// Each failure shows one toast and stops.
		if(!phoneNumInputOk(phoneNum)) return;

		if(TextUtils.isEmpty(checkCode)){
			Toast.makeText(this, "请输入手机验证码", Toast.LENGTH_SHORT).show();
			return;
		}
		// For example, "12a4" and "123" are rejected, while "0123" passes.
		if(!checkCode.matches("^\\d{4}$")){
			Toast.makeText(this, "请输入4位数字验证码", Toast.LENGTH_SHORT).show();
			return;
		}

		Map<String, String> map = new HashMap<>();
		map.put("username", phoneNum);
		map.put("verify_code", checkCode);
		map.put("type", "1");
		map.put("login_platform", "app");
		createLoading(this);

		CommonUtil.netPostFormReqeust(this, new LCE() {
			@Override
			public void showLoading() {
				dialog.show();
			}

			@Override
			public void hideLoading() {
				dialog.dismiss();
			}

			@Override
			public void showError(Throwable error) {
				Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void showContent(String content) {
				LoginResponse response = new Gson().fromJson(content, LoginResponse.class);
				if(response.isSuccess() && response.data!=null){
					com.belveren.perrys.model.UserInfo.getInstance().setLoginData(response.data);
					chatLogin(response.data.easemob, "123456");

					if("0".equals(com.belveren.perrys.model.UserInfo.getInstance().getLoginData().sex)){
						Intent intent = new Intent(LoginActivity.this, SelectGenderActivity.class);
						intent.putExtra("option_type", 1);
						startActivityForResult(intent, CODE_SELECT_GENDER);
						return;
					}

					EventBusLite.publishEvent("login_event", null);
					LoginActivity.this.finish();
				}else{
					// Unlike the third-party path, a failure shows the server's message and keeps
					// the screen open.
					Toast.makeText(LoginActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}, ApiUrl.API_NORMAL_LOGIN_NORMAL.getApiUrl(), null,map, null);
	}

	/**
	 * 判断手机号码输入是否OK
	 */
	public boolean phoneNumInputOk(String phoneNum){
		if(TextUtils.isEmpty(phoneNum)){
			Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
			return false;
		}
		if(phoneNum.length()!=11){
			Toast.makeText(this, "请输入11位手机号", Toast.LENGTH_SHORT).show();
			return false;
		}

		// Length is already known to be 11, so charAt(1) exists. "12812345678" fails because its
		// second digit is 2; "13812345678" passes.
		if(!phoneNum.startsWith("1") || ("012".indexOf(phoneNum.charAt(1))>=0)){
			Toast.makeText(this, "请输入正确的手机号", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 获取验证码
	 */
	Handler handler = new Handler(Looper.getMainLooper());
	/**
	 * A single instance, so time persists between runs. The first run shows "59S" because of the
	 * pre-decrement. It reposts itself every second until it has shown "0S"; the next run restores
	 * the label and resets time to 60.
	 */
	Runnable sendVerifyCodeRunnable = new Runnable() {
		int time = 60;
		@Override
		public void run() {
			if(time==0){
				getCheckCodeBtn.setText("获取验证码");
				// reset so the next request counts down again
				time = 60;
				return;
			}

			getCheckCodeBtn.setText((--time)+"S");
			handler.postDelayed(this, 1000);
		}
	};

	private void getCheckCodeBtnClick(){
		String phoneNum = phoneNumInput.getText().toString();
		if(!phoneNumInputOk(phoneNum)) return;

		String nuser = phoneNum;
		String password = "123456";
		try {
			// Registers a chat account named after the phone number. The exception is swallowed so
			// the code request continues, for instance when the account already exists.
			EMClient.getInstance().createAccount(nuser, password);
		} catch (HyphenateException e) {
		}

		showPuzzleDialog(new OnEventCallback() {
			@Override public void onSuccess() {
				// Removing before posting keeps a single countdown chain. Time is not reset, so a
				// countdown at 30 simply continues with "29S".
				handler.removeCallbacks(sendVerifyCodeRunnable);
				handler.post(sendVerifyCodeRunnable);
				createLoading(LoginActivity.this);
				// The code is requested only after a token arrives; on failure getToken calls
				// onFailed and no code is sent.
				getToken(new OnEventCallback() {
					@Override public void onSuccess() {
						requestVerification(phoneNum);
					}
				});
			}
		});
	}

	private void requestVerification(final String phoneNum){
		Map<String, String> map = new HashMap<>();
		map.put("mobile", phoneNum);
		map.put("scene", "0");
		// The token key is omitted while mToken is still null.
		if(mToken!=null) map.put("token", mToken);
		CommonUtil.netPostFormReqeust(this, new LCE() {
			@Override
			public void showLoading() {
				dialog.show();
			}
			@Override
			public void hideLoading() {
				dialog.dismiss();
			}
			@Override
			public void showError(Throwable error) {
				Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			}
			@Override
			public void showContent(String content) {
				BaseReponse.BaseHttpResponse response = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
				if(!response.isSuccess()){
					Toast.makeText(LoginActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
					return;
				}
				Toast.makeText(LoginActivity.this, "已发送", Toast.LENGTH_SHORT).show();
			}
		}, ApiUrl.API_SEND_VERIFY_CODE.getApiUrl(), null, map, null);
	}

	private String mToken;
	/**
	 * Shows no loading UI; on success it stores response.data in mToken before calling back, so
	 * requestVerification can read it.
	 */
	private void getToken(OnEventCallback callback){
		CommonUtil.netPostFormReqeust(this, new LCE() {
			@Override
			public void showLoading() {}
			@Override
			public void hideLoading() {}
			@Override
			public void showError(Throwable error) {
				Toast.makeText(LoginActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
				if(callback!=null) callback.onFailed("");
			}
			@Override
			public void showContent(String content) {
				TokenResponse response = new Gson().fromJson(content, TokenResponse.class);
				if(!response.isSuccess() || response.data==null){
					Toast.makeText(LoginActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
					if(callback!=null) callback.onFailed("");
					return;
				}
				mToken = response.data;
				if(callback!=null) callback.onSuccess();
			}
		}, ApiUrl.API_GET_TOKEN.getApiUrl(), null, null, null);
	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// Stops the countdown so it no longer posts updates to the destroyed screen's button.
		handler.removeCallbacks(sendVerifyCodeRunnable);
	}







	/**
	 * The easemobId argument only sets DemoHelper's current user name. The login call reads the
	 * chat ID from UserInfo's login data, so setLoginData must run first.
	 */
	public static void chatLogin(String easemobId, String password){
		DemoDBManager.getInstance().closeDB();
		DemoHelper.getInstance().setCurrentUserName(easemobId);
		Log.d("chat-login", "EMClient.getInstance().login");
		EMClient.getInstance().login(com.belveren.perrys.model.UserInfo.getInstance().getLoginData().easemob, "123456", new EMCallBack() {
			// Retry budget shared across attempts, because onError passes this same callback back
			// to login. Count goes 5→0 over five retries, and the sixth failure stops, so there
			// are six attempts in all.
			int count = 5;
			@Override
			public void onSuccess() {
				// After a successful login, groups and conversations are loaded into the chat
				// client.
				EMClient.getInstance().groupManager().loadAllGroups();
				EMClient.getInstance().chatManager().loadAllConversations();
				Log.d("main", "登录聊天服务器成功！");
			}

			@Override
			public void onError(int code, String error) {
				Log.d("main", "登录聊天服务器失败！");
				if(count-- <= 0) return;
				EMClient.getInstance().login(com.belveren.perrys.model.UserInfo.getInstance().getLoginData().easemob, "123456", this);
			}

			@Override
			public void onProgress(int progress, String status) {

			}
		});
	}
}
