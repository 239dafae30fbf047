/*
 * Robolectric tests that drive the real frame loop through Host's tap, drag and frames in logical
 * coordinates, checking scene flow, saved preferences, purchases, sound and physics outcomes.
 * Status, GameActivity, ShopScene and the script engine keep static state between tests, so reset
 * restores it before each one. Many assertions rely on fixed on-screen positions of buttons and
 * missions.
 */
package com.xm.hldjm;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.view.MotionEvent;

import com.XCTF.TOOLS.Sound;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

public class GameTest extends Host {
	/**
	 * Holds the most recently created MediaPlayer, captured by the create listener.
	 */
	MediaPlayer player;

	@Before
	public void reset() {
		// reset is also called in the middle of a test to start a second run from scratch.
		Status.stageOpen = new boolean[] { true, false, false, false };
		Status.missionOpen = new int[4];
		Status.totalScore = new long[4][15];
		Status.stage = Status.mission = 0;
		GameActivity.KEY_NUM = 0;
		GameActivity.ACTIVATE_TYPE = GameActivity.STAGEOPEN_TYPE = false;
		ShopScene.PAY_ID = -1;
		Scene.setScriptEngine(null);
		ShadowMediaPlayer.setCreateListener((p, shadow) -> player = p);
	}

	Scene menu() {
		launch();
		// 61 frames: the title holds for 60, and the menu appears on the next one.
		frames(61);
		return Scene.currentScene;
	}

	Scene at(float x, float y) {
		tap(x, y);
		return Scene.currentScene;
	}

	SharedPreferences saved() {
		return activity.getSharedPreferences("balancesaved1", Context.MODE_PRIVATE);
	}

	// 屏幕上这个区域里是否有这个颜色
	boolean shows(int color, int x0, int y0, int x1, int y1) {
		for (int x = x0; x < x1; x++)
			for (int y = y0; y < y1; y++)
				if (screen.getPixel(x, y) == color)
					return true;
		return false;
	}

	// 方块移动到各个x时点击落下，直到出结果
	GameScene play(float... xs) {
		GameScene game = (GameScene) Scene.currentScene;
		for (float x : xs) {
			// Waits up to 1000 frames for a sliding block to come within 2 units of the target x,
			// then taps inside the drop area.
			for (int i = 0; i < 1000 && (game.moving == null || Math.abs(game.moving.getX() - x) > 2); i++)
				frames(1);
			tap(400, 300);
		}
		// Then runs up to 1000 more frames until the mission is won or lost.
		for (int i = 0; i < 1000 && game.state == GameScene.PLAY; i++)
			frames(1);
		return game;
	}

	GameScene mission(float x) {
		menu();
		// Start (400, 110) opens StageScene, the first stage (130, 190) opens MissionScene, and x
		// picks a mission in the row at y 100: 145 is the first, 405 the third.
		at(400, 110);
		at(130, 190);
		return (GameScene) at(x, 100);
	}

	@Test
	public void startLoadsProgressPlaysMusicThenMenu() {
		RuntimeEnvironment.getApplication().getSharedPreferences("balancesaved1", Context.MODE_PRIVATE)
				.edit().putInt("mission0", 4).commit();
		launch();
		assertEquals(4, Status.missionOpen[0]);
		assertTrue(Scene.currentScene instanceof TitleScene);
		assertTrue(player.isPlaying() && player.isLooping());
		frames(60);
		assertTrue(Scene.currentScene instanceof TitleScene);
		frames(1);
		assertTrue(Scene.currentScene instanceof MenuScene);
		// Checks that this image key is not in the cache once the menu shows.
		assertFalse(ScriptEngine.images.containsKey("surface/main_menu_logo"));
	}

	@Test
	public void menuReachesEachSceneAndExitFinishes() {
		menu();
		Class<?>[] scenes = { StageScene.class, OptionsScene.class, ShopScene.class, HelpScene.class };
		for (int i = 0; i < 4; i++) {
			// Each of the first four buttons reaches its scene, and the back button at (60, 430)
			// returns to the menu.
			assertEquals(scenes[i], at(400, 110 + i * 75).getClass());
			assertTrue(at(60, 430) instanceof MenuScene);
		}
		// (400, 410) falls on the fifth button, which exits.
		tap(400, 410);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void optionsSliderSetsVolumeAndSwitchTurnsMusicOffOnLift() {
		menu();
		at(400, 185);
		// Dragging the thumb to x 370 sets the volume to 50.
		drag(200, 188, 370, 188);
		assertEquals(50, Sound.getMusicVolume());
		// A tap away from the switch leaves the music on.
		tap(700, 300);
		assertTrue(Sound.hasMusic());
		// The switch acts on the lift: the press alone keeps the music on.
		touch(MotionEvent.ACTION_DOWN, 630, 185);
		assertTrue(Sound.hasMusic());
		touch(MotionEvent.ACTION_UP, 630, 185);
		assertFalse(Sound.hasMusic() || player.isPlaying());
		// Checks for red pixels at the switch once it is off.
		assertTrue(shows(0xffc03030, 600, 155, 660, 215));
		tap(630, 185);
		assertTrue(Sound.hasMusic() && player.isPlaying());
	}

	@Test
	public void lockedStageDoesNothingUntilActivatedThenOffersPurchase() {
		menu();
		at(400, 110);
		// Before activation, a tap on the locked second stage stays in StageScene.
		assertTrue(at(310, 190) instanceof StageScene);
		assertTrue(at(130, 190) instanceof MissionScene);
		reset();
		GameActivity.ACTIVATE_TYPE = true;
		menu();
		at(400, 110);
		assertTrue(shows(0xffff0000, 160, 410, 760, 480));
		assertTrue(at(310, 190) instanceof MenuScene);
		// Billing leaves the purchase unpaid here, so PAY_ID 7 and the index are set but the stage
		// stays closed.
		assertEquals(7, ShopScene.PAY_ID);
		assertEquals(1, GameActivity.STAGEOPEN_INDEX);
		assertFalse(Status.stageOpen[1]);
	}

	@Test
	public void lockedFourthMissionOpensActivationThatEndsUnpaid() {
		Status.missionOpen[0] = 2;
		menu();
		at(400, 110);
		at(130, 190);
		assertTrue(shows(0xffffe040, 548, 420, 568, 450));
		// Missions are 130 units apart: 535 is the fourth mission, which leads to activation, and
		// 665 is the fifth, which does nothing.
		assertTrue(at(665, 100) instanceof MissionScene);
		assertTrue(at(535, 100) instanceof ActivateScene);
		// A tap on the buy button with an unpaid result stays here and opens nothing.
		assertTrue(at(400, 290) instanceof ActivateScene);
		assertEquals(6, ShopScene.PAY_ID);
		assertEquals(2, Status.missionOpen[0]);
		assertTrue(at(60, 430) instanceof MissionScene);
		assertTrue(at(145, 100) instanceof GameScene);
	}

	@Test
	public void wonMissionKeepsScoreAndOpensNext() {
		mission(145);
		// Three drops near the centre settle on the platform and win.
		GameScene game = play(380, 420, 400);
		assertEquals(GameScene.WIN, game.state);
		assertTrue(game.score > 0);
		assertEquals(game.score, saved().getLong("totalscore0a0", 0));
		assertEquals(1, saved().getInt("mission0", 0));
		// (496, 302) falls on the next button, whose left edge is halfWidth + 64.
		assertTrue(at(496, 302) instanceof GameScene);
		assertEquals(1, Status.mission);
	}

	@Test
	public void lostMissionLeavesListAsItWas() {
		mission(145);
		// A block dropped at x 150 misses the platform and falls off the screen.
		assertEquals(GameScene.LOSE, play(150).state);
		assertEquals(0, Status.missionOpen[0]);
		assertEquals(0, Status.totalScore[0][0]);
		// (400, 302) falls on the list button, whose left edge is halfWidth - 32.
		assertTrue(at(400, 302) instanceof MissionScene);
	}

	@Test
	public void thirdSpringMissionUnpaidEntersPayState() {
		Status.missionOpen[0] = 2;
		mission(405);
		play(380, 420, 400);
		assertTrue(GameScene.IS_STATE_PAY);
		// One more frame installs the ActivateScene that win requested.
		frames(1);
		assertTrue(Scene.currentScene instanceof ActivateScene);
		assertEquals(2, Status.missionOpen[0]);
	}

	@Test
	public void lastMissionOpensNextStage() {
		menu();
		Status.mission = Status.missionOpen[0] = 14;
		// Winning mission 14 opens and saves stage 1; winning mission 3 below the open mission 14
		// changes nothing.
		new GameScene().win();
		assertTrue(saved().getBoolean("stage1", false));
		Status.mission = 3;
		new GameScene().win();
		assertEquals(14, Status.missionOpen[0]);
	}

	@Test
	public void pauseReturnsToSameGame() {
		GameScene game = mission(145);
		// The pause button's left edge is at 720. In the pause screen (496, 302) opens help; back
		// returns to the pause screen, and back again resumes the same game instance.
		assertTrue(at(752, 42) instanceof PauseScene);
		assertTrue(at(496, 302) instanceof HelpScene);
		assertTrue(at(60, 430) instanceof PauseScene);
		assertSame(game, at(60, 430));
	}

	@Test
	public void shopDragScrollsWithoutBuyingAndTapAsksUnpaid() {
		menu();
		at(400, 260);
		// A drag across the shop list only scrolls; the later tap picks cell 2.
		drag(600, 250, 300, 250);
		assertEquals(-1, ShopScene.PAY_ID);
		tap(210, 250);
		assertEquals(2, ShopScene.PAY_ID);
		assertEquals(0, GameActivity.KEY_NUM);
	}

	@Test
	public void paidCallbackGrantsEachPurchaseAndSaves() {
		menu();
		// Keys granted for PAY_ID 0–5: 3 + 7 + 18 + 44 + 70 + 90 = 232, the total checked at the
		// end.
		int[] keys = { 3, 7, 18, 44, 70, 90 };
		for (int i = 0; i < 6; i++) {
			int before = GameActivity.KEY_NUM;
			ShopScene.PAY_ID = i;
			ShopScene.payCallBack(1);
			assertEquals(before + keys[i], saved().getInt("KEY_NUM", 0));
		}
		ShopScene.PAY_ID = 6;
		ShopScene.payCallBack(1);
		assertTrue(saved().getBoolean("ACTIVATE_TYPE", false));
		// Activation also saves mission 1 of stage 0 as open.
		assertEquals(1, saved().getInt("mission0", 0));
		GameActivity.STAGEOPEN_INDEX = 2;
		ShopScene.PAY_ID = 7;
		ShopScene.payCallBack(1);
		assertTrue(saved().getBoolean("stage2", false) && GameActivity.STAGEOPEN_TYPE);
		// An unpaid result grants nothing, so the key total stays at 232.
		ShopScene.payCallBack(0);
		assertEquals(232, GameActivity.KEY_NUM);
	}

	@Test
	public void progressAndAchievementsSurviveReload() {
		launch();
		// 15 missions of 5 points each give the stage score of 75.
		java.util.Arrays.fill(Status.totalScore[1], 5);
		Status.missionOpen[1] = 14;
		Status.stageOpen[2] = true;
		Status.saveStatus();
		reset();
		// The flags are cleared so that only the saved preferences can set them.
		Achievement.achievements = new boolean[4];
		Status.loadStatus();
		assertEquals(75, Status.getStageScore(1));
		assertEquals(14, Status.missionOpen[1]);
		assertTrue(Status.stageOpen[2]);
		// Every score in stage 1 is nonzero, so it earns its flag; stage 0 has none.
		assertTrue(Achievement.achievements[1] && !Achievement.achievements[0]);
	}

	@Test
	public void scriptEngineRunsEachTick() {
		int[] runs = { 0 };
		menu();
		// A counting engine replaces the script engine; each frame calls doScript once.
		Scene.setScriptEngine(new ScriptEngine() {
			@Override
			protected void doScript() {
				runs[0]++;
			}
		});
		ScriptEngine.addScript("tick");
		frames(3);
		assertEquals(3, runs[0]);
		assertEquals("tick", ScriptEngine.scripts.get(0));
	}
}
