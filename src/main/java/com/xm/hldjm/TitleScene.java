/*
 * Title screen that loops background music, draws the centred logo, and after 60 logic updates
 * clears cached images and switches to MenuScene.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Sound;

//标题场景
public class TitleScene extends Scene {

	public TitleScene() {
		super();
		Sound.playMusicLoop(R.raw.gamebg);
	}

	@Override
	public void draw(Graphics g) {
		// 3: 水平、垂直居中
		g.drawImage(Image.getImage("surface/main_menu_logo"), halfWidth,
				halfHeight, 3);
	}

	@Override
	public void actionUpdate() {

	}

	private int count;

	@Override
	public void logicUpdate() {
		if (count < 60) {
			count++;
		} else {
			Image.clear();
			changeScene(new MenuScene());
		}
	}

}
