package com.xm.hldjm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

// The host's part only: runs GameActivity under Robolectric, draws each frame of the game's own loop on an
// 800x480 bitmap, sends touches (in logical 800x480 coordinates) to the view as MotionEvents and prints
// each scene change. Everything else is the game's own code.
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public abstract class Host {
	GameActivity activity;
	GameSurfaceView view;
	Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	Scene shown;

	void launch() {
		// the host decodes the music; Robolectric's player must be told that it can
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = (GameSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		frames(1);
	}

	void frames(int n) {
		for (int i = 0; i < n && !activity.isFinishing(); i++) {
			view.frame(new Canvas(screen));
			if (Scene.currentScene != shown)
				System.out.println("scene " + (shown = Scene.currentScene).getClass().getSimpleName());
		}
	}

	// after the finger lifts, one more frame lets a scene change show
	void touch(int action, float x, float y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x * view.getWidth() / 800,
				y * view.getHeight() / 480, 0));
		frames(action == MotionEvent.ACTION_UP ? 2 : 1);
	}

	void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	void drag(float x1, float y1, float x2, float y2) {
		touch(MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 10; i++)
			touch(MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10);
		touch(MotionEvent.ACTION_UP, x2, y2);
	}
}
