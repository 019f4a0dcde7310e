/*
 * Shows a commodity page whose backdrop image moves at half the scroll speed and whose floating
 * action menu hides while content scrolls down and returns when it scrolls up. onCreate reads the
 * page index from the arguments. onCreateView inflates and binds the views, wires both scroll
 * listeners and sets the menu's animations after a delay. onActivityCreated then registers the
 * menu, gives the three buttons one shared click listener and sets their colours. The scroll view
 * drives two paths: the callbacks interface moves the backdrop, and a separate listener shows or
 * hides the menu button.
 */
package com.renrenia.czg.ui.shop.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.nineoldandroids.view.ViewHelper;
import com.renrenia.czg.R;
import com.renrenia.czg.view.ScrollAwareFABBehavior;
import com.renrenia.kisoframe.base.BaseFragment;
import com.renrenia.kisoframe.util.LogUtil2;

import java.util.ArrayList;
import java.util.List;

public class CommodityParticularsSimpleFragment extends BaseFragment implements ObservableScrollViewCallbacks {

    /**滚筒布局*/
    @BindView(R.id.observableScrollView)
    ScrollAwareFABBehavior observableScrollView;
    /**渐变背景*/
    @BindView(R.id.backdrop)
    ImageView backdrop;


    @BindView(R.id.fab1)
    FloatingActionButton fab1;
    @BindView(R.id.fab2)
    FloatingActionButton fab2;
    @BindView(R.id.fab3)
    FloatingActionButton fab3;


    @BindView(R.id.menu_red)
    FloatingActionMenu menuRed;
    /**
     * Collects the menus added in onActivityCreated. As shown, only menuRed is ever added.
     */
    private List<FloatingActionMenu> menus = new ArrayList<>();


    private int parallaxImageHeight;
    private Handler handler = new Handler();

    private int pageIndex;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null and should hold ARG_PAGE. A missing key gives 0 rather
        // than an error.
        pageIndex = getArguments().getInt("ARG_PAGE");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view =  inflater.inflate(R.layout.activity_commodity_particulars_content_data, container, false);
        // Binding must come before any use of the annotated fields below, or they are still null.
        ButterKnife.bind(this,view);

        // 初始化ScrollView的事件监听器
        observableScrollView.setScrollViewCallbacks(this);
        // Called once by hand so the backdrop is placed for the current scroll offset before any
        // scroll event arrives.
        onScrollChanged(observableScrollView.getCurrentScrollY(), false, false);
        parallaxImageHeight = getResources().getDimensionPixelSize(R.dimen.parallax_image_height);

        menuRed.setClosedOnTouchOutside(true);

        //使隐藏功能生效
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Set 300 ms later rather than right away, and getActivity is read when the
                // runnable runs, so the fragment should still be attached then.
                menuRed.setMenuButtonShowAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.show_from_bottom));
                menuRed.setMenuButtonHideAnimation(AnimationUtils.loadAnimation(getActivity(), R.anim.hide_to_bottom));
            }
        }, 300);

        // Compares the new and old vertical offsets: a larger y means the content moved down, so
        // the button hides; a smaller y shows it again. Equal values change nothing.
        observableScrollView.setOnScrollListener(new ScrollAwareFABBehavior.OnScrollListener() {
            @Override
            public void onScrollChanged(int x, int y, int oldX, int oldY) {

                // The exact pair y 0 with oldY -1 is treated as a reason to show the button.
                if ( y ==0 && oldY == -1) {
                    menuRed.showMenuButton(true);
                } else if (y > oldY) {
                    // Example: y 120 after oldY 100 takes this branch and hides the button with
                    // animation.
                    menuRed.hideMenuButton(true);
                    LogUtil2.logError("down........",y+"down........"+oldY);
                } else if (y < oldY) {
                    menuRed.showMenuButton(true);
                    LogUtil2.logError("Up.........",y+"Up........."+oldY);
                }
            }

        });
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs after onCreateView, so the bound buttons and menu already exist here.
        super.onActivityCreated(savedInstanceState);
        //加入到菜单集合中
        menus.add(menuRed);
        // fabClickListener is a field initialiser, so it is already set when these calls run, even
        // though it is declared lower in the class.
        fab1.setOnClickListener(fabClickListener);
        fab2.setOnClickListener(fabClickListener);
        fab3.setOnClickListener(fabClickListener);


        // fab1 and fab2 share the same label colours and differ only in their normal fill, while
        // fab3 uses white label text on its price colour.
        fab1.setLabelTextColor(ContextCompat.getColor(getActivity(), R.color.homeHeadNoColor));
        fab1.setLabelColors(ContextCompat.getColor(getActivity(), R.color.white), 2, 2);
        fab1.setColorNormal(ContextCompat.getColor(getActivity(), R.color.commodityColor));


        fab2.setLabelTextColor(ContextCompat.getColor(getActivity(), R.color.homeHeadNoColor));
        fab2.setLabelColors(ContextCompat.getColor(getActivity(), R.color.white), 2, 2);
        fab2.setColorNormal(ContextCompat.getColor(getActivity(), R.color.colorShopping));

        fab3.setLabelTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        fab3.setLabelColors(ContextCompat.getColor(getActivity(), R.color.colorPrice), 2, 2);
        fab3.setColorNormal(ContextCompat.getColor(getActivity(), R.color.colorPrice));
    }

    /**
     * Moves the backdrop by half the offset using integer division, so scrollY 101 gives 50
     * pixels. The image therefore lags behind the content.
     */
    @Override
    public void onScrollChanged(int scrollY, boolean firstScroll, boolean dragging) {
        // Translate image
        ViewHelper.setTranslationY(backdrop, scrollY / 2);
    }

    @Override
    public void onDownMotionEvent() {

    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {

    }

    /**
     * FAB点击监听器
     */
    private View.OnClickListener fabClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            NBSEventTraceEngine.onClickEventEnter(v, this);
            // All three buttons reach this one listener and are told apart by view id.
            switch (v.getId()) {
                case R.id.fab1:
                    break;
                case R.id.fab2:
                    break;
                case R.id.fab3:

                    break;
            }
            NBSEventTraceEngine.onClickEventExit();
        }
    };
}
