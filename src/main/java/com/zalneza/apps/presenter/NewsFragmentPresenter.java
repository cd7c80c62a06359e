/*
 * Fetches the news feed and its side sections for a fragment over Retrofit and pushes each result
 * into NewsFragmentView. Each load method builds one asynchronous call, enqueues a callback and
 * registers the call with addCalls from BasePresenter. Every callback touches the view only while
 * isFragmentOkay holds, because a response can arrive after the fragment has left the screen. The
 * main feed and the headline save the first parsed page per channel as Gson JSON in Realm through
 * RealmController. They read it back when the server returns no data, and the main feed also does
 * so when the request fails. Bookmarks are toggled directly in Realm, after which the feed adapter
 * is refreshed.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.adapter.AdapterFeedNews;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.fragment.NewsFragment;
import com.zalneza.apps.model.pojo.BeritaAndaCookiesRealm;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HeadlineDataCookiesRealm;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.ListShortcuts;
import com.zalneza.apps.model.pojo.LiveStream;
import com.zalneza.apps.model.pojo.LiveStreamResponse;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.NewsDataCookiesRealm;
import com.zalneza.apps.model.pojo.ParserHeadline;
import com.zalneza.apps.model.pojo.ParserNewsData;
import com.zalneza.apps.model.pojo.RecommendationModel;
import com.zalneza.apps.model.pojo.Shortcut;
import com.zalneza.apps.model.pojo.TrandingTopic;
import com.zalneza.apps.view.NewsFragmentView;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.lib.controller.Util;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import java.util.List;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Binds the feed requests to a NewsFragmentView and the NewsFragment that hosts it. Most feed
 * calls go through the inherited apiStores. The side-section loaders each build a
 * RetrofitInterface from URLManager.getRetrofit() instead.
 */
public class NewsFragmentPresenter extends BasePresenter<NewsFragmentView, NewsFragment> {

    /**
     * Hands view, fragment and activity to BasePresenter.attachView. The callbacks below read them
     * later as the inherited view, context and activity fields.
     */
    public NewsFragmentPresenter(NewsFragmentView view, NewsFragment context,
                                 Activity activity) {
        super.attachView(view, context, activity);
    }

    /**
     * Guards every view update in the callbacks. The view and fragment must be non-null, the
     * fragment must still be added and it must not be detached. Otherwise a late response would
     * drive a view whose fragment has already gone.
     */
    private boolean isFragmentOkay() {
        return view != null && context != null && context.isAdded() && !context.isDetached();
    }

    /**
     * Loads the first page of a channel's feed and shows it through populateData. isRefresh skips
     * the full-screen loader and is passed on to the view. A null channel falls back to
     * Channel.WP.
     */
    public void loadNews(final boolean isRefresh, Channel channel, int pageCount) {
        if (!isRefresh) view.showLoading();
        final Channel tempChannel = channel == null ? Channel.WP : channel;
        // The cached copy is read before the request is sent, so any fallback below shows the
        // snapshot from before this load, not data saved by it.
        final NewsDataCookiesRealm tempDataRealm = RealmController.getInstance().getByContentId(NewsDataCookiesRealm.class, "channelId", tempChannel.getChannelId());
        final boolean isTempDataRealmNotEmpty = tempDataRealm != null;
        long startTimestamp = System.currentTimeMillis();
        Call<List<ParserNewsData>> listCall;
        // HIGHEND_NEWS channels, matched case-insensitively, use the high-end endpoint with a
        // fixed offset of 3. All other channels use the regular endpoint with lastKey 0, which
        // asks for the first page.
        if ("HIGHEND_NEWS".equalsIgnoreCase(tempChannel.getChannelType())) {
            int tempId = tempChannel.getChannelId();
            // An id whose decimal text starts with 90 has those two digits removed before the
            // request. For example, 90123 becomes "90123", then "123", then 123, while 1234 is
            // sent unchanged.
            if(String.valueOf(tempChannel.getChannelId()).startsWith("90")){
                tempId = Integer.parseInt(String.valueOf(tempChannel.getChannelId()).substring(2));
                Log.e("v","Id "+tempId);
            }
            listCall = apiStores.getHighendData(tempId,3,pageCount);
        }else{
            listCall = apiStores.getNewsData(tempChannel.getChannelId(), pageCount, 0);
        }
        listCall.enqueue(new Callback<List<ParserNewsData>>() {
                             @Override
                             public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                                 List<ParserNewsData> listParserNewsData = response.body();
                                 // Only the first element of the response list carries the feed. A
                                 // null body, which Retrofit gives for an unsuccessful response,
                                 // or an empty list goes to the cache branch below.
                                 if (listParserNewsData != null && listParserNewsData.size() != 0) {
                                     final List<NewsData> newsDataList = listParserNewsData.get(0).getData();
                                     // startTimestamp is taken just before the call is built, so
                                     // elapsed covers the whole network round trip.
                                     long elapsed = System.currentTimeMillis() - startTimestamp;
                                     // Results are delivered no earlier than 700 ms after the request started
                                     if (elapsed >= 700) {
                                         // The page is shown and only then cached, keyed by
                                         // channel id. The whole first ParserNewsData is stored as
                                         // JSON, so it can later be restored with fromJson into
                                         // the same type.
                                         if (isFragmentOkay()) {
                                             view.populateData(newsDataList, isRefresh);
                                             RealmController.getInstance().saveNewsDataCookie(tempChannel.getChannelId(), new Gson().toJson(listParserNewsData.get(0)));
                                         }
                                     } else {
                                         // A fast reply is held back for the rest of the 700 ms.
                                         // For example, a reply after 250 ms is posted 450 ms
                                         // later. The Handler is created on the thread that runs
                                         // the callback, which on Android is Retrofit's
                                         // main-thread callback executor.
                                         new Handler().postDelayed(new Runnable() {
                                             @Override
                                             public void run() {
                                                     // The fragment check is repeated inside the Runnable
                                                     // because the fragment may detach during the delay.
                                                     // If it does, the page is neither shown nor cached.
                                                     if (isFragmentOkay()) {
                                                         view.populateData(newsDataList, isRefresh);
                                                         RealmController.getInstance().saveNewsDataCookie(tempChannel.getChannelId(), new Gson().toJson(listParserNewsData.get(0)));
                                                     }
                                             }
                                         }, 700 - elapsed);
                                     }
                                 } else {
                                     if (isFragmentOkay()) {
                                         // Without a usable server page, the saved JSON is parsed
                                         // back. It is shown only if it holds at least one item.
                                         // In every other case the full error page is shown.
                                         if (isTempDataRealmNotEmpty) {
                                             ParserNewsData parserNewsData = new Gson().fromJson(tempDataRealm.getGsonData(), ParserNewsData.class);
                                             if (parserNewsData.getData() != null && parserNewsData.getData().size() != 0) {
                                                 view.populateData(parserNewsData.getData(), isRefresh);
                                             } else {
                                                 view.showErrorPage();
                                             }
                                         } else {
                                             view.showErrorPage();
                                         }
                                     }
                                 }
                             }

                             @Override
                             public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                                 // A network failure follows the same cache-then-error path as an
                                 // empty reply, so a channel seen before still shows its last
                                 // saved page when offline.
                                 if (isFragmentOkay()) {
                                     if (isTempDataRealmNotEmpty) {
                                         ParserNewsData parserNewsData = new Gson().fromJson(tempDataRealm.getGsonData(), ParserNewsData.class);
                                         if (parserNewsData.getData() != null && parserNewsData.getData().size() != 0) {
                                             view.populateData(parserNewsData.getData(), isRefresh);
                                         } else {
                                             view.showErrorPage();
                                         }
                                     } else {
                                         view.showErrorPage();
                                     }
                                 }
                             }
                         }
        );
        // Registered with the base presenter together with every other call made here.
        addCalls(listCall);
    }

    /**
     * lastKey is sent only on the regular news request. highendOffset is sent only on the
     * high-end request. pageCount is sent on both.
     */
    public void loadMore(Channel channel, int lastKey, int highendOffset, int pageCount) {
        // The load-more spinner is shown before the request. Neither the cache nor the full error
        // page is used on this path, so any failure is reported only through showErrorLoadMore.
        view.showLoadingLoadMore();
        // This uses the same Channel.WP fallback and the same high-end id handling as loadNews, so
        // paging stays on the endpoint that served the first page.
        channel = channel == null ? Channel.WP : channel;
        Call<List<ParserNewsData>> listCall;
        if ("HIGHEND_NEWS".equalsIgnoreCase(channel.getChannelType())) {
            int tempId = channel.getChannelId();
            if(String.valueOf(channel.getChannelId()).startsWith("90")){
                tempId = Integer.parseInt(String.valueOf(channel.getChannelId()).substring(2));
                Log.e("v","Id "+tempId);
            }
            listCall = apiStores.getHighendData(tempId,highendOffset,pageCount);
        }else{
            listCall = apiStores.getNewsData(channel.getChannelId(), pageCount, lastKey);
        }
        Log.d("URLS:", apiStores.getNewsData(channel.getChannelId(), pageCount, lastKey).request().url().toString());
        listCall.enqueue(new Callback<List<ParserNewsData>>() {
                                 @Override
                                 public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                                     List<ParserNewsData> listParserNewsData = response.body();
                                     // A reply whose first element holds an empty or null list is
                                     // still passed to populateDataLoadMore. Only a null body or
                                     // an empty outer list counts as an error here.
                                     if (listParserNewsData != null && listParserNewsData.size() != 0) {
                                         List<NewsData> newsDataList = listParserNewsData.get(0).getData();
                                         if (isFragmentOkay()) {
                                             view.populateDataLoadMore(newsDataList);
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
                             }

        );
        addCalls(listCall);
    }

    /**
     * Loads the row of shortcut apps. The view is called only for a non-empty list, and failures
     * are only printed.
     */
    public void loadShortcuts() {
        Call<ListShortcuts> call = apiStores.getShortcutApps();
        call.enqueue(new Callback<ListShortcuts>() {
                         @Override
                         public void onResponse(Call<ListShortcuts> call, Response<ListShortcuts> response) {
                             ListShortcuts listShortcuts = response.body();
                             // No shortcuts, or a failure, leaves the feed without a shortcut row.
                             if (listShortcuts != null && listShortcuts.getData() != null && listShortcuts.getData().size() != 0) {
                                 List<Shortcut> shortcutList = listShortcuts.getData();
                                 if (isFragmentOkay()) {
                                     view.populateShortcuts(shortcutList);
                                 }
                             }
                         }

                         @Override
                         public void onFailure(Call<ListShortcuts> call, Throwable t) {
                             t.printStackTrace();
                         }
                     }
        );
        addCalls(call);
    }

    /**
     * Loads the photo list of a channel, with the same loader and Channel.WP fallback rules as
     * loadNews. No minimum delay, cache or high-end branch is applied, so an empty reply or a
     * failure goes straight to the error page.
     */
    public void loadNewsPhoto(final boolean isRefresh, Channel channel) {
        if (!isRefresh) view.showLoading();
        channel = channel == null ? Channel.WP : channel;
        Call<List<ParserNewsData>> listCall = apiStores.getPhotoByChannel(channel.getChannelId());
        listCall.enqueue(new Callback<List<ParserNewsData>>() {
                             @Override
                             public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                                 List<ParserNewsData> listParserNewsData = response.body();
                                 if (listParserNewsData != null && listParserNewsData.size() != 0) {
                                     List<NewsData> newsDataList = listParserNewsData.get(0).getData();
                                     if (isFragmentOkay()) {
                                         view.populateData(newsDataList, isRefresh);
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
                         }
        );
        addCalls(listCall);
    }

    /**
     * This works the same way as loadNewsPhoto, but calls the channel's video endpoint. An empty
     * reply or a failure likewise shows the error page without any cached fallback.
     */
    public void loadNewsVideo(final boolean isRefresh, Channel channel) {
        if (!isRefresh) view.showLoading();
        channel = channel == null ? Channel.WP : channel;
        Call<List<ParserNewsData>> listCall = apiStores.getVideoByChannel(channel.getChannelId());
        listCall.enqueue(new Callback<List<ParserNewsData>>() {
                             @Override
                             public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                                 List<ParserNewsData> listParserNewsData = response.body();
                                 if (listParserNewsData != null && listParserNewsData.size() != 0) {
                                     List<NewsData> newsDataList = listParserNewsData.get(0).getData();
                                     if (isFragmentOkay()) {
                                         view.populateData(newsDataList, isRefresh);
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
                         }
        );
        addCalls(listCall);
    }

    /**
     * Loads the headline block for a channel id and type. The type decides between the high-end
     * and the regular headline endpoint, with the same 90-prefix stripping as the feed. The cached
     * headline is read before the request is sent.
     */
    public void loadHeadline(int channelId, String channelType) {
        final HeadlineDataCookiesRealm tempDataRealm = RealmController.getInstance().getByContentId(HeadlineDataCookiesRealm.class, "channelId", channelId);
        final boolean isTempDataRealmNotEmpty = tempDataRealm != null;
        final int finalChannelId = channelId;
        // A new RetrofitInterface is built from URLManager.getRetrofit() for this request instead
        // of using apiStores.
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<ParserHeadline>> hedlineNewsCall;
        if ("HIGHEND_NEWS".equalsIgnoreCase(channelType)) {
            int tempId = channelId;
            if(String.valueOf(channelId).startsWith("90")){
                tempId = Integer.parseInt(String.valueOf(channelId).substring(2));
                Log.e("v","Id "+tempId);
            }
            hedlineNewsCall = retrofitInterface.getHeadlineHighendData(tempId);
        }else{
            hedlineNewsCall = retrofitInterface.getHeadlineData(channelId);
        }
        Log.d("URLS:", retrofitInterface.getHeadlineData(channelId).request().url().toString());
        hedlineNewsCall.enqueue(new Callback<List<ParserHeadline>>() {
            @Override
            public void onResponse(Call<List<ParserHeadline>> call, Response<List<ParserHeadline>> response) {
                List<ParserHeadline> listParserHedlineNews = response.body();
                // The fragment is checked before any branch, so when it is gone neither the view
                // nor the Realm cache is updated.
                if (!isFragmentOkay()) return;
                // The order is fresh data, which is also saved under the original, unstripped
                // channel id, then the cached headline, then onHeadlineNewsEmpty. This path is
                // taken only when a reply arrives.
                if (listParserHedlineNews != null && listParserHedlineNews.size() > 0) {
                    view.populateHeadlineNews(listParserHedlineNews.get(0).getData());
                    RealmController.getInstance().saveHeadlineDataCookie(finalChannelId, new Gson().toJson(listParserHedlineNews.get(0)));
                } else if (isTempDataRealmNotEmpty) {
                    ParserHeadline parserHedlineNews = new Gson().fromJson(tempDataRealm.getGsonData(), ParserHeadline.class);
                    view.populateHeadlineNews(parserHedlineNews.getData());
                } else {
                    view.onHeadlineNewsEmpty();
                }
            }

            @Override
            public void onFailure(Call<List<ParserHeadline>> call, Throwable t) {
                // A failed headline request only prints the trace. Unlike the feed, it does not
                // fall back to the cached headline and does not tell the view.
                t.printStackTrace();
            }
        });

        addCalls(hedlineNewsCall);
    }

    /**
     * Loads a ten-item news block for the channel id held in the Firebase Remote Config key
     * widgetAdditionChannelId, starting with lastKey 0.
     */
    public void loadPialaDunia2018Data(){
        int channelId = 0;
        // If the remote value is not a number, the NumberFormatException is swallowed and
        // channelId keeps its value of 0. The request is then still sent with 0.
        try{
            channelId = Integer.parseInt(ZalnezaApplication.getInstance().getFirebaseRemoteConfig().getString("widgetAdditionChannelId"));
        }catch (NumberFormatException e){}
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<ParserNewsData>> newsCall = retrofitInterface.getNewsData(channelId, 10, 0);
        newsCall.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> listParserNewsData = response.body();
                if (!isFragmentOkay()) return;
                // Only an HTTP 200 whose list has a non-null first element reaches the view. Any
                // other outcome leaves the section untouched.
                if (response.code() == 200 && listParserNewsData != null && listParserNewsData.size() > 0 && listParserNewsData.get(0) != null) {
                    view.populateSepakbola2018News(listParserNewsData.get(0).getData());
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });

        addCalls(newsCall);
    }

    /**
     * Loads popular news for the given channel. The list is passed on as returned, including when
     * it is empty, but only for an HTTP 200 with a body.
     */
    public void loadPopularData(int channelId) {
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        // channelId is passed through as given, together with a fixed 10.
        Call<List<NewsData>> popularNewsCall = retrofitInterface.getNewsPopular(channelId, 10);
        popularNewsCall.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                if (!isFragmentOkay()) return;
                if (response.code() == 200 && response.body() != null) {
                    view.populatePopularNews(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });

        addCalls(popularNewsCall);
    }

    /**
     * Loads news tagged with keyword. Any HTTP 200 with a body, even an empty list, goes to
     * populateViralNews, and failures are only printed.
     */
    public void loadViralData(String keyword) {
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<NewsData>> viralNewsCall = retrofitInterface.getTopTopicNewsbyTag(keyword);
        viralNewsCall.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                if (!isFragmentOkay()) return;
                if (response.code() == 200 && response.body() != null) {
                    view.populateViralNews(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });

        addCalls(viralNewsCall);
    }

    /**
     * Loads trending topics with a fixed count argument of 10. The same 200-with-body rule as the
     * popular and viral loaders applies.
     */
    public void loadTopicsData() {
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<TrandingTopic>> topicNewsCall = retrofitInterface.getTrandingTopic(10);
        topicNewsCall.enqueue(new Callback<List<TrandingTopic>>() {
            @Override
            public void onResponse(Call<List<TrandingTopic>> call, Response<List<TrandingTopic>> response) {
                if (!isFragmentOkay()) return;
                if (response.code() == 200 && response.body() != null) {
                    view.populateTopicNews(response.body());
                }
            }

            @Override
            public void onFailure(Call<List<TrandingTopic>> call, Throwable t) {
                t.printStackTrace();
            }
        });

        addCalls(topicNewsCall);
    }

    /**
     * Requests ten items with lastKey 0 from the regular news endpoint for the fixed channel id
     * 1001. The first element's list goes to populatePhotoData.
     */
    public void loadPhotoData() {
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<ParserNewsData>> photoNewsCall = retrofitInterface.getNewsData(1001, 10, 0);
        photoNewsCall.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> parserNewsData = response.body();
                if (!isFragmentOkay()) return;
                if (response.code() == 200 && parserNewsData != null && parserNewsData.size() > 0) {
                    view.populatePhotoData(parserNewsData.get(0).getData());
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });

        addCalls(photoNewsCall);
    }

    /**
     * This works the same way as loadPhotoData, with the fixed channel id 2001, and the result
     * goes to populateVideoData.
     */
    public void loadVideoData() {
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<ParserNewsData>> videoNewsCall = retrofitInterface.getNewsData(2001, 10, 0);
        videoNewsCall.enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> parserNewsData = response.body();
                if (!isFragmentOkay()) return;
                if (response.code() == 200 && parserNewsData != null && parserNewsData.size() > 0) {
                    view.populateVideoData(parserNewsData.get(0).getData());
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });

        addCalls(videoNewsCall);
    }

    /**
     * Loads the editor's choice list with argument 0. There is no status-code check here, so any
     * reply whose body parses to a non-empty list is shown.
     */
    public void loadEditorChoiceData() {
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<HotTopic>> editorChoiceNewsCall = retrofitInterface.getNewsEditorChoice(0);
        editorChoiceNewsCall.enqueue(new Callback<List<HotTopic>>() {
            @Override
            public void onResponse(Call<List<HotTopic>> call, Response<List<HotTopic>> response) {
                List<HotTopic> ec = response.body();
                if (ec != null && ec.size() != 0) {
                    if (isFragmentOkay()) {
                        view.populateEditorChoiceData(ec);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<HotTopic>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        addCalls(editorChoiceNewsCall);
    }

    /**
     * Loads the list for populate120hoursData with argument 0. An empty list or a failure leaves
     * the view as it was.
     */
    public void loadData120() {
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<NewsData>> news120Call = retrofitInterface.getNews120(0);
        news120Call.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                List<NewsData> newsData = response.body();
                if (newsData != null && newsData.size() != 0) {
                    if (isFragmentOkay()) {
                        view.populate120hoursData(newsData);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        addCalls(news120Call);
    }

    /**
     * beritaAndaCookiesRealm must not be null: toString is called on it for the log line before
     * any request is made. Its generateMap result is what goes to getRecommendation. Only the
     * first element's data reaches the view.
     */
    public void loadRecommendation(BeritaAndaCookiesRealm beritaAndaCookiesRealm) {
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Log.d("BeritaAndaCookiesRealm", beritaAndaCookiesRealm.toString());
        Call<List<RecommendationModel>> recommendationCall = retrofitInterface.getRecommendation(beritaAndaCookiesRealm.generateMap());
        recommendationCall.enqueue(new Callback<List<RecommendationModel>>() {
            @Override
            public void onResponse(Call<List<RecommendationModel>> call, Response<List<RecommendationModel>> response) {
                List<RecommendationModel> beritaAndaRecommendation = response.body();
                if (beritaAndaRecommendation != null && beritaAndaRecommendation.size() != 0) {
                    if (isFragmentOkay()) {
                        view.populateRecommendationData(beritaAndaRecommendation.get(0).getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<RecommendationModel>> call, Throwable t) {
                t.printStackTrace();
            }
        });
        addCalls(recommendationCall);
    }

    /**
     * Loads the live stream entry. The first element's data is shown only when its status equals
     * "1", ignoring case. Any other status or an empty body leaves the view uncalled.
     */
    public void loadLiveStream() {
        RetrofitInterface retrofitInterface = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<List<LiveStreamResponse>> liveStreamingCall = retrofitInterface.getLiveStreaming();
        liveStreamingCall.enqueue(new Callback<List<LiveStreamResponse>>() {
            @Override
            public void onResponse(Call<List<LiveStreamResponse>> call, Response<List<LiveStreamResponse>> response) {
                if (!isFragmentOkay()) return;
                LiveStream liveStream = null;
                if (response.body() != null && !response.body().isEmpty()) {
                    liveStream = response.body().get(0).getData();
                }
                if (liveStream != null && isFragmentOkay() && "1".equalsIgnoreCase(liveStream.getStatus()))
                    view.showLiveStream(liveStream);
            }

            @Override
            public void onFailure(Call<List<LiveStreamResponse>> call, Throwable t) {
                // On failure the view receives null, so the view must accept a null stream.
                if (isFragmentOkay()) view.showLiveStream(null);
                t.printStackTrace();
            }
        });
        addCalls(liveStreamingCall);
    }

    public void initializeAdMob() {
        for (int i = 0; i < 1 && isFragmentOkay(); i++) {
        }
    }

    /**
     * Toggles the bookmark for one news item by its content id. A new bookmark stores the whole
     * NewsData as Gson JSON with Global.FLAG_NEWS_DATA. An existing one is removed by contentId.
     * Each branch ends with a toast on the activity.
     */
    public void onBookmark(NewsData newsData, AdapterFeedNews feedAdapter) {
        if (!Util.isBookmarked(newsData.getContentId())) {
            Gson gson = new Gson();
            String json = gson.toJson(newsData);
            Bookmark bookmark = new Bookmark();
            // The id is the current time in whole seconds narrowed to int. For example,
            // 1,700,000,000,123 ms gives 1,700,000,000, which still fits in an int.
            bookmark.setId((int) (System.currentTimeMillis() / 1000L));
            bookmark.setContentId(newsData.getContentId());
            bookmark.setValue(json);
            bookmark.setFlag(Global.FLAG_NEWS_DATA);
            RealmController.getInstance().add(bookmark);
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_added), Toast.LENGTH_SHORT).show();
        } else {
            RealmController.getInstance().delete(Bookmark.class, "contentId", newsData.getContentId());
            Toast.makeText(activity, activity.getString(R.string.message_toast_bookmark_removed), Toast.LENGTH_SHORT).show();
        }
        // The adapter is refreshed after either branch so that rows bind again against the new
        // bookmark state.
        feedAdapter.notifyDataSetChanged();
    }
}
