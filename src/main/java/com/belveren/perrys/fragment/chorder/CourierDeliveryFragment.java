/*
 * Shows a goods list and a discount button that opens a bottom popup of discounts. The goods list
 * is filled with three plain Objects. A click on the button is routed through ButterKnife to
 * clickView and then to popuDiscountMenu, which builds the popup once and keeps it in discountPopu
 * for later clicks. filterDiscountInfos reorders the discount data before it reaches the grid
 * adapter. The adapter's header logic depends on that order: unexpired entries first, with the
 * expired ones grouped at the end.
 */
package com.belveren.perrys.fragment.chorder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.BaseFragment;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.model.DiscountInfo;
import com.belveren.perrys.view.MyListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class CourierDeliveryFragment extends BaseFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_courier_delivery, null);
        ((BaseActivity) getActivity()).newButterKnifeBinder(this, view);
        // initViews must run before createTestData, which casts the adapter that initViews sets.
        initViews();
        createTestData();
        return view;
    }

    private void createTestData() {
        BaseAppListAdapter baseAppListAdapter = (BaseAppListAdapter) goodsListView.getAdapter();
        List<Object> data = CommonUtil.quickCreateList(new Object(), new Object(), new Object());
        baseAppListAdapter.getData().addAll(data);
        baseAppListAdapter.notifyDataSetChanged();
    }

    @BindView(R.id.goodsListView)
    MyListView goodsListView;

    private void initViews() {
        goodsListView.setAdapter(new BaseAppListAdapter() {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Rows carry no per-item data, so recycled views are returned unchanged.
                if (convertView == null) {
                    convertView = getActivity().getLayoutInflater().inflate(R.layout.list_check_order_goods_item, null);
                }
                return convertView;
            }
        });
    }

    @OnClick({R.id.discountBtn})
    public void clickView(View view) {
        // Only discountBtn is handled; any other id falls through with no effect.
        switch (view.getId()) {
            case R.id.discountBtn:
                popuDiscountMenu(view);
                break;
        }
    }

    /**
     * Created on the first click and reused afterwards, so the discount list is built and sorted
     * only once.
     */
    PopupWindow discountPopu;

    private void popuDiscountMenu(View targetView) {
        if (discountPopu == null) {
            float percent = 0.65f;
            // Caps the popup at 65% of the screen height; on a display 2000 px tall that is 1300
            // px.
            int maxHeight = (int) (targetView.getResources().getDisplayMetrics().heightPixels * percent);
            View popuLayout = LayoutInflater.from(targetView.getContext()).inflate(R.layout.popu_check_order_discount, null);
            discountPopu = new PopupWindow(popuLayout, ViewGroup.LayoutParams.MATCH_PARENT, maxHeight);
            discountPopu.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            discountPopu.setFocusable(true);
            discountPopu.setAnimationStyle(R.style.MultiScreenDiscountPopu);
            GridView discountList = popuLayout.findViewById(R.id.discountList);
            // effective time in seconds, 0 means expired
            List<DiscountInfo> discountDatas = CommonUtil.quickCreateList(
                    new DiscountInfo("霸屏狂欢券", 200, 1, 86400),
                    new DiscountInfo("霸屏狂欢券1", 200, 1, 86400),
                    new DiscountInfo("霸屏狂欢券2", 150, 2, 86400),
                    new DiscountInfo("霸屏狂欢券3", 100, 1, 0),
                    new DiscountInfo("霸屏狂欢券4", 130, 2, 0),
                    new DiscountInfo("霸屏狂欢券5", 120, 2, 72000),
                    new DiscountInfo("霸屏狂欢券6", 110, 2, 54000),
                    new DiscountInfo("霸屏狂欢券7", 80, 1, 25200),
                    new DiscountInfo("霸屏狂欢券8", 680, 1, 0)
            );
            // After this call the entries run from shortest remaining time to longest, with the
            // expired ones last; the header logic in getView relies on this order.
            discountDatas = filterDiscountInfos(discountDatas);
            BaseAppListAdapter baseAppListAdapter = new BaseAppListAdapter() {

                @Override
                public View getView(int position, View convertView, ViewGroup parent) {
                    // A new row gets a ViewHolder stored as its tag; a recycled row already
                    // carries one, so the lookups run once per inflated view.
                    if (convertView == null) {
                        convertView = LayoutInflater.from(parent.getContext()).inflate(
                                R.layout.list_check_order_discount_item, null);
                        ViewHolder holder = new ViewHolder();
                        holder.header = convertView.findViewById(R.id.discountHeader);
                        holder.discountPrice = convertView.findViewById(R.id.discountPrice);
                        holder.discountType = convertView.findViewById(R.id.discountType);
                        holder.discountName = convertView.findViewById(R.id.discountName);
                        holder.effectiveTime = convertView.findViewById(R.id.effectiveTime);
                        holder.effectiveTimeIcon = convertView.findViewById(R.id.effectiveTimeIcon);
                        holder.discountUseBtn = convertView.findViewById(R.id.discountUseBtn);
                        convertView.setTag(holder);
                    }
                    DiscountInfo discountInfo = (DiscountInfo) getData().get(position);
                    ViewHolder holder = (ViewHolder) convertView.getTag();
                    // Every visibility and enabled state is set on each bind, because a recycled
                    // row still carries the previous item's state. Zero marks an expired entry:
                    // its button and icon are hidden and its texts disabled. A negative time also
                    // disables the texts but keeps the button and icon visible.
                    holder.discountUseBtn.setVisibility(discountInfo.effectiveTime == 0 ? View.GONE : View.VISIBLE);
                    holder.effectiveTimeIcon.setVisibility(discountInfo.effectiveTime == 0 ? View.GONE : View.VISIBLE);
                    holder.discountPrice.setEnabled(discountInfo.effectiveTime > 0);
                    holder.discountType.setEnabled(discountInfo.effectiveTime > 0);
                    holder.discountName.setEnabled(discountInfo.effectiveTime > 0);
                    holder.effectiveTime.setEnabled(discountInfo.effectiveTime > 0);
                    if (discountInfo.effectiveTime == 0) {
                        holder.effectiveTime.setText("已过期");
                    } else {
                        // Every unexpired row shows this same fixed text, whatever its
                        // effectiveTime.
                        holder.effectiveTime.setText("23:59:22过期");
                    }
                    // The header marks the first expired row. It shows at position 0 only when the
                    // first entry is already expired; elsewhere it shows where an unexpired entry
                    // is followed by an expired one. With the sorted sample data that is 霸屏狂欢券3 at
                    // position 6.
                    if (position == 0) {
                        holder.header.setVisibility(discountInfo.effectiveTime == 0 ? View.VISIBLE : View.GONE);
                    } else {
                        DiscountInfo prevDiscountInfo = (DiscountInfo) getData().get(position - 1);
                        if (prevDiscountInfo.effectiveTime > 0 && discountInfo.effectiveTime == 0) {
                            holder.header.setVisibility(View.VISIBLE);
                        } else {
                            holder.header.setVisibility(View.GONE);
                        }
                    }
                    return convertView;
                }

                // Holds the row's child views so that later binds skip findViewById.
                class ViewHolder {
                    public View header;
                    public TextView discountPrice;
                    public TextView discountType;
                    public TextView discountName;
                    public TextView effectiveTime;
                    public ImageView effectiveTimeIcon;
                    public TextView discountUseBtn;
                }
            };
            // The adapter is attached while still empty; notifyDataSetChanged then makes the grid
            // pick up the appended entries.
            discountList.setAdapter(baseAppListAdapter);
            baseAppListAdapter.getData().addAll(discountDatas);
            baseAppListAdapter.notifyDataSetChanged();
            // Both closeBtnLayout and notUseDiscountBtn only dismiss the popup; discountPopu stays
            // cached for the next click.
            popuLayout.findViewById(R.id.closeBtnLayout).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    discountPopu.dismiss();
                }
            });
            popuLayout.findViewById(R.id.notUseDiscountBtn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    discountPopu.dismiss();
                }
            });
        }

        // Runs on every click, whether the popup was cached or just built, and anchors it to the
        // bottom of targetView's window with no offset.
        discountPopu.showAtLocation(targetView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Returns a new list, which is empty for null or empty input. It sorts a copy by effectiveTime
     * in ascending order, then moves the zero entries after the rest. Arrays.sort on objects is
     * stable, so equal times keep their input order. With the sample data the result is 25200,
     * 54000, 72000, then the three 86400 entries in their given order, then the expired 券3, 券4 and
     * 券8. Negative times would sort ahead of everything and stay in the unexpired group.
     */
    private List<DiscountInfo> filterDiscountInfos(List<DiscountInfo> discountInfos) {
        List<DiscountInfo> datas = new ArrayList<>();
        if (discountInfos == null || discountInfos.isEmpty())
            return datas;
        DiscountInfo[] discountArray = discountInfos.toArray(new DiscountInfo[discountInfos.size()]);
        Arrays.sort(discountArray, new Comparator<DiscountInfo>() {
            @Override
            public int compare(DiscountInfo discountInfo, DiscountInfo t1) {
                // Compares rather than subtracts, so the result cannot overflow.
                if (discountInfo.effectiveTime == t1.effectiveTime)
                    return 0;
                if (discountInfo.effectiveTime < t1.effectiveTime) {
                    return -1;
                } else {
                    return 1;
                }
            }
        });
        List<DiscountInfo> expiredDiscountInfos = new ArrayList<>();
        for (DiscountInfo discountInfo : discountArray) {
            if (discountInfo.effectiveTime == 0) {
                expiredDiscountInfos.add(discountInfo);
            } else {
                datas.add(discountInfo);
            }
        }
        if (!expiredDiscountInfos.isEmpty()) {
            datas.addAll(expiredDiscountInfos);
            expiredDiscountInfos.clear();
        }
        return datas;
    }

}
