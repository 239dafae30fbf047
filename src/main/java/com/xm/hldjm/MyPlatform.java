/*
 * Holds a platform's position, angle and full bitmap, and draws it rotated about its centre point
 * (x, y).
 */
package com.xm.hldjm;

import android.graphics.Bitmap;

import com.XCTF.TOOLS.Graphics;

public class MyPlatform {
    private Bitmap bitmap;
    private float x;
    private float y;
    private float angle;
    private int type;
    private float w;
    private float h;

    public MyPlatform(float x, float y, int type, Bitmap bitmap) {
        this.x = x;
        this.y = y;
        this.type = type;
        this.bitmap = bitmap;
        w = bitmap.getWidth();
        h = bitmap.getHeight();
    }

    public float getX() {
        return x;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getY() {
        return y;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void drawShape(Graphics g) {
        g.canvas.save();
        g.canvas.rotate(angle, x, y);
        // The top-left corner is placed half the width and height away from (x, y), so both
        // position and rotation refer to the centre. save and restore confine the rotation to this
        // draw.
        g.canvas.drawBitmap(bitmap, x - w / 2, y - h / 2, g.paint);
        g.canvas.restore();

    }
}
