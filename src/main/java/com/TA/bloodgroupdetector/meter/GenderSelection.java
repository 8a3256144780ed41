/*
 * Second screen of the flow. Each of two buttons records a gender in the static gender field and
 * opens the scanner screen. onCreate places both buttons through SetLayout and loads a banner
 * through Adsmanager. Pressing back loads an interstitial from the admob_intrstl_id string
 * resource before leaving, and its listener shows the ad once loading finishes.
 */
package com.TA.bloodgroupdetector.meter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class GenderSelection extends Activity implements View.OnClickListener
{

	Button male, female, bgoogle, icon1, icon2;
	SetLayout set;
	Adsmanager ads;

	/**
	 * Shared across screens; null until male or female is pressed.
	 */
	public static GENDER gender;

	private PublisherInterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{

		super.onCreate(savedInstanceState);
		setContentView(R.layout.gender_selection);

		male = findViewById(R.id.bmale);
		female = findViewById(R.id.bfemale);

		male.setOnClickListener(this);
		female.setOnClickListener(this);

		set = new SetLayout(getBaseContext(), this);

		// Same X and size as the age buttons; the two rows sit 204 design pixels apart.
		set.SetRelativeLayout(male, (int) set.GetX(233), (int) set.GetY(332), 0, 0,
				(int) set.GetDesignWidth(317), (int) set.GetDesignWidth(138));

		set.SetRelativeLayout(female, (int) set.GetX(233), (int) set.GetY(536), 0, 0,
				(int) set.GetDesignWidth(317), (int) set.GetDesignWidth(138));

		ads = new Adsmanager(getBaseContext(), this);
		ads.showBanner();

	}

	/**
	 * Each call builds a new interstitial and starts loading it. Nothing is shown until onAdLoaded
	 * fires and isLoaded confirms it.
	 */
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


	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
			case R.id.bmale:
				gender = GENDER.MALE;
				startActivity(new Intent(getBaseContext(), MainActivity.class));
				break;

			case R.id.bfemale:
				gender = GENDER.FEMAIL;
				startActivity(new Intent(getBaseContext(), MainActivity.class));
				break;
		}

	}


	private void OpenApp(String url)
	{

		Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		startActivity(browserIntent);

	}

	@Override
	public void onBackPressed()
	{
		// The ad request starts first; the default back handling then finishes this screen.
		InterstitialAdmob();
		super.onBackPressed();
	}

}
