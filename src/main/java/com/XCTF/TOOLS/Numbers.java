/*
 * Draws an integer with a sprite strip of ten equal-width cells for the digits 0–9, read in order.
 * The strip name must be set with setName before drawing. The anchor applies to the box of the
 * whole number through Graphics.left and top. Every character of the number's text is used as a
 * digit index.
 */
package com.XCTF.TOOLS;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.RectF;

import com.xm.hldjm.Image;

//用0-9十格等宽的数字图绘制数字
public class Numbers {
	static String name;

	public static void setName(String name) {
		Numbers.name = name;
	}

	public static void drawNumbers(Graphics g, int x, int y, int number, int anchor) {
		Bitmap b = Image.getImage(name).bitmap;
		String s = String.valueOf(number);
		// A 300-pixel-wide strip gives 30-pixel digit cells.
		int w = b.getWidth() / 10, h = b.getHeight();
		float left = Graphics.left(x, w * s.length(), anchor);
		float top = Graphics.top(y, h, anchor);
		for (int i = 0; i < s.length(); i++) {
			// With w 30, digit 7 copies source x 210 to 240 into slot i of the number.
			int d = s.charAt(i) - '0';
			g.canvas.drawBitmap(b, new Rect(d * w, 0, d * w + w, h), new RectF(
					left + i * w, top, left + i * w + w, top + h), g.paint);
		}
	}
}
