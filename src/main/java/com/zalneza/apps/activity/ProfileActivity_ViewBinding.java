/*
 * Binds the profile screen's five views to its fields by id and clears them again on unbind.
 * ButterKnife.bind(this) in ProfileActivity uses the constructor that looks the views up in the
 * activity window's decor view.
 */
package com.zalneza.apps.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class ProfileActivity_ViewBinding implements Unbinder {
	private ProfileActivity target;

	public ProfileActivity_ViewBinding(ProfileActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public ProfileActivity_ViewBinding(ProfileActivity target, View source) {
		this.target = target;

		// Each lookup is required: a missing id or a wrong view type fails here, and the
		// description string names the field, instead of leaving the field null.
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.title = Utils.findRequiredViewAsType(source, com.izooto.R.id.title, "field 'title'", TextView.class);
		target.usernameTextView = Utils.findRequiredViewAsType(source, R.id.username_tv, "field 'usernameTextView'", TextView.class);
		target.userImageView = Utils.findRequiredViewAsType(source, R.id.user_iv, "field 'userImageView'", ImageView.class);
		target.logoutButton = Utils.findRequiredViewAsType(source, R.id.logout_button, "field 'logoutButton'", Button.class);
	}

	@Override
	public void unbind() {
		ProfileActivity target = this.target;
		// A second unbind throws, because the first one nulls target.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.toolbar = null;
		target.title = null;
		target.usernameTextView = null;
		target.userImageView = null;
		target.logoutButton = null;
	}
}
