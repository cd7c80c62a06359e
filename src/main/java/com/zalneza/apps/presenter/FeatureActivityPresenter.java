/*
 * Fetches the list of featured or more apps, keeps it in the moreApps field and shows it on the
 * activity. An empty page is shown when the reply has no body, no data, an empty list or fails
 * outright. The field is updated even when the activity is finishing, and the view is used only
 * when isActivityOkay holds.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;

import com.zalneza.apps.activity.FeatureActivity;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.model.pojo.ListMoreApps;
import com.zalneza.apps.model.pojo.MoreApps;
import com.zalneza.apps.view.FeatureActivityView;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeatureActivityPresenter extends BasePresenter<FeatureActivityView, FeatureActivity> {
    /**
     * The last fetched list, replaced on every response and null when the body or its data is
     * missing. Only the callbacks read or write it.
     */
    private List<MoreApps> moreApps;

    public FeatureActivityPresenter(FeatureActivityView view, FeatureActivity context, Activity activity) {
        super.attachView(view, context, activity);
    }

    private boolean isActivityOkay() {
        return view != null && context != null && !context.isFinishing();
    }

    public void loadFeatures() {

        Call<ListMoreApps> call = URLManager.getRetrofit().create(RetrofitInterface.class).getMoreApps();
        call.enqueue(new Callback<ListMoreApps>() {
            @Override
            public void onResponse(Call<ListMoreApps> call, Response<ListMoreApps> response) {
                ListMoreApps listMoreApps = response.body();
                // Both nested branches reduce to moreApps = data, or null when the body or data is
                // absent.
                if (listMoreApps != null) {
                    if (listMoreApps.getData() != null) {
                        moreApps = listMoreApps.getData();
                    } else {
                        moreApps = null;
                    }
                } else {
                    moreApps = null;
                }
                if (isActivityOkay()) {
                    // A non-null but empty list also shows the empty page, so populateData always
                    // receives at least one item.
                    if (moreApps != null && moreApps.size() > 0) {
                        view.populateData(moreApps);
                    } else {
                        view.showEmptyPage();
                    }
                }
            }

            @Override
            public void onFailure(Call<ListMoreApps> call, Throwable t) {
                // On failure the cached list is cleared and the empty page is shown.
                moreApps = null;
                if (isActivityOkay()) {
                    view.showEmptyPage();
                }
            }
        });
        addCalls(call);
    }
}
