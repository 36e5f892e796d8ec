/*
 * Holds one on-screen element: a centre position, a type code, and a sequence of bitmaps that
 * nextFrame steps through by wall-clock time. Each constructor sets step to 0 and lastBitmapTime
 * to null, so the first nextFrame call starts the clock and returns frame 0. The single-bitmap
 * constructor always sets repeat, so that element keeps returning its bitmap.
 */
package com.RalreTix;

import android.graphics.Bitmap;

import java.util.Date;

public class UpgradeAnimationDraw {
	protected float x; // Sprite's current X location
	/**
	 * Null means the clock has not started yet, or has been reset so a repeating sequence can
	 * restart at frame 0.
	 */
	protected Long lastBitmapTime;
	protected Bitmap[] bitmaps;// Sprite's images if an Animation Sprite
	protected boolean repeat;  //是否循环播放，否则只播放一次
	protected int step;
	protected boolean isRemove = false;
	protected int type;
	protected float moveSpeedX; //移动速度
	protected int drawTime;
	protected long duration; 
	protected float y; // Sprite's current Y location
	protected float degree; //旋转角度

	public UpgradeAnimationDraw(float x, float y, Bitmap bitmap,
			long duration,int myType) {
		Bitmap[] bitmaps = new Bitmap[1];
		bitmaps[0] = bitmap;
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = true;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=myType;
	}

	public UpgradeAnimationDraw(float x, float y, Bitmap[] bitmaps,
			long duration, boolean repeat,int myType) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=myType;
	}
	
	public UpgradeAnimationDraw(float x, float y, Bitmap[] bitmaps,
			long duration, boolean repeat,int myType,float itMoveSpeedX) {
		this.x = x;
		this.y = y;
		this.bitmaps = bitmaps;
		this.duration = duration;
		this.repeat = repeat;
		this.lastBitmapTime = null;
		this.step = 0;
		this.type=myType;
		this.moveSpeedX=itMoveSpeedX;
	}
	
	
	/**
	 * Returns bitmaps[step] until more than duration ms have passed since lastBitmapTime. On the
	 * first call after that it returns the same frame, restarts the clock and advances step. For
	 * example, with 3 frames and 1000 ms, frame 1 first appears at about 1000 ms. Past the last
	 * frame, a repeating element starts again at frame 0, while a non-repeating one returns null.
	 */
	public Bitmap nextFrame() {
		Bitmap nowBitMap = null;
		if (step >= bitmaps.length) {
			if (!repeat){
				return null;
			}else{
				this.lastBitmapTime = null;
			}
		}
		if (lastBitmapTime == null) {
			lastBitmapTime = new Date().getTime();
			nowBitMap = this.bitmaps[0];
			step=0;
		} else {
			long nowTime = System.currentTimeMillis(); 
			if (nowTime - lastBitmapTime <= duration) {
				nowBitMap = this.bitmaps[step];
			} else { // out of time for this cell, next cell
				this.lastBitmapTime = nowTime;
				drawTime++;
				nowBitMap = this.bitmaps[step++];				
			}
		}
		return nowBitMap;
	}



	public float getX() {
		return x;
	}
	public float getY() {
		return y;
	}


}
