/*
 * Test helpers that drive the app under Robolectric as a user would: launch starts the manifest's
 * launcher and then the CoolActivity it asks for, and the rest read or tap views by id. Reads of
 * rows call settle first so queued main-thread work, such as adapter updates, has run. waitUntil
 * alternates simulated main-thread time with real sleeps so background threads can finish.
 * Sections are found by their tiles' visible labels, not by fixed ids.
 */
package mina.apptool.com.alsta;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fontstyle.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import mina.apptool.com.alsta.CoolText.CoolActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Drives the app as a user does: launched from its launcher, then through its own views.
 */
public class AppDriver {
    /**
     * Each tile is a LinearLayout whose second child, index 1, is the label TextView that tiles
     * reads.
     */
    static final int[] TILES = {R.id.layout1, R.id.layout2, R.id.layout3};

    /**
     * Launches the manifest's launcher activity as a device would, and then the screen it opens.
     */
    @SuppressWarnings("unchecked")
    public static CoolActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The class comes from the manifest's launch intent, so the helper follows whichever
        // activity the manifest marks as launcher.
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Activity start = Robolectric.buildActivity(launcher, launch).setup().get();
        // Robolectric records the activity the launcher starts instead of running it, so that
        // intent, with its extras, is built here by hand.
        Intent next = shadowOf(start).getNextStartedActivity();
        return Robolectric.buildActivity(CoolActivity.class, next).setup().get();
    }

    /** Runs what the main thread has due, frames included. */
    public static void settle() {
        // The main looper is paused in tests; this advances its clock 100 ms and runs every task
        // due by then.
        shadowOf(Looper.getMainLooper()).idleFor(100, TimeUnit.MILLISECONDS);
    }

    /** Settles until the condition holds, while background tasks run; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds; only the 20 ms sleeps take real time, 500 × 20 ms = 10 s, while each
        // settle adds 100 ms of simulated time.
        for (int i = 0; i < 500; i++) {
            settle();
            if (condition.getAsBoolean())
                return;
            Thread.sleep(20);
        }
        fail("timed out");
    }

    /** The three tiles' labels, left to right. */
    public static List<String> tiles(Activity screen) {
        List<String> labels = new ArrayList<>();
        for (int id : TILES)
            labels.add(((TextView) ((LinearLayout) screen.findViewById(id)).getChildAt(1)).getText().toString());
        return labels;
    }

    public static void tapTile(Activity screen, String label) {
        // A label not on screen gives indexOf -1, and the array access throws instead of failing
        // the assertion.
        screen.findViewById(TILES[tiles(screen).indexOf(label)]).performClick();
        settle();
    }

    public static View row(Activity screen, int position) {
        settle();
        // position counts laid-out child views, not adapter positions, so only rows currently on
        // screen are reachable.
        return ((RecyclerView) screen.findViewById(R.id.recycler)).getChildAt(position);
    }

    /** The text of each shown row. */
    public static List<String> rows(Activity screen) {
        settle();
        RecyclerView recycler = screen.findViewById(R.id.recycler);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++)
            texts.add(((TextView) recycler.getChildAt(i).findViewById(R.id.txtName)).getText().toString());
        return texts;
    }

    public static int loadedItems(Activity screen) {
        RecyclerView.Adapter adapter = ((RecyclerView) screen.findViewById(R.id.recycler)).getAdapter();
        // Counts every item the adapter holds, laid out or not; 0 while the section has set no
        // adapter yet.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public static String clipboard(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        return clipboard.getPrimaryClip().getItemAt(0).getText().toString();
    }
}
