package com.zalneza.apps.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

import com.zalneza.apps.base.BaseActivity;
import com.zalneza.lib.ads.AdsController;
import com.zalneza.lib.ads.AdsSession;
import com.zalneza.lib.ads.model.AdsModel;
import com.zalneza.lib.controller.Util;

import bradatra.zalneza.android.R;

/**
 * Launcher: shows the cached splash ad for its time when it is valid, then opens the news a tapped
 * push names ("from" = "notification" with a "link"), or else the main screen.
 */
public class SplashScreenActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Refreshes the ads config (and its media) for the next start, unless a fetch is under way.
        if (!AdsController.isInfoRun()) AdsController.getInfo(this);
        AdsModel adsModel = AdsSession.load();
        // The ad shows only when the cached config passes isSplashValid; otherwise the app moves
        // on at once.
        if (AdsController.isSplashValid(adsModel)) {
            ((ImageView) findViewById(R.id.iv_splash_ads)).setImageBitmap(BitmapFactory.decodeFile(AdsController.getMediaFilePath(adsModel.splash.media)));
            AdsController.setCounter(adsModel.splash.media, adsModel.splash.number_of_shown);
            // The config gives seconds, so 3 becomes a 3000 ms delay. The Handler posts goOn on
            // this thread's looper.
            new Handler().postDelayed(this::goOn, adsModel.splash.close_after_seconds * 1000L);
        } else {
            goOn();
        }
    }

    private void goOn() {
        String link = getIntent().getStringExtra("link");
        if ("notification".equals(getIntent().getStringExtra("from")) && Util.isNotNull(link)) {
            // The detail key is what follows the link's type marker, or its last hyphen for high-end.
            String type = Util.getTypeNewsFromUrl(link);
            // A link ending in "/read/some-story" yields "some-story". A high-end link ending in
            // "title-4567" yields "4567".
            String[] parts = link.split("HIGHEND".equals(type) ? "-" : "/read/|/view/|/play/");
            Intent intent = new Intent(this, DetailNewsActivity.class);
            intent.putExtra("URL_NEWS", parts[parts.length - 1]);
            intent.putExtra("URL_TYPE", type);
            intent.putExtra("isDetailNewsFromFcm", true);
            startActivity(intent);
        } else {
            startActivity(new Intent(this, DrawerActivity.class));
        }
        // Finishing here means Back never returns to the splash screen.
        finish();
    }
}
