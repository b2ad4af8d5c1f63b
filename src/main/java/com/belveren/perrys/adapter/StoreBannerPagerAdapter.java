/*
 * Banner adapters that show each slide as a full-size, center-cropped ImageView. The store banner
 * loads each slider entry's ad_code as the image source and can swap in a new slide list. The
 * nested abstract variant builds the same holders but leaves binding to subclasses.
 */
package com.belveren.perrys.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belveren.perrys.R;
import com.belveren.perrys.model.response.StoreIndexResponse;
import com.belveren.perrys.view.banner.ImageHolder;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class StoreBannerPagerAdapter extends BannerAdapter<StoreIndexResponse.SliderData,ImageHolder> {

    public StoreBannerPagerAdapter(List<StoreIndexResponse.SliderData> mDatas) {
        super(mDatas);
    }

    public void updateData(List<StoreIndexResponse.SliderData> data) {
        //更新数据
        mDatas.clear();
        // Replaces the contents in place, keeping the list object the base adapter holds, then
        // redraws all pages.
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // -1 is MATCH_PARENT for both width and height.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, StoreIndexResponse.SliderData data, int position, int size) {
        // The default image shows until Glide finishes loading ad_code into the view.
        Glide.with(holder.imageView.getContext())
                .load(data.ad_code)
                .apply(
                        new RequestOptions().placeholder(R.mipmap.default_img)
                )
                .into(holder.imageView);
    }

    public static abstract class NormalBannerAdapter extends BannerAdapter<Object,ImageHolder>{

        public NormalBannerAdapter(List mDatas) {
            super(mDatas);
        }

        @Override
        public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
            ImageView imageView = new ImageView(parent.getContext());
            imageView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return new ImageHolder(imageView);
        }

        /**
         * Returns the live list the base adapter binds from.
         */
        public List getData(){
            return mDatas;
        }
    }
}
