package com.zalneza.lib.customview;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import bradatra.zalneza.android.R;

/**
 * Load-more row at the end of a list: a spinner while the next page loads, a retry text after an
 * error, and nothing once the list is complete. The host sets the click listener that retries.
 */
public class Footer extends LinearLayout {
    private final ProgressBar progressBar;
    private final TextView tvError;

    public Footer(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        int padding = getResources().getDimensionPixelSize(com.intuit.sdp.R.dimen._12sdp);
        setPadding(padding, padding, padding, padding);
        // Full width, so the spinner and the text sit in the middle of the list.
        setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        progressBar = new ProgressBar(context);
        tvError = new TextView(context);
        tvError.setText(R.string.btn_try_again);
        addView(progressBar);
        addView(tvError);
        // Starts with both views hidden, so a new footer shows nothing until setLoading or
        // setError.
        setDone();
    }

    public void setLoading() {
        progressBar.setVisibility(VISIBLE);
        tvError.setVisibility(GONE);
    }

    /**
     * Leaves the retry text as it was, unlike setDone, which hides both.
     */
    public void hideLoading() {
        progressBar.setVisibility(GONE);
    }

    /**
     * The retry text stays until setLoading or setDone hides it.
     */
    public void setError() {
        progressBar.setVisibility(GONE);
        tvError.setVisibility(VISIBLE);
    }

    public void setDone() {
        progressBar.setVisibility(GONE);
        tvError.setVisibility(GONE);
    }
}
