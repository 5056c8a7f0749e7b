/*
 * Binds the title, back icon, search view and list of DreamSelectActivity by id into its fields,
 * using the window's decor view as the root when given only the activity. No click listeners are
 * attached here because the activity sets its own. unbind clears the fields once and throws if
 * called again.
 */
package com.test.prophesy.master.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.prophesy.master.R;

public class DreamSelectActivity_ViewBinding implements Unbinder {
  public DreamSelectActivity target;

  @UiThread
  public DreamSelectActivity_ViewBinding(DreamSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamSelectActivity_ViewBinding(DreamSelectActivity target, View source) {
    this.target = target;

    // A missing id throws during binding, and the message names the field.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", AppCompatTextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'imgBack'", AppCompatImageView.class);
    target.search = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'search'", AppCompatTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw instead of clearing fields again.
    this.target = null;

    target.title = null;
    target.imgBack = null;
    target.search = null;
    target.mRecyclerView = null;
  }
}
