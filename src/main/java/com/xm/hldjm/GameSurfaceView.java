/*
 * A SurfaceView that runs the game loop on its own thread, calling frame about every 33 ms on a
 * locked canvas. frame switches to the pending scene, scales the logical 800x480 space to the
 * surface, lets the scene draw, update items, run logic and actions, runs the optional script
 * engine, and clears the one-frame touch flags. Touch events come in on the UI thread. Both frame
 * and onTouchEvent are synchronized on the view, so Control never changes in the middle of a
 * frame. The static quit flag ends the loop and finishes the activity.
 */
package com.xm.hldjm;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.XCTF.TOOLS.Control;
import com.XCTF.TOOLS.Graphics;

public class GameSurfaceView extends SurfaceView implements SurfaceHolder.Callback, Runnable, Constant {
	static boolean quit;
	boolean running;
	Graphics g = new Graphics();

	public GameSurfaceView(Context context) {
		super(context);
		// Reset so that a newly created view starts running.
		quit = false;
		Scene.width = WIDTH;
		Scene.height = HEIGHT;
		Scene.halfWidth = WIDTH / 2;
		Scene.halfHeight = HEIGHT / 2;
		// TitleScene waits in newScene until the first frame installs it.
		Scene.newScene = new TitleScene();
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		running = true;
		// A new thread starts each time the surface is created; surfaceDestroyed clears running,
		// which stops it after its current pass.
		new Thread(this).start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int w, int h) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		running = false;
	}

	@Override
	public void run() {
		while (running && !quit) {
			// lockCanvas can return null when the surface is not ready; that frame is skipped but
			// the sleep still happens.
			Canvas canvas = getHolder().lockCanvas();
			if (canvas != null) {
				frame(canvas);
				getHolder().unlockCanvasAndPost(canvas);
			}
			try {
				Thread.sleep(33);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	// 一帧：切换场景、绘制、组件、逻辑、动作、脚本
	public synchronized void frame(Canvas canvas) {
		// newScene takes effect only at the start of a frame, so a scene change requested during a
		// frame shows on the next one.
		Scene.currentScene = Scene.newScene;
		Scene scene = Scene.currentScene;
		g.canvas = canvas;
		canvas.drawColor(Color.BLACK);
		canvas.save();
		// A 1600x960 canvas gives a scale of 2 on both axes; a different aspect ratio stretches
		// the image unevenly.
		canvas.scale(canvas.getWidth() / (float) WIDTH, canvas.getHeight() / (float) HEIGHT);
		// The scene's background is drawn before its items, so buttons appear over it and use the
		// paint settings left by draw.
		scene.draw(g);
		scene.itemsUpdate(g);
		scene.logicUpdate();
		scene.actionUpdate();
		if (Scene.scriptEngine != null)
			Scene.scriptEngine.doScript();
		canvas.restore();
		// The flags are cleared after everything has read them, so each press and each lift is
		// seen for exactly one frame.
		Control.clearKey();
		if (quit)
			BalanceActivity.activity.finish();
	}

	@Override
	public synchronized boolean onTouchEvent(MotionEvent event) {
		// Screen pixels map to logical units: x 800 on a 1600-wide view becomes 400.
		Control.touch(event.getAction(), event.getX() * WIDTH / getWidth(),
				event.getY() * HEIGHT / getHeight());
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
}
