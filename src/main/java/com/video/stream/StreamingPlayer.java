/*
 * Plays the stream whose address Splash left in its static UrlStreaming field, starting the
 * layout's VideoView as soon as the screen is created.
 */
package com.video.stream;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

public class StreamingPlayer extends Activity {

	@Override
	public void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		setContentView(R.layout.streaming);

		//riproduco lo streaming all'url fornito dal load balancing
		VideoView video=findViewById(R.id.videoView);
		video.setVideoURI(Uri.parse(Splash.UrlStreaming));
		video.start();
	}
}
