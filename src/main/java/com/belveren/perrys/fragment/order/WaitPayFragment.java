/*
 * Shows orders awaiting payment in a paged, pull-to-refresh RecyclerView and lets the user pay,
 * cancel, delete or change the address of each one. Refresh and load-more set the shared page
 * counter, then loadListData posts a form request carrying the login token. The reply is parsed
 * with Gson and passed to configListData, which replaces or appends the adapter's rows. Binding
 * compares each order's end_time with the clock to pick a closed or an active layout. Cancel and
 * delete reload from page one on success, and all three order actions share one lazily created
 * loading dialog.
 */
package com.belveren.perrys.fragment.order;

import android.content.Context;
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
import com.belveren.perrys.activity.PayNormalSuccessActivity;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.OrderListHttpResponse;
import com.belveren.perrys.popu.DialogHelper;
import com.belveren.perrys.util.PayUtil;
import com.belveren.perrys.util.PicassoSafeLoadUtil;
import com.belveren.perrys.view.LoadingDialog;
import com.belveren.perrys.view.MyListView;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbase.BaseResp;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WaitPayFragment extends BaseOrderFragment {

    /**
     * One-based page to request next, shared by refresh, load-more, cancel and delete; 1 also
     * marks a request as a refresh.
     */
    int page = 1;

    /**
     * Created on first use by createLoadingDialog and reused afterwards, so only one loading
     * dialog exists per fragment.
     */
    LoadingDialog dialog;
    


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // initViews must run before initListeners, because initListeners reads the adapter that
        // initViews installs on the RecyclerView.
        initViews();
        initListeners();

        // autoRefresh fires the refresh listener registered just above, which resets page to 1 and
        // loads the first page, so the listeners must already be in place.
        refreshLayout.autoRefresh();
    }
    
    private void initListeners(){
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh always restarts from the first page, and loadListData treats
                // page 1 as a refresh that replaces the rows.
                page = 1;
                loadListData();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request. A failed request steps it back.
                page++;
                loadListData();
            }
        });

        final BaseOrderRecyclerViewAdapter adapter = (BaseOrderRecyclerViewAdapter) recyclerView.getAdapter();

        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                // The clicked position indexes the adapter's current data list, whose rows are
                // OrderData objects, and the order id is handed to the detail screen.
                final OrderListHttpResponse.OrderData orderData = (OrderListHttpResponse.OrderData) adapter.getData().get(position);
                AllFragment.toOrderDetail((BaseActivity) getActivity(), orderData.order_id);

            }
        });
    }

    /**
     * The context is used only when the dialog is first built; later calls return the same
     * instance whatever context they pass.
     */
    LoadingDialog createLoadingDialog(Context context){
        if(dialog == null){
            dialog = new LoadingDialog(context);
        }

        return dialog;
    }

    public void refreshListData(){
        // Called from outside before the view exists, refreshLayout is still null, so the call
        // does nothing rather than fail.
        if(refreshLayout == null){
            return;
        }

        // Scrolling to the top first puts the newly loaded first page in view.
        recyclerView.getLayoutManager().scrollToPosition(0);

        refreshLayout.autoRefresh();
    }

    private void loadListData() {
        Map<String, String> headerMap = new HashMap<>();
        // The token is read from the login data on each request, so a new login takes effect on
        // the next load.
        headerMap.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> fromParamMap = new HashMap<>();
        fromParamMap.put("type", "1");
        fromParamMap.put("page", "" + page);

        // Both values are captured when the request starts, so later changes to page cannot change
        // which indicator is finished or which page is stepped back.
        final boolean isRefresh = page == 1;
        final int requestedPage = page;
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {
            }

            @Override
            public void hideLoading() {
                // Only the indicator that started this request is stopped: the refresh spinner for
                // page 1 and the load-more footer for any later page.
                if(isRefresh){
                    refreshLayout.finishRefresh();
                }else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                // A failed load-more steps back only if no other request has moved the page since.
                // Example: load-more moves page from 1 to 2 and fails, so page returns to 1. If a
                // refresh has already reset page to 1, then 1 differs from 2 and page is left
                // alone.
                if (!isRefresh && page == requestedPage) page--;
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String res) {
                Gson gson = new Gson();
                final OrderListHttpResponse listHttpResponse = gson.fromJson(res, OrderListHttpResponse.class);
                // A failed reply or one without data is handled like a network error: the
                // load-more page is stepped back, and the server's message is shown instead of the
                // generic one.
                if (!listHttpResponse.isSuccess() || listHttpResponse.data == null) {
                    if (!isRefresh && page == requestedPage) page--;
                    Toast.makeText(getActivity(), listHttpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

                if (listHttpResponse.data == null) {
                    return;
                }

                // The two page values are compared as strings, ignoring case. Equal values, for
                // example "3" and "3", mean the last page has arrived, so load-more is turned off;
                // otherwise it is turned back on.
                if (listHttpResponse.data.current_page.equalsIgnoreCase(listHttpResponse.data.last_page)) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }

                configListData(isRefresh, listHttpResponse.data.data);
            }
        }, ApiUrl.API_ORDER_LIST.getApiUrl(), null, fromParamMap, headerMap);
    }

    private void configListData(boolean isRefresh, List<OrderListHttpResponse.OrderData> orderJsonArr) {
        // A null list leaves the adapter unchanged.
        if (orderJsonArr == null) {
            return;
        }

        BaseOrderRecyclerViewAdapter adapter = (BaseOrderRecyclerViewAdapter) recyclerView.getAdapter();
        // The old row count is taken before clearing, so that the removal notice covers every old
        // row.
        int size = adapter.getData().size();
        if (isRefresh) {
            adapter.getData().clear();
        }

        adapter.getData().addAll(orderJsonArr);

        if (isRefresh) {
            // On a refresh, all old rows are reported removed and all new ones inserted. Example:
            // 10 old rows and 8 new ones give remove(0, 10), then insert(0, 8). Appended pages use
            // a full data-set change instead.
            adapter.notifyItemRangeRemoved(0, size);
            adapter.notifyItemRangeInserted(0, adapter.getData().size());
        } else {
            adapter.notifyDataSetChanged();
        }
    }


    void initViews() {
        // Load-more stays off until the first reply shows that more pages exist.
        refreshLayout.setEnableLoadMore(false);

        recyclerView.setAdapter(new BaseOrderRecyclerViewAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                BaseRecyclerViewAdapter.BaseViewHolder baseViewHolder = new BaseRecyclerViewAdapter.BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_wait_pay, parent, false));
                MyListView goodsListView = baseViewHolder.getView(R.id.goodsListView);
                if (goodsListView == null) {
                    return baseViewHolder;
                }

                // The nested goods list is made non-clickable and disabled, so the list does not
                // react to touches itself.
                goodsListView.setClickable(false);
                goodsListView.setPressed(false);
                goodsListView.setEnabled(false);

                return baseViewHolder;
            }

            // Builds a fresh adapter for the goods list nested inside one order row;
            // onBindViewHolder calls it once per bind.
            private BaseAppListAdapter getItemListAdapter() {
                return new BaseAppListAdapter() {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            // Each goods row is inflated once with no parent, and its views are
                            // looked up once and kept in a tag for reuse by later getView calls.
                            convertView = WaitPayFragment.this.getLayoutInflater().inflate(R.layout.order_list_goods_item, null);
                            ViewHolder viewHolder = new ViewHolder();
                            viewHolder.goodsImgView = (ImageView) convertView.findViewById(R.id.goodsImgView);
                            viewHolder.goodsNameTxt = (TextView) convertView.findViewById(R.id.goodsNameTxt);
                            viewHolder.ruleTxt = (TextView) convertView.findViewById(R.id.ruleTxt);
                            viewHolder.countTxt = (TextView) convertView.findViewById(R.id.countTxt);
                            viewHolder.priceTxt = (TextView) convertView.findViewById(R.id.priceTxt);
                            convertView.setTag(viewHolder);
                        }

                        ViewHolder viewHolder = (ViewHolder) convertView.getTag();
                        OrderListHttpResponse.OrderGoodsData goodsData = (OrderListHttpResponse.OrderGoodsData) getItem(position);
                        PicassoSafeLoadUtil.safeLoad(goodsData.original_img, viewHolder.goodsImgView);
                        viewHolder.goodsNameTxt.setText(goodsData.goods_name);
                        // Labels are formed by joining a fixed prefix and the field value, such as
                        // "x" plus goods_num for the count.
                        viewHolder.ruleTxt.setText("规格：" + goodsData.spec_key_name);
                        viewHolder.countTxt.setText("x" + goodsData.goods_num);
                        viewHolder.priceTxt.setText("￥" + goodsData.member_goods_price);
                        return convertView;
                    }

                    class ViewHolder {
                        public TextView countTxt;
                        public ImageView goodsImgView;
                        public TextView goodsNameTxt;
                        public TextView priceTxt;
                        public TextView ruleTxt;
                    }
                };
            }

            // Each position gets its own view type
            @Override
            public int getItemViewType(int position) {
                // Because RecyclerView reuses holders only within a view type, returning the
                // position means a holder is reused only at its own position, and
                // onCreateViewHolder runs for each new position.
                return position;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                final BaseRecyclerViewAdapter.BaseViewHolder hd = (BaseRecyclerViewAdapter.BaseViewHolder) holder;

                // A reused holder may still show the previous bind's hidden buttons or changed
                // texts, so every menu item is reset to its default before the branches below hide
                // some.
                resetBottomMenuLayout(hd);

                final OrderListHttpResponse.OrderData itemData = (OrderListHttpResponse.OrderData) getData().get(position);

                TextView statusTxt = hd.getView(R.id.orderStatusTxt);
                statusTxt.setText("待付款");

                String itemCount = itemData.goods_num;
                String totalPrice = itemData.order_amount;
                String expressCharge = itemData.shipping_price;

                TextView payDetailTxt = hd.getView(R.id.payDetailTxt);
                // Example: goods_num "2", order_amount "58.00" and shipping_price "6.00" give
                // "共2件商品 应付款：￥58.00(含运费￥6.00)".
                payDetailTxt.setText("共" + itemCount + "件商品 应付款：￥" + totalPrice + "(含运费￥" + expressCharge + ")");

                BaseAppListAdapter goodsListAdapter = getItemListAdapter();
                MyListView goodsListView = hd.getView(R.id.goodsListView);
                goodsListView.setAdapter(goodsListAdapter);

                // Only the goods of the order's first brand entry are put in the nested list.
                goodsListAdapter.getData().addAll(itemData.brand.get(0).list);
                goodsListAdapter.notifyDataSetChanged();

                // end_time is compared in seconds against the current time in milliseconds divided
                // by 1000. Zero or fewer seconds left shows the order as closed, with only the
                // delete action kept.
                long leftTime = Long.parseLong(itemData.end_time) - System.currentTimeMillis() / 1000;
                if (leftTime <= 0) {
                    //已经结束
                    statusTxt.setText("已关闭");
                    hd.getView(R.id.modifyAddress).setVisibility(View.GONE);
                    hd.getView(R.id.payTipTxt).setVisibility(View.GONE);
                    hd.getView(R.id.validateOrderMenuLayout).setVisibility(View.GONE);
                    hd.getView(R.id.delOrderBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The position is read when the button is clicked rather than at bind
                            // time, so it follows any moves in the list since binding.
                            delOrder(itemData, hd.getAdapterPosition());
                        }
                    });
                } else {
                    hd.getView(R.id.payTipTxt).setVisibility(View.VISIBLE);
                    // While time is left, the server's end_time_str is shown as the payment tip
                    // and delete is hidden.
                    hd.setText(R.id.payTipTxt, itemData.end_time_str);
                    hd.getView(R.id.delOrderBtn).setVisibility(View.GONE);

                    // When any of is_booking, is_baping or self_raising_order is "1", the address
                    // button is hidden.
                    if ("1".equals(itemData.is_booking) || "1".equals(itemData.is_baping) || "1".equals(itemData.self_raising_order)) {
                        hd.getView(R.id.modifyAddress).setVisibility(View.GONE);
                    }
                    hd.setText(R.id.payBtn, "去付款");
                    hd.getView(R.id.cancelOrderBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Cancelling happens only after the user confirms in the OK/Cancel
                            // dialog; dismissing the dialog does nothing.
                            DialogHelper.createOkCancelDialog(v.getContext(), "温馨提示", "是否取消订单", "确定", "取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    cancelOrder(itemData);
                                }
                            }).show();
                        }
                    });
                    hd.getView(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            payOrder(itemData);
                        }
                    });

                    hd.getView(R.id.modifyAddress).setVisibility(View.GONE);

                    hd.getView(R.id.modifyAddress).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(final View v) {
                            // The address may be changed once only: an is_edited_address of "1"
                            // stops the edit with a toast.
                            if ("1".equals(itemData.is_edited_address)) {
                                Toast.makeText(v.getContext(), "地址只能修改一次", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            ((BaseActivity) getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                                @Override
                                public void onLogin() {
                                    // After a login check, a web screen opens for address editing
                                    // with the order id and the current token in the query, and it
                                    // takes its title from the page.
                                    Intent intent = new Intent(v.getContext(), NormalWebviewActivity.class);
                                    intent.putExtra("web_url", String.format("https://app.shop.example/goods/address2.html?edit=1&order_id=%s&token=%s", itemData.order_id, UserInfo.getInstance().getLoginData().token));
                                    intent.putExtra("get_web_title", true);
                                    startActivity(intent);
                                }
                            });
                        }
                    });
                }
            }
        });
    }

    private void payOrder(final OrderListHttpResponse.OrderData itemData) {
        // The loading dialog is shown and hidden through the LCE callbacks, while the result of
        // the actual payment comes back through one of the two payment callbacks that follow.
        PayUtil.payUseOrderId(getActivity(), new LCE() {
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
            public void showContent(String s) {

            }
        }, itemData.order_id, itemData.order_sn, new PayUtil.WXPayCallback() {
            @Override
            public void success(BaseResp resp, String order_sn, String order_id) {
                // A successful payment opens the success screen, labelled with the payment method
                // and the order number, linking to the order.
                PayNormalSuccessActivity.paySuccessJump(getActivity(), "微信支付", order_sn, order_id);
            }

            @Override
            public void failed(BaseResp resp) {

            }
        }, new PayUtil.AliPayCallback() {
            @Override
            public void success(PayUtil.PayResult payResult, String order_sn, String order_id) {
                // Same success screen as the WeChat path, labelled as an Alipay payment.
                PayNormalSuccessActivity.paySuccessJump(getActivity(), "支付宝支付", order_sn, order_id);
            }

            @Override
            public void failure(PayUtil.PayResult result) {
                // An Alipay failure tells the user that the payment result will be settled by the
                // merchant.
                Toast.makeText(getActivity(), "支付异常,支付结果请静待商家处理", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void cancelOrder(final OrderListHttpResponse.OrderData item) {
        Map<String, String> headerMap = new HashMap<>();
        // Cancel and delete send the same token header and an order_id form field, to different
        // endpoints.
        headerMap.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> fromParamMap = new HashMap<>();
        fromParamMap.put("order_id", item.order_id);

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
            public void showContent(String res) {
                Gson gson = new Gson();
                // The reply is parsed as a plain status reply; a failure shows the server's
                // message and leaves the list as it is.
                BaseReponse.BaseHttpResponse httpResponse = gson.fromJson(res, BaseReponse.BaseHttpResponse.class);
                if (!httpResponse.isSuccess()) {
                    Toast.makeText(getActivity(), httpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // On success the list reloads from page 1, so the cancelled order's new state
                // replaces the stale row.
                page = 1;
                loadListData();
            }
        }, ApiUrl.API_CANCEL_ORDER.getApiUrl(), null, fromParamMap, headerMap);
    }

    private void delOrder(final OrderListHttpResponse.OrderData item, final int pos1) {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("access-token", UserInfo.getInstance().getLoginData().token);

        Map<String, String> fromParamMap = new HashMap<>();
        fromParamMap.put("order_id", item.order_id);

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
            public void showContent(String res) {
                Gson gson = new Gson();
                BaseReponse.BaseHttpResponse httpResponse = gson.fromJson(res, BaseReponse.BaseHttpResponse.class);
                if (!httpResponse.isSuccess()) {
                    Toast.makeText(getActivity(), httpResponse.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }

                // A successful delete reloads from page 1 rather than removing the single row, so
                // the list matches the server.
                page = 1;
                loadListData();
            }
        }, ApiUrl.API_DEL_ORDER.getApiUrl(), null, fromParamMap, headerMap);
    }

    private void resetBottomMenuLayout(BaseRecyclerViewAdapter.BaseViewHolder hd) {
        // Every menu item is made visible and given its default text, colour and background, which
        // the bind branches then change as needed.
        hd.getView(R.id.delOrderBtn).setVisibility(View.VISIBLE);
        hd.getView(R.id.modifyAddress).setVisibility(View.VISIBLE);
        hd.getView(R.id.cancelOrderBtn).setVisibility(View.VISIBLE);
        hd.getView(R.id.payBtn).setVisibility(View.VISIBLE);
        hd.getView(R.id.validateOrderMenuLayout).setVisibility(View.VISIBLE);

        hd.setText(R.id.delOrderBtn, "删除订单");
        hd.setText(R.id.modifyAddress, "修改地址");
        hd.setText(R.id.cancelOrderBtn, "取消订单");
        // This default pay text is replaced with "去付款" in the active branch; in the closed branch
        // the whole menu layout holding it is hidden.
        hd.setText(R.id.payBtn, "去付款:19:04");
        TextView payBtn = hd.getView(R.id.payBtn);
        payBtn.setTextColor(getResources().getColor(R.color.color222222));
        payBtn.setBackgroundResource(R.drawable.cir_sild_yellow_bg);
    }



}
