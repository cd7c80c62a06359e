/*
 * Keeps the connection quality measured by the Facebook connection-class library in static state
 * and answers whether it is good enough. init must run before start, stop and the sampling calls,
 * because it gets the library singletons and creates the listener they use. While the listener is
 * registered, each bandwidth state change overwrites mConnectionClass, and isGood reads it.
 */
package com.zalneza.lib.controller;

import com.facebook.network.connectionclass.ConnectionClassManager;
import com.facebook.network.connectionclass.ConnectionQuality;
import com.facebook.network.connectionclass.DeviceBandwidthSampler;

public class NetworkController {

    private static ConnectionClassManager mConnectionClassManager;
    private static DeviceBandwidthSampler mDeviceBandwidthSampler;
    private static ConnectionChangedListener mListener;

    /**
     * Starts as UNKNOWN, which isGood treats as good until a measurement arrives.
     */
    private static ConnectionQuality mConnectionClass = ConnectionQuality.UNKNOWN;

    public static void init() {
        mConnectionClassManager = ConnectionClassManager.getInstance();
        mDeviceBandwidthSampler = DeviceBandwidthSampler.getInstance();
        mListener = new ConnectionChangedListener();
    }

    public static void start() {
        mConnectionClassManager.register(mListener);
    }

    public static void stop() {
        mConnectionClassManager.remove(mListener);
    }

    public static void startSampling() {
        mDeviceBandwidthSampler.startSampling();
    }

    public static void stopSampling() {
        mDeviceBandwidthSampler.stopSampling();
    }

    /**
     * Only UNKNOWN, GOOD and EXCELLENT return true; POOR, MODERATE and any other value return
     * false.
     */
    public static boolean isGood() {

        if (mConnectionClass == ConnectionQuality.UNKNOWN) {
            return true;
        } else if (mConnectionClass == ConnectionQuality.POOR) {
            return false;
        } else if (mConnectionClass == ConnectionQuality.MODERATE) {
            return false;
        } else if (mConnectionClass == ConnectionQuality.GOOD) {
            return true;
        } else if (mConnectionClass == ConnectionQuality.EXCELLENT) {
            return true;
        } else {
            return false;
        }
    }

    private static class ConnectionChangedListener implements ConnectionClassManager.ConnectionClassStateChangeListener {

        @Override
        public void onBandwidthStateChange(ConnectionQuality bandwidthState) {
            mConnectionClass = bandwidthState;
        }
    }

}
