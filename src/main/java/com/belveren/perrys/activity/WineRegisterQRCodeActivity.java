/*
 * Shows a registration's store name, table number and a QR code for its url, all taken from the
 * JSON string that WineRegisterActivity puts under POST_DATA. initDatas parses that string into
 * SetWineQRCodeData, fills both labels and draws the code into qrCodeImg.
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
import com.belveren.perrys.model.response.SetWineQRCodeHttpReseponse;
import com.google.gson.Gson;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class WineRegisterQRCodeActivity extends BaseNormalTitleActivity {

    @BindView(R.id.tableNoTxt)
    TextView tableNoTxt;
    @BindView(R.id.storeNameTxt)
    TextView storeNameTxt;
    @BindView(R.id.qrCodeImg)
    ImageView qrCodeImg;

    /**
     * The intent extra key shared with WineRegisterActivity; both sides must use this constant.
     */
    public static final String POST_DATA = "post_data";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wine_register_qr_code);
        setCustomTitle("酒水寄存");
        initViews();
        initDatas();
    }

    private void initDatas(){
        try{
            SetWineQRCodeHttpReseponse.SetWineQRCodeData reseponseData=new Gson().fromJson(getIntent().getStringExtra(POST_DATA),SetWineQRCodeHttpReseponse.SetWineQRCodeData.class);
            storeNameTxt.setText(String.format("门店：%s",reseponseData.store_name));
            tableNoTxt.setText(String.format("桌号：%s",reseponseData.table));
            // Encodes the url as a 400 by 400 QR bitmap, with the app icon decoded as its logo.
            Bitmap mBitmap = CodeUtils.createImage(reseponseData.url, 400, 400, BitmapFactory.decodeResource(getResources(),R.mipmap.app_icon));
            qrCodeImg.setImageBitmap(mBitmap);

        }catch(Exception e){
            // Any failure, including a missing extra that parses to null, is caught and only
            // printed, leaving the views as the layout set them.
            e.printStackTrace();
        }

    }

    void initViews() {
    }

}
