/*
 * Drives a single launch through StandIn, with idleUntil as the only wait, and reads the results
 * from the AppCache the app fills. It asserts nothing, so it passes whenever the data arrives
 * within the wait and the picture can be written.
 */
package com.renrenia.czg;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renrenia.czg.cache.AppCache;
import com.renrenia.czg.ui.bean.HomeNavigationBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start on its host, Robolectric: starts the stand-in back end, points the app at it, builds the launcher
 * activity, lets the responses land, prints the screen's visible texts and writes target/screen.png.
 * Run: mvn -q test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        Activity activity = StandIn.launch().get();
        final AppCache cache = AppContent.getAppCore();
        // Waits for all five start-up loads; if any stays empty, idleUntil throws after its time
        // limit.
        StandIn.idleUntil(() -> cache.getHomeTab() != null && cache.getCategoryTab() != null
                && cache.getRefundReasons() != null && !cache.getAreas().isEmpty() && !cache.sendCompanies.isEmpty());

        // The decor view is the window's root, so the text dump and the picture cover the whole
        // window, not just the content view.
        View screen = activity.getWindow().getDecorView();
        System.out.println("Screen of " + activity.getClass().getName() + ":");
        printTexts(screen);
        StringBuilder landed = new StringBuilder("From the stand-in: home navigation");
        for (HomeNavigationBar.ResultDataBean bar : cache.getHomeTab().resultData) {
            landed.append(' ').append(bar.content);
        }
        System.out.println(landed + "; " + cache.getCategoryTab().channelList.size() + " categories, "
                + cache.getAreas().size() + " provinces, " + cache.getRefundReasons().size() + " refund reasons, express "
                + cache.sendCompanyNames);
        // Sized to the laid-out window; NATIVE graphics mode makes draw paint real pixels into it.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        // try-with-resources closes the file even if compress fails. The target directory must
        // already exist.
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // isShown is false when this view or any ancestor is not visible, so a hidden subtree is
        // skipped whole. Buttons and edit fields are TextViews and print too, unless their text is
        // empty.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
