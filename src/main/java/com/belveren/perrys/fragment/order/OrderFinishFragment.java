/*
 * Shows a paged, pull-to-refresh list of orders, fetched by form POST to the order list API with
 * type "4" and the user's access token. A refresh resets the page to 1 and replaces the adapter
 * data; load-more bumps the page and appends. Load-more is switched on only while the last
 * response's current page differs from its last page. Each row nests a goods list from the order's
 * first brand and offers a buy-again button that opens a web view after login. Tapping a row opens
 * the order detail through AllFragment.toOrderDetail.
 */
package com.belveren.perrys.fragment.order;

import android.content.Intent;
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
import com.belveren.perrys.activity.NormalWebviewActivity;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.OrderListHttpResponse;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.MyListView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderFinishFragment extends BaseOrderFragment {

    /**
     * 1-based number of the page to request next; rolled back on a failed load-more so a retry
     * asks for the same page again.
     */
    int page = 1;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run before initListeners, which casts recyclerView.getAdapter() and would
        // get null otherwise.
        initViews();
        initListeners();
        // Starts the first load through the refresh listener, so the listeners must already be
        // registered.
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes loadListData treat the response as a refresh and
                // replace the list.
                page = 1;
                loadListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                ++page;
                loadListData();
            }
        });

        // Row clicks cast the item to OrderData and pass its order_id to the detail screen.
        BaseOrderRecyclerViewAdapter adapter = (BaseOrderRecyclerViewAdapter)recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup group, int position) {
                OrderListHttpResponse.OrderData orderData = (OrderListHttpResponse.OrderData)adapter.getData().get(position);
                AllFragment.toOrderDetail((BaseActivity) getActivity(), orderData.order_id);
            }
        });
    }

    /**
     * Does nothing while refreshLayout is still null; otherwise jumps to the top and triggers the
     * same refresh path as a pull-down.
     */
    public void refreshListData() {
        if (refreshLayout == null){
            return;
        }
        recyclerView.getLayoutManager().scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    private void loadListData() {
        Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("type", "4");
        paramMap.put("page", page + "");
        // Captured now because page can change before the callback returns; every callback below
        // relies on it to choose refresh or load-more handling.
        final boolean isRefresh = page == 1;
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                // Only load-more moves page forward; e.g. a failed request for page 3 resets page
                // to 2 so the next load-more asks for 3 again.
                if (!isRefresh) {
                    --page;
                }
            }

            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                // Ends whichever indicator this request started.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                }else{
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showContent(String successResponse) {
                OrderListHttpResponse response = new Gson().fromJson(successResponse, OrderListHttpResponse.class);
                if (response.isSuccess() && response.data != null) {
                    if (response.data == null) return;
                    // Pages are compared as strings, ignoring case; e.g. current "3" and last "3"
                    // disable load-more, current "2" and last "3" enable it.
                    if (response.data.current_page.equalsIgnoreCase(response.data.last_page)) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        refreshLayout.setEnableLoadMore(true);
                    }
                    configListData(isRefresh, response.data.data);
                } else {
                    // A non-success reply keeps the current list and only shows the server's error
                    // message.
                    Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, ApiUrl.API_ORDER_LIST.getApiUrl(), null, paramMap, header);
    }

    private void configListData(boolean isRefresh, List<OrderListHttpResponse.OrderData> datas) {
        // A null list leaves the adapter as it was; the indicators are still closed by
        // hideLoading.
        if(datas == null) return;
        BaseOrderRecyclerViewAdapter adapter = (BaseOrderRecyclerViewAdapter)recyclerView.getAdapter();
        // Taken before clearing so the removal notice covers the old rows; e.g. 10 old and 8 new
        // rows give remove(0, 10) then insert(0, 8).
        int oldDataCount = adapter.getData().size();
        if (isRefresh){
            adapter.getData().clear();
        }
        adapter.getData().addAll(datas);
        if (isRefresh){
            adapter.notifyItemRangeRemoved(0, oldDataCount);
            adapter.notifyItemRangeInserted(0, adapter.getData().size());
        }else {
            adapter.notifyDataSetChanged();
        }
    }

    void initViews() {
        // Load-more stays off until a response shows there are pages beyond the current one.
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(new BaseOrderRecyclerViewAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every view type inflates the same finish-row layout.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_finish, parent, false);
                BaseRecyclerViewAdapter.BaseViewHolder holder = new BaseRecyclerViewAdapter.BaseViewHolder(view);
                MyListView listView = (MyListView)holder.getView(R.id.goodsListView);
                if (listView == null)return holder;
                // The nested goods list is made non-clickable, unpressed and disabled so it takes
                // no touch input itself.
                listView.setClickable(false);
                listView.setPressed(false);
                listView.setEnabled(false);
                return holder;
            }

            // A new adapter is built on every bind, so a row never keeps goods from the order it
            // showed before.
            private BaseAppListAdapter getItemListAdapter() {
                BaseAppListAdapter listAdapter = new BaseAppListAdapter() {

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Inflates and tags a ViewHolder only for a new view; recycled views reuse
                        // the tagged holder.
                        if (convertView == null) {
                            convertView = getLayoutInflater().inflate(R.layout.order_list_goods_item, null);
                            ViewHolder vh = new ViewHolder();
                            vh.goodsImgView = (ImageView) convertView.findViewById(R.id.goodsImgView);
                            vh.goodsNameTxt = (TextView) convertView.findViewById(R.id.goodsNameTxt);
                            vh.ruleTxt = (TextView) convertView.findViewById(R.id.ruleTxt);
                            vh.countTxt = (TextView) convertView.findViewById(R.id.countTxt);
                            vh.priceTxt = (TextView) convertView.findViewById(R.id.priceTxt);
                            convertView.setTag(vh);
                        }
                        ViewHolder vh = (ViewHolder) convertView.getTag();
                        OrderListHttpResponse.OrderGoodsData itemData = (OrderListHttpResponse.OrderGoodsData)getItem(position);
                        PicassoSafeLoadUtil.safeLoad(itemData.original_img, vh.goodsImgView);
                        vh.goodsNameTxt.setText(itemData.goods_name);
                        vh.ruleTxt.setText("规格：" + itemData.spec_key_name);
                        vh.countTxt.setText("x" + itemData.goods_num);
                        vh.priceTxt.setText("￥" + itemData.member_goods_price);
                        return convertView;
                    }

                    class ViewHolder {
                        public ImageView goodsImgView;
                        public TextView goodsNameTxt;
                        public TextView ruleTxt;
                        public TextView countTxt;
                        public TextView priceTxt;
                    }
                };
                return listAdapter;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = (BaseRecyclerViewAdapter.BaseViewHolder)holder;
                final OrderListHttpResponse.OrderData itemData = (OrderListHttpResponse.OrderData)getData().get(position);
                TextView statusTxt = (TextView) baseViewHolder.getView(R.id.orderStatusTxt);

                // The summary line combines item count, order amount and shipping fee exactly as
                // the server sends them as strings.
                String goodsNum = itemData.goods_num;
                String orderAmount = itemData.order_amount;
                String shippingPrice = itemData.shipping_price;
                ((TextView)baseViewHolder.getView(R.id.payDetailTxt)).setText("共" + goodsNum + "件商品 应付款：￥" + orderAmount + "(含运费￥" + shippingPrice + ")");
                BaseAppListAdapter itemListAdapter = getItemListAdapter();
                ((MyListView)baseViewHolder.getView(R.id.goodsListView)).setAdapter(itemListAdapter);
                // Only the first brand's goods are shown; an order whose brand list is empty
                // throws IndexOutOfBoundsException here.
                itemListAdapter.getData().addAll(itemData.brand.get(0).list);
                itemListAdapter.notifyDataSetChanged();

                // Buy-again is hidden when either is_baping or is_booking is "1"; any other value,
                // null included, shows it.
                if ("1".equals(itemData.is_baping) || "1".equals(itemData.is_booking)) {
                    baseViewHolder.getView(R.id.buyAginBtn).setVisibility(View.GONE);
                } else {
                    baseViewHolder.getView(R.id.buyAginBtn).setVisibility(View.VISIBLE);
                }
                baseViewHolder.getView(R.id.buyAginBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((BaseActivity)getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                            @Override
                            public void onLogin() {
                                Intent intent = new Intent(getActivity(), NormalWebviewActivity.class);
                                // Builds the goods page address from the first goods id of the
                                // first brand plus the access token.
                                intent.putExtra("web_url", String.format("https://app.shop.example/goods/goods.html?id=%s&token=%s", itemData.brand.get(0).list.get(0).goods_id, UserInfo.getInstance().getLoginData().token));
                                // Tells the web view screen to take its title from the loaded
                                // page.
                                intent.putExtra("get_web_title", true);
                                startActivity(intent);
                            }
                        });
                    }
                });
            }

            @Override
            public int getItemViewType(int position) {
                // Gives every position its own view type, so RecyclerView only reuses a holder for
                // the same position.
                return position;
            }
        });
    }
}
