/*
 * Shows the about screen. ButterKnife binds the views, the toolbar gets a back arrow that calls
 * onBackPressed, and the version is read from BuildConfig. Each text gets one of the app's custom
 * fonts, and the screen view is reported to analytics.
 */
package com.zalneza.apps.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.base.BaseActivity;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.Util;

import bradatra.zalneza.android.BuildConfig;
import bradatra.zalneza.android.R;

/**
 * About screen: the app's version, description, slogan and copyright.
 */
public class AboutActivity extends BaseActivity {
	@BindView(R.id.lblVersion) TextView lblVersion;
	@BindView(R.id.tv_about_us) TextView tvAboutUs;
	@BindView(R.id.tv_slogan) TextView tvSlogan;
	@BindView(R.id.tv_copyright) TextView tvCopyright;
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(com.izooto.R.id.title) TextView title;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		// Must come after setContentView, because ButterKnife looks the bound ids up in the
		// inflated layout; every bound field is null until this runs.
		ButterKnife.bind(this);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// The action bar's own title is hidden, and the bound title TextView shows the screen name
		// instead, in the bold custom font.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		title.setText(R.string.title_about);
		title.setTypeface(Util.getBoldCustomFont(this));
		lblVersion.setText("Versi " + BuildConfig.VERSION_NAME);
		lblVersion.setTypeface(Util.getRegularCustomFont(this));
		tvAboutUs.setTypeface(Util.getRegularCustomFont(this));
		tvSlogan.setTypeface(Util.getMediumCustomFont(this));
		tvCopyright.setTypeface(Util.getLightCustomFont(this));
		AnalyticsController.sendScreen("Android | About");
	}
}
