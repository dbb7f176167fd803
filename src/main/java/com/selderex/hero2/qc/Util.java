package com.selderex.hero2.qc;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

public class Util {
	static final String PLAY_PAGE = "https://play.google.com/store/apps/details?id=";

	public static void shareFacebook(Activity activity) {
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
				"https://www.facebook.com/sharer/sharer.php?u="
						+ Uri.encode(PLAY_PAGE + activity.getPackageName()))));
	}

	public static void rateGooglePlay(Activity activity) {
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse("market://details?id=" + activity.getPackageName())));
		} catch (ActivityNotFoundException e) {
			activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(PLAY_PAGE + activity.getPackageName())));
		}
	}
}
