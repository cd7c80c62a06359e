/*
 * Declares a video detail screen's loading, hiding, error and data callbacks.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.DetailVideo;

public interface DetailVideoActivityView {
    void showLoading();

    void hideLoading();

    void showErrorPage();

    void populateData(DetailVideo detailVideo);
}
