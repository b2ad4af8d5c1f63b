/*
 * Shows a paged, pull-to-refresh list of orders from the order-list endpoint and lets the user act
 * on each order. onViewCreated builds the adapter, wires the refresh and load-more listeners, then
 * starts an automatic refresh. Each listener sets page and calls loadListData, whose parsed reply
 * goes to configListData to replace or extend the adapter's rows. Every bind decides, order by
 * order, whether the action button shows a consumption code, opens customer service or confirms
 * receipt; a confirmed receipt reloads from page one. The page field is shared by all these paths,
 * and one cached LoadingDialog is shared by the button actions.
 */
package com.belveren.perrys.fragment.order;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.chat.CustomerServiceHelper;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.OrderListHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.belveren.perrys.view.MyListView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 待收货
 */
public class TakeDeliveryFragment extends BaseOrderFragment {

    /**
     * Holds the page the next request asks for. A value of 1 means a refresh that replaces the
     * list, and anything higher appends. A failed load-more lowers it again, so the same page is
     * asked for next time.
     */
    int page=1;//页码

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before initListeners, because initListeners reads the adapter that
        // initViews sets on the recycler view and would hit a null adapter otherwise.
        initViews();
        initListeners();
        // autoRefresh fires the refresh listener below, which resets page to 1 and loads the first
        // page.
        refreshLayout.autoRefresh();
    }

    private void initListeners(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh always restarts from page 1, so loadListData treats the reply as a
                // full replacement.
                page=1;
                loadListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load more asks for the next page; if it fails, the callbacks in loadListData
                // step page back down.
                page++;
                loadListData();
            }
        });


        // This is the adapter set in initViews. A click looks up the order at the clicked position
        // in the adapter's current data and opens its detail by order_id.
        BaseOrderRecyclerViewAdapter adapter=(BaseOrderRecyclerViewAdapter)recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup p, int pos) {
                OrderListHttpResponse.OrderData data=adapter.getData().get(pos);
                AllFragment.toOrderDetail((BaseActivity) getActivity(),data.order_id);
            }
        });
    }

    /**
     * Scrolls back to the top and triggers a refresh, which reloads page 1. It does nothing while
     * refreshLayout is null.
     */
    public void refreshListData(){
        if (null==refreshLayout){
            return;
        }
        recyclerView.getLayoutManager().scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /**
     * Posts a form request with the login token header, a fixed type value and the current page.
     * loadRefresh captures whether page was 1 when the request was sent. The callbacks use it to
     * close the right indicator and to undo only a load-more page, even if page changes before the
     * reply arrives.
     */
    private void loadListData() {
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        params.put("type","3");
        params.put("page", page+"");//页码
        boolean loadRefresh=page==1;
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                // Whichever indicator was started is the one closed: refresh for page 1, load-more
                // otherwise.
                if (loadRefresh){
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable error) {
                // Only a load-more is rolled back. For example, if page 3 fails, page returns to
                // 2, so the next load-more asks for 3 again. A refresh stays at 1.
                if (!loadRefresh){
                    page--;
                }
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                // Both a failure flag and a missing data body count as errors. They show the
                // server's message and roll back a load-more page, just like a network error.
                OrderListHttpResponse data = new Gson().fromJson(content, OrderListHttpResponse.class);
                if (!data.isSuccess() || null == data.data) {
                    Toast.makeText(getActivity(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    if (!loadRefresh){
                        page--;
                    }
                    return;
                }
                if (null==data.data){
                    return;
                }
                // Load more stays enabled until current_page equals last_page, compared as strings
                // ignoring case. For example, "2" against "5" keeps it on, and "5" against "5"
                // turns it off.
                if (data.data.current_page.equalsIgnoreCase(data.data.last_page)){
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    refreshLayout.setEnableLoadMore(true);
                }
                configListData(loadRefresh,data.data.data);
            }
        }, ApiUrl.API_ORDER_LIST.getApiUrl(), null, params, headers);
    }

    /**
     * A null list leaves the adapter unchanged. On refresh the rows are replaced and announced as
     * a removal followed by an insertion. On load more the new rows are appended to the existing
     * ones.
     */
    private void configListData(boolean loadRefresh,List<OrderListHttpResponse.OrderData> list){
        if (null==list){
            return;
        }
        BaseOrderRecyclerViewAdapter adapter=(BaseOrderRecyclerViewAdapter) recyclerView.getAdapter();
        // The old size is read before clearing so the removal notice covers the old rows. For
        // example, with 10 old rows and 8 new ones this sends removed(0,10) and then inserted(0,8).
        int count=adapter.getData().size();
        if (loadRefresh){
            adapter.getData().clear();
        }
        adapter.getData().addAll(list);
        if (loadRefresh){
            adapter.notifyItemRangeRemoved(0,count);
            adapter.notifyItemRangeInserted(0,adapter.getData().size());
        }else {
            // Appended rows are announced by redrawing the whole data set rather than a ranged
            // insert.
            adapter.notifyDataSetChanged();
        }
    }

    void initViews() {
        // Load more starts disabled and is only turned on once a reply shows that more pages
        // exist.
        refreshLayout.setEnableLoadMore(false);
        // Each row inflates the awaiting-delivery order layout. Its nested goods list and action
        // button are filled in per bind below.
        BaseOrderRecyclerViewAdapter adapter=new BaseOrderRecyclerViewAdapter(){
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder=new BaseRecyclerViewAdapter.BaseViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_order_wait_take_delivery,parent,false));

                // When the layout has the nested goods list, that list is made non-clickable,
                // unpressed and disabled. A layout without it gets the holder back unchanged.
                MyListView guessLikeListView=baseViewHolder.getView(R.id.goodsListView);
                if (null==guessLikeListView){
                    return baseViewHolder;
                }
                guessLikeListView.setClickable(false);
                guessLikeListView.setPressed(false);
                guessLikeListView.setEnabled(false);

                return baseViewHolder;
            }



            // Builds a fresh list adapter for one order's goods, using the view-holder pattern. A
            // new row view is inflated and its five views are cached in its tag, while a recycled
            // convertView reuses the cached holder.
            private BaseAppListAdapter getItemListAdapter(){
                return new BaseAppListAdapter(){
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        ViewHolder holder;
                        if (convertView == null) {

                            convertView = getLayoutInflater().inflate(R.layout.order_list_goods_item,null);
                            holder = new ViewHolder();

                            holder.goodsImgView=convertView.findViewById(R.id.goodsImgView);
                            holder.goodsNameTxt =convertView.findViewById(R.id.goodsNameTxt);
                            holder.ruleTxt =convertView.findViewById(R.id.ruleTxt);
                            holder.countTxt =convertView.findViewById(R.id.countTxt);
                            holder.priceTxt =convertView.findViewById(R.id.priceTxt);

                            convertView.setTag(holder);
                        } else {
                            holder = (ViewHolder) convertView.getTag();
                        }

                        // Items are cast to OrderGoodsData, so the adapter's data must hold only
                        // that type.
                        OrderListHttpResponse.OrderGoodsData data=(OrderListHttpResponse.OrderGoodsData) getItem(position);

                        PicassoSafeLoadUtil.safeLoad(data.original_img,holder.goodsImgView);
                        holder.goodsNameTxt.setText(data.goods_name);
                        // Each row shows the spec, quantity and unit price behind fixed prefixes.
                        // For example, goods_num "2" becomes "x2".
                        holder.ruleTxt.setText("规格："+data.spec_key_name);
                        holder.countTxt.setText("x"+data.goods_num);
                        holder.priceTxt.setText("￥"+data.member_goods_price);

                        return convertView;
                    }

                    // Holds the five child views looked up once per inflated goods row.
                    class ViewHolder {
                        public ImageView goodsImgView;
                        public TextView goodsNameTxt;
                        public TextView ruleTxt;
                        public TextView countTxt;
                        public TextView priceTxt;
                    }
                };
            }


            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder,position);
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder=((BaseRecyclerViewAdapter.BaseViewHolder) holder);
                View goodsConfirmGoodsBtn= baseViewHolder.getView(R.id.confirmGoodsBtn);

                // The button and its label, logistics view and status text are reset on every
                // bind, because the branches below change them.
                goodsConfirmGoodsBtn.setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.confirmGoodsBtn,"确认收货");
                baseViewHolder.getView(R.id.viewLogisticsInfo).setVisibility(View.VISIBLE);
                baseViewHolder.setText(R.id.orderStatusTxt,"待收货");

                // data is captured by the click listeners below, so each listener acts on the
                // order that was bound to this position.
                OrderListHttpResponse.OrderData data=getData().get(position);

                TextView statusTxt=baseViewHolder.getView(R.id.orderStatusTxt);



                String count= data.goods_num;
                String priceCount= data.order_amount;
                String priceFreight=data.shipping_price;

                TextView countTxt=baseViewHolder.getView(R.id.payDetailTxt);
                // Builds the summary from three string fields. For example, count "3",
                // order_amount "59.00" and shipping_price "6.00" give "共3件商品
                // 应付款：￥59.00(含运费￥6.00)".
                countTxt.setText("共"+count+"件商品 应付款：￥"+priceCount+"(含运费￥"+priceFreight+")");
                // A new goods adapter is created and filled on every bind, so the nested list
                // shows only this order's goods. Only the list of the first brand entry is used.
                BaseAppListAdapter itemListAdapter=getItemListAdapter();
                MyListView guessLikeListView=baseViewHolder.getView(R.id.goodsListView);
                guessLikeListView.setAdapter(itemListAdapter);
                itemListAdapter.getData().addAll(data.brand.get(0).list);
                itemListAdapter.notifyDataSetChanged();

                // isBossZt stays 0 when self_raising_order is null or not numeric, because
                // parseInt throws and the exception is caught. Such orders fall through to the
                // other branches, and any positive number selects the pickup branch.
                int isBossZt=0;
                try {
                    isBossZt= Integer.parseInt(data.self_raising_order);
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Pickup orders hide the logistics view and change both the status text and the
                // button label. The button then shows the consumption QR code for this order. The
                // early return skips the confirm and logistics listeners.
                if (isBossZt>0){
                    baseViewHolder.getView(R.id.viewLogisticsInfo).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.orderStatusTxt,"待自提");
                    baseViewHolder.setText(R.id.confirmGoodsBtn,"消费码");
                    baseViewHolder.getView(R.id.confirmGoodsBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            DeliveryFragment.showConsumptionQRCode(getActivity(), new LCE() {
                                @Override
                                public void showLoading() {
                                    // showLoading and hideLoading get the same cached dialog, so
                                    // dismiss closes the one that show opened.
                                    createLoadingDialog(v.getContext()).show();
                                }

                                @Override
                                public void hideLoading() {
                                    createLoadingDialog(v.getContext()).dismiss();
                                }

                                @Override
                                public void showError(Throwable error) {
                                    Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void showContent(String content) {

                                }
                            }, data);
                        }
                    });
                    return;
                }

                // For booking orders, the button opens customer service and the logistics view is
                // hidden. The early return skips the confirm-receipt and logistics listeners.
                if ("1".equals(data.is_booking)){
                    baseViewHolder.getView(R.id.viewLogisticsInfo).setVisibility(View.GONE);
                    baseViewHolder.setText(R.id.confirmGoodsBtn,"在线客服");
                    baseViewHolder.getView(R.id.confirmGoodsBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The button opens a customer-service chat and uses the shared loading
                            // dialog while waiting. Errors are reported with a toast.
                            CustomerServiceHelper.customerServiceChat((BaseActivity) getActivity(), new LCE() {
                                @Override
                                public void showLoading() {
                                    createLoadingDialog(v.getContext()).show();
                                }

                                @Override
                                public void hideLoading() {
                                    createLoadingDialog(v.getContext()).dismiss();
                                }

                                @Override
                                public void showError(Throwable error) {
                                    Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void showContent(String content) {
                                }
                            });
                        }
                    });
                    return;
                }


                // Default case: the button posts a receipt confirmation for this order, and the
                // logistics view opens logistics info by order_id. Setting listeners here replaces
                // any left by an earlier bind of this holder.
                baseViewHolder.getView(R.id.confirmGoodsBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        confirmGoods(data);
                    }
                });

                baseViewHolder.getView(R.id.viewLogisticsInfo).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AllFragment.viewOrderLogisticsInfo((BaseActivity) getActivity(),data.order_id);
                    }
                });
            }

            // Since the view type equals the position, RecyclerView reuses a holder only for the
            // same position. onCreateViewHolder therefore runs at least once per position shown.
            @Override
            public int getItemViewType(int position) {
                return position;//每个位置使用单独的视图类型
            }
        };
        recyclerView.setAdapter(adapter);
    }

    /**
     * Created on first use by createLoadingDialog, then reused by every loading callback in this
     * fragment.
     */
    LoadingDialog dialog;

    /**
     * The first call builds the dialog with the given context. Later calls return that same
     * instance, whatever context is passed.
     */
    LoadingDialog createLoadingDialog(Context context){
        if (null==dialog){
            dialog=new LoadingDialog(context);
        }
        return dialog;
    }

    /**
     * Posts the order_id with the login token and shows the shared dialog while waiting. A failure
     * response shows its error message and leaves the list as it is.
     */
    private void confirmGoods(OrderListHttpResponse.OrderData data){
        Map<String, String> headers = new HashMap<>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> params = new HashMap<>();
        params.put("order_id",data.order_id);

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
            public void showError(Throwable error) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String content) {
                BaseReponse.BaseHttpResponse response = new Gson().fromJson(content, BaseReponse.BaseHttpResponse.class);
                if (!response.isSuccess()) {
                    Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Setting page to 1 makes loadListData treat the reply as a refresh. finishRefresh
                // is called and the rows are replaced with the server's current list.
                page=1;
                loadListData();
            }
        }, ApiUrl.API_CONFIRM_GOODS.getApiUrl(), null, params, headers);
    }
}
