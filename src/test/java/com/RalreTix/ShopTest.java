/*
 * Drives UpgradeActivity through Screen. Each test saves money, opens the shop once MainActivity
 * has set GameUtil's size and scale, taps entries at layout places, and reloads Setting from the
 * preferences to check what was saved. A tap acts on an entry when it falls inside that entry's
 * first bitmap, centred on its x and y.
 */
package com.RalreTix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The upgrade shop, through its Activity and view. Places are in units of GameUtil.beishu.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private Screen screen;
	private Screen shop;

	/** Saves the money, then opens the shop on a screen that the launcher has measured. */
	private void openShop(int money) {
		GameUtil.getGameState(context);
		Setting.money = money;
		GameUtil.saveGameState(context);
		// MainActivity's onCreate sets GameUtil.w, h and beishu, which the shop's layout and
		// Screen's tap scaling read.
		Robolectric.buildActivity(MainActivity.class).setup();
		shop = new Screen(UpgradeActivity.class, null);
		shop.frames(2);
	}

	@After
	public void stop() throws InterruptedException {
		// Either screen may be null when a test did not open it.
		for (Screen s : new Screen[] { screen, shop }) {
			if (s != null) {
				s.stop();
			}
		}
	}

	@Test
	public void upgradeAtGameOverOpensTheShopAndClosesTheBattle() {
		GameUtil.getGameState(context);
		Setting.life = 10;
		GameUtil.saveGameState(context);
		screen = Screen.battle();
		DrawRunning game = screen.game();
		// A spawn rate of 1 brings zombies fast, so life 10 ends the game soon.
		game.addZombieRate = 1;
		assertTrue(screen.until(20000, () -> game.isStop));
		float W = GameUtil.w / GameUtil.beishu, H = GameUtil.h / GameUtil.beishu;
		// The UPGRADE button at (W/2 + 60, H/2 + 70), live only while the game is stopped.
		screen.tap(W / 2 + 60, H / 2 + 70);
		Intent intent = screen.started();
		assertEquals(UpgradeActivity.class.getName(), intent.getComponent().getClassName());
		// GameView finishes the battle after starting the shop.
		assertTrue(screen.controller.get().isFinishing());

		// Launching with the started intent opens the shop as Android would.
		shop = new Screen(UpgradeActivity.class, intent);
		shop.frames(2);
		Set<Integer> types = new HashSet<>();
		shop.betweenFrames(() -> {
			for (UpgradeAnimationDraw ani : ((UpgradeView) shop.view).upgradeDrawRunning.upgradeAnimationDraws) {
				types.add(ani.type);
			}
		});
		// press acts on 21 to 24, 33, 34 and 61; the other entries must be there too.
		for (int type : new int[] { 11, 12, 13, 14, 21, 22, 23, 24, 31, 32, 33, 34, 61 }) {
			assertTrue("entry " + type, types.contains(type));
		}
	}

	@Test
	public void buyingTakesThePriceWhenTheMoneyIsThereAndIsSaved() {
		// 1700 is 500 + 800 + 200 + 200, the four buy prices exactly.
		openShop(1700);
		shop.tap(310, 120);
		shop.tap(450, 120);
		shop.tap(310, 220);
		shop.tap(450, 220);
		assertEquals(0, Setting.money); // the last one took all that was left
		// With 0 left, a 500 purchase is refused and changes nothing.
		shop.tap(310, 120);
		assertEquals(0, Setting.money);
		GameUtil.getGameState(context);
		assertEquals(0, Setting.money);
		assertEquals(1, Setting.special_attack1_number);
		assertEquals(1, Setting.special_attack2_number);
		assertEquals(1, Setting.xueping_number);
		assertEquals(1, Setting.moping_number);
		// A purchase plays a sound through the shop's SoundPool.
		assertTrue(shadowOf(((UpgradeView) shop.view).upgradeDrawRunning.soundPool)
				.wasResourcePlayed(R.raw.chudao));
	}

	@Test
	public void upgradesRaiseAttackAndLifeAndTheirPrices() {
		// 350 pays 100 for attack and 100 for life, leaving 150, less than the next 200.
		openShop(350);
		// (150, 230) upgrades attack and (150, 270) upgrades life.
		shop.tap(150, 230);
		shop.tap(150, 270);
		assertEquals(150, Setting.money);
		shop.tap(150, 230); // the next level costs 200
		GameUtil.getGameState(context);
		assertEquals(150, Setting.money);
		assertEquals(6, Setting.attack_damage);
		assertEquals(200, Setting.attack_damage_nextlevel_money);
		assertEquals(40, Setting.life);
		assertEquals(200, Setting.life_nextlevel_money);
	}

	@Test
	public void battleGoesBackToABattleWithTheNewValues() {
		// 1000 - 100 - 100 - 500 leaves 300.
		openShop(1000);
		shop.tap(150, 230);
		shop.tap(150, 270);
		shop.tap(310, 120);
		// The back-to-battle entry, 70 units from the right and 30 from the bottom.
		shop.tap(GameUtil.w / GameUtil.beishu - 70, GameUtil.h / GameUtil.beishu - 30);
		Intent intent = shop.started();
		assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue(shop.controller.get().isFinishing());

		screen = new Screen(MainActivity.class, intent);
		DrawRunning game = screen.game();
		// Attack 5 + 1 = 6 and life 30 + 10 = 40, read from the saved state.
		assertEquals(6, game.mainAttackDamage);
		assertEquals(40, game.mainRoleLife);
		assertEquals(300, game.money);
		assertEquals(1, Setting.special_attack1_number);
	}

	@Test
	public void theStateSurvivesANewLaunch() {
		openShop(1000);
		shop.tap(450, 120);
		shop.tap(150, 270);
		Setting.money = 0; // a new process starts from the defaults
		Setting.special_attack2_number = 0;
		Setting.life = 30;
		screen = Screen.battle();
		DrawRunning game = screen.game();
		// 1000 - 800 - 100 = 100, loaded from the preferences, not from Setting.
		assertEquals(100, game.money);
		assertEquals(40, game.mainRoleLife);
		assertEquals(1, Setting.special_attack2_number);
		// The life price went from 100 to 200 and was saved.
		assertEquals(200, Setting.life_nextlevel_money);
	}
}
