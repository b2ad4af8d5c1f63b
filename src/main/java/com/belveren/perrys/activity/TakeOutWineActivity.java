/*
 * Lets a logged-in user choose deposited wine to take out and submit that choice to the server. On
 * start it requests a location and posts it to fetch a default store. Once that store arrives, a
 * pull-to-refresh loads the deposit list. The outer list has one row per deposit card, and each
 * row holds a nested list of wines. Plus/minus buttons and the per-card and global select toggles
 * all edit the single current list response. The outer adapter's notifyDataSetChanged then
 * re-syncs the global check box and the bottom bar. Submitting needs a store, a table number and
 * at least one selected wine; it then opens the success screen and closes this one.
 */
package com.belveren.perrys.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.DefaultStoreInfoHttpresponse;
import com.belveren.perrys.model.response.SelectStoreDataListResponse;
import com.belveren.perrys.model.response.TakeoutWineListDataHttpResponse;
import com.belveren.perrys.popu.DialogHelper;
import com.belveren.perrys.view.LoadingDialog;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeOutWineActivity extends BaseNormalTitleActivity {

    @BindView(R.id.listView)
    ListView listView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.storeNameTxt)
    TextView storeNameTxt;

    @BindView(R.id.bottomLayout)
    View bottomLayout;

    @BindView(R.id.listEmptyView)
    View listEmptyView;

    @BindView(R.id.tableIdInput)
    EditText tableIdInput;

    @BindView(R.id.checkBoxBtn)
    View outCheckBoxBtn;

    /**
     * Store the take-out will use. It stays null until the default-store lookup or the store
     * picker fills it. While it is null, add/reduce and turning a select toggle on are refused
     * with a toast.
     */
    SelectStoreDataListResponse.SelectStoreData selectStoreData;
    /**
     * Page number sent to the list request. Pull-to-refresh resets it to 1 and load-more
     * increments it; a value of 1 marks a request as a refresh.
     */
    int page = 1;
    /**
     * Latest successful list response. It holds the per-wine take-out counts, so the select-all,
     * submit and store-change paths all read and write through it. It is null until the first list
     * loads.
     */
    TakeoutWineListDataHttpResponse currentTakeoutWineListDataHttpResponse;

    /**
     * Request code that matches the store picker's result in onActivityResult.
     */
    final int SELECT_STORE_CODE = 10086;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_wine);
        setCustomTitle("酒水取出");
        // The adapter must be installed before initData can trigger a refresh whose results
        // configListData casts and fills.
        initViews();
        initListeners();
        initData();
    }

    private void initData() {
        // The shared loading dialog stays up while the location resolves; loadDefaultStoreData
        // dismisses it.
        createLoadingDialog(this).show();
        // Success and timeout both continue to the store lookup, so a failed location fix still
        // loads a default store.
        startLocation(new LocationOpreator.LocationListener() {
            @Override
            public void onSuccess(BDLocation bdLocation) {
                loadDefaultStoreData(bdLocation);
            }

            @Override
            public void timeout(BDLocation bdLocation) {
                loadDefaultStoreData(bdLocation);

            }
        }, 5000L);
    }

    /**
     * 获取默认门店数据
     */
    private void loadDefaultStoreData(BDLocation bdLocation) {
        // Dismisses the location-wait dialog. The same instance is shown again by this request's
        // showLoading.
        createLoadingDialog(this).dismiss();
        double lon;
        double lat;
        // With no location, the fixed fallback coordinates are sent so the default-store request
        // is still made.
        if (bdLocation != null) {
            lon = bdLocation.getLongitude();
            lat = bdLocation.getLatitude();
        } else {
            lon = 113.333461;
            lat = 23.084678;
        }
        Map<String, String> headers = new HashMap<>();
        // The login token goes in the access-token header, so getLoginData() must already be
        // non-null here.
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parmas = new HashMap<>();
        // Coordinates are sent as strings by concatenation, for example 23.084678 becomes
        // "23.084678".
        parmas.put("lat", lat + "");
        parmas.put("lon", lon + "");
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(TakeOutWineActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(TakeOutWineActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(TakeOutWineActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                DefaultStoreInfoHttpresponse defaultStoreInfoHttpresponse = new Gson().fromJson(data, DefaultStoreInfoHttpresponse.class);
                // On a failed business result the error is toasted and no store is set, so the
                // list is not loaded either.
                if (!defaultStoreInfoHttpresponse.isSuccess()) {
                    Toast.makeText(TakeOutWineActivity.this, defaultStoreInfoHttpresponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

                setDefaultStoreData(defaultStoreInfoHttpresponse.data);
            }
        }, ApiUrl.API_DEFAULT_STORE_LATLON.getApiUrl(), null, parmas, headers);
    }

    /**
     * 赋值默认门店数据
     */
    private void setDefaultStoreData(DefaultStoreInfoHttpresponse.DefaultStoreData data) {
        // Converts the default store into the same SelectStoreData type the picker returns, so
        // later code treats both sources alike. Only the name and id are copied.
        selectStoreData = new SelectStoreDataListResponse.SelectStoreData();
        selectStoreData.store_name = data.store_name;
        selectStoreData.id = data.store_id;
        storeNameTxt.setText(data.store_name);
        // autoRefresh fires the OnRefreshListener, which resets page to 1 and loads the list for
        // this store.
        refreshLayout.autoRefresh();
    }

    void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from the first page, which loadWineListData then treats as a
                // refresh.
                page = 1;
                loadWineListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is bumped before the request, so loadWineListData sends the next number
                // and treats it as load-more.
                page++;
                loadWineListData();
            }
        });


    }

    private void loadWineListData() {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parmas = new HashMap<>();
        parmas.put("page", page + "");

        // Captured when the request starts, so hideLoading ends the matching animation even if
        // page changes later. For example, page 1 ends the refresh and page 2 ends load-more.
        final boolean isRefresh = (page == 1);
        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(TakeOutWineActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {

                TakeoutWineListDataHttpResponse listResponse = new Gson().fromJson(data, TakeoutWineListDataHttpResponse.class);
                if (!listResponse.isSuccess()) {
                    Toast.makeText(TakeOutWineActivity.this, listResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // A successful response without data leaves the previous list and its take-out
                // counts untouched.
                if (listResponse.data == null) return;
                // Replaces the shared response, so take-out counts made on the earlier response
                // are dropped.
                currentTakeoutWineListDataHttpResponse = listResponse;
                // Passes the selected store id to the new response so it matches the store chosen
                // before the load.
                if (selectStoreData!=null&&!TextUtils.isEmpty(selectStoreData.id)){
                    currentTakeoutWineListDataHttpResponse.setCurrentStore(selectStoreData.id);
                }
                // Rows are replaced rather than appended, whatever page was requested.
                configListData(currentTakeoutWineListDataHttpResponse.data);
            }
        }, ApiUrl.API_TAKE_WIN.getApiUrl(), null, parmas, headers);
    }

    private void configListData(List<TakeoutWineListDataHttpResponse.TakeoutWineListData> data) {
        // The cast relies on initViews having installed a BaseAppListAdapter.
        BaseAppListAdapter adapter = (BaseAppListAdapter) listView.getAdapter();
        adapter.getData().clear();
        adapter.getData().addAll(data);
        // The overridden notifyDataSetChanged also re-syncs the global check box and the bottom
        // bar.
        adapter.notifyDataSetChanged();
    }

    void initViews() {
        // Load-more starts disabled, so pull-to-refresh is what drives list loading.
        refreshLayout.setEnableLoadMore(false);
        // With no rows, the ListView shows listEmptyView in place of the list.
        listView.setEmptyView(findViewById(R.id.listEmptyView));
        //配置VIEW
        //editText 最多填6个字符
        tableIdInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        //配置ListView
        listView.setAdapter(new BaseAppListAdapter() {
            @Override
            public void notifyDataSetChanged() {
                super.notifyDataSetChanged();
                // Every outer-list change re-derives the global check box from the shared
                // response, so item-level edits keep it consistent.
                outCheckBoxBtn.setSelected(currentTakeoutWineListDataHttpResponse.isTakeOutAll());
                // The bottom bar is visible only when there is at least one row.
                bottomLayout.setVisibility(getCount() == 0 ? View.GONE : View.VISIBLE);
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_wine_take_out_record_item, null);
                    ListView wineRecordOneStore = (ListView) new BaseRecyclerViewAdapter.BaseViewHolder(convertView).getView(R.id.wineRecordOneStore);
                    initItemList(wineRecordOneStore);
                }
                BaseRecyclerViewAdapter.BaseViewHolder holder = new BaseRecyclerViewAdapter.BaseViewHolder(convertView);
                final TakeoutWineListDataHttpResponse.TakeoutWineListData itemData = (TakeoutWineListDataHttpResponse.TakeoutWineListData) getData().get(position);
                holder.setText(R.id.putDateTxt, String.format("存酒日期：%s", itemData.create_time));
                holder.setText(R.id.storeNameTxt, String.format("门店：%s", itemData.store_name));
                holder.setText(R.id.winecardNumTxt, String.format("酒卡号：%s", itemData.deposit_sn));

                ListView wineRecordOneStore = (ListView) holder.getView(R.id.wineRecordOneStore);
                // A fresh nested adapter is installed on every bind, so a recycled row never keeps
                // the previous card's wines.
                initItemList(wineRecordOneStore);
                View checkBtnView = holder.getView(R.id.checkBoxBtn);
                // The card's check state comes from its data on each bind rather than from the
                // view, so recycled rows show the right state.
                checkBtnView.setSelected(itemData.isTakeOutAll());
                updateItemList(wineRecordOneStore, itemData.wine_list);

                // The listener is replaced on each bind so it captures this row's itemData and
                // holder.
                holder.getView(R.id.allOrNotSelect).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        View checkBoxBtn = holder.getView(R.id.checkBoxBtn);
                        // Selecting a card requires a store, but deselecting is allowed without
                        // one.
                        if (!checkBoxBtn.isSelected() && selectStoreData == null) {
                            Toast.makeText(TakeOutWineActivity.this, "请先选择门店", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        checkBoxBtn.setSelected(!checkBoxBtn.isSelected());
                        // The data follows the new check state. The whole outer list is then
                        // notified so the global check box and nested counts redraw.
                        itemData.selectAllOrNot(checkBoxBtn.isSelected());
                        BaseAppListAdapter curAdatper = (BaseAppListAdapter) listView.getAdapter();
                        curAdatper.notifyDataSetChanged();
                    }
                });

                return convertView;
            }

            private void updateItemList(ListView wineRecordOneStore, List<TakeoutWineListDataHttpResponse.WineData> wineList) {
                BaseAppListAdapter adapter = (BaseAppListAdapter) wineRecordOneStore.getAdapter();
                adapter.getData().clear();
                adapter.getData().addAll(wineList);
                adapter.notifyDataSetChanged();
            }

            private void initItemList(ListView wineRecordOneStore) {
                wineRecordOneStore.setAdapter(new BaseAppListAdapter() {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_list_wine_take_out_item, null);
                            // Each wine row is fixed at 40dp, converted for screen density; for
                            // example, a density of 3.0 gives 120 px.
                            int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, parent.getContext().getResources().getDisplayMetrics());
                            convertView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, px));
                            ViewHolder holder = new ViewHolder();
                            holder.wineNameTxt = convertView.findViewById(R.id.wineNameTxt);
                            holder.canTakeoutCountTxt = convertView.findViewById(R.id.canTakeoutCountTxt);
                            holder.pointReduceBtn = convertView.findViewById(R.id.pointReduceBtn);
                            holder.pointAddBtn = convertView.findViewById(R.id.pointAddBtn);
                            holder.willTakeCountTxt = convertView.findViewById(R.id.willTakeCountTxt);
                            holder.notSupportTip = convertView.findViewById(R.id.notSupportTip);
                            holder.optionViewLayout = convertView.findViewById(R.id.optionViewLayout);
                            // The tag keeps the looked-up child views, so recycled rows skip
                            // findViewById.
                            convertView.setTag(holder);
                        }
                        final TakeoutWineListDataHttpResponse.WineData winData = (TakeoutWineListDataHttpResponse.WineData) getItem(position);
                        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                        viewHolder.wineNameTxt.setText(winData.goods_name);

                        // An is_booking value of "1" shows bare counts such as "x3"; other values
                        // append the 瓶 suffix, as in "x3瓶".
                        if ("1".equals(winData.is_booking)){
                            viewHolder.canTakeoutCountTxt.setText(String.format("x%s",winData.goods_num));
                            viewHolder.willTakeCountTxt.setText(String.format("%s",winData.willTakeOutNum));
                        }else {
                            viewHolder.canTakeoutCountTxt.setText(String.format("x%s瓶",winData.goods_num));
                            viewHolder.willTakeCountTxt.setText(String.format("%s瓶",winData.willTakeOutNum));
                        }

                        // Where showNotSupportTip is true, the tip replaces the plus/minus
                        // controls, so that wine's count cannot be changed from this row.
                        if (winData.showNotSupportTip()) {
                            viewHolder.notSupportTip.setVisibility(View.VISIBLE);
                            viewHolder.optionViewLayout.setVisibility(View.GONE);
                        } else {
                            viewHolder.notSupportTip.setVisibility(View.GONE);
                            viewHolder.optionViewLayout.setVisibility(View.VISIBLE);
                        }
                        // Listeners are reset on each bind so they act on this row's WineData.
                        viewHolder.pointAddBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selectStoreData == null) {
                                    Toast.makeText(TakeOutWineActivity.this, "请先选择门店", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // After the count changes, the outer adapter is notified. Its
                                // rebind redraws the card check box, the global check box and this
                                // nested list from the data.
                                winData.takeOutAdd();
                                BaseAppListAdapter adapter = (BaseAppListAdapter) listView.getAdapter();
                                adapter.notifyDataSetChanged();
                            }
                        });

                        viewHolder.pointReduceBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (selectStoreData == null) {
                                    Toast.makeText(TakeOutWineActivity.this, "请先选择门店", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Mirrors the add path. The bounds on the count are left to
                                // takeOutReduce.
                                winData.takeOutReduce();
                                BaseAppListAdapter adapter = (BaseAppListAdapter) listView.getAdapter();
                                adapter.notifyDataSetChanged();
                            }
                        });

                        return convertView;
                    }

                    // Caches one wine row's child views and is stored as that row's convertView
                    // tag.
                    class ViewHolder {
                        TextView wineNameTxt;
                        TextView canTakeoutCountTxt;
                        View pointReduceBtn;
                        View pointAddBtn;
                        TextView willTakeCountTxt;
                        TextView notSupportTip;
                        View optionViewLayout;
                    }
                });
            }
        });
        // Both start hidden. After this, the ListView manages the empty view and
        // notifyDataSetChanged manages the bottom bar.
        listEmptyView.setVisibility(View.GONE);
        bottomLayout.setVisibility(View.GONE);

    }

    /**
     * One handler serves three ButterKnife-bound buttons, dispatching on the view id.
     */
    @OnClick({R.id.allAllSelectBtnlayout, R.id.selectStoreBtn, R.id.takeOutBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.selectStoreBtn:
                Intent selectStoreAcc = new Intent(TakeOutWineActivity.this, SelectStoreActivity.class);
                // The picker's result returns to onActivityResult under SELECT_STORE_CODE.
                startActivityForResult(selectStoreAcc, SELECT_STORE_CODE);
                break;

            case R.id.allAllSelectBtnlayout:
                allListCheckOrNot();
                break;
            case R.id.takeOutBtn:
                // takeOutWine runs only after the user confirms; its validation happens inside it,
                // after the dialog.
                DialogHelper.createOkCancelDialog(this,
                        "温馨提示", "是否确认取酒?",
                        "是", "否",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                takeOutWine();
                            }
                        }).show();
                break;
        }
    }

    /**
     * A single loading dialog shared by every loading state, created on first use.
     */
    LoadingDialog dialog;

    /**
     * Returns the same instance on every call, so show and dismiss from different callbacks act on
     * one dialog. The context from the first call is the one kept.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * 酒水取酒
     */
    private void takeOutWine() {
        // Checks run in order: store first, then table number (at most 6 characters because of the
        // input filter), then at least one selected wine.
        if (selectStoreData==null){
            Toast.makeText(this, "请选择门店", Toast.LENGTH_SHORT).show();
            return;
        }
        final String tableId = tableIdInput.getText().toString();
        if (TextUtils.isEmpty(tableId)){
            Toast.makeText(this, "请输入桌号", Toast.LENGTH_SHORT).show();
            return;
        }

        // 酒水列表尚未加载时按未选择处理
        JSONArray httpWineContent = currentTakeoutWineListDataHttpResponse == null ? null : currentTakeoutWineListDataHttpResponse.getHttpWineContent();
        // An empty array also counts as no selection, so no request is sent.
        if (httpWineContent==null||httpWineContent.length()==0){
            Toast.makeText(this, "请选择您需要取出的酒", Toast.LENGTH_SHORT).show();
            return;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parmas = new HashMap<>();
        parmas.put("store_id", selectStoreData.id);
        parmas.put("table_id", tableId);
        // The selection is sent as JSON array text inside a form field.
        parmas.put("wine_content", httpWineContent.toString());

        CommonUtil.netPostFormReqeust(this, new LCE() {
            @Override
            public void showLoading() {
                createLoadingDialog(TakeOutWineActivity.this).show();
            }

            @Override
            public void hideLoading() {
                createLoadingDialog(TakeOutWineActivity.this).dismiss();
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(TakeOutWineActivity.this, "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String data) {
                BaseReponse.BaseHttpResponse response = new Gson().fromJson(data,BaseReponse.BaseHttpResponse.class);
                if (!response.isSuccess()) {
                    Toast.makeText(TakeOutWineActivity.this, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Builds the payload for the success screen from the store name, the table number
                // and the response's take-out result.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.putOpt("storeName",selectStoreData.store_name);
                    jsonObject.putOpt("deskNum",tableId);
                    jsonObject.putOpt("takeOutArr",currentTakeoutWineListDataHttpResponse.getTakeoutResult());
                }catch (JSONException exception){
                    exception.printStackTrace();
                }

                Intent takeOutSuccessAcc = new Intent(TakeOutWineActivity.this, TakeOutWineSuccessActivity.class);
                takeOutSuccessAcc.putExtra("option_data",jsonObject.toString());
                startActivity(takeOutSuccessAcc);
                // finish() removes this screen, so going back skips the submitted form.
                finish();

            }
        }, ApiUrl.API_TAKE_OUT_WINE.getApiUrl(), null, parmas, headers);
    }

    /**
     * 点击全选
     */
    private void allListCheckOrNot() {
        // Turning select-all on needs a store; turning it off does not.
        if (!outCheckBoxBtn.isSelected() && selectStoreData == null) {
            Toast.makeText(this, "请先选择门店", Toast.LENGTH_SHORT).show();
            return;
        }
        // 酒水列表尚未加载
        if (currentTakeoutWineListDataHttpResponse == null) {
            return;
        }
        // The view toggles first, then the new state goes into the shared response, and a redraw
        // spreads it to every row.
        outCheckBoxBtn.setSelected(!outCheckBoxBtn.isSelected());
        currentTakeoutWineListDataHttpResponse.selectAllOrNot(outCheckBoxBtn.isSelected());
        BaseAppListAdapter curAdatper = (BaseAppListAdapter) listView.getAdapter();
        curAdatper.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the store picker is handled, so cancelling keeps the
        // previous store.
        if (resultCode == RESULT_OK && requestCode == SELECT_STORE_CODE) {
            try {
                // The picker returns the store as JSON under select_store_data, parsed into the
                // same type the default store uses.
                String selectStoreJson = data.getStringExtra("select_store_data");
                selectStoreData = new Gson().fromJson(selectStoreJson, SelectStoreDataListResponse.SelectStoreData.class);
                storeNameTxt.setText(selectStoreData.store_name);
                // If the list has not loaded yet, a refresh is started to load it for this store.
                if (currentTakeoutWineListDataHttpResponse == null) {
                    refreshLayout.autoRefresh();
                    return;
                }
                // Otherwise the loaded list is kept, given the new store id, and redrawn without a
                // reload.
                currentTakeoutWineListDataHttpResponse.setCurrentStore(selectStoreData.id);
                ((BaseAppListAdapter) listView.getAdapter()).notifyDataSetChanged();

            } catch (Exception e) {
                // Any failure while parsing or applying the result is only logged, and the screen
                // is not updated further.
                e.printStackTrace();
            }
        }
    }
}
