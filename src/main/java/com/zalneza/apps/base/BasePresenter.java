/*
 * Holds the view, context and activity between attachView and dettachView, plus a Retrofit service
 * built at attach time. Requests passed to addCalls are collected so that dettachView can cancel
 * those still running before it drops every reference.
 */
package com.zalneza.apps.base;

import android.app.Activity;

import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BasePresenter<V, C> {
  /**
   * Created lazily by addCalls and set back to null after cancelling. It is therefore null before
   * the first request and after each detach.
   */
  private List<retrofit2.Call> calls;
  public V view;
  public C context;
  protected RetrofitInterface apiStores;
  protected Activity activity;

  public void attachView(V view, C context, Activity activity) {
    this.view = view;
    this.context = context;
    this.activity = activity;
    // A new service object is created from URLManager's Retrofit instance on every attach.
    this.apiStores = URLManager.getRetrofit().create(RetrofitInterface.class);
  }

  public void dettachView() {
    // Cancelling first stops requests that are still in flight before the view and context become
    // null.
    cancelCalls();
    view = null;
    context = null;
    apiStores = null;
    activity = null;
  }

  private void cancelCalls() {
    if (calls != null && calls.size() > 0) {
      for (Call call : calls) {
        if (!call.isCanceled()) {
          call.cancel();
        }
      }
    }
    calls = null;
  }

  public void addCalls(Call call) {
    if (calls == null) {
      calls = new ArrayList<>();
    }
    calls.add(call);
  }
}
