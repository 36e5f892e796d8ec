package com.RalreTix;

/**
 * The player's state, shared by the battle screen and the upgrade shop. GameUtil.getGameState
 * fills it from the saved preferences and GameUtil.saveGameState stores it.
 */
public class Setting {
	public static int mainRoleType = 3; // 角色类型
	public static int money = 0; // 金币
	public static int life = 30; // 生命
	public static int attack_damage = 5; // 攻击力
	public static int special_attack1_number = 0; // 特殊攻击次数
	public static int special_attack2_number = 0; // 大招次数
	public static int xueping_number = 0; // 血瓶
	public static int moping_number = 0; // 蓝瓶
	public static int attack_damage_nextlevel_money = 100; // 下一级攻击的价格
	public static int life_nextlevel_money = 100; // 下一级生命的价格
}
