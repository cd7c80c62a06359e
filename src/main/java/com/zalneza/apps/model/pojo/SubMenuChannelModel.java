/*
 * Sub-menu entry holding a title, the channel of the fragment to show and a color, plus either a
 * root channel or a sub-channel key, depending on the constructor used.
 */
package com.zalneza.apps.model.pojo;

public class SubMenuChannelModel {
    private final String title;
    private final Channel fragmentChannel;

    /**
     * Not final because only the first constructor assigns it, while Java requires final fields to
     * be set in every constructor. The same holds for subChannelKey.
     */
    private Channel rootChannel;
    private String subChannelKey;
    private final int color;

    /**
     * Builds an entry from a root channel. subChannelKey stays null.
     */
    public SubMenuChannelModel(String title, Channel fragmentChannel, Channel rootChannel, int color) {
        this.title = title;
        this.fragmentChannel = fragmentChannel;
        this.rootChannel = rootChannel;
        this.color = color;
    }

    /**
     * Builds an entry from a sub-channel key. rootChannel stays null, so callers must check which
     * of the two is set.
     */
    public SubMenuChannelModel(String title, String subChannelKey, Channel fragmentChannel, int color) {
        this.title = title;
        this.subChannelKey = subChannelKey;
        this.fragmentChannel = fragmentChannel;
        this.color = color;
    }

    public String getTitle() {
        return title;
    }

    public Channel getFragmentChannel() {
        return fragmentChannel;
    }

    public Channel getRootChannel() {
        return rootChannel;
    }

    public int getColor() {
        return color;
    }

    public String getSubChannelKey() {
        return subChannelKey;
    }
}
