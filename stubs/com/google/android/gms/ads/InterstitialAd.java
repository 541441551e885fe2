// Stand-in dell'SDK pubblicitario, senza rete: loadAd carica subito l'annuncio,
// show() apre AdActivity, una schermata vuota.
package com.google.android.gms.ads;

import android.content.Context;
import android.content.Intent;

public class InterstitialAd {
	private final Context context;
	private boolean loaded;

	public InterstitialAd(Context context) {
		this.context=context;
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
	}

	public void loadAd(AdRequest request) {
		loaded=true;
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		context.startActivity(new Intent(context, AdActivity.class));
	}
}
