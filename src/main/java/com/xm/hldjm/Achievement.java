/*
 * Keeps one flag per stage that is true only when every mission of the stage has a nonzero total
 * score. saveAchievements recomputes the flags from the scores stored in "balancesaved1" and
 * writes them to "achievements". loadAchievements reads them back, keeping the in-memory value for
 * any missing key. The stored scores must already be committed, because the in-memory totals are
 * not read.
 */
package com.xm.hldjm;

import android.content.Context;
import android.content.SharedPreferences;

//成就：某一大关的每个关卡都有得分
public class Achievement {
	static boolean[] achievements = new boolean[4];

	public static void saveAchievements() {
		// 读Status刚提交的分数
		SharedPreferences saved = BalanceActivity.activity
				.getSharedPreferences("balancesaved1", Context.MODE_PRIVATE);
		SharedPreferences.Editor epf = BalanceActivity.activity
				.getSharedPreferences("achievements", Context.MODE_PRIVATE).edit();
		for (int i = 0; i < achievements.length; i++) {
			// Each flag starts true and is cleared by the first zero score. Keys look like
			// "totalscore1a4" for stage 1, mission 4, and a missing key counts as 0.
			achievements[i] = true;
			// The mission count comes from the in-memory totalScore row length.
			for (int j = 0; j < Status.totalScore[i].length; j++)
				if (saved.getLong("totalscore" + i + "a" + j, 0) == 0)
					achievements[i] = false;
			epf.putBoolean("achievement" + i, achievements[i]);
		}
		epf.commit();
	}

	public static void loadAchievements() {
		SharedPreferences saved = BalanceActivity.activity
				.getSharedPreferences("achievements", Context.MODE_PRIVATE);
		// The current value is the default, so a missing key leaves the flag unchanged.
		for (int i = 0; i < achievements.length; i++)
			achievements[i] = saved.getBoolean("achievement" + i, achievements[i]);
	}
}
