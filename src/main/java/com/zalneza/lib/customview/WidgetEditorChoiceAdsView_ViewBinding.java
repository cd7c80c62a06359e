/*
 * Binds WidgetEditorChoiceAdsView's six fields to views by id and makes the two card containers
 * call clickView1 and clickView2 through debouncing click listeners. unbind nulls every field and
 * detaches both listeners; it works once and throws on a second call.
 */
package com.zalneza.lib.customview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import bradatra.zalneza.android.R;

public class WidgetEditorChoiceAdsView_ViewBinding implements Unbinder {
  private WidgetEditorChoiceAdsView target;

  /**
   * Held only so unbind can remove the listeners set in the constructor.
   */
  private View rlView1Clickable;
  private View rlView2Clickable;

  public WidgetEditorChoiceAdsView_ViewBinding(WidgetEditorChoiceAdsView target) {
    this(target, target);
  }

  public WidgetEditorChoiceAdsView_ViewBinding(final WidgetEditorChoiceAdsView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing, with the description string in its message;
    // the same view is then cast and also kept as the click source.
    view = Utils.findRequiredView(source, R.id.rlView1, "field 'rlView1' and method 'clickView1'");
    target.rlView1 = Utils.castView(view, R.id.rlView1, "field 'rlView1'", RelativeLayout.class);
    rlView1Clickable = view;
    // DebouncingOnClickListener ignores further clicks for a short time after it handles one, so a
    // quick double tap on a card calls clickView1 only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView1();
      }
    });
    view = Utils.findRequiredView(source, R.id.rlView2, "field 'rlView2' and method 'clickView2'");
    target.rlView2 = Utils.castView(view, R.id.rlView2, "field 'rlView2'", RelativeLayout.class);
    rlView2Clickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickView2();
      }
    });
    target.imgFoto1 = Utils.findRequiredViewAsType(source, R.id.imgFoto1, "field 'imgFoto1'", ImageView.class);
    target.imgFoto2 = Utils.findRequiredViewAsType(source, R.id.imgFoto2, "field 'imgFoto2'", ImageView.class);
    target.tvTitle1 = Utils.findRequiredViewAsType(source, R.id.tvTitle1, "field 'tvTitle1'", TextView.class);
    target.tvTitle2 = Utils.findRequiredViewAsType(source, R.id.tvTitle2, "field 'tvTitle2'", TextView.class);
  }

  @Override
  public void unbind() {
    WidgetEditorChoiceAdsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlView1 = null;
    target.rlView2 = null;
    target.imgFoto1 = null;
    target.imgFoto2 = null;
    target.tvTitle1 = null;
    target.tvTitle2 = null;

    // Removing the listeners drops their references to target, which has just been cleared from
    // this binding.
    rlView1Clickable.setOnClickListener(null);
    rlView1Clickable = null;
    rlView2Clickable.setOnClickListener(null);
    rlView2Clickable = null;
  }
}
