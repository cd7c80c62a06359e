/*
 * Tests the comment dialog of DetailNewsActivity against the server StandInRule runs. setUp signs
 * Budi in through the API retrofit and posts one comment on article 5174 through the comment
 * retrofit, so each test starts with that one comment. showComments opens the article, waits for
 * its title, taps the comment icon and polls until the dialog tagged comment lists rows. dialog()
 * and shown() read that fragment and the comment texts currently laid out. Whether
 * SessionController holds Budi's login decides which dialog class appears.
 */
package com.zalneza.apps.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.LoginActivity;
import com.zalneza.apps.model.pojo.Config;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.Login;
import com.zalneza.lib.session.SessionController;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;
import com.zalneza.testsupport.Await;
import com.zalneza.testsupport.StandInRule;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import bradatra.zalneza.android.R;

@RunWith(RobolectricTestRunner.class)
public class CommentFragmentsTest {
    @Rule public StandInRule standIn = new StandInRule();
    private DetailNewsActivity host;
    private Login budi;
    private RetrofitInterface comments;

    /** Budi signs in at the stand-in and has already left one comment on article 5174. */
    @Before
    public void setUp() throws Exception {
        // The login result supplies the IDACCESS used for posting and, once given to
        // SessionController, the signed-in state.
        budi = URLManager.getRetrofit(Config.API_ZALNEZA_ID).create(RetrofitInterface.class)
                .login("email", "Login", "rahasia123", "budi@example.com").execute().body();
        comments = URLManager.getRetrofit(Config.COMMENT_ZALNEZA).create(RetrofitInterface.class);
        comments.postCommentWeb("5174", 261, "t", "u", "android", budi.getIDACCESS(), "Sudah ada").execute();
    }

    /** Opens the article, taps its comment icon, and waits until the dialog lists comments. */
    private View showComments() {
        DetailNewsActivity detail = Robolectric.buildActivity(DetailNewsActivity.class, new Intent()
                .putExtra("URL_NEWS", "5174/madrid-melaju-ke-semifinal-liga-champions").putExtra("URL_TYPE", "READ")).setup().get();
        host = detail;
        // The comment icon is tapped only after the title text is filled, that is, after the
        // article has loaded.
        Await.until("the article", () -> ((TextView) detail.findViewById(R.id.news_title)).length() > 0);
        detail.findViewById(R.id.iv_comment).performClick();
        // dialog() is checked for null first because the fragment is added only after the click.
        Await.until("the comment list", () -> dialog() != null && !shown(dialog().getView()).isEmpty());
        return dialog().getView();
    }

    private DialogFragment dialog() {
        return (DialogFragment) host.getSupportFragmentManager().findFragmentByTag("comment");
    }

    private static List<String> shown(View dialog) {
        List<String> comments = new ArrayList<>();
        // A null view or a missing list gives an empty result instead of throwing, which lets
        // Await poll before the dialog is built.
        RecyclerView list = dialog == null ? null : dialog.findViewById(R.id.rv_comment);
        // Only children that are currently laid out are read, so rows far off screen are not
        // listed.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.comment_desc_tv);
            // Children without comment_desc_tv are skipped.
            if (text != null) comments.add(text.getText().toString());
        }
        return comments;
    }

    @Test
    public void postsACommentAsTheSignedInUserAndListsIt() {
        SessionController.login(budi, null);
        View dialog = showComments();
        // A signed-in session gets CommentIsLoginFragment, while the signed-out test expects
        // CommentNotLoginFragment.
        assertEquals(CommentIsLoginFragment.class, dialog().getClass());
        ((EditText) dialog.findViewById(R.id.et_comment)).setText("Mantap sekali");
        dialog.findViewById(R.id.btn_send_comment).performClick();

        // The new comment appears above the one from setUp.
        Await.until("the new comment in the list", () -> shown(dialog).equals(List.of("Mantap sekali", "Sudah ada")));
        // Index 1 of the server's record is the comment just posted through the form, and index 0
        // is the one from setUp.
        Map<String, String> posted = standIn.get().getComments().get(1);
        assertEquals("Budi Santoso", posted.get("from_name"));
        assertEquals("261", posted.get("channel_id"));
    }

    @Test
    public void refusesAnEmptyCommentOnTheField() {
        SessionController.login(budi, null);
        View dialog = showComments();
        EditText field = dialog.findViewById(R.id.et_comment);
        // Whitespace alone counts as empty, so the field must show the error.
        field.setText("  ");
        dialog.findViewById(R.id.btn_send_comment).performClick();

        assertEquals(host.getString(R.string.error_empty_edittext), field.getError().toString());
        // Idling runs anything the click posted; the server must still hold only the comment from
        // setUp.
        shadowOf(host.getMainLooper()).idle();
        assertEquals(1, standIn.get().getComments().size());
    }

    @Test
    public void signedOutDialogListsTheCommentsAndOpensTheLoginScreen() {
        View dialog = showComments();
        assertEquals(CommentNotLoginFragment.class, dialog().getClass());
        assertEquals(List.of("Sudah ada"), shown(dialog));
        // When signed out the list still loads, but the input form is hidden.
        assertEquals(View.GONE, dialog.findViewById(R.id.ll_comment_form).getVisibility());
        dialog.findViewById(R.id.btn_login).performClick();

        ShadowActivity.IntentForResult login = shadowOf(host).getNextStartedActivityForResult();
        assertEquals(LoginActivity.class.getName(), login.intent.getComponent().getClassName());
        // The login screen is started for a result under the REQUEST_LOGIN_ACTIVITY code.
        assertEquals(Global.REQUEST_LOGIN_ACTIVITY, login.requestCode);
    }

    @Test
    public void loadsTheNextPageAtTheEndOfTheList() throws Exception {
        // These eleven plus the one from setUp make 12, more than the first page holds.
        for (int i = 1; i <= 11; i++) comments.postCommentWeb("5174", 261, "t", "u", "android", budi.getIDACCESS(), "Komentar " + i).execute();
        RecyclerView list = showComments().findViewById(R.id.rv_comment);
        // Komentar 11, the last one posted, heads the list.
        assertEquals("Komentar 11", shown(list).get(0));
        // Scrolling to the last adapter item reaches the end of the list, which starts loading the
        // next page.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        // 12 comments and the footer.
        Await.until("the second page", () -> list.getAdapter().getItemCount() == 13);
    }
}
