/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.location), which no registry
 * serves: a plain stand-in of the device's location. start() reports one fix to the registered
 * listeners on the main thread, taken from the Java system property
 *
 *     baidu.location = "latitude,longitude,city,city code"   e.g. -Dbaidu.location=39.915,116.404,北京,131
 *
 * as a GPS fix (TypeGpsLocation); with the property unset, a fix of type TypeCriteriaException
 * (no position: latitude and longitude Double.MIN_VALUE, no city).
 */
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {

    private static final String SETTING = "baidu.location";

    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void start() {
        String setting = System.getProperty(SETTING);
        final BDLocation fix;
        if (setting == null || setting.trim().isEmpty()) {
            fix = new BDLocation(BDLocation.TypeCriteriaException, Double.MIN_VALUE, Double.MIN_VALUE, null, null);
        } else {
            String[] parts = setting.split(",", 4);
            fix = new BDLocation(BDLocation.TypeGpsLocation, Double.parseDouble(parts[0].trim()),
                    Double.parseDouble(parts[1].trim()), parts[2].trim(), parts[3].trim());
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(fix);
                }
            }
        });
    }

    public void stop() {
        main.removeCallbacksAndMessages(null);
    }
}
