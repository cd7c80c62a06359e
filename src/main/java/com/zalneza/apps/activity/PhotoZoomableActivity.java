/*
 * Builds one PhotoZoomableFragment per image in advance, each carrying its URL, summary and index,
 * and gives the whole list to a ViewPager. The toolbar title shows the selected page as n/size,
 * where size is PHOTO_LIST_SIZE and can differ from the number of images passed. isControlHidden
 * is the only shared state: showOrHideControl flips it and posts the new visibility on the
 * application bus, and shouldCaptionTextHide reads it back.
 */
package com.zalneza.apps.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.adapter.AdapterPhotoZoomable;
import com.zalneza.apps.base.BaseActivity;
import com.zalneza.apps.fragment.PhotoZoomableFragment;
import com.zalneza.apps.model.pojo.Image;
import com.zalneza.apps.model.pojo.PhotoZoomableSubscriber;

import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

/**
 * Pages the "IMAGES_DATA" photos, one zoomable PhotoZoomableFragment each, from "PHOTO_POSITION", with
 * "n/PHOTO_LIST_SIZE" in the toolbar. A tap on a photo hides or shows the toolbar and every caption.
 */
public class PhotoZoomableActivity extends BaseActivity {
    private Toolbar toolbar;
    private boolean isControlHidden;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_zoomable);
        toolbar = findViewById(R.id.toolbar);
        TextView title = findViewById(R.id.title);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());

        // The extra must be present, because images.size() is called straight away.
        List<Image> images = getIntent().getParcelableArrayListExtra("IMAGES_DATA");
        int size = getIntent().getIntExtra("PHOTO_LIST_SIZE", images.size());
        List<PhotoZoomableFragment> pages = new ArrayList<>();
        for (int i = 0; i < images.size(); i++) {
            Bundle args = new Bundle();
            args.putString("PHOTO_URL", images.get(i).getImage());
            args.putString("PHOTO_SUMMARY", images.get(i).getSummary());
            args.putInt("PHOTO_POSITION", i);
            PhotoZoomableFragment page = new PhotoZoomableFragment();
            page.setArguments(args);
            pages.add(page);
        }
        ViewPager viewPager = findViewById(R.id.vp_photo_zoomable);
        viewPager.setAdapter(new AdapterPhotoZoomable(getSupportFragmentManager(), pages));
        // Set by hand because the page listener is added only after setCurrentItem. For example,
        // position 2 with size 10 shows "3/10".
        int position = getIntent().getIntExtra("PHOTO_POSITION", 0);
        viewPager.setCurrentItem(position);
        title.setText((position + 1) + "/" + size);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText((position + 1) + "/" + size);
            }
        });
    }

    public void showOrHideControl() {
        // Flipped first, so the toolbar and the bus post both see the new state.
        isControlHidden = !isControlHidden;
        toolbar.setVisibility(isControlHidden ? View.GONE : View.VISIBLE);
        // The event carries "visible", which is the inverse of the stored flag.
        ZalnezaApplication.getBus(this).post(new PhotoZoomableSubscriber(!isControlHidden));
    }

    /**
     * True while the controls are hidden; this lets a caller read the current state instead of
     * waiting for a bus post.
     */
    public boolean shouldCaptionTextHide() {
        return isControlHidden;
    }
}
