// Stand-in dell'SDK pubblicitario: l'annuncio interstiziale, una schermata vuota.
package com.google.android.gms.ads;

import android.app.Activity;

public class AdActivity extends Activity {
}
