/*
 * Activity base that asks the subclass for its presenter before the base onCreate runs, and
 * detaches that presenter in onDestroy, which cancels its tracked calls.
 */
package com.zalneza.apps.base;

import android.os.Bundle;

public abstract class MvpActivity<P extends BasePresenter> extends BaseActivity {
  protected P presenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    presenter = createPresenter();
    super.onCreate(savedInstanceState);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (presenter != null) {
      presenter.dettachView();
    }
  }

  protected abstract P createPresenter();
}
