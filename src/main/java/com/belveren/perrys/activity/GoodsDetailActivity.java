/*
 * Shows a product detail screen with a square, full-width image pager, a "current/total" page
 * counter and a bottom popup opened from the specifications button. onCreate sets up the status
 * bar and inflates the layout. initViews then installs the pager adapter and sizes the views,
 * initListeners hooks page changes, and three items are added to the adapter. The counter is
 * rewritten in two places: by the page listener on each selection, and by the inner adapter each
 * time notifyDataSetChanged runs. Both read the page count from the same adapter.
 */
package com.belveren.perrys.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.commonlib.statusbar.StatusBarUtil;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Describe:商品detail
 */
public class GoodsDetailActivity extends BaseActivity {

    @BindView(R.id.goodsImgPager)
    ViewPager goodsImgPager;

    @BindView(R.id.imgInstructionsTxt)
    TextView imgInstructionsTxt;

    @BindView(R.id.emptyView)
    View emptyView;

    /**
     * Created on the first specifications click and reused afterwards, so the popup layout is
     * inflated only once.
     */
    PopupWindow moreMenuPopu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusBarUtil.setStatusBarDarkTheme(this,true);
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_goods_detail);
        // initViews must run before initListeners and createTestData. Both of those read the
        // pager's adapter, which initViews sets, and the cast in createTestData would fail on a
        // null adapter.
        initViews();
        initListeners();

        createTestData();
    }

    private void createTestData() {
        // The cast holds only because initViews installed an anonymous subclass of
        // BaseViewpagerAdapter.
        BaseViewpagerAdapter adapter = (BaseViewpagerAdapter) goodsImgPager.getAdapter();
        List data = adapter.getData();

        // Only the number of items matters, because instantiateItem ignores the data. Three
        // objects give three pages, and the refresh in notifyDataSetChanged then shows "1/3".
        data.addAll(CommonUtil.quickCreateList(new Object(), new Object(), new Object()));
        adapter.notifyDataSetChanged();
    }

    private void initListeners() {
        goodsImgPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // position is zero-based, so one is added: selecting the third of three pages
                // shows "3/3".
                imgInstructionsTxt.setText(String.format("%d/%d", position+1, goodsImgPager.getAdapter().getCount()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {

        goodsImgPager.setAdapter(new BaseViewpagerAdapter() {
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView bannerImg = new ImageView(GoodsDetailActivity.this);
                bannerImg.setScaleType(ImageView.ScaleType.FIT_XY);
                // Every page gets the same drawable whatever its position.
                bannerImg.setImageResource(R.mipmap.test_goods_detail);
                // Per the PagerAdapter contract, the page is added to the container and the view
                // itself is returned as the key that isViewFromObject compares.
                container.addView(bannerImg);
                return bannerImg;
            }
        });

        //resize banner layout
        int displayWidth = getResources().getDisplayMetrics().widthPixels;
        // The cast requires the pager's parent to be a RelativeLayout. Setting both sides to the
        // display width makes the banner square, e.g. 1080 px wide gives 1080 x 1080.
        RelativeLayout.LayoutParams bannerLayoutParams = (RelativeLayout.LayoutParams) goodsImgPager.getLayoutParams();
        bannerLayoutParams.height = bannerLayoutParams.width = displayWidth;
        goodsImgPager.setLayoutParams(bannerLayoutParams);

        // emptyView takes the status bar's height so content starts below the translucent status
        // bar; the cast requires a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) emptyView.getLayoutParams();
        layoutParams1.height = StatusBarUtil.getStatusBarHeight(this);
        emptyView.setLayoutParams(layoutParams1);

    }


    @OnClick({R.id.specificationsBtn})
    public void viewClick(View v){
        // Only specificationsBtn is registered in the annotation, so this check always matches at
        // present.
        if(v.getId() == R.id.specificationsBtn){
            showMorePopu(v);
        }
    }

    private void showMorePopu(View parentView) {
        if (moreMenuPopu == null) {
            View outView = getLayoutInflater().inflate(R.layout.popu_specifications_more_menu, null);
            moreMenuPopu = new PopupWindow(outView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            // A fully transparent background is set, and the popup is made focusable so it takes
            // key input while shown.
            moreMenuPopu.setBackgroundDrawable(new ColorDrawable(0x00000000));
            moreMenuPopu.setFocusable(true);

            moreMenuPopu.setAnimationStyle(R.style.MultiScreenDiscountPopu);
        }

        // Shown at the bottom of the window with no offset; parentView only identifies the window
        // to attach to.
        moreMenuPopu.showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
    }


    /**
     * Non-static inner class, so it can reach the activity's pager and counter fields when the
     * data changes.
     */
    class BaseViewpagerAdapter extends PagerAdapter {

        List data = new ArrayList();

        public List getData() {
            return data;
        }

        @Override
        public int getCount() {
            return data.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object o) {
            // Identity comparison works because instantiateItem returns the page view itself as
            // its key.
            return view == o;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes page views that the pager drops as they leave its retained range.
            container.removeView((View) object);
        }


        @Override
        public void notifyDataSetChanged() {
            super.notifyDataSetChanged();

            // Uses the pager's current item, so right after the first fill it reads position 0 and
            // shows "1/N".
            if(goodsImgPager != null){
                imgInstructionsTxt.setText(String.format("%d/%d", goodsImgPager.getCurrentItem()+1, goodsImgPager.getAdapter().getCount()));
            }

        }
    }


}
