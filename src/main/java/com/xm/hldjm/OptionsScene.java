/*
 * Options screen with a music volume slider, a music on/off toggle and a back button to MenuScene.
 * All three are added as items, so the base scene's item list drives them.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Button;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;
import com.XCTF.TOOLS.ItemActionListener;
import com.XCTF.TOOLS.Slider;
import com.XCTF.TOOLS.Sound;

public class OptionsScene extends Scene {
	Button back;
	Button musicButton;
	static Slider music;

	public OptionsScene() {
		music = new Slider(halfWidth - 230, 180, "surface/kaiguan2",
				"surface/kaiguan0", (byte) 0, Sound.getMusicVolume());
		music.setValue(Sound.getMusicVolume());
		music.addActionListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				Sound.setMusicVolume(((Slider) item).getValue());
			}
		});
		music.setOffset(3);
		addItem(music);
		back = new Button(30, height - 78, Image.getImage("fh02"));
		back.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				changeScene(new MenuScene());
			}
		});
		addItem(back);
		// This is an imageless hit area. The icon drawn at (halfWidth + 230, 185) sits 30 px in
		// from (halfWidth + 200, 155) on each axis, which is the middle of a 60x60 area.
		musicButton = new Button(halfWidth + 200, 155, 60, 60);
		musicButton.setType((byte) 0);
		
		
		musicButton.addOnClickListener(new ItemActionListener() {
			
			@Override
			public void action(Item item) {
				if (Sound.hasMusic())
					Sound.setMusicOff();
				else
					Sound.setMusicOn();
			}
		});
		addItem(musicButton);



	}

	@Override
	public void actionUpdate() {

	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(Image.getImage("bg_winter"), halfWidth, halfHeight,
				3);
		g.drawImage("surface/button_slider2", halfWidth, halfHeight - 30,
				3);
		
		//绘制音量开关图标
		if(Sound.hasMusic())
			g.drawImage("surface/button_music_on", halfWidth + 230, 185,
					3);
		else
			g.drawImage("surface/button_music_off", halfWidth + 230, 185,
					3);

	}

	@Override
	public void logicUpdate() {

	}

}
