/*
 * Robolectric tests of HelpActivity's problem form. Each submit fills the problem field, clicks
 * the submit view, drains the main looper and returns what is left in the field. The tests then
 * check the latest toast and what the in-memory database holds under "message". That database is
 * one shared instance for the whole process, so its contents carry across tests, and online()
 * after each test puts it back online so an offline test does not leave it offline for the next.
 */
package com.allerex.usbtethering;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {

    private static String submit(HelpActivity activity, String problem) {
        EditText field = activity.findViewById(R.id.problemText);
        field.setText(problem);
        activity.findViewById(R.id.submitproblim).performClick();
        // Runs the tasks queued on the main looper, so callbacks posted by the click have finished
        // before the field is read.
        shadowOf(Looper.getMainLooper()).idle();
        return field.getText().toString();
    }

    private static Object messages() {
        // A one-element array lets the anonymous listener store the value, since a captured local
        // must be effectively final.
        final Object[] value = new Object[1];
        FirebaseDatabase.getInstance().getReference("message").addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value[0] = dataSnapshot.getValue();
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        // Stays null if the read was cancelled or had not run by the time the looper went idle.
        return value[0];
    }

    @After
    public void online() {
        FirebaseDatabase.getInstance().goOnline();
    }

    @Test
    public void eachSubmittedProblemIsPushedUnderMessage() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();

        assertEquals("", submit(activity, "No internet on my laptop"));
        assertEquals("", submit(activity, "Tethering stops after a minute"));

        assertEquals("Problem Send Successfully ", ShadowToast.getTextOfLatestToast());
        // The map's values follow its key order, and pushed keys sort in push order, so the list
        // matches the submission order; it assumes nothing else was stored under "message".
        assertEquals(List.of("No internet on my laptop", "Tethering stops after a minute"),
                new ArrayList<>(((Map<?, ?>) messages()).values()));
    }

    @Test
    public void cancelledReadKeepsTheTextAndPushesNothing() {
        HelpActivity activity = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // The snapshot is read while still online, so comparing it afterwards shows the offline
        // submit pushed nothing.
        Object before = messages();
        FirebaseDatabase.getInstance().goOffline();

        assertEquals("USB not found", submit(activity, "USB not found"));

        assertEquals("Check your internet connection", ShadowToast.getTextOfLatestToast());
        FirebaseDatabase.getInstance().goOnline();
        assertEquals(before, messages());
    }
}
