/*
 * Watches a directory tree by starting one inner FileObserver per directory, found by a
 * breadth-first walk from the root. Inner observers rebuild full paths and forward their events to
 * the outer onEvent. onEvent reports creates and deletes to a listener and starts a new inner
 * observer for every created path. The observers list exists only between startWatching and
 * stopWatching, and the walk is capped by a figure based on heap size.
 */
package com.bravalin.management.nmd.junkclean;

import android.os.FileObserver;
import android.util.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/**
 * 多目录监听
 *
 */
public class RecursiveFileObserver extends FileObserver {
    /**
     * Raw list of SingleFileObserver. It is null while not watching, and startWatching and
     * stopWatching use that as their state flag.
     */
    public List observers;
    public String rootPath;
    /**
     * Passed to every inner observer, including those added when paths are created.
     */
    public int mask;
    /**
     * A mask of structural and write-completion events that can be given to the two-argument
     * constructor instead of ALL_EVENTS.
     */
    public static int CHANGES_ONLY = CREATE | DELETE | CLOSE_WRITE | MOVED_FROM | MOVED_TO | DELETE_SELF | MOVE_SELF;
    /**
     * Action codes passed to OnChangeListener: MOVED_TO and CREATE report ACTION_CREATE, and
     * DELETE reports ACTION_DELETE.
     */
    public static final int ACTION_CREATE = 1;
    public static final int ACTION_DELETE = 2;

    public OnChangeListener mOnChangeListener;

    public interface OnChangeListener {
        /**
         * @param path path for create or deleted
         * @param action ACTION_CREATE or ACTION_DELETE
         */
        void onFileChange(String path, int action);
    }
    public RecursiveFileObserver(String path) {
        this(path, ALL_EVENTS);
    }

    /**
     * The overridden startWatching never calls the parent's, so events arrive through the inner
     * observers rather than this object's own registration.
     */
    public RecursiveFileObserver(String path, int mask) {
        super(path, mask);
        rootPath = path;
        this.mask = mask;
    }

    /**
     * Runs on the FileObserver event thread. Only MOVED_TO, CREATE and DELETE reach the listener;
     * the other listed events are at most logged.
     */
    @Override
    public void onEvent(int event, String path) {
        // Events on folders carry the extra directory bit; only the event type is matched.
        switch (event & FileObserver.ALL_EVENTS) {
            case FileObserver.ACCESS:
                break;
            case FileObserver.MODIFY:
                break;
            case FileObserver.ATTRIB:
                break;
            case FileObserver.CLOSE_WRITE:
                break;
            case FileObserver.CLOSE_NOWRITE:
                break;
            case FileObserver.OPEN:
                break;
            case FileObserver.MOVED_FROM:
                Log.i("RecursiveFileObserver", "MOVED_FROM: " + path);
                break;
            case FileObserver.MOVED_TO:
                Log.i("RecursiveFileObserver", "MOVED_TO: " + path);
                if(null != mOnChangeListener)
                    mOnChangeListener.onFileChange(path, ACTION_CREATE);
                break;
            case FileObserver.DELETE:
                Log.i("RecursiveFileObserver", "DELETE: " + path);
                if(null != mOnChangeListener)
                    mOnChangeListener.onFileChange(path, ACTION_DELETE);
                break;
            case FileObserver.CREATE:
                Log.i("RecursiveFileObserver", "CREATE: " + path);
                if(null != mOnChangeListener)
                    mOnChangeListener.onFileChange(path, ACTION_CREATE);
                // An observer is added and started for every created path, files included, unless
                // stopWatching has already dropped the list.
                synchronized (this) {
                    if (observers != null) {
                        SingleFileObserver observer = new SingleFileObserver(path, mask);
                        observer.startWatching();
                        observers.add(observer);
                    }
                }
                break;
            case FileObserver.DELETE_SELF:
                Log.i("RecursiveFileObserver", "DELETE_SELF: " + path);
                break;
            case FileObserver.MOVE_SELF:
                Log.i("RecursiveFileObserver", "MOVE_SELF: " + path);
                break;
        }
    }


    /**
     * set the listener
     * @param changeListener
     */
    public void setOnChangeListener(OnChangeListener changeListener){
        mOnChangeListener = changeListener;
    }
    /**
     * consider OOM
     */
    @Override
    public void startWatching() {
        if (observers != null) {
            return;
        }
        // The cap is five observers per megabyte of the runtime's current total heap, not its
        // maximum. For example, 64 MB allows 320 observers.
        long maxMemory = (Runtime.getRuntime().totalMemory() / 1024 / 1024);
        long maxObserver = maxMemory * 5;
        Log.i("RecursiveFileObserver", "total memory(KB):" + maxMemory / 1024 + " maxObserver:" + maxObserver);
        observers = new ArrayList();
        // push puts the root at the head, removeFirst takes from the head and add appends to the
        // tail, so directories are visited breadth-first.
        LinkedList queue = new LinkedList();
        queue.push(rootPath);
        int OOMCount = 0;
        while (!queue.isEmpty()) {
            // Checked before each directory, so the walk creates at most maxObserver observers.
            // Later CREATE events can still add more beyond the cap.
            if(observers.size() >= maxObserver){
                Log.i("RecursiveFileObserver", "can not observe more directory");
                break;
            }
            String parent = (String) queue.removeFirst();
            // Observers are only created here; none starts until the walk completes.
            observers.add(new SingleFileObserver(parent, mask));
            File path = new File(parent);
            File[] files = null;
            // An OutOfMemoryError while listing triggers a GC and a 1.5 s pause, and that
            // directory is skipped. The fourth such error ends the walk.
            try {
                files = path.listFiles();
            } catch (OutOfMemoryError e) {
                OOMCount++;
                System.gc();
                if(OOMCount > 3){
                    Log.i("RecursiveFileObserver", "too many times of OOM");
                    break;
                }
                try {
                    Thread.sleep(1500);
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }
            }
            // listFiles also returns null for a non-directory or an unreadable path, and those
            // entries are skipped.
            if (files == null) continue;
            for (int i = 0, len = files.length; i < len; ++i) {
                if (files[i].isDirectory() && !files[i].getName().equals(".") && !files[i].getName().equals("..")) {
                    queue.add(files[i].getAbsolutePath());
                }
            }
        }
        for (int i = 0; i < observers.size(); i++) {
            ((SingleFileObserver) observers.get(i)).startWatching();
        }
    }

    /**
     * Stops and drops every inner observer. Setting the list to null lets a later startWatching
     * walk the tree again.
     */
    @Override
    public synchronized void stopWatching() {
        if (observers == null) {
            return;
        }
        for (int i = 0; i < observers.size(); ++i) {
            ((SingleFileObserver) observers.get(i)).stopWatching();
        }
        observers.clear();
        observers = null;
    }

    /**
     * Joins its own path with the event's relative name before forwarding. For example, an
     * observer on /sdcard/Download reporting a.txt passes /sdcard/Download/a.txt to the outer
     * onEvent.
     */
    public class SingleFileObserver extends FileObserver {
        public String path;

        public SingleFileObserver(String path) {
            // Delegates to the two-argument constructor, which already sets path.
            this(path, ALL_EVENTS);
            this.path = path;
        }

        public SingleFileObserver(String path, int mask) {
            super(path, mask);
            this.path = path;
        }

        @Override
        public void onEvent(int event, String path) {
            String newPath = this.path + "/" + path;
            RecursiveFileObserver.this.onEvent(event, newPath);
        }
    }
}
