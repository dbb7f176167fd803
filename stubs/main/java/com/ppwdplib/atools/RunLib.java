// Stand-in for the ppwdplib ad-settings library: its service is not reached; the settings
// it would send are plain static fields with the app's defaults (a test may set them).
package com.ppwdplib.atools;

import android.content.Context;

public class RunLib {
	public static int adStatus = 2;
	public static String adFull = "2";
	public static String adExit = "2";
	public static String adPos1 = "5";
	public static int exitStatus = 0;
	public static String exitMsg = "";
	public static String exitLink = "";

	public static void setup(Context context, String idApp, String app, String store, String type) {
	}

	public static int getAdStatus() {
		return adStatus;
	}

	public static String getAdFull() {
		return adFull;
	}

	public static String getAdExit() {
		return adExit;
	}

	public static String getAdPos1() {
		return adPos1;
	}

	public static int getExitStatus() {
		return exitStatus;
	}

	public static String getExitMsg() {
		return exitMsg;
	}

	public static String getExitLink() {
		return exitLink;
	}
}
