// Stand-in for the StartApp ad SDK: no network, a request is filled at once.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd extends Ad {
	public StartAppAd(Context context) {
	}

	public void loadAd(AdEventListener listener) {
		listener.onReceiveAd(this);
	}

	public void onResume() {
	}

	public void onPause() {
	}

	public static void showAd(Context context) {
	}
}
