/*
 * Shows a paged, pull-to-refresh list of reservation packages for the store in the data_store_id
 * extra, and lets the user tick exactly one before going to order confirmation. Refresh resets
 * page to 1 and load-more increments it. Both call loadListData, which posts the store id and page
 * and passes the returned rows to configListData to replace or append them. The selection lives in
 * each row's isSelected flag plus selectedItemData, and a refresh clears both. The next step
 * button forwards every incoming extra plus the chosen goods_id.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.ReservationPackageDataResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.MyListView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SelectReservationPackageActivity extends BaseNormalTitleActivity {

    public static final String DATA_STORE_ID = "data_store_id";
    public static final String DATA_TABLE_ID = "data_table_id";
    //选中的套餐id
    public static final String DATA_GOODS_ID = "data_goods_id";

    @BindView(R.id.listView)
    MyListView listView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Points at the one row whose isSelected is true, or is null when nothing is chosen.
     */
    ReservationPackageDataResponse.ResverationPackageData selectedItemData = null;
    /**
     * Page to request next: 1 means a refresh, and larger values are load-more pages.
     */
    int page = 1;

    @BindView(R.id.nextStep)
    View nextStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_reservation);
        setCustomTitle("订座套餐");
        initViews();
        initListeners();
        // autoRefresh fires the refresh listener registered in initListeners, which loads page 1,
        // so the listeners must be set first.
        refreshLayout.autoRefresh();
    }

    @OnClick({R.id.nextStep})
    public void viewClick(View v){
        if(v.getId() == R.id.nextStep){
            Intent it = new Intent(this,ReservationOrderCheckActivity.class);
            if(this.selectedItemData == null){
                Toast.makeText(this,"请先选择套餐",Toast.LENGTH_SHORT).show();
            }else{
                it.putExtra(DATA_GOODS_ID,selectedItemData.goods_id);
                // Copies the store id, table id and every other extra this screen received. They
                // are added after the goods id, so an incoming data_goods_id would replace it.
                it.putExtras(getIntent());
                startActivity(it);
            }
        }
    }

    void initListeners(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(final AdapterView<?> parent, View view, int position, long id) {
                // The previous row is unticked first, so at most one item carries isSelected.
                if(selectedItemData != null){
                    selectedItemData.isSelected = false;
                }
                selectedItemData = (ReservationPackageDataResponse.ResverationPackageData) parent.getItemAtPosition(position);
                selectedItemData.isSelected = true;
                ((BaseAppListAdapter)(parent.getAdapter())).notifyDataSetChanged();
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                loadListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request; showError rolls it back on failure, so the next
                // load-more retries the same page.
                page++;
                loadListData();
            }
        });
    }

    private void loadListData(){
        Map<String,String> headers = new HashMap<>();
        if(UserInfo.getInstance().isLogin()) {
            headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        }
        Map<String,String> params = new HashMap<>();
        params.put("store_id",getIntent().getStringExtra(DATA_STORE_ID));
        params.put("page",""+page);
        // Next step is disabled while a request is in flight and re-enabled in hideLoading, since
        // a refresh can clear the selection.
        nextStep.setEnabled(false);
        // Captured before the request because page can change while the request is pending. For
        // example, page 3 gives false, so hideLoading ends load-more rather than refresh.
        final boolean isRefresh = page == 1;
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
            }
            @Override
            public void hideLoading() {
                nextStep.setEnabled(true);
                if(isRefresh){
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                if(!isRefresh){
                    // A failed page 3 goes back to 2, while a failed refresh keeps page at 1.
                    page--;
                }
                Toast.makeText(SelectReservationPackageActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                ReservationPackageDataResponse comment = new Gson().fromJson(content, ReservationPackageDataResponse.class);
                if(!comment.isSuccess()){
                    Toast.makeText(SelectReservationPackageActivity.this,comment.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    return ;
                }
                // A response with no data leaves the list and the load-more state unchanged.
                if(comment.data == null){
                    return;
                }
                // Load-more stays enabled only while the current page differs from the last page.
                // equals is called on current_page, so it must be non-null.
                if(comment.data.current_page.equals(comment.data.last_page)){
                    refreshLayout.setEnableLoadMore(false);
                }else{
                    refreshLayout.setEnableLoadMore(true);
                }
                configListData(isRefresh,comment.data.data);
            }
        }, ApiUrl.API_BOOK_GOODS.getApiUrl(),null,params,headers);
    }

    private void configListData(boolean isRefresh,List<ReservationPackageDataResponse.ResverationPackageData> datas){
        // A null list leaves the adapter untouched, even on refresh.
        if(datas == null){
            return;
        }
        BaseAppListAdapter adapter = (BaseAppListAdapter)listView.getAdapter();
        if(isRefresh){
            // On refresh, the old rows and the selection are dropped together, so selectedItemData
            // never points at a row that is no longer shown.
            adapter.getData().clear();
            selectedItemData = null;
        }
        adapter.getData().addAll(datas);
        adapter.notifyDataSetChanged();
    }

    void initViews(){
        // Load-more starts disabled and is turned on by the first response that is not the last
        // page.
        refreshLayout.setEnableLoadMore(false);
        listView.setAdapter(new BaseAppListAdapter(){
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // The holder and listeners are created only for new rows; recycled rows reuse them
                // and only rebind their data below.
                if(convertView == null){
                    convertView = SelectReservationPackageActivity.this.getLayoutInflater().inflate(R.layout.list_select_reservation_item,null);
                    Viewholder holder = new Viewholder();
                    holder.checkBoxBtn = convertView.findViewById(R.id.checkBoxBtn);
                    holder.productImg = convertView.findViewById(R.id.productImg);
                    holder.productName = convertView.findViewById(R.id.productName);
                    holder.productPrice = convertView.findViewById(R.id.productPrice);
                    convertView.setTag(holder);

                    // Each row's listener reads the item from the clicked view's tag and opens
                    // that package's detail page in a web view, passing the login token.
                    View.OnClickListener lis = new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ReservationPackageDataResponse.ResverationPackageData data = (ReservationPackageDataResponse.ResverationPackageData) v.getTag();
                            Intent it = new Intent(SelectReservationPackageActivity.this,NormalWebviewActivity.class);
                            it.putExtra("web_url", String.format("https://app.shop.example/goods/goods.html?id=%s&token=%s",data.goods_id,UserInfo.getInstance().getLoginData().token));
                            it.putExtra("get_web_title",true);
                            startActivity(it);
                        }
                    };
                    holder.productImg.setOnClickListener(lis);
                    holder.productName.setOnClickListener(lis);
                }
                Viewholder holder = (Viewholder) convertView.getTag();
                ReservationPackageDataResponse.ResverationPackageData data = (ReservationPackageDataResponse.ResverationPackageData) getData().get(position);
                PicassoSafeLoadUtil.safeLoad(data.original_img, holder.productImg);
                // Tick state is drawn from isSelected on every bind, so recycled rows show the
                // correct state.
                holder.checkBoxBtn.setSelected(data.isSelected);
                holder.productPrice.setText("￥"+data.shop_price);
                holder.productName.setText(data.goods_name);
                // Tags are reset on every bind, so a recycled row's click listener opens the item
                // currently shown.
                holder.productName.setTag(data);
                holder.productImg.setTag(data);
                return convertView;
            }

            class Viewholder{
                public View checkBoxBtn;
                public ImageView productImg;
                public TextView productName;
                public TextView productPrice;
            }
        });
    }
}
