// Stand-in for the Google Mobile Ads SDK: there is no ad network here, so the banner shows nothing
// and a request is only logged.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	public void loadAd(AdRequest request)
	{
		// Only logs; the SDK fetches a banner.
		Log.i("Ads", "banner requested");
	}
}
