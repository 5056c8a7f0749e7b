/*
 * Binds the menu screen's three view fields by id and clears them on unbind. The one-argument
 * constructor searches from the activity's decor view. Each ButterKnife lookup throws if the id is
 * missing or has the wrong type, naming the quoted field. unbind nulls the same fields and works
 * only once.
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

public class DreamInterpretationMenuActivity_ViewBinding implements Unbinder {
  public DreamInterpretationMenuActivity target;

  @UiThread
  public DreamInterpretationMenuActivity_ViewBinding(DreamInterpretationMenuActivity target) {
    // Using the decor view as root finds ids anywhere in the window, so the content view must be
    // set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamInterpretationMenuActivity_ViewBinding(DreamInterpretationMenuActivity target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", AppCompatTextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'imgBack'", AppCompatImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamInterpretationMenuActivity target = this.target;
    // A second call throws; BaseActivity nulls mBinder after unbinding, so it unbinds once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgBack = null;
    target.mRecyclerView = null;
  }
}
