/*
 * Static helpers used across the app: typefaces loaded once and cached, blank checks for strings,
 * char sequences and lists, an MD5 hex digest, dp-to-pixel and resource lookups, HTML parsing,
 * color parsing, news type detection from a url, a bookmark lookup through RealmController, and
 * fixed timing and ad configuration constants. Each of the six font getters fills its own static
 * field on the first call and returns that same Typeface afterwards, so the first caller sets the
 * value for the life of the process. getTypeNewsFromUrl and getHtmlFromString reuse the isNotNull
 * checks, so blank input counts as missing.
 */
package com.zalneza.lib.controller;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Patterns;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.izooto.R;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.lib.network.ConnectivityReceiver;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Formatter;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class Util {
    public static final long POPULATE_DATA_DELAY_TIME = 700;

    //font custom
    private static Typeface CUSTOM_FONT_MEDIUM;
    private static Typeface CUSTOM_FONT_BOLD;
    private static Typeface CUSTOM_FONT_LIGHT;
    private static Typeface CUSTOM_FONT_REGULAR;
    private static Typeface CUSTOM_FONT_ITALIC;
    private static Typeface CUSTOM_FONT_HEADER;

    //font custom
    public static Typeface getRegularCustomFont(Context context) {
        // The same rule holds in every font getter. If the first call passes a null context,
        // Typeface.DEFAULT is stored. Later calls that pass a real context still get the default,
        // because the field is no longer null.
        if (CUSTOM_FONT_REGULAR == null) {
            if (context == null) {
                CUSTOM_FONT_REGULAR = Typeface.DEFAULT;
            } else {
                CUSTOM_FONT_REGULAR = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            }
        }

        return CUSTOM_FONT_REGULAR;
    }

    public static Typeface getItalicCustomFont(Context context) {
        if (CUSTOM_FONT_ITALIC == null) {
            if (context == null) {
                CUSTOM_FONT_ITALIC = Typeface.DEFAULT;
            } else {
                CUSTOM_FONT_ITALIC = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Italic.ttf");
            }
        }

        return CUSTOM_FONT_ITALIC;
    }

    public static Typeface getLightCustomFont(Context context) {
        if (CUSTOM_FONT_LIGHT == null) {
            if (context == null) {
                CUSTOM_FONT_LIGHT = Typeface.DEFAULT;
            } else {
                CUSTOM_FONT_LIGHT = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Light.ttf");
            }
        }

        return CUSTOM_FONT_LIGHT;
    }

    public static Typeface getMediumCustomFont(Context context) {
        if (CUSTOM_FONT_MEDIUM == null) {
            if (context == null) {
                CUSTOM_FONT_MEDIUM = Typeface.DEFAULT;
            } else {
                CUSTOM_FONT_MEDIUM = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Medium.ttf");
            }
        }

        return CUSTOM_FONT_MEDIUM;
    }

    public static Typeface getBoldCustomFont(Context context) {
        if (CUSTOM_FONT_BOLD == null) {
            if (context == null) {
                CUSTOM_FONT_BOLD = Typeface.DEFAULT;
            } else {
                CUSTOM_FONT_BOLD = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Bold.ttf");
            }
        }

        return CUSTOM_FONT_BOLD;
    }

    public static Typeface getHeaderCustomFont(Context context) {
        if (CUSTOM_FONT_HEADER == null) {
            if (context == null) {
                CUSTOM_FONT_HEADER = Typeface.DEFAULT;
            } else {
                CUSTOM_FONT_HEADER = Typeface.createFromAsset(context.getAssets(), "fonts/TrajanPro-Regular.otf");
            }
        }

        return CUSTOM_FONT_HEADER;
    }

    /**
     * Each unit is built from the one before: 60 × 1000 = 60000, 60 × 60000 = 3600000 and 24 ×
     * 3600000 = 86400000, which still fits in an int.
     */
    public static final int MILLISECONDS = 1000;
    public static final int MINUTE_MILLISECONDS = 60000;
    public static final int HOUR_MILLISECONDS = 3600000;
    public static final int DAY_MILLISECONDS = 86400000;

    private static String byteToHex(final byte[] hash) {
        Formatter formatter = new Formatter();
        for (byte b : hash) {
            formatter.format("%02x", b);
        }
        String result = formatter.toString();
        formatter.close();
        return result;
    }

    /**
     * Hashes the string's bytes in the platform default charset and writes each of the 16 digest
     * bytes as two lowercase hex digits, which gives 32 characters. It returns an empty string
     * only when the MD5 algorithm is unavailable.
     */
    public static String md5(final String s) {

        StringBuffer sb = new StringBuffer();
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String

            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF lifts a negative byte into 0 to 255 before it is formatted.
                // For example, byte -1 becomes 255 and prints as "ff" instead of a sign-extended
                // "ffffffff".
                sb.append(String.format("%02x", 0xFF & aMessageDigest));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";

    }


    public static DisplayMetrics getDensityScreen(Context context) {
        Resources resources = context.getResources();
        return resources.getDisplayMetrics();
    }


    /*
     * Prevent double clicks / cegah double click
     */
    public static void avoidDoubleClicks(final View view) {
        // A view that is already unclickable is left alone, so repeated taps inside the window
        // schedule no extra re-enable runnables.
        if (!view.isClickable()) {
            return;
        }

        view.setClickable(false);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                view.setClickable(true);
            }
        };
        view.postDelayed(runnable, 900);
    }

    /**
     * Check whether a string is filled or null / Cek apakah sebuah string terisi atau kosong
     */
    public static boolean isNotNull(String text) {
        // Whitespace counts as empty, so "  " trims to "" and returns false, while " a " returns
        // true.
        if (text == null) {
            return false;
        }
        return !text.trim().equals("");
    }

    public static boolean isValidEmail(CharSequence email) {
        // Null or empty input returns false before the pattern runs. Otherwise the whole sequence
        // must match the platform email pattern, so surrounding spaces make it fail.
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * Uses the same rule as the String overload, applied to toString().
     */
    public static boolean isNotNull(CharSequence text) {
        if (text == null) {
            return false;
        }
        return !text.toString().trim().equals("");
    }

    public static boolean isNotNull(List<?> list) {
        // Null and empty lists both return false.
        return list != null && list.size() > 0;
    }

    public static int getToolbarHeight(Context context) {
        int[] abSzAttr = new int[]{R.attr.actionBarSize};
        // Reads actionBarSize from the context's current theme. getDimension returns the fallback
        // 0 when the attribute is not defined, and the cast drops any fraction of a pixel.
        TypedArray a = context.getTheme().obtainStyledAttributes(abSzAttr);
        int actionBarHeight = (int) a.getDimension(0, 0);
        // The TypedArray must be recycled after its last read, so the dimension is copied out
        // first.
        a.recycle();
        return actionBarHeight;
    }

    public static int getTabsHeight(Context context) {
        return (int) context.getResources().getDimension(bradatra.zalneza.android.R.dimen.tabsHeight);
    }

    public static boolean isBookmarked(String contentId) {
        //cek apakah id sudah ada di tersimpan di RealMDB bookmark
        RealmController realmController = RealmController.getInstance();
        // A match on the contentId field is cast to Bookmark, and any non-null result means the
        // content is saved.
        Bookmark bookmark = (Bookmark) realmController.getByContentId(Bookmark.class, "contentId", contentId);
        return bookmark != null;
    }

    /**
     * Null or blank urls are treated as READ without any substring checks.
     */
    public static String getTypeNewsFromUrl(String newsUrl) {
        if (!isNotNull(newsUrl)) {
            return "READ";
        }
        // The checks run in order, so a url that contains both "/highend/" and "/read/" is
        // HIGHEND. A url such as ".../view/12" gives PHOTO, and an unmatched url falls through to
        // READ.
        if (newsUrl.contains("/highend/") || newsUrl.contains("/highend-magazine.zalneza.com")) {
            return "HIGHEND";
        } else if (newsUrl.contains("/read/")) {
            return "READ";
        } else if (newsUrl.contains("/view/")) {
            return "PHOTO";
        } else if (newsUrl.contains("/play/")) {
            return "VIDEO";
        }
        return "READ";
    }

    public static boolean checkConnection() {
        return ConnectivityReceiver.isConnected();
    }

    public static final String ADMOB_BANNER_UNIT_ID = "YOUR_ADMOB_BANNER_UNIT_ID";
    public static final String ADMOB_INTERSTITIAL_UNIT_ID = "/6499/example/interstitial";
    public static final String ADMOB_NATIVE_ADS_UNIT_ID = "/6499/example/native";

    public static final String FACEBOOK_APP_ID = "YOUR_FACEBOOK_APP_ID";

    public static final String INMOBI_ACCOUNT_ID = "YOUR_INMOBI_ACCOUNT_ID";
    public static final long INMOBI_BANNER_PLACEMENT_ID = 1525247575693L;
    public static final long INMOBI_INTERSTITIAL_PLACEMENT_ID = 1526191796850L;
    public static final long INMOBI_NATIVE_APPS_PLACEMENT_ID = 1524319739556L;

    public static final String FREAKOUT_ADSPOT_ID = "MzU5OjI5MDQ";
    public static final String FREAKOUT_MEDIA_ID = "YOUR_FREAKOUT_MEDIA_ID";

    public static final int ADMOB_MAX_COUNT = 1;

    public static final int INMOBI_MAX_COUNT = 1;

    public static final int FREAKOUT_MAX_COUNT = 1;

    /**
     * Returns a new object each time that holds two consent keys: the availability flag as a
     * boolean and the region marker as the string "1".
     */
    public static JSONObject generateInMobiConsentObject() {
        JSONObject consent = new JSONObject();
        try {
            consent.put("gdpr_consent_available", true);
            consent.put("gdpr", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return consent;
    }

    public static Spanned getHtmlFromString(String content) {
        // Null or blank content becomes an empty string, and any other content is trimmed before
        // parsing. Only API 24 and later get the compact mode flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(isNotNull(content) ? content.trim() : "", Html.FROM_HTML_MODE_COMPACT);
        } else {
            return Html.fromHtml(isNotNull(content) ? content.trim() : "");
        }
    }

    public static int toPixelUnits(int dimenDp) {
        // Takes the density from the application context, so callers need no Context. The product
        // is rounded: at density 1.5, 10 dp gives 15 px and 3 dp gives round(4.5) = 5 px.
        float density = ZalnezaApplication.getContext().getResources().getDisplayMetrics().density;
        return Math.round(dimenDp * density);
    }

    public static int getColor(Context context, int id) {
        try {
            return ContextCompat.getColor(context, id);
        } catch (Resources.NotFoundException e) {
            return id;
        }
    }


    public static int parseColor(String color) {
        try {
            // Any exception from parsing, including one caused by null, returns fully transparent
            // black, whose int value is 0.
            return Color.parseColor(color);
        } catch (Exception e) {
            return Color.parseColor("#00000000");
        }
    }


    public static int getDPISize(int size, float density) {
        // Adding 0.5 before truncating rounds positive results to the nearest pixel. Size 3 at
        // density 1.5 gives (int) 5.0 = 5, and size 5 at density 0.75 gives (int) 4.25 = 4.
        return (int) (size * density + 0.5f);
    }
}
