/*
 * Shows a list of comments in a RecyclerView followed by one extra footer row, which is a view
 * supplied by the caller. The owner switches that footer between loading, error and done states
 * through this adapter. Rows at indexes below the list size are inflated from comment_item and
 * filled from the matching CommentList entry, and the row whose index equals the size is the
 * footer. Replacing the list through setList redraws every row.
 */
package com.zalneza.apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.apps.model.pojo.CommentList;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.Footer;

import java.util.List;

import bradatra.zalneza.android.R;

public class AdapterComment extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<CommentList> comment;
    private final View loadMore;
    private final String zalnezaId;
    /**
     * View type 1 marks the footer row and 0 every comment row; onCreateViewHolder treats any
     * other type as a comment.
     */
    private final static int ITEM_VIEW_TYPE_COMMENT = 0;
    private final static int ITEM_VIEW_TYPE_LOAD_MORE = 1;

    public AdapterComment(Context context, List<CommentList> comment, View loadMore, String zalnezaId) {
        this.context = context;
        this.comment = comment;
        this.loadMore = loadMore;
        this.zalnezaId = zalnezaId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v;
        switch (viewType) {
            case ITEM_VIEW_TYPE_LOAD_MORE:
                // Every footer holder wraps the same loadMore instance rather than a newly
                // inflated view.
                return new FooterViewHolder(loadMore);
            case ITEM_VIEW_TYPE_COMMENT:
            default:
                v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.comment_item, viewGroup, false);
                return new ViewHolder(v);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (isFooter(position)) {
            return;
        }
        configureCommentList((ViewHolder) viewHolder, position);
    }

    @Override
    public int getItemCount() {
        // One more than the list size to make room for the footer, e.g. 3 comments give 4 rows; a
        // null list gives 0 rows and no footer.
        return comment == null ? 0 : comment.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only called for positions below getItemCount, and that count is 0 for a null list, so
        // the list is non-null whenever this runs.
        if (position == comment.size())
            return ITEM_VIEW_TYPE_LOAD_MORE;
        return ITEM_VIEW_TYPE_COMMENT;
    }

    public void setList(List<CommentList> comment) {
        this.comment = comment;
        notifyDataSetChanged();
    }

    /**
     * loadMore must be a Footer for these three calls, or the cast throws ClassCastException.
     */
    public void showLoading() {
        ((Footer) loadMore).setLoading();
    }

    public void showError() {
        ((Footer) loadMore).setError();
    }

    public void showDone() {
        ((Footer) loadMore).setDone();
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(View view) {
            super(view);
        }
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        private final TextView username;
        private final ImageView userImageView;
        private final TextView commentDescription;
        private final TextView commentTimePublished;

        ViewHolder(View v) {
            super(v);
            username = v.findViewById(R.id.user_comment_tv);
            userImageView = v.findViewById(R.id.user_comment_iv);
            commentDescription = v.findViewById(R.id.comment_desc_tv);
            commentTimePublished = v.findViewById(R.id.comment_time_tv);

            // Fonts are applied once when the holder is created, not on each bind.
            username.setTypeface(Util.getBoldCustomFont(context));
            commentDescription.setTypeface(Util.getRegularCustomFont(context));
            commentTimePublished.setTypeface(Util.getRegularCustomFont(context));
        }
    }

    private boolean isFooter(int position) {
        return position == comment.size() || position == comment.size() + 1;
    }

    private void configureCommentList(ViewHolder viewHolder, int position) {
        if (Util.isNotNull(comment.get(position).getFromName())) {
            // Names that arrived as the text null, alone or twice, in any letter case (e.g. "NULL
            // null"), show the no_name string just like a missing name.
            if (comment.get(position).getFromName().equalsIgnoreCase("null") || comment.get(position).getFromName().equalsIgnoreCase("null null")) {
                viewHolder.username.setText(context.getString(R.string.no_name));
            } else {
                viewHolder.username.setText(comment.get(position).getFromName());
            }
        } else {
            viewHolder.username.setText(context.getString(R.string.no_name));
        }
        viewHolder.commentDescription.setText(Util.getHtmlFromString(comment.get(position).getComment()));
        // Without a time object the time view is hidden, so a recycled row does not keep an
        // earlier comment's time.
        if (comment.get(position).getWaktu() != null) {
            viewHolder.commentTimePublished.setText(comment.get(position).getWaktu().getType1());
            viewHolder.commentTimePublished.setVisibility(View.VISIBLE);
        } else {
            viewHolder.commentTimePublished.setVisibility(View.GONE);
        }
        // The avatar is always the bundled ic_user drawable, whatever the comment holds.
        PicassoController.loadImageFit(R.drawable.ic_user, viewHolder.userImageView);
    }
}
