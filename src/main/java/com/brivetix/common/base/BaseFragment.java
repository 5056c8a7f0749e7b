/*
 * Base fragment that logs lifecycle steps under the concrete class's simple name, keeps its host
 * activity as a Context, and records whether its view was created plus a caller-supplied flag
 * string.
 */
package com.brivetix.common.base;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivetix.common.GbLog;

import org.greenrobot.eventbus.EventBus;

public class BaseFragment extends Fragment {
  public      String  tag          = this.getClass().getSimpleName();
  /**
   * Copy of tag taken at construction; later changes to tag do not affect it.
   */
  public      String  TAG          = tag;
  public      boolean mViewCreated = false;
  public      String  mflag        = "";
  public      Context activity;

  public boolean isViewCreated() {
    return mViewCreated;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    GbLog.d(tag, "onAttach");
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    GbLog.d(tag, "onCreate");
    // Captured in onCreate and, on Android N and later, posted on the default EventBus.
    activity = getActivity();
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
      EventBus.getDefault().post(activity);
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    GbLog.d(tag, "onDestroy");
  }

  @Override
  public void onDetach() {
    super.onDetach();
    GbLog.d(tag, "onDetach");
  }

  @Override
  public void onPause() {
    super.onPause();
    GbLog.d(tag, "onPause");
  }

  @Override
  public void onResume() {
    super.onResume();
    GbLog.d(tag, "onResume");
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    // Set here and never cleared in this class, so it stays true after the view is destroyed.
    mViewCreated = true;
  }

  public void setFlag(String flag) {
    mflag = flag;
  }
}
