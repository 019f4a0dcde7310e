/*
 * Checks the app's update prompt under Robolectric. The first test edits the seeded appVersion
 * entry so that a launch finds a higher id with the high update level. It waits for a
 * non-cancelable MaterialDialog, taps its positive button, and then checks the downloaded file's
 * bytes and the ACTION_VIEW intent that opens it. The second test posts sticky VersionCheckResult
 * events straight to a MainActivity it sets up itself. The middle level must show a cancelable
 * dialog, and a later low-level result must not replace it. Sticky events are cleared before and
 * after each test, so one test's result cannot reach the next activity.
 */
package com.renrenia.czg.ui.version;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.JsonObject;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.bean.VersionCheckResult;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.version.model.AppVersionDto;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app version check: a newer version asks to update by its level, and the APK comes from the version's url. */
@RunWith(RobolectricTestRunner.class)
public class VersionCheckTest {

    @Rule
    public final StandIn standIn = new StandIn();
    /**
     * Holds the activity each test starts, so tearDown can destroy it.
     */
    private ActivityController<? extends Activity> launcher;

    @Before
    public void setUp() {
        // EventBus.getDefault() is process-wide, so a sticky VersionCheckResult left over would be
        // handed to the next activity that registers.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @After
    public void tearDown() {
        launcher.destroy();
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void aNewerForcedVersionAsksAndDownloadsTheApk() throws Exception {
        // The seed is edited before launch so the version check sees id 2 at the high level. The
        // finally puts back id 1 and the low level even if the dialog never appears and the wait
        // throws.
        JsonObject version = StandIn.start().seed.getAsJsonObject("appVersion");
        version.addProperty("id", 2);
        version.addProperty("status", AppVersionDto.UPDATE_TYPE_HIGH);
        try {
            // Granted before launch, since the APK checked below is read from external storage.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            launcher = StandIn.launch();
            StandIn.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        } finally {
            version.addProperty("id", 1);
            version.addProperty("status", AppVersionDto.UPDATE_TYPE_LOW);
        }
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The high level must not be dismissible, unlike the middle level in the next test.
        assertFalse(shadowOf(dialog).isCancelable());

        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // getNextStartedActivity consumes each intent. The array lets the polling lambda keep the
        // intent that ended the wait instead of asking for it again.
        final Intent[] install = new Intent[1];
        StandIn.idleUntil(() -> (install[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        File apk = new File(Environment.getExternalStorageDirectory(), "kiso/czg.apk");
        assertEquals("czg 1.0", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        // The install opens the APK through the app's file provider content URI, under the same
        // relative path as the file.
        assertEquals("content://com.renrenia.czg.fileProvider/kiso/czg.apk", install[0].getData().toString());
    }

    @Test
    public void theUpdateLevelDecidesTheDialog() {
        // Set up directly, so the version results come from the events this test posts.
        launcher = Robolectric.buildActivity(MainActivity.class).setup();
        AppVersionDto version = new AppVersionDto();
        version.id = 2;
        version.status = AppVersionDto.UPDATE_TYPE_MIDDLE;
        EventBus.getDefault().postSticky(new VersionCheckResult(true, version));
        // Idling the main looper delivers the sticky event and lets the dialog show.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog middle = ShadowDialog.getLatestDialog();
        assertTrue(middle.isShowing());
        assertTrue(shadowOf(middle).isCancelable());

        // The same object is reposted with the low level. If the latest dialog is still the middle
        // one, no new dialog was created.
        version.status = AppVersionDto.UPDATE_TYPE_LOW;
        EventBus.getDefault().postSticky(new VersionCheckResult(true, version));
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(middle, ShadowDialog.getLatestDialog());
    }
}
