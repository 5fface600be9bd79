/*
 * Shows an interstitial ad when the user asks for one, and uses a text view to report what
 * happened. onCreate starts the Mobile Ads SDK, creates the interstitial, begins the first load
 * and attaches a listener. showAds shows the ad only when a load has finished. After each ad is
 * closed, the listener loads the next one, so one ad is kept ready for the next request. The
 * listener also clears or sets the message as the ad opens, fails to load or closes.
 */
package com.allerex.usbtethering;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class HelpMeActivity extends AppCompatActivity {


    TextView textView;
    private InterstitialAd mInterstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help_me);
        textView = findViewById(R.id.massage);


        // Initialisation runs asynchronously and its status is only logged; the ad load below
        // starts right away without waiting for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

                Log.d("TAGG", "initializationStatus" + initializationStatus);
            }
        });
        mInterstitialAd = new InterstitialAd(this);

        mInterstitialAd.setAdUnitId("YOUR_AD_UNIT_ID");

        // The first load starts at creation so that an ad may already be ready when the user first
        // asks for one.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener
                (new AdListener() {

                     @Override

                     public void onAdLoaded() {

                     }

                     @Override

                     public void onAdFailedToLoad(int errorCode) {
                         // No new load is requested here; the next showAds call requests one.
                         Toast.makeText(HelpMeActivity.this, "The Ads will be loaded please try again or try later and thanks for your help", Toast.LENGTH_LONG).show();
                         textView.setText("The Ads will be loaded please try again or try later and thanks for your help❤❤❤❤");
                     }

                     @Override

                     public void onAdOpened() {
                         // Clears any earlier failure or thanks message while the ad covers the
                         // screen.
                         textView.setText("");

                     }

                     @Override

                     public void onAdClicked() {

                     }

                     @Override

                     public void onAdLeftApplication() {

                     }

                     @Override

                     public void onAdClosed() {

                         // An interstitial can be shown only once per load, so a new load starts
                         // here to have the next ad ready.
                         mInterstitialAd.loadAd(new AdRequest.Builder().build());
                         textView.setText("Thanks For Help .......❤❤❤❤");
                     }

                 }
                );
    }

    /**
     * The pressed view is not used; whether an ad appears depends only on the current load state.
     */
    public void showAds(View view) {
        // Without a loaded ad the call logs and requests a new load for the next press.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();

        } else {
            Log.d("TAG", "The interstitial wasn't loaded yet.");
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

        }
    }
}
