package com.xm.hldjm;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

// The start: runs GameActivity under Robolectric and plays the host's part only. It draws each frame of
// the game's own loop on an 800x480 bitmap, sends the script's touches to the view as MotionEvents,
// prints each scene change and writes the shots to target/shots/NAME.png.
// Script lines: tap X Y | drag X1 Y1 X2 Y2 | wait N | shot NAME (logical 800x480 coordinates).
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land-mdpi")
public class Start {
	GameActivity activity;
	GameSurfaceView view;
	Bitmap screen = Bitmap.createBitmap(800, 480, Bitmap.Config.ARGB_8888);
	Scene shown;

	@Test
	public void play() throws Exception {
		// the host decodes the music; Robolectric's player must be told that it can
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		view = (GameSurfaceView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
		frames(1);
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			switch (w[0]) {
			case "tap":
				touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
				touch(MotionEvent.ACTION_UP, w[1], w[2]);
				break;
			case "drag":
				touch(MotionEvent.ACTION_DOWN, w[1], w[2]);
				for (int i = 1; i <= 10; i++)
					touch(MotionEvent.ACTION_MOVE, mid(w[1], w[3], i), mid(w[2], w[4], i));
				touch(MotionEvent.ACTION_UP, w[3], w[4]);
				break;
			case "wait":
				frames(Integer.parseInt(w[1]));
				break;
			case "shot":
				new File("target/shots").mkdirs();
				try (FileOutputStream out = new FileOutputStream("target/shots/" + w[1] + ".png")) {
					screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("shot target/shots/" + w[1] + ".png");
			}
		}
	}

	static String mid(String a, String b, int i) {
		float from = Float.parseFloat(a);
		return String.valueOf(from + (Float.parseFloat(b) - from) * i / 10);
	}

	void touch(int action, String x, String y) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action,
				Float.parseFloat(x) * view.getWidth() / 800, Float.parseFloat(y) * view.getHeight() / 480, 0));
		frames(1);
	}

	void frames(int n) {
		for (int i = 0; i < n && !activity.isFinishing(); i++) {
			view.frame(new Canvas(screen));
			if (Scene.currentScene != shown)
				System.out.println("scene " + (shown = Scene.currentScene).getClass().getSimpleName());
		}
		if (activity.isFinishing())
			System.out.println("finished");
	}
}
