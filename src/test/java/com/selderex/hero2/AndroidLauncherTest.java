package com.selderex.hero2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.reward.RewardItem;
import com.ppwdplib.atools.RunLib;
import com.selderex.hero2.qc.AdsClass;
import com.selderex.hero2.qc.FullAdsClass;
import com.selderex.hero2.qc.TimeAdsClass;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
	ActivityController<AndroidLauncher> controller = Robolectric.buildActivity(AndroidLauncher.class);

	/**
	 * RunLib fields are static and outlive each test; reset them so exit status 1 does not leak
	 * into later tests.
	 */
	@After
	public void resetSettings() {
		RunLib.exitStatus = 0;
		RunLib.exitLink = "";
	}

	static ViewGroup content(AndroidLauncher launcher) {
		return launcher.findViewById(android.R.id.content);
	}

	// the banner added last: its RelativeLayout holder is the last view of the window's content
	static View lastBanner(AndroidLauncher launcher) {
		ViewGroup content = content(launcher);
		return ((ViewGroup) content.getChildAt(content.getChildCount() - 1)).getChildAt(0);
	}

	// the launcher's own interstitial, noting when it is shown
	static boolean[] recordInterstitial(AndroidLauncher launcher) {
		boolean[] shown = { false };
		launcher.fullAdsNormal = new FullAdsClass(launcher, false) {
			@Override
			public void showFullAds() {
				shown[0] = true;
				// Still runs the real show, so later load checks see its effect.
				super.showFullAds();
			}
		};
		return shown;
	}

	@Test
	public void startsTheGameWithABannerPlacedByPosition() {
		AndroidLauncher launcher = controller.setup().get();
		assertTrue(launcher.getApplicationListener() instanceof BomberMan);
		View banner = lastBanner(launcher);
		assertTrue(banner instanceof AdView);
		int[] rules = ((RelativeLayout.LayoutParams) banner.getLayoutParams()).getRules();
		assertNotEquals(0, rules[RelativeLayout.ALIGN_PARENT_BOTTOM]);
		assertNotEquals(0, rules[RelativeLayout.CENTER_HORIZONTAL]);

		launcher.Hidde();
		assertEquals(View.GONE, ((View) banner.getParent()).getVisibility());
		launcher.Show();
		assertEquals(View.VISIBLE, ((View) banner.getParent()).getVisibility());

		// Rules expected for AdsClass positions "1" to "4", indexed pos - 1; e.g. "3" puts the
		// banner top right.
		int[][] expected = { { RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_LEFT },
				{ RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.CENTER_HORIZONTAL },
				{ RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT },
				{ RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.ALIGN_PARENT_LEFT } };
		for (int pos = 1; pos <= 4; pos++) {
			new AdsClass(launcher, String.valueOf(pos), "1");
			rules = ((RelativeLayout.LayoutParams) lastBanner(launcher).getLayoutParams()).getRules();
			assertNotEquals("position " + pos, 0, rules[expected[pos - 1][0]]);
			assertNotEquals("position " + pos, 0, rules[expected[pos - 1][1]]);
		}
		controller.pause().stop().destroy();
	}

	@Test
	public void timeAdsAddsTheBannerWhenItsTimerFires() throws InterruptedException {
		AndroidLauncher launcher = controller.setup().get();
		int banners = content(launcher).getChildCount();
		new TimeAdsClass(launcher);
		// The banner timer must fire within 300 ms; idling the main looper then runs the work it
		// posted, adding one holder view and clearing the timer.
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(banners + 1, content(launcher).getChildCount());
		assertNull(TimeAdsClass.timer);
	}

	@Test
	public void exitDialogExitsOrOpensTheDownloadLink() {
		AndroidLauncher launcher = controller.setup().get();
		launcher.showInterstitial(true);
		assertEquals("Exit game", shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getTitle().toString());
		launcher.showReward();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// Negative dismisses the dialog and keeps the game running.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		assertFalse(launcher.isFinishing());

		// Exit status 1 with a link turns the exit dialog into a download prompt whose positive
		// button opens the link and finishes.
		RunLib.exitStatus = 1;
		RunLib.exitLink = "market://details?id=other.game";
		launcher.showInterstitial(true);
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals("Download game", shadowOf(dialog).getTitle().toString());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Idle first so work the click posted has run before checking.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(RunLib.exitLink, shadowOf(launcher).getNextStartedActivity().getDataString());
		assertTrue(launcher.isFinishing());
	}

	@Test
	public void interstitialAndRewardedVideoAreShown() {
		AndroidLauncher launcher = controller.setup().get();
		// The interstitial is loaded right after setup and again after being shown.
		assertTrue(launcher.checkAdFullStartLoaded());
		boolean[] shown = recordInterstitial(launcher);
		launcher.showInterstitial(false);
		assertTrue(shown[0]);
		assertTrue(launcher.checkAdFullStartLoaded());

		assertEquals("loaded", launcher.getRewardedVideo_Status());
		launcher.showRewardedVideo();
		// Showing ends as closed; rewarded stays false until onRewarded is called.
		assertEquals("closed", launcher.getRewardedVideo_Status());
		assertFalse(launcher.getRewardedVideo_Rewarded());
		launcher.onRewarded(new RewardItem() {
			public String getType() {
				return "coins";
			}

			public int getAmount() {
				return 5;
			}
		});
		assertTrue(launcher.getRewardedVideo_Rewarded());
		assertEquals("coins", launcher.getRewardedVideo_Type());
		assertEquals(5, launcher.getRewardedVideo_Amount());
		launcher.resetRewardedVideo();
		assertFalse(launcher.getRewardedVideo_Rewarded());
	}

	@Test
	public void shareAndRateOpenTheirPages() {
		AndroidLauncher launcher = controller.setup().get();
		launcher.shareFaceBook();
		Intent share = shadowOf(launcher).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, share.getAction());
		assertTrue(share.getDataString().startsWith("https://www.facebook.com/sharer/sharer.php?u="));
		assertTrue(share.getDataString().contains("com.selderex.hero2"));
		launcher.rateInGooglePlay();
		assertEquals("market://details?id=com.selderex.hero2",
				shadowOf(launcher).getNextStartedActivity().getDataString());
	}
}
