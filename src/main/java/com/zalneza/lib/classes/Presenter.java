/*
 * Contract a presenter implements so its host can drive it through creation, view binding, state
 * saving, unbinding and destruction.
 */
package com.zalneza.lib.classes;

import androidx.annotation.Nullable;

public interface Presenter<V> {

    /***************************
     * Lifecycle activity
     ***************************/
    void onCreate(@Nullable PresenterBundle savedState);

    void bindView(V view);

    void onSaveInstanceState(PresenterBundle bundle);

    void unbindView();

    void onDestroy();
}
