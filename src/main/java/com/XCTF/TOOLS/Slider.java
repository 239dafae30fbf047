/*
 * A horizontal bar with a thumb whose value, 0–100, maps linearly onto the bar width minus offset
 * at each end. A press near the bar's vertical middle starts a drag. While dragging, the finger's
 * x sets the value each frame, and the listener fires only when the value changes. The drag ends
 * on the frame the finger is found up.
 */
package com.XCTF.TOOLS;

import com.xm.hldjm.Image;

//滑动条，值0-100
public class Slider extends Item {
	int x, y, value, offset;
	Image bar, thumb;
	boolean drag;
	ItemActionListener listener;

	public Slider(int x, int y, String bar, String thumb, byte style, int value) {
		this.x = x;
		this.y = y;
		this.bar = Image.getImage(bar);
		this.thumb = Image.getImage(thumb);
		this.value = value;
	}

	public void addActionListener(ItemActionListener listener) {
		this.listener = listener;
	}

	public int getValue() {
		return value;
	}

	public void setValue(int value) {
		this.value = value;
	}

	// 滑块离两端的距离
	public void setOffset(int offset) {
		this.offset = offset;
	}

	/**
	 * A bar 300 wide with offset 20 gives a travel range of 260.
	 */
	int range() {
		return bar.bitmap.getWidth() - 2 * offset;
	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(bar, x, y, 20);
		// With value 50 that range puts the thumb centre at x + 20 + 130; anchor 3 centres the
		// thumb on that point and on the bar's middle line.
		g.drawImage(thumb, x + offset + range() * value / 100,
				y + bar.bitmap.getHeight() / 2, 3);
	}

	@Override
	public void action() {
		// The press counts when its x is within the bar, both ends included, and its y is within
		// one thumb height of the bar's centre line.
		if (Control.pressed && Control.downX >= x
				&& Control.downX <= x + bar.bitmap.getWidth()
				&& Math.abs(Control.downY - y - bar.bitmap.getHeight() / 2) < thumb.bitmap.getHeight())
			drag = true;
		if (!drag)
			return;
		// With the finger at x + 150, offset 20 and range 260: 130 * 100 / 260 = 50. Positions
		// past either end clamp to 0 or 100.
		int v = Math.max(0, Math.min(100, (int) ((Control.x - x - offset) * 100 / range())));
		// The value is computed before drag is cleared, so the lift frame still applies the final
		// position.
		drag = Control.touching;
		if (v != value) {
			value = v;
			if (listener != null)
				listener.action(this);
		}
	}
}
