/*
 * Screen that shows the bookmark list. The presenter loads the bookmarks each time the fragment
 * resumes. populateData sets up the RecyclerView, a new adapter and a scroll listener that toggles
 * the back-to-top button, while showErrorPage swaps the list for the empty layout. Adapter
 * callbacks open a bookmark in DetailNewsActivity, share its URL, or ask for confirmation before
 * passing a delete to the presenter. reloadAdapter refreshes the list after a change and falls
 * back to the empty layout when no items remain.
 */
package com.zalneza.apps.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.activity.DetailNewsActivity;
import com.zalneza.apps.adapter.AdapterBookmark;
import com.zalneza.apps.base.MvpFragment;
import com.zalneza.apps.model.pojo.Bookmark;
import com.zalneza.apps.presenter.BookmarkFragmentPresenter;
import com.zalneza.apps.view.BookmarkFragmentView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.DialogController;
import com.zalneza.lib.controller.Util;

import java.util.List;

import bradatra.zalneza.android.R;

import org.json.JSONException;
import org.json.JSONObject;

public class BookmarkFragment extends MvpFragment<BookmarkFragmentPresenter>
    implements BookmarkFragmentView {

  @BindView(R.id.bookmark_linear_layout)
  LinearLayout bookmarkLinearLayout;
  @BindView(R.id.bookmark_recycler_view)
  RecyclerView bookmarkRecyclerView;
  @BindView(R.id.llToTop)
  LinearLayout llToTop;

  private AdapterBookmark adapterBookmark;
  /**
   * The same list object goes to the adapter and to the presenter's delete call.
   */
  private List<Bookmark> bookmarkList;

  public BookmarkFragment() {
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.fragment_bookmark, container, false);
    // Stored in the base class field so that BaseFragment.onDestroyView can release these
    // bindings.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  protected BookmarkFragmentPresenter createPresenter() {
    // MvpFragment.onViewCreated calls this before the base onViewCreated runs, so presenter is
    // already set when the onViewCreated body below executes.
    return new BookmarkFragmentPresenter(this, this, getActivity());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AnalyticsController.sendScreen("Android | Bookmark");
    ZalnezaApplication.getInstance().logFirebase("ACCESS_PAGE_BOOKMARK");
  }

  @Override
  public void onResume() {
    super.onResume();
    // Drops the old adapter, because populateData builds a new one from the reloaded list.
    if (adapterBookmark != null) {
      adapterBookmark = null;
    }

    // Runs on every resume rather than once, so the list is rebuilt each time the screen returns
    // to the foreground.
    presenter.loadBookmark();
  }

  @OnClick(R.id.llToTop)
  public void doToTop() {
    bookmarkRecyclerView.smoothScrollToPosition(0);
  }

  @Override
  public void showErrorPage() {
    bookmarkRecyclerView.setVisibility(View.GONE);
    bookmarkLinearLayout.setVisibility(View.VISIBLE);
  }

  @Override
  public void populateData(List<Bookmark> bookmarkList) {
    this.bookmarkList = bookmarkList;

    // Runs on every load, so the layout manager, adapter and scroll listener are replaced each
    // time.
    bookmarkRecyclerView.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
    bookmarkRecyclerView.setLayoutManager(layoutManager);

    bookmarkLinearLayout.setVisibility(View.GONE);
    bookmarkRecyclerView.setVisibility(View.VISIBLE);

    adapterBookmark = new AdapterBookmark(getActivity(), bookmarkList, bookmarkCallback);

    bookmarkRecyclerView.setAdapter(adapterBookmark);
    // Clearing first keeps a single scroll listener even though populateData runs on every resume.
    bookmarkRecyclerView.clearOnScrollListeners();
    bookmarkRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

      @Override
      public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The button appears once the list is scrolled more than 320 pixels from the top. At
        // exactly 320 it stays hidden.
        if (recyclerView.computeVerticalScrollOffset() <= 320) {
          llToTop.setVisibility(View.GONE);
        } else {
          llToTop.setVisibility(View.VISIBLE);
        }
      }

    });
  }

  /**
   * Created once per fragment and shared by every adapter that populateData creates.
   */
  private final AdapterBookmark.BookmarkCallback bookmarkCallback =
      new AdapterBookmark.BookmarkCallback() {
        @Override
        public void onClick(Bookmark bookmark, int position) {
          Intent intent;
          // The bookmark value is a JSON string whose url field holds the news URL. A parse error
          // is printed and nothing opens.
          String urlNews = bookmark.getValue();
          try {
            JSONObject jsonObject = new JSONObject(urlNews);
            urlNews = (String) jsonObject.get("url");
            intent = new Intent(getActivity(), DetailNewsActivity.class);

            // The type decides which part of the URL is sent as URL_NEWS: for a URL ending in
            // /read/abc, the value is abc. HIGHEND sends the bookmark's content id instead. Any
            // other type starts the activity without these extras.
            String typeUrl = Util.getTypeNewsFromUrl(urlNews);
            switch (typeUrl) {
              case "VIDEO":
                intent.putExtra("URL_NEWS", urlNews.split("/play/")[1]);
                intent.putExtra("URL_TYPE", "VIDEO");
                break;
              case "HIGHEND":
                intent.putExtra("URL_NEWS", bookmark.getContentId());
                intent.putExtra("URL_TYPE", "HIGHEND");
                break;
              case "PHOTO":
                intent.putExtra("URL_NEWS", urlNews.split("/view/")[1]);
                intent.putExtra("URL_TYPE", "PHOTO");
                break;
              case "READ":
                intent.putExtra("URL_NEWS", urlNews.split("/read/")[1]);
                intent.putExtra("URL_TYPE", "READ");
                break;
            }

            startActivity(intent);

            ZalnezaApplication.getInstance().logFirebase("CLICK_ITEM_NEWS");
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }

        @Override
        public void onShare(String url) {
          Intent sharingIntent = new Intent(Intent.ACTION_SEND);
          sharingIntent.setType("text/plain");
          sharingIntent.putExtra(Intent.EXTRA_TEXT, url);

          // The chooser lets the user pick any app that accepts plain text.
          startActivity(Intent.createChooser(sharingIntent, "Share via"));
        }

        @Override
        public void onDeleteBookmark(final String contentId, final int position) {
          // Deleting asks for confirmation first, and the no button does nothing.
          DialogController.showQuestionPopUp(
              getActivity(),
              getResources().getString(R.string.bookmark_title),
              getResources().getString(R.string.message_question_bookmark),
              getResources().getString(R.string.btn_yes),
              getResources().getString(R.string.btn_no),
              null,
              new DialogController.DialogClickListener() {
                @Override
                public void onPositiveClick(String s) {
                  // Runs only after the user confirms. The list and position are passed along with
                  // the content id.
                  presenter.deleteBookmark(contentId, bookmarkList, position);
                }

                @Override
                public void onNegativeClick(String s) {
                }
              });
        }
      };

  @Override
  public void reloadAdapter() {
    // Redraws every item, since no changed position is known here. A list that is now empty
    // switches to the empty layout.
    adapterBookmark.notifyDataSetChanged();
    if (adapterBookmark.getItemCount() == 0) {
      showErrorPage();
    }
  }
}
