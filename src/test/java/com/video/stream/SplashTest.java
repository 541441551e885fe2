/*
 * Runs the Splash screen under Robolectric against a local HTTP process that answers with the URLs
 * passed on its command line, taking each in turn. The tests check the labels Splash shows, that
 * its timer opens StreamingPlayer on the first URL, and that coming back from streaming shows an
 * interstitial ad. A test that starts the process leaves it to the @After method to stop it.
 */
package com.video.stream;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.VideoView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
	Process loadBalancer;

	void avviaLoadBalancer() throws Exception {
		loadBalancer=new ProcessBuilder("java", "stubs/tvstream/LoadBalancer.java",
				"http://www.tvstream.example/live", "http://203.0.113.126/live", "http://altro.example/live").start();
		// The process prints a line only after its server has started, so this blocking read keeps
		// each test from querying it before it is listening.
		loadBalancer.getInputStream().read();
	}

	@After
	public void fermaLoadBalancer() throws Exception {
		// Only tests that called avviaLoadBalancer have a process; waiting for its exit frees the
		// port before the next test starts another.
		if(loadBalancer!=null){
			loadBalancer.destroy();
			loadBalancer.waitFor();
		}
	}

	//avvia Splash e attende che il timer apra il player
	ActivityController<Splash> avviaSplash() throws Exception {
		ActivityController<Splash> splash=Robolectric.buildActivity(Splash.class).setup();
		// Real time must pass before the timer's callback is due; idling the main looper then runs
		// it.
		Thread.sleep(3000);
		shadowOf(Looper.getMainLooper()).idle();
		return splash;
	}

	String testo(Splash splash, int id) {
		return ((TextView)splash.findViewById(id)).getText().toString();
	}

	@Test
	public void loSplashMostraServerEVersione() throws Exception {
		//senza risposta dal load balancing
		assertEquals("Connesso al server...", testo(Robolectric.buildActivity(Splash.class).setup().get(), R.id.twUrlServer));
		avviaLoadBalancer();
		// Each new Splash takes the next URL in the rotation, so the expected labels follow the
		// order of the arguments in avviaLoadBalancer.
		for(String server : new String[]{"Connesso al server 120", "Connesso al server 126", "Connesso al server..."}){
			Splash splash=Robolectric.buildActivity(Splash.class).setup().get();
			assertEquals(server, testo(splash, R.id.twUrlServer));
			assertEquals("Versione 1.0", testo(splash, R.id.textViewVersione));
		}
	}

	@Test
	public void dopoLoSplashParteLoStreaming() throws Exception {
		avviaLoadBalancer();
		// This is the first request served, so the player must receive the first URL.
		Intent intent=shadowOf(avviaSplash().get()).getNextStartedActivity();
		assertEquals(StreamingPlayer.class.getName(), intent.getComponent().getClassName());
		StreamingPlayer player=Robolectric.buildActivity(StreamingPlayer.class, intent).setup().get();
		assertEquals("http://www.tvstream.example/live", shadowOf((VideoView)player.findViewById(R.id.videoView)).getVideoURIString());
	}

	@Test
	public void alRitornoDalloStreamingParteLInterstiziale() throws Exception {
		ActivityController<Splash> splash=avviaSplash();
		// Discards the player launch so the next read returns only what the resume starts.
		shadowOf(splash.get()).getNextStartedActivity();
		splash.pause().resume();
		Intent intent=shadowOf(splash.get()).getNextStartedActivity();
		assertEquals("com.google.android.gms.ads.AdActivity", intent.getComponent().getClassName());
	}
}
