/*
 * Holds the app's single user state: the last coordinates and the login data. Login data set here
 * is saved to CacheUtil as Gson JSON under user_info. loadData restores it, and logout clears both
 * the field and the cache entry.
 */
package com.belveren.perrys.model;

import android.text.TextUtils;

import com.belveren.perrys.model.response.LoginResponse;
import com.belveren.perrys.util.CacheUtil;
import com.google.gson.Gson;

public class UserInfo {
    public  double latitude;
    public double longitude;
    static volatile UserInfo instance;
    LoginResponse.LoginData loginData;

    public boolean isLogin(){
        return ! TextUtils.isEmpty(getLoginData().token);
    }

    /**
     * Never returns null: without login data it returns a fresh empty object on each call, so
     * values set on it are not kept.
     */
    public LoginResponse.LoginData getLoginData() {
        if(loginData==null){
            return new LoginResponse.LoginData();
        }else {
            return loginData;
        }
    }

    static final String CACHE_NAME = "user_info";

    public void logout() {
        loginData = null;
        CacheUtil.INSTANCE.remove(CACHE_NAME);
    }

    public void setLocation(double latitude, double longitude) {
        this.latitude=latitude;
        this.longitude=longitude;
    }

    public void setLoginData(LoginResponse.LoginData loginData){
        if(loginData==null){
            return;
        }
        this.loginData=loginData;
        CacheUtil.INSTANCE.setValue(CACHE_NAME,new Gson().toJson(this.loginData));
    }

    private UserInfo(){
    }
    public static  UserInfo getInstance(){
        if (instance==null){
            synchronized (UserInfo.class){
                if (instance==null){
                    instance=new UserInfo();
                }
            }
        }
        return instance;
    }

    public void loadData(){
        // With nothing cached, the default is an empty string, for which Gson returns null, so
        // loginData stays null and the next line does nothing.
        this.loginData=new  Gson().fromJson(CacheUtil.INSTANCE.getValue(CACHE_NAME,""), LoginResponse.LoginData.class);
        setLoginData(this.loginData);
    }
}
