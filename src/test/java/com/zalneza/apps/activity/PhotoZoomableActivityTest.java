/*
 * Tests the swipeable photo viewer opened from a photo gallery's detail page: the page count, the
 * 1-based counter, the per-page captions, a tap toggling the controls, and opening on a chosen
 * thumbnail. Both tests open article 5175 as PHOTO, wait for its title and build the viewer from
 * the intent the detail page started. The caption helper reads a page's caption through the
 * adapter's fragment and reports "hidden" instead of text when the caption isn't visible.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.zalneza.apps.adapter.AdapterPhotoZoomable;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class PhotoZoomableActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    private static String caption(ViewPager pager, int position) {
        // Goes through the fragment's view, so it can read only a page whose view the pager has
        // already created.
        TextView caption = ((AdapterPhotoZoomable) pager.getAdapter()).getItem(position).getView().findViewById(R.id.tvCaption);
        // Any visibility other than VISIBLE, GONE or INVISIBLE alike, is reported as "hidden".
        return caption.getVisibility() == View.VISIBLE ? caption.getText().toString() : "hidden";
    }

    @Test
    public void aGalleryHeaderTapPagesItsPhotos() {
        DetailNewsActivity detail = DetailNewsActivityTest.open(new Intent().putExtra("URL_NEWS", "5175").putExtra("URL_TYPE", "PHOTO"));
        String title = DetailNewsActivityTest.awaitTitle(detail);
        DetailNewsActivityTest.page(detail).findViewById(R.id.news_detail_image).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        PhotoZoomableActivity activity = Robolectric.buildActivity(PhotoZoomableActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_photo_zoomable);
        TextView counter = activity.findViewById(R.id.title);

        assertEquals(3, pager.getAdapter().getCount());
        // The counter is the current position plus one over the count, so position 0 of 3 shows
        // "1/3" and position 1 shows "2/3".
        assertEquals("1/3", counter.getText().toString());
        assertEquals("Foto 1 dari 3: " + title, caption(pager, 0));
        pager.setCurrentItem(1);
        assertEquals("2/3", counter.getText().toString());
        assertEquals("Foto 2 dari 3: " + title, caption(pager, 1));
        pager.getAdapter().notifyDataSetChanged(); // leaves the pages where they are
        assertEquals(1, pager.getCurrentItem());

        // A tap on the photo hides the controls and every caption; another brings them back.
        ((AdapterPhotoZoomable) pager.getAdapter()).getItem(1).getView().findViewById(R.id.pv_image).performClick();
        // One tap on page 1 hides the toolbar and also the caption of page 0, so hiding applies to
        // every page, not just the tapped one.
        assertTrue(activity.shouldCaptionTextHide());
        assertEquals(View.GONE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals("hidden", caption(pager, 0));
        ((AdapterPhotoZoomable) pager.getAdapter()).getItem(1).getView().findViewById(R.id.pv_image).performClick();
        // A second tap on the same photo brings back both the caption text and the toolbar.
        assertEquals("Foto 2 dari 3: " + title, caption(pager, 1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
    }

    @Test
    public void aTapOnTheThirdPhotoUnderTheTextOpensOnIt() {
        DetailNewsActivity detail = DetailNewsActivityTest.open(new Intent().putExtra("URL_NEWS", "5175").putExtra("URL_TYPE", "PHOTO"));
        String title = DetailNewsActivityTest.awaitTitle(detail);
        ViewGroup otherPhotos = DetailNewsActivityTest.page(detail).findViewById(R.id.ll_other_photos);
        // Child 1 of the thumbnail row opens the viewer at pager position 2, as the asserts below
        // expect, so the row's indices sit one behind the pager's.
        otherPhotos.getChildAt(1).findViewById(R.id.iv_photo_thumbnail).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        PhotoZoomableActivity activity = Robolectric.buildActivity(PhotoZoomableActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.vp_photo_zoomable);

        assertEquals(2, pager.getCurrentItem());
        assertEquals("3/3", ((TextView) activity.findViewById(R.id.title)).getText().toString());
        assertEquals("Foto 3 dari 3: " + title, caption(pager, 2));
    }
}
