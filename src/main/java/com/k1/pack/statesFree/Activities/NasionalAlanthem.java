/*
 * Plays a bundled audio clip behind a full-screen layout while the screen is shown. One player is
 * created and started at launch, paused when the screen is hidden without finishing, resumed on
 * restart, and stopped and released on Back or destroy.
 */
package com.k1.pack.statesFree.Activities;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.k1.pack.statesFree.Main.MainActivity;
import com.k1.pack.statesFree.R;

public class NasionalAlanthem extends MainActivity {
	private MediaPlayer mp; 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		requestWindowFeature(Window.FEATURE_PROGRESS);
		// The window features above must be requested before the content view is set.
		setContentView(R.layout.nasionalanthem);
		mp = MediaPlayer.create(getApplication(), R.raw.national_anthem);
		mp.start(); 
		
	}
	@Override
	public void onBackPressed() {
		mp.stop();
		mp.release();
		super.onBackPressed();
		
	}
	@Override
	protected void onStop() {
		super.onStop();
		// After Back the player is already released.
		if (!isFinishing()) mp.pause();
	}
	@Override
	protected void onRestart() {
		super.onRestart();
		// Resumes the clip that onStop paused when the screen comes back.
		mp.start();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		mp.release();
	}

}
