/*
 * Coupon list with three tabbed pages, in order unused, used and expired. Tab taps jump the pager
 * and swipes update the tab highlight. The page listener is kept in a field so onDestroy can
 * remove it from the pager.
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
import com.belveren.perrys.fragment.coupons.DontUseFragment;
import com.belveren.perrys.fragment.coupons.ExpiredFragment;
import com.belveren.perrys.fragment.coupons.UsedFragment;

/**
 * 优惠券
 */
public class CouponsActivity extends BaseNormalTitleActivity {

    @BindView(R.id.menuTab)
    TabViewGroup menuTab;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Kept as a field only so onDestroy can pass the same instance to removeOnPageChangeListener.
     */
    ViewPager.OnPageChangeListener onPageChangeListener = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons);
        setCustomTitle("优惠券");

        initViews();
        initListeners();
    }

    void initListeners(){
        menuTab.setSwitchListener(new TabViewGroup.SwitchListener() {
            @Override
            public void switchSelected(TabViewGroup TabViewGroup, int position) {
                // false jumps to the page without animation, unlike the animated switch on the
                // order-confirmation screen.
                viewPager.setCurrentItem(position,false);
            }
        });
        viewPager.addOnPageChangeListener(onPageChangeListener = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }
            @Override
            public void onPageSelected(int i) {
                menuTab.setSelectedStatus(i);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both checks avoid a NullPointerException if the activity is destroyed before the view or
        // the listener has been set.
        if(viewPager!=null&&onPageChangeListener!=null){
            viewPager.removeOnPageChangeListener(onPageChangeListener);
        }
    }

    void initViews(){
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            Fragment[] fragments = new Fragment[]{
                    new DontUseFragment(),
                    new UsedFragment(),
                    new ExpiredFragment()
            };

            @Override
            public Fragment getItem(int i) {
                return fragments[i];
            }

            @Override
            public int getCount() {
                // Fixed at 3, which matches the fragments array. Adding or removing a page means
                // changing both.
                return 3;
            }
        });

        // Keeping all pages offscreen means none of the three fragments has its view destroyed
        // while switching tabs.
        viewPager.setOffscreenPageLimit(viewPager.getAdapter().getCount());
    }
}
