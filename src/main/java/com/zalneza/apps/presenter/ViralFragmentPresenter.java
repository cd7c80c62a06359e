/*
 * Feeds the viral-news fragment with a tag's hot-topic list, cached in Realm and refreshed from
 * the network. It also loads three widgets (a news list, popular photos and popular videos) and
 * toggles bookmarks. loadTopicNewsByTag shows any cached JSON for the tag first, then always
 * requests fresh data. The fresh data appears no sooner than 700 ms after the request started and
 * is written back under the tag for the next load. The widget loaders only fill the view from a
 * usable body and just print failures. Callbacks check isFragmentOkay at the moment they run.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.fragment.ViralFragment;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.ParserHotTopicNewsDataDefault;
import com.zalneza.apps.model.pojo.ParserNewsData;
import com.zalneza.apps.model.pojo.ViralDataRealm;
import com.zalneza.apps.view.ViralFragmentView;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import java.util.List;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ViralFragmentPresenter extends BasePresenter<ViralFragmentView, ViralFragment> {

    private boolean isFragmentOkay() {
        // True only while the fragment is added and not detached. It is checked again inside the
        // delayed runnable, since the fragment may leave during the wait.
        return view != null && context != null && context.isAdded() && !context.isDetached();
    }

    public ViralFragmentPresenter(ViralFragmentView view, ViralFragment context, Activity activity) {
        super.attachView(view, context, activity);
    }

    public void loadTopicNewsByTag(final String tagName) {
        view.showLoading();
        // The cache stores the JSON of a ParserHotTopicNewsDataDefault, the same shape
        // saveViralNewsDataCookie writes below. A cache hit is therefore parsed and shown at once
        // while the request still runs.
        ViralDataRealm tempDataRealm = RealmController.getInstance().getByContentId(ViralDataRealm.class, "tagName", tagName);
        if (tempDataRealm != null) {
            Gson gson = new Gson();
            ParserHotTopicNewsDataDefault parserHotTopicNewsDataDefault =
                    gson.fromJson(tempDataRealm.getGsonData(), ParserHotTopicNewsDataDefault.class);
            view.hideLoading();
            view.populateData(parserHotTopicNewsDataDefault.getData());
        }

        // Kept for the callbacks: if cached content is already on screen, a null body or a failure
        // leaves it in place instead of showing the error page.
        final boolean isTempDataRealmNotEmpty = tempDataRealm != null;
        final long start = System.currentTimeMillis();

        // This call uses apiStores from the base presenter, while the widget loaders build a
        // service from the default Retrofit instance.
        Call<List<HotTopicNews>> topicNewsbyTag = apiStores.getTopicNewsbyTag(tagName);
        topicNewsbyTag.enqueue(new Callback<List<HotTopicNews>>() {
            @Override
            public void onResponse(Call<List<HotTopicNews>> call, Response<List<HotTopicNews>> response) {
                final List<HotTopicNews> listHotTopics = response.body();
                // The error page appears only when the body is null and nothing came from the
                // cache. hideLoading is not called on this path.
                if (listHotTopics == null && !isTempDataRealmNotEmpty && isFragmentOkay()) {
                    view.showErrorPage();
                    return;
                }
                if (listHotTopics != null) {
                    long finish = System.currentTimeMillis();
                    // For example, a reply after 250 ms takes the else branch and is posted 450 ms
                    // later, while a reply after 900 ms is shown at once.
                    long timeElapsed = finish - start;
                    // Keep the loading state visible for at least 700 ms
                    if (timeElapsed >= 700L) {
                        if (isFragmentOkay()) {
                            view.hideLoading();
                            view.populateData(listHotTopics);
                            ParserHotTopicNewsDataDefault parserHotTopicNewsDataDefault = new ParserHotTopicNewsDataDefault();
                            parserHotTopicNewsDataDefault.setData(listHotTopics);
                            // The cache is written only together with showing the data. A reply
                            // that arrives after the fragment left is neither shown nor cached.
                            RealmController.getInstance().saveViralNewsDataCookie(tagName, new Gson().toJson(parserHotTopicNewsDataDefault));
                        }
                    } else {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (isFragmentOkay()) {
                                    view.hideLoading();
                                    view.populateData(listHotTopics);
                                    ParserHotTopicNewsDataDefault parserHotTopicNewsDataDefault = new ParserHotTopicNewsDataDefault();
                                    parserHotTopicNewsDataDefault.setData(listHotTopics);
                                    RealmController.getInstance().saveViralNewsDataCookie(tagName, new Gson().toJson(parserHotTopicNewsDataDefault));
                                }
                            }
                        }, 700L - timeElapsed);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<HotTopicNews>> call, Throwable t) {
                if (!isTempDataRealmNotEmpty && isFragmentOkay()) {
                    view.showErrorPage();
                }
            }
        });
        addCalls(topicNewsbyTag);
    }

    /**
     * Requests getNews120 with argument 0 and no loading state. A null or empty list is ignored
     * and failures are only printed, so the widget stays unfilled.
     */
    public void loadWidget120() {
        RetrofitInterface apiService =
                URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<NewsData>> call = apiService.getNews120(0);
        call.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                List<NewsData> newsData = response.body();

                if (newsData != null && newsData.size() != 0 && isFragmentOkay()) {
                    view.populate120hoursData(newsData);
                }
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        addCalls(call);
    }

    public void loadWidgetPhoto() {
        RetrofitInterface apiService =
                URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<ParserNewsData>> call = apiService.getPhotoPopuler();
        call.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> parserNewsData = response.body();
                // Requires status 200 and at least one element, and shows only the getData() of
                // the first element. Any later elements are ignored.
                if (response.code() == 200 && parserNewsData != null && parserNewsData.size() > 0 && isFragmentOkay()) {
                    view.populatePopularPhoto(parserNewsData.get(0).getData());
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        addCalls(call);
    }

    public void loadWidgetVideo() {
        RetrofitInterface apiService =
                URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<ParserNewsData>> call = apiService.getVideoPopuler();
        call.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> parserNewsData = response.body();
                // Follows the same rule as the photo widget: status 200, a non-empty list, and the
                // first element only.
                if (response.code() == 200 && parserNewsData != null && parserNewsData.size() > 0 && isFragmentOkay()) {
                    view.populatePopularVideo(parserNewsData.get(0).getData());
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        addCalls(call);
    }

    /**
     * Toggles a bookmark by the item's content id. It adds one when Util.isBookmarked reports
     * none, and otherwise deletes by contentId.
     */
    public void onBookmark(HotTopicNews news) {
        if (!Util.isBookmarked(news.getContentId())) {
            String value = new Gson().toJson(news);
            Bookmark bookmark = new Bookmark();
            // The id is the current time in whole seconds cast to int; for example, 5,432 ms gives
            // 5.
            bookmark.setId((int) (System.currentTimeMillis() / 1000));
            bookmark.setContentId(news.getContentId());
            // The whole item is stored as JSON in value and tagged with Global.FLAG_HOT_TOPPICS.
            bookmark.setValue(value);
            bookmark.setFlag(Global.FLAG_HOT_TOPPICS);
            RealmController.getInstance().add(bookmark);
            // Toasts use the activity and appear even if the fragment is gone. Only refreshAdapter
            // is guarded by isFragmentOkay.
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        } else {
            RealmController.getInstance().delete(Bookmark.class, "contentId", news.getContentId());
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }

        if (isFragmentOkay()) {
            view.refreshAdapter();
        }
    }
}
