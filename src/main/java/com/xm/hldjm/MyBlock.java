/*
 * Draws a rotated sprite that switches between two frames. The frames are cut from a sheet split
 * into four equal quadrants: the top row is used for MOVE and the bottom row for STAND. Each
 * drawShape call advances the frame counter.
 */
package com.xm.hldjm;

import android.graphics.Bitmap;

import com.XCTF.TOOLS.Graphics;

public class MyBlock {
    private float x;
    private float y;
    private int w;
    private int h;
    private float angle;
    private Bitmap bitmaps[] = new Bitmap[4];
    public byte state;
    private int count = 0;

    static final int MOVE = 0;
    static final int STAND = 1;

    public MyBlock(float x, float y, int type, Bitmap bitmap) {
        this.x = x;
        this.y = y;
        // w and h are half the sheet's size, so each quadrant is w by h and getW/getH report one
        // frame rather than the whole sheet.
        w = bitmap.getWidth() / 2;
        h = bitmap.getHeight() / 2;

        bitmaps[0] = Bitmap.createBitmap(bitmap, 0, 0, w, h);
        bitmaps[1] = Bitmap.createBitmap(bitmap, w, 0, w, h);
        bitmaps[2] = Bitmap.createBitmap(bitmap, 0, h, w, h);
        bitmaps[3] = Bitmap.createBitmap(bitmap, w, h, w, h);
        state = MOVE;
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

    public void setY(float y) {
        this.y = y;
    }

    public int getW() {
        return w;
    }

    public int getH() {
        return h;
    }

    public float getAngle() {
        return angle;
    }

    public void setAngle(float angle) {
        this.angle = angle;
    }

    public void drawShape(Graphics g) {
        g.canvas.save();
        int i = 0;
        switch (state) {
            case MOVE:
                // count runs from 0 to 128, so the first frame shows for 64 calls (0-63) and the
                // second for 65 calls (64-128).
                if (count / 64 == 0) {
                    i = 0;
                } else
                    i = 1;
                break;
            case STAND:
                if (count / 64 == 0) {
                    i = 2;
                } else
                    i = 3;
                break;
        }
        // Rotating about (x, y) and drawing the frame offset by half its size spins it about its
        // centre. save and restore keep the rotation off later drawing.
        g.canvas.rotate(angle, x, y);
        g.canvas.drawBitmap(bitmaps[i], x - w / 2, y - h / 2, g.paint);
        g.canvas.restore();
        if (count < 128) {
            count++;
        } else {
            count = 0;
        }
    }

}
