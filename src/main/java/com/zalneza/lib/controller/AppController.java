/*
 * Static helpers that query the device through the application context from ZalnezaApplication and
 * start activities through a caller's context. The package-name constants can be passed to the
 * installed-package check, the share intent and the app launcher. The launcher falls back to a
 * store page when the package has no launch intent. A channel id reaches RealmController only when
 * it matches one of a fixed set of Channel values.
 */
package com.zalneza.lib.controller;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.widget.Toast;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.model.pojo.Channel;

import bradatra.zalneza.android.R;

public class AppController {
    /**
     * Package ids of external messaging and social apps, usable as targets for isPackageInstalled,
     * openShareActivity or openOtherApplication.
     */
    public static final String WHATSAPP_PACKAGE_NAME = "com.whatsapp";
    public static final String FACEBOOK_PACKAGE_NAME = "com.facebook.katana";
    public static final String TWITTER_PACKAGE_NAME = "com.twitter.android";

    /**
     * Package ids of external video apps, usable the same way.
     */
    public static final String MNC_NOW_PACKAGE_NAME = "com.zte.iptvclient.android.idmnc";
    public static final String METUBE_PACKAGE_NAME = "metube.mncplaymedia.com.metube";

    /**
     * Null, empty and whitespace-only strings all return false. " a " returns true because trim
     * removes only the outer spaces.
     */
    public static boolean isNotNull(String value) {
        return value != null && !value.trim().equals("");
    }

    public static boolean isServiceRunning(Class<?> serviceClass) {
        ActivityManager manager = (ActivityManager) ZalnezaApplication.getContext().getSystemService(Context.ACTIVITY_SERVICE);
        // getSystemService can yield null, which is treated as no service running.
        if (manager == null) return false;

        // Integer.MAX_VALUE removes any cap on how many running services are listed.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            // Matches on the fully qualified class name, so two classes with the same simple name
            // do not collide.
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isPackageInstalled(String packageName) {
        try {
            PackageManager pm = ZalnezaApplication.getContext().getPackageManager();
            // getPackageInfo throws NameNotFoundException for an unknown package, so reaching the
            // next line means the package is installed. The returned info itself is discarded.
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);

            return true;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return false;
        }
    }

    public static void openShareActivity(Activity context, String packageName, String shareText) {
        if (context == null) return;

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        // setPackage limits the chooser to activities of that one package. With a null
        // packageName, any app that handles plain text is offered.
        sendIntent.setPackage(packageName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
        // Wrapping the intent in a chooser shows the picker with a fixed title each time instead
        // of using a remembered default app.
        context.startActivity(Intent.createChooser(sendIntent, "Share with"));
    }

    public static void openWebActivity(Activity context, String urlString) {
        if (context == null) return;

        // Uri.parse does not validate the string, so whatever handles ACTION_VIEW for that scheme
        // decides what opens.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(urlString));
        context.startActivity(intent);
    }

    public static void openOtherApplication(Context context, String packageName) {
        // Null, empty or blank names stop here with a toast instead of building an intent.
        if (!AppController.isNotNull(packageName)) {
            Toast.makeText(context, context.getString(R.string.error_empty_feature_package_name), Toast.LENGTH_SHORT).show();
            return;
        }

        // A null launch intent means the package is absent or has no launchable activity.
        Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        if (launchIntent == null) {
            // Not installed: open the store page, falling back to the web store
            try {
                // The market scheme goes to an installed store app. If nothing handles it,
                // ActivityNotFoundException leads to the https store page with the same id query.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException anfe) {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        } else {
            // NEW_TASK lets this launch work when the context is not an Activity, such as an
            // application context.
            launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(launchIntent);
        }
    }

    public static void addBeritaAndaByChannelId(int channelId) {
        // Compares the id against a fixed list of Channel constants one by one. Any id that
        // matches none of them is ignored.
        boolean validChannel = channelId == Channel.NASIONAL.getChannelId() || channelId == Channel.MEGAPOLITAN.getChannelId()
                || channelId == Channel.NUSANTARA.getChannelId() || channelId == Channel.YOGYA.getChannelId()
                || channelId == Channel.JATENG.getChannelId() || channelId == Channel.JATIM.getChannelId()
                || channelId == Channel.JABAR.getChannelId() || channelId == Channel.NEWS_ADV.getChannelId()
                || channelId == Channel.CRIME.getChannelId() || channelId == Channel.TOKOH.getChannelId()
                || channelId == Channel.OPINI_NEWS.getChannelId() || channelId == Channel.INTERNATIONAL.getChannelId() || channelId == Channel.KAMPUS.getChannelId()
                || channelId == Channel.SEKOLAH.getChannelId() || channelId == Channel.AUTOS.getChannelId() || channelId == Channel.FINANCE.getChannelId()
                || channelId == Channel.ENERGI.getChannelId() || channelId == Channel.FISKAL.getChannelId() || channelId == Channel.KONSULTASI_PERBANKAN.getChannelId()
                || channelId == Channel.EKONOMI_GLOBAL.getChannelId() || channelId == Channel.KONSULTASI_PEMASARAN.getChannelId() || channelId == Channel.SAHAM.getChannelId()
                || channelId == Channel.RIIL.getChannelId() || channelId == Channel.KONSULTASI_PERSONAL.getChannelId() || channelId == Channel.ECONOMY_ADV.getChannelId()
                || channelId == Channel.PERBANKAN.getChannelId() || channelId == Channel.PROPERTY.getChannelId() || channelId == Channel.BOLA.getChannelId()
                || channelId == Channel.PREMIER.getChannelId() || channelId == Channel.SPANYOL.getChannelId() || channelId == Channel.ITALIA.getChannelId()
                || channelId == Channel.GERMANY.getChannelId() || channelId == Channel.INDONESIA.getChannelId() || channelId == Channel.BOLA_DUNIA.getChannelId()
                || channelId == Channel.CHAMPIONS.getChannelId() || channelId == Channel.CELEBRITY.getChannelId() || channelId == Channel.HOT_GOSSIP.getChannelId()
                || channelId == Channel.MUSIC.getChannelId() || channelId == Channel.MOVIE.getChannelId() || channelId == Channel.RED_CARPET.getChannelId()
                || channelId == Channel.TV_SCOOP.getChannelId() || channelId == Channel.FASHION.getChannelId() || channelId == Channel.KONSULTASI_FASHION.getChannelId()
                || channelId == Channel.LIFESTYLE_ADV.getChannelId() || channelId == Channel.FOOD.getChannelId() || channelId == Channel.HEALTH.getChannelId()
                || channelId == Channel.HOROSKOP.getChannelId() || channelId == Channel.KONSULTASI_BODYCARE.getChannelId() || channelId == Channel.KONSULTASI_INNER_BEAUTY.getChannelId()
                || channelId == Channel.KONSULTASI_HAIR_CARE.getChannelId() || channelId == Channel.FAMILY.getChannelId() || channelId == Channel.KONSULTASI_HEALTH.getChannelId()
                || channelId == Channel.KONSULTASI_GALAU.getChannelId() || channelId == Channel.NIGHTLIFE.getChannelId() || channelId == Channel.TRAVEL_LIFESTYLE.getChannelId()
                || channelId == Channel.SCIENCE.getChannelId() || channelId == Channel.TECHNO.getChannelId() || channelId == Channel.TELCO.getChannelId()
                || channelId == Channel.GADGET.getChannelId() || channelId == Channel.ULIK.getChannelId() || channelId == Channel.BISNIS.getChannelId()
                || channelId == Channel.GAME.getChannelId() || channelId == Channel.MOBIL.getChannelId() || channelId == Channel.MOTOR.getChannelId()
                || channelId == Channel.BENGKEL.getChannelId() || channelId == Channel.INFO_WISATA.getChannelId() || channelId == Channel.DESTINASI.getChannelId()
                || channelId == Channel.JALAN_JALAN.getChannelId() || channelId == Channel.WISATA_KULINER.getChannelId() || channelId == Channel.STYLE.getChannelId()
                || channelId == Channel.PEOPLE.getChannelId() || channelId == Channel.LEISURE.getChannelId() || channelId == Channel.LIVING.getChannelId()
                || channelId == Channel.F1.getChannelId() || channelId == Channel.MOTO_GP.getChannelId() || channelId == Channel.NETTING.getChannelId()
                || channelId == Channel.BASKET.getChannelId() || channelId == Channel.SPORT_LAIN.getChannelId();

        // Only matching ids reach RealmController, and the caller gets no signal either way.
        if (validChannel) RealmController.getInstance().addBeritaAnda(channelId);
    }
}
