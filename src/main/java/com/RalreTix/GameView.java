package com.RalreTix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The battle screen's surface: it runs DrawRunning on its own thread and turns touches on the
 * buttons into the engine's calls.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback {
	DrawRunning drawRunning;
	private SurfaceHolder surfaceHolder;

	public GameView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		drawRunning = new DrawRunning(holder, new Handler(Looper.getMainLooper()), getContext());
		new Thread(drawRunning).start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		drawRunning.stopDrawing();
	}

	/**
	 * Each button is found at the centre and size where DrawRunning.prepareImage places it (units
	 * of GameUtil.beishu). The call runs between two frames: the draw thread holds the holder's
	 * lock for a whole frame.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || drawRunning == null) {
			return true;
		}
		float x = event.getX(), y = event.getY();
		float b = GameUtil.beishu, w = GameUtil.w, h = GameUtil.h;
		synchronized (surfaceHolder) {
			if (inButton(x, y, w - 70 * b, 200 * b, 100 * b, 100 * b)) {
				drawRunning.addMainRoleAttackToRight();
			} else if (inButton(x, y, 70 * b, 200 * b, 100 * b, 100 * b)) {
				drawRunning.addMainRoleAttackToLeft();
			} else if (inButton(x, y, w - 50 * b, 100 * b, 70 * b, 70 * b)) {
				drawRunning.addMainRoleAttack3ToRight();
			} else if (inButton(x, y, 50 * b, 100 * b, 70 * b, 70 * b)) {
				drawRunning.addMainRoleAttack3ToLeft();
			} else if (inButton(x, y, w - 30 * b, h - 30 * b, 60 * b, 60 * b)) {
				drawRunning.addMainRoleAttack5();
			} else if (drawRunning.isStop
					&& inButton(x, y, w / 2 - 60 * b, h / 2 + 70 * b, 70 * b, 30 * b)) {
				drawRunning.RestartGame(); // 重新开始
			} else if (drawRunning.isStop
					&& inButton(x, y, w / 2 + 60 * b, h / 2 + 70 * b, 70 * b, 30 * b)) {
				Context context = getContext(); // 升级商店
				context.startActivity(new Intent(context, UpgradeActivity.class));
				((Activity) context).finish();
			}
		}
		return true;
	}

	static boolean inButton(float x, float y, float centreX, float centreY,
			float width, float height) {
		return Math.abs(x - centreX) <= width / 2 && Math.abs(y - centreY) <= height / 2;
	}
}
