/*
 * Base fragment that saves and restores its state through Bridge and is registered on the
 * application event bus from onCreate to onDestroy. It also releases, when the view is destroyed,
 * the ButterKnife bindings that subclasses store in unbinder. Errors from bus registration and
 * from unbinding are printed and swallowed, so the lifecycle callbacks keep running.
 */
package com.zalneza.apps.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.livefront.bridge.Bridge;
import com.zalneza.aplication.ZalnezaApplication;

public class BaseFragment extends Fragment {
  /**
   * Subclasses set this in onCreateView. If it is still null, the unbind call in onDestroyView
   * throws and the exception is caught.
   */
  protected Unbinder unbinder;

  Activity activity;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bridge.restoreInstanceState(this, savedInstanceState);

    try {
      // An IllegalArgumentException or NullPointerException from the bus lookup or from
      // registration is only printed, so creation goes on.
      ZalnezaApplication.getBus(ZalnezaApplication.getContext()).register(this);
    } catch (IllegalArgumentException | NullPointerException e) {
      e.printStackTrace();
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    activity = getActivity();
  }

  @Override
  public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bridge.saveInstanceState(this, outState);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    try {
      // Catches any exception, including the IllegalStateException thrown when the same bindings
      // are unbound twice, so tearing down the view never fails here.
      unbinder.unbind();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    Bridge.clear(this);

    try {
      // Matches the registration in onCreate, and failures are handled the same way.
      ZalnezaApplication.getBus(ZalnezaApplication.getContext()).unregister(this);
    } catch (IllegalArgumentException | NullPointerException e) {
      e.printStackTrace();
    }
  }
}
