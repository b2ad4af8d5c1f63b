/*
 * Form screen for entering a delivery address: contact name, mobile number,
 * province/city/district, and a detailed address. When the start intent carries address JSON under
 * OPTION_DATA, the fields are filled from it. Otherwise the form opens empty. The region button
 * creates a PCA picker helper on first use and reuses it afterwards. onDestroy releases that
 * helper only if it was ever created.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.model.response.AcceptAddressListDataHttpResponse;
import com.belveren.perrys.util.PCAJsonDataActivityHelper;
import com.google.gson.Gson;

public class AddAcceptAddressActivity extends BaseNormalTitleActivity {

    /**
     * Intent extra key for an address serialized as JSON. Its absence means a new address.
     */
    public static final String OPTION_DATA = "option_data";

    @BindView(R.id.personNameInput)
    EditText personNameInput;
    @BindView(R.id.mobileInput)
    EditText mobileInput;
    @BindView(R.id.PCATxt)
    TextView PCATxt;
    @BindView(R.id.detailAddressInput)
    EditText detailAddressInput;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_address);
        setCustomTitle("新增地址");
        initViews();
        initDatas();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check is needed because the helper exists only after the region button has been
        // tapped at least once.
        if(pcaJsonDataActivityHelper != null)
            pcaJsonDataActivityHelper.onDestroy();
    }

    private void initDatas() {
        final String optionData = getIntent().getStringExtra(OPTION_DATA);
        // A missing or empty extra leaves every field blank.
        if(TextUtils.isEmpty(optionData))
            return;
        Gson gson = new Gson();
        AcceptAddressListDataHttpResponse.AcceptAddressData data = gson.fromJson(optionData, AcceptAddressListDataHttpResponse.AcceptAddressData.class);
        personNameInput.setText(data.consignee);
        mobileInput.setText(data.mobile);
        // The three region names are joined with no separator, for example "A", "B" and "C"
        // display as "ABC".
        PCATxt.setText(String.format("%s%s%s",data.province, data.city, data.district));
        detailAddressInput.setText(data.address);
    }

    @OnClick({R.id.selectPCABtn})
    public void viewClick(final View v){
        if(v.getId() == R.id.selectPCABtn){
            selectPCAAction();
        }
    }

    void initViews(){}

    PCAJsonDataActivityHelper pcaJsonDataActivityHelper;
    private void selectPCAAction() {
        // The helper is created lazily and kept, so repeated taps reuse one picker.
        if (pcaJsonDataActivityHelper == null)
            pcaJsonDataActivityHelper = new PCAJsonDataActivityHelper(this);
        pcaJsonDataActivityHelper.showPCAPicker(new PCAJsonDataActivityHelper.PCASelectListner() {
            @Override
            public void onSelect(final String pId, final String cId, final String aId) {}
        });
    }

}
