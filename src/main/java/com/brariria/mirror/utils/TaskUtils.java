/*
 * Checks whether a type code appears in the fixed newTask list; newTaskOver always returns false.
 */
package com.brariria.mirror.utils;

public class TaskUtils {
    public static final String TAG = "TaskUtils";
    public static Integer[] newTask = {700005, 700004, 700003, 700002, 700001};

    public static boolean newTaskOver() {
        return false;
    }

    public static boolean isNewTask(int touTiaoType) {
        for (Integer type : newTask) {
            // Compares by int value, so boxing in the array has no effect on the match.
            if (type.intValue() == touTiaoType) return true;
        }
        return false;
    }
}
