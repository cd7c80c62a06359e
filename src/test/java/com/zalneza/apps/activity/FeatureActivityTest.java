/*
 * Checks that the other-apps screen lists the two apps the server returns. The first row should be
 * named Zalneza TV and its button should carry the install label.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class FeatureActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    @Test
    public void listsTheServicesApps() {
        FeatureActivity activity = Robolectric.setupActivity(FeatureActivity.class);
        RecyclerView list = activity.findViewById(R.id.feature_recyclerView);

        // The list fills after setup returns, so the test waits for a laid-out row before counting
        // items.
        Await.until("the apps", () -> list.getChildCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Zalneza TV", ((TextView) list.getChildAt(0).findViewById(R.id.tv_feature_name)).getText().toString());
        // getChildAt(0) is the first adapter item only while the list is unscrolled, which holds
        // right after loading.
        assertEquals(activity.getString(R.string.btn_install), ((TextView) list.getChildAt(0).findViewById(R.id.btn_install_open)).getText().toString());
    }
}
