/*
 * Checks whether a newer app build is published. loadVersion fetches the server's version, parses
 * it as an integer and stores it in shared preferences under VERSION_APPS. It then tells the view
 * only when the installed versionCode is positive and lower than the server's number. Nothing is
 * requested unless the activity is alive when loadVersion is called.
 */
package com.zalneza.apps.presenter;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.base.BasePresenter;
import com.zalneza.apps.model.pojo.VersionApps;
import com.zalneza.apps.view.DrawerActivityView;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DrawerActivityPresenter extends BasePresenter<DrawerActivityView,DrawerActivity> {
    public DrawerActivityPresenter(DrawerActivityView view, DrawerActivity context, Activity activity){
        super.attachView(view , context , activity);
    }

    private boolean isActivityOkay() {
        // True while both references exist and the activity is not finishing.
        return view != null && context != null && !context.isFinishing();
    }

    public void loadVersion(){

        if (!isActivityOkay()) {
            return;
        }

        Call<VersionApps> call = URLManager.getRetrofit().create(RetrofitInterface.class).getVersion();
        call.enqueue(new Callback<VersionApps>() {
            @Override
            public void onResponse(Call<VersionApps> call, Response<VersionApps> response) {
                VersionApps data  = response.body();

                if(data != null){
                    // version stays 0 if the package lookup fails, and the version > 0 test below
                    // then suppresses the notice.
                    int version = 0;
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        version = pInfo.versionCode;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }

                    // An unparseable or null version string leaves newVersion at 0, and that 0 is
                    // still written to preferences. For example, installed 12 with server "15"
                    // notifies the view, while server "abc" stores 0 and does not.
                    int newVersion = 0;
                    try {
                        newVersion = Integer.parseInt(data.getVersion());
                    } catch (NumberFormatException e) {
                        e.printStackTrace();
                    }

                    SessionController.setIntToPreference(SharedPreferencesKey.VERSION_APPS,newVersion);

                    if(version > 0 && version < newVersion){
                        view.onLoadVersionSuccess();
                    }
                }
            }
            @Override
            public void onFailure(Call<VersionApps> call, Throwable t) {
                t.printStackTrace();
            }
        });

        //collect Calls
        addCalls(call);
    }
}
