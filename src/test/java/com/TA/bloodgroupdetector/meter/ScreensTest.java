package com.TA.bloodgroupdetector.meter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

/**
 * Each screen's job, run under Robolectric on its default 320 x 470 px screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest
{
	/**
	 * MediaInfo(50, 0) gives every data source a 50 ms length and no preparation delay, so each
	 * player created in a test finishes playing quickly.
	 */
	@Before
	public void setUp()
	{
		// The host's sounds: MediaPlayer.create needs to know them.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(50, 0));
	}

	@Test
	public void launcherOpensAgeSelectionWhoseButtonStoresTheBand() throws Exception
	{
		// The launcher is found through the package manager instead of being named, so the test
		// checks which activity the manifest actually launches.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.TA.bloodgroupdetector.meter");
		@SuppressWarnings("unchecked")
		Class<? extends Activity> launcher =
				(Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
		Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
		assertEquals(AgeSelection.class, activity.getClass());

		activity.findViewById(R.id.bage3).performClick();

		assertEquals(AGE.LARGE, AgeSelection.age);
		assertStarted(GenderSelection.class, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void genderButtonStoresGenderAndBackRequestsAnInterstitial()
	{
		GenderSelection activity = Robolectric.buildActivity(GenderSelection.class).setup().get();

		activity.findViewById(R.id.bfemale).performClick();

		assertEquals(GENDER.FEMAIL, GenderSelection.gender);
		assertStarted(MainActivity.class, shadowOf(activity).getNextStartedActivity());

		activity.onBackPressed();

		assertTrue(activity.isFinishing());
		assertEquals(1, countAdLogs("interstitial requested: ca-app-pub-"));
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, countAdLogs("interstitial shown: ca-app-pub-"));
	}

	@Test
	public void heldScanStartsOneResultFromTheBandsTable()
	{
		AgeSelection.age = AGE.MEDIUM;
		List<ShadowMediaPlayer> players = new ArrayList<>();
		// Keeps the shadow of every MediaPlayer created from here on, so the end of the test can
		// check each one.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		touchScanner(activity, MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idle();

		Intent result = shadowOf(activity).getNextStartedActivity();
		assertStarted(ResultActivity.class, result);
		String reading = result.getStringExtra("SYS");
		// Any of the three readings passes, so the test does not pin down which one MEDIUM yields.
		assertTrue(reading, Arrays.asList("AB-", "AB+", "O-").contains(reading));
		assertEquals(reading, ((TextView) activity.findViewById(R.id.sys)).getText().toString());
		// One result only, and a finished scan takes no new press.
		touchScanner(activity, MotionEvent.ACTION_UP);
		touchScanner(activity, MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(activity).getNextStartedActivity());
		// Each tick's player is released once it has played.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		// More than one player shows that the sweep ticked several times before it finished.
		assertTrue(players.size() > 1);
		for (ShadowMediaPlayer player : players)
		{
			assertEquals(ShadowMediaPlayer.State.END, player.getState());
		}
	}

	@Test
	public void earlyReleaseResetsTheReadingAndTheNextPressScansAgain()
	{
		AgeSelection.age = AGE.SMALL;
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		TextView sys = (TextView) activity.findViewById(R.id.sys);
		// Taken as a baseline so that the check below counts only the toast from this release.
		int toasts = ShadowToast.shownToastCount();

		// No idle between the two: any idle runs the sweep until the real clock passes SCANNER_TIME.
		touchScanner(activity, MotionEvent.ACTION_DOWN);
		touchScanner(activity, MotionEvent.ACTION_UP);

		assertEquals("0", sys.getText().toString());
		assertEquals(toasts + 1, ShadowToast.shownToastCount());
		assertEquals("You can recheck now!", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(activity).getNextStartedActivity());
		// The counter started by the press stays on 0 to its end.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
		assertEquals("0", sys.getText().toString());

		// A full scan after the reset shows that an early release leaves the screen ready for a
		// new press.
		touchScanner(activity, MotionEvent.ACTION_DOWN);
		shadowOf(Looper.getMainLooper()).idle();
		assertStarted(ResultActivity.class, shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void resultShowsTheReadingAndLeadsOn()
	{
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), ResultActivity.class)
				.putExtra("SYS", "B+");
		ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
		assertEquals("B+", ((TextView) activity.findViewById(R.id.value1)).getText().toString());

		activity.findViewById(R.id.bretry).performClick();
		assertStarted(MainActivity.class, shadowOf(activity).getNextStartedActivity());

		activity.findViewById(R.id.brate).performClick();
		Intent rate = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, rate.getAction());
		assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=com.TA.bloodgroupdetector.meter"),
				rate.getData());

		activity.onBackPressed();
		Intent back = shadowOf(activity).getNextStartedActivity();
		assertStarted(MainActivity.class, back);
		// assertEquals on getFlags needs exactly FLAG_ACTIVITY_CLEAR_TOP, so any further flag on
		// the back intent fails this test.
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
	}

	@Test
	public void scanScreenBackReturnsToGenderSelection()
	{
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

		activity.onBackPressed();

		Intent back = shadowOf(activity).getNextStartedActivity();
		assertStarted(GenderSelection.class, back);
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, back.getFlags());
	}

	@Test
	public void viewsArePlacedFromTheDesign()
	{
		// Scanner at design 257, 847, 245 x 249: x and width scale by 320 / 750, y and height by
		// 470 / 1334.
		View scanner = Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.scanner);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) scanner.getLayoutParams();

		// 257 × 320 / 750 = 109.65 and 847 × 470 / 1334 ≈ 298.4, each truncated by SetLayout.
		assertEquals(109, params.leftMargin);
		assertEquals(298, params.topMargin);
		// 245 × 0.4267 ≈ 104.5 and 249 × 0.3523 ≈ 87.7, also truncated and not rounded.
		assertEquals(104, params.width);
		assertEquals(87, params.height);
	}

	private static void touchScanner(Activity activity, int action)
	{
		// Dispatching to the view itself hands the event to the scanner's own touch handling, with
		// no hit-testing from the window; the event has time 0 and point (10, 10).
		activity.findViewById(R.id.scanner).dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10, 10, 0));
	}

	private static void assertStarted(Class<?> expected, Intent intent)
	{
		// A null intent, as when nothing was started, throws NullPointerException here instead of
		// failing the assertion.
		assertEquals(expected.getName(), intent.getComponent().getClassName());
	}

	private static int countAdLogs(String prefix)
	{
		int count = 0;
		// Only lines logged under the Ads tag count, and only those whose message starts with the
		// prefix.
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Ads"))
		{
			if (item.msg.startsWith(prefix))
			{
				count++;
			}
		}
		return count;
	}
}
