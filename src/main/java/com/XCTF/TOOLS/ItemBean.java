/*
 * One image inside a list cell, placed at x and y from the cell's top-left corner with the given
 * anchor.
 */
package com.XCTF.TOOLS;

import com.xm.hldjm.Image;

//列表格子里的一张图
public class ItemBean {
	Image image;
	int x, y, anchor;

	public ItemBean(Image image, int x, int y, int anchor) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.anchor = anchor;
	}
}
