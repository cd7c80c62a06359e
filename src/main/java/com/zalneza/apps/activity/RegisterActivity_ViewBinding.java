/*
 * Binds the sign-up screen's views to RegisterActivity's fields and wires the three social buttons
 * and the sign-up button to their click methods. The constructor looks up every view up front and
 * keeps each clickable view in a field, so unbind can detach its listener. unbind then nulls the
 * activity's fields. ButterKnife.bind(this) in RegisterActivity uses the decor-view constructor.
 */
package com.zalneza.apps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class RegisterActivity_ViewBinding implements Unbinder {
	private RegisterActivity target;

	/**
	 * Clickable views kept only so unbind can remove their listeners; the sign-up button has no
	 * activity field, so this is the only reference to it here.
	 */
	private View facebookView;
	private View googleView;
	private View twitterView;
	private View signUpView;

	public RegisterActivity_ViewBinding(RegisterActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
		this.target = target;

		// Reused for each clickable view in turn; its value is stored in the matching field before
		// the next lookup.
		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.firstnameEditText = Utils.findRequiredViewAsType(source, R.id.firstname_editText, "field 'firstnameEditText'", EditText.class);
		target.passwordEditText = Utils.findRequiredViewAsType(source, R.id.password_editText, "field 'passwordEditText'", EditText.class);
		target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'emailEditText'", EditText.class);
		target.title = Utils.findRequiredViewAsType(source, com.izooto.R.id.title, "field 'title'", TextView.class);
		// Found once as a plain View so the same object can be cast into the activity field and
		// also given the click listener; the description names both the field and the method, for
		// the failure message.
		view = Utils.findRequiredView(source, R.id.facebook_button, "field 'facebookBtn' and method 'loginFacebook'");
		target.facebookBtn = Utils.castView(view, R.id.facebook_button, "field 'facebookBtn'", ImageView.class);
		facebookView = view;
		// A debouncing listener drops a repeat click that comes before the first one has been
		// handled, so a fast double tap starts only one sign-in.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.loginFacebook();
			}
		});
		view = Utils.findRequiredView(source, R.id.google_button, "field 'googleBtn' and method 'loginGoogle'");
		target.googleBtn = Utils.castView(view, R.id.google_button, "field 'googleBtn'", ImageView.class);
		googleView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.loginGoogle();
			}
		});
		view = Utils.findRequiredView(source, R.id.twitter_button, "field 'twitterBtn' and method 'loginTwitter'");
		target.twitterBtn = Utils.castView(view, R.id.twitter_button, "field 'twitterBtn'", ImageView.class);
		twitterView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.loginTwitter();
			}
		});
		// The sign-up button is looked up only for its click, so there is no cast and no field
		// assignment.
		view = Utils.findRequiredView(source, R.id.signUp_button, "method 'doSignUp'");
		signUpView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doSignUp();
			}
		});
	}

	@Override
	public void unbind() {
		RegisterActivity target = this.target;
		// Calling unbind twice throws, because the first call nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.firstnameEditText = null;
		target.passwordEditText = null;
		target.emailEditText = null;
		target.title = null;
		target.facebookBtn = null;
		target.googleBtn = null;
		target.twitterBtn = null;

		// Each listener captures the activity, so removing it stops the views from calling into
		// the activity or holding on to it after unbind.
		facebookView.setOnClickListener(null);
		facebookView = null;
		googleView.setOnClickListener(null);
		googleView = null;
		twitterView.setOnClickListener(null);
		twitterView = null;
		signUpView.setOnClickListener(null);
		signUpView = null;
	}
}
