/*
 * Replays the launch by hand: it resolves the launcher from the package manager, builds it with
 * the launch intent, advances the main looper 250 ms, then builds whichever activity the splash
 * asked for with that intent. It reuses AppTest.idleUntil to wait for the grid, then prints the
 * toolbar title and each laid-out book title in brackets.
 */
package com.dalravio.tibahlebait;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The host's part of the start command (README): launches the app under Robolectric from its
 * launcher activity as the manifest declares it, lets the splash delay pass, and prints what the
 * main screen shows. The test command does not run it.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        // 250 ms is past the splash delay, which AppTest places between 200 and 250 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        Intent next = shadowOf(splash).getNextStartedActivity();
        // Robolectric records the next activity but does not start it, so it is built here.
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        RecyclerView grid = main.findViewById(R.id.rview);
        AppTest.idleUntil(() -> grid.getChildCount() > 0);
        System.out.println("== " + ((androidx.appcompat.widget.Toolbar) main.findViewById(R.id.toolbar)).getTitle() + " ==");
        // Only rows the grid has laid out are counted, which may be fewer than all books.
        for (int i = 0; i < grid.getChildCount(); i++) {
            TextView title = grid.getChildAt(i).findViewById(R.id.lbl_title);
            System.out.println("[" + title.getText() + "]");
        }
    }
}
