package com.evmeto.real.boboy.setting;

import android.content.Context;

/** Keeps the app's settings in SharedPreferences. */
public class SettingManager {

	private static final String PREFS = "settings", NAV_OPEN = "nav_open";

	/** How often CountInterstitial has run; 0 at first. */
	public static int getNavOpen(Context context) {
		return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getInt(NAV_OPEN, 0);
	}

	public static void setNavOpen(Context context, int count) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putInt(NAV_OPEN, count).apply();
	}
}
