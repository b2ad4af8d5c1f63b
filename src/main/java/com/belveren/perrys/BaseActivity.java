package com.belveren.perrys;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.belveren.perrys.activity.GetPhotoActivity;
import com.belveren.perrys.activity.LoginActivity;
import com.belveren.perrys.location.LocationOpreator;
import com.belveren.perrys.model.UserInfo;
import com.belveren.perrys.util.EventBusLite;

import java.util.ArrayList;
import java.util.List;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens: binds ButterKnife after setContentView (unbound in onDestroy),
 * runs work that needs a signed-in user, locates the device and asks for GPS.
 */
public class BaseActivity extends GetPhotoActivity {

    static final int REQUEST_OPEN_GPS = 1100;

    private final List<Unbinder> unbinders = new ArrayList<>();
    private LocationOpreator locationOpreator;

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        newButterKnifeBinder(this, getWindow().getDecorView());
    }

    /**
     * Binds target's views found under source; the binding is undone when this activity is
     * destroyed.
     */
    public void newButterKnifeBinder(Object target, View source) {
        unbinders.add(ButterKnife.bind(target, source));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        for (Unbinder unbinder : unbinders) {
            unbinder.unbind();
        }
        unbinders.clear();
        if (locationOpreator != null) {
            locationOpreator.mLocationClient.stop();
        }
    }

    public interface LoginCallback {
        void onLogin();
    }

    /**
     * Signed in: runs callback now. Otherwise opens LoginActivity and runs callback once
     * "login_event" is published (LoginActivity and BindPhoneActivity publish it on success and
     * drop it when the user backs out).
     */
    public void loginToDo(final LoginCallback callback) {
        if (UserInfo.getInstance().isLogin()) {
            callback.onLogin();
            return;
        }
        EventBusLite.registerEventHandler("login_event", new EventBusLite.EventHandler(true) {
            @Override
            public void handleEvent(String name, Object o) {
                callback.onLogin();
            }
        });
        startActivity(new Intent(this, LoginActivity.class));
    }

    /**
     * Locates the device; the listener gets onSuccess or, after timeoutMs, timeout, on the main
     * thread. The location client is stopped when this activity is destroyed.
     */
    public void startLocation(LocationOpreator.LocationListener listener, long timeoutMs) {
        if (locationOpreator == null) {
            locationOpreator = new LocationOpreator(getApplicationContext());
        }
        locationOpreator.startLoaction(listener, timeoutMs);
    }

    /**
     * Returns true when GPS is on. Otherwise asks the user to turn it on and returns false:
     * "去设置" opens the location settings and onGpsopen reports the state on return; "取消" calls
     * onGpsopen(false) and then onDecline (may be null).
     */
    public boolean openGps(final View.OnClickListener onDecline) {
        if (isGpsOpen()) {
            return true;
        }
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("请打开GPS定位")
                .setCancelable(false)
                .setPositiveButton("去设置", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startActivityForResult(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), REQUEST_OPEN_GPS);
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        onGpsopen(false);
                        if (onDecline != null) {
                            onDecline.onClick(((AlertDialog) dialog).getButton(which));
                        }
                    }
                })
                .show();
        return false;
    }

    /**
     * Told whether GPS is on after the prompt of openGps.
     */
    public void onGpsopen(boolean isOpen) {
    }

    boolean isGpsOpen() {
        LocationManager lm = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_OPEN_GPS) {
            onGpsopen(isGpsOpen());
        }
    }
}
