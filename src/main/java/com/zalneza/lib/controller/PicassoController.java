/*
 * Static helpers that load images into ImageViews through the shared Picasso instance. They differ
 * in source (URL string or drawable resource id), in scaling (none, fit, or fit with centerCrop or
 * centerInside) and in fallback drawable. Every ImageView helper first cancels any pending request
 * on the view, so a reused view does not later receive an image from an older, slower request. URL
 * variants load a bundled drawable instead when Util.isNotNull rejects the URL. getBitmapFromUrl
 * hands the bitmap to a Picasso Target rather than a view.
 */
package com.zalneza.lib.controller;

import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import bradatra.zalneza.android.R;

public class PicassoController {

    /**
     * Loads the resource unscaled, with no placeholder or error image.
     */
    public static void loadImageLogo(int idRes, ImageView imageView) {
        Picasso.get().cancelRequest(imageView);

        Picasso.get()
                .load(idRes)
                .into(imageView);
    }

    /**
     * The avatar drawable serves as placeholder and error image. A valid URL is loaded unscaled,
     * while the fallback avatar is fit and center-cropped.
     */
    public static void loadImage(String url, ImageView imageView) {
        Picasso.get().cancelRequest(imageView);

        if (Util.isNotNull(url))
            Picasso.get()
                    .load(url)
                    .error(R.drawable.ic_profile_avatar)
                    .placeholder(R.drawable.ic_profile_avatar)
                    .into(imageView);
        else Picasso.get()
                    .load(R.drawable.ic_profile_avatar)
                    .fit().centerCrop()
                    .error(R.drawable.ic_profile_avatar)
                    .placeholder(R.drawable.ic_profile_avatar)
                    .into(imageView);
    }

    /**
     * Uses img_placeholder while loading and on failure, with no scaling.
     */
    public static void loadImage(int idRes, ImageView imageView) {
        Picasso.get().cancelRequest(imageView);

        Picasso.get()
                .load(idRes)
                .error(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(imageView);
    }

    /**
     * fit() resizes to the view's measured size, so the request waits until the view is laid out.
     * Without centerCrop or centerInside, the image is stretched to those bounds and may lose its
     * aspect ratio.
     */
    public static void loadImageFit(String url, ImageView imageView) {
        Picasso.get().cancelRequest(imageView);

        if (Util.isNotNull(url))
            Picasso.get()
                    .load(url)
                    .fit()
                    .error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .into(imageView);
        else Picasso.get()
                    .load(R.drawable.img_placeholder)
                    .fit().centerCrop()
                    .error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .into(imageView);
    }

    public static void loadImageFit(int idRes, ImageView imageView) {
        Picasso.get().cancelRequest(imageView);

        Picasso.get()
                .load(idRes)
                .fit()
                .error(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(imageView);
    }

    /**
     * Both branches fit and center-crop, so the image fills the view and its overflowing edges are
     * trimmed.
     */
    public static void loadImageWithFitCenterCrop(String url, ImageView imageView) {
        Picasso.get().cancelRequest(imageView);

        if (Util.isNotNull(url))
            Picasso.get()
                    .load(url)
                    .fit().centerCrop()
                    .error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .into(imageView);
        else Picasso.get()
                    .load(R.drawable.img_placeholder)
                    .fit().centerCrop()
                    .error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .into(imageView);
    }

    public static void loadImageWithFitCenterCrop(int idRes, ImageView imageView) {
        Picasso.get().cancelRequest(imageView);

        Picasso.get()
                .load(idRes)
                .fit().centerCrop()
                .error(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(imageView);
    }

    /**
     * The URL image is scaled to fit entirely inside the view. The fallback placeholder is
     * center-cropped instead.
     */
    public static void loadImageWithCenterInside(String url, ImageView imageView) {
        Picasso.get().cancelRequest(imageView);

        if (Util.isNotNull(url))
            Picasso.get()
                    .load(url)
                    .fit().centerInside()
                    .error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .into(imageView);
        else Picasso.get()
                    .load(R.drawable.img_placeholder)
                    .fit().centerCrop()
                    .error(R.drawable.img_placeholder)
                    .placeholder(R.drawable.img_placeholder)
                    .into(imageView);
    }

    /**
     * centerInside keeps the whole resource visible, leaving empty space on one axis when aspect
     * ratios differ.
     */
    public static void loadImageWithCenterInside(int idRes, ImageView imageView) {
        Picasso.get().cancelRequest(imageView);

        Picasso.get()
                .load(idRes)
                .fit().centerInside()
                .error(R.drawable.img_placeholder)
                .placeholder(R.drawable.img_placeholder)
                .into(imageView);
    }

    /**
     * No request is cancelled here, so several loads into different targets can run at once.
     * Picasso keeps only a weak reference to a Target, so the caller must hold it until a callback
     * arrives.
     */
    public static void getBitmapFromUrl(String link, Target target) {
        // When Util.isNotNull rejects the link, the target is told of the failure at once with a
        // null error drawable, and no request is started.
        if (Util.isNotNull(link)) {
            Picasso.get()
                    .load(link)
                    .into(target);

        } else target.onBitmapFailed(new IllegalArgumentException("Empty URL link"), null);
    }
}
