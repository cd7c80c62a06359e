/*
 * Holds the state of one popular-news section: its title, channel and news list, plus the Android
 * views, loading view and adapter that show it. The constructor sets only the title and channel.
 * Callers fill in the views and data through the setters, and every other getter returns null
 * until its setter has run.
 */
package com.zalneza.apps.model.pojo;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.apps.adapter.AdapterNewsPopular;
import com.zalneza.lib.customview.LoadingAndErrorView;

import java.util.List;

public class Popular120Model {

    private String menuTitle;
    private Channel channel;
    private List<NewsData> newsList;
    /**
     * These view fields keep references to widgets, so the object should not outlive the screen
     * that owns them, or those views stay in memory.
     */
    private RelativeLayout rlNewsChannel;
    private RecyclerView rvNewsChannel;
    private Button btnMoreLessNews;
    private LinearLayout llWidget;
    /**
     * Holds the section's loading and error view, set in from outside by its setter like the other
     * views.
     */
    private LoadingAndErrorView loading;
    /**
     * The adapter is stored next to the RecyclerView but not attached to it here. Linking the two
     * is up to the caller.
     */
    private AdapterNewsPopular adapter;

    /**
     * Only the title and channel are set here, so the news list and all the views start as null.
     */
    public Popular120Model(String menuTitle, Channel channel) {
        this.channel = channel;
        this.menuTitle = menuTitle;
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

    /**
     * Returns null until setNewsList is called. The list is kept by reference, so later changes to
     * it show through this getter.
     */
    public List<NewsData> getNewsList() {
        return newsList;
    }

    public void setNewsList(List<NewsData> newsList) {
        this.newsList = newsList;
    }

    public RelativeLayout getRlNewsChannel() {
        return rlNewsChannel;
    }

    public void setRlNewsChannel(RelativeLayout rlNewsChannel) {
        this.rlNewsChannel = rlNewsChannel;
    }

    public RecyclerView getRvNewsChannel() {
        return rvNewsChannel;
    }

    public void setRvNewsChannel(RecyclerView rvNewsChannel) {
        this.rvNewsChannel = rvNewsChannel;
    }

    public Button getBtnMoreLessNews() {
        return btnMoreLessNews;
    }

    public void setBtnMoreLessNews(Button btnMoreLessNews) {
        this.btnMoreLessNews = btnMoreLessNews;
    }

    public LinearLayout getLlWidget() {
        return llWidget;
    }

    public void setLlWidget(LinearLayout llWidget) {
        this.llWidget = llWidget;
    }

    public LoadingAndErrorView getLoading() {
        return loading;
    }

    public void setLoading(LoadingAndErrorView loading) {
        this.loading = loading;
    }

    public AdapterNewsPopular getAdapter() {
        return adapter;
    }

    public void setAdapter(AdapterNewsPopular adapter) {
        this.adapter = adapter;
    }
}
