// Stand-in dell'SDK pubblicitario: una richiesta senza dispositivi di test.
package com.google.android.gms.ads;

import android.content.Context;

public class AdRequest {
	public boolean isTestDevice(Context context) {
		return false;
	}

	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
