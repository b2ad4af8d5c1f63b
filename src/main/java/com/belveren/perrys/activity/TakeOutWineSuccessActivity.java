/*
 * Shows a take-out result screen: onCreate sets up the list adapter, then reads a JSON string from
 * the intent and fills the header labels and list rows from it. The header also shows the
 * logged-in user's nickname and mobile from UserInfo, and the current date. Rows are JSONObject
 * entries in the adapter's data list, each shown as a wine name and a bottle count.
 */
package com.belveren.perrys.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import butterknife.BindView;

import com.belveren.perrys.BaseNormalTitleActivity;
import com.belveren.perrys.R;
import com.belveren.perrys.adapter.BaseAppListAdapter;
import com.belveren.perrys.adapter.BaseRecyclerViewAdapter;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.view.MyListView;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeOutWineSuccessActivity extends BaseNormalTitleActivity {
    /**
     * Intent extra holding JSON text with storeName, deskNum and a takeOutArr array of objects
     * that carry wineName and wineNum.
     */
    public static final String OPTION_DATA= "option_data";

    @BindView(R.id.takeOutWineInfoList)
    MyListView takeOutWineInfoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_take_out_wine_result);
        setCustomTitle("酒水取出");
        // Must run before configData, which casts and fills the adapter set here.
        initViews();
        String optionData = getIntent().getStringExtra(OPTION_DATA);
        if(!TextUtils.isEmpty(optionData)){
            // Wraps the decor view so that setText can reach the header TextViews by id anywhere
            // in the window.
            configData(optionData, new BaseRecyclerViewAdapter.BaseViewHolder(getWindow().getDecorView()));
        }
    }

    private void configData(String optionData, BaseRecyclerViewAdapter.BaseViewHolder holder) {
        holder.setText(R.id.nikeNameTxt, UserInfo.getInstance().getLoginData().nickname);
        holder.setText(R.id.mobileNum, UserInfo.getInstance().getLoginData().mobile);
        // The format gives a four-digit year, month and day joined by dots, in the default time
        // zone.
        holder.setText(R.id.dateTxt, new SimpleDateFormat("yyyy.MM.dd").format(new Date(System.currentTimeMillis())));
        try {
            JSONObject jsonObject = new JSONObject(optionData);
            holder.setText(R.id.storeNameTxt, jsonObject.optString("storeName"));
            holder.setText(R.id.desktopNum, jsonObject.optString("deskNum"));
            BaseAppListAdapter takeOutWineInfoListAdapter = (BaseAppListAdapter) takeOutWineInfoList.getAdapter();
            // Clearing first keeps rows from piling up if configData runs again.
            takeOutWineInfoListAdapter.getData().clear();
            JSONArray jsonArray = jsonObject.optJSONArray("takeOutArr");
            int _size = jsonArray.length();
            for(int i=0; i<_size; i++){
                // getJSONObject throws on an element that is not an object, and the catch then
                // skips notifyDataSetChanged.
                takeOutWineInfoListAdapter.getData().add(jsonArray.getJSONObject(i));
            }
            takeOutWineInfoListAdapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    void initViews(){
        takeOutWineInfoList.setAdapter(new BaseAppListAdapter() {
            @Override
            public View getView(int i, View view, ViewGroup viewGroup) {
                if(view==null){
                    view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_list_wine_take_out_result_item, null);
                    // Fixed row height of 40dp in pixels, e.g. 80px at density 2.0. It is set here
                    // because inflating with a null parent leaves the row without list layout
                    // params.
                    view.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, viewGroup.getContext().getResources().getDisplayMetrics())));
                }
                BaseRecyclerViewAdapter.BaseViewHolder itemHolder = new BaseRecyclerViewAdapter.BaseViewHolder(view);
                JSONObject item = (JSONObject) getData().get(i);
                itemHolder.setText(R.id.wineNameTxt, item.optString("wineName"));
                // For example, wineNum "3" shows as "×3瓶".
                itemHolder.setText(R.id.wineNum, String.format("×%s瓶", item.optString("wineNum")));
                return view;
            }
        });
    }
}
