package com.RalreTix;

import android.graphics.Bitmap;

/**
 * The battle screen's sprite: an UpgradeAnimationDraw that can be held while the game is stopped.
 */
public class AnimationDraw extends UpgradeAnimationDraw {

	public AnimationDraw(float x, float y, Bitmap bitmap, long duration, int myType) {
		super(x, y, bitmap, duration, myType);
	}

	public AnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,
			boolean repeat, int myType) {
		super(x, y, bitmaps, duration, repeat, myType);
	}

	public AnimationDraw(float x, float y, Bitmap[] bitmaps, long duration,
			boolean repeat, int myType, float itMoveSpeedX) {
		super(x, y, bitmaps, duration, repeat, myType, itMoveSpeedX);
	}

	/**
	 * While isStop is true the current frame is held and the animation does not advance, so a
	 * finished run is not ended either; otherwise it is nextFrame().
	 */
	public Bitmap nextFrame(boolean isStop) {
		if (!isStop) {
			return nextFrame();
		}
		return bitmaps[Math.min(step, bitmaps.length - 1)];
	}
}
