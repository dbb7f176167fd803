package com.selderex.hero2.qc;

public class Config {
	public static String sIdAdmobAppId = "YOUR_ADMOB_APP_ID";
	public static String sIdAdmobBanner = "YOUR_ADMOB_BANNER_UNIT_ID";
	public static String sIdAdmobFull = "YOUR_ADMOB_INTERSTITIAL_UNIT_ID";
	public static String sIdAdmobReward = "YOUR_ADMOB_REWARD_UNIT_ID";
	public static String sAdmobBannerType = "smart_true";
	public static String sBannerTransparent = "1";
	public static String sDevStartApp = "YOUR_STARTAPP_DEV_ID";
	public static String sAppStartApp = "YOUR_STARTAPP_APP_ID";
	public static String sIdApp = "850";
	public static boolean IsCheck = false;
	public static String sSign = "727e7c3f737e7c7374637c707f62613f7974637e23";

	public static String sApp = "dp_srBombHero2";

}
