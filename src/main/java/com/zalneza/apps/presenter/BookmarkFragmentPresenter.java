/*
 * Reads and removes stored Bookmark rows for the bookmark list fragment. loadBookmark opens a
 * Realm, queries every Bookmark with the highest id first, and gives the view detached copies, or
 * asks for the error page when none exist. It closes the Realm on every path. deleteBookmark drops
 * the row, then the matching list entry, then asks the view to redraw.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.fragment.BookmarkFragment;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.view.BookmarkFragmentView;
import com.zalneza.lib.controller.RealmController;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

import bradatra.zalneza.android.R;

public class BookmarkFragmentPresenter extends BasePresenter<BookmarkFragmentView, BookmarkFragment> {

    public BookmarkFragmentPresenter(BookmarkFragmentView view, BookmarkFragment fragment, Activity activity) {
        super.attachView(view, fragment, activity);
    }

    /**
     * Every view call goes through this guard because the fragment may be detached, or not yet
     * added, when the work finishes.
     */
    private boolean isFragmentOkay() {
        return view != null && context != null && context.isAdded() && !context.isDetached();
    }

    public void loadBookmark() {
        Realm realm = RealmController.getInstance().getRealm();
        try {
            RealmResults result = realm.where(Bookmark.class)
                    .findAll()
                    .sort("id", Sort.DESCENDING);
            if (result.size() > 0) {
                if (isFragmentOkay()) {
                    // Unmanaged copies stay readable after the finally block closes the Realm.
                    List<Bookmark> data = realm.copyFromRealm(result);
                    view.populateData(data);
                }
            } else {
                if (isFragmentOkay()) {
                    view.showErrorPage();
                }
            }
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }

    public void
    deleteBookmark(String id, List<Bookmark> data, int position) {
        RealmController.getInstance().delete(Bookmark.class, "contentId", id);
        // position must be a valid index into data, or this throws IndexOutOfBoundsException after
        // the stored row is already gone.
        data.remove(position);
        Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        if (isFragmentOkay()) {
            view.reloadAdapter();
        }
    }
}
