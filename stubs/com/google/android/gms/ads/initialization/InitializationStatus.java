// Stand-in for Google Mobile Ads, an ad service that is not rebuilt here: it shows a plain placeholder and fetches nothing.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
