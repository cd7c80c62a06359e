/*
 * ButterKnife binding for BookmarkFragment. The constructor looks up the three required views in
 * the inflated layout, writes them into the fragment's fields and wires a debounced click on
 * llToTop to doToTop. unbind reverses this once by clearing the fields and the listener. A second
 * call throws IllegalStateException because target is already null.
 */
package com.zalneza.apps.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class BookmarkFragment_ViewBinding implements Unbinder {
  private BookmarkFragment target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View llToTopView;

  public BookmarkFragment_ViewBinding(final BookmarkFragment target, View source) {
    this.target = target;

    target.bookmarkLinearLayout = Utils.findRequiredViewAsType(source, R.id.bookmark_linear_layout, "field 'bookmarkLinearLayout'", LinearLayout.class);
    target.bookmarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.bookmark_recycler_view, "field 'bookmarkRecyclerView'", RecyclerView.class);
    // Looked up once and used for both the field and the click listener.
    View viewSource = Utils.findRequiredView(source, R.id.llToTop, "field 'llToTop' and method 'doToTop'");
    target.llToTop = Utils.castView(viewSource, R.id.llToTop, "field 'llToTop'", LinearLayout.class);
    llToTopView = viewSource;
    viewSource.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doToTop();
      }
    });
  }

  @Override
  public void unbind() {
    BookmarkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookmarkLinearLayout = null;
    target.bookmarkRecyclerView = null;
    target.llToTop = null;

    // Removing the listener drops the view's reference to the anonymous listener, which captures
    // the fragment.
    llToTopView.setOnClickListener(null);
    llToTopView = null;
  }
}
