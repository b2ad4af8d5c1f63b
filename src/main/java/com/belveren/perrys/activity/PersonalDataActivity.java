/*
 * Shows the logged-in user's profile from the UserInfo singleton and lets the user change the
 * avatar and birthday, then posts the changes to the save-user-info API. Every onResume refreshes
 * the views from the login data. A save first uploads a picked avatar file, if one exists, and
 * passes the upload's response string on to the form post; otherwise it posts directly. The form
 * post reads birthday and gender back out of the TextViews, so the displayed text is the source of
 * the values sent. On success, the values that were sent are copied into the login data.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.test.PhotoPopupWindow;
import com.belveren.perrys.util.FileHttpUtil;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/**
 * 个人资料设置
 */
public class PersonalDataActivity extends BaseNormalTitleActivity {


  /**
   * These fields are filled and cleared by PersonalDataActivity_ViewBinding, so they hold null
   * outside that binding window.
   */
  @BindView(R.id.headerImg)
  ImageView headerImg;
  @BindView(R.id.nikeNameTxt)
  TextView nikeNameTxt;
  @BindView(R.id.userIdTxt)
  TextView userIdTxt;
  @BindView(R.id.genderTxt)
  TextView genderTxt;
  @BindView(R.id.birthDay)
  TextView birthDay;

  /**
   * Created lazily by createLoadingDialog and reused by both the avatar upload and the save
   * request.
   */
  LoadingDialog dialog;
  /**
   * Avatar file from the last photo pick; while it exists, every save goes through uploadHeadImg
   * first, including saves from the save button and the birthday picker.
   */
  File modifyHeadImgFile;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_personal_data);
    setCustomTitle("个人资料");
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Refreshing here rather than in onCreate picks up changes stored by other screens, such as
    // the nickname editor, when this one comes back to the foreground.
    initDatas();
  }

  private void initDatas() {
    PicassoSafeLoadUtil.safeLoad(UserInfo.getInstance().getLoginData().head_pic, headerImg);
    nikeNameTxt.setText(UserInfo.getInstance().getLoginData().nickname);
    userIdTxt.setText(UserInfo.getInstance().getLoginData().user_id);
    // Default when sex is neither "1" nor "2"; equals is called on the literal, so a null sex also
    // lands here.
    genderTxt.setText("未知");
    if ("1".equals(UserInfo.getInstance().getLoginData().sex)) {
      genderTxt.setText("男");
    } else if ("2".equals(UserInfo.getInstance().getLoginData().sex)) {
      genderTxt.setText("女");
    }
    // A null, empty or "0" birthday counts as not set, and the "未设置" label is also what
    // uploadUserInfoData checks to skip sending a birthday.
    if (TextUtils.isEmpty(UserInfo.getInstance().getLoginData().birthday) || "0"
        .equals(UserInfo.getInstance().getLoginData().birthday)) {
      birthDay.setText("未设置");
    } else {
      birthDay.setText(UserInfo.getInstance().getLoginData().getBirthday(null));
    }
  }

  @OnClick({R.id.headerImgBtn, R.id.modifyNikeNameBtn, R.id.genderSelectBtn, R.id.birthDayBtn,
      R.id.saveBtn})
  public void viewClick(View view) {
    switch (view.getId()) {
      case R.id.headerImgBtn:
        selectImg();
        break;
      case R.id.modifyNikeNameBtn:
        startActivity(new Intent(this, ModifyUserNikeNameActivity.class));
        break;
      case R.id.genderSelectBtn:
        break;
      case R.id.birthDayBtn:
        selectBirthDay();
        break;
      case R.id.saveBtn:
        // The save button passes no listener, so after success only the toast and the login-data
        // update happen.
        saveUserInfoData(null);
        break;
    }
  }

  private void selectImg() {
    // Keeps the picked file and saves at once; the finish callback reloads the avatar from
    // head_pic, which the success handler has already replaced with the upload response.
    final GetPhotoActivity.GetPhotoListener photoListener = new GetPhotoActivity.GetPhotoListener() {
      @Override
      public void onGetPhoto(File file) {
        modifyHeadImgFile = file;
        saveUserInfoData(new UserinfoModifyListener() {
          @Override
          public void onModifyFinish() {
            Picasso.get().load(UserInfo.getInstance().getLoginData().head_pic)
                .into(headerImg);
          }
        });
      }
    };

    // The first listener picks from the gallery and the second takes a photo; both deliver the
    // file to the same photoListener.
    PhotoPopupWindow photoPopupWindow = new PhotoPopupWindow(this, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        selectPhoto(photoListener, true);
      }
    }, new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        takePhoto(photoListener, true);
      }
    });
    photoPopupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
  }

  private void saveUserInfoData(UserinfoModifyListener listener) {
    // Checking exists() means a file that has gone missing since it was picked falls back to
    // saving the other fields without an avatar.
    if (modifyHeadImgFile != null && modifyHeadImgFile.exists()) {
      uploadHeadImg(listener);
    } else {
      uploadUserInfoData(null, listener);
    }
  }

  /**
   * Returns the same instance on every call, so show and dismiss always act on one dialog.
   */
  LoadingDialog createLoadingDialog(Context context) {
    if (dialog == null) {
      dialog = new LoadingDialog(context);
    }
    return dialog;
  }

  private void uploadHeadImg(UserinfoModifyListener listener) {
    FileHttpUtil.uploadFile(this, new LCE() {
      @Override
      public void showLoading() {
        createLoadingDialog(PersonalDataActivity.this).show();
      }

      @Override
      public void hideLoading() {
        createLoadingDialog(PersonalDataActivity.this).dismiss();
      }

      @Override
      public void showError(Throwable e) {
        Toast.makeText(PersonalDataActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void showContent(String response) {
        // The upload's raw response string is passed on unchanged as the head_pic value.
        uploadUserInfoData(response, listener);
      }
    }, modifyHeadImgFile);
  }

  private void uploadUserInfoData(String headPic, UserinfoModifyListener listener) {
    final Map<String, String> params = new HashMap<>();
    if (!TextUtils.isEmpty(headPic)) {
      params.put("head_pic", headPic);
    }
    String birthText = birthDay.getText().toString();
    // The label is parsed back as yyyy-MM-dd and sent as epoch seconds. For example, 2000-01-01 at
    // UTC midnight gives 946684800. A parse failure simply leaves the birthday out.
    if (!TextUtils.isEmpty(birthText) && !"未设置".equals(birthText)) {
      SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
      try {
        params.put("birthday", (format.parse(birthText).getTime() / 1000) + "");
      } catch (ParseException e) {
        e.printStackTrace();
      }
    }
    // "未知" maps to no sex parameter at all.
    String sex = genderTxt.getText().toString();
    if ("男".equals(sex)) {
      params.put("sex", "1");
    } else if ("女".equals(sex)) {
      params.put("sex", "2");
    }

    // The map is empty only with no avatar, no birthday and an unknown gender; then nothing is
    // posted and the listener never fires.
    if (params.isEmpty()) {
      Toast.makeText(this, "没有任何信息修改", Toast.LENGTH_SHORT).show();
      return;
    }

    final Map<String, String> headers = new HashMap<>();
    // The login token is sent in an access-token header.
    headers.put("access-token", UserInfo.getInstance().getLoginData().token);
    CommonUtil.netPostFormReqeust(this, new LCE() {
      @Override
      public void showLoading() {
        createLoadingDialog(PersonalDataActivity.this).show();
      }

      @Override
      public void hideLoading() {
        createLoadingDialog(PersonalDataActivity.this).dismiss();
      }

      @Override
      public void showError(Throwable e) {
        Toast.makeText(PersonalDataActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
      }

      @Override
      public void showContent(String response) {
        BaseReponse.BaseHttpResponse baseReponse = new Gson()
            .fromJson(response, BaseReponse.BaseHttpResponse.class);
        // On a non-success response the server's message is shown and the login data is left
        // untouched.
        if (!baseReponse.isSuccess()) {
          Toast.makeText(PersonalDataActivity.this, baseReponse.getErrorMsg(), Toast.LENGTH_SHORT)
              .show();
          return;
        }
        Toast.makeText(PersonalDataActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
        // Only keys actually sent are copied into the login data, so it matches what was saved;
        // birthday is stored as the epoch-seconds string.
        if (params.containsKey("head_pic")) {
          UserInfo.getInstance().getLoginData().head_pic = params.get("head_pic");
        }
        if (params.containsKey("nickname")) {
          UserInfo.getInstance().getLoginData().nickname = params.get("nickname");
        }
        if (params.containsKey("sex")) {
          UserInfo.getInstance().getLoginData().sex = params.get("sex");
        }
        if (params.containsKey("birthday")) {
          UserInfo.getInstance().getLoginData().birthday = params.get("birthday");
        }
        UserInfo.getInstance().setLoginData(UserInfo.getInstance().getLoginData());
        // The listener runs only after a successful save.
        if (listener != null) {
          listener.onModifyFinish();
        }
      }
    }, ApiUrl.API_SAVE_USER_INFO.getApiUrl(), null, params, headers);
  }

  private void selectBirthDay() {
    Calendar selectedDate = Calendar.getInstance();

    Calendar startDate = Calendar.getInstance();
    Calendar endDate = Calendar.getInstance();
    // the selectable range starts 50 "years" (of 12 x 30 days) before now
    long startTimeLong =
        endDate.getTimeInMillis() - ((((1000L * 60 * 60 * 24) * 30) * 12) * 50);
    startDate.setTime(new Date(startTimeLong));

    // Confirming a date writes it to the label and saves immediately, so choosing a date is itself
    // a save.
    TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener() {
      @Override
      public void onTimeSelect(Date date, View v) {//选中事件回调
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String time = format.format(date);
        birthDay.setText(time);
        saveUserInfoData(null);
      }
    })
        .setType(new boolean[]{true, true, true, false, false, false})
        .setCancelText("取消")//取消按钮文字
        .setSubmitText("确定")//确认按钮文字
        .setTitleSize(20)//标题文字大小
        .setTitleText("请选择生日")//标题文字
        .setOutSideCancelable(false)//点击屏幕，点在控件外部范围时，是否取消显示
        .isCyclic(false)//是否循环滚动
        .setTitleColor(Color.parseColor("#f5f5f5"))//标题文字颜色
        .setSubmitColor(Color.parseColor("#f5f5f5"))//确定按钮文字颜色
        .setCancelColor(Color.parseColor("#d7ccc8"))//取消按钮文字颜色
        .setTitleBgColor(Color.parseColor("#bdbdbd"))//标题背景颜色
        .setBgColor(Color.parseColor("#f5f5f5"))//滚轮背景颜色
        .setDate(selectedDate)
        .setRangDate(startDate, endDate)
        .setLabel("年", "月", "日", "时", "分", "秒")
        .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
        .isDialog(false);//是否显示为对话框样式

    pickerBuilder.build().show();
  }

  /**
   * Called after a successful save, which lets the caller refresh views that depend on the new
   * data.
   */
  interface UserinfoModifyListener {

    void onModifyFinish();
  }
}
