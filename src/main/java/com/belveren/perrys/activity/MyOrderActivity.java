/*
 * Hosts five order-list fragments in a ViewPager that is kept in step with a TabViewGroup. A tab
 * tap moves the pager, and each page change selects the matching tab and asks that page's fragment
 * to reload its list. The starting page comes from an ORDER_TAB_TYPE name in the intent, and the
 * visible page also reloads on every resume. When the come_from extra holds the web-pay marker,
 * back opens MainActivity at index 4 instead of returning.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.fragment.order.AllFragment;
import com.belveren.perrys.fragment.order.DeliveryFragment;
import com.belveren.perrys.fragment.order.OrderFinishFragment;
import com.belveren.perrys.fragment.order.TakeDeliveryFragment;
import com.belveren.perrys.fragment.order.WaitPayFragment;

public class MyOrderActivity extends BaseNormalTitleActivity {
    public static final String ORDER_TYPE_KEY = "order_type";

    public static final String COME_FROM = "come_from";

    public static final String FROME_WEBPAY_WITH_ORDER_ID = "from_webpay_with_order_id";

    @BindView(R.id.tabMenu)
    TabViewGroup tabMenu;
    @BindView(R.id.orderPager)
    ViewPager orderPager;

    Fragment[] fragments;

    ORDER_TAB_TYPE currentType = ORDER_TAB_TYPE.TYPE_ALL;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
        setCustomTitle("我的订单");

        initViews();
        initListeners();

        try {
            // valueOf throws on a missing extra or an unknown name, and the catch then keeps
            // TYPE_ALL at page 0; an extra of TYPE_WAIT_PAY gives index 1. The listeners are set
            // first, so moving the pager here also selects the tab through onPageSelected.
            currentType = ORDER_TAB_TYPE.valueOf(getIntent().getStringExtra(ORDER_TYPE_KEY));
            orderPager.setCurrentItem(currentType.getIndex());

        } catch (Exception e) {

            e.printStackTrace();

        }


    }

    @Override
    protected void onResume() {
        super.onResume();

        refreshFragmentInPager();

    }

    /**
     * Casts by pager position, so the slot order here must match the fragments array built in
     * initViews. Positions outside 0 to 4 refresh nothing.
     */
    void refreshFragmentInPager() {

        switch (orderPager.getCurrentItem()) {

            case 0: {

                AllFragment allFragment = (AllFragment) fragments[0];

                allFragment.refreshListData();

            }

            break;
            case 1: {

                WaitPayFragment allFragment = (WaitPayFragment) fragments[1];

                allFragment.refreshListData();

            }

            break;
            case 2: {

                DeliveryFragment allFragment = (DeliveryFragment) fragments[2];

                allFragment.refreshListData();

            }

            break;

            case 3: {

                TakeDeliveryFragment allFragment = (TakeDeliveryFragment) fragments[3];

                allFragment.refreshListData();

            }

            break;

            case 4: {

                OrderFinishFragment allFragment = (OrderFinishFragment) fragments[4];

                allFragment.refreshListData();

            }

            break;

        }

    }


    void initListeners() {
        tabMenu.setSwitchListener(new TabViewGroup.SwitchListener() {
            @Override
            public void switchSelected(TabViewGroup tabLayout, int position) {
                // The jump is not animated; the pager's page-change listener then updates the tab
                // and refreshes the page.
                orderPager.setCurrentItem(position, false);
            }
        });
        orderPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                tabMenu.setSelectedStatus(position);

                refreshFragmentInPager();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    void initViews() {
        fragments=new Fragment[]{
                new AllFragment(),
                new WaitPayFragment(),
                new DeliveryFragment(),
                new TakeDeliveryFragment(),
                new OrderFinishFragment()

        };

        orderPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore the manager hands back its own pages; those are the ones refreshed.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return fragments.length;
            }
        });

        // A limit equal to the page count keeps all five fragments alive, so
        // refreshFragmentInPager can call any slot without that page having been torn down as the
        // user moves between pages.
        orderPager.setOffscreenPageLimit(orderPager.getAdapter().getCount());
    }


    @Override
    public void onBackPressed() {

        // A missing come_from makes equalsIgnoreCase return false, so the normal back path runs.
        if (FROME_WEBPAY_WITH_ORDER_ID.equalsIgnoreCase(getIntent().getStringExtra(COME_FROM))) {

            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("init_show_index", 4);
            startActivity(intent);
            finish();

        } else {
            super.onBackPressed();
        }

    }

    /**
     * Each constant's index is its tab and pager position, in the same order as the fragments
     * array; valueOf on these names chooses the starting page.
     */
    public enum ORDER_TAB_TYPE {
        TYPE_ALL(0), TYPE_WAIT_PAY(1), TYPE_WAIT_DELIVERY(2),TYPE_WAIT_TAKE_DELIVERY(3),TYPE_FINISH(4);

        int index=0;

        ORDER_TAB_TYPE(int index) {
            this.index = index;
        }

        public int getIndex() {
            return index;
        }
    }
}
