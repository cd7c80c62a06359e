/*
 * Collects an email and password for the presenter, or starts a Facebook, Google or Twitter
 * sign-in through AuthController. For Google and Twitter the result arrives in onActivityResult;
 * AuthController then reports the social profile back through the loginXxx callbacks, which pass
 * it on to the presenter. The presenter answers through the LoginActivityView methods. showLoading
 * and hideLoading drive one shared ProgressDialog, showError can replay the same login type, and
 * populateData stores the session and closes the screen. authController is created in onCreate, so
 * every later callback depends on it being set.
 */
package com.zalneza.apps.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.zalneza.apps.base.MvpActivity;
import com.zalneza.apps.model.pojo.Login;
import com.zalneza.apps.presenter.LoginActivityPresenter;
import com.zalneza.apps.view.LoginActivityView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.AuthController;
import com.zalneza.lib.controller.DialogController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.session.SessionController;

import bradatra.zalneza.android.R;

/**
 * Sign-in screen: email login via the presenter, plus Facebook, Google and Twitter sign-in whose
 * results come back through AuthController.Callback. Closes with RESULT_OK once signed in.
 */
public class LoginActivity extends MvpActivity<LoginActivityPresenter> implements AuthController.Callback, LoginActivityView, View.OnClickListener {
	/**
	 * RegisterActivity ends with RESULT_OK only after a social sign-in, so this screen closes too.
	 */
	public static final int RC_REGISTER = 9003;
	private EditText emailEditText;
	private EditText passwordEditText;
	/**
	 * One dialog serves showLoading, hideLoading and populateData, and onDestroy dismisses it so
	 * it is not left showing on a finished activity.
	 */
	private ProgressDialog progress;
	AuthController authController;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any exception while handling a result becomes the generic error toast instead of a
		// crash, and super still runs afterwards.
		try {
			if (requestCode == RegisterActivity.RC_SIGN_IN_GOOGLE) {
				authController.handleGoogleIntent(data);
			} else if (requestCode == RegisterActivity.RC_SIGN_IN_TWITTER) {
				authController.handleTwitterIntent(this, data);
			} else if (requestCode == RC_REGISTER) {
				// A cancelled or failed registration leaves the user on this screen.
				if (resultCode == RESULT_OK) {
					setResult(RESULT_OK);
					finish();
				}
			} else {
				// Every other request code is passed to AuthController together with its result
				// code and data.
				authController.handleDefaultIntent(requestCode, resultCode, data);
			}
		} catch (Exception ex) {
			Toast.makeText(this, getString(R.string.error_occured), Toast.LENGTH_SHORT).show();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected LoginActivityPresenter createPresenter() {
		return new LoginActivityPresenter(this, this, this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		toolbar.setNavigationOnClickListener(v -> onBackPressed());
		((TextView) findViewById(R.id.title)).setText(R.string.title_login);
		emailEditText = findViewById(R.id.email_editText);
		passwordEditText = findViewById(R.id.password_editText);
		emailEditText.setTypeface(Util.getRegularCustomFont(this));
		passwordEditText.setTypeface(Util.getRegularCustomFont(this));
		// All six buttons share onClick, which tells them apart by view id.
		for (int id : new int[]{R.id.signIn_button, R.id.signUp_button, R.id.forgotPass_button, R.id.facebook_button, R.id.google_button, R.id.twitter_button}) {
			findViewById(id).setOnClickListener(this);
		}
		progress = new ProgressDialog(this);
		progress.setMessage("Loading...");
		// Must be built before initSocmed, which receives this activity both as the screen and as
		// the AuthController.Callback.
		authController = new AuthController(this);
		authController.initSocmed(this, this);
		AnalyticsController.sendScreen("Android | Login");
	}

	@Override
	public void onPause() {
		super.onPause();
		// Forwarded so AuthController can react to the screen leaving the foreground.
		authController.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (progress != null) {
			progress.dismiss();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.signIn_button:
				// LOGIN_ZALNEZA matches no social case in login, so it reaches the email branch
				// there.
				login(AuthController.LOGIN_ZALNEZA);
				break;
			case R.id.signUp_button:
				// Started for a result so RC_REGISTER can close this screen after a social
				// sign-up.
				startActivityForResult(new Intent(this, RegisterActivity.class), RC_REGISTER);
				break;
			case R.id.forgotPass_button:
				startActivity(new Intent(this, ResetPasswordActivity.class));
				break;
			case R.id.facebook_button:
				// Only the social buttons are guarded against double taps, because each one opens
				// an external sign-in flow.
				Util.avoidDoubleClicks(v);
				login(AuthController.LOGIN_FACEBOOK);
				break;
			case R.id.google_button:
				Util.avoidDoubleClicks(v);
				login(AuthController.LOGIN_GPLUS);
				break;
			case R.id.twitter_button:
				Util.avoidDoubleClicks(v);
				login(AuthController.LOGIN_TWITTER);
				break;
		}
	}

	/**
	 * loginType is the flag the presenter hands back with an error, so Try Again repeats the same path.
	 */
	private void login(int loginType) {
		// The default branch handles LOGIN_ZALNEZA and any unrecognised flag, so an unknown flag
		// retries with email and password.
		switch (loginType) {
			case AuthController.LOGIN_FACEBOOK:
				authController.loginFacebook(this);
				break;
			case AuthController.LOGIN_GPLUS:
				authController.loginGoogle(this, RegisterActivity.RC_SIGN_IN_GOOGLE);
				break;
			case AuthController.LOGIN_TWITTER:
				authController.loginTwitter(this, RegisterActivity.RC_SIGN_IN_TWITTER);
				break;
			default:
				// The presenter takes the password first and the email second.
				presenter.loginUserProfile(passwordEditText.getText().toString(), emailEditText.getText().toString());
		}
	}

	@Override
	public void loginFacebooktoAPI(String userID, String source, String firstName, String lastName, String email, String photoUrl) {
		presenter.loginFacebooktoAPI(userID, source, firstName, lastName, email, photoUrl);
	}

	@Override
	public void loginGooglePlus(String userID, String source, String firstName, String lastName, String email, String photoUrl) {
		presenter.loginGooglePlus(userID, source, firstName, lastName, email, photoUrl);
	}

	@Override
	public void loginTwittertoAPI(String userID, String source, String firstName, String lastName, String photoUrl) {
		presenter.loginTwittertoAPI(userID, source, firstName, lastName, photoUrl);
	}

	@Override
	public void errorLogin(String message) {
		// A null message falls back to the generic login error string.
		Toast.makeText(this, message == null ? getString(R.string.error_login) : message, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void showLoading() {
		progress.show();
	}

	@Override
	public void hideLoading() {
		// hide keeps the dialog so it can be shown again; populateData dismisses it for good.
		progress.hide();
	}

	@Override
	public void showError(String message, final int flag) {
		// An unconfirmed account is sent to the screen that mails the confirmation again.
		if (getString(R.string.confirm_email_first).equals(message)) {
			// The message is matched by exact equality with the localised string, so any other
			// wording falls through to the retry dialog. The email sent is whatever the field
			// holds now.
			Intent intent = new Intent(this, EmailConfirmationActivity.class);
			intent.putExtra(EmailConfirmationActivity.EXTRA_EMAIL, emailEditText.getText().toString());
			startActivity(intent);
			return;
		}
		// Try Again calls login with the same flag, so a social failure restarts that social flow.
		// Close does nothing more.
		DialogController.showQuestionPopUp(this, null, message, getString(R.string.btn_try_again),
				getString(R.string.btn_close), null, new DialogController.DialogClickListener() {
					@Override
					public void onPositiveClick(String msg) {
						login(flag);
					}

					@Override
					public void onNegativeClick(String msg) {
					}
				});
	}

	@Override
	public void showErrorOnly(String message) {
		DialogController.showErrorPopUp(this, message);
	}

	@Override
	public void populateData(Login data, String photoUrl) {
		// The session is stored before RESULT_OK is set, so the caller finds the user signed in
		// when its result arrives.
		SessionController.login(data, photoUrl);
		Toast.makeText(this, getString(R.string.message_login_success), Toast.LENGTH_SHORT).show();
		progress.dismiss();
		setResult(RESULT_OK);
		finish();
	}
}
