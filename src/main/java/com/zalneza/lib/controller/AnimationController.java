/*
 * Shows and hides one view with two animations loaded once from resources at construction,
 * switching its visibility between VISIBLE and GONE.
 */
package com.zalneza.lib.controller;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public class AnimationController {
    private final Animation animationShow;
    private final Animation animationHide;
    private final View view;

    private AnimationController(View view, int animateInResId, int animateOutResId) {
        animationShow = AnimationUtils.loadAnimation(view.getContext(), animateInResId);
        animationHide = AnimationUtils.loadAnimation(view.getContext(), animateOutResId);

        this.view = view;
    }

    public static AnimationController getInstance(View view, int animateInResId, int animateOutResId) {
        return new AnimationController(view, animateInResId, animateOutResId);
    }

    public void show() {
        // Acts only when the view is GONE, so an INVISIBLE view is left as is and repeated calls
        // do not restart the animation.
        if (view.getVisibility() != View.GONE) return;

        view.setVisibility(View.VISIBLE);
        view.startAnimation(this.animationShow);
    }

    public void hide() {
        // Acts only when the view is VISIBLE. The out animation starts just before the view is set
        // to GONE.
        if (view.getVisibility() != View.VISIBLE) return;

        view.startAnimation(this.animationHide);
        view.setVisibility(View.GONE);
    }
}
