/*
 * Renders the native ad held by a VmaxAdView into a fixed 320x80 dp RelativeLayout and reports the
 * outcome to a NativeViewListener. The constructor caches the ad, context, partner and ad type,
 * and setNativeViewListener should come before setNativeAd because every result path reads the
 * listener field. setNativeAd builds the container and passes it to attachNativeAd, which branches
 * on the ad's native type. Install and content ads, and express ads of the right size, are
 * registered on the container itself, and carousel ads are refused. Any other type is filled from
 * the vmax_in_feed layout by registerAndShowNewsFeed and then registerClick. Every caught failure
 * cancels rendering on the ad and calls onAttachFailed with a message.
 */
package com.dorvero.android.ads.nativeHelper.Infeed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dorvero.android.ads.api.VmaxAdView;
import com.dorvero.android.ads.nativeads.NativeAd;
import com.dorvero.android.ads.nativeads.NativeViewListener;
import com.dorvero.android.ads.util.Utility;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles infeed rendering of native ads
 */

public class VmaxNativeInfeed {
    private Context context;
    private NativeViewListener nativeViewListener;
    private ViewGroup containerView;
    private String nativeAdPartner;
    private NativeAd nativeAd;
    private TextView titleTextView;
    private ImageView vmax_iv_icon;
    private ImageView vmax_adchoice;
    private Button vmax_cta;
    private View nativeView;
    /**
     * Wrap-content params, set only on the custom-layout path and used when nativeView is added to
     * the container.
     */
    private ViewGroup.LayoutParams containerlayoutParams;
    /**
     * The ad's own icon and AdChoices ImageViews; only their drawables are copied into the
     * inflated layout.
     */
    private ImageView mIcon_val, mAdchoiceValue;

    /**
     * Title, CTA and description start empty; a null rating hides the rating bar.
     */
    private String title = "";
    private String cta = "";
    private String description = "";
    private String rating = null;
    private RatingBar ratingBar;
    private VmaxAdView vmaxAdView;
    private String adType;

    /**
     * Creates an infeed renderer for the native ad of the given VmaxAdView
     *
     * @param vmaxAdView
     */
    public VmaxNativeInfeed(VmaxAdView vmaxAdView) {
        nativeAd = vmaxAdView.getNativeAd();
        context = vmaxAdView.getContext();
        nativeAdPartner = nativeAd.getNativeAdPartner();
        this.vmaxAdView = vmaxAdView;
        if (vmaxAdView != null) {
            adType = vmaxAdView.getAdType();
        }
    }

    /**
     * Sets the listener for Vmax Infeed Rendering
     *
     * @param nativeViewListener NativeViewListener
     */
    public void setNativeViewListener(NativeViewListener nativeViewListener) {
        this.nativeViewListener = nativeViewListener;
    }

    /**
     * Sets the Infeed Ad in a 320x80 dp container
     */
    public void setNativeAd() {
        try {
            // Size is fixed at 320x80 dp converted to pixels, so every branch renders into the
            // same slot.
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(Utility.convertDpToPixel(320),
                    Utility.convertDpToPixel(80));
            ViewGroup containerView = new RelativeLayout(context);
            containerView.setLayoutParams(layoutParams);
            attachNativeAd(containerView);
        } catch (Exception e) {
            e.printStackTrace();
            // Same failure handling as the other methods: cancel rendering on the ad first, then
            // report the exception message.
            if (nativeAd != null) {
                nativeAd.cancelRenderingNativeAd(vmaxAdView);
            }
            if (nativeViewListener != null) {
                nativeViewListener.onAttachFailed(e.getMessage());
            }
        }
    }

    /* Attach content to view */
    private void attachNativeAd(ViewGroup container) {
        try {
            // Replaces the field so the delayed callbacks and registerAndShowNewsFeed use this
            // container.
            this.containerView = container;
            Log.i("vmax", "Inside attachNativeAd");
            // Clears earlier children so a repeated attach does not stack ad views.
            if (containerView.getChildCount() > 0)
                containerView.removeAllViews();
            String adtype = null;
            if (nativeAd != null && nativeAd.getNativeAdType() != null)
                adtype = nativeAd.getNativeAdType();
            // With no ad type, no branch runs and the listener is never called.
            if (adtype != null) {
                if (adtype.equals("APP_INSTALL_AD") || adtype.equals("CONTENT_AD")) {
                    containerView.setTag("Infeed");
                    // The container is passed as both the ad view and the click view, with no
                    // extra clickable list.
                    nativeAd.registerViewForInteraction(vmaxAdView, containerView, containerView, null);
                    // Success is reported after one second on a Handler for the calling thread's
                    // Looper; the Runnable reads containerView when it runs, so a newer attach
                    // within that second hands over the newer container.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (nativeViewListener != null)
                                nativeViewListener.onAttachSuccess(containerView);
                        }
                    }, 1000);
                } else if (adtype.equals("EXPRESS_AD")) {
                    if (vmaxAdView != null) {
                        //Check for infeed width height. If correct go ahead, else show error
                        if (vmaxAdView.nativeAdWidth == 320 && vmaxAdView.nativeAdHeight == 80) {
                            containerView.setTag("Express");
                            nativeAd.registerViewForInteraction(vmaxAdView, containerView, null, null);
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    if (nativeViewListener != null)
                                        nativeViewListener.onAttachSuccess(containerView);
                                }
                            }, 1000);

                        } else {
                            Log.e("vmax", "Cannot Display Infeed 320x80. Check your native Ad size settings.");
                            if (nativeAd != null) {
                                nativeAd.cancelRenderingNativeAd(vmaxAdView);
                            }
                            if (nativeViewListener != null) {
                                nativeViewListener.onAttachFailed("Cannot Display Infeed 320x80. Check your native Ad size settings.");
                            }
                        }
                    }
                } else if (adtype.equals("Inmobi Carousel")) {
                    //Inmobi Carousel flow.
                    // Carousel ads cannot be rendered in the infeed container, so rendering is cancelled
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (nativeAd != null) {
                                nativeAd.cancelRenderingNativeAd(vmaxAdView);
                            }
                            if (nativeViewListener != null) {
                                nativeViewListener.onAttachFailed("Cannot Render Inmobi carousel Ads in Vmax Infeed Container(320x80)");
                            }
                        }
                    }, 1000);

                } else {
                    containerlayoutParams = new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    title = nativeAd.getTitle();
                    cta = nativeAd.getCtaText();
                    // The icon and AdChoices views are taken only when both the image and its
                    // ImageView exist, otherwise the fields keep any earlier values.
                    if (nativeAd.getIcon() != null && nativeAd.getIcon().getImageView() != null) {
                        mIcon_val = nativeAd.getIcon().getImageView();
                    }
                    if (nativeAd.getImageAdChoice() != null && nativeAd.getImageAdChoice().getImageView() != null) {
                        mAdchoiceValue = nativeAd.getImageAdChoice().getImageView();
                    }
                    if (nativeAd.getRating() != null) {
                        rating = nativeAd.getRating();
                    }
                    description = nativeAd.getDesc();
                    // The layout is looked up by name in the host package; getIdentifier returns 0
                    // when it is absent, inflation then throws, and the catch below reports the
                    // failure.
                    int newsfeedId = context.getResources().getIdentifier("vmax_in_feed", "layout", context.getPackageName());
                    nativeView = layoutInflater.inflate(newsfeedId, null, false);
                    //Register view to display the news feed

                    registerAndShowNewsFeed(nativeView);
                }
            }
        } catch (Exception ex) {
            Log.i("vmax", "Inside attachNativeAd Exception: " + ex);
            ex.printStackTrace();
            if (nativeAd != null) {
                nativeAd.cancelRenderingNativeAd(vmaxAdView);
            }
            if (nativeViewListener != null) {
                nativeViewListener.onAttachFailed(ex.getMessage());
            }
        }
    }

    /* Register views to native ad content */
    private void registerAndShowNewsFeed(View newsFeedView) {
        try {
            Log.i("vmax", "Inside registerAndShowNewsFeed");
            nativeView = newsFeedView;

            // Each view id is resolved by name. A missing view is null and throws on first use,
            // and the catch then cancels and fails the attach. The icon view is touched only when
            // an icon exists.
            int desc = context.getResources().getIdentifier("vmax_tv_desc", "id", context.getPackageName());
            TextView textView = (TextView) nativeView.findViewById(desc);

            int tvTitle = context.getResources().getIdentifier("vmax_tv_title", "id", context.getPackageName());
            titleTextView = (TextView) nativeView.findViewById(tvTitle);

            int iconView = context.getResources().getIdentifier("vmax_iv_icon", "id", context.getPackageName());
            vmax_iv_icon = (ImageView) nativeView.findViewById(iconView);

            int adChoices = context.getResources().getIdentifier("vmax_adchoice", "id", context.getPackageName());
            vmax_adchoice = (ImageView) nativeView.findViewById(adChoices);

            int mrating_bar = context.getResources().getIdentifier("vmax_rating_bar", "id", context.getPackageName());
            ratingBar = (RatingBar) nativeView.findViewById(mrating_bar);

            // The rating string is parsed as a float, so "4.5" shows four and a half stars. A
            // non-numeric value throws NumberFormatException and fails the whole attach, while an
            // empty or null value hides the bar.
            if (rating != null && !rating.equals("")) {
                ratingBar.setRating(Float.parseFloat(rating));
                ratingBar.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setVisibility(View.GONE);
            }
            // A tap on AdChoices opens the ad's AdChoices URL with an ACTION_VIEW intent.
            vmax_adchoice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Uri link = Uri.parse(nativeAd.getAdChoiceUrl());
                    Intent i = new Intent(Intent.ACTION_VIEW, link);
                    context.startActivity(i);
                }
            });

            int vmaxCTA = context.getResources().getIdentifier("vmax_cta", "id", context.getPackageName());
            vmax_cta = (Button) nativeView.findViewById(vmaxCTA);

            titleTextView.setText(title);
            textView.setText(description);
            vmax_cta.setText(cta);
            // Copies the drawable rather than moving the ad's ImageView into this layout.
            if (mIcon_val != null) {
                vmax_iv_icon.setImageDrawable(mIcon_val.getDrawable());
            }
            // Only the "facebook" partner shows its AdChoices image. Other partners instead get
            // the title reset to fixed 223x24 dp LinearLayout params, posted to run through the
            // title view's message queue.
            if (nativeAdPartner.equals("facebook")) {
                if (vmax_adchoice != null && mAdchoiceValue != null) {
                    vmax_adchoice.setImageDrawable(mAdchoiceValue.getDrawable());
                    vmax_adchoice.setVisibility(View.VISIBLE);
                }
            } else {
                titleTextView.post(new Runnable() {
                    @Override
                    public void run() {
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(Utility.convertDpToPixel(223),
                                Utility.convertDpToPixel(24));
                        titleTextView.setLayoutParams(layoutParams);
                    }
                });
            }
            // Once the filled view is in the container, clicks are registered and success is
            // reported at once, without the one-second delay used by the other branches.
            containerView.addView(nativeView, containerlayoutParams);
            registerClick();

            if (nativeViewListener != null)
                nativeViewListener.onAttachSuccess(containerView);
        } catch (Exception ex) {
            Log.i("vmax", "Inside registerAndShowNewsFeed Exception: " + ex);
            ex.printStackTrace();
            if (nativeAd != null) {
                nativeAd.cancelRenderingNativeAd(vmaxAdView);
            }
            if (nativeViewListener != null) {
                nativeViewListener.onAttachFailed(ex.getMessage());
            }
        }
    }

    /**
     * Registers the inflated view with the ad, listing only the CTA button as an extra clickable
     * view. nativeView is cast to ViewGroup for the ad-view argument. Exceptions here are only
     * printed, so the caller still reports success.
     */
    private void registerClick() {
        try {
            final List<View> clickableViews = new ArrayList<View>();
            if (vmax_cta != null) {
                clickableViews.add(vmax_cta);
            }
            if (nativeAd != null) {
                nativeAd.registerViewForInteraction(vmaxAdView, (ViewGroup) nativeView, nativeView, clickableViews);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }
}
