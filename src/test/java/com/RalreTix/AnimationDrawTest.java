/*
 * Uses two frames and a 10 ms duration to check that nextFrame(true) holds the current frame after
 * its time has passed, and that nextFrame(false) moves on.
 */
package com.RalreTix;

import static org.junit.Assert.assertSame;

import android.graphics.Bitmap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AnimationDrawTest {

	@Test
	public void stoppedAnimationHoldsItsFrameAndRunningOneMovesOn() throws Exception {
		Bitmap[] frames = { Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888),
				Bitmap.createBitmap(2, 2, Bitmap.Config.ARGB_8888) };
		AnimationDraw ani = new AnimationDraw(0, 0, frames, 10, false, 1);
		assertSame(frames[0], ani.nextFrame(false));
		// 30 ms is three durations, so the first frame has expired and only the stop flag keeps
		// it.
		Thread.sleep(30);
		assertSame(frames[0], ani.nextFrame(true));
		assertSame(frames[0], ani.nextFrame(true));
		ani.nextFrame(false); // the first frame's time is up
		assertSame(frames[1], ani.nextFrame(false));
	}
}
