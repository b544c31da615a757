package com.k1.pack.statesFree.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.k1.pack.statesFree.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NasionalAlanthemTest {

	@Test
	public void launcherStartsAnthemFullScreenAndBackStopsIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		// Host set-up: Robolectric's player has to be told how long the sound is.
		DataSource anthem = DataSource.toDataSource(
				"android.resource://" + context.getPackageName() + "/" + R.raw.national_anthem);
		ShadowMediaPlayer.addMediaInfo(anthem, new MediaInfo(3000, 0));

		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launched =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(launched, launch).setup().get();

		assertEquals(NasionalAlanthem.class, launched);
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		MediaPlayer mp = ReflectionHelpers.getField(activity, "mp");
		assertEquals(anthem, shadowOf(mp).getDataSource());
		assertTrue(mp.isPlaying());

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		assertEquals(State.END, shadowOf(mp).getState());
		assertTrue(activity.isFinishing());
	}
}
