/*
 * Carries a list of TrandingTopic items with a startNo integer. There are no checks, so the list
 * may be null and startNo defaults to 0.
 */
package com.zalneza.apps.model.pojo;

import java.util.List;

public class WidgetTrandingModel {
    private List<TrandingTopic> dataList;
    private int startNo;

    public List<TrandingTopic> getDataList() {
        return dataList;
    }

    public void setDataList(List<TrandingTopic> dataList) {
        this.dataList = dataList;
    }

    public int getStartNo() {
        return startNo;
    }

    public void setStartNo(int startNo) {
        this.startNo = startNo;
    }
}
