/*
 * Drives the presenter through the view callbacks. A button tap passes the email extra to the
 * presenter, which calls showLoading and hideLoading around the request and then showError or
 * populateData. The success message's callback sets the result and finishes, so the caller learns
 * of success only after the user has seen the message.
 */
package com.zalneza.apps.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zalneza.apps.base.MvpActivity;
import com.zalneza.apps.model.pojo.LoginV1;
import com.zalneza.apps.presenter.EmailConfirmationActivityPresenter;
import com.zalneza.apps.view.EmailConfirmationActivityView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.DialogController;

import bradatra.zalneza.android.R;

/**
 * Sends the account confirmation email again to the address in EXTRA_EMAIL; closes with RESULT_OK
 * once the user acknowledges that it was sent.
 */
public class EmailConfirmationActivity extends MvpActivity<EmailConfirmationActivityPresenter> implements EmailConfirmationActivityView {
	public static final String EXTRA_EMAIL = "email";
	private ProgressDialog progress;

	@Override
	protected EmailConfirmationActivityPresenter createPresenter() {
		return new EmailConfirmationActivityPresenter(this, this, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_email_confirmation);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		((TextView) findViewById(R.id.title)).setText(R.string.title_email_confirmation);
		// A single dialog is created here and reused for every request. hideLoading only hides it,
		// so it stays attached until onDestroy dismisses it.
		progress = new ProgressDialog(this);
		progress.setMessage("Loading...");
		// The address is read from the intent at each tap, so a missing extra reaches the
		// presenter as null every time.
		findViewById(R.id.sendConfirmation_button).setOnClickListener(v -> presenter.sendEmailConfirmation(getIntent().getStringExtra(EXTRA_EMAIL)));
		AnalyticsController.sendScreen("Android | Email Confirmation");
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progress != null) {
			progress.dismiss();
		}
	}

	@Override
	public void showLoading() {
		progress.show();
	}

	@Override
	public void hideLoading() {
		progress.hide();
	}

	@Override
	public void showError(String message) {
		DialogController.showErrorPopUp(this, message);
	}

	@Override
	public void populateData(LoginV1 data) {
		// RESULT_OK and finish happen only in this callback, after the message is acknowledged,
		// not as soon as the data arrives.
		DialogController.showMessage(this, getString(R.string.message_email_sent_success), false, false, () -> {
			setResult(RESULT_OK);
			finish();
		});
	}
}
