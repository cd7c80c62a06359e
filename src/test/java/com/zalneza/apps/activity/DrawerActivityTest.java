/*
 * Exercises the main drawer screen in five tests. They cover the five home tabs and their lists,
 * back handling between tabs and channels, drawer entries with the login and logout round trip,
 * the update prompt, and a failed remote config fetch. Expected texts are read from the same API
 * through URLManager's Retrofit before the screen loads them, so the assertions follow whatever
 * the server returns. Helpers open the activity, tap a drawer row by its exact title, and read the
 * class of the next started activity.
 */
package com.zalneza.apps.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.zalneza.apps.adapter.AdapterListMenu;
import com.zalneza.apps.fragment.BookmarkFragment;
import com.zalneza.apps.model.pojo.Config;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;
import com.zalneza.testsupport.Views;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class DrawerActivityTest {
    @Rule public StandInRule standIn = new StandInRule();

    private static RetrofitInterface api() {
        // This client on URLManager's default Retrofit is used only to read the expected first
        // titles.
        return URLManager.getRetrofit().create(RetrofitInterface.class);
    }

    private static DrawerActivity open() {
        return Robolectric.buildActivity(DrawerActivity.class).setup().get();
    }

    /**
     * Scrolls to one row at a time because a RecyclerView binds only the rows near the screen, and
     * findViewHolderForAdapterPosition returns null for an unbound row. Idling the main looper
     * after each scroll lets layout bind the row before its title is read.
     */
    private static void tapMenu(DrawerActivity activity, String title) {
        RecyclerView menu = activity.findViewById(R.id.menu_recyclerView);
        for (int i = 0; i < menu.getAdapter().getItemCount(); i++) {
            menu.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idle();
            AdapterListMenu.ViewHolder row = (AdapterListMenu.ViewHolder) menu.findViewHolderForAdapterPosition(i);
            if (row.tvTitle.getText().toString().equals(title)) {
                // Idling after the click runs any work the click posted before the caller checks
                // the result.
                row.itemView.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        // This is reached only when no row's title matches exactly, and the failure message names
        // the title that was asked for.
        fail("no drawer entry " + title);
    }

    private static String next(Activity activity) {
        // Each call takes the next queued started intent, so successive calls report successive
        // launches in order.
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachHomeTabLoadsItsOwnListWhenSelected() throws Exception {
        RetrofitInterface api = api();
        // EDITOR'S CHOICE and TERPOPULER both expect the first item of popular page 1, so one
        // fetch serves both tabs.
        String popular = api.getNewsPopular(1, 10).execute().body().get(0).getTitle();
        // Entry i pairs with tab i: the latest news of channel 0, the pemilu-2024 hot topic,
        // popular twice, then the viral tag.
        String[] firstTitles = {api.getNewsData(0, 20, 0).execute().body().get(0).getData().get(0).getTitle(),
                api.getHotTopicNews(31, "pemilu-2024").execute().body().getData().get(0).getTitle(), popular, popular,
                api.getTopicNewsbyTag("viral").execute().body().get(0).getTitle()};
        DrawerActivity activity = open();
        TabLayout tabs = activity.getTab();
        // The tabs are filled in after setup returns, so the count is awaited before the titles
        // are read.
        Await.until("the tabs", () -> tabs.getTabCount() == 5);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 5; i++) titles.add(((TextView) tabs.getTabAt(i).getCustomView().findViewById(R.id.tvTitle)).getText().toString());
        assertEquals(Arrays.asList("TERKINI", "PEMILU 2024", "EDITOR'S CHOICE", "TERPOPULER", "VIRAL"), titles);

        Fragment home = activity.getSupportFragmentManager().findFragmentById(R.id.container);
        for (int i = 0; i < 5; i++) {
            tabs.getTabAt(i).select();
            // The page the tab's pager shows (its fragment tag) sits in the home screen's pager and lists its own first item.
            Fragment page = home.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + i);
            String first = firstTitles[i];
            Await.until(titles.get(i) + "'s list", () -> Views.texts(page.getView(), 0).contains(first));
            assertSame(home.getView(), page.getView().getParent().getParent());
        }

        // Back on a tab other than TERKINI returns to TERKINI; back on TERKINI closes the screen.
        activity.onBackPressed();
        // Idling lets the tab switch caused by the first back press finish before the selected
        // position is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, tabs.getSelectedTabPosition());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aChannelFromTheDrawerClosesOnBackAfterAHomeTabWasLeft() {
        DrawerActivity activity = open();
        TabLayout tabs = activity.getTab();
        Await.until("the tabs", () -> tabs.getTabCount() == 5);
        // Tab 3, TERPOPULER, leaves TERKINI before Bola is opened from the drawer, and the single
        // back press that follows must close the screen.
        tabs.getTabAt(3).select();
        tapMenu(activity, "Bola");
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void drawerEntriesOpenTheirScreens() throws Exception {
        // The first latest item of channel 14 is what the container should list once Bola is
        // tapped.
        String bola = api().getNewsData(14, 20, 0).execute().body().get(0).getData().get(0).getTitle();
        DrawerActivity activity = open();
        tapMenu(activity, "Bola");
        Await.until("the Bola feed", () -> Views.texts(activity.findViewById(R.id.container), R.id.tv_news_title).contains(bola));
        tapMenu(activity, "Bookmark");
        // Bookmark replaces the fragment in the container instead of starting an activity.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof BookmarkFragment);
        tapMenu(activity, "Aplikasi Lainnya");
        // Aplikasi Lainnya and Tentang Kami start activities, and next() reads each launch in
        // turn.
        assertEquals(FeatureActivity.class.getName(), next(activity));
        tapMenu(activity, "Tentang Kami");
        assertEquals(AboutActivity.class.getName(), next(activity));

        // Signed out, the entry signs in; signed in, it opens the profile, whose logout comes back here.
        tapMenu(activity, "Masuk");
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login is started for a result with this request code, so the result delivered below
        // is routed back to the drawer.
        assertEquals(Global.REQUEST_LOGIN_ACTIVITY, login.requestCode);
        // Signs in as the login screen would, through the API on Config.API_ZALNEZA_ID, before
        // RESULT_OK arrives. The drawer then offers Profil where Masuk was.
        SessionController.login(URLManager.getRetrofit(Config.API_ZALNEZA_ID).create(RetrofitInterface.class)
                .login("email", "Login", "rahasia123", "budi@example.com").execute().body(), null);
        shadowOf(activity).receiveResult(login.intent, Activity.RESULT_OK, null);
        tapMenu(activity, "Profil");
        Intent profile = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProfileActivity.class.getName(), profile.getComponent().getClassName());
        ProfileActivity profileActivity = Robolectric.buildActivity(ProfileActivity.class, profile).setup().get();
        profileActivity.findViewById(R.id.logout_button).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        Intent main = shadowOf(profileActivity).getNextStartedActivity();
        assertEquals(DrawerActivity.class.getName(), main.getComponent().getClassName());
        // These two flags together start the main screen in a fresh task, with the profile and the
        // old drawer cleared.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, main.getFlags());
    }

    @Test
    public void aNewerServerVersionPromptsToUpdateAnEqualOneDoesNot() {
        // Installed and served versions are both 180.
        open();
        // The stored version reaching 180 shows the check has run, so the missing dialog is a real
        // result and not an early read.
        Await.until("the version check", () -> SessionController.getIntFromPreference(SharedPreferencesKey.VERSION_APPS) == 180);
        assertNull(ShadowDialog.getLatestDialog());

        // Lowering the installed versionCode to 179 makes the served 180 newer for the activity
        // opened next.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo("bradatra.zalneza.android").versionCode = 179;
        DrawerActivity activity = open();
        Await.until("the update prompt", () -> ShadowDialog.getLatestDialog() != null);
        MaterialDialog prompt = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.message_question_update), prompt.getContentView().getText().toString());
        prompt.getActionButton(DialogAction.POSITIVE).performClick();
        // Confirming the prompt opens the store listing URL for this package.
        assertEquals("https://play.google.com/store/apps/details?id=bradatra.zalneza.android",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aFailedRemoteConfigFetchBuildsTheHomeTabsOnce() throws Exception {
        // Read before the fetch is replaced, so the expected TERKINI title comes from the API as
        // usual.
        String latest = api().getNewsData(0, 20, 0).execute().body().get(0).getData().get(0).getTitle();
        // Offline, the fetch fails: its complete and failure listeners both fire.
        Field instance = FirebaseRemoteConfig.class.getDeclaredField("instance");
        // The field is private and static, so setAccessible is needed, and get and set take a null
        // receiver.
        instance.setAccessible(true);
        // The previous value is kept so the finally block can put it back.
        Object previous = instance.get(null);
        instance.set(null, new FirebaseRemoteConfig() {
            @Override
            public Task<Void> fetch(long cacheExpirationSeconds) {
                // The task has already failed, so any listener added to it runs with this
                // exception.
                return Tasks.forException(new Exception("offline"));
            }
        });
        try {
            DrawerActivity activity = open();
            Await.until("TERKINI's list", () -> Views.texts(activity.findViewById(R.id.container), 0).contains(latest));
            // Clearing the log first makes the count below cover only the tab tap.
            ShadowLog.clear();
            activity.getTab().getTabAt(2).select();
            // One tap on EDITOR'S CHOICE, one click event.
            assertEquals(1, ShadowLog.getLogsForTag("GoogleAnalytics").stream().filter(log -> log.msg.contains("mnTopEditor")).count());
        } finally {
            // The value is restored even when an assertion fails, since the static field outlives
            // this test.
            instance.set(null, previous);
        }
    }
}
