/*
 * Keeps game progress in static fields and writes it to or reads it from the private
 * SharedPreferences file "balancesaved1". saveStatus and loadStatus share one key scheme and also
 * carry three GameActivity flags and the Achievement data. Both reach the preferences through
 * BalanceActivity.activity, so that must be set before either is called.
 */
package com.xm.hldjm;

import android.content.Context;
import android.content.SharedPreferences;

public class Status {

	static String[] backgrounds = new String[] { "bg_spring", "bg_summer",
			"bg_autumn", "bg_winter" };
	static int stage = 0;
	static int mission = 0;
	static boolean[] stageOpen = new boolean[] { true, false, false, false };
	static int[] missionOpen = new int[] { 0, 0, 0, 0 };
	/**
	 * Rows are stages and columns are missions, four by fifteen; getStageScore sums one row.
	 */
	static long[][] totalScore = new long[4][15];

	public static void saveStatus() {// 存档（SharedPreferences）
		SharedPreferences saved = BalanceActivity.activity
				.getSharedPreferences("balancesaved1", Context.MODE_PRIVATE);
		SharedPreferences.Editor epf = saved.edit();
		for (int i = 0; i < stageOpen.length; i++) {
			epf.putBoolean("stage" + i, stageOpen[i]);
		}
		for (int i = 0; i < missionOpen.length; i++) {
			epf.putInt("mission" + i, missionOpen[i]);
		}
		for (int i = 0; i < totalScore.length; i++) {
			for (int j = 0; j < totalScore[i].length; j++) {
				// Keys join both indexes with "a", for example stage 2, mission 10 gives
				// "totalscore2a10".
				epf.putLong("totalscore" + i + "a" + j, totalScore[i][j]);
			}
		}
		epf.putInt("KEY_NUM", GameActivity.KEY_NUM);
		epf.putBoolean("ACTIVATE_TYPE", GameActivity.ACTIVATE_TYPE);
		epf.putBoolean("STAGEOPEN_TYPE", GameActivity.STAGEOPEN_TYPE);
		// commit writes synchronously before achievements are saved.
		epf.commit();
		Achievement.saveAchievements();

	}

	public static void loadStatus() {// 读档（SharedPreferences）
		SharedPreferences saved = BalanceActivity.activity
				.getSharedPreferences("balancesaved1", Context.MODE_PRIVATE);
		for (int i = 0; i < stageOpen.length; i++) {
			// The current value is the default, so keys missing on first run keep the initial
			// state, with only stage 0 open.
			stageOpen[i] = saved.getBoolean("stage" + i, stageOpen[i]);
		}
		for (int i = 0; i < missionOpen.length; i++) {
			missionOpen[i] = saved.getInt("mission" + i, missionOpen[i]);
		}
		for (int i = 0; i < totalScore.length; i++) {
			for (int j = 0; j < totalScore[i].length; j++) {
				totalScore[i][j] = saved.getLong("totalscore" + i + "a" + j,
						totalScore[i][j]);
			}
		}
		GameActivity.KEY_NUM = saved.getInt("KEY_NUM", GameActivity.KEY_NUM);
		GameActivity.ACTIVATE_TYPE = saved.getBoolean("ACTIVATE_TYPE",
				GameActivity.ACTIVATE_TYPE);
		GameActivity.STAGEOPEN_TYPE = saved.getBoolean("STAGEOPEN_TYPE",
				GameActivity.STAGEOPEN_TYPE);
		Achievement.loadAchievements();
	}

	public static long getStageScore(int stage) {
		long score = 0;
		// A stage outside 0 to 3 throws ArrayIndexOutOfBoundsException.
		for (long i : totalScore[stage])
			score += i;
		return score;
	}
}
