/*
 * Screen showing a consumption code image. The image view is resized into a square whose side is
 * the screen width minus 160dp.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;

/**
 * 消费码
 */
public class ConsumptionQRCodeActivity extends BaseNormalTitleActivity {

    @BindView(R.id.qrCodeImg)
    ImageView qrCodeImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_consumption_qr_code);
        setCustomTitle("消费码");

        initViews();
    }

    void initViews(){
        // The cast assumes the image's parent in the layout is a LinearLayout. Any other parent
        // would throw ClassCastException here.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) qrCodeImg.getLayoutParams();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Example: on a screen 1080 px wide at density 3, 160dp is 480 px, so the image becomes
        // 600 × 600 px.
        float padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160,displayMetrics);
        layoutParams.height = layoutParams.width = (int)(displayMetrics.widthPixels - padding);
        qrCodeImg.setLayoutParams(layoutParams);
    }

}
