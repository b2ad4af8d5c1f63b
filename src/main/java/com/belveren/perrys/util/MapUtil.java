package com.belveren.perrys.util;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Navigation in the Baidu or Gaode (AMap) map app, opened by intent through each app's URI scheme.
 * A start of 0.0, 0.0 (as the callers pass) means "from where the phone is".
 */
public class MapUtil {
    static final String BAIDU_PACKAGE = "com.baidu.BaiduMap";
    static final String GAODE_PACKAGE = "com.autonavi.minimap";

    public static boolean isBaiduMapInstalled() {
        return isInstalled(BAIDU_PACKAGE);
    }

    public static boolean isGdMapInstalled() {
        return isInstalled(GAODE_PACKAGE);
    }

    /**
     * The callers pass no Context, so the running application's package manager is asked.
     */
    private static boolean isInstalled(String packageName) {
        try {
            ActivityThread.currentApplication().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Driving route in Baidu Map; coordinates are bd09ll.
     */
    public static void openBaiDuNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("baidumap://map/direction?mode=driving&coord_type=bd09ll");
        if (sLat != 0 || sLon != 0) {
            uri.append("&origin=latlng:").append(sLat).append(',').append(sLon)
                    .append("|name:").append(Uri.encode(sName == null ? "" : sName));
        }
        uri.append("&destination=latlng:").append(dLat).append(',').append(dLon)
                .append("|name:").append(Uri.encode(dName == null ? "" : dName))
                .append("&src=").append(context.getPackageName());
        start(context, BAIDU_PACKAGE, uri.toString());
    }

    /**
     * Driving route in Gaode Map; coordinates are gcj02.
     */
    public static void openGaoDeNavi(Context context, double sLat, double sLon, String sName, double dLat, double dLon, String dName) {
        StringBuilder uri = new StringBuilder("amapuri://route/plan/?dev=0&t=0&sourceApplication=")
                .append(context.getPackageName());
        if (sLat != 0 || sLon != 0) {
            uri.append("&slat=").append(sLat).append("&slon=").append(sLon)
                    .append("&sname=").append(Uri.encode(sName == null ? "" : sName));
        }
        uri.append("&dlat=").append(dLat).append("&dlon=").append(dLon)
                .append("&dname=").append(Uri.encode(dName == null ? "" : dName));
        start(context, GAODE_PACKAGE, uri.toString());
    }

    private static void start(Context context, String packageName, String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.setPackage(packageName);
        context.startActivity(intent);
    }
}
