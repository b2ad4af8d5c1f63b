/*
 * Shows the user's orders in a paged, pull-to-refresh list and gives each row the bottom buttons
 * its order state allows. Startup builds the adapter, then attaches listeners, then triggers a
 * refresh that requests page 1. Refresh and load-more both go through loadOrderListData, which
 * shares pageIndex and the access-token header map and either replaces or appends the adapter's
 * rows. Binding a row resets its button bar, then picks one config method from the order's status
 * fields. Row actions call the server or hand off to helper classes. Cancel, delete and
 * confirm-receipt reload from page 1 when they succeed.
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
import com.belveren.perrys.chat.CustomerServiceHelper;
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
import java.util.Map;

/**
 * The fragment keeps its own pagination state and one shared loading dialog. It relies on
 * recyclerView and refreshLayout from BaseOrderFragment being set before onViewCreated's body
 * runs.
 */
public class AllFragment extends BaseOrderFragment {
    OrderCommonAction orderCommonAction;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initviews must run before initListeners, because initListeners casts the adapter that
        // initviews installs. Both must finish before autoRefresh, so the refresh listener is
        // already in place when the first load fires.
        orderCommonAction = new OrderCommonAction(this);
        initviews();
        initListeners();
        // autoRefresh fires the OnRefreshListener set just above, which resets pageIndex to 1 and
        // requests the first page.
        refreshLayout.autoRefresh();
    }

    /**
     * Opens the order's logistics page in NormalWebviewActivity, with the order id and the current
     * login token in the page address. The launch is passed to loginToDo as a callback, so the
     * page opens only when that callback runs. The token is read at that point, not when this
     * method is called. The "get_web_title" extra is set to true.
     */
    public static void viewOrderLogisticsInfo(final BaseActivity context, final String orderId) {
        context.loginToDo(new BaseActivity.LoginCallback() {
            @Override
            public void onLogin() {
                Intent itBeeFragment = new Intent(context, NormalWebviewActivity.class);
                itBeeFragment.putExtra("web_url", String.format("https://app.shop.example/goods/logistics.html?order_id=%s&token=%s", orderId, UserInfo.getInstance().getLoginData().token));
                itBeeFragment.putExtra("get_web_title", true);
                context.startActivity(itBeeFragment);
            }
        });
    }

    /**
     * Works the same way as viewOrderLogisticsInfo, with the same login callback and extras, but
     * opens the order detail page for orderId.
     */
    public static void toOrderDetail(final BaseActivity context, final String orderId) {
        context.loginToDo(new BaseActivity.LoginCallback() {
            @Override
            public void onLogin() {
                Intent itBeeFragment = new Intent(context, NormalWebviewActivity.class);
                itBeeFragment.putExtra("web_url", String.format("https://app.shop.example/goods/order_detail.html?order_id=%s&token=%s", orderId, UserInfo.getInstance().getLoginData().token));
                itBeeFragment.putExtra("get_web_title", true);
                context.startActivity(itBeeFragment);
            }
        });
    }

    /**
     * The adapter cast assumes initviews has already installed a BaseOrderRecyclerViewAdapter.
     */
    private void initListeners() {
        BaseOrderRecyclerViewAdapter adapter = (BaseOrderRecyclerViewAdapter) recyclerView.getAdapter();
        adapter.setOnItemClick(new BaseRecyclerViewAdapter.OnItemClick() {
            @Override
            public void itemClick(ViewGroup parent, int position) {
                // position indexes the adapter's shared data list, so the tapped row maps straight
                // to its OrderData and its order_id.
                OrderListHttpResponse.OrderData orderData = (OrderListHttpResponse.OrderData) adapter.getData().get(position);
                toOrderDetail((BaseActivity) getActivity(), orderData.order_id);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down always restarts at page 1. loadOrderListData treats page 1 as a
                // refresh and clears the old rows.
                pageIndex = 1;
                loadOrderListData();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageIndex is advanced before the request. If the load fails, loadOrderListData
                // steps it back, so the next load-more asks for the same page again.
                pageIndex++;
                loadOrderListData();
            }
        });
    }

    /**
     * There is one dialog per fragment, created lazily and shared by every action below.
     * Overlapping requests therefore show and dismiss the same instance.
     */
    LoadingDialog dialog = null;

    /**
     * Creates the dialog on first use, bound to the context passed at that call. Later calls
     * return the same dialog and ignore their context argument.
     */
    LoadingDialog createLoadingDialog(Context context) {
        if (dialog == null) {
            dialog = new LoadingDialog(context);
        }
        return dialog;
    }


    /**
     * Returns without action while refreshLayout is null. Otherwise it scrolls to the top before
     * auto-refreshing, so the reloaded first page is what the user sees.
     */
    public void refreshListData() {
        if (refreshLayout == null) return;
        // Scrolling uses the RecyclerView's layout manager directly, and the jump is instant.
        recyclerView.getLayoutManager().scrollToPosition(0);
        refreshLayout.autoRefresh();
    }

    /**
     * This is the page number of the next request. It is 1 for a refresh and grows by 1 per
     * load-more. Failed load-mores and successful order actions bring it back into step.
     */
    int pageIndex = 1;

    /**
     * These are the request headers for the list call. The map is kept across loads, and its
     * access-token entry is overwritten on each load.
     */
    Map<String, String> header = null;

    /**
     * Sends a form POST for page pageIndex and then replaces or extends the adapter's list.
     * Whether a call is a refresh is fixed once, from pageIndex, when the call starts, and each
     * callback below uses that captured value.
     */
    private void loadOrderListData() {
        // isRefresh is captured here because pageIndex can change before the response arrives, for
        // example through another load-more.
        boolean isRefresh = pageIndex == 1;
        Map<String, String> params = new HashMap<>();
        params.put("page", "" + pageIndex);
        params.put("type", "0");
        // The header map is built once per fragment instance. The token is read again on every
        // list load. The order actions below build a fresh header, so they read the token each
        // time.
        if (header == null) {
            header = new HashMap<>();
        }
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        CommonUtil.netPostFormReqeust(getActivity(), new LCE() {
            @Override
            public void showLoading() {

            }

            @Override
            public void hideLoading() {
                // Each call ends only the indicator it started. A refresh stops the pull-down
                // spinner and a load-more stops the footer spinner.
                if (isRefresh) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void showError(Throwable throwable) {
                // Only a load-more rolls back. For example, pageIndex 3 fails and becomes 2 again,
                // so the next load-more re-requests 3. A failed refresh keeps pageIndex at 1.
                if (!isRefresh) pageIndex--;
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String resultData) {
                OrderListHttpResponse data = new Gson().fromJson(resultData, OrderListHttpResponse.class);
                // A response that is not successful, or that has no data block, counts as a
                // failure. It rolls back a load-more the same way as a network error and shows the
                // server's message.
                if (!data.isSuccess() || data.data == null) {
                    if (!isRefresh) pageIndex--;
                    Toast.makeText(getActivity(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // current_page and last_page are compared as strings. "3" against "3" turns
                // load-more off, while "2" against "3" leaves it on. This is the only place
                // load-more is switched back on after initviews disables it.
                if (data.data.current_page.equalsIgnoreCase(data.data.last_page)) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    refreshLayout.setEnableLoadMore(true);
                }
                BaseRecyclerViewAdapter adapter = (BaseRecyclerViewAdapter) recyclerView.getAdapter();
                // The old count is taken before clear(), because the removal notification below
                // needs the number of rows that were on screen.
                int oldSiz = adapter.getData().size();
                if (isRefresh) {
                    adapter.getData().clear();
                }
                // A refresh clears first, so the new page replaces the rows. A load-more only
                // appends, so page N's orders follow those already loaded.
                adapter.getData().addAll(data.data.data);
                if (isRefresh) {
                    // On refresh, every old row is reported removed (0..oldSiz) and every new row
                    // is reported inserted (0..new size). For example, with 10 old orders and 4 new
                    // ones, this sends remove(0, 10) and then insert(0, 4).
                    adapter.notifyItemRangeRemoved(0, oldSiz);
                    adapter.notifyItemRangeInserted(0, adapter.getData().size());
                } else {
                    // An append reports a full data change rather than an inserted range. With the
                    // item animator removed in initviews, the rows simply redraw.
                    adapter.notifyDataSetChanged();
                }
            }
        }, ApiUrl.API_ORDER_LIST.getApiUrl(), null, params, header);
    }

    /**
     * Disables load-more until the first successful response shows there is a later page. It also
     * installs the one adapter used for the life of the fragment.
     */
    private void initviews() {
        // With no item animator, the remove and insert notifications from a refresh apply without
        // animation.
        recyclerView.setItemAnimator(null);
        refreshLayout.setEnableLoadMore(false);
        recyclerView.setAdapter(new BaseOrderRecyclerViewAdapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // Every row, whatever its status, inflates the same order layout. The bind step
                // then shows, hides and relabels its buttons for each state.
                BaseViewHolder hd = new BaseViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_order_wait_pay, parent, false));
                MyListView listView = (MyListView) hd.getView(R.id.goodsListView);
                // If the layout has no goods list view, the holder is returned as it is and the
                // nested list is not adjusted.
                if (listView == null) return hd;
                // The nested goods list is made non-clickable, unpressed and disabled, so the list
                // itself does not react to taps or show a pressed state.
                listView.setClickable(false);
                listView.setPressed(false);
                listView.setEnabled(false);
                return hd;
            }

            // Builds a new goods list adapter on each call, and onBindViewHolder calls it once per
            // bind. Its getView reuses convertView and keeps the looked-up child views in a tag
            // holder, so findViewById runs only when a row view is first inflated.
            private BaseAppListAdapter getItemListAdapter() {
                BaseAppListAdapter adapter = new BaseAppListAdapter() {
                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        // Only a new row view gets a holder. A recycled convertView already
                        // carries the holder in its tag, which the next line reads back.
                        if (convertView == null) {
                            convertView = getLayoutInflater().inflate(R.layout.order_list_goods_item, null);
                            ViewHolder holder = new ViewHolder();
                            holder.goodsImgView = convertView.findViewById(R.id.goodsImgView);
                            holder.goodsNameTxt = convertView.findViewById(R.id.goodsNameTxt);
                            holder.ruleTxt = convertView.findViewById(R.id.ruleTxt);
                            holder.countTxt = convertView.findViewById(R.id.countTxt);
                            holder.priceTxt = convertView.findViewById(R.id.priceTxt);
                            convertView.setTag(holder);
                        }
                        ViewHolder holder = (ViewHolder) convertView.getTag();
                        // Each row shows the image, name, spec prefixed with "规格：", a count such
                        // as "x2", and the member price prefixed with "￥".
                        OrderListHttpResponse.OrderGoodsData data = (OrderListHttpResponse.OrderGoodsData) getItem(position);
                        PicassoSafeLoadUtil.safeLoad(data.original_img, holder.goodsImgView);
                        holder.goodsNameTxt.setText(data.goods_name);
                        holder.ruleTxt.setText("规格：" + data.spec_key_name);
                        holder.countTxt.setText("x" + data.goods_num);
                        holder.priceTxt.setText("￥" + data.member_goods_price);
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
                return adapter;
            }

            // Fills the shared row content first. It then resets the bottom menu and applies
            // exactly one state config, picked from the order's status fields.
            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                BaseViewHolder hd = (BaseViewHolder) holder;
                OrderListHttpResponse.OrderData itemData = (OrderListHttpResponse.OrderData) getData().get(position);
                // The summary reads "共{goods_num}件商品 应付款：￥{order_amount}(含运费￥{shipping_price})".
                // For example, 2 goods, 59.00 due and 6.00 shipping give "共2件商品
                // 应付款：￥59.00(含运费￥6.00)". The refund config replaces it with a version that has no
                // shipping part.
                String goodsCount = itemData.goods_num;
                String totalPrice = itemData.order_amount;
                String yunFei = itemData.shipping_price;
                ((TextView) hd.getView(R.id.payDetailTxt)).setText("共" + goodsCount + "件商品 应付款：￥" + totalPrice + "(含运费￥" + yunFei + ")");
                // A new goods adapter is set before its data is filled, and notifyDataSetChanged
                // then draws the rows. Only the first brand's goods list is shown, so brand must
                // have at least one entry.
                BaseAppListAdapter adapter = getItemListAdapter();
                ((MyListView) hd.getView(R.id.goodsListView)).setAdapter(adapter);
                adapter.getData().addAll(itemData.brand.get(0).list);
                adapter.notifyDataSetChanged();
                // The payment tip starts hidden on every bind. Only an unpaid order that has not
                // yet expired makes it visible again in waitPayItemConfig.
                hd.getView(R.id.payTipTxt).setVisibility(View.GONE);
                TextView orderStatusTxt = (TextView) hd.getView(R.id.orderStatusTxt);

                // The refund test comes first, so an order with order_status "3" and pay_status
                // "3" shows as refunded whatever its status field holds. Otherwise status "1" to
                // "6" pick the config, with "4" and "6" both treated as finished. Any other status
                // calls no config method, so the row keeps the button bar left by its last bind.
                if ("3".equals(itemData.order_status) && "3".equals(itemData.pay_status)) { //订单退款
                    orderStatusTxt.setText("申请退款-已退款");
                    refundItemConfig(hd, itemData, orderStatusTxt);
                } else if ("1".equalsIgnoreCase(itemData.status)) {
                    orderStatusTxt.setText("待付款");
                    waitPayItemConfig(hd, itemData, orderStatusTxt);
                } else if ("2".equalsIgnoreCase(itemData.status)) {
                    orderStatusTxt.setText("待发货");
                    deliveryItemConfig(hd, itemData);
                } else if ("3".equalsIgnoreCase(itemData.status)) {
                    orderStatusTxt.setText("待收货");
                    takeDeliveryItemConfig(hd, itemData);
                } else if ("4".equalsIgnoreCase(itemData.status) || "6".equals(itemData.status)) {
                    orderStatusTxt.setText("已完成");
                    finishItemConfig(hd, itemData);
                } else if ("5".equals(itemData.status)) { //已取消
                    orderStatusTxt.setText("已取消");
                    hadCancelOrderItemConfig(hd, itemData);
                }
            }
        });

    }

    private void refundItemConfig(BaseRecyclerViewAdapter.BaseViewHolder hd, OrderListHttpResponse.OrderData itemData, TextView orderStatusTxt) {
        resetBottomMenuLayout(hd);
        // The summary is rewritten without the shipping part, so a refunded row shows only the
        // count and the amount due.
        String goodsCount = itemData.goods_num;
        String totalPrice = itemData.order_amount;
        ((TextView) hd.getView(R.id.payDetailTxt)).setText("共" + goodsCount + "件商品 应付款：￥" + totalPrice);
        // The refunded-order config takes the defaults from resetBottomMenuLayout and hides every
        // button but payBtn.
        hd.getView(R.id.delOrderBtn).setVisibility(View.GONE);
        hd.getView(R.id.modifyAddress).setVisibility(View.GONE);
        hd.getView(R.id.cancelOrderBtn).setVisibility(View.GONE);
        // payBtn is restyled with the yellow text and yellow outline used by finished orders and
        // opens a customer service chat. The chat helper's result gets no handling here, and only
        // errors show a toast.
        TextView payBtn = ((TextView) hd.getView(R.id.payBtn));
        payBtn.setText("在线客服");
        payBtn.setTextColor(getResources().getColor(R.color.colorF9DB00));
        payBtn.setBackgroundResource((R.drawable.cir_stroken_yellow_bg));
        payBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button that opens a chat uses the same pattern: the shared loading dialog
                // shows while the helper works, and a network error shows a toast.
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
                    public void showError(Throwable throwable) {
                        Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void showContent(String resultData) {

                    }
                });

            }
        });
    }

    /**
     * Configures a cancelled order. The delete button stays visible from the reset and deletes the
     * order. The pay button becomes "再次购买" in its default colours.
     */
    private void hadCancelOrderItemConfig(BaseRecyclerViewAdapter.BaseViewHolder hd, final OrderListHttpResponse.OrderData itemData) {
        resetBottomMenuLayout(hd);
        hd.getView(R.id.payTipTxt).setVisibility(View.GONE);
        hd.getView(R.id.cancelOrderBtn).setVisibility(View.GONE);
        hd.getView(R.id.modifyAddress).setVisibility(View.GONE);
        ((TextView) hd.getView(R.id.payBtn)).setText("再次购买");
        // Cancelled and finished orders share this buy-again listener.
        hd.getView(R.id.payBtn).setOnClickListener(buyAgainListener(itemData));
        // Orders with is_baping or is_booking set to "1" get no buy-again button. Any other value
        // shows it.
        if ("1".equals(itemData.is_baping) || "1".equals(itemData.is_booking)) {
            hd.getView(R.id.payBtn).setVisibility(View.GONE);
        } else {
            hd.getView(R.id.payBtn).setVisibility(View.VISIBLE);
        }
        // The position is read at click time with getAdapterPosition rather than captured at bind
        // time, because rows can shift after a refresh.
        hd.getView(R.id.delOrderBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                delOrder(itemData, hd.getAdapterPosition());
            }
        });
    }

    /** 再次购买 of a cancelled or finished order. */
    private View.OnClickListener buyAgainListener(final OrderListHttpResponse.OrderData itemData) {
        // The goods page is chosen from the first goods item of the first brand, so both lists
        // must be non-empty when the user taps.
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ((BaseActivity) getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                    @Override
                    public void onLogin() {
                        Intent itBeeFragment = new Intent(getActivity(), NormalWebviewActivity.class);
                        // The token is read inside the login callback, so the address uses the
                        // token current when the page opens.
                        itBeeFragment.putExtra("web_url", String.format("https://app.shop.example/goods/goods.html?id=%s&token=%s", itemData.brand.get(0).list.get(0).goods_id, UserInfo.getInstance().getLoginData().token));
                        itBeeFragment.putExtra("get_web_title", true);
                        startActivity(itBeeFragment);
                    }
                });
            }
        };
    }

    /**
     * Configures a finished order. Only payBtn stays, restyled with the yellow outline as "再次购买".
     * For bookings and the is_baping case it is hidden in the same way as for cancelled orders.
     */
    private void finishItemConfig(BaseRecyclerViewAdapter.BaseViewHolder hd, OrderListHttpResponse.OrderData itemData) {
        resetBottomMenuLayout(hd);
        hd.getView(R.id.delOrderBtn).setVisibility(View.GONE);
        hd.getView(R.id.modifyAddress).setVisibility(View.GONE);
        hd.getView(R.id.cancelOrderBtn).setVisibility(View.GONE);
        TextView payBtn = ((TextView) hd.getView(R.id.payBtn));
        payBtn.setText("再次购买");
        payBtn.setTextColor(getResources().getColor(R.color.colorF9DB00));
        payBtn.setBackgroundResource((R.drawable.cir_stroken_yellow_bg));
        hd.setText(R.id.payBtn, "再次购买");
        payBtn.setOnClickListener(buyAgainListener(itemData));
        if ("1".equals(itemData.is_baping) || "1".equals(itemData.is_booking)) {
            hd.getView(R.id.payBtn).setVisibility(View.GONE);
        } else {
            hd.getView(R.id.payBtn).setVisibility(View.VISIBLE);
        }

    }


    /**
     * Configures an order awaiting receipt. The cancel slot becomes a logistics button and payBtn
     * becomes "确认收货". The branches below then override them for bookings and for self-pickup
     * orders.
     */
    private void takeDeliveryItemConfig(BaseRecyclerViewAdapter.BaseViewHolder hd, final OrderListHttpResponse.OrderData itemData) {
        resetBottomMenuLayout(hd);
        hd.getView(R.id.delOrderBtn).setVisibility(View.GONE);
        hd.getView(R.id.modifyAddress).setVisibility(View.GONE);
        // The cancel button is reused as "查看物流". Its click listener is attached only in the normal
        // delivery branch.
        hd.setText(R.id.cancelOrderBtn, "查看物流");
        hd.setText(R.id.payBtn, "确认收货");

        // A booking order replaces the receipt flow with a customer service chat and hides the
        // logistics button.
        if ("1".equals(itemData.is_booking)) {
            hd.setText(R.id.payBtn, "在线客服");
            hd.getView(R.id.cancelOrderBtn).setVisibility(View.GONE);
            hd.getView(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        public void showError(Throwable throwable) {
                            Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void showContent(String resultData) {

                        }
                    });

                }
            });
        } else {
            // self_raising_order is read as an integer. A missing or non-numeric value throws, is
            // caught and leaves 0, so the order is treated as a normal delivery. Any value above 0
            // counts as self-pickup: for example, "2" counts here even though deliveryItemConfig
            // tests only for "1".
            int selfRaising = 0;
            try {
                selfRaising = Integer.parseInt(itemData.self_raising_order);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // A self-pickup order shows "消费码" and relabels its status "待自提". The tap passes
            // itemData to DeliveryFragment.showConsumptionQRCode with the shared dialog handling.
            if (selfRaising > 0) {  //自提订单
                hd.setText(R.id.payBtn, "消费码");
                hd.setText(R.id.orderStatusTxt, "待自提");
                hd.getView(R.id.cancelOrderBtn).setVisibility(View.GONE);
                hd.getView(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeliveryFragment.showConsumptionQRCode(getActivity(), new LCE() {
                            @Override
                            public void showLoading() {
                                createLoadingDialog(v.getContext()).show();
                            }

                            @Override
                            public void hideLoading() {
                                createLoadingDialog(v.getContext()).dismiss();
                            }

                            @Override
                            public void showError(Throwable throwable) {
                                Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void showContent(String resultData) {
                            }
                        }, itemData);
                    }
                });
            } else {
                // Normal deliveries get both actions: payBtn confirms receipt and the relabelled
                // cancel button opens the logistics page.
                hd.getView(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        confirmGoods(itemData);
                    }
                });
                hd.getView(R.id.cancelOrderBtn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewOrderLogisticsInfo((BaseActivity) (getActivity()), itemData.order_id);
                    }
                });
            }
        }
    }

    /**
     * Posts a confirm-receipt request for one order with a header built fresh at call time. A
     * failed response shows the server's message and leaves the list as it is.
     */
    private void confirmGoods(OrderListHttpResponse.OrderData orderData) {
        Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("order_id", orderData.order_id);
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
            public void showError(Throwable throwable) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String resultData) {
                BaseReponse.BaseHttpResponse data = new Gson().fromJson(resultData, BaseReponse.BaseHttpResponse.class);
                if (!data.isSuccess()) {
                    Toast.makeText(getActivity(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list reloads from page 1, so it is replaced rather than appended to.
                pageIndex = 1;
                loadOrderListData();
            }
        }, ApiUrl.API_CONFIRM_GOODS.getApiUrl(), null, parameters, header);
    }

    /**
     * Configures an order awaiting shipment. The refund button may appear, and payBtn gets one
     * action chosen in this order: booking, is_baping, self-pickup, or else a reminder to ship.
     */
    private void deliveryItemConfig(BaseRecyclerViewAdapter.BaseViewHolder hd, OrderListHttpResponse.OrderData itemData) {
        resetBottomMenuLayout(hd);
        hd.getView(R.id.delOrderBtn).setVisibility(View.GONE);
        hd.getView(R.id.modifyAddress).setVisibility(View.GONE);
        hd.getView(R.id.cancelOrderBtn).setVisibility(View.GONE);

        // The refund button appears only when refund_btn is "1". It reuses the cancel slot,
        // relabelled "申请退款".
        if ("1".equals(itemData.refund_btn)) {
            hd.getView(R.id.cancelOrderBtn).setVisibility(View.VISIBLE);
            hd.setText(R.id.cancelOrderBtn, "申请退款");
            hd.getView(R.id.cancelOrderBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // The refund request is passed to DeliveryFragment.arefund. Any content
                    // result, whatever its body holds, triggers refreshListData, which scrolls to
                    // the top and reloads page 1.
                    DeliveryFragment.arefund((BaseActivity) getActivity(), new LCE() {
                        @Override
                        public void showLoading() {
                            createLoadingDialog(getActivity()).show();
                        }

                        @Override
                        public void hideLoading() {
                            createLoadingDialog(getActivity()).dismiss();
                        }

                        @Override
                        public void showError(Throwable throwable) {
                            Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void showContent(String resultData) {
                            refreshListData();
                        }
                    }, itemData);
                }
            });
        } else {
            hd.getView(R.id.cancelOrderBtn).setVisibility(View.GONE);
        }


        // A booking order also changes its status text to "待到店". Its payBtn opens a customer
        // service chat.
        if ("1".equals(itemData.is_booking)) {
            hd.setText(R.id.orderStatusTxt, "待到店");
            hd.setText(R.id.payBtn, "在线客服");
            hd.getView(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        public void showError(Throwable throwable) {
                            Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void showContent(String resultData) {

                        }
                    });
                }
            });
        } else if ("1".equals(itemData.is_baping)) {
            // The is_baping branch opens the same customer service chat as a booking but keeps the
            // "待发货" status text.
            hd.setText(R.id.payBtn, "在线客服");
            hd.getView(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                        public void showError(Throwable throwable) {
                            Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void showContent(String resultData) {

                        }
                    });
                }
            });
        } else if ("1".equals(itemData.self_raising_order)) {
            // Here self-pickup is matched only by the exact string "1", unlike the numeric test in
            // takeDeliveryItemConfig.
            hd.setText(R.id.payBtn, "消费码");
            hd.setText(R.id.orderStatusTxt, "待自提");
            hd.getView(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DeliveryFragment.showConsumptionQRCode(getActivity(), new LCE() {
                        @Override
                        public void showLoading() {
                            createLoadingDialog(v.getContext()).show();
                        }

                        @Override
                        public void hideLoading() {
                            createLoadingDialog(v.getContext()).dismiss();
                        }

                        @Override
                        public void showError(Throwable throwable) {
                            Toast.makeText(v.getContext(), "网络异常", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void showContent(String resultData) {

                        }
                    }, itemData);
                }
            });
        } else {
            // When none of the flags match, payBtn becomes "提醒发货" and sends a shipping reminder
            // for the order.
            hd.setText(R.id.payBtn, "提醒发货");
            hd.getView(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    sendTipAction(itemData);
                }
            });
        }

    }

    /**
     * Posts a shipping reminder for one order with a header built fresh at call time. The list is
     * not reloaded afterwards.
     */
    private void sendTipAction(OrderListHttpResponse.OrderData orderData) {
        final Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("order_id", orderData.order_id);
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
            public void showError(Throwable throwable) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String resultData) {
                // The server's message is shown whether the response reports success or failure,
                // so the user sees the server's wording either way.
                BaseReponse.BaseHttpResponse data = new Gson().fromJson(resultData, BaseReponse.BaseHttpResponse.class);
                Toast.makeText(getActivity(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
            }
        }, ApiUrl.API_ORDER_REMIND.getApiUrl(), null, parameters, header);
    }

    /**
     * Configures an unpaid order. end_time must be a decimal string, because parseLong has no
     * fallback here, unlike the parse of self_raising_order.
     */
    private void waitPayItemConfig(BaseRecyclerViewAdapter.BaseViewHolder hd, OrderListHttpResponse.OrderData itemData, TextView orderStatusTxt) {
        resetBottomMenuLayout(hd);
        // end_time is compared in seconds, since the current time is divided by 1000 below.
        long endTimestamp = Long.parseLong(itemData.end_time);
        // countDown is the number of seconds left to pay. For example, end_time 1000 with the
        // clock at 940 s gives 60, so the order can still be paid. At 1000 s or later it is 0 or
        // less and the order is treated as closed.
        long countDown = endTimestamp - System.currentTimeMillis() / 1000;
        // Booking, is_baping and self-pickup orders never keep the modify-address button.
        if ("1".equals(itemData.is_booking) || "1".equals(itemData.is_baping) || "1".equals(itemData.self_raising_order)) {
            hd.getView(R.id.modifyAddress).setVisibility(View.GONE);
        }

        // An expired order shows "已关闭", hides the payment tip and the action menu, and keeps only
        // the delete action.
        if (countDown <= 0) {
            orderStatusTxt.setText("已关闭");
            hd.getView(R.id.payTipTxt).setVisibility(View.GONE);
            hd.getView(R.id.validateOrderMenuLayout).setVisibility(View.GONE);
            // The delete position is read at click time, as for cancelled orders.
            hd.getView(R.id.delOrderBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    delOrder(itemData, hd.getAdapterPosition());
                }
            });
        } else {
            // A still-payable order hides delete, shows "去付款" on payBtn, and puts the server's
            // end_time_str text in the payment tip.
            hd.getView(R.id.delOrderBtn).setVisibility(View.GONE);
            hd.setText(R.id.payBtn, "去付款");
            hd.getView(R.id.payTipTxt).setVisibility(View.VISIBLE);
            hd.setText(R.id.payTipTxt, itemData.end_time_str);
            // Cancelling asks for confirmation first. cancelOrder runs only from the dialog's "确定"
            // button.
            hd.getView(R.id.cancelOrderBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogHelper.createOkCancelDialog(view.getContext(), "温馨提示", "是否取消订单", "确定", "取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            cancelOrder(itemData);
                        }
                    }).show();
                }
            });

            // payBtn starts payment by order id through PayUtil.
            hd.getView(R.id.payBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    payOrder(itemData);
                }
            });

            hd.getView(R.id.modifyAddress).setVisibility(View.GONE);
            hd.getView(R.id.modifyAddress).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if ("1".equals(itemData.is_edited_address)) {
                        Toast.makeText(v.getContext(), "地址只能修改一次", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    ((BaseActivity) getActivity()).loginToDo(new BaseActivity.LoginCallback() {
                        @Override
                        public void onLogin() {
                            Intent itBeeFragment = new Intent(v.getContext(), NormalWebviewActivity.class);
                            itBeeFragment.putExtra("web_url", String.format("https://app.shop.example/goods/address2.html?edit=1&order_id=%s&token=%s", itemData.order_id, UserInfo.getInstance().getLoginData().token));

                            itBeeFragment.putExtra("get_web_title", true);
                            startActivity(itBeeFragment);
                        }
                    });
                }
            });
        }
    }

    /**
     * Passes the order id and serial to PayUtil.payUseOrderId, with one callback for WeChat Pay
     * and one for Alipay. The shared dialog covers the request stage.
     */
    private void payOrder(OrderListHttpResponse.OrderData orderData) {

        // showContent is empty, so a finished request by itself does nothing here. Only the two
        // payment callbacks move the user on.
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
            public void showError(Throwable throwable) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String resultData) {
            }
        }, orderData.order_id, orderData.order_sn, new PayUtil.WXPayCallback() {
            @Override
            public void success(BaseResp resp, String orderSn, String orderId) {
                // On either kind of success, the order serial, the order id and a label for the
                // payment method go to PayNormalSuccessActivity.paySuccessJump.
                PayNormalSuccessActivity.paySuccessJump(getActivity(), "微信支付", orderSn, orderId);
            }

            // A WeChat failure shows nothing. An Alipay failure shows a toast telling the user to
            // wait for the merchant to handle the result.
            @Override
            public void failed(BaseResp resp) {

            }
        }, new PayUtil.AliPayCallback() {
            @Override
            public void success(PayUtil.PayResult result, String orderSn, String orderId) {
                PayNormalSuccessActivity.paySuccessJump(getActivity(), "支付宝支付", orderSn, orderId);
            }

            @Override
            public void failure(PayUtil.PayResult result) {
                Toast.makeText(getActivity(), "支付异常,支付结果请静待商家处理", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Posts a cancel request for one order after the user has confirmed. On success the list
     * reloads from page 1, so the order appears in its new state.
     */
    private void cancelOrder(OrderListHttpResponse.OrderData orderData) {
        final Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("order_id", orderData.order_id);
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
            public void showError(Throwable throwable) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String resultData) {
                BaseReponse.BaseHttpResponse data = new Gson().fromJson(resultData, BaseReponse.BaseHttpResponse.class);
                if (!data.isSuccess()) {
                    Toast.makeText(getActivity(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // Setting pageIndex to 1 makes the reload a refresh, so the loaded list is
                // replaced rather than appended to.
                pageIndex = 1;
                loadOrderListData();
            }
        }, ApiUrl.API_CANCEL_ORDER.getApiUrl(), null, parameters, header);
    }

    /**
     * Posts a delete request for one order with a header built fresh at call time. On success the
     * whole list reloads from page 1 instead of removing a single row.
     */
    private void delOrder(OrderListHttpResponse.OrderData orderData, final int position) {
        final Map<String, String> header = new HashMap<>();
        header.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String, String> parameters = new HashMap<String, String>();
        parameters.put("order_id", orderData.order_id);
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
            public void showError(Throwable throwable) {
                Toast.makeText(getActivity(), "网络异常", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void showContent(String resultData) {
                BaseReponse.BaseHttpResponse data = new Gson().fromJson(resultData, BaseReponse.BaseHttpResponse.class);
                if (!data.isSuccess()) {
                    Toast.makeText(getActivity(), data.getErrorMsg(), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The list reloads from page 1, as after confirming receipt.
                pageIndex = 1;
                loadOrderListData();
            }
        }, ApiUrl.API_DEL_ORDER.getApiUrl(), null, parameters, header);
    }


    /**
     * Rows are recycled, so each state config starts from these defaults. All buttons and the menu
     * layout are visible, the four buttons get their default labels, and payBtn uses the dark text
     * on the solid yellow background. Each config then hides or relabels what its state needs.
     */
    private void resetBottomMenuLayout(BaseRecyclerViewAdapter.BaseViewHolder hd) {
        hd.getView(R.id.delOrderBtn).setVisibility(View.VISIBLE);
        hd.getView(R.id.modifyAddress).setVisibility(View.VISIBLE);
        hd.getView(R.id.cancelOrderBtn).setVisibility(View.VISIBLE);
        hd.getView(R.id.payBtn).setVisibility(View.VISIBLE);
        hd.getView(R.id.validateOrderMenuLayout).setVisibility(View.VISIBLE);
        // The default labels are set here so that a state which changes only some buttons never
        // shows another state's text on a recycled row.
        hd.setText(R.id.delOrderBtn, "删除订单");
        hd.setText(R.id.modifyAddress, "修改地址");
        hd.setText(R.id.cancelOrderBtn, "取消订单");
        hd.setText(R.id.payBtn, "去付款:19:04");
        TextView payBtn = ((TextView) hd.getView(R.id.payBtn));
        payBtn.setTextColor(getResources().getColor(R.color.color222222));
        payBtn.setBackgroundResource((R.drawable.cir_sild_yellow_bg));
    }

}
