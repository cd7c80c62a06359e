package com.zalneza.apps.base;

import android.os.Bundle;
import android.view.View;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {
  protected P presenter;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Set before super.onViewCreated, so subclasses calling super first can use presenter right
    // away. The presenter of an earlier view is detached first, so its calls end with that view.
    if (presenter != null) {
      presenter.dettachView();
    }
    presenter = createPresenter();
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // Detached in onDestroy, not onDestroyView, so calls go on while the view is gone; a rebuilt
    // view replaces the presenter in onViewCreated.
    super.onDestroy();
    if (presenter != null) {
      presenter.dettachView();
    }
  }


  protected abstract P createPresenter();
}
