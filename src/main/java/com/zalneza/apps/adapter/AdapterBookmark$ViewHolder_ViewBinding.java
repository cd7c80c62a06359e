/*
 * Wires the views of one bookmark row into an AdapterBookmark.ViewHolder and later releases them.
 * The constructor looks up each view in the row's root by id and stores it in the holder field of
 * the same name. unbind nulls those same fields so the holder no longer references the views.
 * unbind may run only once per binding.
 */
package com.zalneza.apps.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class AdapterBookmark$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound. It becomes null once unbind has run, and that is how a repeated call
   * is detected.
   */
  private AdapterBookmark.ViewHolder target;

  @UiThread
  public AdapterBookmark$ViewHolder_ViewBinding(AdapterBookmark.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if source has no view with this id or the view is not of the
    // given class. The quoted field name goes into that error message, so a layout that lacks a
    // view fails when the holder is created.
    target.newsImage = Utils.findRequiredViewAsType(source, R.id.iv_news_image, "field 'newsImage'", ImageView.class);
    target.newsType = Utils.findRequiredViewAsType(source, R.id.iv_news_type, "field 'newsType'", ImageView.class);
    target.channelNameTextview = Utils.findRequiredViewAsType(source, R.id.tv_channel_name, "field 'channelNameTextview'", TextView.class);
    target.newsTitleTextview = Utils.findRequiredViewAsType(source, R.id.tv_news_title, "field 'newsTitleTextview'", TextView.class);
    target.timePublishedTextview = Utils.findRequiredViewAsType(source, R.id.tv_time_published, "field 'timePublishedTextview'", TextView.class);
    target.llBookmark = Utils.findRequiredViewAsType(source, R.id.llBookmark, "field 'llBookmark'", LinearLayout.class);
    target.llShare = Utils.findRequiredViewAsType(source, R.id.llShare, "field 'llShare'", LinearLayout.class);
    target.bookmarkButton = Utils.findRequiredViewAsType(source, R.id.iv_bookmark, "field 'bookmarkButton'", ImageView.class);
    target.llViewSmallNews = Utils.findRequiredViewAsType(source, R.id.llViewSmallNews, "field 'llViewSmallNews'", LinearLayout.class);
    target.tvCountPhoto = Utils.findRequiredViewAsType(source, R.id.tvCountPhoto, "field 'tvCountPhoto'", TextView.class);
    target.txtBeritaTerkini = Utils.findRequiredViewAsType(source, R.id.txtBeritaTerkini, "field 'txtBeritaTerkini'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AdapterBookmark.ViewHolder target = this.target;
    // A second unbind on the same binding fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so after unbind the binding no
    // longer holds the holder either.
    this.target = null;

    target.newsImage = null;
    target.newsType = null;
    target.channelNameTextview = null;
    target.newsTitleTextview = null;
    target.timePublishedTextview = null;
    target.llBookmark = null;
    target.llShare = null;
    target.bookmarkButton = null;
    target.llViewSmallNews = null;
    target.tvCountPhoto = null;
    target.txtBeritaTerkini = null;
  }
}
