/*
 * Hosts three topic fragments in a ViewPager driven by a tab bar, with a spacer under the
 * translucent status bar. Tab taps move the pager, and page changes move the tab highlight.
 * onResume forwards the resume to the fragment on the current page, reading it back through the
 * adapter. That is why instantiateItem keeps the array pointed at the fragments the manager
 * actually holds.
 */
package com.belveren.perrys.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.view.TabViewGroup;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.fragment.DeskTogetherTopicFragment;
import com.belveren.perrys.fragment.MeCreateTopicFragment;
import com.belveren.perrys.fragment.mytopic.SignupFragment;

public class MyTopicActivity extends BaseActivity {
    @BindView(R.id.emptyView)
    View emptyView;

    @BindView(R.id.topicTitleType)
    TabViewGroup topicTitleType;

    @BindView(R.id.myTopicPager)
    ViewPager myTopicPager;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarDarkTheme(this, true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_my_topic);
        initViews();
        initListeners();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Only pages 0 and 2 are notified, and the middle page (DeskTogetherTopicFragment) gets no
        // resume call. Each cast matches the array order, so reordering the fragments means
        // changing these cases too.
        switch (myTopicPager.getCurrentItem()) {
            case 0:
                ((MeCreateTopicFragment)(((FragmentPagerAdapter)(myTopicPager.getAdapter())).getItem(0))).onActivityResume();
                break;
            case 2:
                ((SignupFragment)( ((FragmentPagerAdapter)(myTopicPager.getAdapter())).getItem(2))).onActivityResume();
                break;
        }
    }

    private void initListeners() {
        topicTitleType.setSwitchListener(new TabViewGroup.SwitchListener() {
            @Override
            public void switchSelected(TabViewGroup vp, int itemIdx) {
                // false jumps straight to the page without a scroll animation.
                myTopicPager.setCurrentItem(itemIdx,false);
            }
        });
        myTopicPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight in step when the user swipes instead of tapping.
                topicTitleType.setSelectedStatus(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        myTopicPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            Fragment[] fragments = new Fragment[]{
                    new MeCreateTopicFragment(),
                    new DeskTogetherTopicFragment(),
                    new SignupFragment()
            };

            @Override
            public Fragment getItem(int position) {
                return fragments[position];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // After a restore the manager hands back its own pages; those are the ones resumed.
                Fragment fragment = (Fragment) super.instantiateItem(container, position);
                fragments[position] = fragment;
                return fragment;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // With a limit of 3 on a 3-page pager, no page is dropped when off screen, so each
        // fragment stays the same instance for onResume to call.
        myTopicPager.setOffscreenPageLimit(myTopicPager.getAdapter().getCount());

        // The status bar is translucent, so this spacer is sized to the status bar height to push
        // content below it. The cast requires its parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        lp.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(lp);
        emptyView.setBackgroundColor(getResources().getColor(R.color.color242424));
    }

    @OnClick({R.id.navMoreMenu, R.id.backBtn})
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.navMoreMenu:
                // The more-menu button here opens topic creation rather than a menu.
                startActivity(new Intent(this, CreateTopicActivity.class));
                break;
            case R.id.backBtn:
                onBackPressed();
                break;
        }
    }
}
