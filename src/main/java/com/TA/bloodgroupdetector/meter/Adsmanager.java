/*
 * Wraps AdMob loading for one screen. The constructor creates an interstitial and starts its first
 * load, and showBanner loads a banner into the activity's adView. The interstitial listener links
 * the loads: the constructor's listener reloads after each close, and ShowAdmobIntertitial swaps
 * it for one that shows the ad as soon as it loads.
 */
package com.TA.bloodgroupdetector.meter;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class Adsmanager
{
	private Context context;
	private InterstitialAd interstitial;
	public static final String DEVICE_ID = "";
	// put your pub id here
	public static final String BANNER_ID = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

	public static final String INTERSTITIAL_ID = "";
	private Activity activity;

	// intialize the context activity here as well
	public Adsmanager(Context context, Activity ac)
	{
		this.context = context;
		activity = ac;
		interstitial = new InterstitialAd(context);
		interstitial.setAdUnitId(INTERSTITIAL_ID);
		// The first load starts here, before the reload-on-close listener is attached below.
		requestNewInterstitial();
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdClosed()
			{
				requestNewInterstitial();
			}
		});
	}

	public void ShowAdmobIntertitial()
	{
		// setAdListener holds one listener, so this replaces the reload-on-close listener set in
		// the constructor.
		interstitial.setAdListener(new AdListener()
		{
			@Override
			public void onAdLoaded()
			{
				if (interstitial.isLoaded())
				{
					interstitial.show();
				}
			}
		});
	}

	public void requestNewInterstitial()
	{
		AdRequest adRequest =
				new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		interstitial.loadAd(adRequest);
	}

	public void showBanner()
	{
		// The activity's current layout must contain R.id.adView for this lookup to find the
		// banner view.
		AdView adView = activity.findViewById(R.id.adView);

		AdRequest adRequest = new AdRequest.Builder().addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID").build();
		adView.loadAd(adRequest);
	}
}
