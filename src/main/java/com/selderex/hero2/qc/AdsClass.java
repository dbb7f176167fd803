package com.selderex.hero2.qc;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.ppwdplib.atools.RunLib;
import com.startapp.android.publish.banner.Banner;

@SuppressLint("NewApi")
public class AdsClass {
	private Activity activity;
	private AdView mAdView;
	RelativeLayout lnAd;

	// Left value Position Ads
	public static final String LEFT = "1";
	public static final String CENTER = "0";
	public static final String RIGHT = "2";

	public static final String TOP = "1";
	public static final String BOT = "0";

	public AdsClass(final Activity activity, String position, String alphaText) {

		this.activity = activity;

		int pos = 0;
		try {
			pos = Integer.parseInt(position);
		} catch (NumberFormatException e) {
			return;
		}
		String strHorizontal = "", strVertical = "";

		// Positions below 4 go to the top; pos % 3 picks the horizontal alignment
		if (pos < 4) {
			strVertical = TOP;
		} else {
			strVertical = BOT;
		}

		switch (pos % 3) {
		case 0:
			strHorizontal = RIGHT;
			break;
		case 1:
			strHorizontal = LEFT;
			break;
		case 2:
			strHorizontal = CENTER;
			break;
		}

		switch (RunLib.getAdStatus()) {
		case 1:
			addClevernetAds(strVertical, strHorizontal, alphaText);
			break;
		case 2:
			addMobGoogle(strVertical, strHorizontal, alphaText);
			break;
		case 9:
			addStartApp(strVertical, strHorizontal, alphaText);
			addAdflex(strVertical, strHorizontal, alphaText);
			break;
		case 10:
			addAdflex(strVertical, strHorizontal, alphaText);
			break;
		default:
			addMobGoogle(strVertical, strHorizontal, alphaText);
			break;

		}
	}

	@SuppressWarnings("deprecation")
	private RelativeLayout createLayout(View view, String vertical, String horizontal,
			String strAlpha) {

		RelativeLayout result = null;

		try {
			float alpha = 1f;
			lnAd = new RelativeLayout(activity);

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
					RelativeLayout.LayoutParams.WRAP_CONTENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT);

			if (vertical.equals(TOP)) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			} else {
				lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
			}
			if (horizontal.equals(CENTER)) {
				lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
			} else if (horizontal.equals(LEFT)) {
				lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
			} else {
				lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
			}

			lnAd.addView(view, lp);

			try {
				alpha = Float.valueOf(strAlpha);
			} catch (NumberFormatException e) {
				alpha = 1f;
			}
			if (alpha != 1f) {

				if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
					AlphaAnimation localAlphaAnimation = new AlphaAnimation(
							alpha, alpha);
					localAlphaAnimation.setDuration(0);
					localAlphaAnimation.setFillAfter(true);
					view.startAnimation(localAlphaAnimation);
				} else {
					view.setAlpha(alpha);
				}
			}
			activity.addContentView(lnAd, new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT));
			result = lnAd;
		} catch (Exception e) {
		}
		return result;
	}

	private void addMobGoogle(String strVertical, String strHorizontal, String strAlpha) {

		mAdView = new AdView(activity);
		mAdView.setAdUnitId(Config.sIdAdmobBanner.trim());

		if (Config.sAdmobBannerType.equalsIgnoreCase("smart_true")) {
			mAdView.setAdSize(AdSize.SMART_BANNER);
		} else {
			mAdView.setAdSize(AdSize.BANNER);
		}

		createLayout(mAdView, strVertical, strHorizontal, strAlpha);
		AdRequest adRequest = new AdRequest.Builder().build();

		mAdView.loadAd(adRequest);
	}

	private void addClevernetAds(String vertical, String horizontal, String alpha) {

	}

	private void addStartApp(String vertical, String horizontal, String alpha) {
		remove();

		Banner startAppBanner = new Banner(activity);
		createLayout(startAppBanner, vertical, horizontal, alpha);
	}

	public void hideAdds() {
		lnAd.setVisibility(View.GONE);
	}

	public void showAdds() {
		lnAd.setVisibility(View.VISIBLE);
	}

	public void addAdflex(String strVertical, String strHorizontal, String strAlpha) {

	}

	public void destroyAdmob() {
		if (mAdView != null)
			mAdView.destroy();
	}

	public void remove() {
		if (lnAd != null)
			lnAd.removeAllViewsInLayout();
	}

	public static boolean useStartApp() {
		return (RunLib.getAdStatus() == 9 || RunLib.getAdExit().equals(
				"9") || RunLib.getAdFull().equals("9"));
	}

	public static boolean useAdmob() {
		return (RunLib.getAdStatus() == 2
				|| RunLib.getAdExit().equals("2") || RunLib.getAdFull()
				.equals("2"));
	}

}
