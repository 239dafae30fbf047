/*
 * Wraps an Android Canvas and Paint with J2ME-style anchored drawing. left and top turn an anchor
 * point plus a size into the top-left corner, and Numbers uses them too. canvas must be assigned
 * before any draw call; GameSurfaceView does this each frame.
 */
package com.XCTF.TOOLS;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.xm.hldjm.Image;

public class Graphics {
	// J2ME 锚点
	public static final int HCENTER = 1, VCENTER = 2, LEFT = 4, RIGHT = 8, TOP = 16, BOTTOM = 32;

	public Canvas canvas;
	public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	/**
	 * For example 0xc03030 becomes 0xffc03030, while a value that already has a nonzero top byte
	 * passes through unchanged.
	 */
	public void setColor(int rgb) {
		// 没有alpha的颜色为不透明
		paint.setColor(rgb >>> 24 == 0 ? rgb | 0xff000000 : rgb);
	}

	public void setFontSize(int size) {
		paint.setTextSize(size);
	}

	public void drawImage(String name, float x, float y, int anchor) {
		drawImage(Image.getImage(name), x, y, anchor);
	}

	public void drawImage(Image image, float x, float y, int anchor) {
		Bitmap b = image.bitmap;
		canvas.drawBitmap(b, left(x, b.getWidth(), anchor),
				top(y, b.getHeight(), anchor), paint);
	}

	public void drawString(String text, float x, float y, int anchor) {
		Paint.FontMetrics fm = paint.getFontMetrics();
		float h = fm.descent - fm.ascent;
		// drawText takes a baseline y. Subtracting the negative ascent moves from the top of the
		// anchored box down to the baseline.
		canvas.drawText(text, left(x, paint.measureText(text), anchor),
				top(y, h, anchor) - fm.ascent, paint);
	}

	/**
	 * HCENTER is checked before RIGHT. With x 400 and w 100, HCENTER gives 350, RIGHT gives 300,
	 * and anything else gives 400.
	 */
	static float left(float x, float w, int anchor) {
		if ((anchor & HCENTER) != 0)
			return x - w / 2;
		return (anchor & RIGHT) != 0 ? x - w : x;
	}

	/**
	 * VCENTER is checked before BOTTOM, the same way as left.
	 */
	static float top(float y, float h, int anchor) {
		if ((anchor & VCENTER) != 0)
			return y - h / 2;
		return (anchor & BOTTOM) != 0 ? y - h : y;
	}
}
