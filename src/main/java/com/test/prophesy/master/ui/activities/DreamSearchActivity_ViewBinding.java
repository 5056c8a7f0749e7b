/*
 * Connects DreamSearchActivity to its layout. The constructor looks up the list, the search box
 * and the empty hint by id, stores them in the activity's fields, and routes clicks on the back,
 * search and clear views to the activity's doClick. The single-argument constructor uses the
 * window's decor view as the root, so the activity's layout must already be set. unbind reverses
 * this only once, clearing the fields and listeners, and a second call throws.
 */
package com.test.prophesy.master.ui.activities;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.test.prophesy.master.R;

public class DreamSearchActivity_ViewBinding implements Unbinder {
  public DreamSearchActivity target;

  /**
   * Kept so that unbind can remove the listeners attached to these views.
   */
  public View viewIcBack;

  public View viewBtnSearch;

  public View viewImgDeleteInputData;

  @UiThread
  public DreamSearchActivity_ViewBinding(DreamSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamSearchActivity_ViewBinding(DreamSearchActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an exception naming the field or method when the id is
    // missing from the layout.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.input = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'input'", AppCompatEditText.class);
    target.emptyHintTv = Utils.findRequiredViewAsType(source, R.id.tv_empty_hint, "field 'emptyHintTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ic_back, "method 'doClick'");
    viewIcBack = view;
    // The debouncing listener drops repeated clicks that arrive before the first one is handled,
    // so one tap calls doClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'doClick'");
    viewBtnSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete_input_data, "method 'doClick'");
    viewImgDeleteInputData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.doClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later call to unbind throw.
    this.target = null;

    target.mRecyclerView = null;
    target.input = null;
    target.emptyHintTv = null;

    viewIcBack.setOnClickListener(null);
    viewIcBack = null;
    viewBtnSearch.setOnClickListener(null);
    viewBtnSearch = null;
    viewImgDeleteInputData.setOnClickListener(null);
    viewImgDeleteInputData = null;
  }
}
