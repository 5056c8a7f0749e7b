/*
 * Lazily loads the non-empty lines of the asset file named filterlist and reports whether a URL
 * contains any of them. init must supply a Context before the first lookup, since loading reads
 * assets through it. The loaded list is cached in the shared instance and reused by later calls.
 */
package com.brivetix.common;

import android.content.Context;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class FilterListManager {
  public final String FILTER_LIST_NAME = "filterlist";
  public static FilterListManager filterManager;
  public Context context;
  public List<String> filterList = new ArrayList<>();

  /**
   * Double-checked lazy creation; the outer check skips the lock once the instance exists.
   */
  public static FilterListManager getInstance() {
    if (filterManager != null) {
      return filterManager;
    } else {
      synchronized (FilterListManager.class) {
        if (filterManager == null) {
          filterManager = new FilterListManager();
        }
        return filterManager;
      }
    }
  }

  public void init(Context context) {
    this.context = context;
  }

  public List<String> getFilterList() {
    // A non-empty list counts as already loaded, so an asset with no non-empty lines is re-read on
    // every call.
    if (filterList != null && filterList.size() > 0) {
      return filterList;
    }
    filterList.clear();
    try {
      InputStream open = context.getAssets().open(FILTER_LIST_NAME);
      InputStreamReader inputStreamReader = new InputStreamReader(open);
      BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
      String singleLine;
      while ((singleLine = bufferedReader.readLine()) != null) {
        if (!TextUtils.isEmpty(singleLine)) {
          filterList.add(singleLine);
        }
      }
      bufferedReader.close();
      inputStreamReader.close();
    } catch (IOException e) {
      e.printStackTrace();
    }
    return filterList;
  }

  public boolean isCantainInFilter(String url) {
    boolean isCantainInFilter = false;
    getFilterList();
    for (String filterUrl : filterList) {
      // Plain substring test; the first entry found in the url stops the loop, and an empty list
      // gives false.
      isCantainInFilter = url.contains(filterUrl);
      if (isCantainInFilter) {
        break;
      }
    }
    return isCantainInFilter;
  }

}
