/*
 * Runs one-shot location requests on top of a Baidu LocationClient, each ending in either a
 * success callback or a timeout. The constructor builds the client, attaches one
 * MyLocationListener and applies the cached default options. The listener republishes every fix on
 * the EventBusLite topic location_event and remembers it as lastLocation. Each startLoaction call
 * registers its own handler on that topic and its own main-thread timer. Whichever fires first
 * reports to the caller and removes the other path's hook.
 */
package com.belveren.perrys.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.belveren.perrys.util.EventBusLite;

public class LocationOpreator {

    public LocationClient mLocationClient = null;
    private MyLocationListener myListener = null;
    LocationClientOption mOption = null;

    public LocationOpreator(Context applicationContext){
        initLocation(applicationContext);
    }
    /**
     * 初始化定位
     */
    private void initLocation(Context applicationContext) {
        mLocationClient = new LocationClient(applicationContext); //声明LocationClient类
        myListener = new MyLocationListener();
        mLocationClient.registerLocationListener(myListener);    //注册监听函数
        mLocationClient.setLocOption(getDefaultLocationClientOption());
    }

    /**
     * 开始定位，定位结果或超时后回调listener
     */
    public void startLoaction(final LocationListener listener, long timeout) {
        if(listener == null){
            return;
        }
        // A new proxy per call, so one call's timer is cancelled without touching the timers of
        // calls still waiting.
        final LocationHandlerProxy handlerProxy=new LocationHandlerProxy();
        final EventBusLite.EventHandler locationHandler = new EventBusLite.EventHandler() {
            @Override
            public void handleEvent(String topic, Object content) {
                // A null fix is replaced by an empty BDLocation, so onSuccess never receives null
                // from this handler.
                BDLocation location=(BDLocation)content;
                if(location==null){
                    location=new BDLocation();
                }
                listener.onSuccess(location);
                // success
                handlerProxy.removeCurrentCallback();
                // Only this call's handler goes; other calls still wait for their fix.
                EventBusLite.unRegisterEventHandler(this);
            }
        };
        // The handler is registered before start, so fixes delivered after start reach it.
        EventBusLite.registerEventHandler(locationEvent, locationHandler);
        handlerProxy.postDelayed(new Runnable() {
            @Override
            public void run() {
                // lastLocation is null if the listener has never received a fix, and may be a fix
                // from an earlier call, so implementations of timeout must accept both.
                listener.timeout(myListener.lastLocation);
                // Unregisters the handler so a late fix cannot also call onSuccess after the
                // timeout.
                EventBusLite.unRegisterEventHandler(locationHandler);
            }
        }, timeout);
        mLocationClient.start();
    }

    /***
     * 默认的定位参数
     */
    public LocationClientOption getDefaultLocationClientOption() {
        // Built only on the first call; later calls return the same object.
        if (mOption == null) {
            mOption = new LocationClientOption();
            mOption.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
            mOption.setCoorType("bd09ll");//设置返回的定位结果坐标系
            mOption.setScanSpan(3000);//设置发起定位请求的间隔
            mOption.setIsNeedAddress(true);//设置需要地址信息
            mOption.setIsNeedLocationDescribe(true);//设置需要地址描述
            mOption.setNeedDeviceDirect(false);//设置不需要设备方向结果
            mOption.setLocationNotify(false);//关闭GPS结果通知
            mOption.setIgnoreKillProcess(true);//stop时不杀死定位进程
            mOption.setIsNeedLocationDescribe(true);//设置需要位置语义化结果
            mOption.setIsNeedLocationPoiList(true);//设置需要POI结果
            mOption.SetIgnoreCacheException(false);//设置是否收集CRASH信息
            mOption.setOpenGps(true);//开启Gps定位
            mOption.setIsNeedAltitude(false);//不需要海拔信息
        }
        return mOption;
    }

    public static class MyLocationListener extends BDAbstractLocationListener {
        public BDLocation lastLocation=null;
        @Override
        public void onReceiveLocation(BDLocation location) {
            // Overwritten by every callback, so it holds the newest fix; the timeout path reads
            // it.
            lastLocation=location;
            EventBusLite.publishEvent(locationEvent, location);

            //以下只列举部分获取经纬度相关（常用）的结果信息

            //获取纬度信息
            double latitude = location.getLatitude();

            //获取经度信息
            double longitude = location.getLongitude();

            //获取定位精度
            float radius = location.getRadius();

            //获取经纬度坐标类型
            String coorType = location.getCoorType();

            //获取定位类型、定位错误返回码
            int errorCode = location.getLocType();

            location.getAddrStr();    //获取详细地址信息
            location.getCountry();    //获取国家
            location.getProvince();    //获取省份
            location.getCity();    //获取城市
            location.getDistrict();    //获取区县
            location.getStreet();    //获取街道信息
            location.getAdCode();    //获取adcode
            location.getTown();    //获取乡镇信息
        }
    }

    public static interface LocationListener {
        void timeout(BDLocation location);

        void onSuccess(BDLocation location);
    }

    /**
     * Topic shared by the listener that publishes and every handler that startLoaction registers.
     */
    final static String locationEvent = "location_event";

    /**
     * Remembers the last runnable it posted so it can cancel that one; removeCurrentCallback does
     * nothing before any post.
     */
    static class LocationHandlerProxy {
        /**
         * Bound to the main looper, so the timeout callback runs on the main thread.
         */
        Handler handler = new Handler(Looper.getMainLooper());
        Runnable currentRunnable;

        public void postDelayed(Runnable runnable, long delayMillis) {
            handler.postDelayed(currentRunnable = runnable, delayMillis);
        }

        public void removeCurrentCallback() {
            if (currentRunnable == null) {
                return;
            }
            handler.removeCallbacks(currentRunnable);
        }
    }
}
