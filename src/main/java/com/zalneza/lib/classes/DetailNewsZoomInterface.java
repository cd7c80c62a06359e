/*
 * Declares a nested callback that lets its holder switch pager swiping on or off.
 */
package com.zalneza.lib.classes;

public interface DetailNewsZoomInterface {
    interface ViewPagerInterface {
        void setPagingEnable(boolean pagingEnable);
    }
}
