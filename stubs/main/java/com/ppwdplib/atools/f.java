// Stand-in for the ppwdplib ad library's sign call: it checks nothing and does nothing here.
package com.ppwdplib.atools;

import android.app.Activity;

public class f {
	public static void a(Activity activity, String sign) {
	}
}
