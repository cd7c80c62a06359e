/*
 * Runs the sign-up screen: email registration with a name, email and password, plus social sign-in
 * through the auth controller. The form is checked locally before the presenter registers the
 * user. A successful register triggers a confirmation email, and when that succeeds a message is
 * shown that closes the screen. Social sign-in starts in the auth controller and returns through
 * onActivityResult and the Callback methods, which pass the account data to the presenter. A
 * successful login stores the session and closes the screen with RESULT_OK, and showError's type
 * code chooses what its retry button repeats.
 */
package com.zalneza.apps.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalneza.apps.base.MvpActivity;
import com.zalneza.apps.model.pojo.Login;
import com.zalneza.apps.model.pojo.LoginV1;
import com.zalneza.apps.presenter.RegisterActivityPresenter;
import com.zalneza.apps.view.RegisterActivityView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.AuthController;
import com.zalneza.lib.controller.DialogController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.session.SessionController;

import bradatra.zalneza.android.R;

public class RegisterActivity extends MvpActivity<RegisterActivityPresenter> implements AuthController.Callback, RegisterActivityView {
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(R.id.firstname_editText) EditText firstnameEditText;
	@BindView(R.id.password_editText) EditText passwordEditText;
	@BindView(R.id.email_editText) EditText emailEditText;
	@BindView(com.izooto.R.id.title) TextView title;
	@BindView(R.id.facebook_button) ImageView facebookBtn;
	@BindView(R.id.google_button) ImageView googleBtn;
	@BindView(R.id.twitter_button) ImageView twitterBtn;
	/**
	 * Created in onCreate and dismissed in onDestroy; showLoading and hideLoading only show and
	 * hide this one dialog.
	 */
	private ProgressDialog progress;

	/**
	 * Created in onCreate with this activity as its callback, so onActivityResult, onPause and the
	 * sign-in handlers all need onCreate to have run first.
	 */
	AuthController authController;
	/**
	 * Request codes handed to the auth controller when a sign-in starts, so onActivityResult can
	 * send each result to the matching handler.
	 */
	public static final int RC_SIGN_IN_GOOGLE = 9001;
	public static final int RC_SIGN_IN_TWITTER = 9002;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		try {
			if (requestCode == RC_SIGN_IN_GOOGLE) {
				authController.handleGoogleIntent(data);
			} else if( requestCode == RC_SIGN_IN_TWITTER) {
				authController.handleTwitterIntent(this,data);
			}else {
				authController.handleDefaultIntent(requestCode, resultCode, data);
			}
		}catch (Exception ex){
			Toast.makeText(this,getString(R.string.error_occured),Toast.LENGTH_SHORT).show();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected RegisterActivityPresenter createPresenter() {
		return new RegisterActivityPresenter(this,this,this);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_register);
		ButterKnife.bind(this);
		progress = new ProgressDialog(this);
		progress.setMessage("Loading...");
		initializeToolbar();
		setCustomFonts();
		authController = new AuthController(this);
		authController.initSocmed(this, this);
		AnalyticsController.sendScreen("Android | Register");
	}

	@Override
	public void onPause() {
		super.onPause();
		authController.onPause(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Dismissed even when hidden: a hidden dialog still holds its window.
		if(progress != null) {
			progress.dismiss();
			progress = null;
		}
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
		title.setText(R.string.title_register);
	}

	@OnClick(R.id.signUp_button)
	public void doSignUp(){
		try {
		String firstname = firstnameEditText.getText().toString();
		String email = emailEditText.getText().toString();
		String pass = passwordEditText.getText().toString();
		boolean hasError = false;
		if (pass.length() < 8) {
			hasError = true;
			passwordEditText.setError(getString(R.string.error_passwords_length));
		}
		if (!Util.isNotNull(pass)) {
			hasError = true;
			passwordEditText.setError(getString(R.string.error_empty_edittext));
		}

		if (!Util.isValidEmail(email)) {
			hasError = true;
			emailEditText.setError(getString(R.string.error_valid_email));
		}
		if (!Util.isNotNull(email)) {
			hasError = true;
			emailEditText.setError(getString(R.string.error_empty_edittext));
		}
		if (!Util.isNotNull(firstname)) {
			hasError = true;
			firstnameEditText.setError(getString(R.string.error_empty_edittext));
		}
		if (hasError) {
			return;
		}
			presenter.registerUserProfile(pass,email,firstname);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Reads the address from the email field at call time; it runs after a successful register and
	 * again when a failed confirmation is retried.
	 */
	public void doSendConfirmEmail(){
		try {
			String email = emailEditText.getText().toString();
			presenter.sendEmailConfirmation(email);
		} catch (Exception e){
			e.printStackTrace();
		}

	}

	@OnClick(R.id.facebook_button)
	public void loginFacebook() {
		Util.avoidDoubleClicks(facebookBtn);
		authController.loginFacebook(this);
	}

	@OnClick(R.id.google_button)
	public void loginGoogle() {
		Util.avoidDoubleClicks(googleBtn);
		// onActivityResult matches this request code to pass the result to handleGoogleIntent.
		authController.loginGoogle(this,RC_SIGN_IN_GOOGLE);
	}

	@OnClick(R.id.twitter_button)
	public void loginTwitter() {
		Util.avoidDoubleClicks(twitterBtn);
		authController.loginTwitter(this,RC_SIGN_IN_TWITTER);
	}

	@Override
	public void loginFacebooktoAPI(String uid, String access_token, String email, String username, String firstName, String lastName) {
		presenter.loginFacebooktoAPI(uid, access_token, email, username, firstName, lastName);
	}

	@Override
	public void loginGooglePlus(String name, String email, String photo, String idToken, String gender, String accessToken) {
		presenter.loginGooglePlus(name, email, photo, idToken, gender, accessToken);
	}

	@Override
	public void loginTwittertoAPI(String secret, String token, String screenName, String userId, String photoUrl) {
		presenter.loginTwittertoAPI(secret,token,screenName,userId,photoUrl);
	}

	@Override
	public void errorLogin(String message) {
		// A null message falls back to the generic login error string.
		Toast.makeText(this,message == null? getString(R.string.error_login) : message,Toast.LENGTH_SHORT).show();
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
	public void showError(String errorMessage, final int loginType) {
		// When Util.isNotNull rejects the message, the text check is skipped and the retry dialog
		// still opens.
		if (Util.isNotNull(errorMessage)) {
			if (errorMessage.contains("Email telah terdaftar")) {
				DialogController.showErrorPopUp(this, errorMessage);
				return;
			}
		}
		DialogController.showQuestionPopUp(this, null, errorMessage, getResources().getString(R.string.btn_try_again),
				getResources().getString(R.string.btn_close), null, new DialogController.DialogClickListener() {
					@Override
					public void onPositiveClick(String msg) {
						switch (loginType) {
							case -2: // verify email
								doSendConfirmEmail();
								break;

							case -1: // register
								doSignUp();
								break;

							default: // social login type
								onRetryLogin(loginType);
								break;
						}
					}

					@Override
					public void onNegativeClick(String msg) {
					}
				});
	}

	/**
	 * Codes 1, 2 and 3 restart the matching social sign-in; any other code does nothing.
	 */
	private void onRetryLogin(int loginType) {
		switch (loginType) {
			case 1:
				loginFacebook();
				break;
			case 2:
				loginGoogle();
				break;
			case 3:
				loginTwitter();
				break;
		}
	}

	@Override
	public void onSuccessRegister(LoginV1 user) {
		// Registering does not log the user in here; it chains straight into sending the
		// confirmation email.
		doSendConfirmEmail();
	}

	@Override
	public void onSuccessConfirmEmail(LoginV1 user) {
		// The screen closes only once the user acknowledges the message, and no result code is
		// set, unlike after a social login.
		DialogController.showMessage(this, getString(R.string.message_register_success), false, false, () -> {
				if (progress != null) {
					progress.dismiss();
				}
				finish();
		});
	}

	@Override
	public void onSuccessLogin(Login dataLogin, String type) {
		// The session is stored before finishing, so the caller finds a logged-in session when it
		// receives RESULT_OK.
		SessionController.login(dataLogin,type);
		Toast.makeText(this,getString(R.string.message_login_success),Toast.LENGTH_SHORT).show();
		if (progress != null) {
			progress.dismiss();
		}
		setResult(RESULT_OK);
		finish();
	}

	private void setCustomFonts() {
		firstnameEditText.setTypeface(Util.getRegularCustomFont(this));
		emailEditText.setTypeface(Util.getRegularCustomFont(this));
		passwordEditText.setTypeface(Util.getRegularCustomFont(this));
		TextView signUpButtonTV = (TextView) findViewById(R.id.signUp_button);
		signUpButtonTV.setTypeface(Util.getRegularCustomFont(this));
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
