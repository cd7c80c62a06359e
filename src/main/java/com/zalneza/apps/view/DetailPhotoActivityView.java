/*
 * Declares a photo detail screen's loading, hiding, error and data callbacks.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.DetailPhoto;

public interface DetailPhotoActivityView {
    void showLoading();

    void hideLoading();

    void showErrorPage();

    void populateData(DetailPhoto detailPhoto);
}
