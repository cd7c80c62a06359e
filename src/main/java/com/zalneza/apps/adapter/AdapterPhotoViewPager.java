/*
 * Pages through Image entries in a ViewPager. For each page it inflates detail_photo_item with the
 * picture loaded over https, a one-based "n/total" counter and the summary text. instantiateItem
 * adds that view to the container and returns the view itself as the page key, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.zalneza.apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.zalneza.apps.model.pojo.Image;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterPhotoViewPager extends PagerAdapter {

    private final Context context;
    /**
     * Stored by reference, so the count follows this list's current size.
     */
    private final List<Image> inputPhotoDetail;

    public AdapterPhotoViewPager(Context context, List<Image> inputPhotoDetail) {
        this.context = context;
        this.inputPhotoDetail = inputPhotoDetail;
    }

    @Override
    public int getCount() {
        return inputPhotoDetail.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        LayoutInflater layoutInflater = LayoutInflater.from(context);
        ViewGroup viewGroup = (ViewGroup) layoutInflater.inflate(R.layout.detail_photo_item, container, false);

        ImageView detailImageview = (ImageView) viewGroup.findViewById(R.id.photo_detail_iv);
        TextView detailIndicatorTv = (TextView) viewGroup.findViewById(R.id.photo_detail_indicator);
        TextView detailSummary = (TextView) viewGroup.findViewById(R.id.summary_tv);

        String urlImage = inputPhotoDetail.get(position).getImage();

        // Only URLs that pass Util.isNotNull are rewritten; anything else goes to the loader as it
        // is.
        PicassoController.loadImageFit(Util.isNotNull(urlImage) ? urlImage.replace("http://", "https://") : urlImage, detailImageview);
        // Counter is one-based: position 0 of 5 images shows "1/5".
        detailIndicatorTv.setText((position + 1) + "/" + inputPhotoDetail.size());
        detailIndicatorTv.setTypeface(Util.getBoldCustomFont(context));
        detailSummary.setText(inputPhotoDetail.get(position).getSummary());
        detailSummary.setTypeface(Util.getRegularCustomFont(context));
        // The page view must be in the container before it is returned as the key.
        container.addView(viewGroup);

        return viewGroup;
    }

    @Override
    public void destroyItem(View container, int position, Object view) {
        ((ViewPager) container).removeView((View) view);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Identity check works because instantiateItem returns the inflated view as the key.
        return view == object;
    }
}
