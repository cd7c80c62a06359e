/*
 * Loads hot-topic news lists for a fragment, by topic id or by tag as text, photo or video, and
 * toggles bookmarks on single items. Each load first shows loading and reads any cached
 * HotTopicDataRealm record for the same key, then enqueues a Retrofit call. A usable response is
 * shown and written back to that cache as JSON. A failure or unusable body falls back to the
 * cached JSON if a record existed, and to the error page if not. Every callback checks
 * isFragmentOkay before touching the view, and every call is handed to the inherited addCalls.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.fragment.HotTopicsFragment;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HotTopicDataRealm;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.ListHotTopicNews;
import com.zalneza.apps.model.pojo.ParserHotTopicNewsDataDefault;
import com.zalneza.apps.view.HotTopicsFragmentView;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HotTopicsFragmentPresenter extends BasePresenter<HotTopicsFragmentView, HotTopicsFragment>{
    /**
     * attachView receives the fragment alongside the view and the activity; onBookmark later uses
     * activity for its toasts.
     */
    public HotTopicsFragmentPresenter(HotTopicsFragmentView view, HotTopicsFragment fragment, Activity activity){
        super.attachView(view, fragment, activity);
    }

    /**
     * Callbacks run after the request finishes, when the fragment may already be removed. This is
     * true only when view and context are non-null and context is added and not detached, so the
     * UI calls it guards never reach a gone fragment.
     */
    private boolean isFragmentOkay(){
        return view != null && context != null && context.isAdded() && !context.isDetached();
    }

    /**
     * Topic load is keyed by topicId alone and shows results with populateData mode 1, the same
     * mode the text-tag load uses; photo uses 2 and video 3.
     */
    public void loadHotTopicNews(final int topicId, final String topicName){
        view.showLoading();

        // The cache is read once, before the request, and captured by the callbacks, so any
        // fallback shows what was stored before this call and never what this call saves.
        final HotTopicDataRealm tempDataRealm = RealmController.getInstance()
                .getByContentId(HotTopicDataRealm.class, "topicId", topicId);
        final boolean isTempDataRealmNotEmpty;

        if(tempDataRealm != null){
            isTempDataRealmNotEmpty = true;
        }else {
            isTempDataRealmNotEmpty = false;
        }

        Call<ListHotTopicNews> topicNewsCall = apiStores.getHotTopicNews(topicId, topicName);
        topicNewsCall.enqueue(new Callback<ListHotTopicNews>() {
            @Override
            public void onResponse(Call<ListHotTopicNews> call, Response<ListHotTopicNews> response) {
                // A body with non-null data counts as success, and the whole body is saved as JSON
                // so a later fallback can parse it back as ListHotTopicNews.
                if(response.body() != null && response.body().getData() != null){
                    if(isFragmentOkay()){
                        view.hideLoading();
                        view.populateData(response.body().getData(), 1);
                        // Saving sits inside the fragment check, so nothing is cached when the
                        // fragment is gone by the time the response arrives.
                        RealmController.getInstance().saveHotTopicNewsDataCookiesByTopic(topicId, topicName, new Gson().toJson(response.body()));
                    }
                }else {
                    // A null body or null data: cached JSON is shown if a record existed,
                    // otherwise the error page.
                    if(isFragmentOkay()) {
                        if (isTempDataRealmNotEmpty) {
                            ListHotTopicNews tempHotNews = new Gson().fromJson(tempDataRealm.getGsonData(), ListHotTopicNews.class);
                            view.hideLoading();
                            view.populateData(tempHotNews.getData(), 1);
                        } else {
                            view.showErrorPage();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<ListHotTopicNews> call, Throwable t) {
                // A network or conversion failure takes the same cache-or-error path as an
                // unusable body.
                if(isFragmentOkay()) {
                    if (isTempDataRealmNotEmpty) {
                        ListHotTopicNews tempHotNews = new Gson().fromJson(tempDataRealm.getGsonData(), ListHotTopicNews.class);
                        view.hideLoading();
                        view.populateData(tempHotNews.getData(), 1);
                    } else {
                        view.showErrorPage();
                    }
                }
            }
        });
        addCalls(topicNewsCall);
    }

    public void loadTopicNewsByTag(final String tagName){
        view.showLoading();

        // Tag caches are keyed by tagName plus a type from Global.tagMenuList, index 0 here, 1 for
        // photo and 2 for video, so the three tag loads never read each other's record.
        final HotTopicDataRealm tempDataRealm = RealmController.getInstance()
                .getByContentId(HotTopicDataRealm.class, "tagName", tagName, "type", Global.tagMenuList[0]);
        final boolean isTempDataRealmNotEmpty;

        if(tempDataRealm != null){
            isTempDataRealmNotEmpty = true;
        }else {
            isTempDataRealmNotEmpty = false;
        }

        Call<List<HotTopicNews>> topicNewsByTagCall = apiStores.getTopicNewsbyTag(tagName);
        topicNewsByTagCall.enqueue(new Callback<List<HotTopicNews>>() {
            @Override
            public void onResponse(Call<List<HotTopicNews>> call, Response<List<HotTopicNews>> response) {
                List<HotTopicNews> list = response.body();
                // Only a non-empty list counts as success. It is wrapped in
                // ParserHotTopicNewsDataDefault before saving, so the stored JSON has the same
                // shape the fallback parses back.
                if(list != null && list.size() != 0){
                    if(isFragmentOkay()){
                        view.hideLoading();
                        view.populateData(list, 1);
                        ParserHotTopicNewsDataDefault dataDefault = new ParserHotTopicNewsDataDefault();
                        dataDefault.setData(list);
                        RealmController.getInstance()
                                .saveHotTopicNewsDataCookiesByTagName(Global.tagMenuList[0], tagName, new Gson().toJson(dataDefault));
                    }
                }else {
                    if(isFragmentOkay()) {
                        // With no cache, a null body shows the error page, but a non-null empty
                        // list reaches the last branch and is shown as is. For example, a response
                        // of [] with no cached record hides loading and populates an empty list.
                        if(isTempDataRealmNotEmpty) {
                            ParserHotTopicNewsDataDefault tempHotNewsList = new Gson().fromJson(tempDataRealm.getGsonData(), ParserHotTopicNewsDataDefault.class);
                            view.hideLoading();
                            view.populateData(tempHotNewsList.getData(), 1);
                        }else if(list == null) {
                            view.showErrorPage();
                        }else {
                            view.hideLoading();
                            view.populateData(list, 1);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<HotTopicNews>> call, Throwable t) {
                if(isFragmentOkay()){
                    if(isTempDataRealmNotEmpty){
                        ParserHotTopicNewsDataDefault tempHotNewsList = new Gson().fromJson(tempDataRealm.getGsonData(), ParserHotTopicNewsDataDefault.class);
                        view.hideLoading();
                        view.populateData(tempHotNewsList.getData(), 1);
                    }else {
                        view.showErrorPage();
                    }
                }
            }
        });
        addCalls(topicNewsByTagCall);
    }

    /**
     * Photo load expects a list whose first element holds the data. Only that element is shown,
     * with mode 2, and saved as JSON, which matches the ListHotTopicNews shape the fallback reads.
     */
    public void loadTopicNewsFotoByTag(final String tagName){
        view.showLoading();

        final HotTopicDataRealm tempDataRealm = RealmController.getInstance()
                .getByContentId(HotTopicDataRealm.class, "tagName", tagName, "type", Global.tagMenuList[1]);
        final boolean isTempDataRealmNotEmpty;

        if(tempDataRealm != null){
            isTempDataRealmNotEmpty = true;
        }else {
            isTempDataRealmNotEmpty = false;
        }

        Call<List<ListHotTopicNews>> photoTopicByTagCall = apiStores.getTopicNewsPhotobyTag(tagName);
        photoTopicByTagCall.enqueue(new Callback<List<ListHotTopicNews>>() {
            @Override
            public void onResponse(Call<List<ListHotTopicNews>> call, Response<List<ListHotTopicNews>> response) {
                List<ListHotTopicNews> listHotTopicNews = response.body();
                // Each test guards the next: size before get(0), and get(0) before getData. Any
                // failing test, including an empty list, goes to the cache or the error page.
                if(listHotTopicNews != null && listHotTopicNews.size() != 0
                        && listHotTopicNews.get(0) != null && listHotTopicNews.get(0).getData() != null) {
                    if(isFragmentOkay()){
                        view.hideLoading();
                        view.populateData(listHotTopicNews.get(0).getData(), 2);
                        RealmController.getInstance()
                                .saveHotTopicNewsDataCookiesByTagName(Global.tagMenuList[1], tagName, new Gson().toJson(listHotTopicNews.get(0)));
                    }
                }else {
                    if(isFragmentOkay()) {
                        if(isTempDataRealmNotEmpty) {
                            ListHotTopicNews tempHotNewsList = new Gson().fromJson(tempDataRealm.getGsonData(), ListHotTopicNews.class);
                            view.hideLoading();
                            view.populateData(tempHotNewsList.getData(), 2);
                        }else {
                            view.showErrorPage();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ListHotTopicNews>> call, Throwable t) {
                if(isFragmentOkay()) {
                    if (isTempDataRealmNotEmpty) {
                        ListHotTopicNews tempHotNewsList = new Gson().fromJson(tempDataRealm.getGsonData(), ListHotTopicNews.class);
                        view.hideLoading();
                        view.populateData(tempHotNewsList.getData(), 2);
                    } else {
                        view.showErrorPage();
                    }
                }
            }
        });
        addCalls(photoTopicByTagCall);
    }

    /**
     * This follows the same flow as the photo load with type index 2 and mode 3. The size test
     * written as > 0 is equivalent to != 0 for a list size.
     */
    public void loadTopicNewsVideoByTag(final String tagName){
        view.showLoading();

        final HotTopicDataRealm tempDataRealm = RealmController.getInstance()
                .getByContentId(HotTopicDataRealm.class, "tagName", tagName, "type", Global.tagMenuList[2]);
        final boolean isTempDataRealmNotEmpty;

        if(tempDataRealm != null){
            isTempDataRealmNotEmpty = true;
        }else {
            isTempDataRealmNotEmpty = false;
        }

        Call<List<ListHotTopicNews>> videoTopicByTagCall = apiStores.getTopicNewsVideobyTag(tagName);
        videoTopicByTagCall.enqueue(new Callback<List<ListHotTopicNews>>() {
            @Override
            public void onResponse(Call<List<ListHotTopicNews>> call, Response<List<ListHotTopicNews>> response) {
                List<ListHotTopicNews> listHotTopicNews = response.body();
                if(listHotTopicNews != null && listHotTopicNews.size() > 0
                        && listHotTopicNews.get(0) != null && listHotTopicNews.get(0).getData() != null) {
                    if(isFragmentOkay()){
                        view.hideLoading();
                        view.populateData(listHotTopicNews.get(0).getData(), 3);
                        RealmController.getInstance()
                                .saveHotTopicNewsDataCookiesByTagName(Global.tagMenuList[2], tagName, new Gson().toJson(listHotTopicNews.get(0)));
                    }
                }else {
                    if(isFragmentOkay()) {
                        if(isTempDataRealmNotEmpty) {
                            ListHotTopicNews tempHotNewsList = new Gson().fromJson(tempDataRealm.getGsonData(), ListHotTopicNews.class);
                            view.hideLoading();
                            view.populateData(tempHotNewsList.getData(), 3);
                        }else {
                            view.showErrorPage();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ListHotTopicNews>> call, Throwable t) {
                if(isFragmentOkay()){
                    if(isTempDataRealmNotEmpty) {
                        ListHotTopicNews tempHotNewsList = new Gson().fromJson(tempDataRealm.getGsonData(), ListHotTopicNews.class);
                        view.hideLoading();
                        view.populateData(tempHotNewsList.getData(), 3);
                    }else {
                        view.showErrorPage();
                    }
                }
            }
        });
        addCalls(videoTopicByTagCall);
    }

    /**
     * The bookmark is toggled by contentId: an item not yet bookmarked is added, one already
     * bookmarked is deleted, and a toast reports which happened.
     */
    public void onBookmark(HotTopicNews news) {
        if(!Util.isBookmarked(news.getContentId())) {
            // The whole item is stored as JSON in the bookmark value, flagged with
            // FLAG_HOT_TOPPICS.
            String jsonNewsItem = new Gson().toJson(news);

            Bookmark bookmark = new Bookmark();
            // The id is the current time in whole seconds, cast to int. For example,
            // 1,700,000,000,123 ms divides to 1,700,000,000, which fits in an int.
            bookmark.setId((int)(System.currentTimeMillis() / 1000L));
            bookmark.setContentId(news.getContentId());
            bookmark.setValue(jsonNewsItem);
            bookmark.setFlag(Global.FLAG_HOT_TOPPICS);

            RealmController.getInstance().add(bookmark);
            Toast.makeText(activity,activity.getString(R.string.message_toast_bookmark_added),Toast.LENGTH_SHORT).show();
        }else {
            // Removal matches on contentId, not on the time-based id set when the bookmark was
            // added.
            RealmController.getInstance().delete(Bookmark.class, "contentId", news.getContentId());
            Toast.makeText(activity,activity.getString(R.string.message_toast_bookmark_removed),Toast.LENGTH_SHORT).show();
        }

        // The toasts use activity and are not guarded, but the adapter refresh is skipped once the
        // fragment is gone.
        if(isFragmentOkay()){
            view.refreshAdapter();
        }
    }
}
