/*
 * Describes the app's news, media, comment and account HTTP endpoints. Retrofit generates an
 * implementation of this interface when create is called on a Retrofit built by URLManager. Each
 * method returns an unexecuted Call that the caller runs with execute or enqueue, and the Gson
 * converter on that Retrofit parses the JSON body into the declared type, such as List<NewsData>.
 * Paths that start with a slash resolve against the host root and drop any base path, while paths
 * without one are appended to the base path. Methods taking @Url get their address from the
 * argument.
 */
package com.zalneza.network.retrofit;

import com.zalneza.apps.model.pojo.Comment;
import com.zalneza.apps.model.pojo.CommentList;
import com.zalneza.apps.model.pojo.CommentRequestBody;
import com.zalneza.apps.model.pojo.CookieGather;
import com.zalneza.apps.model.pojo.DetailNews;
import com.zalneza.apps.model.pojo.DetailPhoto;
import com.zalneza.apps.model.pojo.DetailVideo;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.apps.model.pojo.Info;
import com.zalneza.apps.model.pojo.ListDetailNews;
import com.zalneza.apps.model.pojo.ListHotTopic;
import com.zalneza.apps.model.pojo.ListHotTopicNews;
import com.zalneza.apps.model.pojo.ListMoreApps;
import com.zalneza.apps.model.pojo.ListShortcuts;
import com.zalneza.apps.model.pojo.ListTagNews;
import com.zalneza.apps.model.pojo.LiveStreamResponse;
import com.zalneza.apps.model.pojo.Login;
import com.zalneza.apps.model.pojo.LoginV1;
import com.zalneza.apps.model.pojo.NewsData;
import com.zalneza.apps.model.pojo.ParserHeadline;
import com.zalneza.apps.model.pojo.ParserNewsData;
import com.zalneza.apps.model.pojo.PostCommentResponse;
import com.zalneza.apps.model.pojo.RecommendationModel;
import com.zalneza.apps.model.pojo.TagNews;
import com.zalneza.apps.model.pojo.TrandingTopic;
import com.zalneza.apps.model.pojo.VersionApps;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface RetrofitInterface {

    //Post
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("/gather")
    Call<List<CookieGather>> cookieGather(
            @Field("asc") String screen_color_depth,
            @Field("auc") String cookie_value,
            @Field("frame_width") int frame_width,
            @Field("frame_height") int frame_height,
            @Field("screen_params") String screen_params,
            @Field("title") String title,
            @Field("url") String url,
            @Field("host_url") String host_url,
            @Field("domain") String domain
    );

    /*REGISTER*/
    @Multipart
    @POST("v1/mobile/login")
    Call<LoginV1> registerV1(@PartMap Map<String, RequestBody> params);

    /**
     * The path is relative and ends in a slash, so it is appended to the base URL's path, and
     * Retrofit accepts that base URL only if it ends in a slash. The reply is parsed as LoginV1,
     * the same type that registerV1 returns.
     */
    @FormUrlEncoded
    @POST("forgot_password/")
    Call<LoginV1> forgotPassword(@Field("email") String strEmail);

    /**
     * Posts the address as the single form field email and resolves against the base path like
     * forgotPassword. Retrofit completes the Call normally for any HTTP status, so error codes
     * must be read from the Response.
     */
    @FormUrlEncoded
    @POST("resend_confirmation/")
    Call<LoginV1> resendConfirmation(@Field("email") String email);

    /**
     * Both path values are ints, so they are written as decimal segments. With channel 3 and item
     * 10, the request goes to /newspopuler/3/10 at the host root.
     */
    @GET("/newspopuler/{channel}/{item}")
    Call<List<NewsData>> getNewsPopular(@Path("channel") int channel_id, @Path("item") int item);

    /**
     * The trailing 10 is fixed in the path, so this request cannot change its count. getNewsData,
     * getHighendData and getInfografisData instead take last and limit as path segments; for
     * example, last 0 and limit 10 on channel 3 give
     * /android/mobile_breaking_mix_nocontent/3/0/10.
     */
    @GET("/android/feature_apps/populer_120/{channel}/10")
    Call<List<NewsData>> getNews120(@Path("channel") int channel_id);

    /*GET NEWS*/
    @GET("/android/mobile_breaking_mix_nocontent/{channel}/{last}/{limit}")
    Call<List<ParserNewsData>> getNewsData(
            @Path("channel") int channel_id, @Path("last") int last, @Path("limit") int limit);

    /*GET STREAMING*/
    @GET("/streaminglive/0")
    Call<List<LiveStreamResponse>> getLiveStreaming();

    /*GET NEWS DETAIL*/
    @GET
    Call<List<DetailNews>> getNewsDetail(@Url String url);

    /*GET HIGHEND*/
    @GET("/highend/highend_headline_mix_nocontent/{channel}/{last}/{limit}")
    Call<List<ParserNewsData>> getHighendData(
            @Path("channel") int channel_id, @Path("last") int last, @Path("limit") int limit);

    /*GET NEWS ONLY HIGHEND TAG <ACCELERATE>*/
    @GET("/highend/getTag_content/{content_id}")
    Call<List<ListTagNews>> getTagHighend(@Path("content_id") String content_id);

    /*GET NEWS HEADLINE DETAIL HIGHEND*/
    @GET
    Call<List<ListDetailNews>> getHighendDetail(@Url String url);

    /*GET HEADLINE*/
    @GET("/android/mobile_headline_mix_nocontent/{channel}/0/3")
    Call<List<ParserHeadline>> getHeadlineData(@Path("channel") int channel_id);

    /*GET HEADLINE HIGHEND*/
    @GET("/highend/highend_headline_mix_nocontent/{channel}/0/3")
    Call<List<ParserHeadline>> getHeadlineHighendData(@Path("channel") int channel_id);

    /*GET HOTTOPIC*/
    @GET("/android/mobile_hot_topic/0")
    Call<ListHotTopic> getHotTopicData();

    /*HOTTOPIC NEWS*/
    @GET("/android/mobile_topic_related/{topic_id}/{topic_name}")
    Call<ListHotTopicNews> getHotTopicNews(@Path("topic_id") int topic_id, @Path("topic_name") String topic_name);

    /*GET TRENDING TOPIC*/
    @GET("/trendingtopic/{item}")
    Call<List<TrandingTopic>> getTrandingTopic(@Path("item") int item);

    /*GET NEWS TRAND TOPIC TOP*/
    @GET("/redistagsdetail/{tagname}/0/10")
    Call<List<NewsData>> getTopTopicNewsbyTag(@Path("tagname") String strParam);

    /*GET NEWS TRAND TOPIC TAGS*/
    @GET("/redistagsdetail/{tagname}/0/")
    Call<List<HotTopicNews>> getTopicNewsbyTag(@Path("tagname") String strParam);

    /*GET NEWS EDITOR CHOICE*/
    @GET("/android/feature_apps/editorchoice/{item}")
    Call<List<HotTopic>> getNewsEditorChoice(@Path("item") int iCount);

    /*GET RECOMENDATION*/
    @Multipart
    @POST("beritauntukanda/")
    Call<List<RecommendationModel>> getRecommendation(@PartMap Map<String, RequestBody> params);

    /*GET COMMENT*/
    @GET("comment")
    Call<Comment> getComment(
            @Query("start") Integer start,
            @Query("limit") Integer limit,
            @Query("content_id") Integer content_id);

    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("comment")
    Call<CommentList> postComment(
            @Field("zalneza_id") String zalneza_id,
            @Field("content_id") String content_id,
            @Field("from_name") String from_name,
            @Field("comment") String strComment,
            @Field("date_create") String date_create,
            @Field("source") String source);

    //MOBILE WEB INTEGRATION
    /*GET COMMENT*/
    @POST("/comment/fetch/{content_id}/{item_per_page}/{page}")
    Call<Comment> getCommentWeb(
            @Path("content_id") String contentId,
            @Path("item_per_page") int item_per_page,
            @Path("page") int page,
            @Body CommentRequestBody credentials
    );

    /*POST COMMENT*/
    @FormUrlEncoded
    @POST("/comment/insert/parent")
    Call<PostCommentResponse> postCommentWeb(
            @Field("content_id") String content_id,
            @Field("channel_id") long channel_id,
            @Field("title") String title,
            @Field("url") String url,
            @Field("source") String source,
            @Field("IDACCESS") String IDACCESS,
            @Field("comment") String strComment
    );

    /*GET TAG NEWS*/
    @GET("/android/getTag_content/{content_id}")
    Call<List<TagNews>> getTagNews(@Path("content_id") String content_id);

    /*GET VIDEO POPULER MOBILE*/
    @GET("/android/mvideo_populer/10")
    Call<List<ParserNewsData>> getVideoPopuler();

    /*GET VIDEO BY CHANNEL*/
    @GET("/android/mvideo_kanal/{channel}")
    Call<List<ParserNewsData>> getVideoByChannel(@Path("channel") int channel_id);

    /*GET VIDEO DETAIL*/
    @GET
    Call<List<DetailVideo>> getVideoDetail(@Url String url);

    /*GET VIDEO NEWS<TRANDING>*/
    @GET("/android/getVideoByTag/{tag_name}")
    Call<List<ListHotTopicNews>> getTopicNewsVideobyTag(@Path("tag_name") String tag_name);

    /*GET FOTO POPULER MOBILE*/
    @GET("/android/mfoto_populer/10")
    Call<List<ParserNewsData>> getPhotoPopuler();

    /*GET FOTO BY CHANNEL*/
    @GET("/android/mfoto_kanal/{channel}")
    Call<List<ParserNewsData>> getPhotoByChannel(@Path("channel") int channel_id);

    /*GET FOTO NEWS<TRANDING>*/
    @GET("/android/getFotoByTag/{tag_name}")
    Call<List<ListHotTopicNews>> getTopicNewsPhotobyTag(@Path("tag_name") String tag_name);

    /*GET FOTO DETAIL*/
    @GET
    Call<List<DetailPhoto>> getPhotoDetail(@Url String url);

    //INFOGRAFIS
    /*GET INFOGRAFIS*/
    @GET("/android/mobile_infografis_version/{last}/{limit}")
    Call<List<ParserNewsData>> getInfografisData(@Path("last") int last, @Path("limit") int limit);

    //Version Apps
    @GET("/version")
    Call<VersionApps> getVersion();

    //Info Apps
    @GET("/android/info")
    Call<Info> getInfo();

    //MoreApps
    @GET("/listgroupapps/simple")
    Call<ListMoreApps> getMoreApps();

    //Shortcut apps
    @GET("/listshortcutapps/mobile")
    Call<ListShortcuts> getShortcutApps();

    //Login
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login/")
    Call<Login> login(
            @Field("provider") String provider,
            @Field("type") String type,
            @Field("password") String strPassword,
            @Field("email") String strEmail
    );

    //loginFB
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login/")
    Call<Login> loginFacebook(
            @Field("facebook_id") String facebook_id,
            @Field("provider") String provider,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("email") String email,
            @Field("profile_picture") String profile_picture);

    //loginTwitter
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login/")
    Call<Login> loginTwitter(
            @Field("twitter_id") String twitter_id,
            @Field("provider") String provider,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("profile_picture") String profile_picture);

    //loginGooglePlus
    @FormUrlEncoded
    @Headers("Accept: application/json")
    @POST("login/")
    Call<Login> loginGooglePlus(
            @Field("google_id") String google_id,
            @Field("provider") String provider,
            @Field("first_name") String first_name,
            @Field("last_name") String last_name,
            @Field("email") String email,
            @Field("profile_picture") String profile_picture);
}
