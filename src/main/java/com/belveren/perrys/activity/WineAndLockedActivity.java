/*
 * Shows stores grouped by city, with the located city's stores moved to the front, and lets the
 * user call a store, open its table booking page or start a customer-service chat. On resume it
 * either locates the device and then loads, or loads at once without a city when location is off.
 * loadListData posts the city to the store API, configStoreListData flattens the reply into
 * StoreAddressInfo rows, and sortAddress reorders them before the adapter draws city headers.
 * currentAddressInfo is shared state, set on each load and read by both the sort and the row
 * rendering.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.chat.CustomerServiceHelper;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.StoreAddressInfo;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.SelectStoreDataListResponse;
import com.belveren.perrys.model.response.SelectStoreUrlResponse;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订酒锁台
 */
public class WineAndLockedActivity extends BaseNormalTitleActivity {

    @BindView(R.id.addressList)
    ListView addressList;
    /**
     * Single loading dialog made on first use by createLoadingDialog and shown or dismissed by
     * every request here, so overlapping requests toggle the same dialog.
     */
    LoadingDialog dialog;

    /**
     * Location last handed to loadListData; null when the list was loaded without one.
     */
    BDLocation lastLocation;
    /**
     * Location state as last reported through onGpsopen; it starts true, so the first onResume
     * tries to locate.
     */
    boolean providerEnabled=true;
    /**
     * Set in onCreate when openGps returns false and consumed by the next onResume, which then
     * skips loading once.
     */
    boolean isRequestOpenGps=false;
    /**
     * 当前定位到的城市地址,用于识别当前返回数据中  Header 的位置，并且把该城市数据排在前置
     */
    StoreAddressInfo currentAddressInfo=new StoreAddressInfo(null,null,null,"广州");



    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_and_locked);
        setCustomTitle("订酒锁台");
        initViews();
        initListeners();
        // The result of openGps is inverted: false marks the next onResume to be skipped. The
        // listener given here loads the list with no location when it is invoked.
        isRequestOpenGps=!openGps(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadListData(null);
            }
        });
    }

    void initListeners() {
        addressList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping a row dials that store's phoneNum.
                StoreAddressInfo info=(StoreAddressInfo) parent.getItemAtPosition(position);
                CommonUtil.call(WineAndLockedActivity.this,info.phoneNum);
            }
        });
    }

    @Override
    public void onGpsopen(boolean enabled) {
        providerEnabled=enabled;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume after a false openGps result loads nothing; the flag is cleared so
        // later resumes load normally.
        if(isRequestOpenGps) {
            isRequestOpenGps=false;
            return;
        }
        // With location on, the list loads after a fix or a timeout; with it off, it loads at once
        // with no city, so no city_name is sent.
        if(providerEnabled) {
            initDatas();
        }else{
            loadListData(null);
        }
    }

    private void initDatas() {
        // Shown here and dismissed at the start of loadListData, which both location callbacks
        // reach.
        createLoadingDialog(this).show();
        // Success and timeout both continue with whatever location they receive, so the list still
        // loads without a fix; 5000 is the limit passed to startLocation.
        startLocation(new LocationOpreator.LocationListener() {

            @Override
            public void onSuccess(BDLocation location) {
                loadListData(location);
            }

            @Override
            public void timeout(BDLocation location) {
                loadListData(location);
            }
        },5000);
    }

    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null)
            dialog = new LoadingDialog(context);
        return dialog;
    }

    private void loadListData(BDLocation location) {
        lastLocation=location;
        createLoadingDialog(this).dismiss();
        String address=null;
        if(location!=null) {
            // Every 市 character is removed, e.g. 广州市 becomes 广州, the form sent as city_name and
            // compared with each row's city name.
            address=location.getCity().replace("市", "");
        }
        // Replaces the initial 广州 default on every load; with no location the city becomes null,
        // so no rows are moved to the front or highlighted.
        currentAddressInfo=new StoreAddressInfo(null,null,null,address);

        Map<String,String>reqDatas=new HashMap<>();
        // city_name is sent only when a city is known; otherwise the request carries no
        // parameters.
        if(!TextUtils.isEmpty(address)){
            reqDatas.put("city_name",address);
        }

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(WineAndLockedActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(WineAndLockedActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(WineAndLockedActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String json) {
                SelectStoreDataListResponse response=new Gson().fromJson(json,SelectStoreDataListResponse.class);
                // A failed reply shows the server's message and leaves the current list as it was.
                if(!response.isSuccess()){
                    Toast.makeText(WineAndLockedActivity.this,response.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    return;
                }
                if(response.data==null) {
                    return;
                }
                configStoreListData(response.data);
            }
        },ApiUrl.API_STORE_BOOK.getApiUrl(),null,reqDatas,null);
    }

    private void configStoreListData(SelectStoreDataListResponse.SelectStoreDataListGroup group) {
        if(group==null) {
            return;
        }
        // With neither part present the old rows stay on screen; past this point the adapter is
        // cleared and refilled.
        if(group.store_list==null&&group.local_store==null) {
            return;
        }
        // The adapter set in initViews is reused; its data list is changed in place and then
        // notified.
        BaseAppListAdapter adapter=(BaseAppListAdapter)addressList.getAdapter();
        adapter.getData().clear();
        List<StoreAddressInfo> addressData=new ArrayList<>();

        // Stores of local_store come first, then each city group in store_list, each row tagged
        // with its group's city name so the adapter can draw headers.
        if(group.local_store!=null) {
            for (SelectStoreDataListResponse.SelectStoreData data:group.local_store.data) {
                addressData.add(new StoreAddressInfo(data.id,data.store_name,data.mobile,data.store_address,group.local_store.city_name));
            }
        }
        if(group.store_list!=null) {
            for (SelectStoreDataListResponse.SelectStoreItemDataList itemData : group.store_list) {

                for (SelectStoreDataListResponse.SelectStoreData data : itemData.data) {
                    addressData.add(new StoreAddressInfo(data.id,data.store_name, data.mobile, data.store_address, itemData.city_name));
                }
            }
        }
        // Rows of the located city are moved to the front before display.
        adapter.getData().addAll(sortAddress(addressData));
        adapter.notifyDataSetChanged();
    }

    void initViews() {
        addressList.setAdapter(new BaseAppListAdapter() {

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The holder and the button listener are set up only when a row view is first
                // inflated; the listener reads the row's item from the button tag, which is
                // refreshed on every bind below.
                if(convertView==null) {
                    convertView= LayoutInflater.from(parent.getContext()).inflate(R.layout.list_store_address_item,null);
                    ViewHolder viewHolder=new ViewHolder();
                    viewHolder.headerLayout=(ViewGroup)convertView.findViewById(R.id.headerLayout);
                    viewHolder.locationTxt=(TextView)convertView.findViewById(R.id.locationTxt);
                    viewHolder.storeName=(TextView)convertView.findViewById(R.id.storeName);
                    viewHolder.phoneNumTxt=(TextView)convertView.findViewById(R.id.phoneNumTxt);
                    viewHolder.detailAddress=(TextView)convertView.findViewById(R.id.detailAddress);
                    viewHolder.actionBtn=(TextView)convertView.findViewById(R.id.actionBtn);
                    viewHolder.actionBtn.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                               final StoreAddressInfo itemData=(StoreAddressInfo)v.getTag();
                               // Rows without a store id do nothing; otherwise loginToDo runs
                               // first and the booking page is fetched from its onLogin callback.
                               if(TextUtils.isEmpty(itemData.storeId)){
                                   return;
                               }
                               loginToDo(new BaseActivity.LoginCallback() {
                                   @Override
                                   public void onLogin() {
                                         getAndLoadSelectWeb(itemData);
                                   }
                               });
                        }
                    });
                    convertView.setTag(viewHolder);
                }
                ViewHolder viewHolder=(ViewHolder)convertView.getTag();

                StoreAddressInfo itemData=(StoreAddressInfo)getItem(position);
                // A city header shows on the first row and wherever the city differs from the
                // previous row, so same-city rows must be adjacent; e.g. cities [广州, 广州, 深圳] show
                // headers on rows 0 and 2.
                if(position==0){
                    viewHolder.headerLayout.setVisibility(View.VISIBLE);
                }
                else {
                    StoreAddressInfo preItemData=(StoreAddressInfo)getItem(position-1);
                    if(preItemData.ownerCityName.equals(itemData.ownerCityName)){
                        viewHolder.headerLayout.setVisibility(View.GONE);
                    }
                    else{
                        viewHolder.headerLayout.setVisibility(View.VISIBLE);
                    }
                }
                // The located city's header gets highlight colours and a 当前定位: prefix; other
                // headers show the plain city name.
                if(currentAddressInfo!=null&&!TextUtils.isEmpty(currentAddressInfo.ownerCityName)&&
                        currentAddressInfo.ownerCityName.equals(itemData.ownerCityName)){
                    viewHolder.headerLayout.setBackgroundColor(getResources().getColor(R.color.color000000));
                    viewHolder.locationTxt.setText("当前定位:"+currentAddressInfo.ownerCityName+"");
                    viewHolder.locationTxt.setTextColor(getResources().getColor(R.color.colorF9DB00));
                }
                else{
                    viewHolder.headerLayout.setBackgroundColor(getResources().getColor(R.color.color242424));
                    viewHolder.locationTxt.setTextColor(getResources().getColor(R.color.colorE5E5E5));
                    viewHolder.locationTxt.setText(itemData.ownerCityName);
                }
                viewHolder.storeName.setText(itemData.storeName);
                viewHolder.detailAddress.setText(itemData.detailAddress);
                viewHolder.actionBtn.setTag(itemData);
                return convertView;
            }


            class ViewHolder{
                public ViewGroup headerLayout;
                public TextView locationTxt;
                public TextView storeName;
                public TextView phoneNumTxt;
                public TextView detailAddress;
                public TextView actionBtn;
            }
        });
    }



    private void getAndLoadSelectWeb(final StoreAddressInfo storeInfo) {
        Map<String,String>header=new HashMap<>();
        // The logged-in user's token goes in the access-token header; this method is reached
        // through loginToDo's onLogin callback.
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String,String>reqData=new HashMap<>();
        reqData.put("store_id",storeInfo.storeId);

        CommonUtil.netPostFormReqeust(WineAndLockedActivity.this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(WineAndLockedActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(WineAndLockedActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(WineAndLockedActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String json) {
                SelectStoreUrlResponse response=new Gson().fromJson(json,SelectStoreUrlResponse.class);
                // A failure reuses showError, giving the same generic toast as a network error; an
                // empty table_url does nothing.
                if(!response.isSuccess()) {
                    showError(null);
                    return;
                }
                if(TextUtils.isEmpty(response.data.table_url)) {
                    return;
                }
                // Opens the booking page in WebviewActivity; this activity's own extras are copied
                // last, so any with the same keys replace web_url, title or data_store_id.
                Intent intent=new Intent(WineAndLockedActivity.this,WebviewActivity.class);
                intent.putExtra("web_url",response.data.table_url);
                intent.putExtra("title",storeInfo.storeName);
                intent.putExtra("data_store_id",storeInfo.storeId);
                intent.putExtras(getIntent());
                WineAndLockedActivity.this.startActivity(intent);
            }
        },ApiUrl.API_RESERVATION_WEB.getApiUrl(),null,reqData,header);
    }

    @OnClick({R.id.customServiceBtn})
    public void viewClick(View view) {
        if(view.getId()==R.id.customServiceBtn) {
            // Only the loading dialog and error toast are handled here; showContent ignores the
            // returned data.
            CustomerServiceHelper.customerServiceChat(this, new LCE() {
                @Override
                public void showLoading() {
                    createLoadingDialog(WineAndLockedActivity.this).show();
                }

                @Override
                public void hideLoading() {
                     createLoadingDialog(WineAndLockedActivity.this).dismiss();
                }

                @Override
                public void showError(Throwable e) {
                    Toast.makeText(WineAndLockedActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
                }

                @Override
                public void showContent(String data) {

                }
            });
        }
    }

    /**
     * 把当前定位城市对应的门店数据排在前面
     * @param storeAddressInfos
     * @return
     */
    List<StoreAddressInfo> sortAddress(List<StoreAddressInfo> storeAddressInfos) {
    // A null or empty list is returned unchanged.
    if(storeAddressInfos==null||storeAddressInfos.isEmpty()){
        return storeAddressInfos;
    }
    // Rows of the current city are each inserted at index 0, so they reach the front in reversed
    // order while the others keep theirs; e.g. with city 广州, [A 广州, B 深圳, C 广州] becomes [C, A, B].
    List<StoreAddressInfo> sortedData=new ArrayList<>();
    for (StoreAddressInfo info:storeAddressInfos){
         if(info.ownerCityName.equals(currentAddressInfo.ownerCityName)){
             sortedData.add(0,info);
         }
         else {
             sortedData.add(info);
         }
    }
    return sortedData;
    }
}
