/*
 * Shows a single order-detail fragment in a one-page TabViewPager. The fragment is chosen from an
 * enum name passed under ORDER_DETAIL_TYPE_KEY. onCreate reads that type before initViews, so the
 * adapter's getItem sees the final value.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import butterknife.BindView;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.fragment.order.ORDER_LIST_ITEM_TYPE;
import com.belveren.perrys.view.TabViewPager;

public class OrderDetailActivity extends BaseNormalTitleActivity {

    public static final String ORDER_DETAIL_TYPE_KEY = "order_detial_type";
    @BindView(R.id.orderViewPager)
    TabViewPager tabViewPager;

    /**
     * Fallback kept when the extra is absent or not a valid constant name.
     */
    ORDER_LIST_ITEM_TYPE currentDetailType = ORDER_LIST_ITEM_TYPE.ORDER_LIST_ITEM_TYPE_GOODS_FINISH;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        setCustomTitle("订单详情");
        // valueOf throws for a null extra and for an unknown name; both are caught, leaving the
        // default type.
        try {
            currentDetailType = ORDER_LIST_ITEM_TYPE.valueOf(getIntent().getStringExtra(ORDER_DETAIL_TYPE_KEY));
        }catch (Exception e){
            e.printStackTrace();
        }
        initViews();
    }

    void initViews(){
        tabViewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // The position is ignored because getCount is 1, so only page 0 is ever requested.
                return currentDetailType.getDetailFragment();
            }

            @Override
            public int getCount() {
                return 1;
            }
        });
    }
}
