/*
 * Register this with a SensorManager for accelerometer events and set an OnShakeListener. Each
 * event's three axes are divided by Earth gravity and combined into one magnitude in g, which is
 * compared with the threshold. mShakeTimestamp and mShakeCount carry state from one event to the
 * next, so the count passed to onShake grows across successive jolts.
 */
package com.store.businessboomers.store_app_interface.comman.helpers.shake;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Accelerometer listener that reports shakes: a jolt above SHAKE_THRESHOLD_GRAVITY counts, and the
 * count starts again after SHAKE_COUNT_RESET_TIME_MS without one.
 */
public class ShakeDetector implements SensorEventListener {
    private static final float SHAKE_THRESHOLD_GRAVITY = 2.7F;
    /**
     * Jolts within 500 ms of the last counted one are ignored, so a single shake spread over
     * several sensor events counts once.
     */
    private static final int SHAKE_SLOP_TIME_MS = 500;
    private static final int SHAKE_COUNT_RESET_TIME_MS = 3000;

    private OnShakeListener mListener;
    private long mShakeTimestamp;
    private int mShakeCount;

    public interface OnShakeListener {
        void onShake(int count);
    }

    public void setOnShakeListener(OnShakeListener listener) {
        this.mListener = listener;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Without a listener, events are dropped and no state changes.
        if (mListener == null) {
            return;
        }
        float gX = event.values[0] / SensorManager.GRAVITY_EARTH;
        float gY = event.values[1] / SensorManager.GRAVITY_EARTH;
        float gZ = event.values[2] / SensorManager.GRAVITY_EARTH;
        // Close to 1 when the device lies still, whatever its position.
        double gForce = Math.sqrt(gX * gX + gY * gY + gZ * gZ);
        if (gForce > SHAKE_THRESHOLD_GRAVITY) {
            long now = System.currentTimeMillis();
            if (mShakeTimestamp + SHAKE_SLOP_TIME_MS > now) {
                return;
            }
            // Example: jolts counted at 0 ms and 1000 ms report 1 and 2. A jolt at 5000 ms comes
            // more than 3000 ms after the last one, so it reports 1 again. The first jolt ever
            // also resets, because mShakeTimestamp starts at 0.
            if (mShakeTimestamp + SHAKE_COUNT_RESET_TIME_MS < now) {
                mShakeCount = 0;
            }
            mShakeTimestamp = now;
            mShakeCount++;
            mListener.onShake(mShakeCount);
        }
    }
}
