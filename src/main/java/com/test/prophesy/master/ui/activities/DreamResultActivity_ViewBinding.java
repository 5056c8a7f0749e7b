/*
 * Binds the result screen's four view fields by id and clears them on unbind. The id tv_title
 * fills the field title, and tv_text fills tvTitle. Each ButterKnife lookup throws if the view is
 * missing or has the wrong type. unbind nulls the same four fields and may run only once.
 */
package com.test.prophesy.master.ui.activities;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.test.prophesy.master.R;

public class DreamResultActivity_ViewBinding implements Unbinder {
  public DreamResultActivity target;

  @UiThread
  public DreamResultActivity_ViewBinding(DreamResultActivity target) {
    // Searching from the decor view needs the content view already set, which
    // BaseActivity.onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DreamResultActivity_ViewBinding(DreamResultActivity target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", AppCompatTextView.class);
    target.imgBack = Utils.findRequiredViewAsType(source, R.id.ic_back, "field 'imgBack'", AppCompatImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvTitle'", AppCompatTextView.class);
    target.tvResult = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tvResult'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DreamResultActivity target = this.target;
    // A repeated unbind throws; BaseActivity avoids this by nulling mBinder after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.imgBack = null;
    target.tvTitle = null;
    target.tvResult = null;
  }
}
