// Stand-in dell'SDK pubblicitario: solo i metodi che Splash usa.
package com.google.android.gms.ads;

public class AdListener {
	public void onAdClosed() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}

	public void onAdLoaded() {
	}
}
