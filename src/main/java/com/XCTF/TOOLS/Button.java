/*
 * A rectangular touch target that can draw an up image, a pressed image and a centred label, and
 * calls one listener when it is tapped. It has no touch state of its own: draw and action read the
 * shared Control fields each frame. draw shows the down image only while the finger is held and
 * both the current point and the point where the touch began are inside. action fires only for a
 * touch that began inside: for type 0 on the lift frame with the finger still inside, for any
 * other type on the press frame.
 */
package com.XCTF.TOOLS;

import com.xm.hldjm.Image;

//按钮：type 0 在手指抬起时触发，其它在按下时触发
public class Button extends Item {
	int x, y, w, h;
	String text;
	Image up, down;
	ItemActionListener listener;

	/**
	 * The width and height come from the image bitmap, so the touch area matches the drawn
	 * picture.
	 */
	public Button(int x, int y, Image image) {
		this(x, y, image.bitmap.getWidth(), image.bitmap.getHeight());
		up = image;
	}

	public Button(int x, int y, String image) {
		this(x, y, Image.getImage(image));
	}

	public Button(int x, int y, String text, String up, String down) {
		this(x, y, up);
		this.text = text;
		this.down = Image.getImage(down);
	}

	// 看不见的触摸区域
	public Button(int x, int y, int w, int h) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
	}

	public void addOnClickListener(ItemActionListener listener) {
		this.listener = listener;
	}

	/**
	 * Half-open bounds: with x 100 and w 200, x 100 is inside and x 300 is not.
	 */
	boolean contains(float px, float py) {
		return px >= x && px < x + w && py >= y && py < y + h;
	}

	@Override
	public void draw(Graphics g) {
		if (up == null)
			return;
		boolean hold = Control.touching && contains(Control.x, Control.y)
				&& contains(Control.downX, Control.downY);
		// Anchor 20 is TOP|LEFT (16 + 4), so (x, y) is the image's top-left corner.
		g.drawImage(hold && down != null ? down : up, x, y, 20);
		if (text != null)
			g.drawString(text, x + w / 2, y + h / 2, 3);
	}

	@Override
	public void action() {
		if (listener == null || !contains(Control.downX, Control.downY))
			return;
		if (type == 0 ? Control.released && contains(Control.x, Control.y)
				: Control.pressed)
			listener.action(this);
	}
}
