/*
 * Shows one tab of the order list, requesting the order list API with type "2" page by page and
 * rendering each order with its goods, status and one action button. Pull-to-refresh resets the
 * page counter to 1 and replaces the list; load-more advances it and appends, and each reply
 * switches load-more off once the current page equals the last page. onViewCreated must run
 * initViews before initListeners, because the click listener is attached to the adapter that
 * initViews installs. Row buttons lead to refunding, a consumption QR code, customer service chat
 * or a shipment reminder, with one loading dialog shared across these requests.
 */
package com.belveren.perrys.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.activity.ShowNormalQRCodeActivity;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.chat.CustomerServiceHelper;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.BaseReponse;
import com.belveren.perrys.model.response.OrderListHttpResponse;
import com.belveren.perrys.model.response.RasingCodeDataHttpResponse;
import com.belveren.perrys.popu.DialogHelper;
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

public class DeliveryFragment extends BaseOrderFragment {

    /**
     * 1-based page to request next; advanced before a load-more request and moved back if that
     * request fails.
     */
    int page = 1;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
        initListeners();
        // Starts the first load: the refresh listener set just above resets page to 1 and calls
        // loadListData.
        refreshLayout.autoRefresh();
    }

    private void initListeners() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                loadListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                loadListData();
            }
        });

        // Captured once, so clicks keep going to this adapter; it must be the one installed by
        // initViews.
        BaseOrderRecyclerViewAdapter adapter = (BaseOrderRecyclerViewAdapter) recyclerView.getAdapter();

        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                // position indexes the adapter's data list, which configListData keeps in display
                // order.
                OrderListHttpResponse.OrderData itemData = (OrderListHttpResponse.OrderData) adapter.getData().get(position);
                AllFragment.toOrderDetail((BaseActivity) getActivity(), itemData.order_id);
            }
        });
    }

    /**
     * Reloads from page 1 and is also called after a refund. refreshLayout is null before the
     * views are bound and after unbind, so the call is then ignored; otherwise the list scrolls to
     * the top first and the refresh listener sends the request.
     */
    public void refreshListData() {
        if (refreshLayout == null)
            return;
        recyclerView.getLayoutManager().scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    private void loadListData() {
        Map<String, String> earg = new HashMap<String, String>();
        // Needs a logged-in user, since the token is read from getLoginData() with no null check.
        earg.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parg = new HashMap<String, String>();
        parg.put("type", "2");
        parg.put("page", "" + page);
        // Both values are captured now because page can change while the request is in flight;
        // isRefresh decides which animation to finish and whether results replace or extend the
        // list.
        final boolean isRefresh = page == 1;
        final int requestPage = page;

        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                // Stops whichever indicator started this request: the refresh header for page 1,
                // the load-more footer otherwise.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable e) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
                // Rolls back a failed load-more only if no later refresh or load-more has moved
                // page: if page 3 fails while page is still 3, it returns to 2 and the next
                // load-more asks for page 3 again.
                if (!isRefresh && page == requestPage) page--;
            }

            @Override
            public void showContent(String data) {
                OrderListHttpResponse response = (new Gson()).fromJson(data, OrderListHttpResponse.class);
                // A failed status or missing data counts as failure: the server message is shown
                // and a load-more page is rolled back as in showError.
                if (!response.isSuccess() || response.data == null) {
                    Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    if (!isRefresh && page == requestPage) page--;
                    return;
                }
                if (response.data == null) {
                    return;
                }
                // Pages are compared as strings, so "3" against "3" turns load-more off and "2"
                // against "3" keeps it on.
                if (response.data.current_page.equalsIgnoreCase(response.data.last_page)) {// 没有更多数据
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                configListData(isRefresh, response.data.data);
            }
        }, ApiUrl.API_ORDER_LIST.getApiUrl(), null, parg, earg);
    }

    /**
     * A null list changes nothing. For a refresh, oldSize is read before clearing so the removal
     * notice covers every old row; 10 old rows and 8 new ones give a removal of 0..9, then an
     * insertion of 0..7. Appended pages use a full notifyDataSetChanged.
     */
    private void configListData(boolean isRefresh, List<OrderListHttpResponse.OrderData> dates) {
        if (dates == null) {
            return;
        }
        BaseOrderRecyclerViewAdapter adapter = (BaseOrderRecyclerViewAdapter) recyclerView.getAdapter();
        int oldSize = adapter.getData().size();
        if (isRefresh) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(dates);

        if (isRefresh) {
            adapter.notifyItemRangeRemoved(0, oldSize);
            adapter.notifyItemRangeInserted(0, adapter.getData().size());
        } else {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Installs an anonymous adapter in which every row uses the list_order_wait_delivery layout,
     * whatever its view type.
     */
    void initViews() {

        recyclerView.setAdapter(new BaseOrderRecyclerViewAdapter() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // Ignores viewType, so this override never reads the base class's types array.
                BaseRecyclerViewAdapter.BaseViewHolder holder = new BaseRecyclerViewAdapter.BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_wait_delivery, parent, false));
                MyListView goodListView = (MyListView) holder.getView(R.id.goodsListView);
                // Without a goodsListView the holder is returned unchanged; otherwise the nested
                // goods list is made not clickable, not pressed and disabled, so it only displays
                // goods.
                if (goodListView == null) {
                    return holder;
                }
                goodListView.setClickable(false);
                goodListView.setPressed(false);
                goodListView.setEnabled(false);
                return holder;
            }

            // Creates a fresh list adapter on each call; onBindViewHolder makes one per bound row
            // and fills it with that order's goods.
            private BaseAppListAdapter getItemListAdapter() {
                return new BaseAppListAdapter() {
                    class ViewHolder {
                        public ImageView goodsImgView;
                        public TextView goodsNameTxt;
                        public TextView ruleTxt;
                        public TextView countTxt;
                        public TextView priceTxt;
                    }

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        ViewHolder holder;
                        // A row view is inflated only when there is none to recycle; its child
                        // views are looked up once and kept in the tag, and recycled rows read
                        // them back from there.
                        if (convertView == null) {
                            convertView = getLayoutInflater().inflate(R.layout.order_list_goods_item, null);
                            holder = new ViewHolder();
                            holder.goodsImgView = (ImageView) convertView.findViewById(R.id.goodsImgView);
                            holder.goodsNameTxt = (TextView) convertView.findViewById(R.id.goodsNameTxt);
                            holder.ruleTxt = (TextView) convertView.findViewById(R.id.ruleTxt);
                            holder.countTxt = (TextView) convertView.findViewById(R.id.countTxt);
                            holder.priceTxt = (TextView) convertView.findViewById(R.id.priceTxt);
                            convertView.setTag(holder);
                        } else {
                            holder = (ViewHolder) convertView.getTag();
                        }
                        // Items must be OrderGoodsData, as added from brand.get(0).list in
                        // onBindViewHolder.
                        OrderListHttpResponse.OrderGoodsData itemData = (OrderListHttpResponse.OrderGoodsData) getItem(position);
                        PicassoSafeLoadUtil.safeLoad(itemData.original_img, holder.goodsImgView);
                        holder.goodsNameTxt.setText(itemData.goods_name);
                        // Labels are built by prefixing the raw values, so goods_num "2" shows as
                        // "x2" and member_goods_price "39.90" as "￥39.90".
                        holder.ruleTxt.setText("规格：" + itemData.spec_key_name);
                        holder.countTxt.setText("x" + itemData.goods_num);
                        holder.priceTxt.setText("￥" + itemData.member_goods_price);
                        return convertView;
                    }
                };
            }


            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseRecyclerViewAdapter.BaseViewHolder baseHolder = (BaseRecyclerViewAdapter.BaseViewHolder) holder;
                OrderListHttpResponse.OrderData itemData = (OrderListHttpResponse.OrderData) getData().get(position);

                TextView statusTxt = (TextView) baseHolder.getView(R.id.orderStatusTxt);
                // The refund button shows only when refund_btn is exactly "1", and a null value
                // falls into the hidden case; the else branch hides it so a rebound row does not
                // keep an earlier state.
                if ("1".equals(itemData.refund_btn)) {
                    baseHolder.getView(R.id.cancelOrderBtn).setVisibility(View.VISIBLE);
                    baseHolder.getView(R.id.cancelOrderBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // After a refund the list reloads, so the refunded order leaves it.
                            arefund((BaseActivity) getActivity(), new LCE() {
                                @Override
                                public void showLoading() {

                                }

                                @Override
                                public void hideLoading() {

                                }

                                @Override
                                public void showError(Throwable e) {

                                }

                                @Override
                                public void showContent(String data) {
                                    refreshListData();
                                }
                            }, itemData);
                        }
                    });
                } else {
                    baseHolder.getView(R.id.cancelOrderBtn).setVisibility(View.GONE);
                }
                // 设置底部 共几件商品 应付款：￥
                String goodsCount = itemData.goods_num;
                // These strings go into the footer unchanged: for goods_num "3", order_amount
                // "58.00" and shipping_price "6.00" it reads 共3件商品 应付款：￥58.00(含运费￥6.00).
                String payPrice = itemData.order_amount;
                String freight = itemData.shipping_price;
                ((TextView) baseHolder.getView(R.id.payDetailTxt)).setText("共" + goodsCount + "件商品 应付款：￥" + payPrice + "(含运费￥" + freight + ")");

                // 商品列表
                BaseAppListAdapter adapter = getItemListAdapter();
                ((MyListView) baseHolder.getView(R.id.goodsListView)).setAdapter(adapter);
                // Only the first brand entry's goods are listed, so brand must hold at least one
                // entry.
                adapter.getData().addAll(itemData.brand.get(0).list);
                adapter.notifyDataSetChanged();

                // Checked in this order: is_booking wins over self_raising_order when both are
                // "1", and any other order gets the shipment reminder button.
                if ("1".equals(itemData.is_booking)) {
                    baseHolder.setText(R.id.orderStatusTxt, "待到店");
                    baseHolder.setText(R.id.sendTipBtn, "在线客服");
                    baseHolder.getView(R.id.sendTipBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CustomerServiceHelper.customerServiceChat((BaseActivity) getActivity(), new LCE() {
                                @Override
                                public void showLoading() {
                                    // show and dismiss act on the one dialog instance kept by
                                    // createLoadingDialog.
                                    createLoadingDialog(v.getContext()).show();
                                }

                                @Override
                                public void hideLoading() {
                                    createLoadingDialog(v.getContext()).dismiss();
                                }

                                @Override
                                public void showError(Throwable e) {
                                    Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void showContent(String data) {
                                }
                            });
                        }
                    });
                } else if ("1".equals(itemData.self_raising_order)) {
                    baseHolder.setText(R.id.sendTipBtn, "消费码");
                    baseHolder.setText(R.id.orderStatusTxt, "待自提");
                    baseHolder.getView(R.id.sendTipBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The code is requested by the order's order_sn rather than its
                            // order_id.
                            showConsumptionQRCode(getActivity(), new LCE() {
                                @Override
                                public void showLoading() {
                                    createLoadingDialog(v.getContext()).show();
                                }

                                @Override
                                public void hideLoading() {
                                    createLoadingDialog(v.getContext()).dismiss();
                                }

                                @Override
                                public void showError(Throwable e) {
                                    Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void showContent(String data) {
                                    refreshListData();
                                }

                            }, itemData);
                        }
                    });
                } else {
                    baseHolder.setText(R.id.orderStatusTxt, "待发货");
                    baseHolder.setText(R.id.sendTipBtn, "提醒发货");
                    baseHolder.getView(R.id.sendTipBtn).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // itemData is the order bound to this row, captured when the listener
                            // was set.
                            sendTipAction(itemData);
                        }
                    });
                }
            }

            @Override
            public int getItemViewType(int position) {
                // Gives every position its own view type, so RecyclerView only reuses a holder for
                // the same position.
                return position;
            }
        });
    }

    /**
     * Asks for confirmation first; the refund request is built and sent only from the confirm
     * button's handler. Loading and error callbacks pass straight to listener, and
     * listener.showContent runs only after the response reports success.
     */
    public static void arefund(BaseActivity context, LCE listener, OrderListHttpResponse.OrderData itemData) {
        DialogHelper.createOkCancelDialog(context, "温馨提示",
                "退款将原路返回您的付款账号，预 计1~2工作日到账，是否确认退款 并取消订单？",
                "确定", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Map<String, String> headers = new HashMap<String, String>();
                        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
                        Map<String, String> parg = new HashMap<String, String>();
                        parg.put("order_id", itemData.order_id);

                        CommonUtil.netPostFormReqeust(context, new LCE() {
                            @Override
                            public void showLoading() {
                                listener.showLoading();
                            }

                            @Override
                            public void hideLoading() {
                                listener.hideLoading();
                            }

                            @Override
                            public void showError(Throwable e) {
                                listener.showError(e);
                            }

                            @Override
                            public void showContent(String data) {
                                BaseReponse.BaseHttpResponse response = (new Gson()).fromJson(data, BaseReponse.BaseHttpResponse.class);
                                // On a failed status the server message is shown and listener
                                // hears nothing more, so no reload follows.
                                if (!response.isSuccess()) {
                                    Toast.makeText(context, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                listener.showContent(data);
                            }
                        }, ApiUrl.API_REFUND.getApiUrl(), null, parg, headers);

                    }
                }).show();
    }

    /**
     * Requests the consumption code for an order by order_sn and, when the reply reports success,
     * opens ShowNormalQRCodeActivity titled 消费码 with the code data as its content. Loading and
     * error callbacks go to listener; a failed status only shows the server message.
     */
    public static void showConsumptionQRCode(Activity activity, LCE listener, OrderListHttpResponse.OrderData itemData) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parg = new HashMap<String, String>();
        parg.put("order_sn", itemData.order_sn);
        CommonUtil.netPostFormReqeust(activity, new LCE() {
            @Override
            public void showLoading() {
                listener.showLoading();
            }

            @Override
            public void hideLoading() {
                listener.hideLoading();
            }

            @Override
            public void showError(Throwable e) {
                listener.showError(e);
            }

            @Override
            public void showContent(String data) {
                RasingCodeDataHttpResponse response = (new Gson()).fromJson(data, RasingCodeDataHttpResponse.class);
                if (!response.isSuccess()) {
                    Toast.makeText(activity, response.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(activity, ShowNormalQRCodeActivity.class);
                intent.putExtra("window_title", "消费码");
                // The activity receives the whole response.data object serialised back to JSON
                // text under qrcode_content.
                intent.putExtra("qrcode_content", (new Gson()).toJson(response.data));
                activity.startActivity(intent);
            }
        }, ApiUrl.API_RASING_CODE.getApiUrl(), null, parg, headers);
    }

    /**
     * One LoadingDialog per fragment, created lazily and shared by every action in this class that
     * shows loading.
     */
    LoadingDialog dialog;

    /**
     * Returns the same instance on each call; the context given is used only when the first call
     * creates it.
     */
    LoadingDialog createLoadingDialog(Context activity) {
        if (dialog == null)
            dialog = new LoadingDialog(activity);
        return dialog;
    }

    /**
     * Posts the order_id to the remind endpoint while showing the shared loading dialog; the
     * reply's message is shown whatever its status, since no success check is made.
     */
    private void sendTipAction(OrderListHttpResponse.OrderData itemData) {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parg = new HashMap<String, String>();
        parg.put("order_id", itemData.order_id);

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
            public void showContent(String data) {
                BaseReponse.BaseHttpResponse response = (new Gson()).fromJson(data, BaseReponse.BaseHttpResponse.class);
                Toast.makeText(getActivity(), response.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }, ApiUrl.API_ORDER_REMIND.getApiUrl(), null, parg, headers);

    }
}
