package com.RalreTix;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;

/**
 * The device's part: a surface holder whose canvas draws on a screen-size bitmap, about 60 frames
 * a second. Robolectric's own holder gives no canvas. Between two frames it waits on itself, the
 * lock that the draw thread holds for a frame, so touches get in as they do on a device.
 */
class ScreenHolder implements SurfaceHolder {
	final Bitmap screen = Bitmap.createBitmap((int) GameUtil.w, (int) GameUtil.h,
			Bitmap.Config.ARGB_8888);
	volatile int frames;
	volatile Thread drawer;
	private long nextFrame;

	@Override
	public synchronized Canvas lockCanvas(Rect dirty) {
		drawer = Thread.currentThread();
		long now;
		while ((now = System.currentTimeMillis()) < nextFrame) {
			try {
				wait(nextFrame - now);
			} catch (InterruptedException e) {
				return null;
			}
		}
		nextFrame = now + 16;
		return new Canvas(screen);
	}

	@Override
	public Canvas lockCanvas() {
		return lockCanvas(null);
	}

	@Override
	public void unlockCanvasAndPost(Canvas canvas) {
		frames++;
	}

	@Override
	public void addCallback(Callback callback) {
	}

	@Override
	public void removeCallback(Callback callback) {
	}

	@Override
	public boolean isCreating() {
		return false;
	}

	@Override
	public void setType(int type) {
	}

	@Override
	public void setFixedSize(int width, int height) {
	}

	@Override
	public void setSizeFromLayout() {
	}

	@Override
	public void setFormat(int format) {
	}

	@Override
	public void setKeepScreenOn(boolean screenOn) {
	}

	@Override
	public Rect getSurfaceFrame() {
		return new Rect(0, 0, screen.getWidth(), screen.getHeight());
	}

	@Override
	public Surface getSurface() {
		return null;
	}
}
