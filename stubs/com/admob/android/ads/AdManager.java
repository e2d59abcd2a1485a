/*
 * Stand-in for the AdMob ad SDK, which is not rebuilt here: it keeps the test device ids that the
 * title screen hands it and serves no ads.
 */
package com.admob.android.ads;

public class AdManager {
	private static String[] TestDevices = new String[0];

	public static void setTestDevices(String[] testDevices) {
		TestDevices = testDevices;
	}
}
