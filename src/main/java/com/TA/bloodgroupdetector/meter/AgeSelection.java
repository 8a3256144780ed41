/*
 * First screen of the flow. Each of four buttons records an age band in the static age field and
 * opens the gender screen. onCreate wires the buttons to onClick, places them through SetLayout
 * using design-pixel values, and loads a banner through Adsmanager. MainActivity reads the stored
 * band later when it picks a reading, so a button here must be pressed before that screen makes
 * one.
 */
package com.TA.bloodgroupdetector.meter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

public class AgeSelection extends Activity implements View.OnClickListener
{
	Button age1, age2, age3, age4, bgoogle, icon1, icon2;
	SetLayout set;
	Adsmanager ads;

	/**
	 * Shared across screens; null until one of the four buttons is pressed.
	 */
	public static AGE age;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.age_selection);

		age1 = findViewById(R.id.bage1);
		age2 = findViewById(R.id.bage2);
		age3 = findViewById(R.id.bage3);
		age4 = findViewById(R.id.bage4);

		age1.setOnClickListener(this);
		age2.setOnClickListener(this);
		age3.setOnClickListener(this);
		age4.setOnClickListener(this);

		set = new SetLayout(getBaseContext(), this);

		// All four buttons share X and size, and only Y changes. It steps 204 design pixels (282,
		// 486, 690), then 208 to reach 898.
		set.SetRelativeLayout(age1, (int) set.GetX(233), (int) set.GetY(282), 0, 0,
				(int) set.GetDesignWidth(317), (int) set.GetDesignWidth(138));

		set.SetRelativeLayout(age2, (int) set.GetX(233), (int) set.GetY(486), 0, 0,
				(int) set.GetDesignWidth(317), (int) set.GetDesignWidth(138));

		set.SetRelativeLayout(age3, (int) set.GetX(233), (int) set.GetY(690), 0, 0,
				(int) set.GetDesignWidth(317), (int) set.GetDesignWidth(138));

		set.SetRelativeLayout(age4, (int) set.GetX(233), (int) set.GetY(898), 0, 0,
				(int) set.GetDesignWidth(317), (int) set.GetDesignWidth(138));

		ads = new Adsmanager(getBaseContext(), this);
		ads.showBanner();
	}

	@Override
	public void onClick(View v)
	{
		// Each case sets the band before starting GenderSelection, so the value is in place when
		// later screens read it.
		switch (v.getId())
		{
			case R.id.bage1:
				age = AGE.SMALL;
				startActivity(new Intent(getBaseContext(), GenderSelection.class));
				break;
			case R.id.bage2:
				age = AGE.MEDIUM;
				startActivity(new Intent(getBaseContext(), GenderSelection.class));
				break;
			case R.id.bage3:
				age = AGE.LARGE;
				startActivity(new Intent(getBaseContext(), GenderSelection.class));
				break;
			case R.id.bage4:
				age = AGE.EXTRA_LARGE;
				startActivity(new Intent(getBaseContext(), GenderSelection.class));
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
		finish();
	}
}
