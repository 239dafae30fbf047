/*
 * Callback that receives the item that fired, so one listener can switch on its getID().
 */
package com.XCTF.TOOLS;

public interface ItemActionListener {
	void action(Item item);
}
