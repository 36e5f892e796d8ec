package com.RalreTix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches the battle screen as the launcher does and plays it: the surface comes from a
 * ScreenHolder, touches go through the view, and the main looper runs while the game does.
 */
class Battle {
	final ActivityController<MainActivity> controller;
	final GameView view;
	final ScreenHolder holder;
	final DrawRunning game;

	Battle() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		view = (GameView) content.getChildAt(0);
		holder = new ScreenHolder();
		view.surfaceCreated(holder);
		game = view.drawRunning;
	}

	/** Touches the screen at (x, y), in units of GameUtil.beishu. */
	void tap(float x, float y) {
		float b = GameUtil.beishu;
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * b, y * b, 0));
	}

	/** Runs the game until the condition holds, read between two frames, or the time is up. */
	boolean until(long millis, BooleanSupplier condition) {
		long end = System.currentTimeMillis() + millis;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			synchronized (holder) {
				if (condition.getAsBoolean()) {
					return true;
				}
			}
			if (System.currentTimeMillis() > end) {
				return false;
			}
			sleep(5);
		}
	}

	/** Runs the action between two frames, as a touch does. */
	void betweenFrames(Runnable action) {
		synchronized (holder) {
			action.run();
		}
	}

	void run(long millis) {
		until(millis, () -> false);
	}

	void frames(int n) {
		int end = holder.frames + n;
		until(5000, () -> holder.frames >= end);
	}

	/** Destroys the surface and waits for the draw thread to end. */
	void stop() throws InterruptedException {
		view.surfaceDestroyed(holder);
		if (holder.drawer != null) {
			holder.drawer.join(5000);
		}
	}

	static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new IllegalStateException(e);
		}
	}
}
