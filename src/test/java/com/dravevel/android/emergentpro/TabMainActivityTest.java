/*
 * Checks TabMainActivity end to end under Robolectric. Each test starts its own UpdateServer
 * through launch, and stopServer shuts it after the test. The tests cover the config read at
 * splash, tab switching, the double back press to exit, and the update dialog appearing only for a
 * newer server version. They also cover the download path: a real package starts the installer,
 * while a non-package file or a 404 does not.
 */
package com.dravevel.android.emergentpro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.daqsoft.emergent.R;
import com.dravevel.android.emergentpro.common.Constant;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;
import z.com.systemutils.InitMainApplication;

@RunWith(RobolectricTestRunner.class)
public class TabMainActivityTest {

    /**
     * Holds the server from the latest launch. A test that launches twice must stop the first
     * server itself, as updateDialogOnlyForNewerVersion does.
     */
    private UpdateServer server;

    private TabMainActivity launch(String version, byte[] apk) throws Exception {
        server = new UpdateServer(version, "修复问题", apk);
        return AppHost.launch(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void splashStartsTabsWithConfiguredUrls() throws Exception {
        // A null apk makes the server answer 404 at the download path, which these tests never
        // request.
        TabMainActivity tab = launch("1.0", null);
        assertEquals("http://localhost:8080/rest/appthree?format=json&method=loginToMAC", Constant.LOGINWITHMAC);
        assertEquals("com.android.daqsoft.emergentpro.TabMainActivity", InitMainApplication.nowactivity);
        tab.findViewById(R.id.rb_mainf_menu_mine).performClick();
        // Clicking a menu button switches the TabHost: mine is TAB02 and index is TAB01.
        assertEquals("TAB02", tab.getTabHost().getCurrentTabTag());
        tab.findViewById(R.id.rb_mainf_menu_index).performClick();
        assertEquals("TAB01", tab.getTabHost().getCurrentTabTag());
    }

    @Test
    public void backTwiceWithinTwoSecondsCloses() throws Exception {
        TabMainActivity tab = launch("1.0", null);
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
        tab.dispatchKeyEvent(back);
        assertEquals("再按一次退出!", ShadowToast.getTextOfLatestToast());
        // Waiting past two seconds makes the next back count as a first press again, so it only
        // warns and does not finish. The press right after it closes the activity.
        Thread.sleep(2100);
        tab.dispatchKeyEvent(back);
        assertFalse(tab.isFinishing());
        tab.dispatchKeyEvent(back);
        assertTrue(tab.isFinishing());
    }

    @Test
    public void updateDialogOnlyForNewerVersion() throws Exception {
        // Server version 1.0 is not newer than the version the app sends, so the answer has
        // IsUpdate 0 and no dialog appears. 1.0.1 is newer, comparing number by number.
        launch("1.0", null);
        assertNull(ShadowDialog.getLatestDialog());
        // Stops the first server before launch replaces the field, so stopServer handles only the
        // second one.
        server.stop();
        launch("1.0.1", null);
        assertEquals("修复问题", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_content)).getText());
    }

    @Test
    public void tapDownloadsAndStartsInstaller() throws Exception {
        // A real package file, so the package check in AppUpdater can read it.
        byte[] apk = Files.readAllBytes(Paths.get("target/resources.ap_"));
        TabMainActivity tab = launch("2.0", apk);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_query).performClick();
        AppHost.settle();
        Intent install = shadowOf(tab).getNextStartedActivity();
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The installer's file URI points at update.apk, whose bytes must match what the server
        // sent.
        assertArrayEquals(apk, Files.readAllBytes(Paths.get(install.getData().getPath())));
        // Progress counts bytes, so a full download ends at the APK's length.
        assertEquals(apk.length, ((ProgressBar) dialog.findViewById(R.id.progressBar)).getProgress());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void downloadThatIsNotThisAppsPackageIsNotInstalled() throws Exception {
        // 20000 zero bytes download without error but are no package, so AppUpdater reports an
        // error instead of starting the installer.
        TabMainActivity tab = launch("2.0", new byte[20000]);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_query).performClick();
        AppHost.settle();
        assertNull(shadowOf(tab).getNextStartedActivity());
    }

    @Test
    public void missingDownloadDismissesDialog() throws Exception {
        // A null apk makes the server answer 404. AppUpdater turns that into an error, so the
        // dialog must close and no installer starts.
        TabMainActivity tab = launch("2.0", null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.tv_query).performClick();
        AppHost.settle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(tab).getNextStartedActivity());
    }
}
