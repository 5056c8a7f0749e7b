/*
 * Linear membership tests for int and String arrays: each returns true at the first equal element
 * and false for an empty array.
 */
package com.bravalin.management.nmd.util;

public class ArrayUtils {

    public static boolean contains(int[] array, int num) {
        for (int n : array) {
            if (n == num) {
                return true;
            }
        }
        return false;
    }

    public static boolean contains(String[] array, String str) {
        for (String s : array) {
            // Every element must be non-null because equals is called on it; a null str simply
            // matches nothing.
            if (s.equals(str)) {
                return true;
            }
        }
        return false;
    }
}
