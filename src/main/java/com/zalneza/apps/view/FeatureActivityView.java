/*
 * Declares a screen's two outcomes: an empty page, or a MoreApps list to show.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.MoreApps;

import java.util.List;

public interface FeatureActivityView {
    void showEmptyPage();

    void populateData(List<MoreApps> moreApps);
}
