/*
 * Connects a DetailNewsFragment to the views of its inflated layout and later releases them. The
 * constructor looks up each required view under the source view by id, casts it to the field's
 * type and stores it on the fragment. It also gives the scroll-to-top view a debounced click
 * listener that calls the fragment's doToTop. The binding keeps the fragment and that clickable
 * view, so unbind can null every view field on the fragment, detach the listener, and refuse a
 * second call.
 */
package com.zalneza.apps.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zalneza.lib.customview.CustomVideoLayout;
import com.zalneza.lib.customview.ZoomView;

import io.supercharge.shimmerlayout.ShimmerLayout;

import bradatra.zalneza.android.R;

/**
 * Each instance binds once in its constructor and can be unbound once; target becomes null after
 * unbind, which is how a repeated unbind is detected.
 */
public class DetailNewsFragment_ViewBinding implements Unbinder {
  private DetailNewsFragment target;

  /**
   * Keeps the view found for R.id.ll_to_top so unbind can remove its click listener after the
   * fragment's ll_to_top field has been cleared.
   */
  private View view7f0901ce;

  /**
   * target is final because the anonymous click listener below captures it. Every lookup is
   * required: if source has no view with a given id, or the view is not the declared type, the
   * library throws and the quoted description names the field. A layout change that drops or
   * retypes one of these ids therefore fails here, not later with a null.
   */
  public DetailNewsFragment_ViewBinding(final DetailNewsFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order, so if one throws, the fields assigned before it stay set on the
    // fragment while no binding object exists to unbind them.
    target.mainView = Utils.findRequiredViewAsType(source, R.id.mainView, "field 'mainView'", RelativeLayout.class);
    target.paralaxScroll = Utils.findRequiredViewAsType(source, R.id.paralaxScroll, "field 'paralaxScroll'", NestedScrollView.class);
    target.hsv_tag_news = Utils.findRequiredViewAsType(source, R.id.hsv_tag_news, "field 'hsv_tag_news'", HorizontalScrollView.class);
    target.custom_video_layout = Utils.findRequiredViewAsType(source, R.id.custom_video_layout, "field 'custom_video_layout'", CustomVideoLayout.class);
    target.newsTitle = Utils.findRequiredViewAsType(source, R.id.news_title, "field 'newsTitle'", TextView.class);
    target.channelName = Utils.findRequiredViewAsType(source, R.id.channel_name_text, "field 'channelName'", TextView.class);
    target.channelNameBackground = Utils.findRequiredViewAsType(source, R.id.channel_name_background, "field 'channelNameBackground'", LinearLayout.class);
    target.author = Utils.findRequiredViewAsType(source, R.id.author, "field 'author'", TextView.class);
    target.timePublished = Utils.findRequiredViewAsType(source, R.id.tv_time_published, "field 'timePublished'", TextView.class);
    target.newsContent = Utils.findRequiredViewAsType(source, R.id.wv_news_content, "field 'newsContent'", WebView.class);
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.news_detail_image, "field 'newsImage'", ImageView.class);
    target.newsType = Utils.findRequiredViewAsType(source, R.id.news_type_icon, "field 'newsType'", ImageView.class);
    target.newsTypeVideo = Utils.findRequiredViewAsType(source, R.id.news_type_video, "field 'newsTypeVideo'", ImageView.class);
    target.newsImageFullscreen = Utils.findRequiredViewAsType(source, R.id.news_fullscreen_icon, "field 'newsImageFullscreen'", ImageView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.iv_comment, "field 'comment'", ImageView.class);
    target.ll_body = Utils.findRequiredViewAsType(source, R.id.ll_body, "field 'll_body'", LinearLayout.class);
    target.layoutContentNewsRecommendation = Utils.findRequiredViewAsType(source, R.id.recommendation_content_layout, "field 'layoutContentNewsRecommendation'", LinearLayout.class);
    target.layoutNewsRecommendation = Utils.findRequiredViewAsType(source, R.id.news_recommendation_layout, "field 'layoutNewsRecommendation'", LinearLayout.class);
    target.newsRecommendationBackground = Utils.findRequiredViewAsType(source, R.id.news_recommendation_background, "field 'newsRecommendationBackground'", LinearLayout.class);
    target.ll_photo_counter = Utils.findRequiredViewAsType(source, R.id.ll_photo_counter, "field 'll_photo_counter'", LinearLayout.class);
    target.ll_other_photos = Utils.findRequiredViewAsType(source, R.id.ll_other_photos, "field 'll_other_photos'", LinearLayout.class);
    target.ll_tag_news = Utils.findRequiredViewAsType(source, R.id.ll_tag_news, "field 'll_tag_news'", LinearLayout.class);
    target.ll_move_to_top_box = Utils.findRequiredViewAsType(source, R.id.ll_move_to_top_box, "field 'll_move_to_top_box'", LinearLayout.class);
    // The view is fetched untyped first because it is used twice, once cast into the field and
    // once as the click target; the description names the method too, so a missing view reports
    // both bindings.
    view = Utils.findRequiredView(source, R.id.ll_to_top, "field 'll_to_top' and method 'doToTop'");
    target.ll_to_top = Utils.castView(view, R.id.ll_to_top, "field 'll_to_top'", LinearLayout.class);
    view7f0901ce = view;
    // The debouncing listener ignores a click that arrives while an earlier click is still
    // pending, so a quick double tap runs doToTop once instead of twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doToTop();
      }
    });
    target.lltTopDetail = Utils.findRequiredViewAsType(source, R.id.lltTopDetail, "field 'lltTopDetail'", LinearLayout.class);
    target.llWidgetPopuler = Utils.findRequiredViewAsType(source, R.id.llWidgetPopuler, "field 'llWidgetPopuler'", LinearLayout.class);
    target.llWidget120H = Utils.findRequiredViewAsType(source, R.id.llWidget120H, "field 'llWidget120H'", LinearLayout.class);
    target.llWidgetPhotoPopuler = Utils.findRequiredViewAsType(source, R.id.llWidgetPhotoPopuler, "field 'llWidgetPhotoPopuler'", LinearLayout.class);
    target.llWidgetVideoPopuler = Utils.findRequiredViewAsType(source, R.id.llWidgetVideoPopuler, "field 'llWidgetVideoPopuler'", LinearLayout.class);
    target.tvTitleWidget = Utils.findRequiredViewAsType(source, R.id.tvTitleWidget, "field 'tvTitleWidget'", TextView.class);
    target.rvWidgetFotoVideo = Utils.findRequiredViewAsType(source, R.id.rvWidgetFotoVideo, "field 'rvWidgetFotoVideo'", RecyclerView.class);
    target.llPagingMain = Utils.findRequiredViewAsType(source, R.id.llPagingMain, "field 'llPagingMain'", LinearLayout.class);
    target.llPaging = Utils.findRequiredViewAsType(source, R.id.llPaging, "field 'llPaging'", LinearLayout.class);
    target.llNext = Utils.findRequiredViewAsType(source, R.id.llNext, "field 'llNext'", LinearLayout.class);
    target.rlView = Utils.findRequiredViewAsType(source, R.id.rl_view, "field 'rlView'", RelativeLayout.class);
    target.shimmerLayout = Utils.findRequiredViewAsType(source, R.id.shimmer_layout, "field 'shimmerLayout'", ShimmerLayout.class);
    target.tvTextPaging1 = Utils.findRequiredViewAsType(source, R.id.tvTextPaging1, "field 'tvTextPaging1'", TextView.class);
    target.tvNext = Utils.findRequiredViewAsType(source, R.id.tvNext, "field 'tvNext'", TextView.class);
    target.tvDots = Utils.findRequiredViewAsType(source, R.id.tvDots, "field 'tvDots'", TextView.class);
    target.tv_photo_counter = Utils.findRequiredViewAsType(source, R.id.tv_photo_counter, "field 'tv_photo_counter'", TextView.class);
    target.tv_first_image_summary = Utils.findRequiredViewAsType(source, R.id.tv_first_image_summary, "field 'tv_first_image_summary'", TextView.class);
    target.tvIndicatorCount = Utils.findRequiredViewAsType(source, R.id.tvIndicatorCount, "field 'tvIndicatorCount'", TextView.class);
    target.news_recommendation_text = Utils.findRequiredViewAsType(source, R.id.news_recommendation_text, "field 'news_recommendation_text'", TextView.class);
    target.zoom_view = Utils.findRequiredViewAsType(source, R.id.zoom_view, "field 'zoom_view'", ZoomView.class);
    target.fl_video_webview = Utils.findRequiredViewAsType(source, R.id.fl_wv_video_container, "field 'fl_video_webview'", FrameLayout.class);
    target.wvVideoContent = Utils.findRequiredViewAsType(source, R.id.wv_video_content, "field 'wvVideoContent'", WebView.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing the field first makes a second unbind find null and throw
    // IllegalStateException instead of running again.
    DetailNewsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing each view reference lets the fragment outlive its view hierarchy without holding
    // those views, and any later use of these fields in the fragment sees null.
    target.mainView = null;
    target.paralaxScroll = null;
    target.hsv_tag_news = null;
    target.custom_video_layout = null;
    target.newsTitle = null;
    target.channelName = null;
    target.channelNameBackground = null;
    target.author = null;
    target.timePublished = null;
    target.newsContent = null;
    target.newsImage = null;
    target.newsType = null;
    target.newsTypeVideo = null;
    target.newsImageFullscreen = null;
    target.comment = null;
    target.ll_body = null;
    target.layoutContentNewsRecommendation = null;
    target.layoutNewsRecommendation = null;
    target.newsRecommendationBackground = null;
    target.ll_photo_counter = null;
    target.ll_other_photos = null;
    target.ll_tag_news = null;
    target.ll_move_to_top_box = null;
    target.ll_to_top = null;
    target.lltTopDetail = null;
    target.llWidgetPopuler = null;
    target.llWidget120H = null;
    target.llWidgetPhotoPopuler = null;
    target.llWidgetVideoPopuler = null;
    target.tvTitleWidget = null;
    target.rvWidgetFotoVideo = null;
    target.llPagingMain = null;
    target.llPaging = null;
    target.llNext = null;
    target.rlView = null;
    target.shimmerLayout = null;
    target.tvTextPaging1 = null;
    target.tvNext = null;
    target.tvDots = null;
    target.tv_photo_counter = null;
    target.tv_first_image_summary = null;
    target.tvIndicatorCount = null;
    target.news_recommendation_text = null;
    target.zoom_view = null;
    target.fl_video_webview = null;
    target.wvVideoContent = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the fragment; the field is never null here because the constructor either set it or threw.
    view7f0901ce.setOnClickListener(null);
    view7f0901ce = null;
  }
}
