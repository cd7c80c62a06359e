/*
 * Inflates a photo row once and, through bind, fills it with one image of the list and its
 * summary. A tap starts PhotoZoomableActivity with the whole list, its size and the tapped index
 * as extras, and animates the thumbnail into the zoom screen as a shared element. bind can run
 * again for another index, which replaces the click listener.
 */
package com.zalneza.lib.customview;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityOptionsCompat;
import androidx.core.view.ViewCompat;

import com.zalneza.apps.activity.PhotoZoomableActivity;
import com.zalneza.apps.model.pojo.Image;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

/**
 * One further photo of a gallery under the article, with its summary. A tap opens the zoom screen
 * on the whole gallery at this photo.
 */
public class DetailPhotoItemView extends FrameLayout {
    /**
     * Kept because the click starts the activity from it and builds the scene transition on it.
     */
    private final Activity activity;
    private final ImageView ivPhoto;
    private final TextView tvDescription;

    public DetailPhotoItemView(Activity activity) {
        super(activity);
        this.activity = activity;
        inflate(activity, R.layout.item_photo_detail, this);
        ivPhoto = (ImageView) findViewById(R.id.iv_photo_thumbnail);
        tvDescription = (TextView) findViewById(R.id.tv_photo_description);
        // Set once at construction, so rebinding keeps the font.
        tvDescription.setTypeface(Util.getLightCustomFont(activity));
    }

    public void bind(final List<Image> images, final int index) {
        // The name, numbered like the header photo's "...0", pairs this photo with the zoom
        // screen's.
        final String transitionName = activity.getString(R.string.transition_photo_detail) + index;
        ViewCompat.setTransitionName(ivPhoto, transitionName);
        // index must lie within images, or get throws IndexOutOfBoundsException.
        PicassoController.loadImageWithFitCenterCrop(images.get(index).getImage(), ivPhoto);
        tvDescription.setText(images.get(index).getSummary());
        ivPhoto.setOnClickListener(v -> {
            Intent intent = new Intent(activity, PhotoZoomableActivity.class);
            // Copied into an ArrayList because putParcelableArrayListExtra takes only that type,
            // which also requires Image to be Parcelable.
            intent.putParcelableArrayListExtra("IMAGES_DATA", new ArrayList<>(images));
            intent.putExtra("PHOTO_LIST_SIZE", images.size());
            intent.putExtra("PHOTO_POSITION", index);
            activity.startActivity(intent, ActivityOptionsCompat.makeSceneTransitionAnimation(activity, v, transitionName).toBundle());
        });
    }
}
