/*
 * Keeps a locally stored ads configuration current and decides whether each placement may be
 * shown. getInfo fetches the configuration through Retrofit and compares it with the copy held by
 * AdsSession. It saves the new configuration when any placement changed, then queues the splash,
 * floating and popup media with DownloadController. The is...Valid checks combine the campaign
 * time window, a per-media show counter that setCounter keeps in Realm, the download progress
 * record kept by setProgress, and whether the cached file exists. startService and restartService
 * run AdsService, whose start schedules the repeating alarm that leads back to getInfo through
 * AdsReceiver.
 */
package com.zalneza.lib.ads;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.lib.ads.model.AdsCounterModel;
import com.zalneza.lib.ads.model.AdsModel;
import com.zalneza.lib.ads.model.AdsProgressModel;
import com.zalneza.lib.controller.AppController;
import com.zalneza.lib.controller.DateController;
import com.zalneza.lib.controller.DownloadController;
import com.zalneza.lib.controller.FileController;
import com.zalneza.lib.controller.NetworkController;
import com.zalneza.network.retrofit.URLConfig;
import com.zalneza.network.retrofit.URLManager;

import io.realm.Realm;

import java.io.File;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class AdsController {

    /**
     * True from the start of getInfo until its request answers or fails; isInfoRun exposes it so
     * callers can tell that a fetch is in flight.
     */
    private static boolean infoRun = false;

    /**
     * The stop call runs on a new background thread, so it may take effect after this method
     * returns.
     */
    public static void stopService() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZalnezaApplication.getContext().stopService(new Intent(ZalnezaApplication.getContext(), AdsService.class));
            }
        }).start();
    }

    /**
     * With is_check true, an AdsService that is already running is left alone. With false, the
     * service is always stopped and started again on a background thread.
     */
    public static void startService(boolean is_check) {
        if (is_check) {
            boolean isRunning = AppController.isServiceRunning(AdsService.class);
            if (isRunning) return;
        }

        new Thread(new Runnable() {
            @Override
            public void run() {
                // Stopping first makes the following start create a new service instance. Either
                // way onStartCommand runs and calls startAlarm, which replaces the repeating
                // alarm.
                ZalnezaApplication.getContext().stopService(new Intent(ZalnezaApplication.getContext(), AdsService.class));
                Intent intent = new Intent(ZalnezaApplication.getContext(), AdsService.class);

                ZalnezaApplication.getContext().startService(intent);
            }
        }).start();
    }

    /**
     * Does the same stop-then-start as startService(false); AdsReceiver calls it after each alarm.
     */
    public static void restartService() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                ZalnezaApplication.getContext().stopService(new Intent(ZalnezaApplication.getContext(), AdsService.class));
                ZalnezaApplication.getContext().startService(new Intent(ZalnezaApplication.getContext(), AdsService.class));
            }
        }).start();
    }

    public static boolean isInfoRun() {
        return infoRun;
    }

    /**
     * Returns at once and does its work in the Retrofit callbacks. Network sampling is started
     * here and stopped in both callbacks, so it covers only the lifetime of the request.
     */
    public static void getInfo(final Context context) {
        infoRun = true;
        NetworkController.startSampling();

        // The request goes to URLConfig.SERVICES_URL plus the path declared in AdsURLService.
        Retrofit retrofit = URLManager.getRetrofit(URLConfig.SERVICES_URL, context);
        AdsURLService service = retrofit.create(AdsURLService.class);
        Call<AdsModel> call = service.getAds();
        call.enqueue(new Callback<AdsModel>() {
            @Override
            public void onResponse(Call<AdsModel> call, Response<AdsModel> response) {
                // The flag is cleared before the body is examined, so isInfoRun reports false even
                // if the processing below throws.
                infoRun = false;
                NetworkController.stopSampling();

                AdsModel adsModel = response.body();
                // No body or any status other than 1 wipes the stored configuration, which makes
                // every is...Valid check return false afterwards.
                if (adsModel != null && adsModel.status == 1) {
                    // Null on first run or after AdsSession.clear. In that case every
                    // need-download flag stays true, so the new model is always saved and all
                    // three media are offered for download.
                    AdsModel adsModelold = AdsSession.load();
                    boolean splash_need_download = true;
                    boolean floating_need_download = true;
                    boolean popup_need_download = true;

                    // These six flags only decide whether the model is saved; downloadMedia
                    // receives just the splash, floating and popup flags.
                    boolean vmax_infeed_list_need_download = true;
                    boolean vmax_infeed_detail_need_download = true;
                    boolean vmax_interstitial_need_download = true;

                    boolean ampiri_infeed_list_need_download = true;
                    boolean ampiri_standard_banner_need_download = true;
                    boolean ampiri_interstitial_video_need_download = true;

                    if (adsModelold != null) {
                        // For splash, floating and popup, a change in media URL (which may be
                        // absent), show limit, expiry or start time marks the placement as changed.
                        // These three objects must be present in both models.
                        splash_need_download = !TextUtils.equals(adsModel.splash.media, adsModelold.splash.media);
                        // A change in number_of_shown, expired or start_campaign_time forces the
                        // flag back to true even when the media URL is the same. For example, the
                        // same media with expired moving from 500 to 600 gives true.
                        if (adsModel.splash.number_of_shown != adsModelold.splash.number_of_shown) {
                            splash_need_download = true;
                        }
                        if (adsModel.splash.expired != adsModelold.splash.expired) {
                            splash_need_download = true;
                        }
                        if (adsModel.splash.start_campaign_time != adsModelold.splash.start_campaign_time) {
                            splash_need_download = true;
                        }


                        floating_need_download = !TextUtils.equals(adsModel.floating.media, adsModelold.floating.media);
                        if (adsModel.floating.number_of_shown != adsModelold.floating.number_of_shown) {
                            floating_need_download = true;
                        }
                        if (adsModel.floating.expired != adsModelold.floating.expired) {
                            floating_need_download = true;
                        }
                        if (adsModel.floating.start_campaign_time != adsModelold.floating.start_campaign_time) {
                            floating_need_download = true;
                        }


                        popup_need_download = !TextUtils.equals(adsModel.popup_calling.media, adsModelold.popup_calling.media);
                        if (adsModel.popup_calling.number_of_shown != adsModelold.popup_calling.number_of_shown) {
                            popup_need_download = true;
                        }
                        if (adsModel.popup_calling.expired != adsModelold.popup_calling.expired) {
                            popup_need_download = true;
                        }
                        if (adsModel.popup_calling.start_campaign_time != adsModelold.popup_calling.start_campaign_time) {
                            popup_need_download = true;
                        }

                        // For each ad-network section, the flag ends false only when the old
                        // section exists and both start_campaign_time and expired match. For
                        // example, the same start with expired moving from 100 to 200 gives true.
                        // The new section is read only when the old one exists.
                        if (adsModelold.vmaxInFeedList != null && adsModel.vmaxInFeedList.start_campaign_time == adsModelold.vmaxInFeedList.start_campaign_time) {
                            vmax_infeed_list_need_download = false;
                        }
                        if (adsModelold.vmaxInFeedList == null || adsModel.vmaxInFeedList.expired != adsModelold.vmaxInFeedList.expired) {
                            vmax_infeed_list_need_download = true;
                        }
                        if (adsModelold.vmaxInFeedList == null || adsModel.vmaxInFeedList.expired != adsModelold.vmaxInFeedList.expired) {
                            vmax_infeed_list_need_download = true;
                        }

                        if (adsModelold.vmaxInFeedDetail != null && adsModel.vmaxInFeedDetail.start_campaign_time == adsModelold.vmaxInFeedDetail.start_campaign_time) {
                            vmax_infeed_detail_need_download = false;
                        }
                        if (adsModelold.vmaxInFeedDetail == null || adsModel.vmaxInFeedDetail.expired != adsModelold.vmaxInFeedDetail.expired) {
                            vmax_infeed_detail_need_download = true;
                        }
                        if (adsModelold.vmaxInFeedDetail == null || adsModel.vmaxInFeedDetail.expired != adsModelold.vmaxInFeedDetail.expired) {
                            vmax_infeed_detail_need_download = true;
                        }

                        if (adsModelold.vmaxInterstitial != null && adsModel.vmaxInterstitial.start_campaign_time == adsModelold.vmaxInterstitial.start_campaign_time) {
                            vmax_interstitial_need_download = false;
                        }
                        if (adsModelold.vmaxInterstitial == null || adsModel.vmaxInterstitial.expired != adsModelold.vmaxInterstitial.expired) {
                            vmax_interstitial_need_download = true;
                        }
                        if (adsModelold.vmaxInterstitial == null || adsModel.vmaxInterstitial.expired != adsModelold.vmaxInterstitial.expired) {
                            vmax_interstitial_need_download = true;
                        }

                        if (adsModelold.ampiriInFeedList != null && adsModel.ampiriInFeedList.start_campaign_time == adsModelold.ampiriInFeedList.start_campaign_time) {
                            ampiri_infeed_list_need_download = false;
                        }
                        if (adsModelold.ampiriInFeedList == null || adsModel.ampiriInFeedList.expired != adsModelold.ampiriInFeedList.expired) {
                            ampiri_infeed_list_need_download = true;
                        }
                        if (adsModelold.ampiriInFeedList == null || adsModel.ampiriInFeedList.expired != adsModelold.ampiriInFeedList.expired) {
                            ampiri_infeed_list_need_download = true;
                        }

                        if (adsModelold.ampiriStandardBanner != null && adsModel.ampiriStandardBanner.start_campaign_time == adsModelold.ampiriStandardBanner.start_campaign_time) {
                            ampiri_standard_banner_need_download = false;
                        }
                        if (adsModelold.ampiriStandardBanner == null || adsModel.ampiriStandardBanner.expired != adsModelold.ampiriStandardBanner.expired) {
                            ampiri_standard_banner_need_download = true;
                        }
                        if (adsModelold.ampiriStandardBanner == null || adsModel.ampiriStandardBanner.expired != adsModelold.ampiriStandardBanner.expired) {
                            ampiri_standard_banner_need_download = true;
                        }

                        if (adsModelold.ampiriInterstitialVideo != null && adsModel.ampiriInterstitialVideo.start_campaign_time == adsModelold.ampiriInterstitialVideo.start_campaign_time ) {
                            ampiri_interstitial_video_need_download = false;
                        }
                        if (adsModelold.ampiriInterstitialVideo == null || adsModel.ampiriInterstitialVideo.expired != adsModelold.ampiriInterstitialVideo.expired) {
                            ampiri_interstitial_video_need_download = true;
                        }
                        if (adsModelold.ampiriInterstitialVideo == null || adsModel.ampiriInterstitialVideo.expired != adsModelold.ampiriInterstitialVideo.expired) {
                            ampiri_interstitial_video_need_download = true;
                        }
                    }

                    // When nothing compared has changed, the save is skipped. Fields outside the
                    // comparison, such as description, then keep their stored values.
                    if (splash_need_download || floating_need_download || popup_need_download || vmax_infeed_list_need_download ||
                            vmax_infeed_detail_need_download || vmax_interstitial_need_download || ampiri_infeed_list_need_download ||
                            ampiri_standard_banner_need_download || ampiri_interstitial_video_need_download) {
                        AdsSession.save(adsModel);
                    }

                    // Runs even when the save was skipped. It reloads from AdsSession, which
                    // already holds the model just saved, because SharedPreferences.apply updates
                    // memory at once.
                    downloadMedia(splash_need_download, floating_need_download, popup_need_download);
                } else {
                    AdsSession.clear();
                }
            }

            @Override
            public void onFailure(Call<AdsModel> call, Throwable t) {
                // A failed request leaves the stored configuration untouched, unlike a response
                // without status 1, which clears it.
                infoRun = false;
                NetworkController.stopSampling();
            }
        });
    }

    /**
     * Does nothing unless the network is rated good. The media URLs come from the stored model,
     * not from the response. Empty URLs and files already cached are skipped, and the resulting
     * list, which may be empty, goes to DownloadController in one call.
     */
    public static void downloadMedia(boolean splash_need_download, boolean floating_need_download, boolean popup_need_download) {
        if (NetworkController.isGood()) {
            AdsModel adsModel = AdsSession.load();
            if (adsModel == null) return;

            ArrayList<String> mediaUrls = new ArrayList<String>();

            if (splash_need_download) {
                if (AppController.isNotNull(adsModel.splash.media)) {
                    if (!AdsController.isMediaExisted(adsModel.splash.media)) {
                        mediaUrls.add(adsModel.splash.media);
                    }
                }
            }

            if (floating_need_download) {
                if (AppController.isNotNull(adsModel.floating.media)) {
                    if (!AdsController.isMediaExisted(adsModel.floating.media)) {
                        mediaUrls.add(adsModel.floating.media);
                    }
                }
            }

            if (popup_need_download) {
                if (AppController.isNotNull(adsModel.popup_calling.media)) {
                    if (!AdsController.isMediaExisted(adsModel.popup_calling.media)) {
                        mediaUrls.add(adsModel.popup_calling.media);
                    }
                }
            }

            DownloadController.start(mediaUrls);
        }
    }

    /**
     * Returns false for any URL that AppController.isNotNull rejects, without touching the file
     * system.
     */
    public static boolean isMediaExisted(String fileUrl) {
        if (!AppController.isNotNull(fileUrl)) return false;

        String file_path = getMediaFilePath(fileUrl);
        return FileController.isExisted(file_path);
    }

    /**
     * Only the filename part of the URL is kept, so two URLs that end in the same filename share
     * one cache file.
     */
    public static String getMediaFilePath(String fileUrl) {
        return ZalnezaApplication.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + FileController.getFilename(fileUrl);
    }

    /**
     * Returns true only when all of these hold: now is strictly after start_campaign_time, now is
     * not after expired, the daily show limit is not reached, progress is 100 or more, and the
     * file is on disk. Every step runs even after the result is false, so a call can start a
     * download for an expired campaign.
     */
    public static boolean isSplashValid(AdsModel adsModel) {
        boolean is_valid = false;

        if (adsModel == null) return is_valid;

        is_valid = true;
        // For example, with start 1000 and expired 2000: now 1000 fails, 1500 and 2000 pass the
        // time checks, and 2001 fails.
        if (DateController.getUTCTimestamp() > adsModel.splash.start_campaign_time) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        if (DateController.getUTCTimestamp() > adsModel.splash.expired) {
            is_valid &= false;
        } else {
            is_valid &= true;
        }

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            // The counter counts only within its 24 h window; an older window is ignored here and
            // restarted by setCounter on the next showing. number_of_shown 0 means no limit. With
            // limit 3, a counter of 3 inside the window makes the ad invalid.
            AdsCounterModel adsCounterModel = realm.where(AdsCounterModel.class).equalTo("fileUrl", adsModel.splash.media).findFirst();
            if (adsCounterModel != null) {
                if (adsCounterModel.getStartTimestamp() > (DateController.getUTCTimestamp() - 86400)) {
                    if (adsModel.splash.number_of_shown == 0) {
                        is_valid &= true;
                    } else {
                        if (adsCounterModel.getCounter() >= adsModel.splash.number_of_shown) {
                            is_valid &= false;
                        }
                    }
                }
            }

            // No progress record means no download has started, so one is started now. Progress -1
            // also restarts the download; any other value below 100 is treated as still running.
            AdsProgressModel adsProgressModel = realm.where(AdsProgressModel.class).equalTo("fileUrl", adsModel.splash.media).findFirst();
            if (adsProgressModel == null) {
                is_valid &= false;
                DownloadController.start(adsModel.splash.media);
            } else {
                if (adsProgressModel.getProgress() >= 100) {
                    is_valid &= true;
                } else {
                    if (adsProgressModel.getProgress() == -1) {
                        DownloadController.start(adsModel.splash.media);
                    }

                    is_valid &= false;
                }
            }
        } finally {
            if (realm != null) realm.close();
        }

        // Progress of 100 alone is not enough; the cached file must also be present.
        boolean is_media_existed = isMediaExisted(adsModel.splash.media);
        if (is_media_existed) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        return is_valid;
    }

    /**
     * Applies the same rules as isSplashValid to popup_calling, including starting its download
     * from within the check.
     */
    public static boolean isPopupCallingValid(AdsModel adsModel) {
        boolean is_valid = false;

        if (adsModel == null) return is_valid;

        is_valid = true;
        if (DateController.getUTCTimestamp() > adsModel.popup_calling.start_campaign_time) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        if (DateController.getUTCTimestamp() > adsModel.popup_calling.expired) {
            is_valid &= false;
        } else {
            is_valid &= true;
        }

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            AdsCounterModel adsCounterModel = realm.where(AdsCounterModel.class).equalTo("fileUrl", adsModel.popup_calling.media).findFirst();
            if (adsCounterModel != null) {
                if (adsCounterModel.getStartTimestamp() > (DateController.getUTCTimestamp() - 86400)) {
                    if (adsModel.popup_calling.number_of_shown == 0) {
                        is_valid &= true;
                    } else {
                        if (adsCounterModel.getCounter() >= adsModel.popup_calling.number_of_shown) {
                            is_valid &= false;
                        }
                    }
                }
            }

            AdsProgressModel adsProgressModel = realm.where(AdsProgressModel.class).equalTo("fileUrl", adsModel.popup_calling.media).findFirst();
            if (adsProgressModel == null) {
                is_valid &= false;
                DownloadController.start(adsModel.popup_calling.media);
            } else {
                if (adsProgressModel.getProgress() >= 100) {
                    is_valid &= true;
                } else {
                    if (adsProgressModel.getProgress() == -1) {
                        DownloadController.start(adsModel.popup_calling.media);
                    }

                    is_valid &= false;
                }
            }
        } finally {
            if (realm != null) realm.close();
        }

        boolean is_media_existed = isMediaExisted(adsModel.popup_calling.media);
        if (is_media_existed) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        return is_valid;
    }

    /**
     * Applies the same rules as isSplashValid to floating, including starting its download from
     * within the check.
     */
    public static boolean isFloatingValid(AdsModel adsModel) {
        boolean is_valid = false;

        if (adsModel == null) return is_valid;

        is_valid = true;
        if (DateController.getUTCTimestamp() > adsModel.floating.start_campaign_time) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        if (DateController.getUTCTimestamp() > adsModel.floating.expired) {
            is_valid &= false;
        } else {
            is_valid &= true;
        }

        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();

            AdsCounterModel adsCounterModel = realm.where(AdsCounterModel.class).equalTo("fileUrl", adsModel.floating.media).findFirst();
            if (adsCounterModel != null) {
                if (adsCounterModel.getStartTimestamp() > (DateController.getUTCTimestamp() - 86400)) {
                    if (adsModel.floating.number_of_shown == 0) {
                        is_valid &= true;
                    } else {
                        if (adsCounterModel.getCounter() >= adsModel.floating.number_of_shown) {
                            is_valid &= false;
                        }
                    }
                }
            }

            AdsProgressModel adsProgressModel = realm.where(AdsProgressModel.class).equalTo("fileUrl", adsModel.floating.media).findFirst();
            if (adsProgressModel == null) {
                is_valid &= false;
                DownloadController.start(adsModel.floating.media);
            } else {
                if (adsProgressModel.getProgress() >= 100) {
                    is_valid &= true;
                } else {
                    if (adsProgressModel.getProgress() == -1) {
                        DownloadController.start(adsModel.floating.media);
                    }

                    is_valid &= false;
                }
            }
        } finally {
            if (realm != null) realm.close();
        }

        boolean is_media_existed = isMediaExisted(adsModel.floating.media);
        if (is_media_existed) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        return is_valid;
    }

    /**
     * The ad-network sections are checked only against their campaign window; no counter, progress
     * record or cached file is involved.
     */
    public static boolean isVmaxInFeedListValid(AdsModel adsModel) {
        boolean is_valid = false;

        if (adsModel == null) return is_valid;

        is_valid = true;
        if (DateController.getUTCTimestamp() > adsModel.vmaxInFeedList.start_campaign_time) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        // At the boundaries, now equal to expired still passes, while now equal to
        // start_campaign_time fails the check above.
        if (DateController.getUTCTimestamp() > adsModel.vmaxInFeedList.expired) {
            is_valid &= false;
        } else {
            is_valid &= true;
        }

        return is_valid;
    }

    /**
     * Applies the same time-window check as isVmaxInFeedListValid to vmaxInFeedDetail.
     */
    public static boolean isVmaxInFeedDetailValid(AdsModel adsModel) {
        boolean is_valid = false;

        if (adsModel == null) return is_valid;

        is_valid = true;
        if (DateController.getUTCTimestamp() > adsModel.vmaxInFeedDetail.start_campaign_time) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        if (DateController.getUTCTimestamp() > adsModel.vmaxInFeedDetail.expired) {
            is_valid &= false;
        } else {
            is_valid &= true;
        }

        return is_valid;
    }

    /**
     * Applies the same time-window check as isVmaxInFeedListValid to vmaxInterstitial.
     */
    public static boolean isVmaxInterstitialValid(AdsModel adsModel) {
        boolean is_valid = false;

        if (adsModel == null) return is_valid;

        is_valid = true;
        if (DateController.getUTCTimestamp() > adsModel.vmaxInterstitial.start_campaign_time) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        if (DateController.getUTCTimestamp() > adsModel.vmaxInterstitial.expired) {
            is_valid &= false;
        } else {
            is_valid &= true;
        }

        return is_valid;
    }

    /**
     * Applies the same time-window check as isVmaxInFeedListValid to ampiriInFeedList.
     */
    public static boolean isAmpiriInFeedListValid(AdsModel adsModel) {
        boolean is_valid = false;

        if (adsModel == null) return is_valid;

        is_valid = true;
        if (DateController.getUTCTimestamp() > adsModel.ampiriInFeedList.start_campaign_time) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        if (DateController.getUTCTimestamp() > adsModel.ampiriInFeedList.expired) {
            is_valid &= false;
        } else {
            is_valid &= true;
        }

        return is_valid;
    }

    /**
     * Applies the same time-window check as isVmaxInFeedListValid to ampiriStandardBanner.
     */
    public static boolean isAmpiriStandardBannerValid(AdsModel adsModel) {
        boolean is_valid = false;

        if (adsModel == null) return is_valid;

        is_valid = true;
        if (DateController.getUTCTimestamp() > adsModel.ampiriStandardBanner.start_campaign_time) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        if (DateController.getUTCTimestamp() > adsModel.ampiriStandardBanner.expired) {
            is_valid &= false;
        } else {
            is_valid &= true;
        }

        return is_valid;
    }

    /**
     * Applies the same time-window check as isVmaxInFeedListValid to ampiriInterstitialVideo.
     */
    public static boolean isAmpiriInterstitialVideoValid(AdsModel adsModel) {
        boolean is_valid = false;

        if (adsModel == null) return is_valid;

        is_valid = true;
        if (DateController.getUTCTimestamp() > adsModel.ampiriInterstitialVideo.start_campaign_time) {
            is_valid &= true;
        } else {
            is_valid &= false;
        }

        if (DateController.getUTCTimestamp() > adsModel.ampiriInterstitialVideo.expired) {
            is_valid &= false;
        } else {
            is_valid &= true;
        }

        return is_valid;
    }

    /**
     * Writes the progress record for fileUrl, replacing any earlier value, and opens and closes
     * its own Realm instance for each call. The is...Valid checks read 100 or more as finished and
     * -1 as a cue to start the download again.
     */
    public static void setProgress(final String fileUrl, final int progress) {
        Realm realm = null;
        try {
            final AdsProgressModel adsProgressModel = new AdsProgressModel();
            adsProgressModel.setFileUrl(fileUrl);
            adsProgressModel.setProgress(progress);

            realm = Realm.getDefaultInstance();
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(adsProgressModel);
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Returns 0 when no record exists, so an unknown URL looks the same as a download at 0
     * percent.
     */
    public static int getProgress(String fileUrl) {
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            AdsProgressModel adsProgressModel = realm.where(AdsProgressModel.class).equalTo("fileUrl", fileUrl).findFirst();
            if (adsProgressModel != null) {
                return adsProgressModel.getProgress();
            } else {
                return 0;
            }
        } finally {
            if (realm != null) realm.close();
        }
    }

    /**
     * Records one more showing. When the stored count has reached number_of_shown, or its window
     * started 24 h ago or more, the count restarts at 1 with a new start time. For example, limit 3
     * and stored 3 gives counter 1 and a new window. Otherwise the old start time is kept.
     */
    public static void setCounter(final String fileUrl, final int number_of_shown) {
        Realm realm = null;
        try {
            int counter = 0;
            // A new window starts now by default; the stored start time replaces it only when the
            // stored window continues.
            long start_timestamp = DateController.getUTCTimestamp();
            realm = Realm.getDefaultInstance();

            AdsCounterModel adsCounterModel = realm.where(AdsCounterModel.class).equalTo("fileUrl", fileUrl).findFirst();
            if (adsCounterModel != null) {
                counter = adsCounterModel.getCounter();
                // The old window continues only while the count is below the limit and started
                // less than 24 h ago. With number_of_shown 0 the first test always fails, so each
                // call writes counter 1 with a fresh start time.
                if (counter < number_of_shown && adsCounterModel.getStartTimestamp() > start_timestamp - 86400) {
                    start_timestamp = adsCounterModel.getStartTimestamp();
                } else {
                    counter = 0;
                }
            }

            counter += 1;
            final AdsCounterModel newCounterModel = new AdsCounterModel();
            newCounterModel.setFileUrl(fileUrl);
            newCounterModel.setCounter(counter);
            newCounterModel.setStartTimestamp(start_timestamp);
            realm.executeTransaction(new Realm.Transaction() {
                @Override
                public void execute(Realm realm) {
                    realm.copyToRealmOrUpdate(newCounterModel);
                }
            });
        } finally {
            if (realm != null) realm.close();
        }
    }

}
