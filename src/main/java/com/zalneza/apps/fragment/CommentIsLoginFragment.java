/*
 * Shows an article's comments in a dialog, one page at a time, and posts new ones as the signed-in
 * user. onViewCreated builds the Retrofit service, the retry footer, the adapter and the scroll
 * listener, then asks for page 1. Each successful fetch adds its page to commentLists and moves
 * page forward. A successful post sets page back to 1 and fetches again, so the list is rebuilt
 * from the top. Both fetch and post read their ids from getArguments(). Every callback first
 * checks isAdded(), because a reply can arrive after the dialog has closed.
 */
package com.zalneza.apps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.apps.adapter.AdapterComment;
import com.zalneza.apps.model.pojo.Comment;
import com.zalneza.apps.model.pojo.CommentList;
import com.zalneza.apps.model.pojo.CommentRequestBody;
import com.zalneza.apps.model.pojo.Config;
import com.zalneza.apps.model.pojo.EndlessRecyclerOnScrollListener;
import com.zalneza.apps.model.pojo.PostCommentResponse;
import com.zalneza.lib.controller.DialogController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.Footer;
import com.zalneza.lib.session.SessionController;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLManager;

import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Comment dialog for a signed-in user: the article's comments, a page at a time as the list
 * scrolls (the footer retries a failed page), and a form that posts a new comment as the user.
 */
public class CommentIsLoginFragment extends DialogFragment {
    /**
     * Sent as the page size of every fetch.
     */
    private static final int ITEM_PER_PAGE = 10;
    /**
     * Handed to the adapter and passed back through setList. It is cleared only when page 1
     * arrives; otherwise each page is added to the end.
     */
    private final List<CommentList> commentLists = new ArrayList<>();
    private AdapterComment adapter;
    private RetrofitInterface apiService;
    /**
     * 1-based number of the next page to ask for. It moves forward only on a usable response, so
     * after a failure the same page is asked for again.
     */
    private int page = 1;
    /**
     * Zero until the first response comes back, so the check in onLoadMore (0 < 0) asks for
     * nothing before then.
     */
    private int totalRows;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_comment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        apiService = URLManager.getRetrofit(Config.COMMENT_ZALNEZA).create(RetrofitInterface.class);
        Footer footer = new Footer(getActivity());
        // Tapping the footer fetches again with the unchanged page number, which is how a failed
        // page is retried.
        footer.setOnClickListener(v -> loadComments());
        adapter = new AdapterComment(getActivity(), commentLists, footer, SessionController.getZalnezaID());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        RecyclerView rvComment = view.findViewById(R.id.rv_comment);
        rvComment.setLayoutManager(layoutManager);
        rvComment.setAdapter(adapter);
        rvComment.addOnScrollListener(new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page) {
                // Ignores current_page and uses its own counter. For example, with totalRows 25:
                // after two pages the list holds 20 and page 3 is asked for; after that it holds
                // 25 and scrolling stops loading.
                if (commentLists.size() < totalRows) loadComments();
            }
        });
        final EditText etComment = view.findViewById(R.id.et_comment);
        view.findViewById(R.id.btn_send_comment).setOnClickListener(v -> postComment(etComment));
        // The first fetch, with page still 1.
        loadComments();
    }

    private void loadComments() {
        // Shows the loading state before the call; showDone or showError replaces it when the
        // reply comes.
        adapter.showLoading();
        // The "commentContentId" argument must be present; the request body is an empty
        // CommentRequestBody.
        apiService.getCommentWeb(getArguments().getString("commentContentId"), ITEM_PER_PAGE, page, new CommentRequestBody())
                .enqueue(new Callback<Comment>() {
            @Override
            public void onResponse(Call<Comment> call, Response<Comment> response) {
                // Nothing is touched once the fragment is no longer attached.
                if (!isAdded()) return;
                Comment comment = response.body();
                // Retrofit gives a null body for a non-2xx reply. page is left as it was, so the
                // footer retries the same page.
                if (comment == null) {
                    adapter.showError();
                    return;
                }
                // The first page replaces what is shown, so a reload after a post starts afresh.
                if (page++ == 1) commentLists.clear();
                // Replaced by each response, so the limit used in onLoadMore follows the latest
                // count from the server.
                totalRows = comment.getTotalRows();
                // A page without a comment list is treated as empty, but page has still moved
                // forward.
                if (comment.getCommentList() != null) commentLists.addAll(comment.getCommentList());
                adapter.setList(commentLists);
                adapter.showDone();
            }

            @Override
            public void onFailure(Call<Comment> call, Throwable t) {
                if (isAdded()) adapter.showError();
            }
        });
    }

    private void postComment(final EditText etComment) {
        String text = etComment.getText().toString();
        // When the text does not pass Util.isNotNull, the error is shown on the field and nothing
        // is sent.
        if (!Util.isNotNull(text)) {
            etComment.setError(getString(R.string.error_empty_edittext));
            return;
        }
        Bundle args = getArguments();
        // Posts the article id, its channel id read as a long, its title and URL, the fixed
        // platform "android", the session's access id and the typed text.
        apiService.postCommentWeb(args.getString("commentContentId"), args.getLong("commentChannelId"), args.getString("commentTitle"),
                args.getString("commentUrl"), "android", SessionController.getZalnezaIdAccess(), text)
                .enqueue(new Callback<PostCommentResponse>() {
            @Override
            public void onResponse(Call<PostCommentResponse> call, Response<PostCommentResponse> response) {
                if (!isAdded()) return;
                // A non-2xx reply ends in the same popup as a network failure; onFailure does not
                // read the throwable, so passing null is harmless.
                if (!response.isSuccessful()) {
                    onFailure(call, null);
                    return;
                }
                // Reads the list again from the first page, where the new comment is.
                etComment.setText("");
                // Must be set before loadComments builds its request, which reads page.
                page = 1;
                loadComments();
            }

            @Override
            public void onFailure(Call<PostCommentResponse> call, Throwable t) {
                // The popup needs an attached activity, so it is skipped once the dialog is gone.
                if (isAdded()) DialogController.showErrorPopUp(getActivity(), getString(R.string.request_failed));
            }
        });
    }
}
