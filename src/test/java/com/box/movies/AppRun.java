/*
 * Runs the app under Robolectric as a scripted session and prints what each screen shows. It
 * starts StandInServer, opens the launcher intent, and then replays each tap from the taps
 * property against the top screen or its showing dialog. After the launch and after each tap,
 * settle advances the main looper in rounds, opens any activity the app started and prints the top
 * screen with its latest dialog and toast. screens works as a back stack: open pushes onto it and
 * settle pops finished activities off its top, so the next tap always reaches the screen the user
 * would see.
 */
package com.box.movies;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * The start command (see README): starts the stand-in server, launches the manifest's launcher
 * activity as Android would, lets the app's time run, follows every activity it starts and prints
 * what each screen shows. Not a test; surefire runs it only when asked with -Dtest=AppRun.
 */
@RunWith(RobolectricTestRunner.class)
public class AppRun {
    /**
     * The Robolectric application; its shadow queues every activity the app starts, and settle
     * drains that queue.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Back stack of opened activities; the last element is the screen that taps and prints act on.
     * settle reads its last element, so it needs at least one entry.
     */
    private final List<Activity> screens = new ArrayList<>();
    /**
     * The dialog printed most recently; print skips a dialog equal to this one, so a dialog that
     * stays open across several steps is printed only once.
     */
    private Dialog printed;

    @Test
    public void run() throws Exception {
        // startDefault returns the server, and its base URL is printed so the output shows where
        // the app's requests go.
        System.out.println("stand-in server on " + StandInServer.startDefault().base());
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        settle("start");
        // -Dtaps="id:btnCancel;Star Harbor;back": a user's taps, each on the screen on top
        for (String tap : System.getProperty("taps", "").split(";")) {
            // Once every screen has closed there is nothing left to tap, so the remaining taps are
            // skipped instead of indexing an empty list.
            if (tap.isEmpty() || screens.isEmpty()) {
                continue;
            }
            Activity top = screens.get(screens.size() - 1);
            if (tap.equals("back")) {
                top.onBackPressed();
            } else {
                Dialog dialog = ShadowDialog.getLatestDialog();
                // A showing dialog takes precedence over the activity behind it, matching what a
                // user's tap would hit.
                View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top.getWindow().getDecorView();
                // "id:btnCancel" looks up the resource named btnCancel (substring(3)) in the app
                // package; any other text, such as "Star Harbor", is matched by find against
                // visible text or content description.
                View view = tap.startsWith("id:") ? root.findViewById(top.getResources().getIdentifier(tap.substring(3), "id", app.getPackageName())) : find(root, tap);
                if (view == null) {
                    System.out.println("== no \"" + tap + "\" on this screen");
                    // Returning here abandons all later taps, because they would have been aimed
                    // at screens the run never reaches.
                    return;
                }
                // A matched label is often a TextView inside a clickable row, so the climb goes to
                // the nearest clickable ancestor; it stops at the root, whose parent is not a
                // View.
                while (!view.isClickable() && view.getParent() instanceof View) {
                    view = (View) view.getParent();
                }
                view.performClick();
            }
            settle("tap " + tap);
        }
    }

    private void open(Intent intent) throws Exception {
        // An intent without a component, such as a VIEW intent for a URL, cannot be built as an
        // activity here, so it is only reported and nothing is pushed.
        if (intent.getComponent() == null) {
            System.out.println("== opens " + intent);
            return;
        }
        // asSubclass throws ClassCastException when the named class is not an Activity.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup drives the activity through create, start and resume to visible before it becomes
        // the new top.
        screens.add(Robolectric.buildActivity(type, intent).setup().get());
    }

    /** Lets up to 10 s of the app's time run (in real time too, so that network answers arrive), opens what it starts, prints the screens. */
    private void settle(String after) throws Exception {
        // Each of the 100 rounds advances looper time by 100 ms, which makes 10 s of app time, and
        // sleeps 20 ms of real time so replies from background threads can arrive.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                // The current top is printed before the new activity covers it, so each screen's
                // last state appears once.
                print(screens.get(screens.size() - 1), after);
                open(next);
                // The counter resumes at 71 after this round, which leaves 29 rounds (2.9 s of app
                // time) for the new screen. Each further start resets the counter again, so a
                // chain of starts keeps the loop going.
                i = 70;
            }
        }
        print(screens.get(screens.size() - 1), after);
        // Only finishing activities at the top are popped; a finishing activity further down stays
        // in the list until everything above it has gone.
        while (!screens.isEmpty() && screens.get(screens.size() - 1).isFinishing()) {
            screens.remove(screens.size() - 1);
        }
    }

    private void print(Activity activity, String after) {
        // A finishing activity is still printed, marked closed, so a screen that shut itself shows
        // what it last displayed.
        System.out.println("== " + activity.getClass().getName() + (activity.isFinishing() ? " (closed)" : "") + "   after " + after);
        print(activity.getWindow().getDecorView(), "  ");
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog != printed) {
            System.out.println("  dialog:");
            print(dialog.getWindow().getDecorView(), "    ");
            printed = dialog;
        }
        if (ShadowToast.getLatestToast() != null) {
            System.out.println("  toast: " + ShadowToast.getTextOfLatestToast());
            // reset clears the toast so the same text is not reported again after the next step.
            ShadowToast.reset();
        }
    }

    /** The first shown view whose text or description is the given one. */
    private static View find(View view, String text) {
        // A hidden view and its whole subtree are skipped, so a tap cannot reach a control the
        // user could not see.
        if (!view.isShown()) {
            return null;
        }
        // The match is on exact full text, from either a TextView or a content description; &&
        // binds tighter than ||.
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)
                || view.getContentDescription() != null && view.getContentDescription().toString().equals(text)) {
            return view;
        }
        // Depth-first search in child order, so the first match in layout order wins.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Prints the visible texts, buttons and list rows under a view. */
    static void print(View view, String indent) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Clickable TextViews are labelled as buttons even when they are not Button instances.
            System.out.println(indent + (view instanceof Button || view.isClickable() ? "button: " : "text: ") + ((TextView) view).getText());
        } else if (view.isClickable() && view.getContentDescription() != null) {
            System.out.println(indent + "button: " + view.getContentDescription());
        } else if (view instanceof WebView && shadowOf((WebView) view).getLastLoadedUrl() != null) {
            System.out.println(indent + "page: " + shadowOf((WebView) view).getLastLoadedUrl());
        }
        // Adapter-backed lists print each item from the adapter instead of walking their laid-out
        // children, so rows that are not attached yet still appear. getView gets null as
        // convertView, so each row is freshly inflated.
        if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                printRow(adapter.getView(i, null, (ViewGroup) view), indent);
            }
        } else if (view instanceof RecyclerView) {
            RecyclerView.Adapter adapter = ((RecyclerView) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
                // A new holder is created and bound for each position and is never added to the
                // list, so printing does not disturb the list's own views.
                RecyclerView.ViewHolder holder = adapter.createViewHolder((ViewGroup) view, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                printRow(holder.itemView, indent);
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }

    private static void printRow(View row, String indent) {
        StringBuilder texts = new StringBuilder();
        collect(row, texts);
        // Every text is preceded by a space, so a row prints as, for example, "row: Star Harbor
        // HD".
        System.out.println(indent + "row:" + texts);
    }

    private static void collect(View view, StringBuilder texts) {
        // Visibility is checked on each TextView itself rather than with isShown, because rows
        // built by print are not attached to a window.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.append(' ').append(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
