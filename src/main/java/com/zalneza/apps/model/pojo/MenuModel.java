/*
 * Menu entry that pairs a title with a channel and can optionally hold a news list. Its fields are
 * package-private.
 */
package com.zalneza.apps.model.pojo;

import java.util.List;

public class MenuModel {
   String menuTitle;
   Channel channel;
   /**
    * Set only by the three-argument constructor, and the class has no getter or setter for it, so
    * outside this package it cannot be read back.
    */
   List<NewsData> newsList;

    /**
     * Equivalent to the two-argument constructor, so newsList stays null.
     */
    public static MenuModel getInstance(String menuTitle, Channel channel) {
        return new MenuModel(menuTitle, channel);
    }

    public MenuModel(String menuTitle, Channel channel) {
        this.channel = channel;
        this.menuTitle = menuTitle;
    }

    public MenuModel(String menuTitle, Channel channel, List<NewsData> newsList) {
        this.channel = channel;
        this.menuTitle = menuTitle;
        this.newsList = newsList;
    }

    public String getMenuTitle() {
        return menuTitle;
    }

    public void setMenuTitle(String menuTitle) {
        this.menuTitle = menuTitle;
    }

    public Channel getChannel() {
        return channel;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }
}
