/*
 * Shows a splash screen that picks the streaming address, counts down briefly and then opens the
 * player, with an interstitial ad around the return. onCreate starts a worker thread to fetch the
 * address into the static UrlStreaming and waits for it, then starts a one-second timer whose
 * RemindTask hands control to a main-thread Handler on its third tick to launch StreamingPlayer.
 * Resume events, counted in riprese, decide when the ad is shown and when the process ends. The
 * fetched address also picks the server label shown on screen.
 */
package com.video.stream;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Calendar;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

public class Splash extends Activity {

	private InterstitialAd interstitial;
	private String ID_PUBB_INTERSTIZIALE="YOUR_AD_UNIT_ID";

	int scatti=0;
	Timer timer;
	/**
	 * Stays empty until the fetch finishes and is reset to empty when the fetch fails.
	 */
	public static String UrlStreaming="";

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.splash);

		//prelevo l'url del servizio di streaming
		Thread preleva=new Thread() {
			public void run() {
				PrelevaUrlLoadBalancing("http://www.tvstream.example/diretta/geturlstreaming.ashx?t="+Calendar.getInstance().getTimeInMillis());
			}
		};
		preleva.start();
		try {
			// Blocking here means the server label below reads the fetched address, not the empty
			// default; an interrupt is ignored.
			preleva.join();
		} catch (InterruptedException e) {
		}

		//Avvio un timer per dare la possibilita all'utente di vedere la schermata di avvio (Splash)
		//che avviene dalla classe RemindTask. Richiamando un handler al termine del timer parte 
		//lo streaming.
		AvviaTimer(1);

		//carico annuncio pubblicitario interstiziale
		CaricaInterstiziale();

		//stampo a video la versione dell'applicazione
		String versione=getApplicationVersionName(this);
		TextView tw=findViewById(R.id.textViewCopy);
		tw.setText("Realizzata da Studio Esempio srl -  per Emittente Esempio spa\nTutti i diritti riservati - Emittente Esempio spa -");
		tw=findViewById(R.id.textViewVersione);
		tw.setText("Versione "+versione);

		//stampo a video il server al quale ci si sta collegando
		String txt="";
		// Checks run in order and the first match wins, so an empty address gets the generic
		// label.
		if(UrlStreaming.contains("http://www.tvstream.example")){
			txt="Connesso al server 120";
		}else{
			if(UrlStreaming.contains("203.0.113.126")){
				txt="Connesso al server 126";
			}else{
				txt="Connesso al server...";
			}
		}
		tw=findViewById(R.id.twUrlServer);
		tw.setText(txt);

	}
	public static String getApplicationVersionName(Context context) {
		PackageManager packageManager = context.getPackageManager();
		// Stays empty if the package lookup throws, so the screen then shows "Versione " alone.
		String s="";
		try {
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			s=packageInfo.versionName;

		} catch (Exception e) {
		}
		return s;
	}

	public void AvviaTimer(int seconds){
		timer = new Timer();
		// With zero delay the first tick runs at once, so for seconds=1 the ticks fall at 0, 1 and
		// 2 seconds and the player opens after about two seconds.
		timer.schedule(new RemindTask(), 0, seconds * 1000);
	}
	int riprese=0;
	protected void onResume() {
		super.onResume();
		riprese++;
		// The first resume follows onCreate, the second shows the ad if it has loaded, and the
		// third closes the activity and ends the process.
		if(riprese==3){
			finish();
		    System.exit(0); 
		}else{
			if(riprese==2){
				displayInterstitial();
			}
		}
	}
	protected void onDestroy() {
		// The timer is always created in onCreate, so it is not null here; cancelling stops ticks
		// after the activity is gone.
		timer.cancel();
		super.onDestroy();
	}


	//CARICO SCHERMATA INTERSTIZIALE PUBBLICITARIA
	public void CaricaInterstiziale(){
		interstitial = new InterstitialAd(this);

		// Set the adUnitId
		interstitial.setAdUnitId(ID_PUBB_INTERSTIZIALE);

		// Create ad request
		AdRequest adRequest = new AdRequest.Builder().build();
		adRequest.isTestDevice(getApplicationContext());
		// Begin loading your interstitial
		interstitial.loadAd(adRequest);

		// All callbacks are empty, so showing the ad depends only on the isLoaded check in
		// displayInterstitial.
		interstitial.setAdListener(new AdListener() {

			@Override
			public void onAdClosed() {
			}

			@Override
			public void onAdFailedToLoad(int errorCode) {
			}

			@Override
			public void onAdLoaded() {
			}
		});
	}
	public void displayInterstitial() {
		// If the ad has not loaded yet, nothing is shown and there is no retry.
		if (interstitial.isLoaded()) {
			interstitial.show();
		}
	}

	/*  PRELEVO L'URL PER EFFETUARE LO STREAMING  */

	public void PrelevaUrlLoadBalancing(String url){
		InputStream inputStream = null;
		String result = "";
		try {

			// create HttpClient
			HttpClient httpclient = new DefaultHttpClient();

			// make GET request to the given URL
			HttpResponse httpResponse = httpclient.execute(new HttpGet(url));

			// receive response as inputStream
			inputStream = httpResponse.getEntity().getContent();

			// convert inputstream to string
			if(inputStream != null)
				result = convertInputStreamToString(inputStream);
			else
				result = "";

		} catch (Exception e) {
			Log.d("InputStream", String.valueOf(e.getLocalizedMessage()));
		}
		// Runs even after an exception, when result is still empty.
		UrlStreaming=result;
	}
	private static String convertInputStreamToString(InputStream inputStream) throws IOException{
		BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
		String line = "";
		String result = "";
		// Lines are joined with no separator, so a body "abc\ndef" becomes "abcdef".
		while((line = bufferedReader.readLine()) != null)
			result += line;

		inputStream.close();
		return result;

	}
	class RemindTask extends TimerTask {
		public void run() {
			// Runs on the timer thread; the message moves the activity launch onto the thread that
			// owns the handler.
			scatti++;
			if(scatti==3){
				timer.cancel();
				caricaStreaming.sendMessage(caricaStreaming.obtainMessage());
			}
		}
	}

	/**
	 * Created during construction of the activity on the main thread, so handleMessage runs there.
	 */
	Handler caricaStreaming=new Handler() {
		public void handleMessage(Message msg) {
			Intent intent= new Intent(getApplicationContext(),StreamingPlayer.class);
			startActivity(intent);
		}
	};
}
