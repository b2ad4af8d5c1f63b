/*
 * Order-confirmation screen with two swipeable pages, courier delivery and in-store arrival.
 * Switching works in both directions. Tapping a tab in tabMenu moves the ViewPager, and swiping
 * the pager marks the matching tab as selected.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.fragment.chorder.ArriveInviteFragment;
import com.belveren.perrys.fragment.chorder.CourierDeliveryFragment;

/**
 * 确认订单
 */
public class CheckOrderActivity extends BaseNormalTitleActivity {

    @BindView(R.id.tabMenu)
    TabViewGroup tabMenu;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_order);
        setCustomTitle("确认订单");

        // initViews attaches the adapter, then initListeners wires the tab and pager to each
        // other. Both use the bound fields, so both must run after setContentView.
        initViews();
        initListeners();
    }

    void initViews(){
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            // The two fragments are created once with the adapter. getItem always returns the same
            // instance for a position. The tab order in the layout must match this array order,
            // position 0 courier and 1 arrive.
            Fragment[] fragments = new Fragment[]{
                    new CourierDeliveryFragment(),
                    new ArriveInviteFragment()};
            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }
            @Override
            public int getCount() {
                return fragments.length;
            }
        });
    }
    void initListeners(){
        tabMenu.setSwitchListener(new TabViewGroup.SwitchListener() {
            @Override
            public void switchSelected(TabViewGroup TabViewGroup, int position) {
                // true animates the scroll. The tab position is used directly as the page index,
                // so the tab count must not exceed fragments.length.
                viewPager.setCurrentItem(position,true);
            }
        });
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                // Keeps the tab highlight in step when the user swipes instead of tapping a tab.
                tabMenu.setSelectedStatus(i);
            }
            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

}
