/*
 * Runs a Twitter OAuth login inside a dialog and keeps the resulting access token and secret in a
 * private SharedPreferences file, from which later twitter4j clients are built. loginTwitter shows
 * TwitterLoginDialogFragment, which obtains a request token in the background, loads its
 * authentication page in a WebView and catches the redirect to the callback URL. The verifier from
 * that redirect is exchanged off the UI thread for an access token, which is saved before the
 * dialog closes and the listener hears of success. isTwitterLoggedInAlready and clearToken read
 * and erase the same two preference entries.
 */
package com.zalneza.lib.controller;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.AbsoluteLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import bradatra.zalneza.android.R;

import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.auth.AccessToken;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class TwitterUtils {
    /**
     * Every read and write of the saved token goes through this file name and the two keys below,
     * so they must stay in step across getTwitter, isTwitterLoggedInAlready, clearToken and the
     * callback handler.
     */
    private static final String PREFS_NAME = "TWITTER.PREFS";
    private static final String KEY_TWITTER_ACCESS_TOKEN = "KEY_TWITTER_ACCESS_TOKEN";
    private static final String KEY_TWITTER_ACCESS_TOKEN_SECRET = "KEY_TWITTER_ACCESS_TOKEN_SECRET";

    /**
     * getTwitter and onActivityCreated each build a configuration from this pair, so both clients
     * use the same consumer credentials.
     */
    private static final String TWITTER_CONSUMER_KEY = "YOUR_TWITTER_CONSUMER_KEY";
    private static final String TWITTER_CONSUMER_SECRET = "YOUR_TWITTER_CONSUMER_SECRET";
    /**
     * Sent with the request-token call as the redirect target; the WebView intercepts any URL that
     * begins with this string instead of loading it.
     */
    private static final String TWITTER_CALLBACK_URL = "twitter://callback";
    private static final String URL_TWITTER_OAUTH_VERIFIER = "oauth_verifier";

    /**
     * Returns a client already bound to the saved access token. With no saved login the token is
     * built from two empty strings rather than null, so isTwitterLoggedInAlready is the way to
     * learn whether a real token is stored.
     */
    public static Twitter getTwitter(Context context) {
        ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
        configurationBuilder.setDebugEnabled(true);
        configurationBuilder.setOAuthConsumerKey(TWITTER_CONSUMER_KEY);
        configurationBuilder.setOAuthConsumerSecret(TWITTER_CONSUMER_SECRET);

        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        String savedToken = preferences.getString(KEY_TWITTER_ACCESS_TOKEN, "");
        String savedTokenSecret= preferences.getString(KEY_TWITTER_ACCESS_TOKEN_SECRET, "");
        AccessToken twitterAccessToken = new AccessToken(savedToken, savedTokenSecret);

        Configuration configuration = configurationBuilder.build();
        TwitterFactory twitterFactory = new TwitterFactory(configuration);
        return twitterFactory.getInstance(twitterAccessToken);
    }

    /**
     * The listener check happens here, before anything is shown, so a wrong host fails at once
     * with a ClassCastException instead of when the dialog attaches. No target fragment is set
     * here, so onAttach takes this activity as the listener.
     */
    public static void loginTwitter(FragmentActivity activity) {
        if (!(activity instanceof TwitterLoginDialogFragment.OnTwitterLoginListener)) {
            throw new ClassCastException(activity.toString()
                    + " must implement "
                    + TwitterLoginDialogFragment.OnTwitterLoginListener.class.getSimpleName());
        }

        TwitterLoginDialogFragment dialogFragment = TwitterLoginDialogFragment.newInstance();
        dialogFragment.show(activity.getSupportFragmentManager(), "TWitterLoginDialog");
    }//loginTwitter()

    /**
     * Null defaults tell a never-stored entry apart from a stored one; both token and secret must
     * be present, and presence is all that is checked, not whether Twitter still accepts them.
     */
    public static boolean isTwitterLoggedInAlready(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE);
        // return twitter login status from Shared Preferences
        String savedToken = preferences.getString(KEY_TWITTER_ACCESS_TOKEN, null);
        String savedTokenSecret = preferences.getString(KEY_TWITTER_ACCESS_TOKEN_SECRET, null);
        return (savedToken != null && savedTokenSecret != null);
    }

    public static void clearToken(Context context){

       SharedPreferences.Editor editor =  context.getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).edit();
        editor.remove(KEY_TWITTER_ACCESS_TOKEN);
        editor.remove(KEY_TWITTER_ACCESS_TOKEN_SECRET);
        // commit writes synchronously, so as soon as this returns isTwitterLoggedInAlready reports
        // false and getTwitter falls back to empty strings.
        editor.commit();
    }
    public static class TwitterLoginDialogFragment extends DialogFragment {
        /**
         * Arguments key for the request token; keeping it in the fragment's arguments lets a
         * recreated fragment skip fetching a new one.
         */
        public static final String ARGS_REQUEST_TOKEN = "ARGS_REQUEST_TOKEN";
        OnTwitterLoginListener mListener;

        /**
         * Built in onActivityCreated without an access token; the same instance fetches the
         * request token, later exchanges the verifier, and is then handed to onSuccess.
         */
        Twitter mTwitter;
        WebView mWebView;
        View mLoadingIndicator;


        public interface OnTwitterLoginListener {
            void onSuccess(Twitter twitter);
            void onCancel();
            void onFailed(TwitterException e);
        }

        public static TwitterLoginDialogFragment newInstance() {
            TwitterLoginDialogFragment fragment = new TwitterLoginDialogFragment();
            // An empty bundle is set so getArguments() is not null when onActivityCreated and
            // onPostExecute check for or store the request token.
            fragment.setArguments(new Bundle());
            return fragment;
        }

        /**
         * Builds the dialog around a full-size WebView; no page is loaded here, that happens in
         * onActivityCreated, which runs after this.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

            mWebView = new WebView(getActivity());
            mWebView.setLayoutParams(layoutParams);
            mWebView.setWebViewClient(new WebViewClient() {
                @Override
                public void onPageStarted(WebView view, String url, Bitmap favicon) {
                    super.onPageStarted(view, url, favicon);
                    // The null check matters because this client is installed before
                    // mLoadingIndicator is assigned further down.
                    if (mLoadingIndicator != null)
                        mLoadingIndicator.setVisibility(View.VISIBLE);
                }

                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Any URL starting with the callback is consumed here so the WebView never
                    // tries to open that scheme itself; "denied" is matched as a substring
                    // anywhere in the URL, and such a callback cancels instead of fetching an
                    // access token.
                    if (url.startsWith(TWITTER_CALLBACK_URL)) {
                        if (url.contains("denied")) {
                            dismiss();
                            mListener.onCancel();
                        } else {
                            handleTwitterLoginCallback(url);
                        }
                        return true;
                    }

                    return false;
                }

                @Override
                public void onPageFinished(WebView view, String url) {
                    super.onPageFinished(view, url);
                    if (mLoadingIndicator != null)
                        mLoadingIndicator.setVisibility(View.GONE);
                }
            });
            mLoadingIndicator = createLoadView();
            // WebView is an AbsoluteLayout subclass, so the indicator is added as a child and
            // placed by the AbsoluteLayout.LayoutParams set in createLoadView.
            mWebView.addView(mLoadingIndicator);

            Dialog dialog = new Dialog(getActivity(), R.style.NoFrameDialogTheme);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(mWebView);
            // 25 dp turned into pixels for the current screen; at a density of 2.0 that gives 50
            // px of padding on each side of the window.
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 25, getActivity().getResources().getDisplayMetrics());
            dialog.getWindow().getDecorView().setPadding(padding, padding, padding, padding);
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return dialog;
        }

        @Override
        public void onActivityCreated(Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            ConfigurationBuilder configurationBuilder = new ConfigurationBuilder();
            configurationBuilder.setDebugEnabled(true);
            configurationBuilder.setOAuthConsumerKey(TWITTER_CONSUMER_KEY);
            configurationBuilder.setOAuthConsumerSecret(TWITTER_CONSUMER_SECRET);
            Configuration configuration = configurationBuilder.build();
            TwitterFactory twitterFactory = new TwitterFactory(configuration);
            mTwitter = twitterFactory.getInstance();

            // A request token already in the arguments means this fragment was recreated after one
            // was fetched, so its authentication page is reloaded without another network call;
            // otherwise one is requested in the background.
            if (getArguments().containsKey(ARGS_REQUEST_TOKEN)) {
                mWebView.loadUrl(((RequestToken) getArguments().get(ARGS_REQUEST_TOKEN)).getAuthenticationURL());
            } else {
                new AsyncTask<Void, Void, RequestToken>() {
                    @Override
                    protected RequestToken doInBackground(Void... params) {
                        try {
                            return mTwitter.getOAuthRequestToken(TWITTER_CALLBACK_URL);
                        } catch (final TwitterException e) {
                            // The exception is passed to the listener on the UI thread, and null
                            // is returned so onPostExecute loads nothing.
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    mListener.onFailed(e);
                                }
                            });
                        }

                        return null;
                    }

                    @Override
                    protected void onPostExecute(RequestToken requestToken) {
                        if (requestToken != null) {
                            // Stored in the arguments first so handleTwitterLoginCallback and any
                            // recreated fragment read the same token the page is loaded with.
                            getArguments().putSerializable(ARGS_REQUEST_TOKEN, requestToken);
                            mWebView.loadUrl(((RequestToken) getArguments().get(ARGS_REQUEST_TOKEN)).getAuthenticationURL());
                        }
                    }
                }.execute();
            }//if-else
        }//onActivityCreated

        /**
         * A red TextView pinned at 0,0 of the WebView; the page client shows it when a page starts
         * and hides it when it finishes.
         */
        public View createLoadView() {
            TextView textView = new TextView(getActivity());
            textView.setText("Loading...");
            textView.setTextSize(16f);
            textView.setBackgroundColor(Color.RED);
            textView.setTextColor(Color.WHITE);
            ViewGroup.LayoutParams layoutParams = new AbsoluteLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    0,
                    0
            );
            textView.setLayoutParams(layoutParams);
            return textView;
        }

        @Override
        public void onAttach(Activity activity) {
            super.onAttach(activity);

            // A target fragment, when set, takes priority over the host activity as the listener;
            // a listener of the wrong type is turned into a ClassCastException naming the
            // interface it lacks.
            if (getTargetFragment() != null) {
                try {
                    mListener = (OnTwitterLoginListener) getTargetFragment();
                } catch (ClassCastException e) {
                    throw new ClassCastException(getTargetFragment().toString()
                            + " must implement "
                            + OnTwitterLoginListener.class.getSimpleName());
                }
            } else {
                try {
                    mListener = (OnTwitterLoginListener) activity;
                } catch (ClassCastException e) {
                    throw new ClassCastException(activity.toString()
                            + " must implement "
                            + OnTwitterLoginListener.class.getSimpleName());
                }
            }
        }//onAttach

        /**
         * Exchanges the oauth_verifier from the callback and the request token kept in the
         * arguments, which a recreated client lacks, for an access token. A missing verifier
         * parameter is passed on as null.
         */
        private void handleTwitterLoginCallback(final String url) {
            new AsyncTask<Void, Void, AccessToken>() {
                @Override
                protected AccessToken doInBackground(Void... params) {
                    Uri uri = Uri.parse(url);
                    String oauthVerifier = uri.getQueryParameter(URL_TWITTER_OAUTH_VERIFIER);

                    try {
                        // As with the request token, a failure reaches the listener on the UI
                        // thread and null is returned.
                        return mTwitter.getOAuthAccessToken((RequestToken) getArguments().get(ARGS_REQUEST_TOKEN), oauthVerifier);
                    } catch (final TwitterException e) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mListener.onFailed(e);
                            }
                        });
                    }

                    return null;
                }

                @Override
                protected void onPostExecute(AccessToken accessToken) {
                    // Null means the failure was already reported from doInBackground, so nothing
                    // is saved and the dialog stays open.
                    if (accessToken == null)
                        return;

                    SharedPreferences.Editor editor = getActivity().getSharedPreferences(PREFS_NAME, Activity.MODE_PRIVATE).edit();
                    editor.putString(KEY_TWITTER_ACCESS_TOKEN, accessToken.getToken());
                    editor.putString(KEY_TWITTER_ACCESS_TOKEN_SECRET, accessToken.getTokenSecret());
                    // These are the keys getTwitter and isTwitterLoggedInAlready read; commit
                    // finishes the write before onSuccess runs, so the listener can call
                    // getTwitter at once and get the new token.
                    editor.commit();

                    dismiss();

                    // The listener gets the same client that performed the exchange, not one built
                    // by getTwitter.
                    mListener.onSuccess(mTwitter);
                }
            }.execute();
        }
    }//class TwitterLoginDialogFragment
}//class TwitterUtils
