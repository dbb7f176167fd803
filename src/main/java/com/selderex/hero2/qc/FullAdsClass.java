package com.selderex.hero2.qc;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.ppwdplib.atools.RunLib;
import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdEventListener;
import com.startapp.android.publish.StartAppAd;

public class FullAdsClass {
	Activity activity;
	public final int Clevernet = 1;
	public final int Admob = 2;
	public final int Sunnet = 3;
	public final int Adbuddiz = 4;
	public final int IDTV = 5;
	public final int TapConText = 6;
	public final int Vserv = 7;
	public final int Smaato = 8;
	public final int StartApp = 9;
	public final int ADFLEX = 10;
	int status;
	boolean isExitGame = false;
	private boolean m_bLoadAd;
	
	//admob
	InterstitialAd interstitialAdmob;
	
	//startApp
	StartAppAd startApp;

	public FullAdsClass(Activity activity, boolean exitGame) {
		this.activity = activity;
		this.isExitGame = exitGame;
		startApp = new StartAppAd(activity);

		m_bLoadAd = false;

		String strStatus;
		int iStatus = 0;
		if (!exitGame) {
			strStatus = RunLib.getAdFull();
			try {
				iStatus = Integer.parseInt(strStatus);
			} catch (NumberFormatException e) {
				iStatus = -1;
			}
		} else {
			strStatus = RunLib.getAdExit();
			try {
				iStatus = Integer.parseInt(strStatus);
			} catch (NumberFormatException e) {
				iStatus = -1;
			}
		}
		status = iStatus;
		switch (iStatus) {
		case Clevernet:

			break;
		case Admob:
			loadFullAdmob();
			break;
		case StartApp:
			loadFullStartApp();
			break;
		case ADFLEX:
			loadFullAdflex();
			break;
		}
	}

	public void showFullAds() {
		switch (status) {
		case Admob:

			if (interstitialAdmob != null && interstitialAdmob.isLoaded()) {
				interstitialAdmob.show();
			}

			break;
		case StartApp:
			showStartAppNormal();
			break;
		case ADFLEX:
			break;
		default:

			if (interstitialAdmob != null && interstitialAdmob.isLoaded()) {
				interstitialAdmob.show();
			}
			break;

		}
	}

	public void onResume() {

		if (startApp != null)
			startApp.onResume();
	}

	public void onPause() {
		if (startApp != null)
			startApp.onPause();
	}

	public boolean checkLoaded() {
		boolean bAd = false;
		switch (status) {
		case Admob:
			bAd = interstitialAdmob.isLoaded();
			break;
		case StartApp:
			bAd = m_bLoadAd;
			break;
		default:
			bAd = (interstitialAdmob == null) ? false : interstitialAdmob
					.isLoaded();
			break;
		}
		return bAd;
	}

	private void loadFullAdflex() {
	}

	private void loadFullAdmob() {
		interstitialAdmob = new InterstitialAd(activity);
		interstitialAdmob.setAdUnitId(Config.sIdAdmobFull.trim());
		interstitialAdmob.setAdListener(admobListener);

		AdRequest adRequest;
		adRequest = new AdRequest.Builder().addTestDevice(
				"B3EEABB8EE11C2BE770B684D95219ECB").build();

		interstitialAdmob.loadAd(adRequest);
	}

	public AdListener admobListener = new AdListener() {

		@Override
		public void onAdLoaded() {
			Log("Load thanh cong !!!!!!!!1");
			if (interstitialAdmob != null) {
			}
		}

		@Override
		public void onAdFailedToLoad(int errorCode) {
			Log("Load bi loi errorCode : " + errorCode);
		}

		@Override
		public void onAdClosed() {
			// Request the next interstitial once the current one is closed
			load();

		}
	};

	private void load() {
		AdRequest adRequest;
		if (interstitialAdmob != null) {
			adRequest = new AdRequest.Builder().addTestDevice(
					"B3EEABB8EE11C2BE770B684D95219ECB").build();
			interstitialAdmob.loadAd(adRequest);
		}
	}

	private void loadFullStartApp() {

		m_bLoadAd = false;
		startApp = new StartAppAd(activity);
		startApp.loadAd(new AdEventListener() {

			@Override
			public void onReceiveAd(Ad ad) {

				m_bLoadAd = true;
			}

			@Override
			public void onFailedToReceiveAd(Ad ad) {

			}
		});
	}

	public void showStartAppNormal() {
		if (startApp != null) {
			StartAppAd.showAd(activity);
			loadFullStartApp();
		}
	}



	public void Log(String content) {
		System.out.println(content);
	}

}
