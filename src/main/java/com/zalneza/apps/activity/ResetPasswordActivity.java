/*
 * Runs the password-reset screen: the user enters an email, which is checked locally and then
 * passed to the presenter to request a reset. The presenter reports back through the view methods.
 * showLoading and hideLoading toggle one progress dialog, and populateData confirms the sent email
 * and closes the screen with RESULT_OK once the user acknowledges it. showError offers a retry
 * that returns focus to the email field.
 */
package com.zalneza.apps.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalneza.apps.base.MvpActivity;
import com.zalneza.apps.model.pojo.LoginV1;
import com.zalneza.apps.presenter.ResetPasswordActivityPresenter;
import com.zalneza.apps.view.ResetPasswordActivityView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.DialogController;
import com.zalneza.lib.controller.Util;

import bradatra.zalneza.android.R;

public class ResetPasswordActivity extends MvpActivity<ResetPasswordActivityPresenter> implements ResetPasswordActivityView {
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(com.izooto.R.id.title) TextView title;
	@BindView(R.id.email_editText) EditText emailEditText;
	/**
	 * Created in onCreate and released in onDestroy; the view callbacks only show and hide it, so
	 * they expect to run between those two.
	 */
	private ProgressDialog progress;

	@Override
	protected ResetPasswordActivityPresenter createPresenter() {
		return new ResetPasswordActivityPresenter(this,this,this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reset_password);
		ButterKnife.bind(this);
		progress = new ProgressDialog(this);
		progress.setMessage("Loading...");
		initializeToolbar();
		setCustomFonts();
		AnalyticsController.sendScreen("Android | Register");
	}

	@Override
	protected void onDestroy() {
		// Dismissed rather than just hidden, and nulled so that later callbacks which check for
		// null skip it.
		if(progress != null) {
			progress.dismiss();
			progress = null;
		}
		super.onDestroy();
	}

	private void initializeToolbar() {
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
		title.setText(R.string.title_reset_password);
	}

	@OnClick(R.id.resetPass_button)
	public void doResetPassword() {
		try {
			String email = emailEditText.getText().toString();
			boolean isError = false;

			if (!Util.isValidEmail(email)) {
				isError = true;
				emailEditText.setError(getString(R.string.error_valid_email));
			}
			if (!Util.isNotNull(email)) {
				isError = true;
				emailEditText.setError(getString(R.string.error_empty_edittext));
			}

			if (isError) {
				return;
			}

			// Only a locally valid address reaches the presenter; any exception is just printed,
			// and the screen stays as it is.
			presenter.sendPasswordReset(email);
		} catch (Exception e) {
			e.printStackTrace();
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
	public void showError(String errorMessage) {
		// A message containing the exact sent-confirmation text appears as a plain pop-up with no
		// retry. Any other message, including one that Util.isNotNull rejects, opens the retry
		// dialog.
		if (Util.isNotNull(errorMessage)) {
			if (errorMessage.contains("Email has been sent")) {
				DialogController.showErrorPopUp(this, errorMessage);
				return;
			}
		}
		DialogController.showQuestionPopUp(this, null, errorMessage, getResources().getString(R.string.btn_try_again),
				getResources().getString(R.string.btn_close), null, new DialogController.DialogClickListener() {
			@Override
			public void onPositiveClick(String msg) {
				// Retry only moves focus back to the email field so the user can correct it and
				// press reset again; it does not resend on its own. The null check covers a field
				// that has already been cleared.
				if( emailEditText != null) {
					emailEditText.requestFocus();
				}
			}

			@Override
			public void onNegativeClick(String msg) {

			}
		});
	}

	@Override
	public void populateData(LoginV1 reset) {
		DialogController.showMessage(this, getString(R.string.message_email_sent_success), false, false, new DialogController.DialogMessageClickListener() {
			@Override
			public void onPositiveClick() {
				// Dismissed rather than hidden because the screen is closing; RESULT_OK tells the
				// caller the reset email was sent.
				if (progress != null) {
					progress.dismiss();
				}
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	private void setCustomFonts() {
		emailEditText.setTypeface(Util.getRegularCustomFont(this));
		TextView resetPassButtonTV = (TextView) findViewById(R.id.resetPass_button);
		resetPassButtonTV.setTypeface(Util.getRegularCustomFont(this));
	}

	private void addEditTextChangedListener(final EditText editText) {
		editText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				editText.setError(null);
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});
	}
}
