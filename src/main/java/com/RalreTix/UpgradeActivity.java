package com.RalreTix;

import android.app.Activity;
import android.os.Bundle;

/**
 * The upgrade shop, opened from the battle screen's game over.
 */
public class UpgradeActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(new UpgradeView(this));
	}
}
