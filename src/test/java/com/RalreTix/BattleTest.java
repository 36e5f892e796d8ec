/*
 * Each test saves a Setting state and launches MainActivity through Screen. It turns off random
 * spawns, places its own zombies, then taps and runs the main looper until a condition read
 * between frames holds. Sounds are checked on a Robolectric shadow of the game's SoundPool, and
 * overlays by their type in animationDraws2. The After method destroys the surface so the draw
 * thread ends between tests.
 */
package com.RalreTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The battle screen, played through the launcher Activity and its view: touch, then
 * frames, then the result. Places are in units of GameUtil.beishu.
 */
@RunWith(RobolectricTestRunner.class)
public class BattleTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private Screen battle;
	private DrawRunning game;
	/**
	 * Screen size in layout units, so a tap lands where GameView places its buttons: at 960 by 640
	 * pixels, beishu is 2 and W, H are 480, 320.
	 */
	private float W, H;

	/** Saves the state that the battle loads when it starts, then starts it. */
	private void start(int life, int attack, int special1, int special2) {
		// Loading first makes fields this method does not set, such as money, keep their saved
		// values when saved back.
		GameUtil.getGameState(context);
		Setting.life = life;
		Setting.attack_damage = attack;
		Setting.special_attack1_number = special1;
		Setting.special_attack2_number = special2;
		// The battle takes its values from what is saved, so this save must come before
		// Screen.battle().
		GameUtil.saveGameState(context);
		battle = Screen.battle();
		game = battle.game();
		game.addZombieRate = 1000000; // no zombie but the test's own
		W = GameUtil.w / GameUtil.beishu;
		H = GameUtil.h / GameUtil.beishu;
		// Two frames make sure the battle is drawing before the test acts.
		battle.frames(2);
	}

	/** Puts a zombie of the first kind at x: type 3 comes from the left, 4 from the right. */
	private EnemyAnimationDraw zombie(float x, int type, float speed, float life, int value) {
		// Even types start on the right, so their speed is negated to walk left.
		boolean fromRight = type % 2 == 0;
		EnemyAnimationDraw z = new EnemyAnimationDraw(x * GameUtil.beishu,
				GameUtil.h / 2 + 20 * GameUtil.beishu,
				fromRight ? game.enemy1_walk_to_leftBitmap : game.enemy1_walk_to_rightBitmap,
				100, true, type, speed * (fromRight ? -1 : 1), life, value,
				fromRight ? game.enemy1_walk_to_leftBitmap : game.enemy1_walk_to_rightBitmap,
				fromRight ? game.enemy1_wait_to_leftBitmap : game.enemy1_wait_to_rightBitmap,
				fromRight ? game.enemy1_attack_to_leftBitmap : game.enemy1_attack_to_rightBitmap,
				fromRight ? game.enemy1_die_to_leftBitmap : game.enemy1_die_to_rightBitmap,
				fromRight ? game.enemy1_done_to_leftBitmap : game.enemy1_done_to_rightBitmap);
		game.addEnemyRoleAnimationDraw(z);
		// Two frames let the new zombie be drawn before the test goes on.
		battle.frames(2);
		return z;
	}

	private boolean played(int sound) {
		return shadowOf(game.soundPool).wasResourcePlayed(sound);
	}

	/**
	 * By the tests, types 100 to 102 appear at game over and 201 when the level rises.
	 */
	private boolean uiShows(int type) {
		for (AnimationDraw ani : game.animationDraws2) {
			if (ani.type == type) {
				return true;
			}
		}
		return false;
	}

	@After
	public void stop() throws InterruptedException {
		// Without this the draw thread would keep running into the next test.
		battle.stop();
	}

	@Test
	public void startLoadsTheSavedStateThenDraws() {
		GameUtil.getGameState(context);
		Setting.money = 77;
		GameUtil.saveGameState(context);
		start(50, 5, 0, 0);
		assertTrue(battle.holder.frames >= 2);
		assertEquals(77, game.money);
		assertEquals(50, game.mainRoleLife);
		// The life bar is life times beishu pixels wide: 50 at beishu 2 gives 100.
		assertEquals((int) (50 * GameUtil.beishu), game.xuetiao_wukuang.getWidth());
	}

	@Test
	public void zombiesSpawnWalkInAndBite() {
		start(100, 5, 0, 0);
		game.addZombieRate = 5;
		assertTrue(battle.until(15000, () -> game.mainRoleLife < 100));
		battle.betweenFrames(() -> {
			assertTrue(game.enemyNumber > 1);
			// Each bite takes 10 life, so the loss is a multiple of 10.
			assertEquals(0, (100 - game.mainRoleLife) % 10);
			assertEquals((int) (game.mainRoleLife * GameUtil.beishu),
					game.xuetiao_wukuang.getWidth());
		});
		assertTrue(played(R.raw.dog_attack));
	}

	@Test
	public void everyTwentySpawnsTheLevelRisesWithAWarningAndLevelThreeLoadsNewArt() {
		start(100000, 5, 0, 0);
		Bitmap[] firstArt = game.enemy1_walk_to_rightBitmap;
		game.addZombieRate = 1;
		assertTrue(battle.until(10000, () -> game.nowLevel == 2));
		battle.frames(2);
		assertTrue(battle.until(0, () -> uiShows(201)));
		// The base speed at level 2 is 0.6.
		assertEquals(0.6f, game.baseSpeed, 0.001f);
		assertTrue(battle.until(10000, () -> game.nowLevel >= 3
				&& game.enemy1_walk_to_rightBitmap != firstArt));
		// The art loaded at level 3 has 7 walking frames.
		assertEquals(7, game.enemy1_walk_to_rightBitmap.length);
	}

	@Test
	public void meleeHitsOnlyTheSideTouchedKillsAndPays() {
		start(30, 10, 0, 0);
		// Attack 10 kills a life-10 zombie in one hit, so money rises by exactly its value.
		EnemyAnimationDraw right = zombie(W / 2 + 70, 4, 0, 10, 5);
		EnemyAnimationDraw left = zombie(W / 2 - 70, 3, 0, 10, 1);
		// Centre of the right attack button, 100 units square.
		battle.tap(W - 70, 200);
		assertTrue(battle.until(3000, () -> game.money == 5));
		assertEquals(0, right.enemy_life, 0);
		assertEquals(10, left.enemy_life, 0);
		assertTrue(played(R.raw.chudao));
		assertTrue(played(R.raw.snd_cut2));

		battle.run(1000); // the swing ends
		battle.tap(70, 200);
		assertTrue(battle.until(3000, () -> game.money == 6));
		// Reloading shows the kill's money was saved, not only counted.
		GameUtil.getGameState(context);
		assertEquals(6, Setting.money);

		// killed beside the hero, it still pays while the swing goes on over its dying body
		battle.run(1000);
		zombie(W / 2 + 20, 4, 0, 10, 10);
		battle.tap(W - 70, 200);
		assertTrue(battle.until(3000, () -> game.money == 16));
	}

	@Test
	public void specialShotsSpendAChargeAndTheirBulletsHurt() {
		start(30, 5, 2, 0);
		EnemyAnimationDraw right = zombie(W - 40, 4, 0, 100, 1);
		// Centre of the right special button; the charge is spent in the touch itself, before any
		// frame.
		battle.tap(W - 50, 100);
		assertEquals(1, Setting.special_attack1_number);
		assertTrue(battle.until(3000, () -> right.enemy_life < 100));
		assertTrue(played(R.raw.game_gun_rpg));

		battle.run(500);
		EnemyAnimationDraw left = zombie(40, 3, 0, 100, 1);
		battle.tap(50, 100);
		assertEquals(0, Setting.special_attack1_number);
		assertTrue(battle.until(3000, () -> left.enemy_life < 100));
	}

	@Test
	public void chargeAttackSpendsAChargeAndItsBulletHurts() {
		start(30, 5, 1, 0);
		EnemyAnimationDraw left = zombie(40, 3, 0, 100, 1);
		// Attack 4 has no button, so it is called between frames as a touch would be.
		battle.betweenFrames(game::addMainRoleAttack4ToLeft);
		assertEquals(0, Setting.special_attack1_number);
		assertTrue(battle.until(3000, () -> left.enemy_life < 100));
	}

	@Test
	public void withNoChargeLeftASpecialDoesNothing() {
		start(30, 5, 0, 0);
		EnemyAnimationDraw right = zombie(W - 40, 4, 0, 100, 1);
		battle.tap(W - 50, 100);
		battle.tap(W - 30, H - 30);
		battle.run(1500);
		assertEquals(100, right.enemy_life, 0);
		assertEquals(0, Setting.special_attack1_number);
		assertFalse(played(R.raw.game_gun_rpg));
		assertFalse(played(R.raw.snd_slay));
	}

	@Test
	public void theUltimateKillsEveryZombieAndTheyPay() {
		start(30, 10, 0, 1);
		zombie(W / 2 + 150, 4, 0, 100, 5);
		zombie(W / 2 - 150, 3, 0, 100, 10);
		EnemyAnimationDraw dying = zombie(W / 2 + 70, 4, 0, 10, 1);
		battle.tap(W - 70, 200); // a swing kills it first: it is dying when the blast comes
		assertTrue(battle.until(1000, () -> dying.isHurted));
		battle.tap(W - 30, H - 30);
		assertEquals(0, Setting.special_attack2_number);
		// 5 + 10 + 1 = 16: both blasted zombies and the dying one all pay.
		assertTrue(battle.until(4000, () -> game.money == 16));
		assertTrue(played(R.raw.snd_slay));
		assertTrue(played(R.raw.explot_sound));
	}

	@Test
	public void bitesEndInGameOver() {
		start(20, 5, 0, 0);
		zombie(W / 2 + 50, 4, 0, 100, 1);
		assertTrue(battle.until(5000, () -> game.isStop));
		assertTrue(game.mainRoleLife <= 0);
		// All three game-over overlays must be on screen.
		assertTrue(battle.until(1000, () -> uiShows(100) && uiShows(101) && uiShows(102)));
		assertTrue(played(R.raw.main_role_die));
	}

	@Test
	public void retryAfterGameOverRestoresLevelOneAndFullLife() {
		start(10, 5, 0, 0);
		zombie(W / 2 + 50, 4, 0, 100, 1);
		assertTrue(battle.until(5000, () -> game.isStop));
		// Raising the level makes the retry prove it resets to 1.
		game.nowLevel = 4;
		// RETRY sits at (W/2 - 60, H/2 + 70) and only works while the game is stopped.
		battle.tap(W / 2 - 60, H / 2 + 70);
		assertTrue(battle.until(1000, () -> !game.isStop && !uiShows(101)));
		assertEquals(1, game.nowLevel);
		assertEquals(10, game.mainRoleLife);
	}

	@Test
	public void aTouchOutsideEveryButtonDoesNothing() {
		start(30, 5, 1, 1);
		EnemyAnimationDraw right = zombie(W - 40, 4, 0, 100, 1);
		battle.tap(W / 2, H / 2); // the hero
		battle.tap(W / 2 - 60, H / 2 + 70); // RETRY, while the game runs
		battle.tap(W / 2 + 60, H / 2 + 70); // UPGRADE, while the game runs
		// Outside both boxes: the special spans W-85 to W-15, and the attack box spans y 150 to
		// 250.
		battle.tap(W - 130, 100); // between special and attack
		battle.run(1000);
		assertFalse(right.isRemove);
		assertEquals(1, Setting.special_attack1_number);
		assertEquals(1, Setting.special_attack2_number);
		assertFalse(played(R.raw.chudao));
		// No Activity was started, so the upgrade tap did nothing.
		assertNull(battle.started());
	}
}
