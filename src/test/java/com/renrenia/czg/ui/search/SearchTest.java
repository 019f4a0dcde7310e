/*
 * Tests the search screens: the goods result list, the home search with hot words and history,
 * store search, brand search and the common search with suggestions. StandIn.start() runs before
 * each test. Screens that need input get a SearchParamDto in the "param" extra through open.
 * Results arrive asynchronously, so tests wait with await. It advances the main looper one second
 * so posted refreshes run, then idles until a condition holds. Screens a click would start are
 * read from the shadow activity's next started intent and, where needed, built from that intent.
 */
package com.renrenia.czg.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.renrenia.czg.R;
import com.renrenia.czg.StandIn;
import com.renrenia.czg.ui.search.model.BrandHotBean;
import com.renrenia.czg.ui.search.model.GoodsSearchDto;
import com.renrenia.czg.ui.search.model.SearchParamDto;
import com.renrenia.czg.ui.search.model.StoresSearchBean;
import com.renrenia.kisoframe.cache.SearchHistory;
import com.renrenia.kisoframe.refresh.view.KisoPullToRefreshView;
import com.renrenia.kisoframe.widget.KisoTagGroupView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SearchTest {

    @Before
    public void setUp() {
        StandIn.start();
    }

    /**
     * Builds the activity with the param extra and runs setup(), taking it through create, start
     * and resume so its first request is sent.
     */
    private static <T extends Activity> T open(Class<T> type, SearchParamDto param) {
        return Robolectric.buildActivity(type, new Intent().putExtra("param", param)).setup().get();
    }

    /**
     * Finds the container by id, then the rv_list inside it. The cast fails if that list's adapter
     * is not a BaseQuickAdapter.
     */
    private static BaseQuickAdapter<?, ?> list(Activity activity, int id) {
        return (BaseQuickAdapter<?, ?>) ((RecyclerView) activity.findViewById(id).findViewById(R.id.rv_list)).getAdapter();
    }

    /** Lets the delayed refreshes run, then waits for the answers. */
    public static void await(BooleanSupplier done) {
        // Without this second of looper time, a refresh posted with a delay would not have sent
        // its request yet, and idleUntil would wait for an answer that never comes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        StandIn.idleUntil(done);
    }

    /**
     * Waits for exactly this many items; a list that grows past size never satisfies it.
     */
    private static void loaded(BaseQuickAdapter<?, ?> adapter, int size) {
        await(() -> adapter.getData().size() == size);
    }

    /**
     * Joins goods names in adapter order with single spaces, e.g. two goods give "黑森林蛋糕 草莓奶油蛋糕".
     * Every item must be a GoodsSearchDto or the cast throws.
     */
    private static String names(BaseQuickAdapter<?, ?> adapter) {
        StringBuilder names = new StringBuilder();
        for (Object goods : adapter.getData()) {
            names.append(((GoodsSearchDto) goods).goodsName).append(' ');
        }
        return names.toString().trim();
    }

    /** A keyword reaches the goods search; its results sort by the chosen tab and show as list or large tiles. */
    @Test
    public void keywordReachesTheGoodsListAndItsResults() {
        // Type 3 with a keyword sends the keyword to the goods search.
        GoodsListActivity activity = open(GoodsListActivity.class, new SearchParamDto(3, "蛋糕"));
        BaseQuickAdapter<?, ?> goods = list(activity, R.id.kisoPullToRefreshView);
        loaded(goods, 2);
        // Results first show in the small list layout.
        assertEquals(GoodsSearchDto.type_smaller, ((GoodsSearchDto) goods.getData().get(0)).getItemType());
        ((TabLayout) activity.findViewById(R.id.tl_sort)).getTabAt(3).select();
        // Sort tab 3 (selected above) and tab 2 put the same two goods in opposite orders; await
        // polls until the re-sorted answer is bound.
        await(() -> names(goods).equals("黑森林蛋糕 草莓奶油蛋糕"));
        ((TabLayout) activity.findViewById(R.id.tl_sort)).getTabAt(2).select();
        await(() -> names(goods).equals("草莓奶油蛋糕 黑森林蛋糕"));
        // The switch changes the items already bound to large tiles, so the same item reports a
        // new span size and item type.
        activity.findViewById(R.id.tv_switch).performClick();
        assertEquals(GoodsSearchDto.span_larger, ((GoodsSearchDto) goods.getData().get(1)).getSpanSize());
        assertEquals(GoodsSearchDto.type_larger, ((GoodsSearchDto) goods.getData().get(1)).getItemType());
    }

    /** Hot words and the user's history show; a search is kept locally and opens the goods list; clearing empties both. */
    @Test
    public void hotWordsHistorySearchAndClearingHistory() {
        // Logging in first ties the history shown below to this user.
        StandIn.login("13800000001", "123456", false);
        // The search for "玫瑰" leaves one history entry for the home search to show.
        loaded(list(open(GoodsListActivity.class, new SearchParamDto(3, "玫瑰")), R.id.kisoPullToRefreshView), 1);
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        KisoTagGroupView tags = (KisoTagGroupView) search.findViewById(R.id.kisoTagGroupView);
        RecyclerView history = (RecyclerView) search.findViewById(R.id.rv_list_history);
        // Both the five hot word tags and the single history entry must be bound before anything
        // is read.
        await(() -> tags.getChildCount() == 5 && ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().size() == 1);
        assertEquals("玫瑰", ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().get(0));

        // The second tag is "蛋糕"; clicking it starts the goods search directly, without filling in
        // the text field.
        tags.getChildAt(1).performClick();
        assertEquals("蛋糕", ((SearchParamDto) shadowOf(search).getNextStartedActivity().getSerializableExtra("param")).keyword);
        EditText keyword = (EditText) search.findViewById(R.id.et_search);
        keyword.setText("百合");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("百合", ((SearchParamDto) shadowOf(search).getNextStartedActivity().getSerializableExtra("param")).keyword);
        // The local history holds only the two searches made here, newest first. The "玫瑰" entry
        // shown earlier is not in it.
        assertEquals(Arrays.asList("百合", "蛋糕"), SearchHistory.getInstance().getHistory());

        // Clearing empties the list asynchronously. The local history then returns null rather
        // than an empty list, and the delete button is disabled.
        search.findViewById(R.id.tv_history_delete).performClick();
        await(() -> ((BaseQuickAdapter<?, ?>) history.getAdapter()).getData().isEmpty());
        assertNull(SearchHistory.getInstance().getHistory());
        assertEquals(false, search.findViewById(R.id.tv_history_delete).isEnabled());
    }

    /** The stores tab searches stores by name; a store opens its page. */
    @Test
    public void storesTabSearchesStores() {
        HomeSearchActivity search = Robolectric.buildActivity(HomeSearchActivity.class).setup().get();
        ((TabLayout) search.findViewById(R.id.tl_type)).getTabAt(1).select();
        // With the stores tab (index 1) selected above, the same search action starts
        // StoresListActivity instead of the goods list.
        EditText keyword = (EditText) search.findViewById(R.id.et_search);
        keyword.setText("花");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent stores = shadowOf(search).getNextStartedActivity();
        assertEquals(StoresListActivity.class.getName(), stores.getComponent().getClassName());
        // The param from the started intent is passed on, so the list searches with the typed
        // keyword.
        StoresListActivity list = open(StoresListActivity.class, (SearchParamDto) stores.getSerializableExtra("param"));
        BaseQuickAdapter<?, ?> found = list(list, R.id.pullToRefreshRecyclerView);
        loaded(found, 2);
        assertEquals("花语轩", ((StoresSearchBean) found.getData().get(1)).storeName);
        RecyclerView rows = (RecyclerView) list.findViewById(R.id.rv_list);
        // Measuring and laying out gives the list a size so it creates rows; otherwise
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The store at position 1, "花语轩", opens with store id "s3".
        assertEquals("s3", shadowOf(list).getNextStartedActivity().getStringExtra("storeId"));
    }

    /** Before any keyword the channel's hot brands show; a keyword searches all brands; a brand opens its goods. */
    @Test
    public void brandSearchBeforeAndAfterAKeyword() {
        // channelId "c3" picks the hot brands shown before any keyword is entered.
        BrandSearchActivity brands = Robolectric.buildActivity(BrandSearchActivity.class, new Intent().putExtra("channelId", "c3")).setup().get();
        // brand() returns "" unless exactly one brand is shown, so this waits for a single-result
        // list.
        await(() -> brand(brands).equals("甜心"));
        EditText keyword = (EditText) brands.findViewById(R.id.et_search);
        keyword.setText("玫瑰");
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        await(() -> brand(brands).equals("玫瑰之约"));
        View first = ((RecyclerView) brands.findViewById(R.id.rv_list)).getLayoutManager().findViewByPosition(0);
        first.performClick();
        SearchParamDto brand = (SearchParamDto) shadowOf(brands).getNextStartedActivity().getSerializableExtra("param");
        // A brand opens the goods list with type 2, the brand's id, and its Chinese name as the
        // keyword.
        assertEquals(Arrays.asList(2, "b3", "玫瑰之约"), Arrays.asList(brand.type, brand.id, brand.keyword));
    }

    /** A pull to refresh of the brands that fails ends the pull. */
    @Test
    public void aFailedBrandRefreshEndsThePull() {
        BrandSearchActivity brands = Robolectric.buildActivity(BrandSearchActivity.class, new Intent().putExtra("channelId", "c3")).setup().get();
        await(() -> brand(brands).equals("甜心"));
        KisoPullToRefreshView view = (KisoPullToRefreshView) brands.findViewById(R.id.kisoPullToRefreshView);
        // The refreshing flag is set before the pull so the assertion shows the failure path
        // cleared it. Idling inside the block delivers that failure while StandIn.dropCalls is in
        // effect.
        StandIn.dropCalls(() -> {
            view.getSwipeRefreshLayout().setRefreshing(true);
            view.onRefresh();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        });
        assertFalse(view.getSwipeRefreshLayout().isRefreshing());
    }

    private static String brand(Activity brands) {
        List<?> shown = list(brands, R.id.kisoPullToRefreshView).getData();
        // Returns the one brand's Chinese name, or "" for an empty list or more than one brand.
        return shown.size() == 1 ? ((BrandHotBean.Resultdata) shown.get(0)).brandChName : "";
    }

    /** The common search shows the history for an empty keyword and suggestions while one is typed. */
    @Test
    public void searchShowsHistoryOrSuggestions() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        // Lets the history load posted at start finish before the field is edited.
        shadowOf(Looper.getMainLooper()).idle();
        View history = search.findViewById(R.id.rv_list_history);
        View suggestions = search.findViewById(R.id.rv_list);
        ((EditText) search.findViewById(R.id.et_search)).setText("玫");
        // Typing one character switches the lists straight away with no waiting, and ten
        // suggestions are bound.
        assertEquals(Arrays.asList(View.GONE, View.VISIBLE), Arrays.asList(history.getVisibility(), suggestions.getVisibility()));
        assertEquals(10, ((RecyclerView) suggestions).getAdapter().getItemCount());
        ((EditText) search.findViewById(R.id.et_search)).setText("");
        // Clearing the keyword swaps back to the history.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), Arrays.asList(history.getVisibility(), suggestions.getVisibility()));
    }
}
