package com.RalreTix;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Launches one of the game's screens as Android does and plays it: the surface comes from a
 * ScreenHolder, touches go through the view, and the main looper runs while the game does.
 */
class Screen {
	final ActivityController<? extends Activity> controller;
	final SurfaceView view;
	final ScreenHolder holder;

	Screen(Class<? extends Activity> activity, Intent intent) {
		controller = Robolectric.buildActivity(activity, intent).setup();
		ViewGroup content = controller.get().findViewById(android.R.id.content);
		view = (SurfaceView) content.getChildAt(0);
		holder = new ScreenHolder();
		((SurfaceHolder.Callback) view).surfaceCreated(holder);
	}

	/** The battle screen, launched as the launcher does. */
	static Screen battle() {
		return new Screen(MainActivity.class, null);
	}

	DrawRunning game() {
		return ((GameView) view).drawRunning;
	}

	/** The Activity that this screen started, or null. */
	Intent started() {
		return shadowOf(controller.get()).getNextStartedActivity();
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
		((SurfaceHolder.Callback) view).surfaceDestroyed(holder);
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
