package com.zalneza.apps.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalneza.apps.base.BaseActivity;
import com.zalneza.apps.fragment.ParentHotTopicsFragment;
import com.zalneza.lib.controller.Util;

import bradatra.zalneza.android.R;

/**
 * Topic page opened by tag and topic links and by the trending and editor's-choice widgets: a
 * toolbar with the topic title over ParentHotTopicsFragment. Callers put "topicTitle" and either
 * "tagName", or "topicId" with "topicName".
 */
public class HotTopicsActivity extends BaseActivity {

    /**
     * The title falls back to topicName below, and a tag link sends no topicName, so at least one
     * of the two should be set.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hot_topics);
        Intent intent = getIntent();
        String topicTitle = intent.getStringExtra("topicTitle");
        String topicName = intent.getStringExtra("topicName");

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setNavigationOnClickListener(v -> onBackPressed());
        TextView title = findViewById(R.id.title);
        // As in the page header, the title wins over the topic name; a /topic/ link in a page
        // sends an empty title.
        title.setText(Util.isNotNull(topicTitle) ? topicTitle : topicName);
        title.setTypeface(Util.getBoldCustomFont(this));

        // A tag link sends no topicId, so it arrives as 0. A topic link sends no tagName, so that
        // key holds null. The fragment receives all four fields either way.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, ParentHotTopicsFragment.init(
                getBundle(topicTitle, intent.getStringExtra("tagName"), intent.getIntExtra("topicId", 0), topicName))).commit();
    }

    /**
     * The arguments ParentHotTopicsFragment and HotTopicsFragment read, under the keys
     * HomeFragment.getBundleHotTopics also writes.
     */
    public static Bundle getBundle(String topicTitle, String tagName, int topicId, String topicName) {
        // Any key renamed here must also be renamed in every reader and in
        // HomeFragment.getBundleHotTopics.
        Bundle bundle = new Bundle();
        bundle.putString("TOPIC_TITLE", topicTitle);
        bundle.putString("TOPIC_TAG_NAME", tagName);
        bundle.putInt("TOPIC_ID", topicId);
        bundle.putString("TOPIC_NAME", topicName);
        return bundle;
    }
}
