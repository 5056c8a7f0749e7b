/*
 * Base activity that logs each lifecycle step under the concrete class's simple name, keeps itself
 * as mContext, tracks pause state in mPaused, and treats the toolbar home button as back.
 */
package com.brivetix.common.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import com.brivetix.common.GbLog;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("Registered")
public class BaseActivity extends com.tallafen.common.base.BaseActivity {
  public final  String  tag       = getClass().getSimpleName();
  public        Context mContext;
  public        boolean mPaused   = false;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GbLog.d(tag, "onCreate");
    mContext = this;
    // On Android N and later the activity posts itself on the default EventBus, so subscribers for
    // Context events receive each newly created activity.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      EventBus.getDefault().post(mContext);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    GbLog.d(tag, "onDestroy");
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    GbLog.d(tag, "onNewIntent");
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    int id = item.getItemId();
    if (id == android.R.id.home) {
      // Calls the superclass back handling directly, so an onBackPressed override in a subclass is
      // bypassed.
      super.onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    GbLog.d(tag, "onPause");
    super.onPause();
    mPaused = true;
  }

  @Override
  public void onResume() {
    super.onResume();
    GbLog.d(tag, "onResume");
    mPaused = false;
  }

  @Override
  public void onStop() {
    super.onStop();
    GbLog.d(tag, "onStop");
  }
}
