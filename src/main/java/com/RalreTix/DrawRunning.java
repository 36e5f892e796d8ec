/*
 * Runs the game's frame loop on a SurfaceHolder and holds all of its state. Each pass of run()
 * locks a canvas and draws four lists of animation entries in order (background and effects, hero,
 * enemies, UI), then posts the frame. Every entry carries an integer type that picks its
 * behaviour; when an entry's frames run out it is dropped, and usually a new entry for the next
 * state is queued in its place, which is how walking, waiting, biting, knockback, dying, swinging
 * and recovering are chained together. The public methods add entries only through the add*
 * methods, which fill buffer lists under the lock on this, and each draw pass merges its buffer at
 * its start, so anything added during a pass shows on the next frame. Hero life, money, level and
 * isStop are plain fields read and written both by the passes and by the public attack and restart
 * methods, and money is saved through Setting and GameUtil.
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
import android.util.Log;
import android.view.SurfaceHolder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Type codes only mean something within their own list: 101 is a rising money label in the
 * background layer but the RETRY button in the UI layer, and type 1 gets no extra handling in the
 * two animation layers while it is a waiting state in the hero and enemy lists.
 */
public class DrawRunning implements Runnable {


	/**
	 * Current level, starting at 1. addRandomEnemy picks the enemy mix from it and raises it by
	 * one every 20 spawns, loadNewEnemyImage swaps enemy frames when it reaches 3 or 5, and
	 * RestartGame sets it back to 1.
	 */
	public int nowLevel = 1;

	/**
	 * Spawn counter, starting at 1 and raised after each enemy added by addRandomEnemy. The level
	 * rises when it reaches a multiple of 20, so the first rise comes after 19 spawns (1 to 20)
	 * and each later one after 20 more.
	 */
	public int enemyNumber = 1;

	/**
	 * Lower bound of the random walking speed from level 2 up; each spawn draws baseSpeed plus up
	 * to 1.5 more. It grows by 0.1 per level, so level 3 enemies walk between 0.7 and 2.2 times
	 * beishu per frame. Level 1 uses a fixed base of 0.5 instead.
	 */
	public float baseSpeed = 0.5f;

	/**
	 * Frame spacing for spawns, tested in doDraw as drawTime % addZombieRate. It must not be zero,
	 * since an int modulo by zero throws ArithmeticException on the render thread.
	 */
	public int addZombieRate = 100;

	/**
	 * Frame counter for the whole loop, raised once per doDraw and once more on each spawn frame,
	 * and reset by RestartGame. It is a separate value from the drawTime field read from enemy
	 * entries.
	 */
	public int drawTime = 0;

	/**
	 * Chooses the melee frames: 1 always swings with the first attack frames, while 2 and 3 pick
	 * between the first and third attack frames at random. The constructor overwrites it from
	 * Setting.mainRoleType.
	 */
	public int mainRoleType = 3;

	/**
	 * Coins held. It starts from Setting.money and grows when a dying enemy pays its reward in
	 * drawEnemyAnimation, which writes it back to Setting.money and saves straight away. It is
	 * drawn as text each frame and RestartGame leaves it untouched.
	 */
	public int money = 0;

	/**
	 * Written by every directional attack method and read only by addMainRoleAttack5 to choose
	 * which way the ultimate faces; a value other than 1 or 2 makes addMainRoleAttack5 do nothing.
	 */
	int mainRoleDic = 1; // 1right,2:left

	/**
	 * Hero hit points. Each enemy bite takes 10 and the health bar is rebuilt beishu times this
	 * value wide. With 30 the hero survives two bites and dies on the third (30, 20, 10, 0).
	 */
	int mainRoleLife = 30;
	/**
	 * Damage per melee hit; a bullet in the background layer deals twice this on each frame it
	 * overlaps an enemy. With 5, a 10-life enemy reaches 0 after two melee hits or one bullet
	 * contact.
	 */
	int mainAttackDamage = 5;

	/**
	 * Set by MainRoleDie and cleared last in RestartGame. While true, addRandomEnemy, enemy and
	 * bullet movement, the switch from walking to waiting and every attack method are skipped, and
	 * each entry's nextFrame call receives it.
	 */
	public boolean isStop = false; // 游戏是否停止

	public Bitmap mainBg; // 主背景
	public Bitmap gameEndBg; // 游戏结束背景
	public Bitmap shadow; // 阴影

	// ============================== 基础UI ===================================

	public volatile boolean running;
	/**
	 * Also the lock object for frames: run() holds it while one whole frame is drawn, and setState
	 * takes it, so a setState call from another thread waits until the current frame is posted.
	 */
	private SurfaceHolder surfaceHolder;
	/**
	 * Target of the messages sent by setState; loadNewEnemyImage also posts its frame loading
	 * here, so that work runs on the thread that owns the handler's Looper.
	 */
	private Handler mHandler;
	private Context gameContext;
	/**
	 * Loaded once from the app's assets in the constructor and set on every text paint.
	 */
	private Typeface mFace;

	/**
	 * Text paints built in the constructor, with sizes and shadow offsets all multiplied by
	 * GameUtil.beishu. paint_yellow draws the coin count, paint_white_btn the button labels,
	 * paint_white_big the game-over title and paint_white_black_shadow the item and special-attack
	 * counters.
	 */
	Paint paint_yellow, paint_white, paint_white_btn, paint_white_big,
			paint_white_black_shadow;

	/**
	 * Background layer: scenery, hit and ground effects, the coin animation, money labels, potion
	 * buttons and bullets. drawBasicAnimation draws it first each frame, and new entries reach it
	 * only through buffers.
	 */
	private List<AnimationDraw> animationDraws;
	/**
	 * Pending entries for animationDraws, filled by addAnimationDraw under the lock on this and
	 * merged at the start of drawBasicAnimation, so an add during iteration never touches the list
	 * being walked.
	 */
	private List<AnimationDraw> buffers;

	/**
	 * UI layer, drawn last and above the enemies: attack buttons, portrait, wave warning and the
	 * game-over panel. RestartGame walks it directly to flag the game-over entries.
	 */
	public List<AnimationDraw> animationDraws2;
	/**
	 * Pending UI entries, merged the same way at the start of drawUIAnimation.
	 */
	private List<AnimationDraw> buffers2;

	/**
	 * Hero entries. The attack methods and the enemy bite code read and flag entries here
	 * directly, while entries they create wait in mainRoleBuffers until the next hero pass.
	 */
	private List<MainRoleAnimationDraw> mainRoleAnimationDraws;
	/**
	 * Pending hero entries merged at the start of drawMainRoleAnimation; because that pass runs
	 * before the enemy pass, a hurt entry queued by a bite is first drawn on the following frame.
	 */
	private List<MainRoleAnimationDraw> mainRoleBuffers;

	/**
	 * Enemy entries. The type code holds both state and side: odd codes (1, 3, 5, 7) belong to
	 * enemies left of the hero, even codes (2, 4, 6, 8) to enemies on the right, and 99 is the
	 * dying state.
	 */
	private List<EnemyAnimationDraw> enemyAnimationDraws;
	/**
	 * Pending enemy entries, merged at the start of drawEnemyAnimation. The ultimate also zeroes
	 * life in here, so enemies queued earlier in the same frame die as well.
	 */
	private List<EnemyAnimationDraw> enemyBuffers;

	/**
	 * Rebuilt on each bite from its source image at width beishu times mainRoleLife and height 10
	 * times beishu, so it shrinks in steps of 10; at death it becomes a 2 by 1 bitmap because
	 * createScaledBitmap throws on a width of zero or less.
	 */
	public Bitmap xuetiao_wukuang; // 血条
	public Bitmap hurt_xiaoguo[]; // 击打效果
	public Bitmap warning_hugewave[]; // 大波僵尸警告

	public Bitmap nengliang_wukuang; // 能量条
	public Bitmap nengliang_kuang; // 能量条框

	public Bitmap btn_bg_red; // 按键背景
	public Bitmap btn_bg_dark; // 按键背景
	public Bitmap btn_attack1_to_right; // 攻击1向右
	public Bitmap btn_attack2_to_right; // 攻击2向右
	public Bitmap btn_attack3_to_right; // 攻击3向右

	public Bitmap btn_attack1_to_left; // 攻击1向左
	public Bitmap btn_attack3_to_left; // 攻击3向左
	public Bitmap btn_attack2_to_left; // 攻击2向左
	public Bitmap icon_main_role; // 头像

	public Bitmap jinbi[]; // 金币
	public Bitmap addmoney1[]; // +1
	public Bitmap addmoney5[]; // +5
	public Bitmap addmoney10[]; // +10
	public Bitmap addmoney20[]; // +20
	public Bitmap addmoney50[]; // +50
	public Bitmap btn_mo_ping[]; // 蓝瓶动画
	public Bitmap btn_xue_ping[]; // 血瓶动画
	public Bitmap mo_ping[]; // 蓝瓶
	public Bitmap xue_ping[]; // 血瓶

	public Bitmap jinqian_shuzi[]; // 数字

	// ============================== 英雄动态 ===================================

	public Bitmap mainRoleWait_to_right[];
	public Bitmap mainRoleHurted_to_right[];
	public Bitmap mainRoleHan_to_right[];
	public Bitmap mainRoleDead_to_right[];
	public Bitmap mainRoleAttack1_to_right[];
	public Bitmap mainRoleAttack2_to_right[];
	public Bitmap mainRoleAttack3_to_right[];
	public Bitmap mainRoleAttack4_to_right[];
	public Bitmap mainRoleAttack5_to_right[];

	public Bitmap mainRoleWait_to_left[];
	public Bitmap mainRoleHurted_to_left[];
	public Bitmap mainRoleHan_to_left[];
	public Bitmap mainRoleDead_to_left[];
	public Bitmap mainRoleAttack1_to_left[];
	public Bitmap mainRoleAttack2_to_left[];
	public Bitmap mainRoleAttack3_to_left[];
	public Bitmap mainRoleAttack4_to_left[];
	public Bitmap mainRoleAttack5_to_left[];
	
	// ============================== 场景附件 ===================================
	public Bitmap ground_ex[];   // 击打波点特效

	// ============================== 僵尸们 ===================================

	public Bitmap enemy1_walk_to_rightBitmap[];
	public Bitmap enemy1_wait_to_rightBitmap[];
	public Bitmap enemy1_attack_to_rightBitmap[];
	public Bitmap enemy1_die_to_rightBitmap[];
	public Bitmap enemy1_done_to_rightBitmap[];

	public Bitmap enemy1_walk_to_leftBitmap[];
	public Bitmap enemy1_wait_to_leftBitmap[];
	public Bitmap enemy1_attack_to_leftBitmap[];
	public Bitmap enemy1_die_to_leftBitmap[];
	public Bitmap enemy1_done_to_leftBitmap[];

	public Bitmap enemy2_walk_to_rightBitmap[];
	public Bitmap enemy2_wait_to_rightBitmap[];
	public Bitmap enemy2_attack_to_rightBitmap[];
	public Bitmap enemy2_die_to_rightBitmap[];
	public Bitmap enemy2_done_to_rightBitmap[];

	public Bitmap enemy2_walk_to_leftBitmap[];
	public Bitmap enemy2_wait_to_leftBitmap[];
	public Bitmap enemy2_attack_to_leftBitmap[];
	public Bitmap enemy2_die_to_leftBitmap[];
	public Bitmap enemy2_done_to_leftBitmap[];

	public Bitmap enemy3_walk_to_rightBitmap[];
	public Bitmap enemy3_wait_to_rightBitmap[];
	public Bitmap enemy3_attack_to_rightBitmap[];
	public Bitmap enemy3_die_to_rightBitmap[];
	public Bitmap enemy3_done_to_rightBitmap[];

	public Bitmap enemy3_walk_to_leftBitmap[];
	public Bitmap enemy3_wait_to_leftBitmap[];
	public Bitmap enemy3_attack_to_leftBitmap[];
	public Bitmap enemy3_die_to_leftBitmap[];
	public Bitmap enemy3_done_to_leftBitmap[];

	public Bitmap enemy4_walk_to_rightBitmap[];
	public Bitmap enemy4_wait_to_rightBitmap[];
	public Bitmap enemy4_attack_to_rightBitmap[];
	public Bitmap enemy4_die_to_rightBitmap[];
	public Bitmap enemy4_done_to_rightBitmap[];

	public Bitmap enemy4_walk_to_leftBitmap[];
	public Bitmap enemy4_wait_to_leftBitmap[];
	public Bitmap enemy4_attack_to_leftBitmap[];
	public Bitmap enemy4_die_to_leftBitmap[];
	public Bitmap enemy4_done_to_leftBitmap[];

	public Bitmap enemy5_walk_to_rightBitmap[];
	public Bitmap enemy5_wait_to_rightBitmap[];
	public Bitmap enemy5_attack_to_rightBitmap[];
	public Bitmap enemy5_die_to_rightBitmap[];
	public Bitmap enemy5_done_to_rightBitmap[];

	public Bitmap enemy5_walk_to_leftBitmap[];
	public Bitmap enemy5_wait_to_leftBitmap[];
	public Bitmap enemy5_attack_to_leftBitmap[];
	public Bitmap enemy5_die_to_leftBitmap[];
	public Bitmap enemy5_done_to_leftBitmap[];

	public Bitmap enemy6_walk_to_rightBitmap[];
	public Bitmap enemy6_wait_to_rightBitmap[];
	public Bitmap enemy6_attack_to_rightBitmap[];
	public Bitmap enemy6_die_to_rightBitmap[];
	public Bitmap enemy6_done_to_rightBitmap[];

	public Bitmap enemy6_walk_to_leftBitmap[];
	public Bitmap enemy6_wait_to_leftBitmap[];
	public Bitmap enemy6_attack_to_leftBitmap[];
	public Bitmap enemy6_die_to_leftBitmap[];
	public Bitmap enemy6_done_to_leftBitmap[];

	public Bitmap enemy7_walk_to_rightBitmap[];
	public Bitmap enemy7_wait_to_rightBitmap[];
	public Bitmap enemy7_attack_to_rightBitmap[];
	public Bitmap enemy7_die_to_rightBitmap[];
	public Bitmap enemy7_done_to_rightBitmap[];

	public Bitmap enemy7_walk_to_leftBitmap[];
	public Bitmap enemy7_wait_to_leftBitmap[];
	public Bitmap enemy7_attack_to_leftBitmap[];
	public Bitmap enemy7_die_to_leftBitmap[];
	public Bitmap enemy7_done_to_leftBitmap[];

	public Bitmap enemy8_walk_to_rightBitmap[];
	public Bitmap enemy8_wait_to_rightBitmap[];
	public Bitmap enemy8_attack_to_rightBitmap[];
	public Bitmap enemy8_die_to_rightBitmap[];
	public Bitmap enemy8_done_to_rightBitmap[];

	public Bitmap enemy8_walk_to_leftBitmap[];
	public Bitmap enemy8_wait_to_leftBitmap[];
	public Bitmap enemy8_attack_to_leftBitmap[];
	public Bitmap enemy8_die_to_leftBitmap[];
	public Bitmap enemy8_done_to_leftBitmap[];

	/**
	 * Up to 100 streams at once on the music stream; the clips are loaded once in the constructor
	 * and played by key through play.
	 */
	public SoundPool soundPool;
	/**
	 * Keys 1 to 7 map to the ids that SoundPool.load returned: 1 on a melee swing, 2 on a melee
	 * hit, 3 when an enemy starts an attack, 4 on a shot, 5 on the ultimate's ground blast, 6 when
	 * the ultimate starts and 7 when the hero dies.
	 */
	public HashMap<Integer, Integer> soundPoolMap;// 喇叭声音的HASH列表
	/**
	 * Music volume read once in the constructor and passed as both left and right volume on every
	 * play call; later changes to the system volume are not read again.
	 */
	int streamVolume;
	/**
	 * Three projectile frames, each 60 by 38 times beishu, for the bullet fired when a type 5 hero
	 * entry ends; bigBullet_toleft serves type 6.
	 */
	public Bitmap bigBullet[];
	public Bitmap bigBullet_toleft[];
	public Bitmap bottom_banner;

	/**
	 * Order matters here: the settings are copied before prepareImage, because the health bar
	 * width is computed there from mainRoleLife, and running is set only after every bitmap
	 * exists.
	 */
	public DrawRunning(SurfaceHolder surfaceHolder, Handler handler,
			Context context) {
		this.surfaceHolder = surfaceHolder;
		this.mHandler = handler;
		this.gameContext = context;
		mFace = Typeface.createFromAsset(gameContext.getAssets(),
				"Font/ziti.ttf"); // 设置字体

		// 黄色用来显示 金币积分
		paint_yellow = new Paint();
		// Left aligned so the coin count grows rightward from its anchor at 320 times beishu in
		// doDraw.
		paint_yellow.setColor(Color.YELLOW);
		paint_yellow.setAntiAlias(true);
		paint_yellow.setTextSize(13 * GameUtil.beishu);
		paint_yellow.setTypeface(mFace);
		paint_yellow.setTextAlign(Paint.Align.LEFT);
		paint_yellow.setShadowLayer(2 * GameUtil.beishu, 1 * GameUtil.beishu,
				1 * GameUtil.beishu, Color.WHITE);
		paint_white = new Paint();
		paint_white.setColor(Color.WHITE);
		paint_white.setAntiAlias(true);
		paint_white.setTextSize(16 * GameUtil.beishu);
		paint_white.setTypeface(mFace);
		paint_white.setTextAlign(Paint.Align.RIGHT);
		paint_white.setShadowLayer(2 * GameUtil.beishu, 1 * GameUtil.beishu,
				1 * GameUtil.beishu, Color.WHITE);

		// Centred and without a shadow; drawUIAnimation draws the RETRY and UPGRADE labels with it
		// at each button's own x, so the text sits on the button's centre.
		paint_white_btn = new Paint();
		paint_white_btn.setColor(Color.WHITE);
		paint_white_btn.setAntiAlias(true);
		paint_white_btn.setTextSize(16 * GameUtil.beishu);
		paint_white_btn.setTypeface(mFace);
		paint_white_btn.setTextAlign(Paint.Align.CENTER);

		// Large centred paint for the GAME OVER title, which is drawn at half the screen width.
		paint_white_big = new Paint();
		paint_white_big.setColor(Color.WHITE);
		paint_white_big.setAntiAlias(true);
		paint_white_big.setTextSize(30 * GameUtil.beishu);
		paint_white_big.setTypeface(mFace);
		paint_white_big.setTextAlign(Paint.Align.CENTER);
		paint_white_big.setShadowLayer(2 * GameUtil.beishu, 1 * GameUtil.beishu,
				1 * GameUtil.beishu, Color.WHITE);

		// Used for the item and special-attack counters, each drawn 16 times beishu to the right
		// of its button's centre.
		paint_white_black_shadow = new Paint();
		paint_white_black_shadow.setColor(Color.WHITE);
		paint_white_black_shadow.setAntiAlias(true);
		paint_white_black_shadow.setTextSize(16 * GameUtil.beishu);
		paint_white_black_shadow.setTypeface(mFace);
		paint_white_black_shadow.setTextAlign(Paint.Align.CENTER);
		paint_white_black_shadow.setShadowLayer(2 * GameUtil.beishu, 1 * GameUtil.beishu,
				1 * GameUtil.beishu, Color.BLACK);

		// Each layer has a live list and a buffer; the add* methods explain why they are kept
		// apart.
		animationDraws = new ArrayList<AnimationDraw>();
		buffers = new ArrayList<AnimationDraw>();

		animationDraws2 = new ArrayList<AnimationDraw>();
		buffers2 = new ArrayList<AnimationDraw>();

		mainRoleAnimationDraws = new ArrayList<MainRoleAnimationDraw>();
		mainRoleBuffers = new ArrayList<MainRoleAnimationDraw>();

		enemyAnimationDraws = new ArrayList<EnemyAnimationDraw>();
		enemyBuffers = new ArrayList<EnemyAnimationDraw>();

		// SoundPool(int maxStream,int streamType, int srcQuality)
		soundPool = new SoundPool(100, AudioManager.STREAM_MUSIC, 100);// 设定游戏声音音量
		// SoundPool.load returns the sound id that play needs, and this map turns the fixed keys 1
		// to 7 into those ids. SoundPool loads clips asynchronously, so a play call made right
		// after construction may be silent.
		soundPoolMap = new HashMap<Integer, Integer>();
		AudioManager mgr = (AudioManager) context
				.getSystemService(Context.AUDIO_SERVICE);
		// Read here only, so every clip plays at the volume the music stream had when the game was
		// built.
		streamVolume = mgr.getStreamVolume(AudioManager.STREAM_MUSIC);
		soundPoolMap.put(1, soundPool.load(gameContext, R.raw.chudao, 1));
		soundPoolMap.put(2, soundPool.load(gameContext, R.raw.snd_cut2, 1));// 这里加载我们的声音文件
		soundPoolMap.put(3, soundPool.load(gameContext, R.raw.dog_attack, 1));
		soundPoolMap.put(4, soundPool.load(gameContext, R.raw.game_gun_rpg, 1));
		soundPoolMap.put(5, soundPool.load(gameContext, R.raw.explot_sound, 1));
		soundPoolMap.put(6, soundPool.load(gameContext, R.raw.snd_slay, 1));
		soundPoolMap.put(7, soundPool.load(gameContext, R.raw.main_role_die, 1));

		GameUtil.getGameState(gameContext);

		// Copied after GameUtil.getGameState, so later changes to Setting do not reach
		// mainRoleType, mainRoleLife or mainAttackDamage during play; money flows the other way,
		// back into Setting.money on each reward.
		this.mainRoleType = Setting.mainRoleType;
		this.money = Setting.money;
		this.mainRoleLife = Setting.life;
		this.mainAttackDamage = Setting.attack_damage;

		// Loads every bitmap and queues the scenery, buttons and starting hero; these reach their
		// lists when each pass merges its buffer on the first frame.
		prepareImage(gameContext);

		// run() keeps looping until stopDrawing clears this flag.
		running = true;
	}

	/**
	 * 播放音效 如果uLoop是-1的话就是循环播放 否则就按顺序 音量<BR>
	 * sound-资源ID <BR>
	 * uLoop- 是否循环<BR>
	 */
	public void play(int sound, int uLoop) {

		// Looks the key up in soundPoolMap, so sound must be one of 1 to 7: a missing key returns
		// null, which cannot unbox to the int id and throws NullPointerException. uLoop is
		// SoundPool's loop count, where -1 loops forever and 0 plays once.
		this.soundPool.play(soundPoolMap.get(sound), streamVolume,
				streamVolume, 1, uLoop, 1.0f);// 最后参数为播放的速率
	}

	/**
	 * Frame loop for its own thread: one frame per iteration with no sleep, so the frame rate, and
	 * with it every per-frame step such as movement, spawn spacing and fall speed, depends on how
	 * fast frames are drawn and posted.
	 */
	public void run() {

		while (running) {
			Canvas c = null;
			// The holder stays locked for the whole frame. setState takes the same monitor, so
			// from inside doDraw it simply re-enters, while callers on other threads wait for the
			// frame to finish.
			synchronized (surfaceHolder) {
				try {
					// lockCanvas returns null while the surface is not ready; continue then passes
					// through the finally block with nothing to post and the loop tries again at
					// once.
					c = surfaceHolder.lockCanvas(null);
					if (c == null) {
						continue;
					}

					// 抗锯齿并过滤位图
					c.setDrawFilter(new PaintFlagsDrawFilter(0,
							Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));

					doDraw(c);// 绘制
				} finally {
					// The finally posts the canvas even when doDraw throws, so the surface is not
					// left locked; the exception still leaves run() and ends the thread.
					if (c != null) {
						surfaceHolder.unlockCanvasAndPost(c);
					}
				}
			}
		}
	}

	/**
	 * 画板的重要方法，所有角色动画都是在这个里面执行的
	 * 
	 * @param c
	 */
	private void doDraw(Canvas c) {

		// Spawn timing is counted in frames through this field, not from a clock.
		drawTime++;

		// 随机生成僵尸
		if (drawTime % addZombieRate == 0) {

			// The extra step makes spawns 99 frames apart rather than 100: the first spawn comes
			// on frame 100 (drawTime 100, then 101), and drawTime next reaches 200 on frame 199.
			drawTime++;
			addRandomEnemy();
		}

		// 画背景
		drawBasicAnimation(c);
		// The hero pass runs before the enemy pass, so enemies flagged by a hero hit are turned
		// into queued knockback entries in this same frame, while hero entries flagged by an enemy
		// bite are only handled on the next hero pass.
		drawMainRoleAnimation(c);

		// 画出僵尸
		drawEnemyAnimation(c);

		// Coin count drawn as text beside the coin animation that prepareImage queued at (300, 40)
		// times beishu.
		c.drawText("" + money, 320 * GameUtil.beishu, 46 * GameUtil.beishu,
				paint_yellow);

		// 画出UI动画
		drawUIAnimation(c);

		// Both bars are drawn after every layer, so nothing covers them; the health bar bitmap is
		// replaced whenever life changes, and this only draws whichever bitmap is current.
		c.drawBitmap(xuetiao_wukuang, 58 * GameUtil.beishu,
				55 * GameUtil.beishu, null);
		c.drawBitmap(nengliang_wukuang, 68 * GameUtil.beishu,
				65 * GameUtil.beishu, null);
	}

	/**
	 * 画出背景
	 * 
	 * @param c
	 */
	public void drawBasicAnimation(Canvas c) {
		// Draws the background layer, each entry centred on its (x, y). Bullets (type 3) also move
		// and deal damage here, money labels (101) rise, and the potion buttons (303, 304) print
		// their counts from Setting.
		AnimationDraw ani;

		// The merge holds the lock on this, the same lock addAnimationDraw takes, so pending
		// entries move in without this pass iterating a list someone else is adding to.
		synchronized (this) {
			if (!buffers.isEmpty()) {
				animationDraws.addAll(buffers);
				buffers.clear();
			}
		}

		if (!animationDraws.isEmpty()) {

			Iterator<AnimationDraw> aniIt = animationDraws.iterator();

			while (aniIt.hasNext()) {
				ani = aniIt.next();
				Bitmap nextFrame; // 获取当前位图

				nextFrame = ani.nextFrame(isStop);

				// A null frame marks a finished entry; here it is simply dropped, whereas the hero
				// and enemy passes queue a next state first.
				if (nextFrame == null) {
					aniIt.remove();
					continue;
				} else {
					c.drawBitmap(nextFrame, ani.x - nextFrame.getWidth() / 2,
							ani.y - nextFrame.getHeight() / 2, null);
				}

				// Bullets move only while the game runs; when isStop is set they stay where they
				// are.
				if (ani.type == 3 && !isStop) {
					ani.x += ani.moveSpeedX;

					// 如果有僵尸就扣血
					for (int i = 0; i < enemyAnimationDraws.size(); i++) {

						// Damage lands on every frame an enemy is within 30 times beishu, but the
						// hit sets isHurted and the enemy pass then swaps that enemy for a
						// knockback entry (type 7 or 8), which this test skips, so one contact
						// usually lands once. With damage 5 each contact takes 10.
						if (enemyAnimationDraws.get(i).type != 7
								&& enemyAnimationDraws.get(i).type != 8
								&& enemyAnimationDraws.get(i).type != 99 && // 僵尸不在死亡状态
								Math.abs(ani.x - enemyAnimationDraws.get(i).x) < 30 * GameUtil.beishu) {
							enemyAnimationDraws.get(i).enemy_life = enemyAnimationDraws
									.get(i).enemy_life
									- mainAttackDamage * 2;

							enemyAnimationDraws.get(i).isHurted = true;

						}
					}

					// Bullets are dropped once they are 20 times beishu past either screen edge,
					// which also ends their damage checks.
					if (ani.x > GameUtil.w + 20 * GameUtil.beishu) {
						aniIt.remove();
						continue;
					}
					if (ani.x < -20 * GameUtil.beishu) {
						aniIt.remove();
						continue;
					}

				} else if (ani.type == 101) {
					// In this layer type 101 is the money label queued when a reward is paid; it
					// rises one beishu per frame until its frames end.
					ani.y -= 1 * GameUtil.beishu;
				} else if (ani.type == 303) {

					// Type 303 is the btn_xue_ping entry; it shows Setting.xueping_number, read
					// afresh every frame so a change elsewhere shows at once.
					c.drawText(
							"" + Setting.xueping_number,
							ani.x + 16 * GameUtil.beishu,
							ani.y + 16 * GameUtil.beishu, paint_white_black_shadow);

				} else if (ani.type == 304) {

					// Type 304 is the btn_mo_ping entry and shows Setting.moping_number the same
					// way.
					c.drawText(
							"" + Setting.moping_number,
							ani.x + 16 * GameUtil.beishu,
							ani.y + 16 * GameUtil.beishu, paint_white_black_shadow);

				}
			}
		}

	}

	/**
	 * 画出UI层动画
	 * 
	 * @param c
	 */
	public void drawUIAnimation(Canvas c) {
		// Draws the UI layer after the enemies. Besides a null frame, an entry here also leaves
		// when its isRemove flag is set, which is how RestartGame clears the game-over panel.
		AnimationDraw ani;

		synchronized (this) {
			if (!buffers2.isEmpty()) {
				animationDraws2.addAll(buffers2);
				buffers2.clear();
			}
		}

		if (!animationDraws2.isEmpty()) {

			Iterator<AnimationDraw> aniIt = animationDraws2.iterator();

			while (aniIt.hasNext()) {
				ani = aniIt.next();
				Bitmap nextFrame; // 获取当前位图

				nextFrame = ani.nextFrame(isStop);

				if (nextFrame == null) {
					aniIt.remove();
					continue;
				} else {
					c.drawBitmap(nextFrame, ani.x - nextFrame.getWidth() / 2,
							ani.y - nextFrame.getHeight() / 2, null);
				}

				if (ani.type == 3 && !isStop) {
					ani.x += ani.moveSpeedX;
				} else if (ani.type == 99) {
					// Type 99 is the end panel from MainRoleDie; it falls 20 times beishu per
					// frame and stops at half the screen height. With beishu 1 and a height of
					// 320, starting at -100 it stops at 160 after 13 frames (-100 + 13 × 20).
					ani.y += 20 * GameUtil.beishu;
					if (ani.y > GameUtil.h / 2) {
						ani.y = GameUtil.h / 2;
					}
				} else if (ani.type == 100) {
					// Type 100 is the dead hero image; the title is drawn at a fixed height on
					// every frame the entry lives, while the image falls until it is 50 times
					// beishu above the centre.
					c.drawText("GAME OVER!", GameUtil.w / 2,
							60 * GameUtil.beishu, paint_white_big);
					ani.y += 20 * GameUtil.beishu;
					if (ani.y > GameUtil.h / 2 - 50 * GameUtil.beishu) {
						ani.y = GameUtil.h / 2 - 50 * GameUtil.beishu;
					}
				} else if (ani.type == 101) {
					// Type 101 is the RETRY button: its label is drawn 8 times beishu below the
					// button's centre, and the button falls until it is 70 times beishu below the
					// screen centre.
					c.drawText("RETRY", ani.x,
							ani.y + 8 * GameUtil.beishu, paint_white_btn);
					ani.y += 20 * GameUtil.beishu;
					if (ani.y > GameUtil.h / 2 + 70 * GameUtil.beishu) {
						ani.y = GameUtil.h / 2 + 70 * GameUtil.beishu;
					}
				} else if (ani.type == 102) {
					// Type 102 is the UPGRADE button, laid out like RETRY but placed 120 times
					// beishu to its right by MainRoleDie.
					c.drawText("UPGRADE", ani.x,
							ani.y + 8 * GameUtil.beishu, paint_white_btn);
					ani.y += 20 * GameUtil.beishu;
					if (ani.y > GameUtil.h / 2 + 70 * GameUtil.beishu) {
						ani.y = GameUtil.h / 2 + 70 * GameUtil.beishu;
					}
				} else if (ani.type == 201) {
					// Type 201 is the wave banner from hugeWaveWarning, sliding right 2 times
					// beishu per frame from x 0 until its frames end.
					ani.x += 2 * GameUtil.beishu;
				} else if (ani.type == 301) {

					// Type 301 marks both third-attack buttons; each shows
					// Setting.special_attack1_number, the charge count shared by the third and
					// fourth attacks.
					c.drawText("" + Setting.special_attack1_number, ani.x + 16
							* GameUtil.beishu, ani.y + 22 * GameUtil.beishu,
							paint_white_black_shadow);

				} else if (ani.type == 302) {

					// Type 302, the second attack button, shows Setting.special_attack2_number,
					// which addMainRoleAttack5 spends.
					c.drawText("" + Setting.special_attack2_number, ani.x + 16
							* GameUtil.beishu, ani.y + 16 * GameUtil.beishu,
							paint_white_black_shadow);

				}

				// Checked after drawing, so an entry flagged by RestartGame is shown for one more
				// frame before it is dropped.
				if (ani.isRemove) {
					aniIt.remove();
					continue;
				}
			}
		}

	}

	/**
	 * 画出英雄
	 * 
	 * @param c
	 */
	public void drawMainRoleAnimation(Canvas c) {
		// Draws hero entries and runs the hero state machine. When an entry's frames end, its type
		// picks what comes next: a swing returns to waiting or to a pause, a shot returns to
		// waiting and fires a bullet, the ultimate returns to waiting with ground effects and a
		// kill on every enemy, and a hurt entry returns to waiting or to death. While a swing is
		// showing, this pass also checks each frame for enemies in reach.
		MainRoleAnimationDraw ani;

		synchronized (this) {
			if (!mainRoleBuffers.isEmpty()) {
				mainRoleAnimationDraws.addAll(mainRoleBuffers);
				mainRoleBuffers.clear();
			}
		}

		if (!animationDraws.isEmpty()) {

			Iterator<MainRoleAnimationDraw> aniIt = mainRoleAnimationDraws
					.iterator();

			while (aniIt.hasNext()) {
				ani = aniIt.next();
				Bitmap nextFrame; // 获取当前位图

				nextFrame = ani.nextFrame(isStop);

				if (nextFrame == null) {

					// An entry already flagged with isRemove, because an attack or a bite replaced
					// it, ends with no follow-up, so only entries that ran their frames out chain
					// to a new state.
					if (!ani.isRemove) {
						// Types 3 and 4 are melee swings. A swing that hit anything goes straight
						// back to waiting (type 1 or 2); a miss queues the single-frame pause
						// entry (type 11 or 12), and attack presses do nothing until that pause
						// ends, since they only start from waiting or hurt entries.
						if (ani.type == 3) {
							if (ani.isHitEnemy) {
								addMainRoleAnimationDraw(new MainRoleAnimationDraw(
										GameUtil.w / 2, GameUtil.h / 2,
										mainRoleWait_to_right, 100, true,
										1,
										mainRoleWait_to_right,
										mainRoleAttack1_to_right,
										mainRoleAttack2_to_right,
										mainRoleAttack3_to_right,
										mainRoleAttack4_to_right,
										mainRoleAttack5_to_right,
										mainRoleHurted_to_right,
										mainRoleDead_to_right));
							} else {
								addMainRoleAnimationDraw(new MainRoleAnimationDraw(
										GameUtil.w / 2, GameUtil.h / 2,
										mainRoleHan_to_right, 2000, false,
										11,
										mainRoleWait_to_right,
										mainRoleAttack1_to_right,
										mainRoleAttack2_to_right,
										mainRoleAttack3_to_right,
										mainRoleAttack4_to_right,
										mainRoleAttack5_to_right,
										mainRoleHurted_to_right,
										mainRoleDead_to_right));
							}
						} else if (ani.type == 4) {

							if (ani.isHitEnemy) {
								addMainRoleAnimationDraw(new MainRoleAnimationDraw(
										GameUtil.w / 2, GameUtil.h / 2,
										mainRoleWait_to_left, 100, true,
										2,
										mainRoleWait_to_left,
										mainRoleAttack1_to_left,
										mainRoleAttack2_to_left,
										mainRoleAttack3_to_left,
										mainRoleAttack4_to_left,
										mainRoleAttack5_to_left,
										mainRoleHurted_to_left,
										mainRoleDead_to_left));
							} else {
								addMainRoleAnimationDraw(new MainRoleAnimationDraw(
										GameUtil.w / 2, GameUtil.h / 2,
										mainRoleHan_to_left, 2000, false,
										12,
										mainRoleWait_to_left,
										mainRoleAttack1_to_left,
										mainRoleAttack2_to_left,
										mainRoleAttack3_to_left,
										mainRoleAttack4_to_left,
										mainRoleAttack5_to_left,
										mainRoleHurted_to_left,
										mainRoleDead_to_left));
							}
						} else if (ani.type == 5) {

							// Type 5, the third or fourth attack to the right, ends by firing: a
							// bullet is queued in the background layer 50 times beishu right of
							// the centre, moving 10 times beishu per frame, and the hero goes back
							// to waiting.
							play(4, 0);
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleWait_to_right, 100, true,
									1,
									mainRoleWait_to_right,
									mainRoleAttack1_to_right,
									mainRoleAttack2_to_right,
									mainRoleAttack3_to_right,
									mainRoleAttack4_to_right,
									mainRoleAttack5_to_right,
									mainRoleHurted_to_right,
									mainRoleDead_to_right));

							// 添加子弹动画
							addAnimationDraw(new AnimationDraw(GameUtil.w / 2
									+ 50 * GameUtil.beishu, GameUtil.h / 2,
									bigBullet, 50,
									true, 3,
									10 * GameUtil.beishu));

						} else if (ani.type == 6) {

							// Type 6 mirrors type 5 to the left, with a negative bullet speed and
							// the left bullet frames.
							play(4, 0);
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleWait_to_left, 100, true,
									2,
									mainRoleWait_to_left,
									mainRoleAttack1_to_left,
									mainRoleAttack2_to_left,
									mainRoleAttack3_to_left,
									mainRoleAttack4_to_left,
									mainRoleAttack5_to_left,
									mainRoleHurted_to_left,
									mainRoleDead_to_left));

							// 添加子弹动画
							addAnimationDraw(new AnimationDraw(GameUtil.w / 2
									- 50 * GameUtil.beishu, GameUtil.h / 2,
									bigBullet_toleft, 50,
									true, 3,
									-10 * GameUtil.beishu));

						} else if (ani.type == 7) {

							// Ultimate: 12 ground effects from x 0 to 550*beishu in steps of
							// 50*beishu. Then every live and pending enemy gets life 0, and all but
							// knockback (7, 8) and dying (99) entries get isHurted, so
							// drawEnemyAnimation sends each into knockback that ends in death. A
							// knockback with life 0 ends in death anyway, and a dying entry pays.
							play(5, 0);
							// The follow-up waits with the ultimate entry's own wait frames but
							// with direction 1 and the right-facing arrays, whichever way the
							// ultimate faced.
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									ani.mainRole_WaitBitmaps, 100, true,
									1,
									mainRoleWait_to_right,
									mainRoleAttack1_to_right,
									mainRoleAttack2_to_right,
									mainRoleAttack3_to_right,
									mainRoleAttack4_to_right,
									mainRoleAttack5_to_right,
									mainRoleHurted_to_right,
									mainRoleDead_to_right));

							// 添加地面爆炸特效
							addAnimationDraw(new AnimationDraw(0 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(50 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(100 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(150 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(200 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));

							addAnimationDraw(new AnimationDraw(250 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(300 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(350 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(400 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(450 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(500 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(550 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));

							synchronized (enemyAnimationDraws) {
								for (int i = 0; i < enemyAnimationDraws.size(); i++) // 如果有僵尸就扣血
								{
									enemyAnimationDraws.get(i).enemy_life = 0;
									if (enemyAnimationDraws.get(i).type != 7
											&& enemyAnimationDraws.get(i).type != 8
											&& enemyAnimationDraws.get(i).type != 99) {
										enemyAnimationDraws.get(i).isHurted = true;
									}
								}
							}
							// The buffer holds enemies queued since the last enemy merge, such as
							// a spawn earlier in this frame; without this loop they would join the
							// scene next frame at full life.
							synchronized (enemyBuffers) {
								for (int i = 0; i < enemyBuffers.size(); i++) // 如果有僵尸就扣血
								{
									enemyBuffers.get(i).enemy_life = 0;
									if (enemyBuffers.get(i).type != 7
											&& enemyBuffers.get(i).type != 8
											&& enemyBuffers.get(i).type != 99) {
										enemyBuffers.get(i).isHurted = true;
									}
								}
							}

						} else if (ani.type == 8) {

							// Type 8 repeats the type 7 follow-up for the left side without a
							// sound: direction 2, left arrays, the same twelve ground effects and
							// the same kill sweep.
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									ani.mainRole_WaitBitmaps, 100, true,
									2,
									mainRoleWait_to_left,
									mainRoleAttack1_to_left,
									mainRoleAttack2_to_left,
									mainRoleAttack3_to_left,
									mainRoleAttack4_to_left,
									mainRoleAttack5_to_left,
									mainRoleHurted_to_left,
									mainRoleDead_to_left));

							// 添加地面爆炸特效
							addAnimationDraw(new AnimationDraw(0 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(50 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(100 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(150 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(200 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));

							addAnimationDraw(new AnimationDraw(250 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(300 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(350 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(400 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(450 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(500 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));
							addAnimationDraw(new AnimationDraw(550 * GameUtil.beishu,
									150 * GameUtil.beishu, ground_ex, 50,
									false, 2));

							synchronized (enemyAnimationDraws) {
								for (int i = 0; i < enemyAnimationDraws.size(); i++) // 如果有僵尸就扣血
								{
									enemyAnimationDraws.get(i).enemy_life = 0;
									if (enemyAnimationDraws.get(i).type != 7
											&& enemyAnimationDraws.get(i).type != 8
											&& enemyAnimationDraws.get(i).type != 99) {
										enemyAnimationDraws.get(i).isHurted = true;
									}
								}
							}
							synchronized (enemyBuffers) {
								for (int i = 0; i < enemyBuffers.size(); i++) // 如果有僵尸就扣血
								{
									enemyBuffers.get(i).enemy_life = 0;
									if (enemyBuffers.get(i).type != 7
											&& enemyBuffers.get(i).type != 8
											&& enemyBuffers.get(i).type != 99) {
										enemyBuffers.get(i).isHurted = true;
									}
								}
							}

						} else if (ani.type == 11) {
							// Types 11 and 12 are the pause after a missed swing; they return to
							// waiting with the arrays they already carried, so the facing does not
							// change.
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									ani.mainRole_WaitBitmaps, 100, true,
									1,
									ani.mainRole_WaitBitmaps,
									ani.mainRole_Attack1Bitmaps,
									ani.mainRole_Attack2Bitmaps,
									ani.mainRole_Attack3Bitmaps,
									ani.mainRole_Attack4Bitmaps,
									ani.mainRole_Attack5Bitmaps,
									ani.mainRole_HurtedBitmaps,
									ani.mainRole_DeadBitmaps));

						} else if (ani.type == 12) {
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									ani.mainRole_WaitBitmaps, 100, true,
									2,
									ani.mainRole_WaitBitmaps,
									ani.mainRole_Attack1Bitmaps,
									ani.mainRole_Attack2Bitmaps,
									ani.mainRole_Attack3Bitmaps,
									ani.mainRole_Attack4Bitmaps,
									ani.mainRole_Attack5Bitmaps,
									ani.mainRole_HurtedBitmaps,
									ani.mainRole_DeadBitmaps));
						} else if (ani.type == 15) {
							// Types 15 and 16 are the hurt entries a bite adds. While life is
							// above zero the hero resumes waiting (15 to direction 1, 16 to
							// direction 2); otherwise a death entry of type 17 or 18 takes over
							// and stays until RestartGame flags it.
							if (mainRoleLife > 0) {
								addMainRoleAnimationDraw(new MainRoleAnimationDraw(
										GameUtil.w / 2, GameUtil.h / 2,
										ani.mainRole_WaitBitmaps, 100, true,
										1,
										ani.mainRole_WaitBitmaps,
										ani.mainRole_Attack1Bitmaps,
										ani.mainRole_Attack2Bitmaps,
										ani.mainRole_Attack3Bitmaps,
										ani.mainRole_Attack4Bitmaps,
										ani.mainRole_Attack5Bitmaps,
										ani.mainRole_HurtedBitmaps,
										ani.mainRole_DeadBitmaps));
							} else {
								addMainRoleAnimationDraw(new MainRoleAnimationDraw(
										GameUtil.w / 2, GameUtil.h / 2,
										ani.mainRole_DeadBitmaps, 100, true,
										17,
										ani.mainRole_WaitBitmaps,
										ani.mainRole_Attack1Bitmaps,
										ani.mainRole_Attack2Bitmaps,
										ani.mainRole_Attack3Bitmaps,
										ani.mainRole_Attack4Bitmaps,
										ani.mainRole_Attack5Bitmaps,
										ani.mainRole_HurtedBitmaps,
										ani.mainRole_DeadBitmaps));
							}
						} else if (ani.type == 16) {
							if (mainRoleLife > 0) {
								addMainRoleAnimationDraw(new MainRoleAnimationDraw(
										GameUtil.w / 2, GameUtil.h / 2,
										ani.mainRole_WaitBitmaps, 100, true,
										2,
										ani.mainRole_WaitBitmaps,
										ani.mainRole_Attack1Bitmaps,
										ani.mainRole_Attack2Bitmaps,
										ani.mainRole_Attack3Bitmaps,
										ani.mainRole_Attack4Bitmaps,
										ani.mainRole_Attack5Bitmaps,
										ani.mainRole_HurtedBitmaps,
										ani.mainRole_DeadBitmaps));
							} else {
								addMainRoleAnimationDraw(new MainRoleAnimationDraw(
										GameUtil.w / 2, GameUtil.h / 2,
										ani.mainRole_DeadBitmaps, 100, true,
										18,
										ani.mainRole_WaitBitmaps,
										ani.mainRole_Attack1Bitmaps,
										ani.mainRole_Attack2Bitmaps,
										ani.mainRole_Attack3Bitmaps,
										ani.mainRole_Attack4Bitmaps,
										ani.mainRole_Attack5Bitmaps,
										ani.mainRole_HurtedBitmaps,
										ani.mainRole_DeadBitmaps));
							}
						}

					}
					// Every finished entry is dropped here whether or not a follow-up was queued;
					// the follow-up is first drawn on the next frame, so a chained state change
					// leaves one frame with neither entry drawn.
					aniIt.remove();
					continue;
				} else {
					c.drawBitmap(nextFrame, ani.x - nextFrame.getWidth() / 2,
							ani.y - nextFrame.getHeight() / 2, null);
				}

				// 如果不是第几帧就判断 是否杀死僵尸
				if (!ani.isRemove) {
					// Reach checks run only for swings that are not flagged and skip the steps
					// numbered 1 and 2; on every other step each enemy in range is hit once per
					// frame.
					if (ani.type == 3
							&& ani.step != 1 && ani.step != 2) {

						for (int i = 0; i < enemyAnimationDraws.size(); i++) {
							// Right-facing range: the enemy is strictly right of the hero and less
							// than 80*beishu away. With beishu 1 and the hero at 240, that means x
							// in (240, 320). Type 8 entries from addHurtEnemy and dying type 99
							// entries are excluded.
							if (enemyAnimationDraws.get(i).x - ani.x < 80
									* GameUtil.beishu
									&& enemyAnimationDraws.get(i).x - ani.x > 0
									&& enemyAnimationDraws.get(i).type != 8
									&& enemyAnimationDraws.get(i).type != 99) {

								// Enemies flagged here are swapped for knockback entries by the
								// enemy pass in this same frame, so on later frames the right-hand
								// test meets a type 8 entry, which it skips, instead of hitting
								// the same enemy again. With damage 5, an enemy with life 20 needs
								// four separate hits.
								enemyAnimationDraws.get(i).enemy_life = enemyAnimationDraws
										.get(i).enemy_life
										- mainAttackDamage;

								enemyAnimationDraws.get(i).isHurted = true;

								// 播放特效
								addAnimationDraw(new AnimationDraw(
										enemyAnimationDraws.get(i).x,
										enemyAnimationDraws.get(i).y,
										hurt_xiaoguo, 50, false, 2));

								play(2, 0);
								// Marks the swing as a hit, so when it ends the hero goes back to
								// waiting instead of into the pause.
								ani.isHitEnemy = true;
							}
						}

					}

					else if (ani.type == 4
							&& ani.step != 1 && ani.step != 2) {
						for (int i = 0; i < enemyAnimationDraws.size(); i++) {
							// Left-facing range: the enemy is strictly left of the hero and less
							// than 80*beishu away. Type 7 entries from addHurtEnemy and dying
							// type 99 entries are excluded.
							if (enemyAnimationDraws.get(i).x - ani.x > -80
									* GameUtil.beishu
									&& enemyAnimationDraws.get(i).x - ani.x < 0
									&& enemyAnimationDraws.get(i).type != 7
									&& enemyAnimationDraws.get(i).type != 99) {

								// 播放特效
								addAnimationDraw(new AnimationDraw(
										enemyAnimationDraws.get(i).x,
										enemyAnimationDraws.get(i).y,
										hurt_xiaoguo, 50, false, 2));

								enemyAnimationDraws.get(i).enemy_life = enemyAnimationDraws
										.get(i).enemy_life
										- mainAttackDamage;
								enemyAnimationDraws.get(i).isHurted = true;
								play(2, 0);
								ani.isHitEnemy = true;
							}
						}

					}

				}
				// A flagged entry is still drawn on the frame it is dropped.
				if (ani.isRemove) {
					aniIt.remove();
					continue;
				}
			}
		}
	}

	/**
	 * 画出僵尸
	 * 
	 * @param c
	 */
	public void drawEnemyAnimation(Canvas c) {
		// Draws enemies and runs their state machine. Walkers that come within 60 times beishu of
		// the centre are swapped for waiting entries (1, 2); a waiting entry that ends starts an
		// attack (5, 6) and bites the hero, an attack that ends goes back to waiting, knockback
		// (7, 8) ends in walking again or in dying (99), and a dying entry pays its reward. Live
		// entries move by their speed and are swapped for knockback as soon as they are hurt.
		EnemyAnimationDraw ani;

		synchronized (this) {
			if (!enemyBuffers.isEmpty()) {
				enemyAnimationDraws.addAll(enemyBuffers);
				enemyBuffers.clear();
			}
		}

		if (!enemyAnimationDraws.isEmpty()) {

			Iterator<EnemyAnimationDraw> aniIt = enemyAnimationDraws.iterator();

			while (aniIt.hasNext()) {
				ani = aniIt.next();
				Bitmap nextFrame; // 获取当前位图

				nextFrame = ani.nextFrame(isStop);

				if (nextFrame == null) {

					// Flagged entries leave with no follow-up, which is how RestartGame's flags
					// stop a chain.
					if (ani.isRemove) {
						aniIt.remove();
						continue;
					}
					// A hurt entry whose life is gone goes straight to knockback. A hurt entry
					// with life left falls through and is replaced below by its usual next state,
					// and isHurted is not passed on to that replacement.
					if (ani.isHurted) {
						if (ani.enemy_life <= 0) // 死亡
						{
							// Even types sit right of the hero, so their knockback starts 30 times
							// beishu further right, and odd types start 30 further left. With
							// beishu 1, an even-typed enemy at x 300 starts its knockback at 330.
							if (ani.type % 2 == 0) {
								addHurtEnemy(ani.type, ani.x + 30
										* GameUtil.beishu, ani.enemy_life,
										ani.value, ani.enemy_WalkBitmaps,
										ani.enemy_WaitBitmaps,
										ani.enemy_AttackBitmaps,
										ani.enemy_DeadBitmaps,
										ani.enemy_DoneBitmaps);

							} else {
								addHurtEnemy(ani.type, ani.x - 30
										* GameUtil.beishu, ani.enemy_life,
										ani.value, ani.enemy_WalkBitmaps,
										ani.enemy_WaitBitmaps,
										ani.enemy_AttackBitmaps,
										ani.enemy_DeadBitmaps,
										ani.enemy_DoneBitmaps);
							}

							aniIt.remove();
							continue;
						}
					}
					// Type 1, waiting on the left, ends by starting an attack: a type 5 entry is
					// queued, its first attack frame is drawn now so this frame is not empty, and
					// the bite below lands at once.
					if (ani.type == 1) {
						Log.e("addAttack", "addAttack");
						play(3, 0);
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(ani.x,
								ani.y, ani.enemy_AttackBitmaps, 100, false,
								5, 0,
								ani.enemy_life, ani.value,
								ani.enemy_WalkBitmaps, ani.enemy_WaitBitmaps,
								ani.enemy_AttackBitmaps, ani.enemy_DeadBitmaps,
								ani.enemy_DoneBitmaps));

						// The shadow is aligned with the frame's left edge and placed at the
						// frame's bottom minus 30 times beishu, so it overlaps the feet.
						c.drawBitmap(shadow, ani.x - ani.enemy_AttackBitmaps[0].getWidth()
								/ 2, ani.y
								+ ani.enemy_AttackBitmaps[0].getHeight() / 2
								- 30 * GameUtil.beishu, null);
						c.drawBitmap(
								ani.enemy_AttackBitmaps[0],
								ani.x - ani.enemy_AttackBitmaps[0].getWidth()
										/ 2,
								ani.y - ani.enemy_AttackBitmaps[0].getHeight()
										/ 2, null);

						// 做撕咬动画
						for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
							// Bites land on every hero entry that is not flagged and is not
							// mid-swing (3, 4) or mid-ultimate (7, 8); shooting (5, 6), waiting,
							// pause, hurt and death entries all take damage.
							if (!mainRoleAnimationDraws.get(i).isRemove
									&& mainRoleAnimationDraws.get(i).type != 7
									&& mainRoleAnimationDraws.get(i).type != 8
									&& mainRoleAnimationDraws.get(i).type != 3
									&& mainRoleAnimationDraws.get(i).type != 4) {
								// Each bite costs 10 whatever the enemy kind. Life 30 becomes 20,
								// and the bar is rebuilt 20 times beishu wide.
								mainRoleLife = mainRoleLife - 10;
								if (mainRoleLife > 0) {
									// The bar is decoded from resources again and rescaled on each
									// bite, so its width follows the current life.
									xuetiao_wukuang = Bitmap
											.createScaledBitmap(
													BitmapFactory
															.decodeResource(
																	gameContext
																			.getResources(),
																	R.drawable.xuetiao_wubian),
													(int) (GameUtil.beishu * mainRoleLife),
													(int) (GameUtil.beishu * 10), true);
								} else {
									//游戏结束
									MainRoleDie();
									// At zero or below, MainRoleDie has already stopped the game
									// and queued the end panel; the bar shrinks to 2 by 1 because
									// a zero or negative width would make createScaledBitmap
									// throw.
									xuetiao_wukuang = Bitmap
											.createScaledBitmap(
													BitmapFactory
															.decodeResource(
																	gameContext
																			.getResources(),
																	R.drawable.xuetiao_wubian),
													2,
													1, true);
								}

								
								// The bitten entry is flagged, and only for the entry at index 0
								// is a hurt entry queued; a bite from type 1 gives hurt type 16,
								// which later resumes waiting with direction 2.
								mainRoleAnimationDraws.get(i).isRemove = true;
								if(i==0)
								{
									addMainRoleAnimationDraw(new MainRoleAnimationDraw(
											GameUtil.w / 2,
											GameUtil.h / 2,
											mainRoleAnimationDraws.get(i).mainRole_HurtedBitmaps,
											100,
											false,
											16,
											mainRoleAnimationDraws.get(i).mainRole_WaitBitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack1Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack2Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack3Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack4Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack5Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_HurtedBitmaps,
											mainRoleAnimationDraws.get(i).mainRole_DeadBitmaps));
								}

								
							}
						}

					} else if (ani.type == 5) {

						// Type 5 ends back in waiting at the standard enemy height, so the wait
						// and attack cycle repeats, one bite per cycle, for as long as the enemy
						// stays.
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(ani.x,
								GameUtil.h / 2 + 20 * GameUtil.beishu,
								ani.enemy_WaitBitmaps, 100, false,
								1, 0,
								ani.enemy_life, ani.value,
								ani.enemy_WalkBitmaps, ani.enemy_WaitBitmaps,
								ani.enemy_AttackBitmaps, ani.enemy_DeadBitmaps,
								ani.enemy_DoneBitmaps));

						c.drawBitmap(
								shadow,
								ani.x
										- ani.enemy_WaitBitmaps[0].getWidth()
										/ 2,
								ani.y
										+ ani.enemy_WaitBitmaps[0].getHeight()
										/ 2 - 30 * GameUtil.beishu, null);
						c.drawBitmap(
								ani.enemy_WaitBitmaps[0],
								ani.x - ani.enemy_WaitBitmaps[0].getWidth()
										/ 2,
								ani.y - ani.enemy_WaitBitmaps[0].getHeight()
										/ 2, null);

					} else if (ani.type == 2) {
						// Type 2 is the right-hand mirror of type 1: it queues attack type 6,
						// bites, and the hurt entry gets type 15, which resumes waiting with
						// direction 1.
						play(3, 0);
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(ani.x,
								ani.y, ani.enemy_AttackBitmaps, 100, false,
								6, 0,
								ani.enemy_life, ani.value,
								ani.enemy_WalkBitmaps, ani.enemy_WaitBitmaps,
								ani.enemy_AttackBitmaps, ani.enemy_DeadBitmaps,
								ani.enemy_DoneBitmaps));
						c.drawBitmap(shadow, ani.x - ani.enemy_AttackBitmaps[0].getWidth()
								/ 2, ani.y
								+ ani.enemy_AttackBitmaps[0].getHeight() / 2
								- 30 * GameUtil.beishu, null);
						c.drawBitmap(
								ani.enemy_AttackBitmaps[0],
								ani.x - ani.enemy_AttackBitmaps[0].getWidth()
										/ 2,
								ani.y - ani.enemy_AttackBitmaps[0].getHeight()
										/ 2, null);

						for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
							if (!mainRoleAnimationDraws.get(i).isRemove
									&& mainRoleAnimationDraws.get(i).type != 7
									&& mainRoleAnimationDraws.get(i).type != 8
									&& mainRoleAnimationDraws.get(i).type != 3
									&& mainRoleAnimationDraws.get(i).type != 4) {
								mainRoleLife = mainRoleLife - 10;
								if (mainRoleLife > 0) {
									xuetiao_wukuang = Bitmap
											.createScaledBitmap(
													BitmapFactory
															.decodeResource(
																	gameContext
																			.getResources(),
																	R.drawable.xuetiao_wubian),
													(int) (GameUtil.beishu * mainRoleLife),
													(int) (GameUtil.beishu * 10), true);
								} else {
									MainRoleDie();
									xuetiao_wukuang = Bitmap
											.createScaledBitmap(
													BitmapFactory
															.decodeResource(
																	gameContext
																			.getResources(),
																	R.drawable.xuetiao_wubian),
													2,
													1, true);
								}
								
								mainRoleAnimationDraws.get(i).isRemove = true;
								
								if(i==0)
								{
									addMainRoleAnimationDraw(new MainRoleAnimationDraw(
											GameUtil.w / 2,
											GameUtil.h / 2,
											mainRoleAnimationDraws.get(i).mainRole_HurtedBitmaps,
											100,
											false,
											15,
											mainRoleAnimationDraws.get(i).mainRole_WaitBitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack1Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack2Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack3Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack4Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_Attack5Bitmaps,
											mainRoleAnimationDraws.get(i).mainRole_HurtedBitmaps,
											mainRoleAnimationDraws.get(i).mainRole_DeadBitmaps));
								}
								
							}
						}

					} else if (ani.type == 6) {

						// Type 6 returns to waiting type 2, which closes the right-hand cycle.
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(ani.x,
								GameUtil.h / 2 + 20 * GameUtil.beishu,
								ani.enemy_WaitBitmaps, 100, false,
								2, 0,
								ani.enemy_life, ani.value,
								ani.enemy_WalkBitmaps, ani.enemy_WaitBitmaps,
								ani.enemy_AttackBitmaps, ani.enemy_DeadBitmaps,
								ani.enemy_DoneBitmaps));

						c.drawBitmap(
								shadow,
								ani.x
										- ani.enemy_WaitBitmaps[0].getWidth()
										/ 2,
								ani.y
										+ ani.enemy_WaitBitmaps[0].getHeight()
										/ 2 - 30 * GameUtil.beishu, null);
						c.drawBitmap(
								ani.enemy_WaitBitmaps[0],
								ani.x - ani.enemy_WaitBitmaps[0].getWidth()
										/ 2,
								ani.y - ani.enemy_WaitBitmaps[0].getHeight()
										/ 2, null);

					} else if (ani.type == 7) {

						// Knockback type 7 ends in the dying state 99 when life is gone; otherwise
						// the enemy walks right again at a fixed 1.2, not at the speed it spawned
						// with.
						if (ani.enemy_life <= 0) {
							addEnemyRoleAnimationDraw(new EnemyAnimationDraw(
									ani.x,
									GameUtil.h / 2 + 20 * GameUtil.beishu,
									ani.enemy_DoneBitmaps, 50, true,
									99, 0,
									ani.enemy_life, ani.value,
									ani.enemy_WalkBitmaps,
									ani.enemy_WaitBitmaps,
									ani.enemy_AttackBitmaps,
									ani.enemy_DeadBitmaps,
									ani.enemy_DoneBitmaps));

						} else {
							addEnemyRoleAnimationDraw(new EnemyAnimationDraw(
									ani.x,
									GameUtil.h / 2 + 20 * GameUtil.beishu,
									ani.enemy_WalkBitmaps, 100, true,
									3, 1.2f,
									ani.enemy_life, ani.value,
									ani.enemy_WalkBitmaps,
									ani.enemy_WaitBitmaps,
									ani.enemy_AttackBitmaps,
									ani.enemy_DeadBitmaps,
									ani.enemy_DoneBitmaps)); // 再次添加到场景内

							c.drawBitmap(
									shadow,
									ani.x
											- ani.enemy_WalkBitmaps[0]
													.getWidth() / 2, ani.y
											+ ani.enemy_WalkBitmaps[0]
													.getHeight() / 2
											- 30 * GameUtil.beishu, null);
							c.drawBitmap(
									ani.enemy_WalkBitmaps[0],
									ani.x
											- ani.enemy_WalkBitmaps[0]
													.getWidth() / 2, ani.y
											- ani.enemy_WalkBitmaps[0]
													.getHeight() / 2, null);
						}

					} else if (ani.type == 8) {

						// Type 8 does the same on the right side and walks left at -1.2 when it
						// survives.
						if (ani.enemy_life <= 0) {
							addEnemyRoleAnimationDraw(new EnemyAnimationDraw(
									ani.x,
									GameUtil.h / 2 + 20 * GameUtil.beishu,
									ani.enemy_DoneBitmaps, 50, true,
									99, 0,
									ani.enemy_life, ani.value,
									ani.enemy_WalkBitmaps,
									ani.enemy_WaitBitmaps,
									ani.enemy_AttackBitmaps,
									ani.enemy_DeadBitmaps,
									ani.enemy_DoneBitmaps));

						} else {
							addEnemyRoleAnimationDraw(new EnemyAnimationDraw(
									ani.x,
									GameUtil.h / 2 + 20 * GameUtil.beishu, // 再次添加到场景内
									ani.enemy_WalkBitmaps, 100, true,
									4, -1.2f,
									ani.enemy_life, ani.value,
									ani.enemy_WalkBitmaps,
									ani.enemy_WaitBitmaps,
									ani.enemy_AttackBitmaps,
									ani.enemy_DeadBitmaps,
									ani.enemy_DoneBitmaps));

							c.drawBitmap(
									shadow,
									ani.x
											- ani.enemy_WalkBitmaps[0]
													.getWidth() / 2, ani.y
											+ ani.enemy_WalkBitmaps[0]
													.getHeight() / 2
											- 30 * GameUtil.beishu, null);
							c.drawBitmap(
									ani.enemy_WalkBitmaps[0],
									ani.x
											- ani.enemy_WalkBitmaps[0]
													.getWidth() / 2, ani.y
											- ani.enemy_WalkBitmaps[0]
													.getHeight() / 2, null);
						}

					}
					// Every finished entry leaves here after its follow-up is queued; the
					// follow-up joins on the next enemy pass, and the frame drawn above fills the
					// gap for the states that draw one.
					aniIt.remove();
					continue;
				} else {

					if (ani.type == 99) // 出现死亡状态
					{
						// The dying entry is drawn only on even values of its own drawTime, which
						// makes it blink; its shadow is centred using the shadow bitmap's own
						// width.
						if (ani.drawTime % 2 == 0) {
							c.drawBitmap(
									shadow,
									ani.x - shadow.getWidth() / 2,
									ani.y + nextFrame.getHeight() / 2 - 30
											* GameUtil.beishu, null); // 死亡状态需要闪动一下
							c.drawBitmap(
									nextFrame,
									ani.x - nextFrame.getWidth() / 2,
									ani.y - nextFrame.getHeight() / 2, null); // 死亡状态需要闪动一下
						}
						// Once its drawTime passes 20 the reward is paid and the entry is flagged.
						// A value other than 1, 5, 10, 20 or 50 pays nothing but still removes it;
						// spawns use 1 for the first kind (except at level 5) and 5 for the second
						// kind and for the first kind at level 5.
						if (ani.drawTime > 20) {

							if (ani.value == 1) {
								money = money + ani.value;

								addAnimationDraw(new AnimationDraw(ani.x,
										ani.y, addmoney1, 1500,
										false, 101));

								// Each payment writes money to Setting.money and calls
								// GameUtil.saveGameState before the entry leaves.
								Setting.money = money;
								GameUtil.saveGameState(gameContext);
							} else if (ani.value == 5) {
								money = money + ani.value;

								addAnimationDraw(new AnimationDraw(ani.x,
										ani.y, addmoney5, 1500,
										false, 101));

								Setting.money = money;
								GameUtil.saveGameState(gameContext);
							} else if (ani.value == 10) {
								money = money + ani.value;

								addAnimationDraw(new AnimationDraw(ani.x,
										ani.y, addmoney10, 1500,
										false, 101));

								Setting.money = money;
								GameUtil.saveGameState(gameContext);
							} else if (ani.value == 20) {
								money = money + ani.value;

								addAnimationDraw(new AnimationDraw(ani.x,
										ani.y, addmoney20, 1500,
										false, 101));

								Setting.money = money;
								GameUtil.saveGameState(gameContext);
							} else if (ani.value == 50) {
								money = money + ani.value;

								addAnimationDraw(new AnimationDraw(ani.x,
										ani.y, addmoney50, 1500,
										false, 101));

								Setting.money = money;
								GameUtil.saveGameState(gameContext);
							}
							ani.isRemove = true;
						}
					} else {
						// Every other live entry is drawn over its shadow, placed the same way as
						// in the chained states above.
						c.drawBitmap(
								shadow,
								ani.x - shadow.getWidth() / 2,
								ani.y + nextFrame.getHeight() / 2 - 30
										* GameUtil.beishu, null);
						c.drawBitmap(
								nextFrame,
								ani.x - nextFrame.getWidth() / 2,
								ani.y - nextFrame.getHeight() / 2, null);
					}

				}

				// 判断角色位置 控制 不要冲过头了
				if (Math.abs(ani.x - GameUtil.w / 2) < 60 * GameUtil.beishu) // 距离小于60的时候就开始攻击
				{
					// 做攻击动画
					if (!isStop) {
						// Inside the band walkers are swapped for waiting entries (type 3 to 1,
						// type 4 to 2) at the standard height, and no type moves while inside it.
						// With beishu 1 and a width of 480, a left spawn at -60 walking 1.0 per
						// frame enters the band once x passes 180, about 241 frames later.
						if (ani.type == 3) {
							addEnemyRoleAnimationDraw(new EnemyAnimationDraw(
									ani.x,
									GameUtil.h / 2 + 20 * GameUtil.beishu,
									ani.enemy_WaitBitmaps, 100, false,
									1, 0,
									ani.enemy_life, ani.value,
									ani.enemy_WalkBitmaps,
									ani.enemy_WaitBitmaps,
									ani.enemy_AttackBitmaps,
									ani.enemy_DeadBitmaps,
									ani.enemy_DoneBitmaps)); // 做攻击动画
							ani.isRemove = true;
						} else if (ani.type == 4) {
							addEnemyRoleAnimationDraw(new EnemyAnimationDraw(
									ani.x,
									GameUtil.h / 2 + 20 * GameUtil.beishu,
									ani.enemy_WaitBitmaps, 100, false,
									2, 0,
									ani.enemy_life, ani.value,
									ani.enemy_WalkBitmaps,
									ani.enemy_WaitBitmaps,
									ani.enemy_AttackBitmaps,
									ani.enemy_DeadBitmaps,
									ani.enemy_DoneBitmaps)); // 做攻击动画
							ani.isRemove = true;
						}
					}
				} else if (!isStop) {
					// Movement is speed times beishu per frame, so knockback entries (speed ±5)
					// travel 5 times beishu per frame outside the band until their frames end.
					ani.x += ani.enemy_speed * GameUtil.beishu; // 位置变化
				}

				if (ani.isHurted) // 僵尸被攻击
				{
					// A hurt live entry is replaced by knockback at once, using its position after
					// this frame's move; the same parity rule as above picks the side.
					if (ani.type % 2 == 0) {
						addHurtEnemy(ani.type, ani.x + 30 * GameUtil.beishu,
								ani.enemy_life, ani.value,
								ani.enemy_WalkBitmaps, ani.enemy_WaitBitmaps,
								ani.enemy_AttackBitmaps, ani.enemy_DeadBitmaps,
								ani.enemy_DoneBitmaps);
					} else {
						addHurtEnemy(ani.type, ani.x - 30 * GameUtil.beishu,
								ani.enemy_life, ani.value,
								ani.enemy_WalkBitmaps, ani.enemy_WaitBitmaps,
								ani.enemy_AttackBitmaps, ani.enemy_DeadBitmaps,
								ani.enemy_DoneBitmaps);
					}
					aniIt.remove();
					continue;
				}

				// Entries flagged earlier, such as a walker just swapped for a waiting entry or a
				// dying entry that has paid out, leave after being drawn this frame.
				if (ani.isRemove) {
					aniIt.remove();
					continue;
				}
			}
		}
	}

	/**
	 * Each add method only appends to a buffer under the lock on this; the draw passes merge the
	 * buffers at their start, so adding from inside a pass or from another thread never changes a
	 * live list while it is being walked. A new entry is first drawn on the next pass of its
	 * layer.
	 */
	public void addAnimationDraw(AnimationDraw animationDraw) {
		synchronized (this) {
			buffers.add(animationDraw);
		}
	}

	/**
	 * UI counterpart, merged in drawUIAnimation.
	 */
	public void addUIAnimationDraw(AnimationDraw animationDraw) {
		synchronized (this) {
			buffers2.add(animationDraw);
		}
	}

	/**
	 * Hero counterpart, merged in drawMainRoleAnimation.
	 */
	public void addMainRoleAnimationDraw(MainRoleAnimationDraw animationDraw) {
		synchronized (this) {
			mainRoleBuffers.add(animationDraw);
		}
	}

	/**
	 * Enemy counterpart, merged in drawEnemyAnimation; the ultimate also reads enemyBuffers
	 * directly to zero the life of pending enemies.
	 */
	public void addEnemyRoleAnimationDraw(EnemyAnimationDraw animationDraw) {
		synchronized (this) {
			enemyBuffers.add(animationDraw);
		}
	}

	/**
	 * Clears running; run() finishes the frame in progress and exits on its next check, and
	 * because the field is volatile the render thread sees the change.
	 */
	public void stopDrawing() {

		this.running = false;
	}

	/**
	 * Sends one message to mHandler carrying the Bundle keys level_up and end_game: mode 1 puts 0
	 * under both, mode 2 puts 4 under level_up and 0 under end_game, and any other mode sends
	 * nothing. In this class MainRoleDie calls it with mode 1.
	 */
	public void setState(int mode, CharSequence message) {

		// Takes the same monitor as run(); called from the render thread it nests inside the
		// frame's own lock.
		synchronized (surfaceHolder) {
			if (mode == 1) {
				Message msg = mHandler.obtainMessage();

				Bundle b = new Bundle();

				b.putInt("level_up", 0);
				b.putInt("end_game", 0);
				msg.setData(b);

				mHandler.sendMessage(msg);
			} else if (mode == 2) {
				Message msg = mHandler.obtainMessage();

				Bundle b = new Bundle();

				b.putInt("end_game", 0);
				b.putInt("level_up", 4);
				msg.setData(b);

				mHandler.sendMessage(msg);
			}
		}
	}

	/**
	 * 
	 * 加载图片
	 * 
	 * @param context
	 */
	public void prepareImage(Context context) {

		// Decodes every resource once, sized with beishu. Animation strips are scaled to a whole
		// number of cells and cut at integer offsets, and the cell size is truncated before
		// multiplying so the cuts line up: beishu 1.5 gives 270-pixel cells, and a four-cell strip
		// is scaled to 1080 wide.
		this.shadow = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				this.gameContext.getResources(), R.drawable.shadow),
				(int) (60 * GameUtil.beishu), (int) (20 * GameUtil.beishu),
				true);

		// background
		// 背景
		int bgType = (int) (Math.random() * 3);

		// bgType is 0, 1 or 2 with equal odds because Math.random() is below 1; each picks one
		// background scaled to the full screen.
		if (bgType == 0) // 变化背景
		{
			this.mainBg = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(this.gameContext.getResources(),
							R.drawable.gamebg), (int) GameUtil.w,
					(int) GameUtil.h, true);
		} else if (bgType == 1) {
			this.mainBg = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(this.gameContext.getResources(),
							R.drawable.gamebg2), (int) GameUtil.w,
					(int) GameUtil.h, true);
		} else if (bgType == 2) {
			this.mainBg = Bitmap.createScaledBitmap(BitmapFactory
					.decodeResource(this.gameContext.getResources(),
							R.drawable.gamebg3), (int) GameUtil.w,
					(int) GameUtil.h, true);
		}

		// Scenery and the ground shadow enter the background layer as type 1 entries, which that
		// layer only draws; the shadow sits 40 times beishu below the centre.
		addAnimationDraw(new AnimationDraw((int) (GameUtil.w / 2),
				(int) (GameUtil.h / 2), mainBg, 1000,
				1));

		addAnimationDraw(new AnimationDraw((int) (GameUtil.w / 2),
				(int) (GameUtil.h / 2 + 40 * GameUtil.beishu), shadow, 1000,
				1));

		// 状态框
		this.gameEndBg = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.game_end_bg),
				(int) (200 * GameUtil.beishu), (int) (300 * GameUtil.beishu),
				true);

		// Held as a one-frame array so hugeWaveWarning can hand it to an AnimationDraw.
		this.warning_hugewave = new Bitmap[1];
		this.warning_hugewave[0] = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(this.gameContext.getResources(),
						R.drawable.wave_enemyen),
				(int) (200 * GameUtil.beishu), (int) (20 * GameUtil.beishu),
				true);

		// Needs mainRoleLife already copied from Setting; with life 30 and beishu 1 the bar starts
		// 30 pixels wide.
		this.xuetiao_wukuang = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.xuetiao_wubian),
				(int) (GameUtil.beishu * mainRoleLife),
				(int) (GameUtil.beishu * 10), true);

		// Built once here; doDraw draws it at (68, 65) times beishu every frame.
		this.nengliang_wukuang = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.nengliangtiao_wukuang), (int) (130 * GameUtil.beishu),
				(int) (6 * GameUtil.beishu), true);
		
		this.nengliang_kuang = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.kuang1), (int) (108 * GameUtil.beishu),
				(int) (9 * GameUtil.beishu), true);

		// Backgrounds for the RETRY and UPGRADE buttons that MainRoleDie queues.
		this.btn_bg_red = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.btn2), (int) (70 * GameUtil.beishu),
				(int) (30 * GameUtil.beishu), true);

		this.btn_bg_dark = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.btn1), (int) (70 * GameUtil.beishu),
				(int) (30 * GameUtil.beishu), true);

		// Right-hand buttons are placed from the right edge and left-hand ones from the left edge,
		// and the UI layer treats them as type 1, 301 or 302.
		this.btn_attack1_to_right = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.btn_attack1_to_right),
				(int) (100 * GameUtil.beishu), (int) (100 * GameUtil.beishu),
				true);

		// 攻击1
		addUIAnimationDraw(new AnimationDraw((int)(GameUtil.w - GameUtil.beishu*70), (int)(200 * GameUtil.beishu),
				btn_attack1_to_right, 1000, 1));

		this.btn_attack2_to_right = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.btn_attack2), (int) (60 * GameUtil.beishu),
				(int) (60 * GameUtil.beishu), true);

		// Type 302 makes the UI pass print special_attack2_number beside this button.
		addUIAnimationDraw(new AnimationDraw((int)(GameUtil.w - 30 * GameUtil.beishu),
				(int)(GameUtil.h - 30 * GameUtil.beishu), btn_attack2_to_right, 1000,
				302));

		// 攻击3
		this.btn_attack3_to_right = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.btn_attack3_to_right),
				(int) (70 * GameUtil.beishu), (int) (70 * GameUtil.beishu),
				true);

		addUIAnimationDraw(new AnimationDraw((int)(GameUtil.w - GameUtil.beishu*50), (int)(100 * GameUtil.beishu ),
				btn_attack3_to_right, 1000, 301));

		// 攻击1
		this.btn_attack1_to_left = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.btn_attack1_to_left),
				(int) (100 * GameUtil.beishu), (int) (100 * GameUtil.beishu),
				true);

		addUIAnimationDraw(new AnimationDraw((int)(GameUtil.beishu*70), (int)(200 * GameUtil.beishu),
				btn_attack1_to_left, 1000, 1));

		// 攻击3
		this.btn_attack3_to_left = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.btn_attack3_to_left),
				(int) (70 * GameUtil.beishu), (int) (70 * GameUtil.beishu),
				true);

		addUIAnimationDraw(new AnimationDraw((int)(GameUtil.beishu*50), 
				(int)(100 *GameUtil.beishu), btn_attack3_to_left, 1000,
				301));

		// 效果
		hurt_xiaoguo = new Bitmap[4];

		// Four hit-effect frames, queued at an enemy's position in the background layer on each
		// melee hit.
		hurt_xiaoguo[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.hit1_1), (int) (60 * GameUtil.beishu),
				(int) (60 * GameUtil.beishu), true);
		hurt_xiaoguo[1] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.hit1_2), (int) (60 * GameUtil.beishu),
				(int) (60 * GameUtil.beishu), true);

		hurt_xiaoguo[2] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.hit1_3), (int) (60 * GameUtil.beishu),
				(int) (60 * GameUtil.beishu), true);

		hurt_xiaoguo[3] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.hit1_4), (int) (60 * GameUtil.beishu),
				(int) (60 * GameUtil.beishu), true);

		// jinbi
		Bitmap jinbi_huancunBitmap = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(this.gameContext.getResources(),
						R.drawable.gold), (int) (80 * GameUtil.beishu),
				(int) (20 * GameUtil.beishu), true);
		// The coin strip is scaled to 80 by 20 and cut into four 20 by 20 frames, then recycled
		// once the cuts are made.
		jinbi = new Bitmap[4];
		for (int i = 0; i < 4; i++) {
			jinbi[i] = Bitmap.createBitmap(jinbi_huancunBitmap,
					(int) (20 * GameUtil.beishu) * i, 0,
					(int) (20 * GameUtil.beishu), (int) (20 * GameUtil.beishu));
		}
		jinbi_huancunBitmap.recycle();

		// 加金币

		addmoney1 = new Bitmap[1];
		addmoney1[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.addgold1), (int) (50 * GameUtil.beishu),
				(int) (20 * GameUtil.beishu), true);

		addmoney5 = new Bitmap[1];
		addmoney5[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.addgold5), (int) (50 * GameUtil.beishu),
				(int) (20 * GameUtil.beishu), true);

		addmoney10 = new Bitmap[1];
		addmoney10[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.addgold10), (int) (50 * GameUtil.beishu),
				(int) (20 * GameUtil.beishu), true);

		addmoney20 = new Bitmap[1];
		addmoney20[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.addgold20), (int) (50 * GameUtil.beishu),
				(int) (20 * GameUtil.beishu), true);

		addmoney50 = new Bitmap[1];
		addmoney50[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.addgold50), (int) (50 * GameUtil.beishu),
				(int) (20 * GameUtil.beishu), true);

		// Coin animation at (300, 40) times beishu, just left of the coin count drawn by doDraw.
		this.addAnimationDraw(new AnimationDraw((int) (300 * GameUtil.beishu),
				(int) (40 * GameUtil.beishu), jinbi, 100, true, 1, 1));

		// 按钮mo_ping
		
		this.btn_mo_ping = new Bitmap[1];
		// One-frame button arrays for the two potion counters, queued in the background layer as
		// types 304 and 303 so drawBasicAnimation prints their counts.
		btn_mo_ping[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.btn_add_mana), (int) (50 * GameUtil.beishu),
				(int) (50 * GameUtil.beishu), true);

		this.btn_xue_ping = new Bitmap[1];
		btn_xue_ping[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.btn_add_life), (int) (50 * GameUtil.beishu),
				(int) (50 * GameUtil.beishu), true);
		
		this.addAnimationDraw(new AnimationDraw((int)(GameUtil.w - 160 * GameUtil.beishu), (int)(GameUtil.h - 25 * GameUtil.beishu),
				btn_mo_ping, 100, true, 304, 1));

		this.addAnimationDraw(new AnimationDraw((int)(GameUtil.w - 100 * GameUtil.beishu), (int)(GameUtil.h - 25 * GameUtil.beishu),
				btn_xue_ping, 100, true, 303, 1));

		// num
		Bitmap shuzi_huancunBitmap = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(this.gameContext.getResources(),
						R.drawable.gold), (int) (120 * GameUtil.beishu),
				(int) (16 * GameUtil.beishu), true);
		// Ten 12 by 16 cells cut from a 120 by 16 scaling of the same gold image the coin strip
		// uses.
		jinqian_shuzi = new Bitmap[10];
		for (int i = 0; i < 10; i++) {
			jinqian_shuzi[i] = Bitmap.createBitmap(shuzi_huancunBitmap,
					(int) (12 * GameUtil.beishu) * i, 0,
					(int) (12 * GameUtil.beishu), (int) (16 * GameUtil.beishu));
		}
		shuzi_huancunBitmap.recycle();

		// main role icon
		this.icon_main_role = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.touxiang2), (int) (220 * GameUtil.beishu),
				(int) (50 * GameUtil.beishu), true);

		// add icon
		this.addUIAnimationDraw(new AnimationDraw((int)(118 * GameUtil.beishu), (int)(58 * GameUtil.beishu),
				icon_main_role, // 头像
				1000, 1));


		// 英雄动态

		Bitmap mainRoleWait_to_right_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.mainrole_stand_to_right),
						(int) (180 * GameUtil.beishu) * 4,
						(int) (180 * GameUtil.beishu), true);
		// Four cells of 180 by 180 times beishu, read left to right.
		mainRoleWait_to_right = new Bitmap[4];
		for (int i = 0; i < 4; i++) {
			mainRoleWait_to_right[i] = Bitmap.createBitmap(
					mainRoleWait_to_right_huancunBitmap, (int) (180 * GameUtil.beishu)
							* i, 0, (int) (180 * GameUtil.beishu), (int) (180 * GameUtil.beishu));
		}
		mainRoleWait_to_right_huancunBitmap.recycle();

		// Single frame shown by the pause entry after a missed swing.
		mainRoleHan_to_right = new Bitmap[1];
		mainRoleHan_to_right[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.mainrole2_han_to_right), (int) (180 * GameUtil.beishu),
				(int) (180 * GameUtil.beishu), true);

		Bitmap mainRoleHurt_to_right_huancunBitmap = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(this.gameContext.getResources(),
						R.drawable.mainrole_hurt_to_right), (int) (180 * GameUtil.beishu),
				(int) (180 * GameUtil.beishu), true);

		// The hurt image is a single cell, so the loop runs once with offset 0.
		mainRoleHurted_to_right = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			mainRoleHurted_to_right[i] = Bitmap.createBitmap(
					mainRoleHurt_to_right_huancunBitmap,
					(int) (180 * GameUtil.beishu) * i, 0, (int) (180 * GameUtil.beishu),
					(int) (180 * GameUtil.beishu));
		}
		mainRoleHurt_to_right_huancunBitmap.recycle();

		// setRole 正在死亡状态
		mainRoleDead_to_right = new Bitmap[1];
		mainRoleDead_to_right[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.mainrole2_dead_to_right), (int) (180 * GameUtil.beishu),
				(int) (180 * GameUtil.beishu), true);

		Bitmap mainRoleWait_to_left_huancunBitmap = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(this.gameContext.getResources(),
						R.drawable.mainrole_stand_to_left), (int) (180 * GameUtil.beishu) * 4,
				(int) (180 * GameUtil.beishu), true);

		// Index 4 - i for i from 4 down to 1 gives indices 0 to 3 at offsets 0 to 3 cells, the
		// same left-to-right order as the right-facing strip.
		mainRoleWait_to_left = new Bitmap[4];

		for (int i = 4; i > 0; i--) {
			mainRoleWait_to_left[4 - i] = Bitmap.createBitmap(
					mainRoleWait_to_left_huancunBitmap, (int) (180 * GameUtil.beishu)
							* (4 - i), 0, (int) (180 * GameUtil.beishu), (int) (180 * GameUtil.beishu));
		}
		mainRoleWait_to_left_huancunBitmap.recycle();

		// main role
		mainRoleHan_to_left = new Bitmap[1];
		mainRoleHan_to_left[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.mainrole2_han_to_left), (int) (180 * GameUtil.beishu),
				(int) (180 * GameUtil.beishu), true);

		Bitmap mainRoleHurt_to_left_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.mainrole_hurt_to_left),
						(int) (180 * GameUtil.beishu), (int) (180 * GameUtil.beishu), true);

		mainRoleHurted_to_left = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			mainRoleHurted_to_left[i] = Bitmap.createBitmap(
					mainRoleHurt_to_left_huancunBitmap,
					(int) (180 * GameUtil.beishu) * i, 0, (int) (180 * GameUtil.beishu),
					(int) (180 * GameUtil.beishu));
		}
		mainRoleHurt_to_left_huancunBitmap.recycle();

		// 死亡
		mainRoleDead_to_left = new Bitmap[1];
		mainRoleDead_to_left[0] = Bitmap.createScaledBitmap(BitmapFactory
				.decodeResource(this.gameContext.getResources(),
						R.drawable.mainrole2_dead_to_left), (int) (180 * GameUtil.beishu),
				(int) (180 * GameUtil.beishu), true);

		// 攻击 向右6帧

		Bitmap mainRoleAttack1_to_right_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.mainrole_attack1_to_right),
						(int) (180 * GameUtil.beishu) * 6,
						(int) (180 * GameUtil.beishu), true);
		// Six cells for the first melee swing to the right.
		mainRoleAttack1_to_right = new Bitmap[6];
		for (int i = 0; i < 6; i++) {
			mainRoleAttack1_to_right[i] = Bitmap.createBitmap(
					mainRoleAttack1_to_right_huancunBitmap,
					(int) (180 * GameUtil.beishu) * i, 0, (int) (180 * GameUtil.beishu),
					(int) (180 * GameUtil.beishu));
		}
		mainRoleAttack1_to_right_huancunBitmap.recycle();

		// 对准射击动画
		Bitmap mainRoleAttack3_to_right_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.mainrole_attack2_to_right),
						(int) (180 * GameUtil.beishu) * 6,
						(int) (180 * GameUtil.beishu), true);
		// The mainrole_attack2 resource fills mainRoleAttack3_to_right, the array used for the
		// alternate swing and by addMainRoleAttack3ToRight.
		mainRoleAttack3_to_right = new Bitmap[6];
		for (int i = 0; i < 6; i++) {
			mainRoleAttack3_to_right[i] = Bitmap.createBitmap(
					mainRoleAttack3_to_right_huancunBitmap,
					(int) (180 * GameUtil.beishu) * i, 0, (int) (180 * GameUtil.beishu),
					(int) (180 * GameUtil.beishu));
		}
		mainRoleAttack3_to_right_huancunBitmap.recycle();

		// 大招动画
		Bitmap mainRoleAttack4_to_right_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.mainrole_specialattack1_to_right),
						(int) (180 * GameUtil.beishu) * 2,
						(int) (180 * GameUtil.beishu), true);
		// Two cells used by the fourth attack.
		mainRoleAttack4_to_right = new Bitmap[2];
		for (int i = 0; i < 2; i++) {
			mainRoleAttack4_to_right[i] = Bitmap.createBitmap(
					mainRoleAttack4_to_right_huancunBitmap,
					(int) (180 * GameUtil.beishu) * i, 0, (int) (180 * GameUtil.beishu),
					(int) (180 * GameUtil.beishu));
		}
		mainRoleAttack4_to_right_huancunBitmap.recycle();

		// 大招动画
		Bitmap mainRoleAttack5_to_right_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.mainrole_specialattack3_to_right),
						(int) (180 * GameUtil.beishu) * 4,
						(int) (180 * GameUtil.beishu), true);
		// Four cells; the ultimate uses them in both directions.
		mainRoleAttack5_to_right = new Bitmap[4];
		for (int i = 0; i < 4; i++) {
			mainRoleAttack5_to_right[i] = Bitmap.createBitmap(
					mainRoleAttack5_to_right_huancunBitmap,
					(int) (180 * GameUtil.beishu) * i, 0, (int) (180 * GameUtil.beishu),
					(int) (180 * GameUtil.beishu));
		}
		mainRoleAttack5_to_right_huancunBitmap.recycle();

		// 攻击向左，从右向左读取
		Bitmap mainRoleAttack1_to_left_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.mainrole_attack1_to_left),
						(int) (180 * GameUtil.beishu) * 6,
						(int) (180 * GameUtil.beishu), true);
		mainRoleAttack1_to_left = new Bitmap[6];

		// Left swings are read right to left: index 5 - i for i from 5 down to 1 puts the cell 5
		// widths in first and the cell 1 width in last.
		for (int i = 5; i > 0; i--) {
			mainRoleAttack1_to_left[5 - i] = Bitmap.createBitmap(
					mainRoleAttack1_to_left_huancunBitmap,
					(int) (180 * GameUtil.beishu) * i, 0, (int) (180 * GameUtil.beishu),
					(int) (180 * GameUtil.beishu));
		}
		mainRoleAttack1_to_left_huancunBitmap.recycle();

		Bitmap mainRoleAttack3_to_left_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.mainrole_attack2_to_left),
						(int) (180 * GameUtil.beishu) * 6,
						(int) (180 * GameUtil.beishu), true);
		mainRoleAttack3_to_left = new Bitmap[6];
		for (int i = 5; i > 0; i--) {
			mainRoleAttack3_to_left[5 - i] = Bitmap.createBitmap(
					mainRoleAttack3_to_left_huancunBitmap,
					(int) (180 * GameUtil.beishu) * i, 0, (int) (180 * GameUtil.beishu),
					(int) (180 * GameUtil.beishu));
		}
		mainRoleAttack3_to_left_huancunBitmap.recycle();

		Bitmap mainRoleAttack4_to_left_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.mainrole_specialattack1_to_left),
						(int) (180 * GameUtil.beishu) * 2,
						(int) (180 * GameUtil.beishu), true);
		mainRoleAttack4_to_left = new Bitmap[6];
		// Index 1 - i takes cell 1 first, then cell 0.
		for (int i = 1; i >= 0; i--) {
			mainRoleAttack4_to_left[1 - i] = Bitmap.createBitmap(
					mainRoleAttack4_to_left_huancunBitmap,
					(int) (180 * GameUtil.beishu) * i, 0, (int) (180 * GameUtil.beishu),
					(int) (180 * GameUtil.beishu));
		}
		mainRoleAttack4_to_left_huancunBitmap.recycle();

		// 向左大招沿用向右的图片
		// The left-facing field refers to the right-facing array itself.
		mainRoleAttack5_to_left = mainRoleAttack5_to_right;

		// Starting hero: a waiting entry of type 1 facing right.
		this.addMainRoleAnimationDraw(new MainRoleAnimationDraw(
				GameUtil.w / 2, GameUtil.h / 2,
				mainRoleWait_to_right, 50, true,
				1, mainRoleWait_to_right,
				mainRoleAttack1_to_right, mainRoleAttack2_to_right,
				mainRoleAttack3_to_right, mainRoleAttack4_to_right,
				mainRoleAttack5_to_right, mainRoleHurted_to_right,
				mainRoleDead_to_right));

		// 一型怪兽
		Bitmap enemy1_to_right_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.b1_t_r),
						(int) (80 * GameUtil.beishu) * 13,
						(int) (80 * GameUtil.beishu), true);

		// The 13-cell strip for the first kind is cut as: cell 0 for wait, cells 1 to 6 for walk,
		// cells 7 to 11 for attack and cell 12 for death, each at offset (i + start) times the
		// cell width.
		enemy1_wait_to_rightBitmap = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			enemy1_wait_to_rightBitmap[i] = Bitmap.createBitmap(
					enemy1_to_right_huancunBitmap,
					(int) (80 * GameUtil.beishu) * i, 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}
		enemy1_walk_to_rightBitmap = new Bitmap[6];
		for (int i = 0; i < 6; i++) {
			enemy1_walk_to_rightBitmap[i] = Bitmap.createBitmap(
					enemy1_to_right_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (i + 1), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy1_attack_to_rightBitmap = new Bitmap[5];
		for (int i = 0; i < 5; i++) {
			enemy1_attack_to_rightBitmap[i] = Bitmap.createBitmap(
					enemy1_to_right_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (i + 7), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy1_die_to_rightBitmap = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			enemy1_die_to_rightBitmap[i] = Bitmap.createBitmap(
					enemy1_to_right_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (i + 12), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}
		enemy1_to_right_huancunBitmap.recycle();

		// The done array reuses the death frame object, so both arrays hold the same bitmap.
		enemy1_done_to_rightBitmap = new Bitmap[1];
		enemy1_done_to_rightBitmap[0] = enemy1_die_to_rightBitmap[0];

		Bitmap enemy1_to_left_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.b1_t_l),
						(int) (80 * GameUtil.beishu) * 13,
						(int) (80 * GameUtil.beishu), true);

		// The left strip is read from the other end: wait from cell 12, walk from cells 11 down to
		// 6, attack from 6 down to 2, and death from cell 0.
		enemy1_wait_to_leftBitmap = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			enemy1_wait_to_leftBitmap[i] = Bitmap.createBitmap(
					enemy1_to_left_huancunBitmap, (int) (80 * GameUtil.beishu)
							* (i + 12), 0, (int) (80 * GameUtil.beishu), (int) (80 * GameUtil.beishu));
		}

		enemy1_walk_to_leftBitmap = new Bitmap[6];
		for (int i = 0; i < 6; i++) {
			enemy1_walk_to_leftBitmap[i] = Bitmap.createBitmap(
					enemy1_to_left_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (11 - i), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy1_attack_to_leftBitmap = new Bitmap[5];
		for (int i = 0; i < 5; i++) {
			enemy1_attack_to_leftBitmap[i] = Bitmap.createBitmap(
					enemy1_to_left_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (6 - i), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy1_die_to_leftBitmap = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			enemy1_die_to_leftBitmap[i] = Bitmap.createBitmap(
					enemy1_to_left_huancunBitmap,
					(int) (80 * GameUtil.beishu) * i, 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy1_done_to_leftBitmap = new Bitmap[1];
		enemy1_done_to_leftBitmap[0] = enemy1_die_to_leftBitmap[0];

		// 二型怪兽
		Bitmap enemy2_to_right_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.b2_t_r),
						(int) (80 * GameUtil.beishu) * 12,
						(int) (80 * GameUtil.beishu), true);
		// Second kind: a 12-cell strip cut into wait cell 0, walk cells 1 to 6, attack cells 7 to
		// 10 and death cell 11; the left strip uses wait 11, walk 11 down to 6, attack 5 down to 2
		// and death 0.
		enemy2_wait_to_rightBitmap = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			enemy2_wait_to_rightBitmap[i] = Bitmap.createBitmap(
					enemy2_to_right_huancunBitmap,
					(int) (80 * GameUtil.beishu) * i, 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy2_walk_to_rightBitmap = new Bitmap[6];
		for (int i = 0; i < 6; i++) {
			enemy2_walk_to_rightBitmap[i] = Bitmap.createBitmap(
					enemy2_to_right_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (i + 1), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy2_attack_to_rightBitmap = new Bitmap[4];
		for (int i = 0; i < 4; i++) {
			enemy2_attack_to_rightBitmap[i] = Bitmap.createBitmap(
					enemy2_to_right_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (i + 7), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy2_die_to_rightBitmap = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			enemy2_die_to_rightBitmap[i] = Bitmap.createBitmap(
					enemy2_to_right_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (i + 11), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy2_to_right_huancunBitmap.recycle();

		Bitmap enemy2_to_left_huancunBitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(
								this.gameContext.getResources(),
								R.drawable.b2_t_l),
						(int) (80 * GameUtil.beishu) * 12,
						(int) (80 * GameUtil.beishu), true);
		enemy2_wait_to_leftBitmap = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			enemy2_wait_to_leftBitmap[i] = Bitmap.createBitmap(
					enemy2_to_left_huancunBitmap, (int) (80 * GameUtil.beishu)
							* (i + 11), 0, (int) (80 * GameUtil.beishu), (int) (80 * GameUtil.beishu));
		}

		enemy2_walk_to_leftBitmap = new Bitmap[6];
		for (int i = 0; i < 6; i++) {
			enemy2_walk_to_leftBitmap[i] = Bitmap.createBitmap(
					enemy2_to_left_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (11 - i), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy2_attack_to_leftBitmap = new Bitmap[4];
		for (int i = 0; i < 4; i++) {
			enemy2_attack_to_leftBitmap[i] = Bitmap.createBitmap(
					enemy2_to_left_huancunBitmap,
					(int) (80 * GameUtil.beishu) * (5 - i), 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy2_die_to_leftBitmap = new Bitmap[1];
		for (int i = 0; i < 1; i++) {
			enemy2_die_to_leftBitmap[i] = Bitmap.createBitmap(
					enemy2_to_left_huancunBitmap,
					(int) (80 * GameUtil.beishu) * 0, 0, (int) (80 * GameUtil.beishu),
					(int) (80 * GameUtil.beishu));
		}

		enemy2_to_left_huancunBitmap.recycle();

		// As for the first kind, the done arrays share the death frames.
		enemy2_done_to_leftBitmap = new Bitmap[1];
		enemy2_done_to_leftBitmap[0] = enemy2_die_to_leftBitmap[0];

		enemy2_done_to_rightBitmap = new Bitmap[1];
		enemy2_done_to_rightBitmap[0] = enemy2_die_to_rightBitmap[0];

		// 添加对战击打的特效

		Bitmap ground_ex_huancunBitmap = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(this.gameContext.getResources(),
						R.drawable.ground_ex),
				(int) (60 * GameUtil.beishu) * 11, (int) (100 * GameUtil.beishu), true);
		// Eleven 60 by 100 frames used by the ultimate's ground effects.
		ground_ex = new Bitmap[11];
		for (int i = 0; i < 11; i++) {
			ground_ex[i] = Bitmap.createBitmap(ground_ex_huancunBitmap,
					(int) (60 * GameUtil.beishu) * i, 0, (int) (60 * GameUtil.beishu),
					(int) (100 * GameUtil.beishu));
		}
		ground_ex_huancunBitmap.recycle();

		// 添加子弹

		Bitmap bigBullet_huancunBitmap = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(this.gameContext.getResources(),
						R.drawable.jiantouxulie_to_right),
				(int) (60 * GameUtil.beishu) * 3, (int) (38 * GameUtil.beishu), true);
		// Three 60 by 38 bullet frames; the left version fills its array from index 2 down to 0,
		// which gives the same cell order.
		bigBullet = new Bitmap[3];
		for (int i = 0; i < 3; i++) {
			bigBullet[i] = Bitmap.createBitmap(bigBullet_huancunBitmap,
					(int) (60 * GameUtil.beishu) * i, 0, (int) (60 * GameUtil.beishu),
					(int) (38 * GameUtil.beishu));
		}
		bigBullet_huancunBitmap.recycle();

		Bitmap bigBullet_to_left_huancunBitmap = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(this.gameContext.getResources(),
						R.drawable.jiantouxulie_to_left),
				(int) (60 * GameUtil.beishu) * 3, (int) (38 * GameUtil.beishu), true);
		bigBullet_toleft = new Bitmap[3];

		for (int i = 2; i >= 0; i--) {
			bigBullet_toleft[i] = Bitmap.createBitmap(
					bigBullet_to_left_huancunBitmap, (int) (60 * GameUtil.beishu)
							* i, 0, (int) (60 * GameUtil.beishu), (int) (38 * GameUtil.beishu));
		}
		bigBullet_to_left_huancunBitmap.recycle();

	}

	/**
	 * 以最省内存的方式读取本地资源的图片
	 */
	public static Bitmap readBitMap(Context context, int resId) {
		// Decodes a raw resource as RGB_565, two bytes per pixel with no alpha channel, half the
		// size of ARGB_8888. BitmapFactory returns null if the stream cannot be decoded.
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

	// /////////////////////////
	// Main Role Action

	/**
	 * 向右攻击
	 */
	public void addMainRoleAttackToRight() {

		// Starts a melee swing only from a waiting (1, 2) or hurt (15, 16) hero entry, so presses
		// during swings, shots, pauses or the ultimate are dropped. The replaced entry is flagged
		// and the swing is queued, so it first shows on the next frame.
		if (!isStop) {
			// The facing is recorded even when no swing starts, so a dropped press still turns the
			// next ultimate.
			this.mainRoleDic = 1;

			for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
				if (mainRoleAnimationDraws.get(i).type == 1
						|| mainRoleAnimationDraws.get(i).type == 2
						|| mainRoleAnimationDraws.get(i).type == 15
						|| mainRoleAnimationDraws.get(i).type == 16) {
					mainRoleAnimationDraws.get(i).isRemove = true;

					play(1, 0);

					// mainRoleType 1 always swings with the first attack frames; 2 and 3 choose
					// between the first and third sets with equal odds.
					if (mainRoleType == 1) {
						addMainRoleAnimationDraw(new MainRoleAnimationDraw(
								GameUtil.w / 2, GameUtil.h / 2,
								mainRoleAttack1_to_right, 100, false,
								3,
								mainRoleWait_to_right, mainRoleAttack1_to_right,
								mainRoleAttack2_to_right,
								mainRoleAttack3_to_right,
								mainRoleAttack4_to_right,
								mainRoleAttack5_to_right,
								mainRoleHurted_to_right, mainRoleDead_to_right));

					} else if (mainRoleType == 2) {

						// (int)(Math.random() * 2) is 0 or 1 with equal odds.
						int type = (int) (Math.random() * 2);
						if (type == 0) {
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleAttack1_to_right, 100, false,
									3,
									mainRoleWait_to_right,
									mainRoleAttack1_to_right,
									mainRoleAttack2_to_right,
									mainRoleAttack3_to_right,
									mainRoleAttack4_to_right,
									mainRoleAttack5_to_right,
									mainRoleHurted_to_right,
									mainRoleDead_to_right));

						} else if (type == 1) {
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleAttack3_to_right, 100, false,
									3,
									mainRoleWait_to_right,
									mainRoleAttack1_to_right,
									mainRoleAttack2_to_right,
									mainRoleAttack3_to_right,
									mainRoleAttack4_to_right,
									mainRoleAttack5_to_right,
									mainRoleHurted_to_right,
									mainRoleDead_to_right));
						}
					} else if (mainRoleType == 3) {

						int type = (int) (Math.random() * 2);
						if (type == 0) {
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleAttack1_to_right, 100, false,
									3,
									mainRoleWait_to_right,
									mainRoleAttack1_to_right,
									mainRoleAttack2_to_right,
									mainRoleAttack3_to_right,
									mainRoleAttack4_to_right,
									mainRoleAttack5_to_right,
									mainRoleHurted_to_right,
									mainRoleDead_to_right));

						} else if (type == 1) {
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleAttack3_to_right, 100, false,
									3,
									mainRoleWait_to_right,
									mainRoleAttack1_to_right,
									mainRoleAttack2_to_right,
									mainRoleAttack3_to_right,
									mainRoleAttack4_to_right,
									mainRoleAttack5_to_right,
									mainRoleHurted_to_right,
									mainRoleDead_to_right));
						}
					}

				}

			}// end for
		}
	}

	/**
	 * 向左攻击
	 */
	public void addMainRoleAttackToLeft() {

		// Left-hand mirror of addMainRoleAttackToRight: it records facing 2 and queues a type 4
		// swing with left-facing arrays; the swing sound plays after queueing instead of before.
		if (!isStop) {
			this.mainRoleDic = 2;
			for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
				if (mainRoleAnimationDraws.get(i).type == 1
						|| mainRoleAnimationDraws.get(i).type == 2 || mainRoleAnimationDraws.get(i).type == 15 || mainRoleAnimationDraws.get(i).type == 16) {
					mainRoleAnimationDraws.get(i).isRemove = true;

					if (mainRoleType == 1) {
						addMainRoleAnimationDraw(new MainRoleAnimationDraw(
								GameUtil.w / 2, GameUtil.h / 2,
								mainRoleAttack1_to_left, 100, false,
								4,
								mainRoleWait_to_left, mainRoleAttack1_to_left,
								mainRoleAttack2_to_left, mainRoleAttack3_to_left,
								mainRoleAttack4_to_left, mainRoleAttack5_to_left,
								mainRoleHurted_to_left, mainRoleDead_to_left));

					} else if (mainRoleType == 2) {
						int type = (int) (Math.random() * 2);
						if (type == 0) {
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleAttack1_to_left, 100, false,
									4,
									mainRoleWait_to_left,
									mainRoleAttack1_to_left,
									mainRoleAttack2_to_left,
									mainRoleAttack3_to_left,
									mainRoleAttack4_to_left,
									mainRoleAttack5_to_left,
									mainRoleHurted_to_left,
									mainRoleDead_to_left));

						} else if (type == 1) {
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleAttack3_to_left, 100, false,
									4,
									mainRoleWait_to_left,
									mainRoleAttack1_to_left,
									mainRoleAttack2_to_left,
									mainRoleAttack3_to_left,
									mainRoleAttack4_to_left,
									mainRoleAttack5_to_left,
									mainRoleHurted_to_left,
									mainRoleDead_to_left));
						}
					} else if (mainRoleType == 3) {
						int type = (int) (Math.random() * 2);
						if (type == 0) {
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleAttack1_to_left, 100, false,
									4,
									mainRoleWait_to_left,
									mainRoleAttack1_to_left,
									mainRoleAttack2_to_left,
									mainRoleAttack3_to_left,
									mainRoleAttack4_to_left,
									mainRoleAttack5_to_left,
									mainRoleHurted_to_left,
									mainRoleDead_to_left));

						} else if (type == 1) {
							addMainRoleAnimationDraw(new MainRoleAnimationDraw(
									GameUtil.w / 2, GameUtil.h / 2,
									mainRoleAttack3_to_left, 100, false,
									4,
									mainRoleWait_to_left,
									mainRoleAttack1_to_left,
									mainRoleAttack2_to_left,
									mainRoleAttack3_to_left,
									mainRoleAttack4_to_left,
									mainRoleAttack5_to_left,
									mainRoleHurted_to_left,
									mainRoleDead_to_left));
						}
					}
					play(1, 0);
				}

			}// end for
		}
	}

	/**
	 * 向右特殊攻击
	 */
	public void addMainRoleAttack3ToRight() {

		// Spends one special_attack1_number charge on a type 5 entry with the third attack frames;
		// when that entry ends, the hero pass fires the right-hand bullet.
		if (!isStop) {
			if (Setting.special_attack1_number > 0) {
				boolean isCanLaunch = true;
				this.mainRoleDic = 1;
				// Any shot or ultimate already on the list (types 5 to 8) blocks the launch.
				for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
					if (mainRoleAnimationDraws.get(i).type == 5
							|| mainRoleAnimationDraws.get(i).type == 6
							|| mainRoleAnimationDraws.get(i).type == 7
							|| mainRoleAnimationDraws.get(i).type == 8) {
						isCanLaunch = false;
					} else {
						mainRoleAnimationDraws.get(i).isRemove = true;
					}

				}

				if (isCanLaunch) {
					// The charge is taken only when the entry is actually queued; with no charges
					// the method returns without even changing the facing.
					Setting.special_attack1_number--;
					addMainRoleAnimationDraw(new MainRoleAnimationDraw(
							GameUtil.w / 2, GameUtil.h / 2,
							mainRoleAttack3_to_right, 100, false,
							5,
							mainRoleWait_to_right, mainRoleAttack1_to_right,
							mainRoleAttack2_to_right, mainRoleAttack3_to_right,
							mainRoleAttack4_to_right, mainRoleAttack5_to_right,
							mainRoleHurted_to_right, mainRoleDead_to_right));
				}

			}
		}
	}

	/** 
	 * 向左特殊攻击
	 */
	public void addMainRoleAttack3ToLeft() {

		// Mirror of addMainRoleAttack3ToRight: facing 2 and a type 6 entry, which fires the
		// left-hand bullet when it ends.
		if (!isStop) {
			if (Setting.special_attack1_number > 0) {

				boolean isCanLaunch = true;
				this.mainRoleDic = 2;
				for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
					if (mainRoleAnimationDraws.get(i).type == 5
							|| mainRoleAnimationDraws.get(i).type == 6
							|| mainRoleAnimationDraws.get(i).type == 7
							|| mainRoleAnimationDraws.get(i).type == 8) {
						isCanLaunch = false;
					} else {
						mainRoleAnimationDraws.get(i).isRemove = true;
					}
				}

				if (isCanLaunch) {
					Setting.special_attack1_number--;
					addMainRoleAnimationDraw(new MainRoleAnimationDraw(
							GameUtil.w / 2, GameUtil.h / 2,
							mainRoleAttack3_to_left, 100, false,
							6,
							mainRoleWait_to_left, mainRoleAttack1_to_left,
							mainRoleAttack2_to_left, mainRoleAttack3_to_left,
							mainRoleAttack4_to_left, mainRoleAttack5_to_left,
							mainRoleHurted_to_left, mainRoleDead_to_left));
				}

			}
		}
	}

	/**
	 * 向右冲杀攻击
	 */
	public void addMainRoleAttack4ToRight() {

		// Same gate and charge as the third attack, special_attack1_number, but with the two-frame
		// fourth-attack animation; it still ends as type 5 and so fires the same bullet.
		if (!isStop) {

			if (Setting.special_attack1_number > 0) {

				boolean isCanLaunch = true;
				this.mainRoleDic = 1;
				for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
					if (mainRoleAnimationDraws.get(i).type == 5
							|| mainRoleAnimationDraws.get(i).type == 6
							|| mainRoleAnimationDraws.get(i).type == 7
							|| mainRoleAnimationDraws.get(i).type == 8) {
						isCanLaunch = false;
					} else {
						mainRoleAnimationDraws.get(i).isRemove = true;
					}
				}

				if (isCanLaunch) {
					Setting.special_attack1_number--;
					addMainRoleAnimationDraw(new MainRoleAnimationDraw(
							GameUtil.w / 2, GameUtil.h / 2,
							mainRoleAttack4_to_right, 100, false,
							5,
							mainRoleWait_to_right, mainRoleAttack1_to_right,
							mainRoleAttack2_to_right, mainRoleAttack3_to_right,
							mainRoleAttack4_to_right, mainRoleAttack5_to_right,
							mainRoleHurted_to_right, mainRoleDead_to_right));
				}

			}

		}
	}

	/**
	 * 向左冲杀攻击
	 */
	public void addMainRoleAttack4ToLeft() {

		// Left version: a type 6 entry with the fourth-attack left frames.
		if (!isStop) {

			if (Setting.special_attack1_number > 0) {

				boolean isCanLaunch = true;
				this.mainRoleDic = 2;
				for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
					if (mainRoleAnimationDraws.get(i).type == 5
							|| mainRoleAnimationDraws.get(i).type == 6
							|| mainRoleAnimationDraws.get(i).type == 7
							|| mainRoleAnimationDraws.get(i).type == 8) {
						isCanLaunch = false;
					} else {
						mainRoleAnimationDraws.get(i).isRemove = true;
					}
				}

				if (isCanLaunch) {
					Setting.special_attack1_number--;
					addMainRoleAnimationDraw(new MainRoleAnimationDraw(
							GameUtil.w / 2, GameUtil.h / 2,
							mainRoleAttack4_to_left, 100, false,
							6,
							mainRoleWait_to_left, mainRoleAttack1_to_left,
							mainRoleAttack2_to_left, mainRoleAttack3_to_left,
							mainRoleAttack4_to_left, mainRoleAttack5_to_left,
							mainRoleHurted_to_left, mainRoleDead_to_left));
				}

			}

		}
	}

	/**
	 * 按当前朝向使用大招
	 */
	public void addMainRoleAttack5() {

		// Spends a special_attack2_number charge on a type 7 entry facing mainRoleDic; when it
		// ends, the hero pass plays the blast, places the ground effects and zeroes every enemy's
		// life. Both facings use type 7, so the left frames only change what is shown.
		if (!isStop) {

			if (Setting.special_attack2_number > 0) {

				boolean isCanLaunch = true;
				
				if (mainRoleDic == 1) {
					for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
						if (mainRoleAnimationDraws.get(i).type == 5
								|| mainRoleAnimationDraws.get(i).type == 6
								|| mainRoleAnimationDraws.get(i).type == 7
								|| mainRoleAnimationDraws.get(i).type == 8) {
							isCanLaunch = false;
						} else {
							mainRoleAnimationDraws.get(i).isRemove = true;
						}
					}

					if (isCanLaunch) {
						Setting.special_attack2_number--;
						// The launch sound plays when the entry is queued; the blast sound (key 5)
						// plays later, when the entry ends.
						play(6, 0);
						addMainRoleAnimationDraw(new MainRoleAnimationDraw(
								GameUtil.w / 2, GameUtil.h / 2,
								mainRoleAttack5_to_right, 100, false,
								7,
								mainRoleWait_to_right, mainRoleAttack1_to_right,
								mainRoleAttack2_to_right, mainRoleAttack3_to_right,
								mainRoleAttack4_to_right, mainRoleAttack5_to_right,
								mainRoleHurted_to_right, mainRoleDead_to_right));
					}

				} else if (mainRoleDic == 2) {
					for (int i = 0; i < mainRoleAnimationDraws.size(); i++) {
						if (mainRoleAnimationDraws.get(i).type == 5
								|| mainRoleAnimationDraws.get(i).type == 6
								|| mainRoleAnimationDraws.get(i).type == 7
								|| mainRoleAnimationDraws.get(i).type == 8) {
							isCanLaunch = false;
						} else {
							mainRoleAnimationDraws.get(i).isRemove = true;
						}
					}

					if (isCanLaunch) {
						Setting.special_attack2_number--;
						play(6, 0);
						addMainRoleAnimationDraw(new MainRoleAnimationDraw(
								GameUtil.w / 2, GameUtil.h / 2,
								mainRoleAttack5_to_left, 100, false,
								7,
								mainRoleWait_to_left, mainRoleAttack1_to_left,
								mainRoleAttack2_to_left, mainRoleAttack3_to_left,
								mainRoleAttack4_to_left, mainRoleAttack5_to_left,
								mainRoleHurted_to_left, mainRoleDead_to_left));
					}

				}

			}

		}
	}

	// ////////////////////////////////////////////////
	// 添加僵尸受击动画
	public void addHurtEnemy(int itType, float itX, float itLife, int itValue,
			Bitmap[] itWalk, Bitmap[] itWait, Bitmap[] itAttack,
			Bitmap[] itDead, Bitmap[] itDone) {

		// Queues a knockback entry with the death frames at the standard enemy height, carrying
		// over life, value and all frame sets. Odd source types (1, 3, 5) get type 7 moving -5
		// times beishu per frame and even ones (2, 4, 6) get type 8 moving +5, pushing each enemy
		// away from the hero. Any other type queues nothing.
		if (itType == 1 || itType == 3 || itType == 5) {
			addEnemyRoleAnimationDraw(new EnemyAnimationDraw(itX,
					GameUtil.h / 2 + 20 * GameUtil.beishu, itDead, 50,
					false, 7, -5,
					itLife, itValue, itWalk, itWait,
					itAttack, itDead, itDone));

		} else if (itType == 2 || itType == 4 || itType == 6) {

			addEnemyRoleAnimationDraw(new EnemyAnimationDraw(itX,
					GameUtil.h / 2 + 20 * GameUtil.beishu, itDead, 50,
					false, 8, 5,
					itLife, itValue, itWalk, itWait,
					itAttack, itDead, itDone));

		}
	}

	/**
	 * 创建新的随机敌人
	 */
	public void addRandomEnemy() {

		// Spawns one enemy per call unless the game is stopped. A left spawn (dic 0) enters at -60
		// times beishu walking right as type 3; a right spawn enters at the width plus 60 times
		// beishu walking left as type 4 with the speed negated. The level picks the kind, and
		// enemyNumber then advances the level every 20 spawns.
		if (!isStop) {
			if (nowLevel == 1) {

				// 0向右走
				int dic = (int) (Math.random() * 2);

				// Level 1 does not use baseSpeed: speed is 0.5 plus up to 1.5, so from 0.5 up to
				// but not including 2.0, times beishu per frame.
				float speed = 0.5f + (float) (Math.random() * 1.5f);

				if (dic == 0) {
					// First kind at level 1: life 10 and reward value 1.
					addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
							* GameUtil.beishu, GameUtil.h / 2
							+ 20 * GameUtil.beishu,
							enemy1_walk_to_rightBitmap, 100, true,
							3, speed, 10, 1, enemy1_walk_to_rightBitmap, enemy1_wait_to_rightBitmap,
							enemy1_attack_to_rightBitmap,
							enemy1_die_to_rightBitmap,
							enemy1_done_to_rightBitmap));
				} else {
					addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
							+ 60 * GameUtil.beishu, GameUtil.h / 2
							+ 20 * GameUtil.beishu, enemy1_walk_to_leftBitmap,
							100, true, 4, -speed,
							10, 1, enemy1_walk_to_leftBitmap,
							enemy1_wait_to_leftBitmap,
							enemy1_attack_to_leftBitmap,
							enemy1_die_to_leftBitmap,
							enemy1_done_to_leftBitmap));
				}
			}
			else if (nowLevel == 2) {
				// 0向右走

				int dic = (int) (Math.random() * 2);
				// Math.random() * 2 + 1 truncates to 1 or 2 with equal odds, choosing the first or
				// second kind.
				int type = (int) (Math.random() * 2 + 1); // 01 02 range

				float speed = baseSpeed + (float) (Math.random() * 1.5f);

				if (type == 1) {
					if (dic == 0) {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
								* GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy1_walk_to_rightBitmap, 100, true,
								3, speed, 10, 1,
								enemy1_walk_to_rightBitmap,
								enemy1_wait_to_rightBitmap,
								enemy1_attack_to_rightBitmap,
								enemy1_die_to_rightBitmap,
								enemy1_done_to_rightBitmap));
					} else {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
								+ 60 * GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy1_walk_to_leftBitmap, 100, true,
								4, -speed, 10, 1,
								enemy1_walk_to_leftBitmap,
								enemy1_wait_to_leftBitmap,
								enemy1_attack_to_leftBitmap,
								enemy1_die_to_leftBitmap,
								enemy1_done_to_leftBitmap));
					}
				} else if (type == 2) {
					if (dic == 0) {
						// Second kind: life 20 and reward 5, so with attack damage 5 it takes four
						// melee hits.
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
								* GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy2_walk_to_rightBitmap, 100, true,
								3, speed, 20, 5,
								enemy2_walk_to_rightBitmap,
								enemy2_wait_to_rightBitmap,
								enemy2_attack_to_rightBitmap,
								enemy2_die_to_rightBitmap,
								enemy2_done_to_rightBitmap));
					} else {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
								+ 60 * GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy2_walk_to_leftBitmap, 100, true,
								4, -speed, 20, 5,
								enemy2_walk_to_leftBitmap,
								enemy2_wait_to_leftBitmap,
								enemy2_attack_to_leftBitmap,
								enemy2_die_to_leftBitmap,
								enemy2_done_to_leftBitmap));
					}
				}

			}
			else if(nowLevel==3)
			{
				// Level 3 spawns only the second kind.
				int dic = (int) (Math.random() * 2);
				float speed = baseSpeed + (float) (Math.random() * 1.5f);
				
				if (dic == 0) {
					addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
							* GameUtil.beishu, GameUtil.h / 2
							+ 20 * GameUtil.beishu,
							enemy2_walk_to_rightBitmap, 100, true,
							3, speed, 20, 5,
							enemy2_walk_to_rightBitmap,
							enemy2_wait_to_rightBitmap,
							enemy2_attack_to_rightBitmap,
							enemy2_die_to_rightBitmap,
							enemy2_done_to_rightBitmap));
				} else {
					addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
							+ 60 * GameUtil.beishu, GameUtil.h / 2
							+ 20 * GameUtil.beishu,
							enemy2_walk_to_leftBitmap, 100, true,
							4, -speed, 20, 5,
							enemy2_walk_to_leftBitmap,
							enemy2_wait_to_leftBitmap,
							enemy2_attack_to_leftBitmap,
							enemy2_die_to_leftBitmap,
							enemy2_done_to_leftBitmap));
				}
				
			}
			else if(nowLevel==4)
			{
				// 0向右走

				int dic = (int) (Math.random() * 2);
				int type = (int) (Math.random() * 2 + 1); // 01 02 range

				float speed = baseSpeed + (float) (Math.random() * 1.5f);

				if (type == 1) {
					if (dic == 0) {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
								* GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy1_walk_to_rightBitmap, 100, true,
								3, speed, 10, 1,
								enemy1_walk_to_rightBitmap,
								enemy1_wait_to_rightBitmap,
								enemy1_attack_to_rightBitmap,
								enemy1_die_to_rightBitmap,
								enemy1_done_to_rightBitmap));
					} else {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
								+ 60 * GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy1_walk_to_leftBitmap, 100, true,
								4, -speed, 10, 1,
								enemy1_walk_to_leftBitmap,
								enemy1_wait_to_leftBitmap,
								enemy1_attack_to_leftBitmap,
								enemy1_die_to_leftBitmap,
								enemy1_done_to_leftBitmap));
					}
				} else if (type == 2) {
					if (dic == 0) {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
								* GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy2_walk_to_rightBitmap, 100, true,
								3, speed, 20, 5,
								enemy2_walk_to_rightBitmap,
								enemy2_wait_to_rightBitmap,
								enemy2_attack_to_rightBitmap,
								enemy2_die_to_rightBitmap,
								enemy2_done_to_rightBitmap));
					} else {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
								+ 60 * GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy2_walk_to_leftBitmap, 100, true,
								4, -speed, 20, 5,
								enemy2_walk_to_leftBitmap,
								enemy2_wait_to_leftBitmap,
								enemy2_attack_to_leftBitmap,
								enemy2_die_to_leftBitmap,
								enemy2_done_to_leftBitmap));
					}
				}

			}

			else if (nowLevel ==5)
			{
				//0 向右走
				
				int dic = (int) (Math.random() * 2);
				float speed = baseSpeed + (float) (Math.random() * 1.5f);

				if (dic == 0) {
					// Level 5 spawns only the first kind's frames, but with life 20 and reward 5.
					addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
							* GameUtil.beishu, GameUtil.h / 2
							+ 20 * GameUtil.beishu,
							enemy1_walk_to_rightBitmap, 100, true,
							3, speed, 20, 5,
							enemy1_walk_to_rightBitmap,
							enemy1_wait_to_rightBitmap,
							enemy1_attack_to_rightBitmap,
							enemy1_die_to_rightBitmap,
							enemy1_done_to_rightBitmap));
				} else {
					addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
							+ 60 * GameUtil.beishu, GameUtil.h / 2
							+ 20 * GameUtil.beishu,
							enemy1_walk_to_leftBitmap, 100, true,
							4, -speed, 20, 5,
							enemy1_walk_to_leftBitmap,
							enemy1_wait_to_leftBitmap,
							enemy1_attack_to_leftBitmap,
							enemy1_die_to_leftBitmap,
							enemy1_done_to_leftBitmap));
				}

			}
			else if (nowLevel==6)
			{
				//0 向右走
				
				int dic = (int) (Math.random() * 2);
				int type = (int) (Math.random() * 2 + 1); // 01 02 range

				float speed = baseSpeed + (float) (Math.random() * 1.5f);

				if (type == 1) {
					if (dic == 0) {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
								* GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy1_walk_to_rightBitmap, 100, true,
								3, speed, 10, 1,
								enemy1_walk_to_rightBitmap,
								enemy1_wait_to_rightBitmap,
								enemy1_attack_to_rightBitmap,
								enemy1_die_to_rightBitmap,
								enemy1_done_to_rightBitmap));
					} else {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
								+ 60 * GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy1_walk_to_leftBitmap, 100, true,
								4, -speed, 10, 1,
								enemy1_walk_to_leftBitmap,
								enemy1_wait_to_leftBitmap,
								enemy1_attack_to_leftBitmap,
								enemy1_die_to_leftBitmap,
								enemy1_done_to_leftBitmap));
					}
				} else if (type == 2) {
					if (dic == 0) {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
								* GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy2_walk_to_rightBitmap, 100, true,
								3, speed, 20, 5,
								enemy2_walk_to_rightBitmap,
								enemy2_wait_to_rightBitmap,
								enemy2_attack_to_rightBitmap,
								enemy2_die_to_rightBitmap,
								enemy2_done_to_rightBitmap));
					} else {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
								+ 60 * GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy2_walk_to_leftBitmap, 100, true,
								4, -speed, 20, 5,
								enemy2_walk_to_leftBitmap,
								enemy2_wait_to_leftBitmap,
								enemy2_attack_to_leftBitmap,
								enemy2_die_to_leftBitmap,
								enemy2_done_to_leftBitmap));
					}
				}
				
			}
			else
			{
				// Level 7 and above keep the two-kind mix of levels 2, 4 and 6; only baseSpeed
				// keeps rising.
				int dic = (int) (Math.random() * 2);
				int type = (int) (Math.random() * 2 + 1); // 01 02 range

				float speed = baseSpeed + (float) (Math.random() * 1.5f);

				if (type == 1) {
					if (dic == 0) {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
								* GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy1_walk_to_rightBitmap, 100, true,
								3, speed, 10, 1,
								enemy1_walk_to_rightBitmap,
								enemy1_wait_to_rightBitmap,
								enemy1_attack_to_rightBitmap,
								enemy1_die_to_rightBitmap,
								enemy1_done_to_rightBitmap));
					} else {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
								+ 60 * GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy1_walk_to_leftBitmap, 100, true,
								4, -speed, 10, 1,
								enemy1_walk_to_leftBitmap,
								enemy1_wait_to_leftBitmap,
								enemy1_attack_to_leftBitmap,
								enemy1_die_to_leftBitmap,
								enemy1_done_to_leftBitmap));
					}
				} else if (type == 2) {
					if (dic == 0) {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(-60
								* GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy2_walk_to_rightBitmap, 100, true,
								3, speed, 20, 5,
								enemy2_walk_to_rightBitmap,
								enemy2_wait_to_rightBitmap,
								enemy2_attack_to_rightBitmap,
								enemy2_die_to_rightBitmap,
								enemy2_done_to_rightBitmap));
					} else {
						addEnemyRoleAnimationDraw(new EnemyAnimationDraw(GameUtil.w
								+ 60 * GameUtil.beishu, GameUtil.h / 2
								+ 20 * GameUtil.beishu,
								enemy2_walk_to_leftBitmap, 100, true,
								4, -speed, 20, 5,
								enemy2_walk_to_leftBitmap,
								enemy2_wait_to_leftBitmap,
								enemy2_attack_to_leftBitmap,
								enemy2_die_to_leftBitmap,
								enemy2_done_to_leftBitmap));
					}
				}
			}
			
			// Counted for every spawn including level 1; since it starts at 1, the 19th spawn
			// brings it to 20 and raises the level.
			enemyNumber++;
			Log.e("nowLevel", "=" + nowLevel);

			// 每20个僵尸升一级
			if(enemyNumber%20 ==0)
			{
				// On each level-up the speed floor rises by 0.1, new frames are requested and the
				// wave banner is shown.
				nowLevel++;
				baseSpeed += 0.1f;
				// Frame loading is posted to mHandler, so the new arrays arrive only when that
				// thread runs the task; spawns before then still use the old arrays.
				loadNewEnemyImage();
				hugeWaveWarning();
			}
			
			
		}
	}

	/**
	 * 载入新的僵尸图片
	 */
	private void loadNewEnemyImage() {

		// The task reads nowLevel when it runs and replaces arrays only at levels 3 and 5, doing
		// nothing at any other level. Because the fields receive new arrays, enemies already on
		// screen keep the frames they were spawned with.
		this.mHandler.post(new Runnable() {
			@Override
			public void run() {

		// Level 3 replaces the first kind with 100 by 100 cells from separate sheets: seven walk,
		// eight attack and four death frames.
		if (nowLevel == 3) {

			Log.e("loadNewimage", "nowLevel==3");

			// 载入高速僵尸
			Bitmap enemy1_walk_to_right_huancunBitmap = Bitmap
					.createScaledBitmap(
							BitmapFactory.decodeResource(
									gameContext
											.getResources(),
									R.drawable.zombie1_walk_to_right),
							(int) (100 * GameUtil.beishu) * 7,
							(int) (100 * GameUtil.beishu), true);

			enemy1_walk_to_rightBitmap = new Bitmap[7];
			for (int i = 0; i < 7; i++) {
				enemy1_walk_to_rightBitmap[i] = Bitmap
						.createBitmap(
								enemy1_walk_to_right_huancunBitmap,
								(int) (100 * GameUtil.beishu)
										* i,
								0,
								(int) (100 * GameUtil.beishu),
								(int) (100 * GameUtil.beishu));
			}
			enemy1_walk_to_right_huancunBitmap
					.recycle();

			// The wait frame is the first walk frame, and below the done frame is the last of the
			// four death frames.
			enemy1_wait_to_rightBitmap = new Bitmap[1];
			enemy1_wait_to_rightBitmap[0] = enemy1_walk_to_rightBitmap[0];

			Bitmap enemy1_attack_to_right_huancunBitmap = Bitmap
					.createScaledBitmap(
							BitmapFactory.decodeResource(
									gameContext
											.getResources(),
									R.drawable.zombie1_attack_to_right),
							(int) (100 * GameUtil.beishu) * 8,
							(int) (100 * GameUtil.beishu), true);

			enemy1_attack_to_rightBitmap = new Bitmap[8];
			for (int i = 0; i < 8; i++) {
				enemy1_attack_to_rightBitmap[i] = Bitmap
						.createBitmap(
								enemy1_attack_to_right_huancunBitmap,
								(int) (100 * GameUtil.beishu)
										* i,
								0,
								(int) (100 * GameUtil.beishu),
								(int) (100 * GameUtil.beishu));
			}
			enemy1_attack_to_right_huancunBitmap
					.recycle();

			Bitmap enemy1_die_to_right_huancunBitmap = Bitmap
					.createScaledBitmap(
							BitmapFactory.decodeResource(
									gameContext
											.getResources(),
									R.drawable.zombie1_dead_to_right),
							(int) (100 * GameUtil.beishu) * 4,
							(int) (100 * GameUtil.beishu), true);

			enemy1_die_to_rightBitmap = new Bitmap[4];
			for (int i = 0; i < 4; i++) {
				enemy1_die_to_rightBitmap[i] = Bitmap
						.createBitmap(
								enemy1_die_to_right_huancunBitmap,
								(int) (100 * GameUtil.beishu)
										* i,
								0,
								(int) (100 * GameUtil.beishu),
								(int) (100 * GameUtil.beishu));
			}
			enemy1_die_to_right_huancunBitmap
					.recycle();

			enemy1_done_to_rightBitmap = new Bitmap[1];
			enemy1_done_to_rightBitmap[0] = enemy1_die_to_rightBitmap[3];

			Bitmap enemy1_walk_to_left_huancunBitmap = Bitmap
					.createScaledBitmap(
							BitmapFactory.decodeResource(
									gameContext
											.getResources(),
									R.drawable.zombie1_walk_to_left),
							(int) (100 * GameUtil.beishu) * 7,
							(int) (100 * GameUtil.beishu), true);

			// These left sheets are read left to right, unlike the left strips cut in
			// prepareImage.
			enemy1_walk_to_leftBitmap = new Bitmap[7];
			for (int i = 0; i < 7; i++) {
				enemy1_walk_to_leftBitmap[i] = Bitmap.createBitmap(
						enemy1_walk_to_left_huancunBitmap,
						(int) (100 * GameUtil.beishu) * i, 0,
						(int) (100 * GameUtil.beishu), (int) (100 * GameUtil.beishu));
			}
			enemy1_walk_to_left_huancunBitmap.recycle();

			enemy1_wait_to_leftBitmap = new Bitmap[1];
			enemy1_wait_to_leftBitmap[0] = enemy1_walk_to_leftBitmap[0];

			Bitmap enemy1_attack_to_left_huancunBitmap = Bitmap
					.createScaledBitmap(
							BitmapFactory.decodeResource(
									gameContext
											.getResources(),
									R.drawable.zombie1_attack_to_left),
							(int) (100 * GameUtil.beishu) * 8,
							(int) (100 * GameUtil.beishu), true);

			enemy1_attack_to_leftBitmap = new Bitmap[8];
			for (int i = 0; i < 8; i++) {
				enemy1_attack_to_leftBitmap[i] = Bitmap.createBitmap(
						enemy1_attack_to_left_huancunBitmap,
						(int) (100 * GameUtil.beishu) * i, 0,
						(int) (100 * GameUtil.beishu), (int) (100
								* GameUtil.beishu));
			}
			enemy1_attack_to_left_huancunBitmap.recycle();

			Bitmap enemy1_die_to_left_huancunBitmap = Bitmap
					.createScaledBitmap(BitmapFactory
							.decodeResource(
									gameContext
											.getResources(),
									R.drawable.zombie1_dead_to_left),
							(int) (100 * GameUtil.beishu) * 4, (int) (100 * GameUtil.beishu),
							true);

			enemy1_die_to_leftBitmap = new Bitmap[4];
			for (int i = 0; i < 4; i++) {
				enemy1_die_to_leftBitmap[i] = Bitmap
						.createBitmap(
								enemy1_die_to_left_huancunBitmap,
								(int) (100 * GameUtil.beishu)
										* i,
								0,
								(int) (100 * GameUtil.beishu),
								(int) (100 * GameUtil.beishu));
			}
			enemy1_die_to_left_huancunBitmap
					.recycle();

			enemy1_done_to_leftBitmap = new Bitmap[1];
			enemy1_done_to_leftBitmap[0] = enemy1_die_to_leftBitmap[3];

		}

				// Level 5 replaces the second kind: nine walk and eight attack frames cut from
				// sheets, and two death frames scaled from separate images, the second of which
				// also serves as the done frame.
				if(nowLevel==5)
				{
					Log.e("loadNewimage", "nowLevel==5");
					
					Bitmap enemy2_walk_to_right_huancunBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
							gameContext.getResources(), R.drawable.zombie2_walk_to_right),
							(int) (100 * GameUtil.beishu) * 9, (int) (100 * GameUtil.beishu), true);
					enemy2_walk_to_rightBitmap = new Bitmap[9];
					for (int i = 0; i < 9; i++) {
						enemy2_walk_to_rightBitmap[i] = Bitmap.createBitmap(enemy2_walk_to_right_huancunBitmap,
								(int) (100 * GameUtil.beishu) * i, 0, (int) (100 * GameUtil.beishu),
								(int) (100 * GameUtil.beishu));
					}
					enemy2_walk_to_right_huancunBitmap.recycle();
					enemy2_wait_to_rightBitmap = new Bitmap[1];
					enemy2_wait_to_rightBitmap[0] = enemy2_walk_to_rightBitmap[0];
					Bitmap enemy2_attack_to_right_huancunBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
							gameContext.getResources(), R.drawable.zombie2_attack_to_right),
							(int) (100 * GameUtil.beishu) * 8, (int) (100 * GameUtil.beishu), true);
					enemy2_attack_to_rightBitmap = new Bitmap[8];
					for (int i = 0; i < 8; i++) {
						enemy2_attack_to_rightBitmap[i] = Bitmap.createBitmap(enemy2_attack_to_right_huancunBitmap,
								(int) (100 * GameUtil.beishu) * i, 0, (int) (100 * GameUtil.beishu),
								(int) (100 * GameUtil.beishu));
					}
					enemy2_attack_to_right_huancunBitmap.recycle();
					enemy2_die_to_rightBitmap = new Bitmap[2];
					enemy2_die_to_rightBitmap[0] = Bitmap.createScaledBitmap(
							BitmapFactory.decodeResource(gameContext.getResources(), R.drawable.zombie2_hurt_1_to_right),
							(int) (100 * GameUtil.beishu), (int) (100 * GameUtil.beishu), true);
					enemy2_die_to_rightBitmap[1] = Bitmap.createScaledBitmap(
							BitmapFactory.decodeResource(gameContext.getResources(), R.drawable.zombie2_hurt_2_to_right),
							(int) (100 * GameUtil.beishu), (int) (100 * GameUtil.beishu), true);
					enemy2_done_to_rightBitmap = new Bitmap[1];
					enemy2_done_to_rightBitmap[0] = enemy2_die_to_rightBitmap[1];
			
					
					
					Bitmap enemy2_walk_to_left_huancunBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
							gameContext.getResources(), R.drawable.zombie2_walk_to_left),
							(int) (100 * GameUtil.beishu) * 9, (int) (100 * GameUtil.beishu), true);
					enemy2_walk_to_leftBitmap = new Bitmap[9];
					for (int i = 0; i < 9; i++) {
						enemy2_walk_to_leftBitmap[i] = Bitmap.createBitmap(enemy2_walk_to_left_huancunBitmap,
								(int) (100 * GameUtil.beishu) * i, 0, (int) (100 * GameUtil.beishu),
								(int) (100 * GameUtil.beishu));
					}
					enemy2_walk_to_left_huancunBitmap.recycle();
					enemy2_wait_to_leftBitmap = new Bitmap[1];
					enemy2_wait_to_leftBitmap[0] = enemy2_walk_to_leftBitmap[0];
					Bitmap enemy2_attack_to_left_huancunBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
							gameContext.getResources(), R.drawable.zombie2_attack_to_left),
							(int) (100 * GameUtil.beishu) * 8, (int) (100 * GameUtil.beishu), true);
					enemy2_attack_to_leftBitmap = new Bitmap[8];
					for (int i = 0; i < 8; i++) {
						enemy2_attack_to_leftBitmap[i] = Bitmap.createBitmap(enemy2_attack_to_left_huancunBitmap,
								(int) (100 * GameUtil.beishu) * i, 0, (int) (100 * GameUtil.beishu),
								(int) (100 * GameUtil.beishu));
					}
					enemy2_attack_to_left_huancunBitmap.recycle();
					enemy2_die_to_leftBitmap = new Bitmap[2];
					enemy2_die_to_leftBitmap[0] = Bitmap.createScaledBitmap(
							BitmapFactory.decodeResource(gameContext.getResources(), R.drawable.zombie2_hurt_1_to_left),
							(int) (100 * GameUtil.beishu), (int) (100 * GameUtil.beishu), true);
					enemy2_die_to_leftBitmap[1] = Bitmap.createScaledBitmap(
							BitmapFactory.decodeResource(gameContext.getResources(), R.drawable.zombie2_hurt_2_to_left),
							(int) (100 * GameUtil.beishu), (int) (100 * GameUtil.beishu), true);
					enemy2_done_to_leftBitmap = new Bitmap[1];
					enemy2_done_to_leftBitmap[0] = enemy2_die_to_leftBitmap[1];
				}
			}
			});
	}
	

	/**
	 * Ends the round: plays the death sound, sets isStop, sends setState mode 1, and queues the
	 * end panel, dead hero image and the RETRY and UPGRADE buttons in the UI layer, all starting
	 * 100 times beishu above the screen so they drop into place.
	 */
	public void MainRoleDie()
	{
		//人物死亡
		play(7, 0);
		// Setting isStop here also affects the rest of the current enemy pass, which then skips
		// movement and the switch from walking to waiting.
		isStop = true;
		setState(1, "");
		
		// Each UI type queued here (99 to 102) has its own fall and stop height in
		// drawUIAnimation.
		addUIAnimationDraw(new AnimationDraw((int) (GameUtil.w / 2),
				(int) (GameUtil.beishu * (-100)), gameEndBg, 1000,
				99));
		

		addUIAnimationDraw(new AnimationDraw((int) (GameUtil.w / 2),
				(int) (GameUtil.beishu *(-100)),
				mainRoleDead_to_right[0], 1000,
				100));
		
		
		// 重新开始按钮
		addUIAnimationDraw(new AnimationDraw(
				(int) (GameUtil.w / 2 - GameUtil.beishu * 60),
				(int) (GameUtil.beishu * (-100)),
				btn_bg_red, 1000,
				101));

		// 升级按钮
		addUIAnimationDraw(new AnimationDraw(
				(int) (GameUtil.w / 2 + GameUtil.beishu * 60),
				(int) (GameUtil.beishu * (-100)),
				btn_bg_dark, 1000,
				102));
		
	}
	/**
	 * 重新开始游戏
	 */
	public void RestartGame()
	{
		//清除所有的僵尸
		
		for(int i=0;i<this.enemyAnimationDraws.size();i++)
		{
			// Flags live enemies, the game-over UI entries and every hero entry for removal,
			// queues a fresh waiting hero, resets the round counters and the health bar, and only
			// then clears isStop. Money is kept.
			enemyAnimationDraws.get(i).isRemove = true;
		}
		
		
		for(int i=0;i<animationDraws2.size();i++)
		{
			// Only types 99 to 102 are flagged, so the attack buttons, portrait and any wave
			// banner stay.
			if(animationDraws2.get(i).type==99 || animationDraws2.get(i).type==100
					|| animationDraws2.get(i).type==101 || animationDraws2.get(i).type==102 )
			{
				animationDraws2.get(i).isRemove =true;
			}
		}
		
		for(int i=0;i<mainRoleAnimationDraws.size();i++)
		{
			mainRoleAnimationDraws.get(i).isRemove = true;
		}
		
		
		// The new hero is queued rather than added directly, so it appears on the next hero pass,
		// the same pass in which the flagged entries are dropped.
		addMainRoleAnimationDraw(new MainRoleAnimationDraw(
				GameUtil.w / 2, GameUtil.h / 2,
				mainRoleWait_to_right, 100, true,
				1, mainRoleWait_to_right,
				mainRoleAttack1_to_right, mainRoleAttack2_to_right,
				mainRoleAttack3_to_right, mainRoleAttack4_to_right,
				mainRoleAttack5_to_right, mainRoleHurted_to_right,
				mainRoleDead_to_right
				));
		
		drawTime = 0;
		// Life comes back from Setting.life, and the bar is rebuilt from it just below.
		mainRoleLife = Setting.life;
		enemyNumber = 1;
		nowLevel = 1;
		baseSpeed = 0.5f;
		
		xuetiao_wukuang = Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(
						this.gameContext.getResources(),
						R.drawable.xuetiao_wubian),
				(int) (GameUtil.beishu * mainRoleLife),
				(int) (GameUtil.beishu * 10), true);
		
		// Cleared last so spawns and movement resume only after the counters are reset.
		isStop = false;
	}
	
	/**
	 * 大波僵尸警告
	 */
	public void hugeWaveWarning()
	{
		// Queues the wave banner at the left edge, 100 times beishu down; as type 201 it slides
		// right until its frames end.
		addUIAnimationDraw(new AnimationDraw(0,
				(int) (100 * GameUtil.beishu), warning_hugewave, 5000,
				false, 201));

	}
}
