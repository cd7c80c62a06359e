/*
 * Checks that LoadingAndErrorView brings its host's children back after loading, but keeps hidden
 * a child that was already GONE before loading began.
 */
package com.zalneza.lib.customview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoadingAndErrorViewTest {

    @Test
    public void aChildTheHostHidStaysHiddenOnceLoadingIsDone() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RelativeLayout host = new RelativeLayout(activity);
        View content = new View(activity);
        View hidden = new View(activity);
        // Set to GONE before addMainView and setLoading, so the overlay meets it already hidden.
        hidden.setVisibility(View.GONE);
        host.addView(content);
        host.addView(hidden);
        LoadingAndErrorView overlay = new LoadingAndErrorView(activity);
        overlay.addMainView(host);

        overlay.setLoading();
        // While loading, the host's visible content is hidden.
        assertEquals(View.GONE, content.getVisibility());
        overlay.setDone();
        assertEquals(View.VISIBLE, content.getVisibility());
        // setDone restores only what loading hid; it must not turn every child visible.
        assertEquals(View.GONE, hidden.getVisibility());
    }
}
