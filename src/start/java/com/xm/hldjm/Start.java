package com.xm.hldjm;

import android.graphics.Bitmap;

import org.junit.Test;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

// The start: plays the game from the launcher with the touches of a script (-Dscript=FILE), one a line:
// tap X Y | drag X1 Y1 X2 Y2 | wait N (frames) | shot NAME (writes target/shots/NAME.png).
public class Start extends Host {

	@Test
	public void play() throws Exception {
		launch();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("script")))) {
			String[] w = line.trim().split("\\s+");
			float[] n = new float[w.length];
			for (int i = 1; i < w.length && !w[0].equals("shot"); i++)
				n[i] = Float.parseFloat(w[i]);
			switch (w[0]) {
			case "tap":
				tap(n[1], n[2]);
				break;
			case "drag":
				drag(n[1], n[2], n[3], n[4]);
				break;
			case "wait":
				frames((int) n[1]);
				break;
			case "shot":
				new File("target/shots").mkdirs();
				try (FileOutputStream out = new FileOutputStream("target/shots/" + w[1] + ".png")) {
					screen.compress(Bitmap.CompressFormat.PNG, 100, out);
				}
				System.out.println("shot target/shots/" + w[1] + ".png");
			}
		}
		if (activity.isFinishing())
			System.out.println("finished");
	}
}
