/*
 * Lists the photos of an item as thumbnails with captions and opens a zoomable full view on tap.
 * onBindViewHolder stores each image URL on the holder, rewritten to https. The holder's thumbnail
 * click passes that URL to PhotoZoomableActivity with a shared-element transition.
 */
package com.zalneza.apps.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalneza.apps.activity.PhotoZoomableActivity;
import com.zalneza.apps.model.pojo.Image;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class DetailPhotosAdapter extends RecyclerView.Adapter<DetailPhotosAdapter.ViewHolder> {
    private final List<Image> mDataset;
    /**
     * Must be an AppCompatActivity, because onThumbnailClicked casts it to build the transition
     * and starts activities from it.
     */
    private final Context mContext;

    public DetailPhotosAdapter(Context context, List<Image> data) {
        mDataset = data;
        mContext = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_photo_thumbnail)
        ImageView iv_photo_thumbnail;
        @BindView(R.id.tv_photo_description)
        TextView tv_photo_description;
        /**
         * Set on every bind and read by the click handler, so it points at the photo last bound.
         */
        private String imageUrl;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @OnClick(R.id.iv_photo_thumbnail)
        void onThumbnailClicked(View shareElement) {
            Intent intent = new Intent(mContext, PhotoZoomableActivity.class);
            // The tapped thumbnail is the shared element. It is matched to the destination by the
            // transition_photo_detail string.
            ActivityOptionsCompat options = ActivityOptionsCompat.makeSceneTransitionAnimation((AppCompatActivity) mContext, shareElement, mContext.getString(R.string.transition_photo_detail));
            intent.putExtra("PHOTO_URL", imageUrl);

            // startActivity with an options bundle needs JELLY_BEAN or later. Older versions start
            // the activity without the animation.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                mContext.startActivity(intent, options.toBundle());
            } else {
                mContext.startActivity(intent);
            }
        }
    }

    @Override
    public DetailPhotosAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View photoDetailView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_detail, parent, false);
        return new ViewHolder(photoDetailView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.imageUrl = mDataset.get(position).getImage();
        holder.imageUrl = holder.imageUrl.replace("http://", "https://");
        PicassoController.loadImageFit(holder.imageUrl, holder.iv_photo_thumbnail);
        holder.tv_photo_description.setText(mDataset.get(position).getSummary());
        holder.tv_photo_description.setTypeface(Util.getLightCustomFont(mContext));
    }

    @Override
    public int getItemCount() {
        // Null data reports zero rows, so onBindViewHolder is never called against a null list.
        if (mDataset == null) {
            return 0;
        }
        return mDataset.size();
    }

}
