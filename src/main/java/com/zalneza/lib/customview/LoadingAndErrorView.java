/*
 * Overlays a loading or an error panel on a host RelativeLayout, hiding the host's other children
 * while a panel shows and restoring them afterwards. Once built, the view inflates and binds its
 * layout and starts hidden. addMainView then attaches it as the host's last child, which the show
 * and hide loops rely on because they skip the last index. setLoading saves the children's
 * visibilities only when leaving the done state, and setDone restores them and empties the record.
 */
package com.zalneza.lib.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.lib.controller.Util;

import java.util.HashMap;
import java.util.Map;

import bradatra.zalneza.android.R;

public class LoadingAndErrorView extends RelativeLayout {

    /**
     * Set only by addMainView; until then setDone returns right after hiding its own panels.
     */
    private RelativeLayout host;
    // Each host child's visibility from before setLoading hid it, put back by setDone.
    private final Map<View, Integer> shownBefore = new HashMap<>();

    @BindView(R.id.mainView) RelativeLayout mainView;
    @BindView(R.id.btnReload) Button btnReload;
    @BindView(R.id.llLoading) LinearLayout llLoading;
    @BindView(R.id.llViewError) LinearLayout llViewError;
    @BindView(R.id.ivError) ImageView ivError;
    @BindView(R.id.tv_error_text) TextView tv_error_text;

    public LoadingAndErrorView(Context context) {
        super(context);
        init(context);
    }

    public LoadingAndErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LoadingAndErrorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with this view as root puts the layout's views under it, so binding finds them
        // before the fonts are set.
        ButterKnife.bind(this,
                inflate(context, R.layout.loading_error_view, this));
        tv_error_text.setTypeface(Util.getRegularCustomFont(context));
        btnReload.setTypeface(Util.getRegularCustomFont(context));
        setDone();
    }

    public void addMainView(RelativeLayout mainView) {
        this.host = mainView;
        // Index getChildCount() makes this view the last child, the one index the loops in
        // setLoading, setError and setDone leave alone.
        host.addView(this, host.getChildCount());
    }

    public void setLoading() {
        // Only loading that starts from the done state keeps the host children's visibilities.
        boolean fromDone = mainView.getVisibility() == View.GONE;
        mainView.setVisibility(View.VISIBLE);
        llLoading.setVisibility(View.VISIBLE);
        llViewError.setVisibility(INVISIBLE);
        try {
            for (int i = 0; i < host.getChildCount() - 1; i++) {
                View child = host.getChildAt(i);
                if (fromDone) shownBefore.put(child, child.getVisibility());
                child.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setError() {
        mainView.setVisibility(View.VISIBLE);
        llLoading.setVisibility(INVISIBLE);
        llViewError.setVisibility(VISIBLE);
        try {
            // Records nothing, unlike setLoading, so a later setDone shows these children as
            // VISIBLE unless an earlier setLoading saved their values.
            for (int i = 0; i < host.getChildCount() - 1; i++) {
                View child = host.getChildAt(i);
                child.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setDone() {
        mainView.setVisibility(View.GONE);
        llLoading.setVisibility(View.GONE);
        llViewError.setVisibility(View.GONE);

        if (host == null)
            return;

        // Shows every host child except the last again, but one that was hidden before setLoading
        // stays hidden.
        try {
            for (int i = 0; i < host.getChildCount() - 1; i++) {
                View child = host.getChildAt(i);
                // For a host of [list VISIBLE, empty GONE, this view], setLoading from done saves
                // VISIBLE and GONE and hides both; setDone sets them back, and a child added
                // meanwhile has no entry and becomes VISIBLE.
                child.setVisibility(shownBefore.containsKey(child) ? shownBefore.get(child) : View.VISIBLE);
            }
            // Clearing lets the next setLoading from the done state save fresh values.
            shownBefore.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideImageError() {
        ivError.setVisibility(GONE);
    }

    public void setOnClickRetry(OnClickListener onClickListener) {
        btnReload.setOnClickListener(onClickListener);
    }
}
