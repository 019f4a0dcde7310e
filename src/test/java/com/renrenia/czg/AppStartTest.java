/*
 * Robolectric tests of app start-up against StandIn's server. The first launch fills the database
 * and AppCache from the seed, and a dictionary missing from the locally saved versions gets
 * synced. An Index event switches the bottom tab and the cart tab's delete menu, and returning
 * after more than a day restarts MainActivity. Each test launches, waits with idleUntil and leaves
 * its controller in launcher for tearDown.
 */
package com.renrenia.czg;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.BottomNavigationView;
import android.view.Menu;
import android.view.MenuItem;

import com.google.gson.JsonObject;
import com.renrenia.czg.bean.Index;
import com.renrenia.czg.cache.AppCache;
import com.renrenia.czg.database.DatabaseManager;
import com.renrenia.czg.database.greendao.AppDaoSession;
import com.renrenia.czg.server.ShopServer;
import com.renrenia.czg.ui.MainActivity;
import com.renrenia.czg.ui.version.model.ApiVersionDto;
import com.renrenia.czg.ui.version.sync.VersionSync;
import com.renrenia.kisoframe.util.JsonUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

import java.util.ArrayList;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    /**
     * As a rule, StandIn points the app at its server before each test, ahead of any request.
     */
    @Rule
    public final StandIn standIn = new StandIn();
    private ActivityController<? extends Activity> launcher;

    /**
     * Every test assigns launcher, so destroy runs on the controller that test built.
     */
    @After
    public void tearDown() {
        launcher.destroy();
    }

    @Test
    public void startOpensTheMainScreenAndSyncsTheDictionaries() {
        final AppCache cache = AppContent.getAppCore();
        // Emptying these first means the wait below can only succeed once the start-up sync has
        // refilled them.
        cache.setAreas(null);
        cache.setRefundReasons(null);
        cache.setHomeTab(null);
        cache.setCategoryTab(null);
        launcher = StandIn.launch();
        final AppDaoSession db = DatabaseManager.getDaoSession();
        // The counts and strings asserted here mirror the ShopServer seed, so a change to the seed
        // needs matching changes below.
        StandIn.idleUntil(() -> db.getSendComEntityDao().count() == 3 && db.getCancelReasonEntityDao().count() == 3
                && cache.getRefundReasons() != null && !cache.getAreas().isEmpty()
                && cache.getHomeTab() != null && cache.getCategoryTab() != null);

        BottomNavigationView bar = (BottomNavigationView) launcher.get().findViewById(R.id.main_bottom_bar);
        assertTrue(launcher.get() instanceof MainActivity);
        assertEquals(4, bar.getMenu().size());
        assertEquals(R.id.tab_home, bar.getSelectedItemId());
        assertEquals(1, db.getApiVersionEntityDao().count());
        assertEquals(2, db.getRefundReasonEntityDao().count());
        assertEquals(4, cache.getVersionInfo().versions.size());
        assertEquals(2, cache.getRefundReasons().size());
        assertEquals("北京市", cache.getAreas().get(0).areaName);
        assertEquals(asList("顺丰速运", "中通快递", "圆通速递"), cache.sendCompanyNames);
        assertEquals("精选", cache.getHomeTab().resultData.get(0).content);
        assertEquals(3, cache.getCategoryTab().channelList.size());
    }

    @Test
    public void aDictionaryTheCachedVersionsLackIsSynced() {
        // Builds the locally saved version list from the seed's own apiVersion minus one entry, so
        // the server's list holds a version this install lacks.
        JsonObject cached = ShopServer.copy(StandIn.start().seed.getAsJsonObject("apiVersion"));
        // express_company_version is new to this install
        cached.getAsJsonArray("versions").remove(2);
        VersionSync.saveApiVersion(JsonUtils.fromJson(cached.toString(), ApiVersionDto.class));
        final AppCache cache = AppContent.getAppCore();
        // Empties the express list so the wait proves the sync refilled it.
        cache.setSendCompanies(new ArrayList<>());
        launcher = StandIn.launch();
        StandIn.idleUntil(() -> cache.sendCompanies.size() == 3);
        assertEquals(asList("顺丰速运", "中通快递", "圆通速递"), cache.sendCompanyNames);
    }

    @Test
    public void indexEventSwitchesTabsAndTheCartTabHasDelete() {
        launcher = StandIn.launch();
        MainActivity main = (MainActivity) launcher.get();
        BottomNavigationView bar = (BottomNavigationView) main.findViewById(R.id.main_bottom_bar);
        // A fresh RoboMenu for each check, so each reading reflects a single onCreateOptionsMenu
        // call.
        Menu menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        assertFalse(menu.findItem(R.id.action_delete).isVisible());

        EventBus.getDefault().post(new Index(MainActivity.TAB_CART));
        // Idling the main looper lets the posted event, and the tab change it causes, run before
        // the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.tab_cart, bar.getSelectedItemId());
        menu = new RoboMenu(main);
        main.onCreateOptionsMenu(menu);
        MenuItem delete = menu.findItem(R.id.action_delete);
        assertTrue(delete.isVisible());

        // A one-element array lets the anonymous listener record the item it receives.
        final MenuItem[] selected = new MenuItem[1];
        main.setOnMenuItemListener(new MainActivity.OnMenuItemListener() {
            @Override
            public boolean onMenuItemSelected(MenuItem item) {
                selected[0] = item;
                return true;
            }
        });
        // Checks that the selection reaches the registered listener with the same item object.
        assertTrue(main.onOptionsItemSelected(delete));
        assertSame(delete, selected[0]);
    }

    @Test
    public void comingBackAfterADayReopensTheStart() {
        // Uses a bare Activity, so any start that follows comes from the app reacting to the
        // lifecycle, not from this activity.
        launcher = Robolectric.buildActivity(Activity.class).setup();
        launcher.pause().stop();
        launcher.restart().resume();
        // A round trip with no time passing starts nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());

        launcher.pause().stop();
        // away for 25 hours: the stamp taken on going to the background lies a day back
        AppContent.getAppCore().setStartAppTime(System.currentTimeMillis() - 25 * 3600 * 1000L);
        launcher.restart();
        Intent start = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // Together the two flags clear the old task, so MainActivity opens as a fresh start.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, start.getFlags());
    }
}
