/*
 * Application subclass that records itself in a static field when created and holds process-wide
 * debug and channel settings, read and changed through static accessors.
 */
package com.brivetix.common;

import android.annotation.SuppressLint;
import android.app.Application;

import com.tallafen.common.CommonApp;

public class App extends CommonApp {
  @SuppressLint("StaticFieldLeak")
  public static Application sInstance;
  public static boolean    APP_DEBUG = false;
  public static  String    sChannel  = "Domestic_h5";

  public static String getChannel() {
    return sChannel;
  }

  public static void setChannel(String channel) {
    sChannel = channel;
  }

  /**
   * Delegates to the parent's shared() rather than reading sInstance.
   */
  public static Application get() {
    return CommonApp.shared();
  }

  @Override
  public void onCreate() {
    super.onCreate();
    sInstance = this;
  }
}
