package com.zalneza.apps.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zalneza.apps.activity.LoginActivity;
import com.zalneza.apps.model.pojo.Global;

import bradatra.zalneza.android.R;

/**
 * Comment dialog for a signed-out user: the same comment list without the form, and a button
 * that opens the login screen.
 */
public class CommentNotLoginFragment extends CommentIsLoginFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent's setup still runs in full, so the form views exist and are only hidden.
        view.findViewById(R.id.ll_comment_form).setVisibility(View.GONE);
        View btnLogin = view.findViewById(R.id.btn_login);
        btnLogin.setVisibility(View.VISIBLE);
        btnLogin.setOnClickListener(v -> {
            // Started on the activity so that its onActivityResult receives
            // REQUEST_LOGIN_ACTIVITY. The dialog is dismissed and never sees the result.
            requireActivity().startActivityForResult(new Intent(getActivity(), LoginActivity.class), Global.REQUEST_LOGIN_ACTIVITY);
            dismiss();
        });
    }
}
