/*
 * Base activity that links lifecycle callbacks to state saving through Bridge, foreground
 * reporting to comScore Analytics, and a no-connection dialog. onCreate restores Bridge state and
 * onSaveInstanceState saves it, and onDestroy clears what Bridge stored for this instance. Between
 * onResume and onPause the activity is registered as the ConnectivityReceiver listener, so network
 * changes reach it while it is in the foreground.
 */
package com.zalneza.apps.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.comscore.Analytics;
import com.livefront.bridge.Bridge;
import com.zalneza.lib.controller.DialogController;
import com.zalneza.lib.network.ConnectivityReceiver;

import bradatra.zalneza.android.R;

public class BaseActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
  /**
   * Allows one no-connection dialog at a time. It is set when the dialog opens and reset only by
   * the dialog's OK button, so disconnect events that arrive while the dialog is open are ignored.
   */
  private boolean isAlertConnectionShown = false;

  /**
   * Assigned only in the setContentView(View) overload, so it stays null until a subclass calls
   * that overload.
   */
  public Activity activity;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bridge.restoreInstanceState(this, savedInstanceState);
  }

  @Override
  public void setContentView(View view) {
    super.setContentView(view);
    activity = this;
  }

  @Override
  protected void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    Bridge.saveInstanceState(this, outState);
  }

  @Override
  protected void onResume() {
    super.onResume();
    Analytics.notifyEnterForeground();
    ConnectivityReceiver.setConnectivityReceiverListener(this);
  }

  @Override
  protected void onPause() {
    super.onPause();
    Analytics.notifyExitForeground();
    // Undoes the registration made in onResume.
    ConnectivityReceiver.setConnectivityReceiverListener(null);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    Bridge.clear(this);
  }

  @Override
  public void onNetworkConnectionChanged(boolean isConnected) {
    // A finishing activity should not open a dialog, so the event is dropped.
    if (isFinishing()) {
      return;
    }

    showAlertConnection(isConnected);
  }

  private void showAlertConnection(boolean isConnected) {
    // A reconnect event does nothing here, and an open dialog stays until it is dismissed.
    if (!isConnected && !isAlertConnectionShown) {
      isAlertConnectionShown = true;
      DialogController.showErrorPopUp(this, getResources().getString(R.string.title_dialog_warning),
          getResources().getString(R.string.error_no_connection), getResources().getString(R.string.btn_ok),
          new DialogController.DialogMessageClickListener() {
            @Override
            public void onPositiveClick() {
              isAlertConnectionShown = false;
            }
          });
    }
  }
}
