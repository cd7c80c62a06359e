/*
 * Renders feature services as RecyclerView rows, each a tile with the service name, a background
 * color and an icon, and opens the service when the tile is tapped. The color comes from the
 * entry's color string, with a resource color as fallback. The icon comes from the entry's image
 * URL, else from a bundled drawable picked by its type, else a placeholder. A tap either starts
 * another app by package name or opens the entry's link in WebviewNoHandleActivity.
 */
package com.zalneza.apps.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.activity.WebviewNoHandleActivity;
import com.zalneza.apps.model.pojo.FeatureServices;
import com.zalneza.lib.controller.AppController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterFeature extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference and never replaced, so changes the caller makes to this list reach the
     * screen only after a notify call.
     */
    private final List<FeatureServices> featureServicesList;
    private final Activity mActivity;

    public AdapterFeature(Activity activity, List<FeatureServices> featureServicesList) {
        this.mActivity = activity;
        this.featureServicesList = featureServicesList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature_service, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;

        viewHolder.tvServiceName.setText(featureServicesList.get(position).getServiceName());
        int colorInt;
        try {
            // A string parseColor rejects, such as "#12345" with five hex digits, falls back to
            // the tab_home color instead of failing the bind.
            colorInt = Color.parseColor(featureServicesList.get(position).getBackgroundColor());
        } catch (IllegalArgumentException e) {
            colorInt = Util.getColor(viewHolder.llView.getContext(), R.color.tab_home);
        }
        viewHolder.llView.setBackgroundColor(colorInt);
        // prior image should be load from server
        if (Util.isNotNull(featureServicesList.get(position).getImageUrl())) {
            PicassoController.loadImageWithCenterInside(featureServicesList.get(position).getImageUrl(), viewHolder.ivFeatureImage);
        } else {
            // load bundled image icon by service type
            if (Util.isNotNull(featureServicesList.get(position).getType())) {
                // Type strings match exactly and case-sensitively, so "travel" in lower case gets
                // the placeholder like any unknown type.
                switch (featureServicesList.get(position).getType()) {
                    case "RUBIK":
                        PicassoController.loadImage(R.drawable.ic_feature_rubik, viewHolder.ivFeatureImage);
                        break;
                    case "WARUNG_KOPI":
                        PicassoController.loadImage(R.drawable.ic_feature_warung_kopi, viewHolder.ivFeatureImage);
                        break;
                    case "ZALNEZA_TV":
                        PicassoController.loadImage(R.drawable.ic_feature_zalneza_tv, viewHolder.ivFeatureImage);
                        break;
                    case "MNC_VISION":
                        PicassoController.loadImage(R.drawable.ic_feature_mnc_vision, viewHolder.ivFeatureImage);
                        break;
                    case "TRAVEL":
                        PicassoController.loadImage(R.drawable.ic_feature_travel, viewHolder.ivFeatureImage);
                        break;
                    default:
                        // load place holder
                        PicassoController.loadImage(R.drawable.img_placeholder, viewHolder.ivFeatureImage);
                        break;
                }
            } else {
                // load place holder
                PicassoController.loadImage(R.drawable.img_placeholder, viewHolder.ivFeatureImage);
            }
        }

        // A fresh listener is set on each bind, so a recycled tile never acts for the entry it
        // showed before.
        viewHolder.llView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at click time rather than captured from the bind, so it
                // follows the entry if rows have moved since binding.
                int clickedPos = viewHolder.getAdapterPosition();
                if (featureServicesList.get(clickedPos).isOpenApp()) {
                    // open app
                    AppController.openOtherApplication(v.getContext(), featureServicesList.get(clickedPos).getPackageName());
                } else {
                    // open link with webview
                    if (Util.isNotNull(featureServicesList.get(clickedPos).getLink())) {
                        Bundle b = new Bundle();
                        // The link travels under the key URL in the bundle handed to
                        // WebviewNoHandleActivity.getInstance.
                        b.putString("URL", featureServicesList.get(clickedPos).getLink());
                        WebviewNoHandleActivity.getInstance(mActivity, b);
                    } else {
                        // With no link there is nothing to open, so the user only sees a short
                        // error message.
                        Toast.makeText(v.getContext(), v.getContext().getString(R.string.error_empty_feature_service_link), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return featureServicesList == null ? 0 : featureServicesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_feature_image) ImageView ivFeatureImage;
        @BindView(R.id.tv_service_name) TextView tvServiceName;
        @BindView(R.id.ll_view) LinearLayout llView;

        ViewHolder(View itemView) {
            super(itemView);
            // Binding must run before the font is set, because it is what assigns the three view
            // fields.
            ButterKnife.bind(this, itemView);
            tvServiceName.setTypeface(Util.getBoldCustomFont(tvServiceName.getContext()));
        }
    }
}
