package com.belveren.perrys.util;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects a shake from the accelerometer. After a shake it reports once and stays quiet until
 * reListener() re-arms it. Sensor events, and so onSheke, arrive on the main thread.
 */
public class ShakeHelper implements SensorEventListener {

    /**
     * Acceleration (m/s², gravity included) above which the phone counts as shaken: about 2 g.
     */
    static final float SHAKE_THRESHOLD = 2 * SensorManager.GRAVITY_EARTH;

    public interface ShakeListner {
        void onSheke();
    }

    private final SensorManager sensorManager;
    private ShakeListner listener;
    private boolean armed;

    public ShakeHelper(Context context) {
        sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
    }

    public void Start(ShakeListner listener) {
        this.listener = listener;
        armed = true;
        Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (accelerometer != null) {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_UI);
        }
    }

    public void Stop() {
        sensorManager.unregisterListener(this);
        listener = null;
    }

    public void reListener() {
        armed = true;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float x = event.values[0], y = event.values[1], z = event.values[2];
        if (armed && listener != null && Math.sqrt(x * x + y * y + z * z) > SHAKE_THRESHOLD) {
            armed = false;
            listener.onSheke();
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
