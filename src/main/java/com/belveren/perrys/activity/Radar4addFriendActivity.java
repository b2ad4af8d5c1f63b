/*
 * Shows the users returned for the current location and store as avatars scattered around the
 * current user's picture. onCreate asks for a location with a 5000 ms timeout.
 * loadDefaultStoreData then picks a store, either from the cache or from the server by latitude
 * and longitude, and setDefaultStoreData starts the runnable r, which calls initDatas every 10 to
 * 14 seconds. Each response goes to configListData, which chooses grid cells on a background task
 * and adds one clickable avatar view per user on the UI thread. viewLayoutList builds the grid of
 * usable cells once and shares it through allLayoutPointList, setting cirR, rawCount and colCount
 * along the way.
 */
package com.belveren.perrys.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.thread.CustomAsyncTask;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.DefaultStoreInfoHttpresponse;
import com.belveren.perrys.model.response.RadarFriendListDataHttpResponse;
import com.belveren.perrys.model.response.SelectStoreDataListResponse;
import com.belveren.perrys.util.CacheUtil;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;

public class Radar4addFriendActivity extends BaseActivity {

    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.currentUserPic)
    ImageView currentUserPic;

    @BindView(R.id.userListLayout)
    FrameLayout userListLayout;

    @BindView(R.id.storeNameTxt)
    TextView storeNameTxt;

    Rect outRect = new Rect();

    Rect innerRect = new Rect();

    Handler handler = new Handler(Looper.getMainLooper());

    SelectStoreDataListResponse.SelectStoreData selectStoreData;

    DisplayMetrics dm;

    /**
     * cirR is 38dp in pixels and is used both as the grid cell size and as half of each avatar's
     * side. rawCount and colCount are the grid's row and column counts, set in viewLayoutList.
     */
    int cirR, rawCount, colCount;

    /**
     * Sent with every request; loadDefaultStoreData sets fixed fallback values when no location is
     * given.
     */
    double lat, lon;

    /**
     * Refresh loop: each run fetches the list, then posts itself again after 10000 +
     * nextInt(5)*1000 ms, that is 10, 11, 12, 13 or 14 seconds.
     */
    Runnable r = new Runnable() {
        Random random = new Random(System.currentTimeMillis());

        @Override
        public void run() {
            initDatas();
            handler.postDelayed(this, 10000 + random.nextInt(5) * 1000);
        }
    };

    List<LayoutPoint> allLayoutPointList = new ArrayList<>();
    List<LayoutPoint> points = new ArrayList<>();
    LoadingDialog dialog;

    /**
     * Shared by the cell picking in doInBackground and by createLayoutPoint.
     */
    Random random = new Random(System.currentTimeMillis());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);

        setContentView(R.layout.activity_radar_4_add_friend);
        initViews();
        initFilterRect();
        PicassoSafeLoadUtil.safeLoad(UserInfo.getInstance().getLoginData().head_pic, currentUserPic);

        // The same dialog instance is dismissed in loadDefaultStoreData, which both location
        // callbacks reach.
        createLoadingDialog(this).show();

        // Success and the 5000 ms timeout both go on to store loading; loadDefaultStoreData falls
        // back to fixed coordinates if the location is null.
        startLocation(new LocationOpreator.LocationListener() {
            @Override
            public void onSuccess(BDLocation location) {
                loadDefaultStoreData(location);
            }

            @Override
            public void timeout(BDLocation location) {
                loadDefaultStoreData(location);
            }
        }, 5000L);
    }

    /**
     * Cells are cirR squares. A cell at (left, top) is dropped when the point (left + cirR, top +
     * cirR) lies closer than 2*cirR to the centre (X, Y), which keeps the middle clear for the
     * user's own picture. Example: with cirR = 76 px, a 1080 x 1920 screen and an 88 px bar,
     * rawCount = (1920-88-76)/76 = 23, colCount = (1080-76)/76 = 13, and the centre is (540, 916).
     */
    private List<LayoutPoint> viewLayoutList() {

        // Only the first call computes the grid. Later calls, including the repeated ones in
        // hasFreeCell and createLayoutPoint, return the cached list.
        if (!allLayoutPointList.isEmpty()) return allLayoutPointList;

        cirR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, (dm = getResources().getDisplayMetrics()));
        int actionBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, dm);
        int X = dm.widthPixels / 2, Y = (dm.heightPixels - actionBarHeight) / 2;

        rawCount = (dm.heightPixels - actionBarHeight - cirR) / cirR;
        colCount = (dm.widthPixels - cirR) / cirR;

        for (int i = 0; i < rawCount; i++) {

            for (int j = 0; j < colCount; j++) {


                //矩形A
                int left = (j) * cirR;
                int top = i * cirR;

                //圆心
                int centerX = left + cirR;
                int centerY = top + cirR;

                int distanceX = Math.abs(centerX - X);
                int distanceY = Math.abs(centerY - Y);
                double distance = Math.sqrt(distanceX * distanceX + distanceY * distanceY);
                if (distance < cirR * 2) {

                    continue;
                }
                // The cell's top-left pixel offset later becomes the avatar's layout margins.
                allLayoutPointList.add(new LayoutPoint(left, top));
            }

        }

        return allLayoutPointList;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops r from posting itself again after the activity is destroyed.
        handler.removeCallbacks(r);
    }

    /**
     * outRect is the screen inset by cirR on each side, starting below the status bar and a 44dp
     * bar. innerRect is a 4*cirR square centred at half the width and half the height above that
     * bar. The method also sets cirR and dm.
     */
    private void initFilterRect() {
        cirR = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 38f, (dm = getResources().getDisplayMetrics()));
        int actionBarHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 44f, dm);
        outRect.left = cirR;
        outRect.right = dm.widthPixels - cirR;
        outRect.top = StatusBarUtil.getStatusBarHeight(this) + cirR + actionBarHeight;
        outRect.bottom = dm.heightPixels - cirR;

        innerRect.left = dm.widthPixels / 2 - (cirR + cirR);
        innerRect.right = dm.widthPixels / 2 + (cirR + cirR);
        innerRect.top = (dm.heightPixels - actionBarHeight) / 2 - (cirR + cirR);
        innerRect.bottom = innerRect.top + (cirR + cirR) + (cirR + cirR);
    }


    /**
     * A store cached as JSON under DEFAULT_STORE_INFO is used directly. Otherwise the server is
     * asked for the store by latitude and longitude, and a successful answer is cached so later
     * visits skip the request. setDefaultStoreData, which starts the refreshes, is reached only on
     * these success paths.
     */
    private void loadDefaultStoreData(BDLocation location) {
        createLoadingDialog(this).dismiss();

        // Fixed fallback coordinates, kept when location is null.
        lon = 113.333461;
        lat = 23.084678;

        if (location != null) {
            lon = location.getLongitude();
            lat = location.getLatitude();
        }

        String defaultStoreStr = CacheUtil.INSTANCE.getValue(DEFAULT_STORE_INFO, null);

        if (!TextUtils.isEmpty(defaultStoreStr)) {
            selectStoreData = new Gson().fromJson(defaultStoreStr, SelectStoreDataListResponse.SelectStoreData.class);
            setDefaultStoreData();
        } else {
            Map<String, String> headerMap = new HashMap<>();
            headerMap.put("access-token", UserInfo.getInstance().getLoginData().token);

            Map<String, String> paramMap = new HashMap<>();

            paramMap.put("lat", lat + "");
            paramMap.put("lon", lon + "");

            CommonUtil.netPostFormReqeust(this, new LCE() {
                @Override
                public void showLoading() {
                    createLoadingDialog(Radar4addFriendActivity.this).show();
                }

                @Override
                public void hideLoading() {
                    createLoadingDialog(Radar4addFriendActivity.this).dismiss();
                }

                @Override
                public void showError(Throwable e) {
                    Toast.makeText(Radar4addFriendActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void showContent(String content) {
                    DefaultStoreInfoHttpresponse httpResponse = new Gson().fromJson(content, DefaultStoreInfoHttpresponse.class);
                    // On failure only the server message is shown, and selectStoreData stays
                    // unset.
                    if (!httpResponse.isSuccess()) {
                        Toast.makeText(Radar4addFriendActivity.this, httpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the id and store name are filled in before caching.
                        selectStoreData = new SelectStoreDataListResponse.SelectStoreData();
                        selectStoreData.id = httpResponse.data.store_id;
                        selectStoreData.store_name = httpResponse.data.store_name;

                        CacheUtil.INSTANCE.setValue(DEFAULT_STORE_INFO, new Gson().toJson(selectStoreData));
                        setDefaultStoreData();
                    }
                }
            }, ApiUrl.API_DEFAULT_STORE_LATLON.getApiUrl(), null, paramMap, headerMap);
        }
    }

    private void setDefaultStoreData() {
        storeNameTxt.setText(selectStoreData.store_name);

        // Runs the first refresh at once; r then reschedules itself.
        handler.post(r);
    }


    public static final String DEFAULT_STORE_INFO = "default_store_info";

    /**
     * Creates one dialog lazily and reuses it, so show and dismiss calls from different callbacks
     * act on the same instance. The context is used only on the first call.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null)
            dialog = new LoadingDialog(context);
        return dialog;
    }

    /**
     * Sends lat and lon, plus store_id once a store is chosen. The loading callbacks are empty, so
     * periodic refreshes show no dialog.
     */
    private void initDatas() {

        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> paramMap = new HashMap<>();

        paramMap.put("lat", lat + "");
        paramMap.put("lon", lon + "");

        if (selectStoreData != null)
            paramMap.put("store_id", selectStoreData.id);

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {

            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(Radar4addFriendActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {

                RadarFriendListDataHttpResponse httpResponse = new Gson().fromJson(content, RadarFriendListDataHttpResponse.class);
                if (!httpResponse.isSuccess()) {
                    Toast.makeText(Radar4addFriendActivity.this, httpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                } else {
                    // Passing true replaces the avatars from the previous refresh.
                    configListData(true, httpResponse.data);
                }
            }
        }, ApiUrl.API_RADAR_FRIEND_LIST.getApiUrl(), null, paramMap, headerMap);

    }


    /**
     * @param clear    true:先清空用户列表
     */
    private void configListData(boolean clear, List<RadarFriendListDataHttpResponse.RadarFriendData> dataList) {

        // Clearing happens before the null check, so a null list leaves the radar empty.
        if (clear) {
            points.clear();

            userListLayout.removeAllViews();
        }

        if (dataList == null) return;

        // A single listener serves every avatar; it reads the user from the view's tag, which is
        // set when the view is added.
        final View.OnClickListener onclickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RadarFriendListDataHttpResponse.RadarFriendData data = (RadarFriendListDataHttpResponse.RadarFriendData) v.getTag();
                ViewInfoActivity.viewPersonInfo(v.getContext(), data.username, "雷达加好友");
            }
        };

        // doInBackground chooses the positions, and each chosen cell is handed with its user to
        // onProgressUpdate, which adds the view. existLayoutPointList holds the cells taken in
        // this pass, in user order.
        new CustomAsyncTask<Void, Object, Void>() {
            List<LayoutPoint> existLayoutPointList = new ArrayList<>();

            // Adds one 2*cirR by 2*cirR avatar at the cell's margins. values[0] is the cell and
            // values[1] is the user, in the order publishProgress passes them.
            @Override
            protected void onProgressUpdate(Object... values) {
                LayoutPoint point = (LayoutPoint) values[0];
                RadarFriendListDataHttpResponse.RadarFriendData data = (RadarFriendListDataHttpResponse.RadarFriendData) values[1];
                View itemView = getLayoutInflater().inflate(R.layout.radar_friend_item, null);
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(cirR * 2, cirR * 2);
                params.leftMargin = point.leftMargin;
                params.topMargin = point.topMargin;
                userListLayout.addView(itemView, params);

                ImageView imageView = itemView.findViewById(R.id.itemUserImg);

                PicassoSafeLoadUtil.safeLoad(data.head_pic, imageView);

                itemView.setTag(data);
                itemView.setOnClickListener(onclickListener);
            }

            @Override
            protected Void doInBackground(Void... params) {

                // Makes sure the grid, cirR, rawCount and colCount exist before they are used
                // below.
                viewLayoutList();

                int size = dataList.size();
                // one quadrant of the screen per group
                int limitCount = 4;

                // Users are split evenly over four quadrants. With 10 users averageCount is 2, so
                // users 0-1 go to quadrant 0, 2-3 to 1, 4-5 to 2 and 6-7 to 3, while users 8-9 are
                // placed by the remainder loop.
                int averageCount = size / limitCount;

                for (int i = 0; i < limitCount; i++) {
                    for (int j = i * averageCount; j < (i + 1) * averageCount; j++) {

                        // A full quadrant sends the user to any free cell instead.
                        if (!hasFreeCell(i, existLayoutPointList)) {
                            existLayoutPointList.add(createLayoutPoint(existLayoutPointList));
                            continue;
                        }

                        int col;
                        int raw;

                        // Quadrants 0 and 1 use the top rawCount/2 rows, and 2 and 3 use the next
                        // rawCount/2 rows. Even quadrants take columns 0 to colCount/2-1 and odd
                        // quadrants take the next colCount/2; with colCount = 13 that is columns
                        // 0-5 or 6-11.
                        if (i < (limitCount / 2)) {
                            col = colCount / 2 * i + random.nextInt(colCount / 2);
                            raw = random.nextInt(rawCount / 2);
                        } else {
                            col = (i % 2) * (colCount / 2) + random.nextInt(colCount / 2);
                            raw = rawCount / 2 + random.nextInt(rawCount / 2);
                        }

                        // Cells near the centre are not in the list. Drawing one of them, j--
                        // retries the same user.
                        LayoutPoint layoutPoint = new LayoutPoint(col * cirR, raw * cirR);
                        if (!viewLayoutList().contains(layoutPoint)) {
                            j--;
                            continue;
                        }

                        // A cell already taken in this pass is rejected, and the same user is
                        // retried.
                        if (!existLayoutPointList.contains(layoutPoint)) {
                            existLayoutPointList.add(layoutPoint);
                        } else
                            j--;

                    }
                }

                //附加余数

                for (int i = size - (size % limitCount); i < size; i++) {
                    // The last size % 4 users, for example 2 of 10, take any free cell in the
                    // whole grid.
                    LayoutPoint layoutPoint = createLayoutPoint(existLayoutPointList);
                    existLayoutPointList.add(layoutPoint);

                }

                // Index j of existLayoutPointList matches user j, because each loop above adds
                // exactly one entry per user. A null entry leaves that user off the radar.
                for (int j = 0; j < size; j++) {
                    if (existLayoutPointList.get(j) != null)
                        publishProgress(existLayoutPointList.get(j), dataList.get(j));
                }

                return null;
            }
        }.execute();

    }

    /**
     * Draws random cells until one is not in existLayoutPointList. Returns null when every cell
     * is taken.
     */
    LayoutPoint createLayoutPoint(final List<LayoutPoint> existLayoutPointList) {
        LayoutPoint layoutPoint = null;
        // Checking containsAll first guarantees the loop below has a free cell to find. Each draw
        // is uniform over the whole grid and repeats until it hits a cell not yet taken.
        if (existLayoutPointList.containsAll(viewLayoutList())) return null;
        do {
            List<LayoutPoint> layoutPoints = viewLayoutList();
            layoutPoint = layoutPoints.get(random.nextInt(layoutPoints.size()));
        } while (existLayoutPointList.contains(layoutPoint));
        return layoutPoint;
    }

    /**
     * Uses the same row and column bounds as the picking code in doInBackground.
     */
    private boolean hasFreeCell(int quadrant, List<LayoutPoint> existLayoutPointList) {
        int colStart = (quadrant % 2) * (colCount / 2);
        int rawStart = quadrant < 2 ? 0 : rawCount / 2;
        for (LayoutPoint p : viewLayoutList()) {
            // Dividing the margins by cirR gives exact cell indices, because viewLayoutList
            // creates margins only as multiples of cirR.
            int col = p.leftMargin / cirR, raw = p.topMargin / cirR;
            if (col >= colStart && col < colStart + colCount / 2 && raw >= rawStart
                    && raw < rawStart + rawCount / 2 && !existLayoutPointList.contains(p)) return true;
        }
        return false;
    }


    /**
     * Sizes the spacer to the status bar height, because onCreate makes the status bar
     * translucent. The cast requires emptyView's parent to be a LinearLayout.
     */
    private void initViews() {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        params.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(params);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));
    }


    /**
     * A grid cell identified by its pixel margins. The contains and containsAll checks on the
     * point lists rely on equals and hashCode comparing both margins, since every random draw
     * creates a new instance.
     */
    static class LayoutPoint {
        int leftMargin, topMargin;

        public LayoutPoint(int leftMargin, int topMargin) {
            this.leftMargin = leftMargin;
            this.topMargin = topMargin;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) return true;
            if (obj == null || getClass() != obj.getClass()) return false;
            LayoutPoint that = (LayoutPoint) obj;
            return leftMargin == that.leftMargin &&
                    topMargin == that.topMargin;
        }

        @Override
        public int hashCode() {
            return Objects.hash(leftMargin, topMargin);
        }

        @Override
        public String toString() {
            return "LayoutPoint{" +
                    "leftMargin=" + leftMargin +
                    ", topMargin=" + topMargin +
                    '}';
        }
    }

    /**
     * Links the store picker started in viewClick to the result check in onActivityResult.
     */
    final int SELECT_STORE_REQUEST_CODE = 10086;

    @OnClick({R.id.backBtn, R.id.storeNameTxt})
    public void viewClick(View v) {

        switch (v.getId()) {
            case R.id.backBtn:
                onBackPressed();
                break;
            case R.id.storeNameTxt:
                Intent intent = new Intent(Radar4addFriendActivity.this, SelectStoreActivity.class);
                startActivityForResult(intent, SELECT_STORE_REQUEST_CODE);
                break;


        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled pick leaves the current store unchanged.
        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == SELECT_STORE_REQUEST_CODE) {
                try {

                    // If data is null this call throws before selectStoreData changes, and the
                    // catch below swallows the exception.
                    String content = data.getStringExtra("select_store_data");

                    // The chained assignment updates selectStoreData, so the next refresh sends
                    // this store's id.
                    SelectStoreDataListResponse.SelectStoreData storeData =
                            selectStoreData = new Gson().fromJson(content, SelectStoreDataListResponse.SelectStoreData.class);
                    storeNameTxt.setText(storeData.store_name);

                    // Overwrites the cached default, so loadDefaultStoreData uses this store on
                    // later visits.
                    CacheUtil.INSTANCE.setValue(DEFAULT_STORE_INFO, new Gson().toJson(selectStoreData));

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        }

    }
}
