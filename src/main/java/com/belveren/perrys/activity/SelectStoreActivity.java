/*
 * Lets the user pick a store and returns it to the calling screen as JSON. On creation it shows a
 * loading dialog and starts a location lookup. Both the success and the timeout callback hand
 * their location to loadData, which posts a city name to the store-select API. The parsed response
 * is turned into a list of city groups shown in a ListView, and each row holds a grid of that
 * group's store names. The cityName field is shared state: loadData may overwrite it from the
 * location, and every row compares its group's city with it to mark the located city.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.response.SelectStoreDataListResponse;
import com.belveren.perrys.view.CustomGridView;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectStoreActivity extends BaseNormalTitleActivity {

    /**
     * Intent extra key under which the chosen store is returned as a JSON string.
     */
    public static final String SELECT_STORE_DATA = "select_store_data";//定义常量，用于传递数据

    @BindView(R.id.listView)
    ListView listView;

    /**
     * Default city name sent when location gives no city. It is also the value each row compares
     * against to mark the current-location group.
     */
    String cityName = "广州";//定义定位城市名称
    /**
     * Created once by createLoadingDialog and shared by the location step and the network
     * callbacks, so a dismiss in one place hides what another showed.
     */
    LoadingDialog dialog;//加载弹窗

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_store);//加载布局文件
        // initViews installs the list adapter before initDatas starts any request, because
        // configStoreListData reads that adapter back and casts it.
        initViews();//初始化视图
        setCustomTitle("选择门店");//设置标题
        initDatas();//初始化数据
    }

    /**
     * Starts location, then loads stores for the resulting city. The timeout callback also calls
     * loadData with the location object it receives, so a timeout still leads to a store request.
     */
    private void initDatas(){
        //加载定位
        createLoadingDialog(this).show();
        startLocation(new LocationOpreator.LocationListener() {
            @Override
            public void onSuccess(BDLocation bdLocation) {
                //成功
                createLoadingDialog(SelectStoreActivity.this).dismiss();
                loadData(bdLocation);
            }

            @Override
            public void timeout(BDLocation location) {
                //超时
                createLoadingDialog(SelectStoreActivity.this).dismiss();
                loadData(location);
            }
        },5000);
    }

    //创建加载弹窗
    LoadingDialog createLoadingDialog(Context context){
        // Lazily creates one dialog and reuses it afterwards; the context given on the first call
        // is the one the dialog keeps.
        if(dialog == null){
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * A null location, or one whose city is empty, keeps the previous cityName. On success the
     * response is passed to configStoreListData.
     */
    private void loadData(BDLocation location){
        if(location != null && !TextUtils.isEmpty(location.getCity())){
            // Removes every "市" character before storing the name; for example, "杭州市" becomes
            // "杭州". The stored value is both sent as city_name and compared with each group's
            // city_name in getView.
            cityName = location.getCity().replace("市","");
        }

        Map<String,String> mapForm = new HashMap<>();
        mapForm.put("city_name",cityName);//将定位城市名称添加到表单数据中

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                //显示加载弹窗
                createLoadingDialog(SelectStoreActivity.this).show();
            }

            @Override
            public void hideLoading() {
                //隐藏加载弹窗
                createLoadingDialog(SelectStoreActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                //显示错误信息
                Toast.makeText(SelectStoreActivity.this,"网络异常",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                //显示门店列表
                SelectStoreDataListResponse storeDataListResponse = new Gson().fromJson(content,SelectStoreDataListResponse.class);
                // A response flagged as unsuccessful shows the server message and leaves the list
                // as it was.
                if(!storeDataListResponse.isSuccess()){
                    //err
                    Toast.makeText(SelectStoreActivity.this,storeDataListResponse.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    return;
                }

                // A successful response without data also leaves the current list unchanged.
                if(storeDataListResponse.data == null){
                    return;
                }

                configStoreListData(storeDataListResponse.data);
            }
        }, ApiUrl.API_STORE_SELECT.getApiUrl(),null,mapForm,null);
    }


//定义方法，更新门店列表
    private void configStoreListData(SelectStoreDataListResponse.SelectStoreDataListGroup data){
        // When both group sources are missing, the method returns before clearing, so the old rows
        // stay on screen.
        if(data.local_store == null && data.store_list == null) return;
        BaseAppListAdapter adapter = (BaseAppListAdapter)listView.getAdapter();
        // Clearing happens only after that check. A present but empty result, such as a store_list
        // made only of empty groups, therefore empties the list.
        adapter.getData().clear();

        List<SelectStoreDataListResponse.SelectStoreItemDataList> dataList = new ArrayList<>();

        // The local group is added first, so it sits at position 0 and always gets a visible
        // header. Groups with a null or empty store list are dropped here and in the loop below.
        if(data.local_store != null && data.local_store.data != null && !data.local_store.data.isEmpty()){
            dataList.add(data.local_store);
        }

        if(data.store_list != null){
            // Remaining groups keep the server's order; null entries are skipped.
            for (SelectStoreDataListResponse.SelectStoreItemDataList list : data.store_list) {
                if(list != null && list.data != null && !list.data.isEmpty()){
                    dataList.add(list);
                }
            }
        }

        adapter.getData().addAll(dataList);
        adapter.notifyDataSetChanged();
    }
//初始化视图组件
    void initViews(){
        // Each row shows one city group: a header, hidden when the previous row has the same city,
        // and a CustomGridView of that group's stores.
        listView.setAdapter(new BaseAppListAdapter(){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The holder, grid adapter and click listener are set up only when a row view is
                // first inflated. Recycled rows keep them and only receive new data through
                // updateGridViewData below.
                if(convertView == null){
                    //加载门店列表项的布局文件
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_select_store_item,null);
                    ViewHolder holder = new ViewHolder();
                    holder.groupLayout = convertView.findViewById(R.id.groupLayout); //找到分组标签视图
                    holder.locFlagImg = convertView.findViewById(R.id.locFlagImg);  //找到定位标签视图
                    holder.lineFlagImg = convertView.findViewById(R.id.lineFlagImg);  //找到横线标签视图
                    holder.titleTxt = convertView.findViewById(R.id.titleTxt);  //找到标题文本视图
                    convertView.setTag(holder);

                    holder.gridview = (CustomGridView)convertView.findViewById(R.id.gridview);
                    // Every row's grid gets its own adapter, and itemWidth is cached per adapter,
                    // so the width is computed once for each grid.
                    holder.gridview.setAdapter(new BaseAppListAdapter(){
                        int itemWidth = 0;
                        //设置适配器并设置GridView每个item的宽度
                        @Override
                        public View getView(int position, View convertView, ViewGroup parent) {
                            if(convertView == null){
                                //加载门店名称项的布局文件
                                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.gridview_store_name_item,null);
                                if(itemWidth == 0){
                                    DisplayMetrics metrics = parent.getContext().getResources().getDisplayMetrics();
                                    // Splits the screen width minus 38dp into three cells.
                                    // Example: widthPixels 1080 at density 3 makes 38dp equal
                                    // 114px, so (1080 - 114) / 3 = 322px per cell.
                                    itemWidth = (int)((metrics.widthPixels - TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,38,metrics))/3f);
                                }
                                // The width is applied only to newly inflated cells; recycled
                                // cells keep the layout params they already have.
                                convertView.setLayoutParams(new AbsListView.LayoutParams(itemWidth,ViewGroup.LayoutParams.WRAP_CONTENT));
                            }
                            // The cell view is cast to TextView below, so the grid item layout's
                            // root must be a TextView.
                            SelectStoreDataListResponse.SelectStoreData data = (SelectStoreDataListResponse.SelectStoreData)getData().get(position);
                            ((TextView)convertView).setText(data.store_name);
                            return convertView;
                        }
                    });

                    //选择门店后进行响应，并将门店数据返回给上一个页面
                    holder.gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            Intent intent = new Intent();
                            // The clicked item is serialized with Gson under SELECT_STORE_DATA, so
                            // the caller has to parse it back from JSON.
                            intent.putExtra(SELECT_STORE_DATA,new Gson().toJson(parent.getItemAtPosition(position)));
                            //使用Gson库将门店数据转换为JSON字符串，并通过Intent将其传递给上一个页面
                            setResult(RESULT_OK,intent);
                           //设置页面返回结果为RESULT_OK，表示操作成功。
                            finish();
                        }
                    });
                }
                ViewHolder holder = (ViewHolder)convertView.getTag();//取出缓存的视图
                // Items are the group objects added by configStoreListData; this cast depends on
                // that.
                SelectStoreDataListResponse.SelectStoreItemDataList dataList = (SelectStoreDataListResponse.SelectStoreItemDataList)getData().get(position);
                if(position == 0){
                    //是首个，一定显示分组标题
                    holder.groupLayout.setVisibility(View.VISIBLE);
                }else{
                    // Comparing with the previous group's city lets consecutive groups of one city
                    // share a header. For example, cities A, A, B show headers only at positions 0
                    // and 2.
                    SelectStoreDataListResponse.SelectStoreItemDataList preDataList = (SelectStoreDataListResponse.SelectStoreItemDataList)getData().get(position - 1);
                    if(preDataList.city_name.equals(dataList.city_name)){
                        //与上一项城市相同，隐藏分组标题
                        holder.groupLayout.setVisibility(View.GONE);
                    }else{
                        //城市不同，显示分组标题
                        holder.groupLayout.setVisibility(View.VISIBLE);
                    }
                }

                // The comparison is exact and uses cityName after "市" was removed. A group is
                // marked as the current location only when its city_name equals that stripped
                // name.
                if(cityName.equals(dataList.city_name)){
                    //定位城市，隐藏横线图标，显示定位图标
                    holder.lineFlagImg.setVisibility(View.GONE);
                    holder.locFlagImg.setVisibility(View.VISIBLE);
                    holder.titleTxt.setText(String.format("当前定位:%s",cityName));//设置城市名称为定位城市名称
                }else{
                    //非定位城市，显示横线图标，隐藏定位图标
                    holder.lineFlagImg.setVisibility(View.VISIBLE);
                    holder.locFlagImg.setVisibility(View.GONE);
                    holder.titleTxt.setText(dataList.city_name);
                }


                //更新网格视图中的数据
                updateGridViewData(holder.gridview,dataList.data);
                return convertView;
            }

            // Kept in the row's tag so the findViewById lookups run only once per inflated row.
            class ViewHolder{
                public ViewGroup groupLayout;
                public ImageView locFlagImg;
                public View lineFlagImg;
                public TextView titleTxt;
                public CustomGridView gridview;
            }
        });
    }
//更新网格视图中的数据
    private void updateGridViewData(CustomGridView gridview,List<SelectStoreDataListResponse.SelectStoreData> dataList){
        BaseAppListAdapter adapter = (BaseAppListAdapter)gridview.getAdapter();
        adapter.getData().clear();
        adapter.getData().addAll(dataList);
        adapter.notifyDataSetChanged();
    }
}
