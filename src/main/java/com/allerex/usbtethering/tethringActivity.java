/*
 * Shows the whole device's download and upload byte rates once per second and opens the system
 * tethering settings. A press on the button calls clicktethring, which opens the settings screen
 * and reloads the banner ad. If the traffic counters are available, it also resets the received
 * and sent baselines and starts a runnable that reschedules itself on the handler. Each tick
 * subtracts the baselines from the current totals, scales the results into a unit and writes them
 * to the four text views. It then stores the totals as the next baselines. onDestroy removes the
 * pending runnable to end the loop.
 */
package com.allerex.usbtethering;

import android.content.ComponentName;
import android.content.Intent;
import android.net.TrafficStats;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class tethringActivity extends AppCompatActivity {
    private AdView mAdView;
    AdRequest adRequest;
   /**
    * The no-argument Handler binds to the looper of the thread that builds the activity, so the
    * runnable runs on the UI thread and may set text on views.
    */
   private Handler mHandler = new Handler();
    private long mStartRX = 0;
    private long mStartTX = 0;
    TextView download,downloadUnit,upload,uploadUnit;
    private final Runnable mRunnable = new Runnable()
    {
        public void run()
        {
            long rxBytes = TrafficStats.getTotalRxBytes();
            // Bytes received since the last baseline, which a press sets, so each tick counts one
            // second.
            long downloadSpeed = TrafficStats.getTotalRxBytes() - mStartRX;
            download.setText(Long.toString(downloadSpeed));

            downloadUnit.setText(" bytes");

            // Integer division truncates at each step, so 3,500,000 bytes becomes 3417 KB and then
            // 3 MB.
            if(downloadSpeed >= 1024)
            {
               downloadSpeed = downloadSpeed/1024;
                download.setText(Long.toString(downloadSpeed));
               downloadUnit.setText(" KBs");
                // KB
                if(downloadSpeed >= 1024)
                {
                   downloadSpeed = downloadSpeed/1024;
                    download.setText(Long.toString(downloadSpeed));
                    downloadUnit.setText(" MBs");
                    if(downloadSpeed >= 1024)
                    {
                        downloadSpeed = downloadSpeed/1024;
                        download.setText(Long.toString(downloadSpeed));
                        downloadUnit.setText(" GBs");

                    }
                }

            }

            // If statement to determine speed



            mStartRX = rxBytes;



            long txBytes = TrafficStats.getTotalTxBytes();
            // Built the same way as the download figure: the delta since the last tick is scaled
            // by 1024 up to three times.
            long uploadSpeed = TrafficStats.getTotalTxBytes() - mStartTX;
            upload.setText(Long.toString(uploadSpeed));

            uploadUnit.setText(" bytes");

            if(uploadSpeed >= 1024)
            {
                uploadSpeed = uploadSpeed/1024;
                upload.setText(Long.toString(uploadSpeed));
                uploadUnit.setText(" KBs");
                // KB
                if(uploadSpeed >= 1024)
                {
                    uploadSpeed = uploadSpeed/1024;
                    upload.setText(Long.toString(uploadSpeed));
                    uploadUnit.setText(" MBs");
                    if(uploadSpeed >= 1024)
                    {
                        uploadSpeed = uploadSpeed/1024;
                        upload.setText(Long.toString(uploadSpeed));
                        uploadUnit.setText(" GBs");

                    }
                }

            }

            // If statement to determine speed



            mStartTX = txBytes;






            // Reposting itself keeps the loop going until removeCallbacks runs in a later press or
            // in onDestroy.
            mHandler.postDelayed(mRunnable, 1000);
        }


    };
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tethring);
        download = findViewById(R.id.upladspeed);
        downloadUnit = findViewById(R.id.downloadspeed);

        upload =findViewById(R.id.infospeed);
        uploadUnit = findViewById(R.id.infospeed2);
        mAdView = this.findViewById(R.id.adView);
        adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // These baselines are also read by clicktethring's UNSUPPORTED check; a press sets them
        // again before the loop starts.
        mStartRX = TrafficStats.getTotalRxBytes();
        mStartTX = TrafficStats.getTotalTxBytes();
    }
    public void enableUsbTethering () {
        Intent intent = new Intent();
        // Names the system settings activity directly, and startActivity throws if no activity
        // with that class exists on the device.
        intent.setClassName("com.android.settings", "com.android.settings.TetherSettings");
        startActivity(intent);
    }
    public void enableDisableMobileData() {
        Intent intent = new Intent();
        // The $ names a nested activity class inside the settings Settings class.
        intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
        startActivity(intent);
    }
   public void clicktethring(View view){
       Toast.makeText(this, " go and Enable USB tethering in your device", Toast.LENGTH_SHORT).show();
       enableUsbTethering();
       // Each press requests a fresh ad with the same request object.
       mAdView.loadAd(adRequest);
       // TrafficStats returns UNSUPPORTED when the device keeps no counters, so the loop is never
       // started in that case.
       if(mStartRX == TrafficStats.UNSUPPORTED || mStartTX == TrafficStats.UNSUPPORTED)
       {
           AlertDialog.Builder alert = new AlertDialog.Builder( this );
           alert.setTitle( "Uh Oh!" );
           alert.setMessage( "Your device does not support traffic stat monitoring." );

           alert.show();
       }
       else
       {
           // Keep a single update loop running even if the button is pressed again
           mHandler.removeCallbacks( mRunnable );
           mStartRX = TrafficStats.getTotalRxBytes();
           mStartTX = TrafficStats.getTotalTxBytes();
           // The first update appears one second after the press, once a full interval has passed
           // since the new baselines.
           mHandler.postDelayed( mRunnable, 1000 );
       }
   }

    @Override
    protected void onDestroy() {
        // Without this, the runnable that is already posted would keep rescheduling itself and
        // writing to the views of a destroyed activity.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
