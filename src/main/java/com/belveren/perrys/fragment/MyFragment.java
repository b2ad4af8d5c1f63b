/*
 * Shows the logged-in user's profile screen: avatar, nickname, points, level, an order menu of
 * four status shortcuts with count badges, and buttons that open other screens. After the view is
 * inflated and bound, refreshMyInfo posts the access token to the user-info endpoint.
 * configUserIndexData then stores the result in currentUserIndexData, fills the header views,
 * redraws the order grid so its adapter reads the new badge counts, and copies profile fields back
 * into the stored login data. Share actions download and merge an image on a background task, then
 * hand it to the Wx helpers, the Tencent SDK or the public pictures folder. Network and background
 * work shows and hides one loading dialog, cached in the dialog field.
 */
package com.belveren.perrys.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.commonlib.http.LCE;
import com.commonlib.thread.CustomAsyncTask;
import com.commonlib.util.CommonUtil;
import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.App;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.CouponsActivity;
import com.belveren.perrys.activity.IntegralDetailActivity;
import com.belveren.perrys.activity.InviteDetailActivity;
import com.belveren.perrys.activity.MyCollectionActivity;
import com.belveren.perrys.activity.MyOrderActivity;
import com.belveren.perrys.activity.NormalWebviewActivity;
import com.belveren.perrys.activity.PersonalDataActivity;
import com.belveren.perrys.activity.SettingActivity;
import com.belveren.perrys.chat.CustomerServiceHelper;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.LoginResponse;
import com.belveren.perrys.model.response.ShareInvationInfoResponse;
import com.belveren.perrys.model.response.UserIndexHttpresponse;
import com.belveren.perrys.popu.PopuWindowHelper;
import com.belveren.perrys.util.MediaScannerConnectionUtils;
import com.belveren.perrys.util.WxShareUtils;
import com.belveren.perrys.view.CustomGridView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class MyFragment extends BaseFragment {


    /**
     * These views are bound by ButterKnife in onCreateView and are null before that, so any method
     * that touches them must run after binding.
     */
    @BindView(R.id.userPhoto)
    ImageView userPhoto;
    @BindView(R.id.nikeNameTxt)
    TextView nikeNameTxt;
    @BindView(R.id.orderMenus)
    CustomGridView orderMenus;
    @BindView(R.id.integralTxt)
    TextView integralTxt;
    @BindView(R.id.userTitleText)
    TextView userTitleText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens before initViews because initViews dereferences orderMenus; calling
        // initViews first would fail on a null field.
        View inflate = inflater.inflate(R.layout.fragment_my, null);
        ((BaseActivity) getActivity()).newButterKnifeBinder(this, inflate);
        initViews();
        return inflate;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Loads the profile as soon as the view exists; refreshMyInfo returns early unless created
        // is set, and it resets the header when no user is logged in.
        refreshMyInfo();
    }

    private void initViews() {
        // The adapter keeps parallel arrays of four icons and four titles, so position i shows
        // icon i and title i. The click handler below maps the same index to an order tab type, so
        // the three arrays must stay in the same order.
        orderMenus.setAdapter(new BaseAdapter() {
            int[] menuIcons = new int[]{
                    R.mipmap.order_wait_pay,
                    R.mipmap.order_wait_send,
                    R.mipmap.order_wait_accept,
                    R.mipmap.order_finish
            };
            String[] menuTitles = new String[]{
                    "待付款",
                    "待发货",
                    "待收货",
                    "已完成"
            };
            // Cell width in pixels, computed on the first inflate and reused for every later cell;
            // zero means it has not been computed yet.
            int itemWidth;

            @Override
            public int getCount() {
                return menuIcons.length;
            }

            @Override
            public Object getItem(int position) {
                return menuTitles[position];
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (null == convertView) {
                    // A new cell is built only when there is no recycled view; its holder is
                    // stored as the tag so later binds skip the findViewById lookups.
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_order_menu, null);
                    ViewHolder viewHolder = new ViewHolder();
                    viewHolder.menuIcon = (ImageView) convertView.findViewById(R.id.menuIcon);
                    viewHolder.menuTitle = (TextView) convertView.findViewById(R.id.menuTitle);
                    viewHolder.menuTipTxt = (TextView) convertView.findViewById(R.id.menuTipTxt);
                    convertView.setTag(viewHolder);

                    // Width is the screen width minus 72dp, split four ways. For example, a 1080px
                    // screen at density 3.0 gives 72dp = 216px, so (1080 - 216) / 4 = 216px per
                    // cell.
                    if (0 == itemWidth) {
                        DisplayMetrics displayMetrics = parent.getResources().getDisplayMetrics();
                        float parentPadding = TypedValue
                                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, displayMetrics);
                        itemWidth = (int) ((displayMetrics.widthPixels - parentPadding) / 4);
                    }
                    convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
                }
                ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                // The modulo keeps the index inside the arrays; because getCount equals the array
                // length, it leaves positions 0 to 3 unchanged.
                viewHolder.menuIcon.setImageResource(menuIcons[position % menuIcons.length]);
                viewHolder.menuTitle.setText(menuTitles[position % menuTitles.length]);

                // Only the first three positions have a count field. For position 3 no case
                // matches, so tipTxt stays null and the badge is hidden.
                String tipTxt = null;
                if (currentUserIndexData != null) {
                    switch (position) {
                        case 0:
                            tipTxt = currentUserIndexData.order_unpay;
                            break;
                        case 1:
                            tipTxt = currentUserIndexData.order_unshipping;
                            break;
                        case 2:
                            tipTxt = currentUserIndexData.order_unreceive;
                            break;
                    }
                    // An empty value or "0" hides the badge. Without user data the badge is
                    // hidden as well.
                    if (!TextUtils.isEmpty(tipTxt) && !"0".equalsIgnoreCase(tipTxt)) {
                        viewHolder.menuTipTxt.setVisibility(View.VISIBLE);
                    } else {
                        viewHolder.menuTipTxt.setVisibility(View.GONE);
                    }
                    // The text is set even when the badge is hidden, so a recycled cell never
                    // shows a stale number once its badge becomes visible again.
                    viewHolder.menuTipTxt.setText(tipTxt);
                } else {
                    viewHolder.menuTipTxt.setVisibility(View.GONE);
                }
                return convertView;
            }

            class ViewHolder {
                public ImageView menuIcon;
                public TextView menuTitle;
                public TextView menuTipTxt;
            }
        });

        // The tapped position maps to a tab type in the same order as the menu arrays; for
        // example, position 1 opens the list on TYPE_WAIT_DELIVERY.
        orderMenus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MyOrderActivity.ORDER_TAB_TYPE[] tabTypes = new MyOrderActivity.ORDER_TAB_TYPE[]{
                        MyOrderActivity.ORDER_TAB_TYPE.TYPE_WAIT_PAY,
                        MyOrderActivity.ORDER_TAB_TYPE.TYPE_WAIT_DELIVERY,
                        MyOrderActivity.ORDER_TAB_TYPE.TYPE_WAIT_TAKE_DELIVERY,
                        MyOrderActivity.ORDER_TAB_TYPE.TYPE_FINISH,
                };

                toOrderList(tabTypes[position % tabTypes.length]);
            }
        });
    }

    /**
     * Null until a successful user-info response and again after logout. The order menu adapter reads it to
     * fill the badges.
     */
    UserIndexHttpresponse.UserIndexData currentUserIndexData;

    /**
     * One handler serves nine bound views and branches on the clicked view id. Most branches start
     * an activity, while the all-orders button goes through toOrderList with TYPE_ALL.
     */
    @OnClick({R.id.photoCard, R.id.allOrdersBtn, R.id.settingBtn, R.id.myCollectionBtn, R.id.acceptAddressBtn,
            R.id.customServiceBtn, R.id.shareBtn, R.id.integralTxt, R.id.couponsBtn})
    public void viewClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.photoCard:
                intent = new Intent(getActivity(), PersonalDataActivity.class);
                startActivity(intent);
                break;
            case R.id.allOrdersBtn:
                toOrderList(MyOrderActivity.ORDER_TAB_TYPE.TYPE_ALL);
                break;
            case R.id.settingBtn:
                intent = new Intent(getActivity(), SettingActivity.class);
                startActivity(intent);
                break;
            case R.id.myCollectionBtn:
                intent = new Intent(getActivity(), MyCollectionActivity.class);
                startActivity(intent);
                break;
            case R.id.acceptAddressBtn:
                ((BaseActivity) getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        Intent intent1 = new Intent(getActivity(), NormalWebviewActivity.class);
                        String webUrl = String.format("https://app.shop.example/goods/address1.html?token=%s",
                                UserInfo.getInstance().getLoginData().token);
                        intent1.putExtra("web_url", webUrl);
                        intent1.putExtra("get_web_title", true);
                        startActivity(intent1);
                    }
                });
                break;
            case R.id.customServiceBtn:
                // The customer service chat gets an LCE whose loading callbacks show and hide the
                // shared dialog and whose errors show a network-error toast; showContent does
                // nothing here.
                CustomerServiceHelper.customerServiceChat((BaseActivity) getActivity(), new LCE() {
                    @Override
                    public void showLoading() {
                        createLoadingDialog(getActivity()).show();
                    }

                    @Override
                    public void hideLoading() {
                        createLoadingDialog(getActivity()).dismiss();
                    }

                    @Override
                    public void showError(Throwable e) {
                        Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void showContent(String content) {

                    }
                });
                break;
            case R.id.shareBtn:
                intent = new Intent(getActivity(), InviteDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.integralTxt:
                intent = new Intent(getActivity(), IntegralDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.couponsBtn:
                intent = new Intent(getActivity(), CouponsActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * Posts the access token as a form field to the share-info endpoint. On a successful parsed
     * response it opens the share popup anchored to the given view; otherwise it shows the
     * server's error message. The token comes from the stored login data, so that data must be
     * present.
     */
    private void getShareInfo(View view) {
        Map<String, String> param = new HashMap<>();
        param.put("access-token", UserInfo.getInstance().getLoginData().token);
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(getActivity()).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(getActivity()).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                ShareInvationInfoResponse response = new Gson().fromJson(content, ShareInvationInfoResponse.class);
                if (response.isSuccess()) {
                    shareInfoAction(view, response.data);
                } else {
                    Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, ApiUrl.API_SHARE_INFO.getApiUrl(), null, null, param);
    }

    private void shareInfoAction(View view, ShareInvationInfoResponse.ShareInvationData data) {
        // The popup appears at the bottom center of the window that holds view. Picking a tab
        // dismisses it first and then runs the chosen action, passing the tab index on so share2Wx
        // can tell its two targets apart.
        final PopupWindow sharePopu = PopuWindowHelper.createShareInvationPopu(view.getContext());
        sharePopu.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        TabViewGroup shareBtnTab = (TabViewGroup) sharePopu.getContentView().findViewById(R.id.shareBtnTab);
        shareBtnTab.setSwitchListener(new TabViewGroup.SwitchListener() {
            @Override
            public void switchSelected(TabViewGroup tabViewGroup, int index) {
                sharePopu.dismiss();
                // Indexes 0 and 1 both go to share2Wx, index 2 goes to share2QQFriend and index 3
                // to save2Gallery; any other index only closes the popup.
                switch (index) {
                    case 0:
                    case 1:
                        //分享到微信
                        share2Wx(index, view, data);
                        break;
                    case 2:
                        //分享到qq
                        share2QQFriend(data);
                        break;
                    case 3:
                        save2Gallery(data);
                        break;
                }
            }
        });
    }

    /**
     * Merges the images at data.img and data.qrcode_url into one file off the main thread, then
     * reports the outcome on the main thread.
     */
    private void save2Gallery(final ShareInvationInfoResponse.ShareInvationData data) {
        new CustomAsyncTask<Void, Void, File>() {

            @Override
            protected void onPreExecute() {
                createLoadingDialog(getActivity()).show();
            }

            @Override
            protected File doInBackground(Void... params) {
                File galleryDirectory = Environment
                        .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                // The timestamp prefix gives each save its own file name in the public pictures
                // directory, so earlier saves are not overwritten. The file is kept afterwards,
                // unlike the temporary one in share2QQFriend.
                File itemFile = new File(galleryDirectory, System.currentTimeMillis() + "_perrys_share.png");
                WxShareUtils.downAndMergeBitmapToFile(getContext(), data.img, data.qrcode_url, itemFile.getAbsolutePath());
                return itemFile;
            }

            @Override
            protected void onPostExecute(File file) {
                //通知系统图库刷新该文件的缩略图
                createLoadingDialog(getActivity()).dismiss();
                // Success is judged only by whether the file exists once the helper returns,
                // because the background step returns the path whether or not the write worked.
                if (file.exists()) {
                    MediaScannerConnectionUtils.refresh(getContext(), file);
                    Toast.makeText(getContext(), "已经保存图片到相册", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(getContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                }
            }
        }.execute();
    }

    private void share2QQFriend(final ShareInvationInfoResponse.ShareInvationData data) {
        // The SDK handle lives on the App object. createQQApi is called before each use, and the
        // installed check comes first, so nothing is downloaded when the app is missing.
        final App app = (App) getActivity().getApplication();
        app.createQQApi();
        if (!app.tencent.isQQInstalled(getContext())) {
            Toast.makeText(getContext(), "没有安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }

        new CustomAsyncTask<Void, Void, File>() {

            @Override
            protected void onPreExecute() {
                createLoadingDialog(getActivity()).show();
            }

            @Override
            protected File doInBackground(Void... params) {
                // The merged image is written to the external storage root under a timestamped
                // name, so it can be handed to shareToQQ as a local path.
                File itemFile = new File(Environment.getExternalStorageDirectory(),
                        System.currentTimeMillis() + "_perrys-share.png");
                WxShareUtils.downAndMergeBitmapToFile(getContext(), data.img, data.qrcode_url, itemFile.getAbsolutePath());
                return itemFile;
            }

            @Override
            protected void onPostExecute(final File file) {
                createLoadingDialog(getActivity()).dismiss();
                if (!file.exists()) {
                    Toast.makeText(getContext(), "图片下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                Bundle bundle = new Bundle();
                // These keys and values form the bundle given to the SDK's shareToQQ; the image is
                // passed by its absolute local path.
                bundle.putInt("req_type", 5);
                bundle.putString("imageLocalUrl", file.getAbsolutePath());
                bundle.putString("appName", "perrys");
                bundle.putInt("cflag", 2);
                // Every outcome (complete, error or cancel) deletes the temporary file before its
                // toast, so the file lives only while the share is in progress.
                app.tencent.shareToQQ(getActivity(), bundle, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        file.delete();
                        Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(UiError uiError) {
                        file.delete();
                        Toast.makeText(getActivity(), uiError.errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        file.delete();
                        Toast.makeText(getActivity(), "取消分享", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }.execute();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results reaching this fragment are passed to Tencent.onActivityResultData,
        // which reports them through the listener given here; each outcome only shows a toast.
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete(Object o) {
                Toast.makeText(getActivity(), "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(UiError uiError) {
                Toast.makeText(getActivity(), "分享错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(getActivity(), "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * index picks the target: 0 calls shareWeb2Friend, and any other value (in practice 1 from the
     * popup) calls shareWeb2SceneTimeline.
     */
    private void share2Wx(final int index, final View view, final ShareInvationInfoResponse.ShareInvationData data) {
        new CustomAsyncTask<Void, Void, Bitmap>() {
            @Override
            protected void onPreExecute() {
                createLoadingDialog(getActivity()).show();
            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                // Download and merge run in the background and return a Bitmap, which is handed to
                // the share helper whether or not it is null.
                Bitmap bitmap = WxShareUtils.downAndMergeBitmap(getContext(), data.img, data.qrcode_url);
                return bitmap;
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                createLoadingDialog(getActivity()).dismiss();
                // The dialog is dismissed first. If the fragment is no longer attached, the share
                // is skipped, because the App instance is reached through getActivity().
                if (getActivity() == null) {
                    return;
                }
                final App application = (App) getActivity().getApplication();
                application.createWXApi();
                if(index == 0) {
                    WxShareUtils.shareWeb2Friend(getContext(), application.wxApi, bitmap);
                } else {
                    WxShareUtils.shareWeb2SceneTimeline(getContext(), application.wxApi, bitmap);
                }
                // The bitmap is recycled right after the share call returns, so the share helpers
                // must be done reading its pixels by then.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }.execute();
    }


    /**
     * Opens the order list, passing the tab type's toString() under the order_type extra.
     */
    private void toOrderList(MyOrderActivity.ORDER_TAB_TYPE tab_type) {
        Intent intent = new Intent(getActivity(), MyOrderActivity.class);
        intent.putExtra("order_type", tab_type.toString());
        startActivity(intent);
    }

    /**
     * One dialog per fragment, created lazily with the first context passed in. Every show and
     * dismiss in this class goes through createLoadingDialog, so overlapping tasks share and close
     * the same dialog.
     */
    LoadingDialog dialog;

    LoadingDialog createLoadingDialog(Context context) {
        if (null == dialog) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * Reloads the header by posting the access token to the user-info endpoint. A successful
     * parsed response goes to configUserIndexData; any other response shows the server's error
     * message. A network failure only shows a toast and leaves the current display as it is.
     */
    public void refreshMyInfo() {
        if (!created) {
            return;
        }
        // When logged out, the avatar, nickname, points, level and order badges are reset.
        if (!UserInfo.getInstance().isLogin()) {
            userPhoto.setImageResource(R.mipmap.app_icon);
            nikeNameTxt.setText("");
            integralTxt.setText("");
            userTitleText.setText("");
            currentUserIndexData = null;
            ((BaseAdapter) orderMenus.getAdapter()).notifyDataSetChanged();
            return;
        }

        Map<String, String> param = new HashMap<>();
        param.put("access-token", UserInfo.getInstance().getLoginData().token);
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(getActivity()).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(getActivity()).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                UserIndexHttpresponse response = new Gson().fromJson(content, UserIndexHttpresponse.class);
                if (response.isSuccess()) {
                    configUserIndexData(response.data);
                } else {
                    Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, ApiUrl.API_USER_INFO.getApiUrl(), null, null, param);
    }

    private void configUserIndexData(UserIndexHttpresponse.UserIndexData userIndexData) {
        // The field is set before notifyDataSetChanged, so the adapter's getView sees the new
        // counts when the grid redraws.
        this.currentUserIndexData = userIndexData;
        // Avatar and nickname are taken from this response, which is copied into the stored login
        // data further down.
        Glide.with(getActivity()).load(userIndexData.head_pic).into(userPhoto);
        nikeNameTxt.setText(userIndexData.nickname);
        // pay_points is inserted as text after the points label; a value of 120 gives 积分:120.
        integralTxt.setText(String.format("积分:%s", userIndexData.pay_points));
        userTitleText.setText(userIndexData.level_name);
        ((BaseAdapter) orderMenus.getAdapter()).notifyDataSetChanged();


        // Six profile fields from the response overwrite those in the stored login data object,
        // which is then written back through setLoginData. The token and every other field in it
        // keep their current values.
        LoginResponse.LoginData loginData = UserInfo.getInstance().getLoginData();
        loginData.sex = this.currentUserIndexData.sex;
        loginData.level = this.currentUserIndexData.level;
        loginData.nickname = this.currentUserIndexData.nickname;
        loginData.head_pic = this.currentUserIndexData.head_pic;
        loginData.birthday = this.currentUserIndexData.birthday;
        loginData.level_name = this.currentUserIndexData.level_name;
        UserInfo.getInstance().setLoginData(loginData);
    }
}
