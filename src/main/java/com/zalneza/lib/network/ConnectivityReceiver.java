/*
 * Turns connectivity broadcasts into a yes/no callback. onReceive asks the ConnectivityManager for
 * the active network and passes whether it is connected or connecting to the static listener, if
 * one is set. isConnected runs the same check on demand through the application context, so it
 * needs no broadcast. The listener is one shared static slot, so each
 * setConnectivityReceiverListener call replaces the previous listener, and passing null stops the
 * callbacks.
 */
package com.zalneza.lib.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.zalneza.aplication.ZalnezaApplication;

public class ConnectivityReceiver extends BroadcastReceiver {
    public static ConnectivityReceiverListener connectivityReceiverListener;

    public interface ConnectivityReceiverListener {
        void onNetworkConnectionChanged(boolean isConnected);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Returns without notifying the listener when the service is unavailable, whereas
        // isConnected reports false in that case.
        if (cm == null) return;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
        Log.d(ConnectivityReceiver.class.getSimpleName(), "There is connectivity change. isConnected = " + isConnected);
        if (connectivityReceiverListener != null) {
            connectivityReceiverListener.onNetworkConnectionChanged(isConnected);
        }
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) ZalnezaApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return false;
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnectedOrConnecting();
    }

    public static void setConnectivityReceiverListener(ConnectivityReceiverListener connectivityReceiverListener) {
        ConnectivityReceiver.connectivityReceiverListener = connectivityReceiverListener;
    }
}
