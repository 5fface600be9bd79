/*
 * Robolectric tests of HelpMeActivity's ad button, run against the interstitial stub, which shows
 * a full-screen placeholder dialog. press finds the view showing the show_ad string, clicks it and
 * drains the main looper. The first test shows an ad, dismisses it, checks the thank-you text, and
 * then checks that a second press opens a new dialog. The second test removes the active network
 * before the activity starts, so the load posted during setup fails.
 */
package com.allerex.usbtethering;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpMeActivityTest {

    private static void press(HelpMeActivity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.show_ad), View.FIND_VIEWS_WITH_TEXT);
        // Clicks the first match; get(0) throws if no view shows that text.
        found.get(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void watchingAnAdThanksAndLoadsTheNextOne() {
        HelpMeActivity activity = Robolectric.buildActivity(HelpMeActivity.class).setup().get();
        TextView massage = activity.findViewById(R.id.massage);
        massage.setText("earlier");
        press(activity);
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The earlier text is cleared while the ad is on screen.
        assertEquals("", massage.getText().toString());

        // Dismissing fires onAdClosed through the dialog's dismiss listener, and idling lets that
        // run before the text is read.
        ad.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Thanks For Help .......❤❤❤❤", massage.getText().toString());

        press(activity);
        // A different dialog shows that the ad was loaded again after it closed.
        assertNotSame(ad, ShadowDialog.getLatestDialog());
    }

    @Test
    public void withoutNetworkTheLoadFailsAndPressingShowsNoAd() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the stub's posted load reports a network error instead of a
        // loaded ad.
        shadowOf(manager).setActiveNetworkInfo(null);
        HelpMeActivity activity = Robolectric.buildActivity(HelpMeActivity.class).setup().get();
        // Runs the load that was posted during setup, so the failure callback has fired before the
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("The Ads will be loaded please try again or try later and thanks for your help", ShadowToast.getTextOfLatestToast());
        assertEquals("The Ads will be loaded please try again or try later and thanks for your help❤❤❤❤",
                ((TextView) activity.findViewById(R.id.massage)).getText().toString());
        press(activity);
        // No dialog at all means the press found no loaded ad to show.
        assertNull(ShadowDialog.getLatestDialog());
    }
}
