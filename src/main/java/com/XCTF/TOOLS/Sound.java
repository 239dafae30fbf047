/*
 * A single looping background-music player kept in static fields. Volume and the on/off flag are
 * stored even when there is no player, and playMusicLoop applies them when it creates one.
 */
package com.XCTF.TOOLS;

import android.media.MediaPlayer;

import com.xm.hldjm.BalanceActivity;

//背景音乐，音量0-100
public class Sound {
	static MediaPlayer player;
	static int volume = 100;
	static boolean music = true;

	public static void playMusicLoop(int id) {
		// The old player is released before it is replaced, so only one plays at a time.
		if (player != null)
			player.release();
		player = MediaPlayer.create(BalanceActivity.activity, id);
		player.setLooping(true);
		// The stored volume maps linearly to MediaPlayer's 0–1 scale; 50 becomes 0.5 on both
		// channels.
		setMusicVolume(volume);
		if (music)
			player.start();
	}

	public static int getMusicVolume() {
		return volume;
	}

	public static void setMusicVolume(int v) {
		volume = v;
		if (player != null)
			player.setVolume(v / 100f, v / 100f);
	}

	public static boolean hasMusic() {
		return music;
	}

	public static void setMusicOn() {
		music = true;
		if (player != null)
			player.start();
	}

	public static void setMusicOff() {
		music = false;
		if (player != null)
			player.pause();
	}
}
