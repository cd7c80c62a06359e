/*
 * Network loads enqueue apiStores calls that complete asynchronously. Each callback passes a list
 * to the view only when it is non-null and non-empty and the activity is still usable; failures
 * just print a stack trace. The four onBookmark overloads share one toggle: Util.isBookmarked
 * decides between storing a new Bookmark through RealmController and deleting by contentId. A
 * toast reports which happened. A stored row keeps the whole object as Gson JSON in value, plus a
 * flag that differs per overload.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.DetailNews;
import com.zalneza.apps.model.pojo.DetailPhoto;
import com.zalneza.apps.model.pojo.DetailVideo;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.view.DetailNewsActivityView;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches popular and 120-hours news and toggles bookmarks on the detail screen.
 */
public class DetailNewsActivityPresenter extends BasePresenter<DetailNewsActivityView, DetailNewsActivity> {

    public DetailNewsActivityPresenter(DetailNewsActivityView view, DetailNewsActivity activity, Activity baseActivity) {
        super.attachView(view, activity, baseActivity);
    }

    /**
     * Callbacks can arrive after the screen has started closing. This check keeps them from
     * touching a finishing activity or a null view.
     */
    private boolean isActivityOkay() {
        return view != null && context != null && !context.isFinishing();
    }

    public void loadWidgetPopuler(String chanelId) {
        // Integer.parseInt throws NumberFormatException for a null or non-numeric chanelId, so no
        // request is made in that case.
        Call<List<NewsData>> call = apiStores.getNewsPopular(Integer.parseInt(chanelId), 10);
        call.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                // A null body, as Retrofit gives for an error status, or an empty list leaves the
                // view untouched.
                if (response.body() != null && response.body().size() != 0)
                    if (isActivityOkay()) {
                        view.populatePopularData(response.body());
                    }
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                // The view gets no error callback, so the popular widget simply stays as it was.
                t.printStackTrace();
            }
        });
        addCalls(call);
    }

    /**
     * The 120-hours list, asked for channel 0 as the other 120-hours widgets do.
     */
    public void loadWidget120() {
        Call<List<NewsData>> call = apiStores.getNews120(0);
        call.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                // The null check must come before size(), and the conditions are short-circuited
                // in that order.
                if (response.body() != null && response.body().size() != 0 && isActivityOkay())
                    view.populateWidget120(response.body());
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        addCalls(call);
    }

    public void onBookmark(DetailNews data) {
        String contentId = data.getContentId();
        // The state is read once and the branch then adds or deletes. Two calls in a row return
        // the item to where it started.
        boolean bookmarked = Util.isBookmarked(contentId);

        if (!bookmarked) {
            String json = new Gson().toJson(data);
            Bookmark bookmark = new Bookmark();
            // The id is whole seconds since the epoch cast to int, so 1,700,000,123,456 ms gives
            // 1,700,000,123. loadBookmark in the bookmark presenter sorts on this id descending,
            // so newer bookmarks list first.
            bookmark.setId((int) (System.currentTimeMillis() / 1000L));
            bookmark.setContentId(contentId);
            bookmark.setValue(json);
            // This flag tells which of the four types was serialized into value.
            bookmark.setFlag(Global.FLAG_DETAIL_NEWS);
            RealmController.getInstance().add(bookmark);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        } else {
            // Removal goes by contentId, the same key isBookmarked was asked about, not by the
            // time-based id.
            RealmController.getInstance().delete(Bookmark.class, "contentId", contentId);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }
    }

    public void onBookmark(NewsData data){
        // Here contentId passes straight from the getter to isBookmarked and delete. It is turned
        // into a String with String.valueOf only when stored.
        boolean bookmarked = Util.isBookmarked(data.getContentId());

        if (!bookmarked) {
            String json = new Gson().toJson(data);
            Bookmark bookmark = new Bookmark();
            bookmark.setId((int) (System.currentTimeMillis() / 1000L));
            bookmark.setContentId(String.valueOf(data.getContentId()));
            bookmark.setValue(json);
            bookmark.setFlag(Global.FLAG_NEWS_DATA);
            RealmController.getInstance().add(bookmark);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        } else {
            RealmController.getInstance().delete(Bookmark.class, "contentId", data.getContentId());
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }
    }

    public void onBookmark(DetailVideo data){
        String contentId = data.getContentId();
        boolean bookmarked = Util.isBookmarked(contentId);

        if (!bookmarked) {
            String json = new Gson().toJson(data);
            Bookmark bookmark = new Bookmark();
            bookmark.setId((int) (System.currentTimeMillis() / 1000L));
            bookmark.setContentId(contentId);
            bookmark.setValue(json);
            // Same toggle as the DetailNews overload, but the row is flagged as a video.
            bookmark.setFlag(Global.FLAG_DETAIL_VIDEO);
            RealmController.getInstance().add(bookmark);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        } else {
            RealmController.getInstance().delete(Bookmark.class, "contentId", contentId);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }
    }

    public void onBookmark(DetailPhoto data){
        String contentId = data.getContentId();
        boolean bookmarked = Util.isBookmarked(contentId);

        if (!bookmarked) {
            String json = new Gson().toJson(data);
            Bookmark bookmark = new Bookmark();
            bookmark.setId((int) (System.currentTimeMillis() / 1000L));
            bookmark.setContentId(contentId);
            bookmark.setValue(json);
            // Same toggle again, flagged as a photo, so the JSON in value parses back as
            // DetailPhoto.
            bookmark.setFlag(Global.FLAG_DETAIL_PHOTO);
            RealmController.getInstance().add(bookmark);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        } else {
            RealmController.getInstance().delete(Bookmark.class, "contentId", contentId);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }
    }
}
