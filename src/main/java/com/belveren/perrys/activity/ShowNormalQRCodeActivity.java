/*
 * Shows a QR code for a URL taken from a JSON string extra, with the title from a second extra and
 * the store name under the code.
 */
package com.belveren.perrys.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.model.response.RasingCodeDataHttpResponse;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ShowNormalQRCodeActivity extends BaseNormalTitleActivity {

    /**
     * Intent extra keys; QRCODE_CONTENT must hold JSON that matches RasingCodeData.
     */
    public static final String WINDOW_TITLE = "window_title";

    public static final String QRCODE_CONTENT = "qrcode_content";

    @BindView(R.id.qrCodeImg)
    ImageView qrCodeImg;

    @BindView(R.id.storeNameTxt)
    TextView storeNameTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_help_put_wine_register_qr_code);

        initViews();

        initDatas();
    }

    private void initDatas() {
        setCustomTitle(getIntent().getStringExtra(WINDOW_TITLE));

        try {
            // If the extra is missing, fromJson returns null and reading its field throws; that,
            // bad JSON or a failed image is caught below, leaving the title set but the image and
            // store text empty.
            RasingCodeDataHttpResponse.RasingCodeData rasingCodeData = new Gson().fromJson(getIntent().getStringExtra(QRCODE_CONTENT), RasingCodeDataHttpResponse.RasingCodeData.class);

            // Builds a 400 by 400 pixel code of the url, with the app icon bitmap passed as its
            // logo.
            Bitmap mBitmap = CodeUtils.createImage(rasingCodeData.url, 400, 400,
                    BitmapFactory.decodeResource(getResources(), R.mipmap.app_icon));
            qrCodeImg.setImageBitmap(mBitmap);

            storeNameTxt.setText(String.format("门店：%s", rasingCodeData.store_name));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    void initViews() {

    }
}
