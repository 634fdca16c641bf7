/*
 * Finds the launcher activity through the package manager instead of naming a class, builds it
 * with Robolectric, lets the main looper run what was posted, and then walks the view tree: plain
 * text views print as headings, and each RecyclerView's rows print indented beneath them.
 */
package com.priribex.tamilherbalhealth;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start: launches the manifest's launcher activity in Robolectric and prints what the
 * home screen shows, each heading with the names in its strip. Run it with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws Exception {
        // Asking the package manager for the launch intent makes the run follow whichever activity
        // the manifest marks as launcher.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs the work posted to the main looper, such as the ad stubs' callbacks, so the
        // printout shows the screen after they answer.
        shadowOf(Looper.getMainLooper()).idle();
        print(home.getWindow().getDecorView().findViewById(android.R.id.content));
    }

    private static void print(View view) {
        // This is checked before ViewGroup because a RecyclerView is one; its rows are made by
        // creating and binding a holder for each adapter position, so they print even when none is
        // laid out.
        if (view instanceof RecyclerView) {
            RecyclerView strip = (RecyclerView) view;
            RecyclerView.Adapter adapter = strip.getAdapter();
            for (int i = 0; i < adapter.getItemCount(); i++) {
                RecyclerView.ViewHolder holder = adapter.createViewHolder(strip, adapter.getItemViewType(i));
                adapter.bindViewHolder(holder, i);
                System.out.println("    " + ((TextView) holder.itemView.findViewById(R.id.text1)).getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        } else if (view instanceof TextView && !(view instanceof Button)) {
            System.out.println(((TextView) view).getText());
        }
    }
}
