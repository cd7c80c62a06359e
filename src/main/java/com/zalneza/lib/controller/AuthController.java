/*
 * Drives social sign-in with Facebook, Google and Twitter and reports the profile or error through
 * the Callback given to the constructor. initSocmed must run first, because it builds the Facebook
 * callback manager and the auto-managed Google API client that the login, result-handling and
 * logout methods use. Each login method opens a provider screen for result. The host activity then
 * hands the returned Intent to handleDefaultIntent, handleGoogleIntent or handleTwitterIntent,
 * which pull out the profile and call the matching Callback method. The Twitter client and request
 * token are static, so loginTwitter must come before handleTwitterIntent in the same process.
 */
package com.zalneza.lib.controller;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import androidx.fragment.app.FragmentActivity;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.DefaultAudience;
import com.facebook.login.LoginBehavior;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.zalneza.apps.activity.TwitterWebviewActivity;
import com.zalneza.lib.network.ConnectivityReceiver;

import java.util.Collections;

import org.json.JSONException;
import org.json.JSONObject;

import bradatra.zalneza.android.R;
import twitter4j.Twitter;
import twitter4j.TwitterException;
import twitter4j.TwitterFactory;
import twitter4j.User;
import twitter4j.auth.RequestToken;
import twitter4j.conf.Configuration;
import twitter4j.conf.ConfigurationBuilder;

public class AuthController {

    /**
     * Identifiers for the login sources; no method of this class reads them.
     */
    public static final int LOGIN_ZALNEZA = 0;
    public static final int LOGIN_FACEBOOK = 1;
    public static final int LOGIN_GPLUS = 2;
    public static final int LOGIN_TWITTER = 3;

    /**
     * Receives login profiles and error messages; it is set once at construction and never
     * replaced.
     */
    private final Callback listener;

    /**
     * Shared by loginTwitter, which creates the client and request token, and handleTwitterIntent,
     * which trades that token for an access token. Because they are static, they are shared across
     * every AuthController instance.
     */
    private static Twitter twitter;
    private static RequestToken requestToken;

    /**
     * Created in initSocmed. handleDefaultIntent forwards activity results to it, so initSocmed
     * must run before that call.
     */
    private CallbackManager facebookCallbackManager;

    public AuthController(Callback callback){
        listener = callback;
    }

    /**
     * Runs after a Facebook login succeeds. It sends a Graph "me" request for the current access
     * token and, when it completes, builds a picture URL from the id and calls loginFacebooktoAPI
     * with source "Facebook".
     */
    protected FacebookCallback<LoginResult> facebookCallback = new FacebookCallback<LoginResult>() {
        @Override
        public void onSuccess(LoginResult loginResult) {
            GraphRequest request = GraphRequest.newMeRequest(
                    AccessToken.getCurrentAccessToken(),
                    new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            // A missing field makes getString throw JSONException, and a null
                            // object throws NullPointerException; both end in errorLogin(null).
                            try {
                                String email = object.getString("email");
                                String userID = object.getString("id");
                                String firstName = object.getString("first_name");
                                String lastName = object.getString("last_name");
                                // The picture URL embeds the user id, so id 42 yields a path
                                // ending in /42/picture?height=200.
                                String photoUrl = String.format(
                                        "https://graph.facebook.com/v2.8/%s/picture?height=200",
                                        userID
                                );

                                listener.loginFacebooktoAPI(userID, "Facebook", firstName, lastName, email, photoUrl);
                            } catch (JSONException | NullPointerException e) {
                                e.printStackTrace();
                                listener.errorLogin(null);
                            }
                        }
                    });
            // The fields parameter limits the response to the four values read in the callback
            // above.
            Bundle parameters = new Bundle();
            parameters.putString("fields", "id,first_name,last_name,email");
            request.setParameters(parameters);
            // The request runs asynchronously, and its result arrives only in onCompleted above.
            request.executeAsync();
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(FacebookException e) {

        }
    };

    private GoogleApiClient googleApiClient;

    /**
     * Must be called before any login, result or logout method. It registers facebookCallback with
     * the shared LoginManager using web-only login. It also builds a Google client that asks for
     * the email scope and is auto-managed by the given activity, so it connects and disconnects
     * with that activity's lifecycle.
     */
    public void initSocmed(Context context, FragmentActivity activity) {
        facebookCallbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().setLoginBehavior(LoginBehavior.WEB_ONLY);
        LoginManager.getInstance().registerCallback(facebookCallbackManager, facebookCallback);

        GoogleSignInOptions options = new GoogleSignInOptions
                .Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();

        googleApiClient = new GoogleApiClient.Builder(context)
                .enableAutoManage(activity, new GoogleApiClient.OnConnectionFailedListener() {
                    @Override
                    public void onConnectionFailed(ConnectionResult connectionResult) {

                    }
                })
                .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                    @Override
                    public void onConnected(Bundle bundle) {

                    }

                    @Override
                    public void onConnectionSuspended(int i) {

                    }
                })
                .addApi(Auth.GOOGLE_SIGN_IN_API, options)
                .build();
    }

    /**
     * Builds a Twitter client from the consumer key and secret string resources. On a background
     * thread it then gets a request token bound to the callback URL and opens
     * TwitterWebviewActivity with the token's authentication URL, for result under requestCode. A
     * TwitterException is only printed, and in that case no screen opens.
     */
    public void loginTwitter(final Activity activity, final int requestCode) {
        String consumerKey = activity.getString(R.string.twitter_consumer_key);
        String consumerSecret = activity.getString(R.string.twitter_consumer_secret);
        final String callbackUrl = activity.getString(R.string.twitter_callback);

        ConfigurationBuilder builder = new ConfigurationBuilder();
        builder.setOAuthConsumerKey(consumerKey);
        builder.setOAuthConsumerSecret(consumerSecret);

        Configuration configuration = builder.build();
        twitter = new TwitterFactory(configuration).getInstance();

        // Fetching the request token does network I/O, so it runs through AsyncTask.execute.
        // startActivityForResult is then called from that background thread.
        AsyncTask.execute(() -> {
            try {
                requestToken = twitter.getOAuthRequestToken(callbackUrl);
                Intent intent = new Intent(activity, TwitterWebviewActivity.class);
                intent.putExtra(TwitterWebviewActivity.EXTRA_URL, requestToken.getAuthenticationURL());
                activity.startActivityForResult(intent, requestCode);
            } catch (TwitterException e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * On success with a non-null account, it sends loginGooglePlus the id, the display name as
     * firstName, an empty lastName, the email and the photo URL (empty when the account has none),
     * then returns. Every other case falls through to errorLogin with the status message, or with
     * null when Util.isNotNull rejects that message.
     */
    protected void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            if (acct != null) {
                String userID = acct.getId();
                String fullName = acct.getDisplayName();
                String lastName = "";
                String fotoUrl = "";
                String email = acct.getEmail();
                if (acct.getPhotoUrl() != null) {
                    fotoUrl = acct.getPhotoUrl().toString();
                }

                listener.loginGooglePlus(userID, "Google", fullName, lastName, email, fotoUrl);
                return;
            }
        }

        if (Util.isNotNull(result.getStatus().getStatusMessage())){
            listener.errorLogin(result.getStatus().getStatusMessage());
        } else {
            listener.errorLogin(null);
        }
    }

    /**
     * Opens the Google sign-in screen for result only when ConnectivityReceiver reports a
     * connection. Otherwise it sends a fixed message to errorLogin and starts nothing. The result
     * must be passed back through handleGoogleIntent.
     */
    public void loginGoogle(Activity activity, int requestCode) {
        if (ConnectivityReceiver.isConnected()) {
            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            activity.startActivityForResult(signInIntent, requestCode);
        } else {
            listener.errorLogin("Terdapat masalah pada koneksi ke server");
        }
    }

    /**
     * Detaches the Google client from the activity's auto-management, then disconnects it.
     */
    public void onPause(FragmentActivity activity) {
        googleApiClient.stopAutoManage(activity);
        googleApiClient.disconnect();
    }

    /**
     * Pulls the sign-in result out of the activity result Intent and passes it to
     * handleSignInResult.
     */
    public void handleGoogleIntent(Intent intent) {
        GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(intent);
        handleSignInResult(result);
    }

    /**
     * Reads the OAuth verifier from the Intent's extras, under the key named by a string resource,
     * so the Intent must carry extras. On a background thread it trades the stored request token
     * and the verifier for an access token and loads the user. It then posts loginTwittertoAPI to
     * the UI thread, with the full name as firstName and an empty lastName.
     */
    public void handleTwitterIntent(Activity activity, Intent resultIntent) {
        String oauthVerifierKey = activity.getString(R.string.twitter_oauth_verifier);
        final String verifier = resultIntent.getExtras().getString(oauthVerifierKey);

        AsyncTask.execute(() -> {
            try {
                twitter4j.auth.AccessToken accessToken = twitter.getOAuthAccessToken(requestToken, verifier);
                long userID = accessToken.getUserId();
                User user = twitter.showUser(userID);
                String fullName = user.getName();
                String userIDString = String.valueOf(user.getId());
                String profileImageUrl = user.getProfileImageURL();

                activity.runOnUiThread(() -> listener.loginTwittertoAPI(userIDString, "Twitter", fullName, "", profileImageUrl));
            } catch (Exception e) {
                // Any failure here, including a null client or token when loginTwitter did not run
                // first, is printed and logged; the listener is not called.
                e.printStackTrace();

                Log.e("AuthController", "Twitter Login Failed");
            }
        });

    }

    /**
     * Forwards the activity result to the Facebook callback manager, which routes a Facebook login
     * result to facebookCallback.
     */
    public void handleDefaultIntent(int requestCode, int resultCode, Intent intent) {
        facebookCallbackManager.onActivityResult(requestCode, resultCode, intent);
    }

    /**
     * When connected, starts Facebook login with only the email read permission and the friends
     * audience. Otherwise it sends a fixed message to errorLogin. The outcome arrives through
     * handleDefaultIntent.
     */
    public void loginFacebook(Activity activity) {
        if (ConnectivityReceiver.isConnected()) {
            LoginManager.getInstance()
                    .setDefaultAudience(DefaultAudience.FRIENDS)
                    .logInWithReadPermissions(activity, Collections.singletonList("email"));
        } else {
            listener.errorLogin("Terdapat masalah pada koneksi ke server");
        }
    }

    /**
     * Signs out of Google and disconnects the client once sign-out completes. It then logs out of
     * Facebook and clears session cookies after creating the CookieSyncManager instance. Twitter
     * state is left as it is. Any exception is caught and only logged, which skips the steps after
     * it.
     */
    @SuppressWarnings("deprecation")
    public void logoutAll(Context context) {
        try {
            Auth.GoogleSignInApi.signOut(googleApiClient).setResultCallback(
                    new ResultCallback<Status>() {
                        @Override
                        public void onResult(Status status) {
                            googleApiClient.disconnect();
                        }
                    });
            LoginManager.getInstance().logOut();

            CookieSyncManager.createInstance(context);
            CookieManager.getInstance().removeSessionCookie();
        }catch (Exception e){
            Log.d("LOGOUT ALL ERROR",e.toString());
        }
    }

    /**
     * Implemented by the host to receive provider profiles. source is the provider name, such as
     * "Google", and errorDetail may be null.
     */
    public interface Callback {
        void loginFacebooktoAPI(String userID, String source, String firstName, String lastName,
                                String email, String photoUrl);

        void loginTwittertoAPI(String userID, String source, String firstName, String lastName,
                               String photoUrl);

        void loginGooglePlus(String userID, String source, String firstName, String lastName,
                             String email, String photoUrl);

        void errorLogin(String errorDetail);
    }

}
