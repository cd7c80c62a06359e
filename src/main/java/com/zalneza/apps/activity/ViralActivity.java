package com.zalneza.apps.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zalneza.apps.base.BaseActivity;
import com.zalneza.apps.fragment.ViralFragment;

/**
 * The viral list on a screen of its own, opened by a trending topic whose tag is viral.
 */
public class ViralActivity extends BaseActivity {
    /**
     * One fragment per activity instance, so onStart reaches the same fragment that onCreate
     * committed.
     */
    private final ViralFragment viralFragment = ViralFragment.getInstance();

    public static void startActivity(Activity activity) {
        activity.startActivity(new Intent(activity, ViralActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Placed straight into the content frame, with no layout of its own.
        getSupportFragmentManager().beginTransaction().replace(android.R.id.content, viralFragment).commit();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The fragment's view exists from here on. It loads only when asked, as a home page does
        // when selected, and only while it has no list yet.
        viralFragment.loadNewsOnPageSelected();
    }
}
