package com.RalreTix;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * The upgrade shop's surface: it runs UpgradeDrawRunning on its own thread, and its buttons buy,
 * upgrade, or go back to battle.
 */
public class UpgradeView extends SurfaceView implements SurfaceHolder.Callback {
	UpgradeDrawRunning upgradeDrawRunning;
	private SurfaceHolder surfaceHolder;

	public UpgradeView(Context context) {
		super(context);
		getHolder().addCallback(this);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		surfaceHolder = holder;
		upgradeDrawRunning = new UpgradeDrawRunning(holder, new Handler(Looper.getMainLooper()),
				getContext());
		new Thread(upgradeDrawRunning).start();
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		upgradeDrawRunning.stopDrawing();
	}

	/**
	 * A touch acts on the button whose entry it falls in: 21 to 24 buy, 33 and 34 upgrade, 61 goes
	 * back to battle. The draw thread holds the holder's lock for a whole frame, so the list is
	 * read between two frames.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() != MotionEvent.ACTION_DOWN || upgradeDrawRunning == null) {
			return true;
		}
		synchronized (surfaceHolder) {
			for (UpgradeAnimationDraw ani : upgradeDrawRunning.upgradeAnimationDraws) {
				Bitmap button = ani.bitmaps[0];
				if (GameView.inButton(event.getX(), event.getY(), ani.x, ani.y,
						button.getWidth(), button.getHeight())) {
					press(ani.type);
				}
			}
		}
		return true;
	}

	private void press(int type) {
		int price;
		switch (type) {
		case 21:
			price = 500; // 特殊攻击
			break;
		case 22:
			price = 800; // 大招
			break;
		case 23: // 血瓶
		case 24: // 蓝瓶
			price = 200;
			break;
		case 33:
			price = Setting.attack_damage_nextlevel_money;
			break;
		case 34:
			price = Setting.life_nextlevel_money;
			break;
		case 61:
			Context context = getContext();
			context.startActivity(new Intent(context, MainActivity.class));
			((Activity) context).finish();
			return;
		default:
			return;
		}
		if (Setting.money < price) {
			return;
		}
		Setting.money -= price;
		if (type == 21) {
			Setting.special_attack1_number++;
		} else if (type == 22) {
			Setting.special_attack2_number++;
		} else if (type == 23) {
			Setting.xueping_number++;
		} else if (type == 24) {
			Setting.moping_number++;
		} else if (type == 33) {
			Setting.attack_damage++;
			Setting.attack_damage_nextlevel_money += 100;
		} else {
			Setting.life += 10;
			Setting.life_nextlevel_money += 100;
		}
		GameUtil.saveGameState(getContext());
		upgradeDrawRunning.play(1, 0);
	}
}
