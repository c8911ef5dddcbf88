/*
 * Starts TestActivity while StandInServer runs and captures standard output. It checks that the
 * output holds the "#data chua encode " marker and, after the "#data da decode " marker, text
 * containing the first movie's title.
 */
package com.box.movies.activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import standin.server.StandInServer;
import support.StandIn;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void theTestScreenPrintsTheReplyAndWhatItsKeyDeciphers() throws Exception {
        StandInServer.startDefault();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Output is redirected before the activity is built, so nothing it prints during setup is
        // missed.
        System.setOut(new PrintStream(printed, true));
        try {
            Robolectric.buildActivity(TestActivity.class).setup();
            assertTrue(StandIn.waitFor(() -> printed.toString().contains("#data da decode ")));
        } finally {
            // The finally block restores the real System.out even when the wait fails, so later
            // tests print normally.
            System.setOut(out);
        }
        String text = printed.toString();
        assertTrue(text.contains("#data chua encode "));
        // The title is searched for only after the decode marker, so a match that appears only
        // before it would not pass.
        assertTrue(text.substring(text.indexOf("#data da decode ")).contains("\"title\": \"Star Harbor\""));
    }
}
