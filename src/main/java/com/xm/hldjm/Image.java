/*
 * Loads "<name>.png" from assets once and caches it in the static ScriptEngine.images map, so
 * later calls return the same Image. A load failure becomes a RuntimeException carrying the name.
 * clear empties the cache, so the next call loads again.
 */
package com.xm.hldjm;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

//assets下的png图片，载入一次后保存在ScriptEngine.images
public class Image {
	public Bitmap bitmap;

	public static Image getImage(String name) {
		Image image = ScriptEngine.images.get(name);
		if (image == null) {
			image = new Image();
			try {
				// For example, "surface/anniu1" opens the asset "surface/anniu1.png".
				InputStream in = BalanceActivity.activity.getAssets().open(name + ".png");
				image.bitmap = BitmapFactory.decodeStream(in);
				in.close();
			} catch (IOException e) {
				throw new RuntimeException(name, e);
			}
			// The image is cached only after a successful load, so a failed name is retried on the
			// next call.
			ScriptEngine.images.put(name, image);
		}
		return image;
	}

	public static void clear() {
		ScriptEngine.images.clear();
	}
}
