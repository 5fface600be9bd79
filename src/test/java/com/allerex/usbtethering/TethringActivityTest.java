/*
 * Robolectric tests of tethringActivity: the view showing the enable string, the received and sent
 * speed labels, and enableDisableMobileData. ShadowTrafficStats totals are set before and between
 * one-second advances of the main looper, so each refresh shows only the bytes counted since the
 * previous one. The first test also destroys the activity and checks that the labels stop
 * changing. The second test leaves the totals unset and expects the unsupported dialog instead.
 */
package com.allerex.usbtethering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.time.Duration;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

@RunWith(RobolectricTestRunner.class)
public class TethringActivityTest {

    private static void press(tethringActivity activity) {
        ArrayList<View> found = new ArrayList<>();
        // Uses the first view whose text matches; get(0) throws if there is none.
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(R.string.enable), View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private static String text(tethringActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    // The received row, a space, then the sent row, each as value and unit.
    private static String labels(tethringActivity activity) {
        return text(activity, R.id.upladspeed) + text(activity, R.id.downloadspeed)
                + " " + text(activity, R.id.infospeed) + text(activity, R.id.infospeed2);
    }

    @Test
    public void pressOpensTetherSettingsAndShowsTrafficEachSecond() {
        // The totals are set before setup so traffic stats look available; the second test leaves
        // them unset and gets the unsupported dialog.
        ShadowTrafficStats.setTotalRxBytes(1000);
        ShadowTrafficStats.setTotalTxBytes(1000);
        ActivityController<tethringActivity> screen = Robolectric.buildActivity(tethringActivity.class).setup();
        tethringActivity activity = screen.get();

        press(activity);
        // It is pressed twice, but only the latest toast and the first intent still queued are
        // checked.
        press(activity);

        assertEquals(" go and Enable USB tethering in your device", ShadowToast.getTextOfLatestToast());
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.settings.TetherSettings", settings.getComponent().getClassName());
        // Worked example: 1536000 bytes received in the second is 1.46 MB, shown whole as "1 MBs",
        // and 2048 bytes sent is "2 KBs".
        ShadowTrafficStats.setTotalRxBytes(1000 + 1536000);
        ShadowTrafficStats.setTotalTxBytes(1000 + 2048);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("1 MBs 2 KBs", labels(activity));

        // In the next second only 10 more bytes are received and none are sent, so both rows fall
        // back to bytes.
        ShadowTrafficStats.setTotalRxBytes(1000 + 1536000 + 10);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("10 bytes 0 bytes", labels(activity));

        // After destroy, another 20 bytes arrive but the labels keep their old values, so the
        // one-second refresh ends with the activity.
        screen.destroy();
        ShadowTrafficStats.setTotalRxBytes(1000 + 1536000 + 30);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("10 bytes 0 bytes", labels(activity));
    }

    @Test
    public void pressWithoutTrafficStatsShowsUhOhDialog() {
        tethringActivity activity = Robolectric.buildActivity(tethringActivity.class).setup().get();

        press(activity);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your device does not support traffic stat monitoring.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void enableDisableMobileDataOpensDataUsageSettings() {
        tethringActivity activity = Robolectric.buildActivity(tethringActivity.class).setup().get();

        // It is called directly rather than through a view, and only the started intent's target
        // is checked.
        activity.enableDisableMobileData();

        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.android.settings", settings.getComponent().getPackageName());
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity", settings.getComponent().getClassName());
    }
}
