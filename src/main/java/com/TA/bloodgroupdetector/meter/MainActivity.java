/*
 * Simulates a fingerprint scan. Holding the scanner button makes a scan line bounce down and up
 * while a counter climbs from 0 to 50. Holding past SCANNER_TIME picks a blood group string and
 * opens ResultActivity with it. The touch listener starts a scan on ACTION_DOWN only when COUNTER
 * is 1; on ACTION_UP it stops the bounce, and an early release calls Retry. The animation
 * listeners loop MoveDown into MoveUp and back while playAnimation is set, and they share
 * startTime, endTime, beforeTime, callOnce and COUNTER with the touch listener.
 */
package com.TA.bloodgroupdetector.meter;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import java.io.IOException;
import java.util.Random;

@SuppressLint("NewApi")
@TargetApi(Build.VERSION_CODES.HONEYCOMB)
public class MainActivity extends Activity
{
	static int random = 10;
	Button scanner;
	ImageView scanning_line;
	private Animation MoveDown, MoveUp;
	/**
	 * Hold time in milliseconds needed for a reading; both counter animations run 300 ms shorter.
	 */
	private final int SCANNER_TIME = 4800;
	/**
	 * True while the finger is down; the animation listeners keep the line bouncing only while it
	 * is set.
	 */
	private boolean playAnimation = false;

	public double endTime, startTime;
	/**
	 * COUNTER is 1 when a new scan may start and 3 after a reading, which keeps ACTION_DOWN from
	 * starting a scan until Retry resets it.
	 */
	private int COUNTER = 1, REFRESH_COUNTER = 0;
	SetLayout setLayout;
	/**
	 * Indexed by a drawn value from 0 to 2, so a SMALL band reads O-, O+ or A-.
	 */
	private String age1sys[] =
	{
			"O-", "O+", "A-", "A+", "B-", "B+", "AB-", "AB+"
	};

	private String age2sys[] =
	{
			"AB-", "AB+", "O-", "O+", "A-", "A+", "B-", "B+"
	};

	private String age3sys[] =
	{
			"A+", "B-", "O-", "O+", "A-", "B+", "AB-", "AB+"
	};

	private String age4sys[] =
	{
			"A+", "B-", "O-", "O+", "A-", "B+", "AB-", "AB+"
	};

	int age1dia[] =
	{
			5, 6, 7
	};
	int age2dia[] =
	{
			6, 5, 5
	};
	int age3dia[] =
	{
			6, 7, 9
	};
	int age4dia[] =
	{
			7, 8, 10
	};

	int pulseArray[] =
	{
			100, 110, 140, 150
	};
	LinearLayout leftWing, RightWing;
	TextView sys;

	Adsmanager ads;

	/**
	 * Set on an early release; both counter animations then show 0.
	 */
	private boolean beforeTime = false;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		REFRESH_COUNTER = 0;
		setLayout = new SetLayout(getBaseContext(), this);

		scanner = findViewById(R.id.scanner);
		scanning_line = findViewById(R.id.scanning_line);

		sys = findViewById(R.id.sys);

		Typeface type = Typeface.createFromAsset(getAssets(), "Roboto-Bold.ttf");
		sys.setTypeface(type);

		SetMainLayout();

		scanning_line.setVisibility(View.GONE);
		scanner.setOnTouchListener(new View.OnTouchListener()
		{

			@SuppressLint("ClickableViewAccessibility")
			@Override
			public boolean onTouch(View v, MotionEvent event)
			{

				if (event.getAction() == MotionEvent.ACTION_UP)
				{

					endTime = System.currentTimeMillis();
					// released before the scan time elapsed
					if (endTime - startTime < SCANNER_TIME)
					{
						beforeTime = true;
						COUNTER = 3;
						Retry();
					}
					scanner.setBackgroundResource(R.drawable.finger_print);
					// With playAnimation false, the animation listeners hide the line instead of
					// starting another pass.
					playAnimation = false;
					MoveUp.cancel();
				}
				else if (event.getAction() == MotionEvent.ACTION_DOWN)
				{
					if (COUNTER == 1)
					{
						startTime = System.currentTimeMillis();
						beforeTime = false;

						scanning_line.startAnimation(MoveDown);
						playAnimation = true;
						// ValueAnimator needs API 11, so older devices get the Handler-based
						// counter.
						if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB)
						{
							animateTextViewForFroyo(0, 50, sys);
						}
						else
						{
							animateTextView(0, 50, sys);
						}
					}

				}

				// Returning true for ACTION_DOWN is what makes the view deliver the later
				// ACTION_UP to this listener.
				return true;
			}
		});

		// Loads MoveDown and MoveUp and attaches their listeners; the touch listener uses both.
		InitializeAnimation();

		Retry();

		ads = new Adsmanager(getBaseContext(), this);
		ads.showBanner();
	}

	private PublisherInterstitialAd interstitialAd;

	public void InterstitialAdmob()
	{
		interstitialAd = new PublisherInterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.admob_intrstl_id));
		PublisherAdRequest adRequest = new PublisherAdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		interstitialAd.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{

				if (interstitialAd.isLoaded())
				{
					interstitialAd.show();
				}
			}
		});
	}


	private void SetMainLayout()
	{
		setLayout.SetRelativeLayout(scanner, (int) setLayout.GetX(257), (int) setLayout.GetY(847),
				0, 0, (int) setLayout.GetDesignWidth(245), (int) setLayout.GetDesignHeight(249));

		setLayout.SetRelativeLayout(scanning_line, (int) setLayout.GetX(236),
				(int) setLayout.GetY(1018), 0, 0, (int) setLayout.GetDesignWidth(278),
				(int) setLayout.GetDesignHeight(30));

		setLayout.SetRelativeLayout(sys, (int) setLayout.GetX(515), (int) setLayout.GetY(206), 0, 0,
				(int) setLayout.GetDesignWidth(131), (int) setLayout.GetDesignHeight(63));

	}

	private void InitializeAnimation()
	{
		MoveDown = AnimationUtils.loadAnimation(this, R.anim.slid_down);
		MoveUp = AnimationUtils.loadAnimation(this, R.anim.slid_up);
		MoveUp.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{

			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{

			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Records the time of each upward pass, so the hold check below measures how long
				// the finger has been down.
				if (animation.equals(MoveUp))
				{
					endTime = System.currentTimeMillis();
				}
				// scan held long enough: show a reading once
				if (endTime - startTime > SCANNER_TIME && !callOnce)
				{
					PlaySoundFromRaw(R.raw.long_tick);
					callOnce = true;
					COUNTER = 3;
					playAnimation = false;
					scanning_line.clearAnimation();

					// Must run before the extra is built, so SYS carries the blood group text
					// rather than the counter value.
					SetValuesForReading();
					Intent in = new Intent(getBaseContext(), ResultActivity.class);
					in.putExtra("SYS", sys.getText().toString());

					startActivity(in);
				}

				// Still held, so the downward pass restarts with a tick and the line keeps
				// bouncing.
				if (playAnimation)
				{
					scanning_line.startAnimation(MoveDown);
					PlaySoundFromRaw(R.raw.time_tick);
				}
				else
				{
					scanning_line.setVisibility(View.GONE);
				}

				Log.d("COUNTER---11111111111", String.valueOf(endTime - startTime));
			}
		});

		MoveDown.setAnimationListener(new Animation.AnimationListener()
		{

			@Override
			public void onAnimationStart(Animation animation)
			{
				scanning_line.setVisibility(View.VISIBLE);
			}

			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}

			@Override
			public void onAnimationEnd(Animation animation)
			{
				// Each downward pass hands off to MoveUp while the finger is down; otherwise the
				// line is hidden.
				if (playAnimation)
				{
					scanning_line.startAnimation(MoveUp);
				}
				else
				{
					scanning_line.setVisibility(View.GONE);
				}
			}
		});
	}

	private boolean callOnce = false;

	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public void animateTextView(int initialValue, int finalValue, final TextView textview)
	{
		// Counts 0 to 50 over 4500 ms. Once beforeTime is set, each update writes 0 instead, so an
		// early release blanks the count for the rest of the run.
		ValueAnimator valueAnimator = ValueAnimator.ofInt(initialValue, finalValue);
		valueAnimator.setDuration(SCANNER_TIME - 300);
		valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener()
		{
			@Override
			public void onAnimationUpdate(ValueAnimator valueAnimator)
			{
				if (beforeTime)
				{
					textview.setText("0");
				}
				else
				{
					textview.setText(valueAnimator.getAnimatedValue().toString());
				}

			}
		});
		valueAnimator.start();
	}

	public void animateTextViewForFroyo(final int initialValue, final int finalValue,
			final TextView textview)
	{
		final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(0.8f);

		final int start = Math.min(initialValue, finalValue);
		final int end = Math.max(initialValue, finalValue);

		int delta = Math.abs(finalValue - initialValue);

		Handler handler = new Handler();

		for (int count = start; count <= end; count++)
		{
			// With delta 50 the scale is 4500/100 = 45 in integer division. For count 25, t is 0.5
			// and the interpolation is about 0.67; round(0.67*45) = 30, times 25 gives 750 ms.
			int time = Math.round(decelerateInterpolator.getInterpolation((float) count / delta)
					* ((SCANNER_TIME - 300) / 100)) * count;
			Log.d("TIME$$$$$$$$$$", String.valueOf(time));
			final int finalCount =
					((initialValue > finalValue) ? initialValue - count : count);

			final int c = count;
			handler.postDelayed(new Runnable()
			{
				public void run()
				{
					textview.setText("" + finalCount);
					// On the last value, shows 0 instead if the button was released before
					// SCANNER_TIME.
					if (c == end)
					{
						if (beforeTime)
						{
							textview.setText("0");
						}
					}
				}
			}, time);
		}
	}

	private void SetValuesForReading()
	{
		Random rand = new Random();

		// nextInt(3) yields 0, 1 or 2. Cases 0 and 1 fall through to default, so every value
		// reaches the age switch.
		random = rand.nextInt(3);

		switch (random)
		{
			case 0:
			case 1:

			default:
				// AgeSelection.age must be set, because switching on a null enum throws
				// NullPointerException. Example: random 2 with LARGE shows age3sys[2], which is
				// O-.
				switch (AgeSelection.age)
				{
					case SMALL:
						sys.setText(age1sys[random]);
						break;
					case MEDIUM:
						sys.setText(age2sys[random]);
						break;
					case LARGE:
						sys.setText(age3sys[random]);
						break;
					case EXTRA_LARGE:
						sys.setText(age4sys[random]);
						break;

				}

		}

	}

	private void Retry()
	{
		// COUNTER 1 lets ACTION_DOWN start a scan, and clearing callOnce lets the next long hold
		// open ResultActivity.
		COUNTER = 1;
		callOnce = false;
		Toast.makeText(getBaseContext(), "You can recheck now!", Toast.LENGTH_SHORT).show();
		sys.setText("0");
	}


	@Override
	public void onBackPressed()
	{
		Intent in = new Intent(getBaseContext(), GenderSelection.class);
		// With CLEAR_TOP, an existing GenderSelection in the task is brought forward and the
		// activities above it, this one included, are closed.
		in.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		InterstitialAdmob();
	}


	/**
	 * Plays a raw sound on a fresh MediaPlayer each call; the completion listener releases it when
	 * playback ends.
	 */
	private void PlaySoundFromRaw(int sound)
	{
		final MediaPlayer mp = MediaPlayer.create(getBaseContext(), sound);
		mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			@Override
			public void onCompletion(MediaPlayer player)
			{
				player.release();
			}
		});
		// Exceptions from prepare are only logged, and start still runs afterwards.
		try
		{
			mp.prepare();
		}
		catch (IllegalStateException e)
		{
			e.printStackTrace();
		}
		catch (IOException e)
		{
			e.printStackTrace();
		}
		mp.start();
	}
}
