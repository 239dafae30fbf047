/*
 * Abstract base for on-screen controls, each of which implements draw and a per-frame action. id
 * lets one shared listener tell items apart, and type is read by Button.
 */
package com.XCTF.TOOLS;

public abstract class Item {
	protected int id;
	/**
	 * With the default of 1, a Button fires on press unless it is set to 0.
	 */
	protected byte type = 1;

	public abstract void draw(Graphics g);

	public abstract void action();

	public int getID() {
		return id;
	}

	public void setID(int id) {
		this.id = id;
	}

	public void setType(byte type) {
		this.type = type;
	}
}
