/*
 * Plain mutable holder of one drawn item's start and current position, radius, two parameters,
 * alpha, rotation, matrix and bitmap.
 */
package com.bravalin.management.nmd.view;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BunblePoint {
    public float startX;
    public float startY;
    public float x;
    public float y;
    public float radius;
    public float aParam;
    public float bParam;
    public int alpha;
    public float degree;
    public Matrix matrix;
    public Bitmap logo;
}
