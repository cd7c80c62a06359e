/*
 * Shows the signed-in user's name or email and profile image, and offers a logout that asks for
 * confirmation first. onCreate binds the views, sets up the toolbar and fonts, and initialises the
 * auth controller before it reads the session. The session fields are read only once, at creation.
 * Logout clears the social sign-ins and then the local session, and restarts at the drawer screen
 * on a fresh task.
 */
package com.zalneza.apps.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.base.BaseActivity;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.AuthController;
import com.zalneza.lib.controller.DialogController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.session.SessionController;

import bradatra.zalneza.android.R;

public class ProfileActivity extends BaseActivity implements View.OnClickListener {
	@BindView(R.id.toolbar) Toolbar toolbar;
	@BindView(com.izooto.R.id.title) TextView title;
	@BindView(R.id.username_tv) TextView usernameTextView;
	@BindView(R.id.user_iv) ImageView userImageView;
	@BindView(R.id.logout_button) Button logoutButton;
	/**
	 * Created with a null callback; this screen uses it only for initSocmed, onPause and
	 * logoutAll.
	 */
	AuthController authController = new AuthController(null);

	/**
	 * Returns nothing; it launches this screen on top of the given activity with a plain intent.
	 */
	public static void getInstance(Activity activity){
		Intent profileIntent = new Intent(activity, ProfileActivity.class);
		activity.startActivity(profileIntent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_profile);
		ButterKnife.bind(this);
		initializeToolbar();
		setCustomFonts();
		authController.initSocmed(getApplicationContext(), this);
		// When no one is logged in, the name and image views keep whatever the layout gives them.
		if (SessionController.isLogged()) {
			// With a first name, the first and last names are shown joined by one space, so first
			// name X and last name Y display as "X Y"; otherwise the stored email is shown.
			if (Util.isNotNull(SessionController.getName())){
				String nameProfile = SessionController.getName()+" "+SessionController.getLastName();
				usernameTextView.setText(nameProfile);
			} else{
				usernameTextView.setText(SessionController.getZalnezaEmail());
			}
			PicassoController.loadImage(SessionController.getImageProfile(),userImageView);
		}
		logoutButton.setOnClickListener(this);
		AnalyticsController.sendScreen("Android | Profile");
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.logout_button:
				// Logout runs only from the positive button; the negative button does nothing and
				// leaves the user on this screen.
				DialogController.showQuestionPopUp(ProfileActivity.this, null, getResources().getString(R.string.message_question_logout), getResources().getString(R.string.btn_yes), getResources().getString(R.string.btn_no), null, new DialogController.DialogClickListener() {
					@Override
					public void onPositiveClick(String msg) {
						logout();
					}

					@Override
					public void onNegativeClick(String msg) {
					}
				});
				break;
		}
	}

	private void initializeToolbar() {
		setSupportActionBar(toolbar);
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(true);
			getSupportActionBar().setDisplayShowHomeEnabled(true);
			// The action bar's own title is hidden, so the custom title view set below is the only
			// title shown.
			getSupportActionBar().setDisplayShowTitleEnabled(false);
		}

		title.setText(getString(R.string.menu_profile));
		title.setTypeface(Util.getBoldCustomFont(ProfileActivity.this));
		// The up arrow behaves like the system back key rather than navigating to a parent
		// activity.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				onBackPressed();
			}
		});
	}

	private void setCustomFonts(){
		usernameTextView.setTypeface(Util.getRegularCustomFont(ProfileActivity.this));
		logoutButton.setTypeface(Util.getRegularCustomFont(ProfileActivity.this));

	}

	@Override
	protected void onPause() {
		super.onPause();
		// Each pause is forwarded to the auth controller that onCreate set up.
		authController.onPause(this);
	}

	private void logout(){
		// Social sign-ins are cleared before the local session. The drawer screen then starts with
		// NEW_TASK and CLEAR_TASK, which drops the whole back stack, this screen included, so back
		// cannot return to the profile.
		authController.logoutAll(getApplicationContext());
		SessionController.logout();
		Intent intent = new Intent(ProfileActivity.this, DrawerActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		finish();
	}

}
