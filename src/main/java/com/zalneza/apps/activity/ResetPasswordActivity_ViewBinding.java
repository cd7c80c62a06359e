/*
 * Looks up the toolbar, title and email field in source and writes them straight into the
 * activity's fields. The Utils.findRequired calls fail if a view is missing or has the wrong type.
 * The reset button's clicks reach doResetPassword through a DebouncingOnClickListener. unbind
 * undoes all of this exactly once: it clears the fields and the listener, and a second call
 * throws.
 */
package com.zalneza.apps.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

/**
 * Binds ResetPasswordActivity's views and wires the reset button to doResetPassword; every view is
 * required.
 */
public class ResetPasswordActivity_ViewBinding implements Unbinder {
	private ResetPasswordActivity target;

	/**
	 * Kept so unbind can detach its listener; the activity holds no field for this view.
	 */
	private View resetPassView;

	public ResetPasswordActivity_ViewBinding(ResetPasswordActivity target) {
		// With no source given, the window's decor view is searched.
		this(target, target.getWindow().getDecorView());
	}

	public ResetPasswordActivity_ViewBinding(final ResetPasswordActivity target, View source) {
		this.target = target;

		View view;
		target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
		target.title = Utils.findRequiredViewAsType(source, com.izooto.R.id.title, "field 'title'", TextView.class);
		target.emailEditText = Utils.findRequiredViewAsType(source, R.id.email_editText, "field 'emailEditText'", EditText.class);
		view = Utils.findRequiredView(source, R.id.resetPass_button, "method 'doResetPassword'");
		resetPassView = view;
		// The debouncing listener drops rapid repeat taps.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.doResetPassword();
			}
		});
	}

	@Override
	public void unbind() {
		ResetPasswordActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// The target is cleared first, and that is what makes a second unbind throw.
		this.target = null;

		target.toolbar = null;
		target.title = null;
		target.emailEditText = null;

		resetPassView.setOnClickListener(null);
		resetPassView = null;
	}
}
