/*
 * Loads the content for an article-detail fragment: regular news, high-end articles, photos,
 * videos, tags and several popular and recommendation widgets. Each loader builds a request path
 * from a fixed prefix plus the caller's id or url and enqueues a Retrofit call, mostly through
 * apiStores. The callback usually passes the first element of the reply to one view method.
 * Callbacks run after the request completes, so view access is guarded again by isFragmentOkay, or
 * by isViewSet for the popular widget. loadHighendByUrl also records the URL type in shared
 * preferences, and cookieGather only logs its result.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;
import android.util.Log;

import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.fragment.DetailNewsFragment;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.CookieGather;
import com.zalneza.apps.model.pojo.DetailNews;
import com.zalneza.apps.model.pojo.DetailPhoto;
import com.zalneza.apps.model.pojo.DetailVideo;
import com.zalneza.apps.model.pojo.ListDetailNews;
import com.zalneza.apps.model.pojo.ListTagNews;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.ParserNewsData;
import com.zalneza.apps.model.pojo.TagNews;
import com.zalneza.apps.view.DetailNewsFragmentView;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLConfig;
import com.zalneza.network.retrofit.URLManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DetailNewsFragmentPresenter extends BasePresenter<DetailNewsFragmentView, DetailNewsFragment> {

    public DetailNewsFragmentPresenter(DetailNewsFragmentView view, DetailNewsFragment context, Activity activity) {
        super.attachView(view, context, activity);
    }

    /**
     * True only while both references exist and the fragment is added and not detached. Callbacks
     * call it again because the fragment can be detached while a request is in flight.
     */
    private boolean isFragmentOkay() {
        return view != null && context != null && context.isAdded() && !context.isDetached();
    }

    public void loadNewsByUrl(String url) {

        // Loading is shown only on an attached fragment, but the request is sent either way, so
        // the callback repeats the check before touching the view.
        if (isFragmentOkay()) {
            view.showLoading();
        }

        // The url is appended straight after the prefix with no separator added: for url "a/b" the
        // request path is "/android/apps_detail_v2/a/b".
        Call<List<DetailNews>> call = apiStores.getNewsDetail("/android/apps_detail_v2/" + url);
        call.enqueue(new Callback<List<DetailNews>>() {
            @Override
            public void onResponse(Call<List<DetailNews>> call, Response<List<DetailNews>> response) {
                List<DetailNews> detailNewsList = response.body();
                if (Util.isNotNull(detailNewsList)) {
                    if (isFragmentOkay()) {
                        // Only the first article of the reply is shown, and any further elements
                        // are ignored.
                        DetailNews detailNews = detailNewsList.get(0);
                        view.refreshData(detailNews);
                    }
                } else {
                    if (isFragmentOkay()) {
                        view.showErrorPage();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DetailNews>> call, Throwable t) {
                // A network or conversion failure shows the error page only on an attached
                // fragment, but the stack trace is printed either way.
                if (isFragmentOkay()) {
                    view.showErrorPage();
                }
                t.printStackTrace();
            }
        });

        addCalls(call);
    }

    public void loadHighendByUrl(String url) {

        if (isFragmentOkay()) {
            view.showLoading();
        }

        Call<List<ListDetailNews>> call = apiStores.getHighendDetail("/highend/highend_detail/" + url);
        call.enqueue(new Callback<List<ListDetailNews>>() {
            @Override
            public void onResponse(Call<List<ListDetailNews>> call, Response<List<ListDetailNews>> response) {
                List<ListDetailNews> detailNewsList = response.body();
                // HIGHEND is stored on every response, before the body is checked, so it is
                // recorded even when the body is null or the fragment is gone.
                SessionController.setStringToPreference(SharedPreferencesKey.URL_TYPE, "HIGHEND");

                if (Util.isNotNull(detailNewsList)) {
                    if (isFragmentOkay()) {
                        // An empty outer list ends the callback without calling the view at all.
                        if (detailNewsList.size() == 0) {
                            return;
                        }


                        // The high-end payload wraps articles in an inner data list; an empty
                        // one shows the error page.
                        if (detailNewsList.get(0).getData().size() != 0) {
                            DetailNews detailNews = detailNewsList.get(0).getData().get(0);
                            view.refreshData(detailNews);
                        } else {
                            view.showErrorPage();
                        }
                    }
                } else {
                    if (isFragmentOkay()) {
                        view.showErrorPage();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ListDetailNews>> call, Throwable t) {
                if (isFragmentOkay()) {
                    view.showErrorPage();
                }
                t.printStackTrace();
            }
        });

        addCalls(call);
    }

    /**
     * Shows the topic of the article at uri in the recommendation widget. A null uri, as judged by
     * Util.isNotNull, returns before any request is made.
     */
    public void LoadWidgetRecommendation(String uri,String urlType) {
        if (!Util.isNotNull(uri)) {
            return;
        }
        String[] url = uri.split("/read/");
        String apiUrl = url.length > 1 ? url[1] : url[0];

        String urlHostType ;

        // urlType selects the endpoint prefix, matching the two loaders above; any value other
        // than HIGHEND, including null, uses the regular news path. As in loadHighendByUrl, the
        // high-end reply wraps the article in an inner data list.
        if("HIGHEND".equalsIgnoreCase(urlType)){
            urlHostType = "/highend/highend_detail/";
            Call<List<ListDetailNews>> highendCall = apiStores.getHighendDetail(urlHostType + apiUrl);
            highendCall.enqueue(new Callback<List<ListDetailNews>>() {
                @Override
                public void onResponse(Call<List<ListDetailNews>> call, Response<List<ListDetailNews>> response) {
                    List<ListDetailNews> detailNewsList = response.body();
                    // The outer list and the inner data list must both pass Util.isNotNull before
                    // the first inner article's topic is read.
                    if (Util.isNotNull(detailNewsList) && Util.isNotNull(detailNewsList.get(0).getData()) && isFragmentOkay()) {
                        view.showRecomendationNews(detailNewsList.get(0).getData().get(0).getTopic());
                    }
                }

                @Override
                public void onFailure(Call<List<ListDetailNews>> call, Throwable t) {
                }
            });
            addCalls(highendCall);
            // Returning here keeps the regular-news request below from also being sent.
            return;
        }else{
            urlHostType = "/android/apps_detail_v2/";
        }


        Call<List<DetailNews>> call = apiStores.getNewsDetail(urlHostType + apiUrl);
        call.enqueue(new Callback<List<DetailNews>>() {
            @Override
            public void onResponse(Call<List<DetailNews>> call, Response<List<DetailNews>> response) {
                List<DetailNews> detailNewsList = response.body();
                if (Util.isNotNull(detailNewsList)) {
                    if (isFragmentOkay()) {
                        // Failures and null bodies leave the recommendation widget untouched.
                        view.showRecomendationNews(detailNewsList.get(0).getTopic());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DetailNews>> call, Throwable t) {
            }
        });

        addCalls(call);

    }

    public void loadDetailPhoto(String id) {
        if (isFragmentOkay()) {
            view.showLoading();
        }

        // The photo id is appended to the photo-detail prefix. On success loading is hidden before
        // the first photo is populated, and otherwise the error page is shown.
        Call<List<DetailPhoto>> call = apiStores.getPhotoDetail( "/android/apps_detail_foto/" + id);
        call.enqueue(new Callback<List<DetailPhoto>>() {
            @Override
            public void onResponse(Call<List<DetailPhoto>> call, Response<List<DetailPhoto>> response) {
                List<DetailPhoto> news = response.body();
                // Besides the list check, the first element itself must be non-null. A null first
                // item shows the error page just as a null body does.
                if (Util.isNotNull(news) && news.get(0) != null) {
                    if (isFragmentOkay()) {
                        view.hideLoading();
                        view.populateDetailPhotos(news.get(0));
                    }
                } else {
                    if (isFragmentOkay()) {
                        view.showErrorPage();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DetailPhoto>> call, Throwable t) {
                if (isFragmentOkay()) {
                    view.showErrorPage();
                }
            }
        });
        addCalls(call);
    }

    public void loadDetailVideo(String id) {
        if (isFragmentOkay()) {
            view.showLoading();
        }
        // Same flow as loadDetailPhoto, using the video-detail prefix and populateDetailVideo.
        Call<List<DetailVideo>> call = apiStores.getVideoDetail("/android/apps_detail_video/" + id);
        Log.d("URLS:", "/android/apps_detail_video/" + id);
        call.enqueue(new Callback<List<DetailVideo>>() {
            @Override
            public void onResponse(Call<List<DetailVideo>> call, Response<List<DetailVideo>> response) {
                List<DetailVideo> news = response.body();
                if (Util.isNotNull(news) && news.get(0) != null) {
                    if (isFragmentOkay()) {
                        view.hideLoading();
                        view.populateDetailVideo(news.get(0));
                    }
                } else {
                    if (isFragmentOkay()) {
                        view.showErrorPage();
                    }
                }
            }

            @Override
            public void onFailure(Call<List<DetailVideo>> call, Throwable t) {
                if (isFragmentOkay()) {
                    view.showErrorPage();
                }
            }
        });
    }

    public void loadWidgetPhotoPopuler() {

        // Uses a RetrofitInterface freshly created from URLManager's default Retrofit rather than
        // apiStores. Only the data list inside the first reply element reaches the widget.
        URLManager.getRetrofit().create(RetrofitInterface.class).getPhotoPopuler().enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> news = response.body();
                // The HTTP status must be exactly 200, so another 2xx code is ignored as well.
                // Failures only print the stack trace and leave the widget unchanged.
                if (response.code() == 200 && Util.isNotNull(news)) {
                    if (isFragmentOkay()) {
                        view.populateWidgetPhotoPopuler(news.get(0).getData());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ParserNewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });
    }

    public void loadWidgetVideoPopuler() {

        // Mirrors loadWidgetPhotoPopuler for the popular-video widget.
        URLManager.getRetrofit().create(RetrofitInterface.class).getVideoPopuler().enqueue(new Callback<List<ParserNewsData>>() {
            @Override
            public void onResponse(Call<List<ParserNewsData>> call, Response<List<ParserNewsData>> response) {
                List<ParserNewsData> news = response.body();
                if (response.code() == 200 && Util.isNotNull(news)) {
                    if (isFragmentOkay()) {
                        view.populateWidgetVideoPopuler(news.get(0).getData());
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
     * channel is final so the anonymous callback can capture it, and it is passed through
     * unchanged to every populateTagNews call.
     */
    public void loadTagNews(String contentId,final Channel channel){
        Call<List<TagNews>> apiCall = apiStores.getTagNews(contentId);
        apiCall.enqueue(new Callback<List<TagNews>>() {
            @Override
            public void onResponse(Call<List<TagNews>> call, Response<List<TagNews>> response) {
                // A successful response passes its body as is, which may be null. Unsuccessful
                // replies and failures pass null explicitly, so the view must handle a missing tag
                // list.
                if (response.isSuccessful()) {
                    if (isFragmentOkay()) {
                        view.populateTagNews(response.body(), channel);
                    }
                }else {
                    if (isFragmentOkay()) {
                        view.populateTagNews(null,channel);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<TagNews>> call, Throwable t) {
                if (isFragmentOkay()) {
                    view.populateTagNews(null,channel);
                }
            }
        });
    }

    /**
     * A looser check than isFragmentOkay: it tests only that the references exist, not whether the
     * fragment is added or detached.
     */
    private boolean isViewSet() {
        return view != null && context != null;
    }

    public void loadWidgetPopuler(int channelId) {
        // Requests a fixed 10 items for the given channel.
        Call<List<NewsData>> call = apiStores.getNewsPopular(channelId, 10);
        call.enqueue(new Callback<List<NewsData>>() {
            @Override
            public void onResponse(Call<List<NewsData>> call, Response<List<NewsData>> response) {
                // A null or empty list leaves the popular widget untouched.
                if (response.body() != null && response.body().size() != 0) {
                    if (isViewSet()) {
                        view.populatePopularWidgetData(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<List<NewsData>> call, Throwable t) {
                t.printStackTrace();
            }
        });

        addCalls(call);
    }

    public void loadTagHighend(String contentId, final Channel channel) {
        // The high-end tag reply wraps the tags in the data list of its first element. Only that
        // inner list is passed to the same populateTagNews used for regular news.
        Call<List<ListTagNews>> apiCall = apiStores.getTagHighend(contentId);
        apiCall.enqueue(new Callback<List<ListTagNews>>() {
            @Override
            public void onResponse(Call<List<ListTagNews>> call, Response<List<ListTagNews>> response) {
                // A successful reply with a null or empty body is treated like a failure and
                // passes null to the view.
                if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                    if (isFragmentOkay()) {
                        view.populateTagNews(response.body().get(0).getData(), channel);
                    }
                }else {
                    if (isFragmentOkay()) {
                        view.populateTagNews(null, channel);
                    }
                }
            }

            @Override
            public void onFailure(Call<List<ListTagNews>> call, Throwable t) {
                if (isFragmentOkay()) {
                    view.populateTagNews(null, channel);
                }
            }
        });
    }

    public void cookieGather(String kode_user, String cookie, int pid, int sid, String title, String page_url,
                             String d_referrer, String useragent, String ip) {

        // Sends the given page and visitor fields through a Retrofit instance built for
        // URLConfig.API_URL. The view is never touched, so this runs whether or not the fragment
        // is attached.
        Call<List<CookieGather>> call = URLManager.getRetrofit(URLConfig.API_URL).create(RetrofitInterface.class).cookieGather(kode_user, cookie, pid, sid, title, page_url, d_referrer, useragent, ip);
        call.enqueue(new Callback<List<CookieGather>>() {
            @Override
            public void onResponse(Call<List<CookieGather>> call, Response<List<CookieGather>> response) {
                List<CookieGather> dataResponse = response.body();

                if (Util.isNotNull(dataResponse)) {

                    // Only the status of the first element is logged, and the rest of the reply is
                    // ignored.
                    Log.d("CookieManager", "response code = " + dataResponse.get(0).getStatus());

                } else {
                    Log.d("CookieManager", "CookieGather is null or empty");
                }
            }

            @Override
            public void onFailure(Call<List<CookieGather>> call, Throwable t) {
                Log.e("CookieManager", "CookieGather response failure", t);
            }
        });

    }
}
