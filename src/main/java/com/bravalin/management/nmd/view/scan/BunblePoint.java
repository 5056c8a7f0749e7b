/*
 * Holds a logo bitmap together with its position, size, rotation angle, alpha and an animation
 * flag. The four-argument constructor places the logo at the given top and left and shrinks it to
 * 0.7 of its size. The two-argument constructor scales it to DisplayUtils.dp2px(40) on each side
 * and leaves the position at zero. equals treats two points as the same when their corners are
 * closer than this point's width and height.
 */
package com.bravalin.management.nmd.view.scan;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.brivetix.common.util.DisplayUtils;

public class BunblePoint
{
    //logo位图
    public Bitmap logo;
    //left,top
    public float left, top;
    //宽，高
    public float width;
    public float height;
    //旋转角度
    public double angle;
    //透明度
    public int alph = 0;
    public boolean isAnim = false;

    public BunblePoint(Context mCon, float top, float left, Bitmap logoBitmap)
    {
        this.left = left;
        this.top = top;
        width = logoBitmap.getWidth();
        height = logoBitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(0.7f, 0.7f); //长和宽放大缩小的比例
        // The last argument, true, filters while scaling; the source is read from its origin over
        // its full size.
        logo = Bitmap.createBitmap(logoBitmap, 0, 0, (int)width, (int)height, matrix, true);
        // Width and height are read again from the scaled bitmap, so a 100x60 source gives 70x42,
        // and equals works with these sizes.
        width = logo.getWidth();
        height = logo.getHeight();
    }

    public BunblePoint(Context mCon, Bitmap bitmap)
    {
        width = DisplayUtils.dp2px(40);
        height = DisplayUtils.dp2px(40);
        Matrix matrix = new Matrix();
        // Each scale is the target size over the source size. A 200 px source with a 120 px target
        // gives 0.6, and width equals height here, so using width for both keeps the result
        // square.
        float scaleWidht = width / bitmap.getWidth();
        float scaleHeight = width / bitmap.getHeight();
        matrix.postScale(scaleWidht, scaleHeight); //长和宽放大缩小的比例
        logo = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        width = logo.getWidth();
        height = logo.getHeight();
    }


    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) { return true; }
        if (obj instanceof BunblePoint)
        {
            BunblePoint target = (BunblePoint)obj;
            // Only this point's size is used. With this point at (0,0) and 70x42, a point at
            // (50,30) counts as equal (50<70, 30<42), but one at (50,45) does not.
            float yDis = Math.abs(target.top - this.top);
            float xDis = Math.abs(target.left - this.left);
            if (xDis < width && yDis < height) { return true; }
            else { return false; }
        }
        return false;
    }
}
