/*
 * Hero sprite that plays one pose now and keeps every pose of its facing. The constructor hands
 * the current frames, duration, repeat and type to AnimationDraw and stores the pose arrays by
 * reference.
 */
package com.RalreTix;

import android.graphics.Bitmap;

/**
 * The hero's sprite. It carries every pose of its facing, so the state that follows it can be
 * built from it.
 */
public class MainRoleAnimationDraw extends AnimationDraw {
	public Bitmap[] mainRole_WaitBitmaps;
	public Bitmap[] mainRole_Attack1Bitmaps;
	public Bitmap[] mainRole_Attack2Bitmaps;
	public Bitmap[] mainRole_Attack3Bitmaps;
	public Bitmap[] mainRole_Attack4Bitmaps;
	public Bitmap[] mainRole_Attack5Bitmaps;
	public Bitmap[] mainRole_HurtedBitmaps;
	public Bitmap[] mainRole_DeadBitmaps;
	public boolean isHitEnemy = false; // 这一击是否打中僵尸

	/**
	 * After repeat and myType the eight arrays are taken in a fixed order: wait, attack1 to
	 * attack5, hurted, dead, so callers must pass them in that order.
	 */
	public MainRoleAnimationDraw(float x, float y, Bitmap[] bitmaps,
			long duration, boolean repeat, int myType, Bitmap[] wait,
			Bitmap[] attack1, Bitmap[] attack2, Bitmap[] attack3,
			Bitmap[] attack4, Bitmap[] attack5, Bitmap[] hurted, Bitmap[] dead) {
		super(x, y, bitmaps, duration, repeat, myType);
		this.mainRole_WaitBitmaps = wait;
		this.mainRole_Attack1Bitmaps = attack1;
		this.mainRole_Attack2Bitmaps = attack2;
		this.mainRole_Attack3Bitmaps = attack3;
		this.mainRole_Attack4Bitmaps = attack4;
		this.mainRole_Attack5Bitmaps = attack5;
		this.mainRole_HurtedBitmaps = hurted;
		this.mainRole_DeadBitmaps = dead;
	}
}
