/*
 * Declares a screen's two outcomes: an empty page, or a FeatureServices list to show.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.FeatureServices;

import java.util.List;

public interface FeaturesFragmentView {
    void showEmptyPage();

    void populateData(List<FeatureServices> featureServices);
}
