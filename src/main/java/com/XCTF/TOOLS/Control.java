/*
 * Static touch state for the whole game, written by touch() from the view's event handler in
 * logical 800x480 coordinates and read by every item. pressed and released are one-frame flags, so
 * clearKey must run once per frame after items have read them. Any action other than down or up,
 * such as a move, only updates x and y.
 */
package com.XCTF.TOOLS;

import android.view.MotionEvent;

//触屏状态，坐标为逻辑坐标
public class Control {
	public static float x, y;
	/**
	 * -1 means no touch has started yet; clearPointer puts it back.
	 */
	public static float downX = -1, downY = -1;
	public static boolean touching;
	// 本帧按下、抬起
	public static boolean pressed, released;

	public static void touch(int action, float px, float py) {
		x = px;
		y = py;
		if (action == MotionEvent.ACTION_DOWN) {
			downX = px;
			downY = py;
			touching = pressed = true;
		} else if (action == MotionEvent.ACTION_UP) {
			touching = false;
			released = true;
		}
	}

	public static void clearPointer() {
		touching = false;
		x = y = downX = downY = -1;
	}

	public static void clearKey() {
		pressed = released = false;
	}
}
