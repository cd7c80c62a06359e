/*
 * Exercises BookmarkFragment hosted in DrawerActivity. Each test saves Bookmark rows through
 * RealmController, each holding an item's JSON under a type flag, then opens the fragment and
 * works its RecyclerView rows. Rows are reached by scrolling to a position and idling the main
 * looper. Tapping a row's body opens DetailNewsActivity; tapping its bookmark icon raises a
 * MaterialDialog whose positive button deletes the bookmark. StandInRule, applied per test through
 * @Rule, supplies the base URL used in the saved links.
 */
package com.zalneza.apps.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.presenter.BookmarkFragmentPresenter;
import com.zalneza.apps.view.BookmarkFragmentView;
import com.zalneza.lib.controller.RealmController;
import com.zalneza.testsupport.StandInRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import bradatra.zalneza.android.R;
import io.realm.Realm;

@RunWith(RobolectricTestRunner.class)
public class BookmarkFragmentTest {
    @Rule
    public StandInRule standIn = new StandInRule();

    /** Saves a bookmark as the screens do: the item's JSON under the flag of its type. */
    private static void bookmark(int id, int flag, String title, String url) {
        // Wraps the url as a JSON field so both helpers build their value string the same way.
        bookmarkWith(id, flag, title, "\"url\":\"" + url + "\"");
    }

    /** The main screen after its drawer's Bookmark entry. */
    private static BookmarkFragment open() {
        DrawerActivity activity = Robolectric.buildActivity(DrawerActivity.class).setup().get();
        BookmarkFragment bookmarks = new BookmarkFragment();
        // commitNow attaches the fragment synchronously, so its view and list already exist when
        // open returns.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, bookmarks).commitNow();
        return bookmarks;
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first gets a holder bound for positions off screen, and idling lets that
        // layout run; without both, findViewHolderForAdapterPosition can return null.
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void listsEveryBookmarkedTypeOpensOneAndRemovingThemEmptiesTheList() {
        // The photo path is kept apart because the detail intent must carry it without the base
        // URL and the /view/ prefix.
        String photo = "5175/foto-suasana-hari-bebas-kendaraan-di-bundaran-hi";
        bookmark(1, Global.FLAG_NEWS_DATA, "Feed item", standIn.get().getBaseUrl() + "/read/5176/x");
        bookmark(2, Global.FLAG_DETAIL_NEWS, "Article", standIn.get().getBaseUrl() + "/read/5172/x");
        bookmark(3, Global.FLAG_HOT_TOPPICS, "Topic item", standIn.get().getBaseUrl() + "/read/5168/x");
        bookmark(4, Global.FLAG_DETAIL_PHOTO, "Photo", standIn.get().getBaseUrl() + "/view/" + photo);
        bookmark(5, Global.FLAG_DETAIL_VIDEO, "Video", standIn.get().getBaseUrl() + "/play/5171/x");
        BookmarkFragment bookmarks = open();
        RecyclerView list = bookmarks.getView().findViewById(R.id.bookmark_recycler_view);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            titles.add(((TextView) row(list, i).findViewById(R.id.tv_news_title)).getText().toString());
        // The rows come out in reverse of the order saved, ids 5 down to 1, so Video is first and
        // Feed item is last.
        assertEquals(Arrays.asList("Video", "Photo", "Topic item", "Article", "Feed item"), titles);

        // Position 1 is the photo bookmark, and llViewSmallNews is the row's tappable body.
        row(list, 1).findViewById(R.id.llViewSmallNews).performClick();
        Intent detail = shadowOf(bookmarks.getActivity()).getNextStartedActivity();
        assertEquals(DetailNewsActivity.class.getName(), detail.getComponent().getClassName());
        // The base URL and /view/ are stripped, leaving only the path, and the flag maps to the
        // type PHOTO.
        assertEquals(photo, detail.getStringExtra("URL_NEWS"));
        assertEquals("PHOTO", detail.getStringExtra("URL_TYPE"));

        // Deleting row 0 five times empties the list whatever order remains after each removal,
        // and every pass confirms the dialog's positive action.
        for (int i = 0; i < 5; i++) {
            row(list, 0).findViewById(R.id.llBookmark).performClick();
            ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        }
        // With no bookmarks left, the empty-state layout is shown instead of the list.
        assertTrue(bookmarks.getView().findViewById(R.id.bookmark_linear_layout).isShown());
        // Try-with-resources closes the Realm handle opened for the check.
        try (Realm realm = RealmController.getInstance().getRealm()) {
            assertEquals(0, realm.where(Bookmark.class).findAll().size());
        }
    }

    @Test
    public void theListHoldsCopiesNotTheObjectsOfTheRealmItCloses() {
        // Slip S3: Realm's own objects can't be read once their Realm is closed, as the list's rows
        // are; the in-memory Realm here doesn't enforce that, so this checks what the list holds.
        bookmark(1, Global.FLAG_NEWS_DATA, "Feed item", standIn.get().getBaseUrl() + "/read/5176/x");
        BookmarkFragment bookmarks = open();
        List<Bookmark> shown = new ArrayList<>();
        new BookmarkFragmentPresenter(new BookmarkFragmentView() {
            public void showErrorPage() {
            }

            public void populateData(List<Bookmark> bookmark) {
                shown.addAll(bookmark);
            }

            public void reloadAdapter() {
            }
        }, bookmarks, bookmarks.getActivity()).loadBookmark();
        try (Realm realm = RealmController.getInstance().getRealm()) {
            assertEquals("1", shown.get(0).getContentId());
            // assertNotSame compares identity: the view must get a separate Bookmark object, not
            // the one the Realm query returns, even though the content ids match.
            assertNotSame(realm.where(Bookmark.class).findFirst(), shown.get(0));
        }
    }

    /** Saves a bookmark whose JSON holds the given fields besides a title and the News channel. */
    private static void bookmarkWith(int id, int flag, String title, String fields) {
        // Each bookmark's id is also used as its content id, so a row can be matched back to its
        // id.
        Bookmark bookmark = new Bookmark();
        bookmark.setId(id);
        bookmark.setContentId(String.valueOf(id));
        bookmark.setFlag(flag);
        // The title and fields are spliced in without escaping, so callers must pass text that is
        // already valid inside JSON.
        bookmark.setValue("{\"title\":\"" + title + "\",\"channel_name\":\"News\",\"channel_id\":\"1\"," + fields + "}");
        RealmController.getInstance().add(bookmark);
    }

    @Test
    public void aRowReusedFromAFeedPhotoShowsItsOwnTimeAndNoPhotoCount() {
        // The feed photo gets the highest id, so it sits at position 0 above the other three.
        bookmarkWith(4, Global.FLAG_NEWS_DATA, "Feed photo", "\"type\":\"Photo\",\"count_photo\":\"12\",\"time_ago\":\"2 jam yang lalu\"");
        bookmarkWith(3, Global.FLAG_DETAIL_NEWS, "Article", "\"published\":\"01 Mei 2024 10:00 WIB\"");
        bookmarkWith(2, Global.FLAG_HOT_TOPPICS, "Topic item", "\"time_ago\":\"3 hari yang lalu\"");
        bookmarkWith(1, Global.FLAG_DETAIL_VIDEO, "Video", "\"published\":\"02 Mei 2024 08:00 WIB\"");
        RecyclerView list = open().getView().findViewById(R.id.bookmark_recycler_view);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<String> expected = Arrays.asList("01 Mei 2024 10:00 WIB", "3 hari yang lalu", "02 Mei 2024 08:00 WIB");
        // Positions 1 to 3 are the article, the topic item and the video, which is the order of
        // expected.
        for (int position = 1; position <= 3; position++) {
            // As the list does with a row scrolled out: the photo's row is bound to another item.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(0));
            // Binding position 0 first dresses the holder as the feed photo, with a photo count
            // and a time ago. The next bind must replace that time and hide tvCountPhoto.
            adapter.bindViewHolder(row, 0);
            adapter.bindViewHolder(row, position);
            assertEquals(expected.get(position - 1), ((TextView) row.itemView.findViewById(R.id.tv_time_published)).getText().toString());
            assertEquals(View.GONE, row.itemView.findViewById(R.id.tvCountPhoto).getVisibility());
        }
    }

    @Test
    public void aDeleteTappedBeforeTheListRedrawsAfterARemovalDoesNothing() {
        bookmark(1, Global.FLAG_DETAIL_NEWS, "Article", standIn.get().getBaseUrl() + "/read/5172/x");
        bookmark(2, Global.FLAG_DETAIL_NEWS, "Other", standIn.get().getBaseUrl() + "/read/5176/x");
        BookmarkFragment bookmarks = open();
        RecyclerView list = bookmarks.getView().findViewById(R.id.bookmark_recycler_view);
        // The holder at position 1 (Article, id 1) is captured before the deletion, so its view
        // still carries its old binding when tapped.
        View second = row(list, 1);
        row(list, 0).findViewById(R.id.llBookmark).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // A quick second tap, before the list has laid out its rows again.
        second.findViewById(R.id.llBookmark).performClick();
        // Idling lets any work posted by the late tap run before the count is checked.
        shadowOf(Looper.getMainLooper()).idle();
        // Row 0 held Other (id 2) and was deleted, so the stale tap on the Article row must leave
        // Article as the only item.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Article", ((TextView) row(list, 0).findViewById(R.id.tv_news_title)).getText().toString());
    }
}
