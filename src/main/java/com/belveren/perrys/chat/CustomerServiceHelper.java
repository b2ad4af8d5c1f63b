/*
 * Opens a customer-service chat. It shows the caller's loading state and waits for a location fix
 * or its timeout. It then posts the coordinates with the login token to the customer-service
 * endpoint and, if the reply succeeds, starts PerrysChatActivity for the username it returns.
 * Loading and errors from the request go to the caller's LCE, while a failed reply only shows a
 * toast.
 */
package com.belveren.perrys.chat;

import android.content.Intent;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.commonlib.http.LCE;
import com.commonlib.util.CommonUtil;
import com.belveren.perrys.BaseActivity;
import com.belveren.perrys.chat.activity.PerrysChatActivity;
import com.belveren.perrys.http.ApiUrl;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.model.response.CustomerServiceHttpResponse;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

public class CustomerServiceHelper {

    public static void customerServiceChat(BaseActivity activity, LCE lce){
        lce.showLoading();
        // The fix and the timeout both continue the same way, so the chat opens even without a
        // location; a null location falls back to fixed coordinates.
        activity.startLocation(new LocationOpreator.LocationListener() {
            @Override
            public void onSuccess(BDLocation bdLocation) {
                lce.hideLoading();
                getServiceAndChat(activity,lce,bdLocation);
            }

            @Override
            public void timeout(BDLocation bdLocation) {
                lce.hideLoading();
                getServiceAndChat(activity,lce,bdLocation);
            }
        },5*1000);
    }

    private static void getServiceAndChat(BaseActivity activity, LCE lce,BDLocation bdLocation){
        // Fallback coordinates, replaced only when a location object is present.
        double lng = 113.333461;
        double lat = 23.084678;
        if (bdLocation != null){
            lng = bdLocation.getLongitude();
            lat = bdLocation.getLatitude();
        }
        Map<String,String> heads = new HashMap<>();
        heads.put("access-token", UserInfo.getInstance().getLoginData().token);
        Map<String,String> params = new HashMap<>();
        // Doubles become text by concatenation, e.g. 23.084678 is sent as "23.084678".
        params.put("lat",lat+"");
        params.put("lon",lng+"");
        // The wrapper forwards loading and errors to the caller but handles the content itself.
        CommonUtil.netPostFormReqeust(activity, new LCE() {
            @Override
            public void showLoading() {
                lce.showLoading();
            }

            @Override
            public void hideLoading() {
                lce.hideLoading();
            }

            @Override
            public void showError(Throwable error) {
                lce.showError(error);
            }

            @Override
            public void showContent(String jsonData) {
                CustomerServiceHttpResponse response = new Gson().fromJson(jsonData, CustomerServiceHttpResponse.class);
                if (!response.isSuccess()){
                    Toast.makeText(activity,response.getErrorMsg(),Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(activity, PerrysChatActivity.class);
                // The service account's username travels under the userId extra.
                intent.putExtra("userId", response.data.username);
                activity.startActivity(intent);
            }
        }, ApiUrl.API_GET_CUSTOM_SERVICE.getApiUrl(),null,params,heads);
    }
}
