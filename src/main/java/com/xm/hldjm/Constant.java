/*
 * The logical screen size in which everything draws and hit-tests; GameSurfaceView scales it to
 * the real surface.
 */
package com.xm.hldjm;

//逻辑屏幕大小
public interface Constant {
	int WIDTH = 800;
	int HEIGHT = 480;
}
