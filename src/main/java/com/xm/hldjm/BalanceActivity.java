/*
 * The entry activity. It publishes itself in the static activity field so code elsewhere can reach
 * a Context, then loads saved progress with Status.loadStatus and installs the game view. The
 * field is set first, before the progress load and the view creation run.
 */
package com.xm.hldjm;

import android.app.Activity;
import android.os.Bundle;

public class BalanceActivity extends Activity {
	public static BalanceActivity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		Status.loadStatus();
		setContentView(new GameSurfaceView(this));
	}
}
