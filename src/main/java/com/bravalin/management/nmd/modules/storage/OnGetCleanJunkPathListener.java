/*
 * Callback with a single method that receives a path string.
 */
package com.bravalin.management.nmd.modules.storage;

public interface OnGetCleanJunkPathListener {
    void onGetJunkPath(String path);
}
