package com.RalreTix;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Starts the game and lets it play on its own for some seconds (-Dseconds=N, 10 by default), then
 * writes the last frame to target/screen.png and prints the level, money and life. Run it with
 * mvn -B test -Dtest=PlayGame
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class PlayGame {

	@Test
	public void play() throws Exception {
		Screen battle = Screen.battle();
		battle.run(1000L * Integer.getInteger("seconds", 10));
		Bitmap frame;
		synchronized (battle.holder) {
			frame = battle.holder.screen.copy(Bitmap.Config.ARGB_8888, false);
		}
		battle.stop();
		File png = new File("target/screen.png");
		try (FileOutputStream out = new FileOutputStream(png)) {
			frame.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		DrawRunning game = battle.game();
		System.out.println("level " + game.nowLevel + ", money " + game.money + ", life "
				+ game.mainRoleLife + "; " + battle.holder.frames + " frames; last frame in "
				+ png.getAbsolutePath());
	}
}
