/*
 * Carries one flag telling whether the photo caption should be shown.
 */
package com.zalneza.apps.model.pojo;

public class PhotoZoomableSubscriber {
    /**
     * Public and not final, so a receiver can read it directly and also change it.
     */
    public boolean isCaptionShow;

    public PhotoZoomableSubscriber(boolean isCaptionShow) {
        this.isCaptionShow = isCaptionShow;
    }
}
