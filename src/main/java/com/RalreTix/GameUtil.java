/*
 * Holds the screen size and layout scale that MainActivity sets, and copies the player's state
 * between Setting's static fields and one private preferences file. getGameState reads each key
 * with the same default that Setting declares, so a first launch yields those defaults.
 * saveGameState writes the same ten keys, so any key added to one method must be added to the
 * other under the same string.
 */
package com.RalreTix;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Screen size, the layout scale, and saving and loading the player's state.
 */
public class GameUtil {
	public static float w; // 屏幕宽度（像素）
	public static float h; // 屏幕高度（像素）

	/**
	 * Scale of the 480 by 320 layout that the screens draw: min(w/480, h/320).
	 */
	public static float beishu;

	/**
	 * Both methods open this file by name, so they read and write the same store.
	 */
	private static final String PREFS = "game_state";

	/**
	 * Loads every Setting field, with its default where nothing is saved.
	 */
	public static void getGameState(Context context) {
		SharedPreferences sp = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
		Setting.mainRoleType = sp.getInt("mainRoleType", 3);
		Setting.money = sp.getInt("money", 0);
		Setting.life = sp.getInt("life", 30);
		Setting.attack_damage = sp.getInt("attack_damage", 5);
		Setting.special_attack1_number = sp.getInt("special_attack1_number", 0);
		Setting.special_attack2_number = sp.getInt("special_attack2_number", 0);
		Setting.xueping_number = sp.getInt("xueping_number", 0);
		Setting.moping_number = sp.getInt("moping_number", 0);
		Setting.attack_damage_nextlevel_money = sp.getInt("attack_damage_nextlevel_money", 100);
		Setting.life_nextlevel_money = sp.getInt("life_nextlevel_money", 100);
	}

	public static void saveGameState(Context context) {
		// commit writes before returning, so a load or a new Activity right after a purchase
		// already sees the new values.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit()
				.putInt("mainRoleType", Setting.mainRoleType)
				.putInt("money", Setting.money)
				.putInt("life", Setting.life)
				.putInt("attack_damage", Setting.attack_damage)
				.putInt("special_attack1_number", Setting.special_attack1_number)
				.putInt("special_attack2_number", Setting.special_attack2_number)
				.putInt("xueping_number", Setting.xueping_number)
				.putInt("moping_number", Setting.moping_number)
				.putInt("attack_damage_nextlevel_money", Setting.attack_damage_nextlevel_money)
				.putInt("life_nextlevel_money", Setting.life_nextlevel_money)
				.commit();
	}
}
