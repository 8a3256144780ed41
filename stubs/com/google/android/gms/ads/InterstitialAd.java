// Stand-in for the Google Mobile Ads SDK: there is no ad network here. A load answers itself on the
// main looper's next turn, as the real one answers later on the main thread, and show() only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd
{
	private final Handler mainThread = new Handler(Looper.getMainLooper());
	private String adUnitId;
	private AdListener listener;
	private boolean loaded;

	public InterstitialAd(Context context)
	{
	}

	public void setAdUnitId(String adUnitId)
	{
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener)
	{
		this.listener = listener;
	}

	public void loadAd(AdRequest request)
	{
		load();
	}

	/** Answers on the next turn, so a listener set right after loadAd still hears it. */
	protected void load()
	{
		Log.i("Ads", "interstitial requested: " + adUnitId);
		loaded = false;
		mainThread.post(new Runnable()
		{
			@Override
			public void run()
			{
				loaded = true;
				if (listener != null)
				{
					listener.onAdLoaded();
				}
			}
		});
	}

	public boolean isLoaded()
	{
		return loaded;
	}

	public void show()
	{
		// Only logs and never calls onAdClosed, unlike the SDK, which shows a full-screen ad and
		// reports its closing.
		Log.i("Ads", "interstitial shown: " + adUnitId);
	}
}
