/*
 * Declares a single callback, invoked once loading version information succeeds.
 */
package com.zalneza.apps.view;

public interface DrawerActivityView {
    void onLoadVersionSuccess();
}
