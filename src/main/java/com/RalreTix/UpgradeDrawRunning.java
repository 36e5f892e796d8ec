/*
 * Renders the upgrade screen onto a SurfaceHolder from its own thread. The constructor builds text
 * paints, a sound pool and scaled bitmaps, then prepareImage queues one UpgradeAnimationDraw per
 * screen element. Other threads hand in elements through addUpgradeAnimationDraw, which writes
 * only to upgradeBuffers under the object's lock. Each frame, drawUpgradeAnimation moves that
 * buffer into upgradeAnimationDraws before iterating, so the list being drawn is changed only by
 * the render thread. run repeats lock canvas, draw and post until stopDrawing clears running.
 * Elements are drawn in insertion order, so later ones land on top, and some type codes add text
 * from Setting beside their bitmap.
 */
package com.RalreTix;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class UpgradeDrawRunning implements Runnable{
	private SurfaceHolder surfaceHolder;
	private Context gameContext;
	public int nowLevel=1; //当前关卡
	public  int enemyNumber=0;
	public float baseSpeed=0.5f; //基准速度
	public  int addZombieRate=150; //敌人生成速度
	public int drawTime=0; 	
	private Handler mHandler;//提示消息
	public int money=0; //游戏中的金币数量
	int mainRoleDic=1; //方向
	int mainRoleLife=30; //初始化生命
	/**
	 * Elements drawn each frame, in order. Only the render thread reads or changes this list,
	 * after merging upgradeBuffers into it.
	 */
	public List<UpgradeAnimationDraw> upgradeAnimationDraws;
	/**
	 * Staging list for elements added from any thread. It is guarded by synchronized(this) and
	 * emptied into upgradeAnimationDraws at the start of each frame.
	 */
	public List<UpgradeAnimationDraw> upgradeBuffers;

	public SoundPool soundPool;
	public HashMap<Integer, Integer> soundPoolMap;
	int streamVolume; // 当前音量
	
	private Typeface mFace;
	Paint paint_yellow; 
	Paint paint_yellow_20; 
	Paint paint_dark_red;
	Paint paint_dark_red_big;
	Paint paint_white_10;
	Paint paint_white_btn;
	public  Bitmap mainBg;//主界面背景 
	public  Bitmap mainBg2;
	public  Bitmap leftbg; 
	public  Bitmap rightbg;
	public  Bitmap mainRole;//主角色
	public  Bitmap smallBg;//小背景
	public  Bitmap icon1;//1级特效攻击
	public  Bitmap icon2;//2级特效攻击
	public  Bitmap icon3;
	public  Bitmap icon4;
	public  Bitmap icon5;
	public  Bitmap icon6;
	public  Bitmap btn_buy;//购买
	public  Bitmap icon_attack;//购买攻击
	public  Bitmap icon_life;//购买生命
	public  Bitmap heikuang;//黑框
	public  Bitmap little_jinbi;//小金币
	public  Bitmap btn_upgrade;//升级
	public  Bitmap btn_battle;//战斗
	/**
	 * Volatile so that stopDrawing, called from another thread, is seen by the loop in run without
	 * further locking.
	 */
	public volatile boolean running;
	
	public UpgradeDrawRunning(SurfaceHolder surfaceHolder, Handler handler, Context context){
		this.surfaceHolder=surfaceHolder;
		this.mHandler=handler;
		this.gameContext=context;
		
		// Every paint below uses this typeface from the app's assets. Sizes and shadow offsets are
		// multiplied by GameUtil.beishu so text scales with the screen; for example, a factor of
		// 1.5 turns the 20-unit size into 30 px.
		mFace = Typeface.createFromAsset(this.gameContext.getAssets(),
				"Font/ziti.ttf");
		paint_yellow = new Paint();
		paint_yellow.setColor(Color.YELLOW);
		paint_yellow.setAntiAlias(true);
		paint_yellow.setTextSize(10*GameUtil.beishu);
		paint_yellow.setTypeface(mFace);
		paint_yellow.setTextAlign(Paint.Align.LEFT);
		
		paint_yellow_20 = new Paint();
		paint_yellow_20.setColor(Color.YELLOW);
		paint_yellow_20.setAntiAlias(true);
		paint_yellow_20.setTextSize(20*GameUtil.beishu);
		paint_yellow_20.setTypeface(mFace);
		paint_yellow_20.setTextAlign(Paint.Align.LEFT);
		
		paint_dark_red = new Paint();
		paint_dark_red.setAntiAlias(true);
		paint_dark_red.setTextSize(16*GameUtil.beishu);
		paint_dark_red.setTypeface(mFace);
		paint_dark_red.setTextAlign(Paint.Align.CENTER);
		paint_dark_red.setARGB(255, 104, 20, 16);
		
		paint_white_10 = new Paint();
		paint_white_10.setColor(Color.WHITE);
		paint_white_10.setAntiAlias(true);
		paint_white_10.setTextSize(10*GameUtil.beishu);
		paint_white_10.setTypeface(mFace);
		// Right alignment makes the x passed to drawText the end of the text, so counts drawn at
		// ani.x+20*beishu extend leftward toward the icon.
		paint_white_10.setTextAlign(Paint.Align.RIGHT);
		paint_white_10.setShadowLayer(2*GameUtil.beishu, 1*GameUtil.beishu, 1*GameUtil.beishu, Color.WHITE);
		
		paint_white_btn = new Paint();
		paint_white_btn.setColor(Color.WHITE);
		paint_white_btn.setAntiAlias(true);
		paint_white_btn.setTextSize(16*GameUtil.beishu);
		paint_white_btn.setTypeface(mFace);
		paint_white_btn.setTextAlign(Paint.Align.CENTER);
		
		
		paint_dark_red_big = new Paint();
		paint_dark_red_big.setColor(Color.WHITE);
		paint_dark_red_big.setAntiAlias(true);
		paint_dark_red_big.setTextSize(30*GameUtil.beishu);
		paint_dark_red_big.setTypeface(mFace);
		// setARGB replaces the white set above, leaving dark red at alpha 37 out of 255, so this
		// text is mostly transparent.
		paint_dark_red_big.setARGB(37, 104, 20, 16);
		paint_dark_red_big.setTextAlign(Paint.Align.CENTER);
		paint_dark_red_big.setShadowLayer(2*GameUtil.beishu, 1*GameUtil.beishu, 1*GameUtil.beishu, Color.WHITE);
		upgradeAnimationDraws=new ArrayList<UpgradeAnimationDraw>();
		upgradeBuffers=new ArrayList<UpgradeAnimationDraw>();
		// 初始化音效池
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100); // 允许多个音频流	
		// 定义一个HashMap，用于存放音频流的ID
		soundPoolMap = new HashMap<Integer, Integer>();
		// 获取当前音量的大小
		AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		// Read once here, so play keeps using the music stream's volume from construction time as
		// both channel volumes.
		streamVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		// 将声音资源放入HashMap对象中
		soundPoolMap.put(1, soundPool.load(this.gameContext, R.raw.chudao, 1));
		
		// Everything queued here goes into upgradeBuffers, so the whole screen appears together at
		// the first frame's merge.
		prepareImage(this.gameContext);
		running=true;
		
	}
	/**
	 * Plays the sample stored under key sound; only key 1 is registered, in the constructor. Any
	 * other key gets null from the map, and unboxing it throws NullPointerException.
	 */
	public void play(int sound, int uLoop) {
		// 第一个参数：Map.get()取得每一个音频流的ID
		// 第二个参数：左声道音量
		// 第三个参数：右声道音量
		// 第四个参数：优先级为1
		// 第五个参数：循环次数，0为不循环，-1为循环
		// 第六个参数：回放速度
		soundPool.play(soundPoolMap.get(sound), streamVolume, streamVolume, 1, uLoop, 1f);
	}
	
	
	
	@Override
	public void run() {
		while (running){
			// Holding the surfaceHolder lock makes a frame and setState, which takes the same
			// lock, run one at a time.
			synchronized (surfaceHolder){
                Canvas c = null;
                try {
                    // lockCanvas returns null while the surface is unavailable. The frame is then
                    // skipped and the loop tries again.
                    c = surfaceHolder.lockCanvas(null);
                    if (c != null) {
						// Turns on anti-aliasing and bitmap filtering for draws on this canvas,
						// whatever flags their own Paint carries.
						PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0,
								Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
						c.setDrawFilter(pfd);
						doDraw(c);
                    }
                } finally {
                    // Posting in finally releases the canvas even if doDraw throws. It runs only
                    // when lockCanvas actually returned a canvas.
                    if ( c != null ) {
						surfaceHolder.unlockCanvasAndPost(c);
                    }
                }		
			}
		}
	}
	
	private void doDraw(Canvas canvas) {
		drawUpgradeAnimation(canvas);
		// Drawn after the elements so the coin total sits on top of the backgrounds. With beishu 2
		// it lands at x=600, 60 px above the bottom edge.
		canvas.drawText(""+Setting.money,300*GameUtil.beishu,GameUtil.h-30*GameUtil.beishu,paint_yellow_20);
	}
	
	public void drawUpgradeAnimation(Canvas canvas){
		// The merge is kept short under the lock so adders are never blocked by drawing. Iterating
		// the main list outside the lock is possible only because other threads never touch it.
		synchronized (this){		
			if (!upgradeBuffers.isEmpty()){
				upgradeAnimationDraws.addAll(upgradeBuffers);
				upgradeBuffers.clear();
			}
		}
		if (!upgradeAnimationDraws.isEmpty()){
			Iterator<UpgradeAnimationDraw> aniIt = upgradeAnimationDraws.iterator();
			while (aniIt.hasNext()){
				UpgradeAnimationDraw ani = aniIt.next(); 
				// An element from the single-bitmap constructor repeats, so it yields a bitmap
				// every frame. Only a non-repeating element that has run out returns null and is
				// removed below.
				Bitmap nextFrame = ani.nextFrame();
				if (nextFrame != null){
					// x,y is the element's centre: with beishu 1, a 60x60 icon at (240,100) is
					// drawn from (210,70).
					canvas.drawBitmap(nextFrame, ani.x-nextFrame.getWidth()/2, ani.y-nextFrame.getHeight()/2, null);		
					// Types 11 to 14 are the four icon cells. Each shows a count from Setting
					// right-aligned at x+20, a small coin at x+50 and a fixed price at x+66, all
					// offsets scaled by beishu. Types without a branch here draw only their
					// bitmap.
					if(ani.type==11){
						canvas.drawText(""+Setting.special_attack1_number,ani.x+20*GameUtil.beishu,ani.y-13*GameUtil.beishu,paint_white_10);
						canvas.drawBitmap(little_jinbi,ani.x+50*GameUtil.beishu,ani.y-20*GameUtil.beishu,null);		
						canvas.drawText("500",ani.x+66*GameUtil.beishu,ani.y-10*GameUtil.beishu,paint_yellow);		
					}else if(ani.type==12){
						canvas.drawText(""+Setting.special_attack2_number,ani.x+20*GameUtil.beishu,ani.y-13*GameUtil.beishu,paint_white_10);
						canvas.drawBitmap(little_jinbi,ani.x+50*GameUtil.beishu,ani.y-20*GameUtil.beishu,null);		
						canvas.drawText("800",ani.x+66*GameUtil.beishu,ani.y-10*GameUtil.beishu,paint_yellow);
					}else if(ani.type==13){
						canvas.drawText(""+Setting.xueping_number,ani.x+20*GameUtil.beishu,ani.y-13*GameUtil.beishu,paint_white_10);
						canvas.drawBitmap(little_jinbi,ani.x+50*GameUtil.beishu,ani.y-20*GameUtil.beishu,null);		
						canvas.drawText("200",ani.x+66*GameUtil.beishu,ani.y-10*GameUtil.beishu,paint_yellow);
					}else if(ani.type==14){
						canvas.drawText(""+Setting.moping_number,ani.x+20*GameUtil.beishu,ani.y-13*GameUtil.beishu,paint_white_10);
						canvas.drawBitmap(little_jinbi,ani.x+50*GameUtil.beishu,ani.y-20*GameUtil.beishu,null);		
						canvas.drawText("200",ani.x+66*GameUtil.beishu,ani.y-10*GameUtil.beishu,paint_yellow);
					}else if(ani.type==15){
						// Types 15 and 16 put a label 30 units below the element's centre.
						canvas.drawText("$0.99",ani.x,ani.y+30*GameUtil.beishu,paint_yellow);		
					}else if(ani.type==16){
						canvas.drawText("S0.99",ani.x,ani.y+30*GameUtil.beishu,paint_yellow);		
					}else if(ani.type==31){
						// Types 31 and 32 fill the frames beside the attack and life icons. The
						// current value is centred in dark red, followed by a coin centred
						// vertically on the row and the next level's cost to its right.
						canvas.drawText(""+Setting.attack_damage,ani.x,ani.y+4*GameUtil.beishu,paint_dark_red);
						canvas.drawBitmap(little_jinbi,ani.x+19*GameUtil.beishu,ani.y-little_jinbi.getHeight()/2,null);		
						canvas.drawText(""+Setting.attack_damage_nextlevel_money,ani.x+30*GameUtil.beishu,ani.y+4*GameUtil.beishu,paint_yellow);
					}else if(ani.type==32){
						canvas.drawText(""+Setting.life,ani.x,ani.y+4*GameUtil.beishu,paint_dark_red);
						canvas.drawBitmap(little_jinbi,ani.x+19*GameUtil.beishu,ani.y-little_jinbi.getHeight()/2,null);		
						canvas.drawText(""+Setting.life_nextlevel_money,ani.x+30*GameUtil.beishu,ani.y+4*GameUtil.beishu,paint_yellow);
					}
					
					
				} else {
					// Removing through the iterator lets an element be dropped mid-loop without a
					// ConcurrentModificationException.
					aniIt.remove();
				}
			}
		}
	}
	/**
	 * Callable from any thread. The element appears at the next frame's merge, not immediately.
	 */
	public void addUpgradeAnimationDraw(UpgradeAnimationDraw animationDraw){
		synchronized (this){
			upgradeBuffers.add(animationDraw);
		}
	}
	public void stopDrawing(){
		// Takes effect after the current frame, because run checks the flag only between frames.
		this.running=false;
	}
    /**
     * Modes 1 and 2 each post an obtained Message with an empty Bundle to the handler, and any
     * other mode posts nothing. The surfaceHolder lock keeps a post from overlapping a frame being
     * drawn.
     */
    public void setState(int mode, CharSequence message){
            synchronized (surfaceHolder) {
                    if (mode == 1) {
                            Message msg = mHandler.obtainMessage();
                            Bundle b = new Bundle();
                            msg.setData(b);
                            mHandler.sendMessage(msg);
                    } else if (mode == 2) {
                            Message msg = mHandler.obtainMessage();
                            Bundle b = new Bundle();
                            msg.setData(b);
                            mHandler.sendMessage(msg);
                    }
                    
            }
    }
	/**
	 * 加载图片
	 * @param context
	 */
	public void prepareImage(Context context){
		// Each bitmap is decoded from resources and scaled to its size in design units times
		// beishu. The two backgrounds are stretched to the full GameUtil.w by GameUtil.h.
		mainBg=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.upgradebg), (int)GameUtil.w, (int)GameUtil.h, true);
		mainBg2=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.upgradebg2), (int)GameUtil.w, (int)GameUtil.h, true);
		leftbg=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.left_bg), (int)(180*GameUtil.beishu), (int)(GameUtil.h-50*GameUtil.beishu), true);
		rightbg=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.right_bg), (int)(GameUtil.w-220*GameUtil.beishu), (int)(GameUtil.h-50*GameUtil.beishu), true);
		// mainRole is assigned only for role types 1 and 3, and both use the same drawable.
		if(Setting.mainRoleType==1){
			mainRole=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.mainrole_1_to_right), (int)(160*GameUtil.beishu), (int)(160*GameUtil.beishu), true);
		}
		if(Setting.mainRoleType==3){
			mainRole=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.mainrole_1_to_right), (int)(160*GameUtil.beishu), (int)(160*GameUtil.beishu), true);
		}
		little_jinbi=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.little_jinbi), (int)(10*GameUtil.beishu), (int)(10*GameUtil.beishu), true);
		
		
		// Queue order is draw order: both full-screen backgrounds first, then the panels, role,
		// cells, icons and buttons, each painted over the ones before it.
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(GameUtil.w/2),(int)(GameUtil.h/2), mainBg, 1000,1));//背景
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(GameUtil.w/2),(int)(GameUtil.h/2), mainBg2, 1000,1));//背景
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(100*GameUtil.beishu),(int)(GameUtil.h/2+15*GameUtil.beishu), leftbg, 1000,1));//左边
		// Centres the right panel so that its left edge, x minus half its width, falls exactly at
		// 200*beishu.
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(200*GameUtil.beishu+(GameUtil.w-220*GameUtil.beishu)/2),(int)(GameUtil.h/2+15*GameUtil.beishu), rightbg, 1000,1));//右边
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(100*GameUtil.beishu),(int)(110*GameUtil.beishu), mainRole, 1000,1));//主角色
		
		smallBg=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.small_bg), (int)(140*GameUtil.beishu), (int)(90*GameUtil.beishu), true);
		icon1=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.icon1), (int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
		icon2=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.icon2), (int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
		icon3=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.icon3), (int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
		icon4=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.icon4), (int)(60*GameUtil.beishu), (int)(60*GameUtil.beishu), true);
		
		// The four small backgrounds form a 2x2 grid at x 275 and 415 and y 100 and 200 units.
		// Each icon below sits 35 units left of its cell's centre.
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(275*GameUtil.beishu),(int)(100*GameUtil.beishu), smallBg, 1000,1));//小背景
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(415*GameUtil.beishu),(int)(100*GameUtil.beishu), smallBg, 1000,1));//小背景
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(275*GameUtil.beishu),(int)(200*GameUtil.beishu), smallBg, 1000,1));//小背景
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(415*GameUtil.beishu),(int)(200*GameUtil.beishu), smallBg, 1000,1));//小背景
		
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(240*GameUtil.beishu),(int)(100*GameUtil.beishu), icon1, 1000,11));//icon1
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(380*GameUtil.beishu),(int)(100*GameUtil.beishu), icon2, 1000,12));//icon2
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(240*GameUtil.beishu),(int)(200*GameUtil.beishu), icon3, 1000,13));//icon3
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(380*GameUtil.beishu),(int)(200*GameUtil.beishu), icon4, 1000,14));//icon4
		
		
		btn_buy=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.btn_buy), (int)(50*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
		// Buy buttons use types 21 to 24, and the upgrade buttons use 33 and 34.
		// drawUpgradeAnimation draws only the bitmap for these types.
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(310*GameUtil.beishu),(int)(120*GameUtil.beishu), btn_buy, 1000,21));
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(450*GameUtil.beishu),(int)(120*GameUtil.beishu), btn_buy, 1000,22));
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(310*GameUtil.beishu),(int)(220*GameUtil.beishu), btn_buy, 1000,23));
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(450*GameUtil.beishu),(int)(220*GameUtil.beishu), btn_buy, 1000,24));
		
		icon_attack=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.icon_attack), (int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
		icon_life=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.icon_life), (int)(30*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(40*GameUtil.beishu),(int)(230*GameUtil.beishu), icon_attack, 1000,1));
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(40*GameUtil.beishu),(int)(270*GameUtil.beishu), icon_life, 1000,1));
		heikuang=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.heikuang2), (int)(40*GameUtil.beishu), (int)(30*GameUtil.beishu), true);
		btn_upgrade=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.btn_upgrade), (int)(50*GameUtil.beishu), (int)(20*GameUtil.beishu), true);
		// Types 31 and 32 make drawUpgradeAnimation write the attack and life values and their
		// costs over these frames.
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(70*GameUtil.beishu),(int)(230*GameUtil.beishu), heikuang, 1000,31));
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(70*GameUtil.beishu),(int)(270*GameUtil.beishu), heikuang, 1000,32));
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(150*GameUtil.beishu),(int)(230*GameUtil.beishu), btn_upgrade, 1000,33));
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(150*GameUtil.beishu),(int)(270*GameUtil.beishu), btn_upgrade, 1000,34));
		
		
		btn_battle=Bitmap.createScaledBitmap(BitmapFactory.decodeResource(gameContext.getResources(),R.drawable.btn_battle), (int)(120*GameUtil.beishu), (int)(50*GameUtil.beishu), true);
		// Anchored to the bottom-right corner, with its centre 70 units in from the right edge and
		// 30 up from the bottom.
		addUpgradeAnimationDraw(new UpgradeAnimationDraw((int)(GameUtil.w-70*GameUtil.beishu),(int)(GameUtil.h-30*GameUtil.beishu), btn_battle, 1000,61));
  }
	
	/**
	 * Decodes a raw resource stream as RGB_565, which uses two bytes per pixel and has no alpha,
	 * half the memory of ARGB_8888. The purgeable and shareable options are hints to the decoder.
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		BitmapFactory.Options opt = new BitmapFactory.Options();
		opt.inPreferredConfig = Bitmap.Config.RGB_565;
		opt.inPurgeable = true;
		opt.inInputShareable = true;
		// 获取资源图片
		InputStream is = context.getResources().openRawResource(resId);
		Bitmap bitmap = BitmapFactory.decodeStream(is, null, opt);
		try {
			is.close();
		} catch (IOException e) {
			// the bitmap is already decoded
		}
		return bitmap;
	}

}
