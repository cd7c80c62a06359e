package com.zalneza.apps.base;

import android.os.Bundle;
import android.view.View;

public abstract class MvpFragment<P extends BasePresenter> extends BaseFragment {
  protected P presenter;

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    // Set before super.onViewCreated, so subclasses calling super first can use presenter right
    // away.
    presenter = createPresenter();
    super.onViewCreated(view, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    // Detached in onDestroy, not onDestroyView, so calls survive a view rebuild.
    super.onDestroy();
    if (presenter != null) {
      presenter.dettachView();
    }
  }


  protected abstract P createPresenter();
}
