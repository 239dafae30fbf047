/*
 * Pause screen with the same music slider and toggle as the options screen. It adds a back button
 * and a row of three buttons: one starts a new GameScene, one goes to the level grid in
 * MissionScene, and one opens HelpScene.
 */
package com.xm.hldjm;

import com.XCTF.TOOLS.Button;
import com.XCTF.TOOLS.Graphics;
import com.XCTF.TOOLS.Item;
import com.XCTF.TOOLS.ItemActionListener;
import com.XCTF.TOOLS.Slider;
import com.XCTF.TOOLS.Sound;

public class PauseScene extends Scene {
	Button back;
	Button musicButton;

	static Slider music;
	public static boolean isGameBack = false;
	/**
	 * The back button returns to this scene, so it must be set before that button is pressed. This
	 * field hides Scene.backScene, which changeScene maintains separately.
	 */
	public static  Scene backScene = null;

	Button again1;
	Button menu1;
	Button helpButton;

	int buttonSize = 64;
	int buttonSpace = 5;
	int buttonHSpace = 30;

	public PauseScene() {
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
		back.setType((byte) 0);
		back.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				changeScene(backScene);
			}
		});
		addItem(back);

		// This is an imageless hit area whose middle, 30 px in from its corner, lines up with the
		// music icon drawn at (halfWidth + 230, 185).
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
		
		// The three buttons share y = halfHeight + 30 and sit 96 px apart, at halfWidth - 128,
		// halfWidth - 32 and halfWidth + 64 for a buttonSize of 64.
		again1 = new Button(halfWidth - buttonSize * 2, halfHeight
				+ buttonHSpace, Image.getImage("gfx/fh01"));
		again1.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				// Builds a fresh GameScene instead of returning to backScene.
				changeScene(new GameScene());
			}
		});
		addItem(again1);
		menu1 = new Button(halfWidth - buttonSize / 2, halfHeight
				+ buttonHSpace, Image.getImage("gfx/cw01"));
		menu1.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				changeScene(new MissionScene());
			}
		});
		addItem(menu1);
		helpButton = new Button(halfWidth + buttonSize, halfHeight
				+ buttonHSpace, Image.getImage("gfx/hp01"));
		helpButton.addOnClickListener(new ItemActionListener() {

			@Override
			public void action(Item item) {
				changeScene(new HelpScene());
			}
		});
		addItem(helpButton);

	}

	@Override
	public void actionUpdate() {

	}

	@Override
	public void draw(Graphics g) {
		g.drawImage(Image.getImage("jiemian"), halfWidth, halfHeight,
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
