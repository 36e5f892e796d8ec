/*
 * Round-trips Setting through the preferences: the first load gives the defaults, then three
 * changed fields come back after being zeroed, while life keeps its default.
 */
package com.RalreTix;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GameUtilTest {

	@Test
	public void savedStateComesBackAndDefaultsFillTheRest() {
		Context context = RuntimeEnvironment.getApplication();
		GameUtil.getGameState(context);
		assertEquals(30, Setting.life);
		assertEquals(100, Setting.life_nextlevel_money);

		Setting.money = 1234;
		Setting.attack_damage = 9;
		Setting.special_attack2_number = 2;
		GameUtil.saveGameState(context);
		// Zeroing the fields proves the reload reads them from the preferences.
		Setting.money = 0;
		Setting.attack_damage = 0;
		Setting.special_attack2_number = 0;
		GameUtil.getGameState(context);
		assertEquals(1234, Setting.money);
		assertEquals(9, Setting.attack_damage);
		assertEquals(2, Setting.special_attack2_number);
		assertEquals(30, Setting.life);
	}
}
