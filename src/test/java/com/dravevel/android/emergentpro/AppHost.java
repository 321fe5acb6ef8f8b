/*
 * Drives the app under Robolectric against a local UpdateServer. launch routes the app's plain
 * HTTP through the server as a proxy, runs SplashActivity, builds TabMainActivity from the intent
 * the splash screen started, then settles. run replays the comma-separated keys, settling after
 * each one. It then prints screen, a one-line summary of the activity, the current tab tag, the
 * showing update dialog's text, the latest toast and the next started activity.
 * TabMainActivityTest reuses launch and settle, so both rely on the proxy properties being set
 * before any request goes out.
 */
package com.dravevel.android.emergentpro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.splash.SplashActivity;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

/**
 * The app's host: mvn -q test -Dtest=AppHost [-Dversion=2.0] [-Dkeys=tap,back,back,mine,index]
 * starts the update server stand-in, launches the app, runs the given keys and prints the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class AppHost {

    @Test
    public void run() throws Exception {
        // target/resources.ap_ must exist before the run, or readAllBytes throws and nothing
        // starts.
        UpdateServer server = new UpdateServer(System.getProperty("version", "2.0"), "新版本: 修复问题",
                Files.readAllBytes(Paths.get("target/resources.ap_")));
        TabMainActivity tab = launch(server);
        System.out.println("start: " + screen(tab));
        // With no keys property, split gives one empty key, which only settles and prints the
        // screen once more.
        for (String key : System.getProperty("keys", "").split(",")) {
            if (key.equals("tap")) {
                ShadowDialog.getLatestDialog().findViewById(R.id.tv_query).performClick();
            } else if (key.equals("back")) {
                tab.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            } else if (!key.isEmpty()) {
                // Any other key names a tab button, so mine looks up rb_mainf_menu_mine by
                // resource name. An unknown name gives id 0, which matches no view.
                tab.findViewById(tab.getResources().getIdentifier("rb_mainf_menu_" + key, "id",
                        tab.getPackageName())).performClick();
            }
            settle();
            System.out.println(key + ": " + screen(tab));
        }
        server.stop();
    }

    static String screen(TabMainActivity tab) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // getNextStartedActivity removes the intent it returns, so each started activity appears
        // in one printed line only.
        Intent started = shadowOf(tab).getNextStartedActivity();
        return tab.getLocalClassName() + (tab.isFinishing() ? " (closed)" : "") + ", tab "
                + tab.getTabHost().getCurrentTabTag()
                + (dialog != null && dialog.isShowing() ? ", update dialog: "
                + ((TextView) dialog.findViewById(R.id.tv_content)).getText() : "")
                + (ShadowToast.getTextOfLatestToast() != null ? ", toast: " + ShadowToast.getTextOfLatestToast() : "")
                + (started != null ? ", started: " + started : "");
    }

    /** Points the app's HTTP at the server, starts it from SplashActivity and waits for the update check. */
    static TabMainActivity launch(UpdateServer server) throws InterruptedException {
        // OkHttp's default proxy selector reads these JVM properties, so every plain-HTTP request,
        // whatever its host, reaches the server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        SplashActivity splash = Robolectric.setupActivity(SplashActivity.class);
        // By now SplashActivity has loaded config.properties and asked for TabMainActivity. That
        // intent is turned into a live activity here.
        Intent next = shadowOf(splash).getNextStartedActivity();
        TabMainActivity tab = Robolectric.buildActivity(TabMainActivity.class, next).setup().get();
        settle();
        return tab;
    }

    /** Lets answers arrive on OkHttp's threads, then runs them on the main looper. */
    static void settle() throws InterruptedException {
        // Ten rounds of 100 ms, about one second in all. An answer slower than that shows up only
        // at a later settle.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
