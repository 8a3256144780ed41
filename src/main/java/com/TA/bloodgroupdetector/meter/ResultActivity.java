/*
 * Shows two values passed in through the launching Intent under the keys "SYS" and "DIA", lays out
 * the first label and two buttons through SetLayout, and shows a banner through Adsmanager. The
 * retry button and the back key both start MainActivity and then request an interstitial ad, which
 * shows itself once it has loaded. The rate button opens the app's store page through a view
 * intent.
 */
package com.TA.bloodgroupdetector.meter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

public class ResultActivity extends Activity implements View.OnClickListener {
    Button bgoogle;
    Button retry, rate;
    SetLayout set;
    ImageView value1, value2;
    Adsmanager ads;
    TextView val1, val2;
    /**
     * Replaced with a new instance on each InterstitialAdmob call.
     */
    private PublisherInterstitialAd interstitialAd;
    Button icon1, icon2;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_activity);

        retry = findViewById(R.id.bretry);
        rate = findViewById(R.id.brate);
        val1 = findViewById(R.id.value1);
        val2 = findViewById(R.id.value2);

        retry.setOnClickListener(this);
        rate.setOnClickListener(this);


        set = new SetLayout(this.getBaseContext(), this);

        // Only val1 and the two buttons are placed here; val2 keeps the position given in the XML
        // layout.
        set.SetRelativeLayout(val1, set.GetX(300.0f), set.GetY(235.0f), 0, 0, set.GetDesignWidth(401.0f), set.GetDesignHeight(163.0f));
        set.SetRelativeLayout(retry, set.GetX(44.0f), set.GetY(839.0f), 0, 0, set.GetDesignWidth(317.0f), set.GetDesignWidth(138.0f));
        set.SetRelativeLayout(rate, set.GetX(387.0f), set.GetY(839.0f), 0, 0, set.GetDesignWidth(317.0f), set.GetDesignWidth(138.0f));


        ads = new Adsmanager(getBaseContext(), this);
        ads.showBanner();

        Typeface type = Typeface.createFromAsset(getAssets(), "arial.ttf");


        val1.setTypeface(type);
        val2.setTypeface(type);



      // getStringExtra returns null when the extra is absent, so a missing value reaches setText
      // as null.
      val1.setText(getIntent().getStringExtra("SYS"));
        val2.setText(getIntent().getStringExtra("DIA"));

        Setvalues();
    }
    /**
     * The listener shows the ad in onAdLoaded, so it appears only after the asynchronous load
     * finishes, over whichever activity is in front by then.
     */
    public void InterstitialAdmob(){

        interstitialAd = new PublisherInterstitialAd(this);
        interstitialAd.setAdUnitId(getString(R.string.admob_intrstl_id));
        interstitialAd.loadAd(new PublisherAdRequest.Builder().build());

       interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
               if(interstitialAd.isLoaded())
                {
                    interstitialAd.show();
                }

            }

        });

    }

    private void Setvalues() {
        if (MainActivity.random != 0 && MainActivity.random != 1) {
            int random = MainActivity.random;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.bretry:
                Intent i = new Intent(this, MainActivity.class);
                startActivity(i);
                // MainActivity is started first, so the interstitial is requested while the user
                // is returning to it.
                InterstitialAdmob();
                break;

            case R.id.brate:
                OpenApp("https://play.google.com/store/apps/details?id=com.TA.bloodgroupdetector.meter");
                break;

        }
    }
    private void OpenApp(String url) {
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(getBaseContext(), MainActivity.class);
        // With CLEAR_TOP, an existing MainActivity in the task is brought forward and the
        // activities above it, this one included, are finished. Without it, a new MainActivity
        // would be stacked on top of this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        InterstitialAdmob();
    }



}
