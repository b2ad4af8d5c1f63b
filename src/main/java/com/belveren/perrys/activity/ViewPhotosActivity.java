/*
 * Full-screen image viewer. The intent carries OptionData as JSON, holding image URLs and an
 * optional start index. initViews sets up a banner whose adapter builds zoomable photo views and
 * loads each URL with Glide; initData fills that adapter and moves to the requested page. Tapping
 * any image closes the screen. initViews must run before initData, because initData uses both the
 * adapter and the banner set up there.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.commonlib.statusbar.StatusBarUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.StoreBannerPagerAdapter;
import com.belveren.perrys.view.banner.ImageHolder;
import com.google.gson.Gson;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ViewPhotosActivity extends BaseActivity {
    /**
     * Intent extra key for the OptionData JSON.
     */
    public static final String OPTION_DATA = "option_data";

    @BindView(R.id.banner)
    Banner banner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color242424));
        setContentView(R.layout.activity_view_photos);
        initViews();
        initData();
    }

    private void initData() {
        try {
            String data = getIntent().getStringExtra(OPTION_DATA);
            // A missing extra, malformed JSON or a null image list throws into the catch, which
            // leaves the banner empty.
            final OptionData optionData = new Gson().fromJson(data, OptionData.class);
            // With exactly one image, the indicator set in initViews is replaced by a new one set
            // with false as its second argument.
            if (optionData.imgs.size() == 1) {
                banner.setIndicator(new CircleIndicator(this), false);
            }
            // The adapter's own list is refilled in place and then notified, instead of handing
            // the banner a new list.
            adapter.getData().clear();
            adapter.getData().addAll(optionData.imgs);
            adapter.notifyDataSetChanged();
            // -1 is OptionData's default and means no start page was requested, so the banner
            // stays on its initial item. The banner loops, so image i sits at page i + 1.
            if (optionData.position != -1) {
                banner.setCurrentItem(optionData.position + 1, false).setIndicatorPageChange();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    StoreBannerPagerAdapter.NormalBannerAdapter adapter;

    private void initViews() {
        // Items are URL strings, which onBindView casts.
        adapter = new StoreBannerPagerAdapter.NormalBannerAdapter(new ArrayList()) {
            @Override
            public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
                EasePhotoView rtnView = new EasePhotoView(parent.getContext());
                // -1 is MATCH_PARENT, so each page fills the banner.
                rtnView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
                rtnView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return new ImageHolder(rtnView);
            }

            @Override
            public void onBindView(ImageHolder holder, Object data, int position, int size) {
                String url = (String) data;
                RequestOptions options = new RequestOptions().placeholder(R.mipmap.default_img);
                Glide.with(holder.imageView.getContext()).load(url).apply(options).into(holder.imageView);
            }

            @Override
            public ImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                // FIT_CENTER is set after the superclass returns, so it is the holder's final
                // scale type and images show whole rather than cropped.
                ImageHolder mHolder = super.onCreateViewHolder(parent, viewType);
                mHolder.imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return mHolder;
            }
        };
        banner.setAdapter(adapter)
                .addBannerLifecycleObserver(this)
                .setIndicator(new CircleIndicator(this))
                .setOnBannerListener((data, position) -> {
                    LogUtils.d("position：" + position);
                    finish();
                });
    }


    /**
     * JSON payload for OPTION_DATA: image URLs in display order, plus the index to open at.
     */
    public static class OptionData {
        public List<String> imgs;
        public int position = -1;
    }


}
