package com.RalreTix;

import android.app.Activity;
import android.os.Bundle;
import android.util.DisplayMetrics;

/**
 * The launcher: measures the screen for the drawing threads and shows the battle screen.
 */
public class MainActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		GameUtil.w = dm.widthPixels;
		GameUtil.h = dm.heightPixels;
		GameUtil.beishu = Math.min(GameUtil.w / 480, GameUtil.h / 320);
		setContentView(new GameView(this));
	}
}
