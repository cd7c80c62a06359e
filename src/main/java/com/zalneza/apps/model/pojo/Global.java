/*
 * Process-wide shared state: request and result codes for activity results, menu tag labels, two
 * cached news lists and screen flags. The list setters keep a single list object alive and refill
 * it.
 */
package com.zalneza.apps.model.pojo;

import java.util.ArrayList;
import java.util.List;

public class Global {

    public static final int REQUEST_CODE_VIDEO_TIME = 100;
    public static final int RESULT_CODE_VIDEO_TIME = 101;
    public static final int REQUEST_LOGIN_ACTIVITY = 102;

    public static String[] tagMenuList = {"Artikel", "Foto", "Video"};

    public static List<NewsData> newsDataList;
    public static List<HotTopicNews> newsViralDataList;

    /**
     * Empties the existing list in place instead of replacing it, so any code holding the same
     * reference sees the new content. A null argument makes addAll throw NullPointerException
     * after the list has already been cleared.
     */
    public static void setNewsDataList(List<NewsData> _newsDataList) {
        if(newsDataList == null)
            newsDataList = new ArrayList<>();
        else
            newsDataList.clear();
        newsDataList.addAll(_newsDataList);
    }

    public static void setNewsViralDataList(List<HotTopicNews> _newsViralDataList) {
        if(newsViralDataList == null)
            newsViralDataList = new ArrayList<>();
        else
            newsViralDataList.clear();
        newsViralDataList.addAll(_newsViralDataList);
    }

    /**
     * These flags are plain mutable statics, unlike the final request codes, and any caller can
     * change them.
     */
    public static int FLAG_NEWS_DATA = 1;
    public static int FLAG_DETAIL_NEWS = 2;
    public static int FLAG_HOT_TOPPICS = 4;
    public static int FLAG_DETAIL_PHOTO = 6;
    public static int FLAG_DETAIL_VIDEO = 7;
}
