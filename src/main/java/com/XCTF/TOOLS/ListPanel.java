/*
 * A horizontally scrolling strip of cells laid out left to right with gap between them and clipped
 * to its rectangle. A press inside the rectangle starts a drag, and the finger's offset from the
 * press point moves scroll, clamped between 0 and the content overflow. Cells are picked either at
 * once on the press (clickAble) or on the lift when the finger never moved more than 10 units.
 */
package com.XCTF.TOOLS;

import java.util.Vector;

//横向拖动滚动的列表
public class ListPanel extends Item {
	int x, y, w, h, gap;
	Vector<ListItem> cells;
	ListItemActionListener listener;
	boolean clickAble = true;
	/**
	 * scroll is how far the content is shifted left in pixels; start is its value when the drag
	 * began.
	 */
	float scroll, start;
	/**
	 * moved latches true once the drag has gone more than 10 units, even if the finger comes back.
	 */
	boolean drag, moved;

	public ListPanel(int x, int y, int w, int h, int gap, Vector<ListItem> cells) {
		this.x = x;
		this.y = y;
		this.w = w;
		this.h = h;
		this.gap = gap;
		this.cells = cells;
	}

	public void addOnItemClickListener(ListItemActionListener listener) {
		this.listener = listener;
	}

	// false：只有没有拖动的点击才选中格子
	public void setItemClickAble(boolean clickAble) {
		this.clickAble = clickAble;
	}

	@Override
	public void draw(Graphics g) {
		// save and restore keep the clip from affecting anything drawn after the panel.
		g.canvas.save();
		g.canvas.clipRect(x, y, x + w, y + h);
		float cx = x - scroll;
		for (ListItem cell : cells) {
			cell.draw(g, cx, y);
			cx += cell.w + gap;
		}
		g.canvas.restore();
	}

	/**
	 * Only x is tested here, because action has already checked y. A point that falls in a gap
	 * matches no cell.
	 */
	void pick(float px) {
		float cx = x - scroll;
		for (int i = 0; i < cells.size(); i++) {
			if (px >= cx && px < cx + cells.get(i).w && listener != null)
				listener.action(cells.get(i), i);
			cx += cells.get(i).w + gap;
		}
	}

	@Override
	public void action() {
		if (Control.pressed && Control.downX >= x && Control.downX < x + w
				&& Control.downY >= y && Control.downY < y + h) {
			drag = true;
			moved = false;
			start = scroll;
			if (clickAble)
				pick(Control.downX);
		}
		if (!drag)
			return;
		float d = Control.x - Control.downX;
		moved |= Math.abs(d) > 10;
		// The overflow is the total width of the cells plus the gaps between them, minus the panel
		// width. For 3 cells 200 wide, gap 20 and w 500: -520 + 3 * 220 = 140. If the content is
		// narrower than the panel this goes negative, and the clamp then keeps scroll at 0.
		float max = -w - gap;
		for (ListItem cell : cells)
			max += cell.w + gap;
		// Dragging left (negative d) increases scroll and shows later cells.
		scroll = Math.max(0, Math.min(max, start - d));
		// On the frame the finger lifts, the drag ends and, in the non-clickAble mode, a pick at
		// the lift point happens only if the finger never moved far.
		if (!Control.touching) {
			drag = false;
			if (!clickAble && !moved)
				pick(Control.x);
		}
	}
}
