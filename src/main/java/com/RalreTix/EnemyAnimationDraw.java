package com.RalreTix;

import android.graphics.Bitmap;

/**
 * A zombie's sprite: its speed, life and reward, and every pose of its kind, so the state that
 * follows it can be built from it.
 */
public class EnemyAnimationDraw extends AnimationDraw {
	public float enemy_speed; // 每帧移动距离（乘以倍数）
	public float enemy_life;
	public int value; // 死亡后的金币
	public boolean isHurted = false;
	public Bitmap[] enemy_WalkBitmaps;
	public Bitmap[] enemy_WaitBitmaps;
	public Bitmap[] enemy_AttackBitmaps;
	public Bitmap[] enemy_DeadBitmaps;
	public Bitmap[] enemy_DoneBitmaps;

	public EnemyAnimationDraw(float x, float y, Bitmap[] bitmaps,
			long duration, boolean repeat, int myType, float speed,
			float life, int value, Bitmap[] walk, Bitmap[] wait,
			Bitmap[] attack, Bitmap[] dead, Bitmap[] done) {
		super(x, y, bitmaps, duration, repeat, myType);
		this.enemy_speed = speed;
		this.enemy_life = life;
		this.value = value;
		this.enemy_WalkBitmaps = walk;
		this.enemy_WaitBitmaps = wait;
		this.enemy_AttackBitmaps = attack;
		this.enemy_DeadBitmaps = dead;
		this.enemy_DoneBitmaps = done;
	}
}
