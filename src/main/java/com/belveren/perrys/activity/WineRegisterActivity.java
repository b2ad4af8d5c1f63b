/*
 * Lets a user register a stored drink for a table at a store. On create it shows a loading dialog,
 * locates the device and asks the server for a default store near that point, which fills
 * selectStoreData and the store label. The user may pick another store through
 * SelectStoreActivity, whose JSON result replaces selectStoreData. The register button posts store
 * and table, then opens WineRegisterQRCodeActivity with the returned data; users whose level is
 * "14" also get a dialog that takes a customer phone number, posts a help registration and opens
 * the returned url in NormalWebviewActivity. All requests share one lazily made LoadingDialog and
 * send the login token as access-token.
 */
package com.belveren.perrys.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.DefaultStoreInfoHttpresponse;
import com.belveren.perrys.model.response.FileUploadHttpResponse;
import com.belveren.perrys.model.response.SelectStoreDataListResponse;
import com.belveren.perrys.model.response.SetWineQRCodeHttpReseponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class WineRegisterActivity extends BaseNormalTitleActivity {
	@BindView(R.id.storeName)
	TextView storeName;
	@BindView(R.id.tableNoInput)
	EditText tableNoInput;

	/**
	 * Built on the first tap of the instead-register button and reused after that, so its
	 * listeners and phone field are set up only once.
	 */
	Dialog insteadRegisterDialog;
	/**
	 * The store the registration posts to. It is null until the default store loads or a store is
	 * picked, and both register actions refuse to post while it is null.
	 */
	SelectStoreDataListResponse.SelectStoreData selectStoreData;

	@Override protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wine_register);
		setCustomTitle("酒水寄存");
		initViews();
		initData();
	}

	/**
	 * The loading dialog stays up until loadDefaultStore runs. Success and timeout both continue
	 * there, so the store request is sent whether or not a location fix arrives.
	 */
	private void initData() {
		createLoadingDialog(this).show();
		startLocation(new LocationOpreator.LocationListener() {
			@Override public void onSuccess(final BDLocation bdLocation) {
				loadDefaultStore(bdLocation);
			}

			@Override public void timeout(final BDLocation bdLocation) {
				loadDefaultStore(bdLocation);
			}
		}, 5000);
	}

	//设置默认门店
	private void loadDefaultStore(BDLocation bdLocation){
		createLoadingDialog(this).dismiss();
		// A null location, which a timeout can pass, falls back to these fixed coordinates, so the
		// request always carries lat and lon.
		double lng=bdLocation!=null?bdLocation.getLongitude():113.333461;
		double lat=bdLocation!=null?bdLocation.getLatitude():23.084678;
		Map<String, String> header = new HashMap<>();
		// Assumes a logged-in user; getLoginData() is used without a null check here and in both
		// register actions.
		header.put("access-token", UserInfo.getInstance().getLoginData().token);
		Map<String, String> params = new HashMap<>();
		params.put("lat", "" + lat);
		params.put("lon", "" + lng);
		CommonUtil.netPostFormReqeust(this, new LCE() {
			@Override public void showLoading() {
				createLoadingDialog(WineRegisterActivity.this).show();
			}

			@Override public void hideLoading() {
				createLoadingDialog(WineRegisterActivity.this).dismiss();
			}

			@Override public void showError(Throwable e) {
				Toast.makeText(WineRegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			}

			@Override public void showContent(String s) {
				DefaultStoreInfoHttpresponse response=new Gson().fromJson(s,DefaultStoreInfoHttpresponse.class);
				if(!response.isSuccess()){
					Toast.makeText(WineRegisterActivity.this,response.getErrorMsg(),Toast.LENGTH_SHORT).show();
				}else{
					// Only a successful response replaces the selected store; a failure shows the
					// server message and leaves selectStoreData unchanged.
					setDefaultStoreData(response.data);
				}
			}
		}, ApiUrl.API_DEFAULT_STORE_LATLON.getApiUrl(), null, params, header);

	}

	private void setDefaultStoreData(DefaultStoreInfoHttpresponse.DefaultStoreData defaultStoreData){
		// Copies the default store into the same type SelectStoreActivity returns, so both
		// register actions read one shape wherever the store came from.
		selectStoreData=new SelectStoreDataListResponse.SelectStoreData();
		selectStoreData.store_name=defaultStoreData.store_name;
		selectStoreData.id=defaultStoreData.store_id;
		storeName.setText(defaultStoreData.store_name);
	}

	void initViews() {
		// The help registration button is shown only when the login level equals the string "14";
		// otherwise it keeps the visibility set by the layout.
		if ("14".equals(UserInfo.getInstance().getLoginData().level)) {
			findViewById(R.id.insteadRegisterWineBtn).setVisibility(View.VISIBLE);
		}
		// Caps the table number at six characters, so typing 1234567 keeps 123456.
		tableNoInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(6) });
	}

	@OnClick({ R.id.insteadRegisterWineBtn, R.id.registerWineBtn, R.id.selectStoreBtn })
	public void viewClick(View view) {
		switch (view.getId()) {
			case R.id.registerWineBtn:
				toSetWineAction(null);
				break;
			case R.id.selectStoreBtn:
				toSelectStore();
				break;
			case R.id.insteadRegisterWineBtn:
				showInsteadRegister();
				break;
		}

	}

	LoadingDialog dialog;

	/**
	 * Creates the dialog once, with the context from the first call, and returns that same
	 * instance afterwards. Because of this, showLoading and hideLoading from different requests
	 * toggle one shared dialog.
	 */
	LoadingDialog createLoadingDialog(Context context) {
		if (dialog == null) {
			dialog = new LoadingDialog(context);
		}
		return dialog;
	}

	//设置酒品
	private void toSetWineAction(String mobile) {
		// Checks the table first and the store second, showing a toast and returning on the first
		// failure. mobile is null from the register button, so the mobile param is added only when
		// it is non-empty.
		String tableNo = tableNoInput.getText().toString();
		if (TextUtils.isEmpty(tableNo)) {
			Toast.makeText(this, "请输入桌号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (null == selectStoreData) {
			Toast.makeText(this, "请选择门店", Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> header = new HashMap<>();
		header.put("access-token", UserInfo.getInstance().getLoginData().token);
		Map<String, String> params = new HashMap<>();
		params.put("store_id", selectStoreData.id);
		// This request sends the table under "table", while helpToSetWineAction sends it under
		// "table_id".
		params.put("table", tableNo);
		if (!TextUtils.isEmpty(mobile)) {
			params.put("mobile", mobile);
		}
		CommonUtil.netPostFormReqeust(this, new LCE() {
			@Override public void showLoading() {
				createLoadingDialog(WineRegisterActivity.this).show();
			}

			@Override public void hideLoading() {
				createLoadingDialog(WineRegisterActivity.this).dismiss();
			}

			@Override public void showError(Throwable e) {
				Toast.makeText(WineRegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
			}

			@Override public void showContent(String s) {
				SetWineQRCodeHttpReseponse reseponse = new Gson().fromJson(s, SetWineQRCodeHttpReseponse.class);
				// The QR screen opens only on success with a non-empty url. A success with null
				// data goes through showError(null) and shows the network toast, and a success
				// with an empty url does nothing.
				if (reseponse.isSuccess() && null != reseponse.data) {
					if (!TextUtils.isEmpty(reseponse.data.url)) {
						Intent intent = new Intent(WineRegisterActivity.this, WineRegisterQRCodeActivity.class);
						// The response data travels as a JSON string under POST_DATA, which
						// WineRegisterQRCodeActivity parses back into SetWineQRCodeData.
						intent.putExtra(WineRegisterQRCodeActivity.POST_DATA, new Gson().toJson(reseponse.data));
						startActivity(intent);
					}
				} else {
					showError(null);
				}

			}
		}, ApiUrl.API_SET_WINE.getApiUrl(), null, params, header);
	}

	//代人寄存
	private void helpToSetWineAction(String mobile) {
		String tableNo = tableNoInput.getText().toString();
		if (TextUtils.isEmpty(tableNo)) {
			Toast.makeText(this, "请输入桌号", Toast.LENGTH_SHORT).show();
			return;
		}
		if (null == selectStoreData) {
			Toast.makeText(this, "请选择门店", Toast.LENGTH_SHORT).show();
			return;
		}
		Map<String, String> header = new HashMap<>();
		header.put("access-token", UserInfo.getInstance().getLoginData().token);
		Map<String, String> params = new HashMap<>();
		params.put("store_id", selectStoreData.id);
		params.put("table_id", tableNo);
		// Here mobile is always the non-empty number from the dialog's sure button, and the
		// logged-in user's user_id is sent alongside it.
		params.put("mobile", mobile);
		params.put("user_id", UserInfo.getInstance().getLoginData().user_id);
		CommonUtil.netPostFormReqeust(this, new LCE() {
			@Override public void showLoading() {
				createLoadingDialog(WineRegisterActivity.this).show();
			}

			@Override public void hideLoading() {
				createLoadingDialog(WineRegisterActivity.this).dismiss();

			}

			@Override public void showError(Throwable e) {
				Toast.makeText(WineRegisterActivity.this, "网络异常", Toast.LENGTH_SHORT).show();

			}

			@Override public void showContent(String s) {
				FileUploadHttpResponse response = new Gson().fromJson(s, FileUploadHttpResponse.class);
				if (response.isSuccess() && !TextUtils.isEmpty(response.data.url)) {
					Intent intent = new Intent(WineRegisterActivity.this, NormalWebviewActivity.class);
					intent.putExtra("web_url", response.data.url);
					intent.putExtra("get_web_title", true);
					startActivity(intent);
				} else {
					Toast.makeText(WineRegisterActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
				}
			}
		}, ApiUrl.API_HELP_PUT_WINE.getApiUrl(), null, params, header);
	}

	private void toSelectStore() {
		Intent intent = new Intent(this, SelectStoreActivity.class);
		// onActivityResult checks this same request code, 10086, so changing one of them means
		// changing the other.
		startActivityForResult(intent, 10086);

	}

	@Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled pick or any other request code is ignored, and the current store stays.
		if (resultCode == Activity.RESULT_OK && requestCode == 10086) {
			try {
				// The picker returns the store as JSON under select_store_data. A null data intent
				// or bad JSON throws before the assignment and is only printed, so the previous
				// store and label stay.
				selectStoreData = new Gson().fromJson(data.getStringExtra("select_store_data"), SelectStoreDataListResponse.SelectStoreData.class);
				storeName.setText(selectStoreData.store_name);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	//代人寄存
	private void showInsteadRegister() {
		if (null == insteadRegisterDialog) {
			(insteadRegisterDialog = new Dialog(this) {
				int windowWidth;

				// Each show sets the window width to 80% of the screen width, which is computed
				// once on the first show; a 1080 px wide screen gives 864 px. The width is applied
				// after super.show().
				@Override public void show() {
					super.show();
					if (windowWidth == 0) {
						windowWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.8f);

					}
					Window window = getWindow();
					WindowManager.LayoutParams layoutParams = window.getAttributes();
					layoutParams.width = windowWidth;
					window.setAttributes(layoutParams);

				}
			}).setCanceledOnTouchOutside(false);
			// A transparent window background, so only the dialog layout's own background is
			// drawn.
			insteadRegisterDialog.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
			insteadRegisterDialog.setContentView(R.layout.dialog_instead_register);
			EditText phoneNumInput = (EditText) insteadRegisterDialog.findViewById(R.id.phoneNumInput);

			phoneNumInput.setHint(Html.fromHtml("<font color=\"#999999\"><small>请输入顾客手机号码</small></font>"));
			insteadRegisterDialog.findViewById(R.id.cannelBtn).setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					insteadRegisterDialog.dismiss();
				}
			});
			insteadRegisterDialog.findViewById(R.id.sureBtn).setOnClickListener(new View.OnClickListener() {
				@Override public void onClick(View v) {
					String phoneNumber = phoneNumInput.getText().toString();
					// An empty number keeps the dialog open and shows a toast. Otherwise the
					// dialog closes before the request, and helpToSetWineAction then checks the
					// table and store.
					if (TextUtils.isEmpty(phoneNumber)) {
						Toast.makeText(WineRegisterActivity.this, "请输入顾客手机号", Toast.LENGTH_SHORT).show();
						return;
					}
					insteadRegisterDialog.dismiss();
					helpToSetWineAction(phoneNumber);
				}
			});
		}
		insteadRegisterDialog.show();
	}

}
