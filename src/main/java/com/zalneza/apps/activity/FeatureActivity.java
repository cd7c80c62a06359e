/*
 * Asks the presenter for the app list once in onCreate. The presenter answers through one of the
 * view callbacks: populateData attaches an adapter for the list, or showEmptyPage reveals the
 * empty text. The screen view is reported to analytics at creation.
 */
package com.zalneza.apps.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.apps.adapter.AdapterFeatureActivity;
import com.zalneza.apps.base.MvpActivity;
import com.zalneza.apps.model.pojo.MoreApps;
import com.zalneza.apps.presenter.FeatureActivityPresenter;
import com.zalneza.apps.view.FeatureActivityView;
import com.zalneza.lib.analytics.AnalyticsController;

import java.util.List;

import bradatra.zalneza.android.R;

/**
 * "More apps" screen: lists the group's other apps from the service, or an empty page.
 */
public class FeatureActivity extends MvpActivity<FeatureActivityPresenter> implements FeatureActivityView {
	private RecyclerView recyclerView;

	@Override
	protected FeatureActivityPresenter createPresenter() {
		return new FeatureActivityPresenter(this, this, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_feature);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		((TextView) findViewById(R.id.title)).setText(R.string.title_feature);
		recyclerView = findViewById(R.id.feature_recyclerView);
		// The layout manager is set before any adapter exists, so the list can be laid out as soon
		// as populateData attaches one.
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		presenter.loadFeatures();
		AnalyticsController.sendScreen("Android | More Apps");
	}

	@Override
	public void showEmptyPage() {
		// The empty text is only ever made visible here and is never hidden again, so it stays on
		// screen even if data arrives later.
		findViewById(R.id.empty_tv).setVisibility(View.VISIBLE);
	}

	@Override
	public void populateData(List<MoreApps> moreApps) {
		// Each call builds a new adapter, which replaces any earlier list rather than adding to
		// it.
		recyclerView.setAdapter(new AdapterFeatureActivity(this, moreApps));
	}
}
