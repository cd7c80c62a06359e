/*
 * Declares a bookmark screen's callbacks: an error page, a bookmark list to show, and an adapter
 * reload.
 */
package com.zalneza.apps.view;

import com.zalneza.apps.model.pojo.Bookmark;

import java.util.List;

public interface BookmarkFragmentView {
    void showErrorPage();

    void populateData(List<Bookmark> bookmark);

    void reloadAdapter();
}
