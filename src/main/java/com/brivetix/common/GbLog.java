/*
 * Static wrappers over android.util.Log that always use the tag SPC and turn their arguments into
 * text. Only the two-argument i, v and d check App.APP_DEBUG; every other method logs
 * unconditionally, including the Throwable overloads, which append a full stack trace.
 */
package com.brivetix.common;

import android.util.Log;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Arrays;

public class GbLog {
  public static final String TAG = "SPC";

  public static void i(Object object) {
    Log.i(TAG, String.valueOf(object));
  }

  public static void i(String message, Object object) {
    if (App.APP_DEBUG)
      Log.i(TAG, message + " " + object);
  }

  public static void v(Object object) {
    if (App.APP_DEBUG)
      Log.v(TAG, String.valueOf(object));
  }

  /**
   * Joins the arguments with a space after each one, and an element that is itself an Object[] is
   * expanded with Arrays.toString, so d("a", new Object[]{1, 2}) logs "a [1, 2] ".
   */
  public static void d(Object... object) {
    if (App.APP_DEBUG) {
      StringBuilder sb = new StringBuilder();
      for (Object aObject : object) {
        if (aObject instanceof Object[])
          sb.append(Arrays.toString((Object[]) aObject));
        else
          sb.append(String.valueOf(aObject));
        sb.append(" ");
      }
      Log.d(TAG, sb.toString());
    }
  }

  public static void w(Object object) {
    Log.w(TAG, String.valueOf(object));
  }

  public static void e(Object object) {
    Log.e(TAG, String.valueOf(object));
  }

  /**
   * Captures the whole stack trace, including causes, as one string for embedding in a log
   * message.
   */
  public static String printError(Throwable throwable) {
    StringWriter errors = new StringWriter();
    throwable.printStackTrace(new PrintWriter(errors));
    return errors.toString();
  }

  /**
   * Log.e 输出 msg throwable
   *
   * @param msg       消息
   * @param throwable 异常
   */
  public static void e(String msg, Throwable throwable) {
    Log.e(TAG, msg + "\n" + printError(throwable));
  }

  /**
   * Log.w 输出 msg throwable
   *
   * @param msg       消息
   * @param throwable 异常
   */
  public static void w(Object msg, Throwable throwable) {
    Log.w(TAG, msg + "\n" + printError(throwable));
  }

  public static void e(String message, Object object) {
    Log.e(TAG, message + " error:" + object);
  }
}
