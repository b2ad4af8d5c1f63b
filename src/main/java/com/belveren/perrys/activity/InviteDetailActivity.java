/*
 * Shows the logged-in user's invited people with a total count, loaded page by page through a
 * pull-to-refresh layout, and lets the user share an invitation image. Refresh and load-more each
 * set pageIndex and isRefresh and then call detail(), whose callbacks read the same flag to decide
 * which animation to finish, whether to clear the list and whether to add a header row. The invite
 * button fetches share data and opens a popup, and the chosen tab leads to a WeChat share, a QQ
 * share through a temporary file, or a save into the public Pictures folder. Image download and
 * merging run on background tasks, and their results are used in the post-execute callbacks.
 */
package com.belveren.perrys.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.commonlib.http.LCE;
import com.commonlib.thread.CustomAsyncTask;
import com.commonlib.util.CommonUtil;
import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.App;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.InviteDetailData;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.ShareInvationInfoResponse;
import com.belveren.perrys.popu.PopuWindowHelper;
import com.belveren.perrys.recyclerview.SpacesItemDecoration;
import com.belveren.perrys.util.MediaScannerConnectionUtils;
import com.belveren.perrys.util.WxShareUtils;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.youth.banner.util.LogUtils;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields annotated with BindView are assigned by InviteDetailActivity_ViewBinding from the
 * inflated layout.
 */
public class InviteDetailActivity extends BaseNormalTitleActivity {
    @BindView(R.id.countPeople)
    TextView countPeople;
    @BindView(R.id.peopleList)
    RecyclerView peopleList;
    private Activity context = this;
    @BindView(R.id.inviteBtn)
    View inviteBtn;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Page number sent to the server, starting at 1. Refresh resets it to 1 and load-more
     * increments it before the request; a failed load-more decrements it again, so the next
     * attempt asks for the same page.
     */
    private int pageIndex = 1;
    /**
     * True for a pull-to-refresh and false for load-more; detail()'s callbacks read it only after
     * the response arrives, so it must be set before detail() is called.
     */
    private boolean isRefresh = true;

    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_invite_detail);
        // The adapter has to be installed before autoRefresh triggers the first load, because
        // configListData casts getAdapter() and uses it directly.
        initViews();
        inviteBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick( View v) {
                getShareInfo(inviteBtn);
            }
        });
        // Load-more stays off until a response shows that the current page is not the last one.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh( RefreshLayout refreshLayout) {
                isRefresh = true;
                pageIndex = 1;
                detail();
            }
        });
        // Starts the refresh and triggers the listener registered above, so the first load
        // requests page 1.
        refreshLayout.autoRefresh();
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                isRefresh = false;
                pageIndex++;
                detail();
            }
        });
    }
    LoadingDialog dialog = null;
    /**
     * Lazily creates a single LoadingDialog and reuses it for every request; detail()'s
     * showLoading and hideLoading depend on this field being non-null.
     */
    LoadingDialog createLoading(Context context){
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }
    /**
     * Posts user_id and pageIndex as form fields, with the login token in the access-token header,
     * to the invite-detail endpoint.
     */
    private void detail() {

        Map<String, String> params = new HashMap<>();
        params.put("user_id", UserInfo.getInstance().getLoginData().user_id);
        params.put("pageIndex", pageIndex + "");
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        // The return value is ignored; the call only makes sure the dialog field is set before the
        // callbacks below run.
        createLoading(this);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                dialog.show();
            }

            @Override
            public void hideLoading() {
                dialog.dismiss();
                // Finishes whichever animation started this request, chosen by the same flag that
                // the listener set.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                // Undoes the increment made in onLoadMore so that a retry requests the same page.
                if (!isRefresh) {
                    pageIndex--;
                }
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String str) {
                LogUtils.e("返回的数据:" + str);
                try {
                    JSONObject json = new JSONObject(str);
                    JSONObject data = json.getJSONObject("data");
                    int count = data.getInt("count");
                    // This local holds the server's page number and shadows the field; the field
                    // is not updated from the response.
                    int pageIndex = data.getInt("pageIndex");
                    int pageCount = data.getInt("pageCount");
                    // Load-more is disabled only on an exact match: page 2 of 3 enables it, and
                    // page 3 of 3 disables it.
                    if (pageIndex == pageCount) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    // The data object is parsed twice: JSONObject reads count and the paging
                    // fields, and Gson maps the same object onto the model that holds the list.
                    InviteDetailData d = new Gson().fromJson(data.toString(), InviteDetailData.class);
                    LogUtils.e("返回的数据:" + str);
                    // With no list, the count shows 0 and the adapter contents stay unchanged.
                    if (d == null || d.getList() == null) {
                        countPeople.setText("0");
                        return;
                    }
                    // On a refresh the count is shown and a header row carrying the "user" and
                    // "time" labels is inserted at position 0, so it is drawn with the same item
                    // layout as the real entries; load-more pages are appended without it.
                    if (isRefresh) {
                        countPeople.setText(count + "");
                        InviteDetailData.InviteDetailBean title = new InviteDetailData.InviteDetailBean("", "用户", "时间");
                        d.getList().add(0, title);
                    }
                    configListData(d.getList());
                } catch (JSONException e) {
                    // getJSONObject and getInt throw if data or any of the three fields is missing
                    // or not numeric. The local pageIndex is out of scope here, so this rolls back
                    // the field, as showError does.
                    if (!isRefresh) {
                        pageIndex--;
                    }
                    Toast.makeText(context, "数据异常", Toast.LENGTH_SHORT).show();
                }
            }
        }, ApiUrl.USER_INVITE_DETAIL.getApiUrl(), null, params, headers);
    }

    /**
     * Clears the list before adding on a refresh and appends on load-more, then redraws the whole
     * list; a null list leaves the adapter unchanged.
     */
    private void configListData(List<InviteDetailData.InviteDetailBean> result) {
        if (result == null) {
            return;
        }
        BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) peopleList.getAdapter();
        if (isRefresh) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(result);
        adapter.notifyDataSetChanged();

    }

    private void initViews() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        lm.setOrientation(RecyclerView.VERTICAL);
        this.peopleList.setLayoutManager(lm);
        // Converts 10dp to pixels at the current screen density, so a density of 3.0 gives 30px
        // between items.
        int space = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10f, getResources().getDisplayMetrics());
        SpacesItemDecoration decoration = new SpacesItemDecoration(space);
        peopleList.addItemDecoration(decoration);

        this.peopleList.setAdapter(new BaseRecyclerViewAdapter(R.layout.item_invite_people) {
            int itemHeight = 0;

            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,  int viewType) {
                BaseViewHolder holder = (BaseViewHolder) super.onCreateViewHolder(parent, viewType);
                return holder;
            }

            @Override
            public void onBindViewHolder( final RecyclerView.ViewHolder holder,  int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder convert = (BaseViewHolder) holder;
                // Every row, including the header row, is filled from the same two getters: mobile
                // goes into name and reg_time goes into time.
                InviteDetailData.InviteDetailBean item = (InviteDetailData.InviteDetailBean) getData().get(position);
                TextView name = (TextView) convert.getView(R.id.name);
                TextView time = (TextView) convert.getView(R.id.time);
                name.setText(item.getMobile());
                time.setText(item.getReg_time());
            }
        });
    }

    /**
     * 获取分享信息
     */
    private void getShareInfo(View btn) {
        // Sends only the access-token header with no form fields, and shows no loading indicator
        // while the request runs.
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        CommonUtil.netPostFormReqeust(context, new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(context, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String str) {
                // info.data is passed on only when isSuccess() is true; otherwise the server's
                // error message is shown in a toast.
                ShareInvationInfoResponse info = new Gson().fromJson(str, ShareInvationInfoResponse.class);
                if (info.isSuccess()) {
                    shareInfoAction(btn, info.data);
                } else {
                    Toast.makeText(context, info.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, ApiUrl.API_SHARE_INFO.getApiUrl(), null, null, headers);
    }

    /**
     * Shows the share popup at the bottom center of the window; choosing any tab closes the popup
     * before the chosen action starts.
     */
    private void shareInfoAction(View view, ShareInvationInfoResponse.ShareInvationData data) {
        PopupWindow popu = PopuWindowHelper.createShareInvationPopu(view.getContext());
        popu.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

        TabViewGroup t = popu.getContentView().findViewById(R.id.shareBtnTab);
        t.setSwitchListener(new TabViewGroup.SwitchListener() {
            @Override
            public void switchSelected(TabViewGroup group,  int position) {
                popu.dismiss();
                // Tabs 0 and 1 both call share2Wx, which uses the position to pick the target; a
                // position outside 0 to 3 only closes the popup.
                switch(position) {
                    case 0:
                    case 1:
                        share2Wx(position, view, data);
                        break;
                    case 2:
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
     * Downloads and merges the invitation image with the QR code on a background thread. Back on
     * the main thread it creates the app's wx API object and shares the bitmap: position 0 sends
     * it to a friend and any other value sends it to the timeline.
     */
    private void share2Wx( final int position,  View view, final ShareInvationInfoResponse.ShareInvationData data) {
        new CustomAsyncTask<Void, Void, Bitmap>() {

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected Bitmap doInBackground(Void... params) {
                return WxShareUtils.downAndMergeBitmap(context, data.img, data.qrcode_url);
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                App a = (App)getApplication();
                a.createWXApi();
                if (position == 0) {
                    WxShareUtils.shareWeb2Friend(context, a.wxApi, bitmap);
                } else {
                    WxShareUtils.shareWeb2SceneTimeline(context, a.wxApi, bitmap);
                }
                // The bitmap is recycled once the share call returns; a null bitmap is still
                // passed to the share call.
                if (bitmap != null) {
                    bitmap.recycle();
                }
            }
        }.execute();
    }

    /**
     * Creates the QQ API object and stops with a toast if QQ is not installed. Otherwise it writes
     * the merged image to a file so the share request can point to it by local path.
     */
    private void share2QQFriend( ShareInvationInfoResponse.ShareInvationData data) {
        final App app = (App) getApplication();
        app.createQQApi();
        if (!app.tencent.isQQInstalled(context)) {
            Toast.makeText(context, "没有安装QQ", Toast.LENGTH_SHORT).show();
            return;
        }
        new CustomAsyncTask<Void, Void, File>() {

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected File doInBackground(Void... params) {
                // The millisecond timestamp gives each share its own file name in the external
                // storage root.
                File file = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + "_perrys-share.png");
                WxShareUtils.downAndMergeBitmapToFile(context, data.img, data.qrcode_url, file.getAbsolutePath());
                return file;
            }

            @Override
            protected void onPostExecute( final File file) {
                // QQ share as a local image, with the QZone item hidden
                Bundle params = new Bundle();
                params.putInt("req_type", 5);
                params.putString("imageLocalUrl", file.getAbsolutePath());
                params.putString("appName", "perrys");
                params.putInt("cflag", 2);
                // Every callback of this listener deletes the temporary file before showing its
                // toast.
                app.tencent.shareToQQ(context, params, new IUiListener() {
                    @Override
                    public void onComplete( Object o) {
                        file.delete();
                        Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError( UiError uiError) {
                        file.delete();
                        Toast.makeText(context, uiError.errorMessage, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCancel() {
                        file.delete();
                        Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }.execute();

    }

    /**
     * Writes the merged image into the public Pictures directory and then refreshes the media
     * scanner for that file so it appears in the gallery.
     */
    private void save2Gallery( final ShareInvationInfoResponse.ShareInvationData data) {
        new CustomAsyncTask< Void, Void, File>() {

            @Override
            protected void onPreExecute() {

            }

            @Override
            protected File doInBackground(Void... params) {
                File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
                File file = new File(dir, System.currentTimeMillis() + "_perrys_share.png");
                WxShareUtils.downAndMergeBitmapToFile(context, data.img, data.qrcode_url, file.getAbsolutePath());
               return file;
            }

            @Override
            protected void onPostExecute( File file) {
                // Success is judged only by whether the file exists, because the download helper's
                // result is not checked.
                if (!file.exists()) {
                    Toast.makeText(context, "图片下载失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                MediaScannerConnectionUtils.refresh(context, file);
                Toast.makeText(context, "已经保存图片到相册", Toast.LENGTH_SHORT).show();
            }
        }.execute();

    }

    /**
     * Forwards every activity result to the QQ SDK, whose listener here shows a toast for success,
     * error or cancel; this is separate from the listener passed to shareToQQ.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode,  Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Tencent.onActivityResultData(requestCode, resultCode, data, new IUiListener() {
            @Override
            public void onComplete( Object o) {
                Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError( UiError uiError) {
                Toast.makeText(context, "分享错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onCancel() {
                Toast.makeText(context, "取消分享", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
