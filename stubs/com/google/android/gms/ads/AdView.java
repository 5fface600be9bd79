// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it shows a plain placeholder and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest adRequest) {
        // The placeholder banner: one solid bar.
        setBackgroundColor(Color.rgb(255, 193, 7));
    }
}
