/*
 * Lists more-apps entries as rows with a title, a description, an image and one button whose label
 * and tap action depend on the entry. Entries whose openView is "0" stand for an Android app named
 * in their store link. Their label is open or install depending on whether that package is
 * present, and a tap hands the package name to AppController.openOtherApplication. Other entries
 * show open and load their webview link in WebviewNoHandleActivity, or show an error toast when
 * that link is empty.
 */
package com.zalneza.apps.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalneza.apps.activity.WebviewNoHandleActivity;
import com.zalneza.apps.model.pojo.MoreApps;
import com.zalneza.lib.controller.AppController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterFeatureActivity extends RecyclerView.Adapter<AdapterFeatureActivity.ViewHolder> {

    /**
     * Held by reference and read again on each tap, so a tap acts on whatever entry the list holds
     * at that moment.
     */
    private final List<MoreApps> featureServicesList;
    private final Activity mActivity;

    public AdapterFeatureActivity(Activity activity, List<MoreApps> featureServicesList) {
        this.mActivity = activity;
        this.featureServicesList = featureServicesList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feature_service_2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvFeatureName.setText(featureServicesList.get(position).getTitle());
        holder.tvFeaturePublisher.setText(featureServicesList.get(position).getDesc());

        // load image
        PicassoController.loadImageWithFitCenterCrop(featureServicesList.get(position).getLinkImagePng(), holder.ivFeatureThumbnail);

        // For openView "0" the package name is the text after id= in the store link, e.g. a link
        // ending details?id=com.example.app gives com.example.app; a link without id= throws
        // ArrayIndexOutOfBoundsException.
        if (featureServicesList.get(position).getOpenView().equalsIgnoreCase("0")) {
            // check if app is already installed or not
            if (AppController.isPackageInstalled(featureServicesList.get(position).getLinkPlaystore().split("id=")[1])) {
                // app is already installed
                holder.btnInstallOpen.setText(holder.btnInstallOpen.getContext().getString(R.string.btn_open_app));
            } else {
                // app is not installed
                holder.btnInstallOpen.setText(holder.btnInstallOpen.getContext().getString(R.string.btn_install));
            }
        } else {
            // open with webview
            holder.btnInstallOpen.setText(holder.btnInstallOpen.getContext().getString(R.string.btn_open_app));

        }
    }

    @Override
    public int getItemCount() {
        return featureServicesList == null ? 0 : featureServicesList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_image_background) RelativeLayout rl_image_background;
        @BindView(R.id.iv_feature_thumbnail) ImageView ivFeatureThumbnail;
        @BindView(R.id.tv_feature_name) TextView tvFeatureName;
        @BindView(R.id.tv_feature_publisher) TextView tvFeaturePublisher;
        @BindView(R.id.btn_install_open) Button btnInstallOpen;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // set font
            tvFeatureName.setTypeface(Util.getRegularCustomFont(tvFeatureName.getContext()));
            // This runs after binding has assigned the view fields, and once per holder rather
            // than per bind.
            tvFeaturePublisher.setTypeface(Util.getRegularCustomFont(tvFeaturePublisher.getContext()));
            btnInstallOpen.setTypeface(Util.getRegularCustomFont(btnInstallOpen.getContext()));

        }

        @OnClick(R.id.btn_install_open)
        void onInstallOpenClicked(View view) {
            // open application
            int clickedPosition = getAdapterPosition();
            // The tap repeats the bind's openView test and package extraction for the entry at
            // getAdapterPosition, which is the row's place at tap time rather than at bind time.
            if (featureServicesList.get(clickedPosition).getOpenView().equalsIgnoreCase("0")) {
                // get package name
                AppController.openOtherApplication(view.getContext(), featureServicesList.get(clickedPosition).getLinkPlaystore().split("id=")[1]);
            } else {
                // open link with webview
                if (Util.isNotNull(featureServicesList.get(clickedPosition).getLinkWebview())) {
                    Bundle b = new Bundle();
                    // One specific webview link, matched ignoring case, is swapped for a different
                    // fixed address; every other link passes through unchanged under the key URL.
                    b.putString("URL", featureServicesList.get(clickedPosition).getLinkWebview().equalsIgnoreCase("https://www.portal-one.example/")?"https://www.insure-two.example/":featureServicesList.get(clickedPosition).getLinkWebview());
                    WebviewNoHandleActivity.getInstance(mActivity, b);
                } else {
                    Toast.makeText(view.getContext(), view.getContext().getString(R.string.error_empty_feature_service_link), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
