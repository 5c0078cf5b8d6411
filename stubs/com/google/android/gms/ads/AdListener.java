// Stand-in for the ad service's listener: told on the main thread whether an ad load succeeded.
package com.google.android.gms.ads;

/**
 * Only the load callbacks exist; the real listener also has open and close callbacks.
 */
public abstract class AdListener {

	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
