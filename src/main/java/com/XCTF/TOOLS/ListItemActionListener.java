/*
 * Callback for a picked list cell, receiving the cell and its zero-based index in the panel's
 * vector.
 */
package com.XCTF.TOOLS;

public interface ListItemActionListener {
	void action(ListItem listItem, int position);
}
