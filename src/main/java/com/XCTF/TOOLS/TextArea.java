/*
 * An item that draws text wrapped to width w, with lines spaced one font size apart; its action
 * does nothing.
 */
package com.XCTF.TOOLS;

//按宽度自动换行的文字
public class TextArea extends Item {
	int x, y, w, size;
	String text;
	/**
	 * With no alpha byte, Graphics.setColor makes this opaque white.
	 */
	int color = 0xffffff;

	public TextArea(int x, int y, int w, int h, String text, int size) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.text = text;
		this.size = size;
	}

	public void setColor(int color) {
		this.color = color;
	}

	@Override
	public void draw(Graphics g) {
		g.setColor(color);
		g.setFontSize(size);
		int start = 0;
		for (int line = 0; start < text.length(); line++) {
			// breakText counts how many characters from start fit in w, and the line runs from
			// start to start plus that count.
			int end = start + g.paint.breakText(text, start, text.length(), true, w, null);
			// Anchor 20 is top-left, so line n sits at y + n * size.
			g.drawString(text.substring(start, end), x, y + line * size, 20);
			start = end;
		}
	}

	@Override
	public void action() {
	}
}
