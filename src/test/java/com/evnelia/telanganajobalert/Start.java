/*
 * Prints, rather than asserts, what MainActivity shows after setup: the WebView's last URL, every
 * toast and dialog title, the toolbar and drawer menu titles, and the first activity it started,
 * if any. LINK is added only for a non-empty link property, so an empty -Dlink= behaves like a
 * launcher start.
 */
package com.evnelia.telanganajobalert;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts App and MainActivity under Robolectric, as Android would from the launcher or from a
 * tapped notification (-Dlink=URL), and prints what the screen then shows.
 * Run: mvn -B test -Dtest=Start [-Dlink=URL]
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        String link = System.getProperty("link");
        if (link != null && !link.isEmpty()) {
            intent.putExtra("LINK", link);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // Idles so work posted during setup, such as dialogs, toasts and the first page load, has
        // run before anything is printed.
        shadowOf(Looper.getMainLooper()).idle();

        System.out.println("WebView URL: " + shadowOf(activity.webView).getLastLoadedUrl());
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            // The text is read from the shadow's private field text by reflection.
            System.out.println("Toast: " + ReflectionHelpers.getField(shadowOf(toast), "text"));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // Each shown dialog is cast to AlertDialog to read its title.
            System.out.println("Dialog: " + shadowOf((AlertDialog) dialog).getTitle());
        }
        print("Toolbar menu", activity.toolbar.getMenu());
        print("Drawer menu", activity.navigationView.getMenu());
        // getNextStartedActivity takes one intent off the queue, so only the first started
        // activity is printed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("Started: " + started);
        }
    }

    private static void print(String name, Menu menu) {
        // Titles are joined with ", "; an empty menu prints the name followed by nothing.
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < menu.size(); i++) {
            titles.append(i > 0 ? ", " : "").append(menu.getItem(i).getTitle());
        }
        System.out.println(name + ": " + titles);
    }
}
