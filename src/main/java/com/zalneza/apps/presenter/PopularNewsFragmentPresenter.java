/*
 * Presenter behind the popular-news fragment: it loads per-channel popular and 120 lists plus
 * photo, video and 120 widgets over Retrofit, and toggles bookmarks through RealmController. The
 * two main lists act as a read-through cache. Before the request, the last saved JSON for the
 * channel is read from Realm. A successful non-empty response is shown and written back as
 * ParserNewsDataDefault JSON, while an empty or failed response falls back to that cached copy or,
 * failing that, to the error page. Every view call from a callback passes through isFragmentOkay,
 * and each view method takes the Channel it concerns.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;
import android.os.Handler;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.fragment.PopularNewsFragment;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HoursDataCookiesRealm;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.ParserNewsData;
import com.zalneza.apps.model.pojo.ParserNewsDataDefault;
import com.zalneza.apps.model.pojo.TerpopulerDataCookiesRealm;
import com.zalneza.apps.view.PopularNewsFragmentView;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import java.util.List;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PopularNewsFragmentPresenter extends BasePresenter<PopularNewsFragmentView, PopularNewsFragment> {

    public PopularNewsFragmentPresenter(PopularNewsFragmentView view, PopularNewsFragment fragment, Activity activity) {
        super.attachView(view, fragment, activity);
    }

    /**
     * Callbacks can arrive after the fragment is gone, so view updates need a non-null view and a
     * fragment that is added and not detached.
     */
    private boolean isFragmentOkay(){
        return (view != null) && (context != null) && (context.isAdded()) && !(context.isDetached());
    }

    /**
     * Shows the loader, then captures the cached TerpopulerDataCookiesRealm for the channel and a
     * start time before enqueuing. The callbacks use these to fall back to the cache and to
     * measure elapsed time.
     */
    public void loadPopulerData(final Channel channel) {
        if(isFragmentOkay())
            view.showLoading(channel);
        final TerpopulerDataCookiesRealm tempDataRealm = RealmController.getInstance().getByContentId(TerpopulerDataCookiesRealm.class, "channelId", channel.getChannelId());

        final boolean isTempDataRealmNotEmpty = (tempDataRealm != null);
        final long startTime = System.currentTimeMillis();

        Call<List<NewsData>> newsPopular = apiStores.getNewsPopular(channel.getChannelId(), 10);
        newsPopular.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, final Response<List<NewsData>> response) {
                final List<NewsData> responseBody = response.body();
                // Unlike loadData120, this also requires isSuccessful, so a null body, an empty
                // list or a non-2xx status all take the cache fallback below.
                if ((responseBody != null) && (responseBody.size() != 0) && response.isSuccessful()) {
                    // keep the loading state visible for at least 700 ms
                    long elapsedTime =  System.currentTimeMillis() - startTime;
                    // When at least 700 ms have passed, the data is shown at once; otherwise the
                    // same steps are posted for the remainder. For example, a response after 250
                    // ms is shown after a further 450 ms.
                    if (elapsedTime >= 700L) {
                        if(isFragmentOkay()) {
                            view.populateData(responseBody, channel);
                            view.hideLoading(channel);
                            ParserNewsDataDefault pndd = new ParserNewsDataDefault();
                            pndd.setData(responseBody);

                            // Only data that was actually displayed is cached, wrapped in
                            // ParserNewsDataDefault so the fallback can parse it back with the
                            // same class.
                            RealmController.getInstance().saveTerpopulerDataCookie(channel.getChannelId(), new Gson().toJson(pndd));
                        }
                    } else {
                        // The fragment check is repeated inside the Runnable because the fragment
                        // may be detached during the delay. The no-argument Handler posts to the
                        // looper of the thread running this callback.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if(isFragmentOkay()) {
                                    view.populateData(responseBody, channel);
                                    view.hideLoading(channel);
                                    ParserNewsDataDefault pndd = new ParserNewsDataDefault();
                                    pndd.setData(responseBody);

                                    RealmController.getInstance().saveTerpopulerDataCookie(channel.getChannelId(), new Gson().toJson(pndd));
                                }
                            }
                        }, 700L - elapsedTime);
                    }

                } else {
                    if(isFragmentOkay()) {
                        // Fallback: the JSON saved by an earlier successful load of this channel
                        // is parsed back and shown. If there is no cached entry, the error page is
                        // shown instead.
                        if (isTempDataRealmNotEmpty) {
                            ParserNewsDataDefault pndd = new Gson().fromJson(tempDataRealm.getGsonData(), ParserNewsDataDefault.class);
                            view.hideLoading(channel);
                            view.populateData(pndd.getData(), channel);
                        } else {
                            view.showErrorPage(channel);
                        }
                    }
                }
            }

            // A network failure uses the same cache-or-error fallback as an unusable response.
            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                if(isFragmentOkay()) {
                    if (isTempDataRealmNotEmpty) {
                        ParserNewsDataDefault pndd = new Gson().fromJson(tempDataRealm.getGsonData(), ParserNewsDataDefault.class);
                        view.hideLoading(channel);
                        view.populateData(pndd.getData(), channel);
                    } else {
                        view.showErrorPage(channel);
                    }
                }
            }
        });

        addCalls(newsPopular);
    }

    /**
     * Uses the same cache fallback as loadPopulerData, but against HoursDataCookiesRealm and
     * save120hoursDataCookie. It has no minimum loader time and no isSuccessful check, so any
     * non-null, non-empty body counts as success.
     */
    public void loadData120(final Channel channel) {
        if(isFragmentOkay())
            view.showLoading(channel);
        final HoursDataCookiesRealm tempDataRealm = RealmController.getInstance().getByContentId(HoursDataCookiesRealm.class, "channelId", channel.getChannelId());
        final boolean isTempDataRealmNotEmpty = (tempDataRealm != null);

        Call<List<NewsData>> news120 = apiStores.getNews120(channel.getChannelId());
        news120.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                List<NewsData> responseBody = response.body();
                if ((responseBody != null) && (responseBody.size() != 0)) {
                    if(isFragmentOkay()) {
                        view.hideLoading(channel);
                        view.populateData(responseBody, channel);
                        ParserNewsDataDefault pndd = new ParserNewsDataDefault();
                        pndd.setData(responseBody);

                        // The cache is written only after the data has been shown, so a later
                        // empty response for this channel can fall back to exactly this list.
                        RealmController.getInstance().save120hoursDataCookie(channel.getChannelId(), new Gson().toJson(pndd));
                    }
                } else {
                    if(isFragmentOkay()) {
                        if (isTempDataRealmNotEmpty) {
                            ParserNewsDataDefault pndd = new Gson().fromJson(tempDataRealm.getGsonData(), ParserNewsDataDefault.class);
                            view.hideLoading(channel);
                            view.populateData(pndd.getData(), channel);
                        } else {
                            view.showErrorPage(channel);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                if(isFragmentOkay()) {
                    if(isTempDataRealmNotEmpty){
                        ParserNewsDataDefault pndd = new Gson().fromJson(tempDataRealm.getGsonData(), ParserNewsDataDefault.class);
                        view.hideLoading(channel);
                        view.populateData(pndd.getData(), channel);
                    } else {
                        view.showErrorPage(channel);
                    }
                }
            }
        });
        addCalls(news120);
    }

    public void loadWidget120(final Channel channel) {
        // Always requests with 0 rather than the channel's id; the channel is only passed on to
        // the view. Empty responses and failures leave the widget unchanged.
        Call<List<NewsData>> news120 = apiStores.getNews120(0);
        news120.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                List<NewsData> responseBody = response.body();
                if((responseBody!= null) && (responseBody.size() != 0)) {
                    if (isFragmentOkay()) {
                        view.populateWidget120(responseBody, channel);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        addCalls(news120);
    }

    /**
     * Photo and video widgets only print failures. They update the view only for a 200 with a
     * non-empty list, using the first wrapper element's data.
     */
    public void loadWidgetPhoto(final Channel channel) {
        Call<List<ParserNewsData>> photoPopuler = URLManager.getRetrofit().create(RetrofitInterface.class).getPhotoPopuler();
        photoPopuler.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> body = response.body();
                if (isFragmentOkay()) {
                    if (response.code() == 200 && body != null && body.size() > 0) {
                        view.populateWidgetPhoto(body.get(0).getData(), channel);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Mirrors loadWidgetPhoto for the video endpoint, with the same status and emptiness checks.
     */
    public void loadWidgetVideo(final Channel channel) {
        Call<List<ParserNewsData>> videoPopuler = URLManager.getRetrofit().create(RetrofitInterface.class).getVideoPopuler();
        videoPopuler.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> body = response.body();
                if (isFragmentOkay()) {
                    if (response.code() == 200 && body != null && body.size() > 0) {
                        view.populateWidgetVideo(body.get(0).getData(), channel);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    /**
     * Works the same toggle as the hot-topic variant, but stores the NewsData JSON under
     * FLAG_NEWS_DATA. Whether an item counts as bookmarked is decided by Util.isBookmarked on the
     * content id alone.
     */
    public void onBookmark(NewsData newsData, Channel channel) {
        if (!Util.isBookmarked(newsData.getContentId())) {
            Gson gson = new Gson();
            String json = gson.toJson(newsData);
            Bookmark bookmark = new Bookmark();
            bookmark.setId((int) (System.currentTimeMillis() / 1000));
            bookmark.setContentId(newsData.getContentId());
            bookmark.setValue(json);
            bookmark.setFlag(Global.FLAG_NEWS_DATA);
            RealmController.getInstance().add(bookmark);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        } else {
            RealmController.getInstance().delete(Bookmark.class, "contentId", newsData.getContentId());
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }

        // Refreshes the adapter after both adding and removing, passing the channel so the view
        // can update the list for that channel.
        if (isFragmentOkay()) {
            view.refreshAdapter(channel);
        }
    }
}
