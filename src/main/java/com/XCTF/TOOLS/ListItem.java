/*
 * A fixed-size cell of a ListPanel that draws its images offset from the corner it is given. The
 * panel uses w for layout and hit testing.
 */
package com.XCTF.TOOLS;

import java.util.List;

//列表的一个格子
public class ListItem {
	int w, h;
	List<ItemBean> beans;

	public ListItem(int w, int h, List<ItemBean> beans) {
		this.w = w;
		this.h = h;
		this.beans = beans;
	}

	/**
	 * Beans are drawn in list order, so later ones appear on top.
	 */
	void draw(Graphics g, float x, float y) {
		for (ItemBean bean : beans)
			g.drawImage(bean.image, x + bean.x, y + bean.y, bean.anchor);
	}
}
