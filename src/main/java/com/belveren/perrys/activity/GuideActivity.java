/*
 * Shows a four-page guide carousel; tapping its last page opens MainActivity and closes this
 * screen. onCreate consumes the window insets on API 20 and above and makes the status bar
 * translucent, then inflates the layout. initViews then fills a banner adapter with four items and
 * attaches the lifecycle observer, circle indicator and click listener.
 */
package com.belveren.perrys.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsets;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.commonlib.statusbar.StatusBarUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.MainActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.StoreBannerPagerAdapter;
import com.belveren.perrys.view.banner.ImageHolder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            // Consuming the system window insets keeps them from being applied to child views, so
            // the banner can extend under the status bar.
            getWindow().getDecorView().setOnApplyWindowInsetsListener(new View.OnApplyWindowInsetsListener() {
                @TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
                @Override
                public WindowInsets onApplyWindowInsets(View v, WindowInsets insets) {
                    return insets.consumeSystemWindowInsets();
                }
            });
        }
        StatusBarUtil.setTranslucentStatus(this);
        setContentView(R.layout.activity_view_photos);
        initViews();
    }

    private void initViews() {
        StoreBannerPagerAdapter.NormalBannerAdapter adapter = new StoreBannerPagerAdapter.NormalBannerAdapter(new ArrayList()) {

            // Array order sets the page order. onBindView indexes this array by position, so the
            // data list must hold at most four items.
            int[] imgs = {R.mipmap.guide_1,R.mipmap.guide_2,R.mipmap.guide_3,R.mipmap.guide_4};
            @Override
            public void onBindView(ImageHolder holder, Object data, int position, int size) {
                // The data object is ignored; only position picks the image, with default_img
                // shown until it loads.
                Glide.with(holder.imageView.getContext()).load(imgs[position])
                        .apply(new RequestOptions().placeholder(R.mipmap.default_img)).into(holder.imageView);
            }
        };

        // Four plain objects, one per image, set the page count.
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());
        adapter.getData().add(new Object());

        banner.setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this)).setOnBannerListener((data, position) -> {
            LogUtils.d("position：" + position);
            // Only a tap on the last page continues. With four items, that is position 3.
            if(position == adapter.getData().size()-1){
                startActivity(new Intent(this,MainActivity.class));
                // finish removes this screen, so going back from MainActivity does not return to
                // the guide.
                finish();
            }
        });
    }
}
