/*
 * Checks under Robolectric how the anthem activity drives its MediaPlayer through the Android
 * lifecycle. Each test first registers the anthem resource with ShadowMediaPlayer, then builds the
 * activity and reads its private mp field by reflection to inspect the shadow player. The first
 * test resolves the package's launcher activity, checks its window set-up and playback, then sends
 * a back press. The second walks pause, stop, restart and a rotation.
 */
package com.k1.pack.statesFree.Activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.InvalidStateBehavior;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NasionalAlanthemTest {

	/**
	 * Builds the android.resource URI for R.raw.national_anthem and registers a 3000 ms duration
	 * with no preparation delay; both tests call it before the activity is built.
	 */
	private static DataSource addAnthemInfo(Context context) {
		// Host set-up: Robolectric's player has to be told how long the sound is.
		DataSource anthem = DataSource.toDataSource(
				"android.resource://" + context.getPackageName() + "/" + R.raw.national_anthem);
		ShadowMediaPlayer.addMediaInfo(anthem, new MediaInfo(3000, 0));
		return anthem;
	}

	@Test
	public void launcherStartsAnthemFullScreenAndBackStopsIt() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		DataSource anthem = addAnthemInfo(context);

		// The activity class comes from the launch intent rather than being named, so the later
		// equality check also proves the manifest's launcher is NasionalAlanthem.
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		Class<? extends Activity> launched =
				Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> controller = Robolectric.buildActivity(launched, launch).setup();
		Activity activity = controller.get();

		assertEquals(NasionalAlanthem.class, launched);
		// Fullscreen is one bit among the window layout flags, so it is masked rather than
		// compared whole.
		int flags = activity.getWindow().getAttributes().flags;
		assertTrue((flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		assertTrue(activity.getWindow().hasFeature(Window.FEATURE_NO_TITLE));
		MediaPlayer mp = ReflectionHelpers.getField(activity, "mp");
		assertEquals(anthem, shadowOf(mp).getDataSource());
		assertTrue(mp.isPlaying());
		// As on a device, a call on a released player throws.
		shadowOf(mp).setInvalidStateBehavior(InvalidStateBehavior.ASSERT);

		// A real back press sends both a down and an up event, so both are dispatched.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));

		// END is the shadow state after release(), so this shows the player was released, not
		// merely stopped.
		assertEquals(State.END, shadowOf(mp).getState());
		assertTrue(activity.isFinishing());
		controller.pause().stop().destroy();
	}

	@Test
	public void homePausesAnthemUntilReturnAndRotationReleasesIt() {
		addAnthemInfo(RuntimeEnvironment.getApplication());
		ActivityController<NasionalAlanthem> controller =
				Robolectric.buildActivity(NasionalAlanthem.class).setup();
		MediaPlayer mp = ReflectionHelpers.getField(controller.get(), "mp");

		// Home leaves the activity stopped but not finished, which pause and stop model here.
		controller.pause().stop();
		assertFalse(mp.isPlaying());
		// Returning runs restart, start and resume, and the same player object must be playing
		// again.
		controller.restart().start().resume();
		assertTrue(mp.isPlaying());

		// Copies the current configuration and changes only the orientation, so the controller
		// sees a real change.
		Configuration rotated = new Configuration(controller.get().getResources().getConfiguration());
		rotated.orientation = Configuration.ORIENTATION_LANDSCAPE;
		controller.configurationChange(rotated);
		assertEquals(State.END, shadowOf(mp).getState());
		// configurationChange destroys and recreates the activity, so controller.get() now returns
		// the new instance with its own playing player.
		MediaPlayer recreated = ReflectionHelpers.getField(controller.get(), "mp");
		assertTrue(recreated.isPlaying());
	}
}
