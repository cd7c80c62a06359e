/*
 * Shows one zoomable photo with its caption, taking the image URL, caption text and position from
 * the fragment arguments. onCreateView inflates the layout and binds pv_image and tvCaption;
 * onViewCreated then fills them, loads the image through PicassoController and sets a transition
 * name built from the position. Caption visibility first comes from the host activity's
 * shouldCaptionTextHide and later follows PhotoZoomableSubscriber events, while a tap on the photo
 * asks the host to toggle its controls. The host must be a PhotoZoomableActivity, because both the
 * tap handler and showOrHideCaption cast to it.
 */
package com.zalneza.apps.fragment;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.chrisbanes.photoview.PhotoView;
import com.zalneza.apps.activity.PhotoZoomableActivity;
import com.zalneza.apps.base.BaseFragment;
import com.zalneza.apps.model.pojo.PhotoZoomableSubscriber;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;
import com.squareup.otto.Subscribe;

import bradatra.zalneza.android.R;

public class PhotoZoomableFragment extends BaseFragment {

  @BindView(R.id.pv_image)
  PhotoView pv_image;
  @BindView(R.id.tvCaption)
  TextView tvCaption;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_photo_zoomable, container, false);
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Without an attached activity the later casts to PhotoZoomableActivity cannot run, so the
    // views are left unfilled.
    if (getActivity() == null) return;

    String photoUrl = (getArguments() == null) ? null : getArguments().getString("PHOTO_URL");
    String photoSummary = (getArguments() == null) ? null : getArguments().getString("PHOTO_SUMMARY");
    // If there are no arguments, the URL and caption fall back to null and the position to 0.
    int photoPosition = (getArguments() == null) ? 0 : getArguments().getInt("PHOTO_POSITION");

    tvCaption.setText(photoSummary);
    tvCaption.setTypeface(Util.getRegularCustomFont(view.getContext()));
    PicassoController.loadImage(photoUrl, pv_image);
    showOrHideCaption();
    pv_image.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (getActivity() == null) return;
        ((PhotoZoomableActivity) getActivity()).showOrHideControl();
      }
    });
    // Transition names exist only from Lollipop on. Appending the position gives each page a
    // distinct name: position 2 yields the string resource followed by 2.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
      pv_image.setTransitionName(getString(R.string.transition_photo_detail) + photoPosition);
  }

  private void showOrHideCaption() {
    if (getActivity() == null || tvCaption == null) return;
    if (((PhotoZoomableActivity) getActivity()).shouldCaptionTextHide())
      tvCaption.setVisibility(View.GONE);
    else
      tvCaption.setVisibility(View.VISIBLE);
  }

  @Subscribe
  public void onPhotoZoomableSubscriber(PhotoZoomableSubscriber subscriber) {
    // An event may arrive while tvCaption is null, before binding or after unbind, and is then
    // ignored.
    if (tvCaption == null) return;
    if (subscriber.isCaptionShow)
      tvCaption.setVisibility(View.VISIBLE);
    else
      tvCaption.setVisibility(View.GONE);
  }
}
