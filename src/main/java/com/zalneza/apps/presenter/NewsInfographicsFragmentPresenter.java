/*
 * Presenter behind the infographics news fragment: it fetches paged infographic lists, an
 * editor-choice list, popular photos and "viral"-tagged news over Retrofit, and toggles bookmarks
 * stored through RealmController. Each fetch enqueues an asynchronous call and registers it with
 * the base presenter's addCalls. On callback it hands data to the view only after isFragmentOkay
 * confirms the view and fragment are still usable. The paged lists take their items from the first
 * ParserNewsData in the response. loadNewsInfografis drives the full-page loading and error
 * states, while loadMore drives the load-more footer states.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.fragment.NewsInfographicsFragment;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.ParserNewsData;
import com.zalneza.apps.view.NewsInfographicsFragmentView;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import java.util.List;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsInfographicsFragmentPresenter extends BasePresenter<NewsInfographicsFragmentView, NewsInfographicsFragment> {

    public NewsInfographicsFragmentPresenter(NewsInfographicsFragmentView view, NewsInfographicsFragment fragment, Activity activity) {
        super.attachView(view, fragment, activity);
    }

    /**
     * Guards each view update made inside a network callback and after a bookmark toggle.
     * Responses can arrive after the fragment has gone, so the view must be non-null and the
     * fragment held in context must be added and not detached.
     */
    private boolean isFragmentOkay() {
        return (view != null) && (context != null) && (context.isAdded()) && !(context.isDetached());
    }

    /**
     * Loads one page of infographics for the main list, passing lastKey and pageSize straight to
     * the request. When silent is true the loader is not shown, but the result and error handling
     * are the same.
     */
    public void loadNewsInfografis(final boolean silent, final int lastKey, int pageSize) {

        if (!silent) {
            view.showLoading();
        }

        Call<List<ParserNewsData>> infografisData = apiStores.getInfografisData(lastKey, pageSize);
        infografisData.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                // A null body, which Retrofit gives for non-2xx responses, and an empty list both
                // lead to the error page. Otherwise only the data of the first wrapper element is
                // shown, and any further elements are ignored.
                List<ParserNewsData> list = response.body();
                if ((list != null) && (list.size() != 0)) {
                    List<NewsData> data = list.get(0).getData();
                    if (isFragmentOkay()) {
                        view.populateData(data);
                    }
                } else {
                    if (isFragmentOkay()) {
                        view.showErrorPage();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                if (isFragmentOkay()) {
                    view.showErrorPage();
                }
            }
        });
        addCalls(infografisData);
    }

    /**
     * Fetches the next page from the same endpoint as loadNewsInfografis but reports through the
     * load-more variants, so a failure shows the footer error instead of replacing the whole page.
     * The footer loader is shown before any fragment check.
     */
    public void loadMore(int lastKey, int pageSize) {
        view.showLoadingLoadMore();
        Call<List<ParserNewsData>> infografisData = apiStores.getInfografisData(lastKey, pageSize);
        infografisData.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> parserNewsDataList = response.body();
                if ((parserNewsDataList != null) && (parserNewsDataList.size() != 0)) {
                    List<NewsData> data = parserNewsDataList.get(0).getData();
                    if (isFragmentOkay()) {
                        view.populateDataLoadMore(data);
                    }
                } else {
                    if (isFragmentOkay()) {
                        view.showErrorLoadMore();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                if (isFragmentOkay()) {
                    view.showErrorLoadMore();
                }
            }
        });
        addCalls(infografisData);
    }

    /**
     * Builds its own RetrofitInterface from URLManager instead of using apiStores. It needs status
     * 200 and a non-empty list. Any other response, or a failure, leaves the view untouched;
     * failures are only printed.
     */
    public void loadEditorChoice() {
        Call<List<HotTopic>> newsEditorChoice = URLManager.getRetrofit().create(RetrofitInterface.class)
                .getNewsEditorChoice(0);
        newsEditorChoice.enqueue(new Callback<List<HotTopic>>() {
            @Override
            public void onResponse(Call<List<HotTopic>> call, Response<List<HotTopic>> response) {
                List<HotTopic> body = response.body();
                if ((response.code() == 200) && (body != null) && (body.size() > 0)) {
                    if (isFragmentOkay()) {
                        view.populateEditorChoice(body);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<HotTopic>> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        addCalls(newsEditorChoice);
    }

    public void loadWidgetPhoto() {
        Call<List<ParserNewsData>> photoPopuler = URLManager.getRetrofit().create(RetrofitInterface.class)
                .getPhotoPopuler();
        photoPopuler.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> parserNewsDataList = response.body();
                // All four conditions must hold, so a 200 with an empty list changes nothing on
                // screen. The photos shown are the data of the first wrapper element.
                if ((response.code() == 200) && (parserNewsDataList != null) && (parserNewsDataList.size() > 0)
                        && isFragmentOkay()) {
                    view.populatePopularPhoto(parserNewsDataList.get(0).getData());
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        addCalls(photoPopuler);
    }

    /**
     * Requests news tagged "viral". Like the other widgets, it updates the view only on a 200 with
     * at least one item and only prints failures.
     */
    public void loadWidgetViral() {
        Call<List<NewsData>> topTopicNewsbyTag = URLManager.getRetrofit().create(RetrofitInterface.class)
                .getTopTopicNewsbyTag("viral");
        topTopicNewsbyTag.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                List<NewsData> newsDataList = response.body();
                if ((response.code() == 200) && (newsDataList != null) && (newsDataList.size() > 0)) {
                    if (isFragmentOkay()) {
                        view.populatePopularViral(newsDataList);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable throwable) {
                throwable.printStackTrace();
            }
        });
        addCalls(topTopicNewsbyTag);
    }

    /**
     * Toggles the bookmark state of a hot-topic item, keyed by its content id. With no existing
     * bookmark, the item is stored as Gson JSON flagged FLAG_HOT_TOPPICS; otherwise Bookmark
     * records matching that contentId are deleted through RealmController.
     */
    public void onBookmark(HotTopicNews hotTopicNews) {
        if (!Util.isBookmarked(hotTopicNews.getContentId())) {
            Gson gson = new Gson();
            String json = gson.toJson(hotTopicNews);
            Bookmark bookmark = new Bookmark();
            // The id is the current time in whole seconds; for example, 5,999 ms since the epoch
            // gives 5. The cast to int keeps the low 32 bits of that long.
            bookmark.setId((int) (System.currentTimeMillis() / 1000));
            bookmark.setContentId(hotTopicNews.getContentId());
            bookmark.setValue(json);
            bookmark.setFlag(Global.FLAG_HOT_TOPPICS);
            RealmController.getInstance().add(bookmark);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        } else {
            RealmController.getInstance().delete(Bookmark.class, "contentId", hotTopicNews.getContentId());
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }
        // The adapter is refreshed after either branch, so the list reflects the newly stored
        // bookmark state.
        if (isFragmentOkay()) {
            view.refreshAdapter();
        }
    }
}
