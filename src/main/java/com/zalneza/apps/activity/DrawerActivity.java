/*
 * Builds the main screen. onCreate wires the toolbar icon to open the drawer, builds the drawer
 * rows and shows the WP channel's HomeFragment on a fresh start; it then asks the presenter for
 * the version, which may lead to onLoadVersionSuccess and its update prompt. A drawer tap is
 * looked up by position in two parallel lists: a channel row replaces the container with that
 * channel's HomeFragment, and any other row is routed by its analytics label. HomeFragment reports
 * when its pager leaves TERKINI, and onBackPressed reads that flag. onActivityResult handles the
 * return from the live stream and from login.
 */
package com.zalneza.apps.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.adapter.AdapterListMenu;
import com.zalneza.apps.base.MvpActivity;
import com.zalneza.apps.fragment.BookmarkFragment;
import com.zalneza.apps.fragment.HomeFragment;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.LiveStreamVideoSubscriber;
import com.zalneza.apps.model.pojo.MenuModel;
import com.zalneza.apps.presenter.DrawerActivityPresenter;
import com.zalneza.apps.view.DrawerActivityView;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.analytics.AnalyticsKey;
import com.zalneza.lib.controller.AppController;
import com.zalneza.lib.controller.DialogController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.session.SessionController;

import java.util.ArrayList;

import bradatra.zalneza.android.R;

/**
 * Main screen: a toolbar with the logo over the home tabs (HomeFragment) or the bookmarks, and a
 * drawer of channels and screens. Each drawer row is sent with its analytics label.
 */
public class DrawerActivity extends MvpActivity<DrawerActivityPresenter> implements DrawerActivityView {
    /**
     * menus and menuLabels are kept in step by addMenu, so index i of one belongs to index i of
     * the other; onMenuClick reads both with the same adapter position.
     */
    private final ArrayList<MenuModel> menus = new ArrayList<>();
    private final ArrayList<String> menuLabels = new ArrayList<>();
    private DrawerLayout drawerLayout;
    private AppBarLayout appBarLayout;
    private Toolbar toolbar;
    private ImageView logo;
    private TabLayout tabLayout, fakeTabLayout;
    private AdapterListMenu menuAdapter;
    private MenuModel signInMenu;
    /**
     * Stored only so callers can read them back through the getters; nothing in this class applies
     * them to a view.
     */
    private int colorThemeDefault, colorDarkThemeDefault;
    /**
     * True while the shown HomeFragment's pager is off TERKINI. Every showFragment resets it to
     * false, and a recreated activity also starts with false.
     */
    private boolean viewPagerChangedExceptTerkini;

    @Override
    protected DrawerActivityPresenter createPresenter() {
        return new DrawerActivityPresenter(this, this, this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_drawer);
        drawerLayout = findViewById(R.id.drawer_layout);
        appBarLayout = findViewById(R.id.app_bar);
        toolbar = findViewById(R.id.toolbar);
        logo = findViewById(R.id.logo);
        tabLayout = findViewById(R.id.tab_layout);
        fakeTabLayout = findViewById(R.id.fake_tab_layout);
        // Nothing here changes this drawable's progress, so the icon stays a hamburger while the
        // drawer slides.
        toolbar.setNavigationIcon(new DrawerArrowDrawable(this));
        toolbar.setNavigationOnClickListener(v -> {
            AnalyticsController.sendEventLabel(AnalyticsKey.Event.DRAWER_ICON);
            drawerLayout.openDrawer(GravityCompat.START);
        });
        initMenu();
        // Only on a fresh start. After recreation the fragment manager restores the container's
        // fragment itself, and replacing it here would discard that restored state.
        if (savedInstanceState == null) showFragment(HomeFragment.getInstance(Channel.WP));
        presenter.loadVersion();
    }

    private void initMenu() {
        // Rows appear in the order they are added. A row with a channel opens that channel's
        // HomeFragment, and a row with a null channel is routed by its label in onMenuClick.
        addMenu(getString(R.string.menu_home), Channel.WP, AnalyticsKey.Event.DRAWER_MENU_HOME);
        addMenu(getString(R.string.menu_news), Channel.NEWS, AnalyticsKey.Event.DRAWER_MENU_NEWS);
        addMenu(getString(R.string.menu_finance), Channel.FINANCE, AnalyticsKey.Event.DRAWER_MENU_FINANCE);
        addMenu(getString(R.string.menu_lifestyle), Channel.LIFESTYLE, AnalyticsKey.Event.DRAWER_MENU_LIFESTYLE);
        addMenu(getString(R.string.menu_celebrity), Channel.CELEBRITY, AnalyticsKey.Event.DRAWER_MENU_CELEBRITY);
        addMenu(getString(R.string.menu_bola), Channel.BOLA, AnalyticsKey.Event.DRAWER_MENU_BOLA);
        addMenu(getString(R.string.menu_sport), Channel.SPORTS, AnalyticsKey.Event.DRAWER_MENU_SPORT);
        addMenu(getString(R.string.menu_techno), Channel.TECHNO, AnalyticsKey.Event.DRAWER_MENU_TECHNO);
        addMenu(getString(R.string.menu_autos), Channel.AUTOS, AnalyticsKey.Event.DRAWER_MENU_AUTOS);
        // These three rows take their titles from the Channel itself rather than from a string
        // resource.
        addMenu(Channel.INFOGRAFIS.getChannelName(), Channel.INFOGRAFIS, AnalyticsKey.Event.DRAWER_MENU_INFOGRAFIS);
        addMenu(Channel.FOTO.getChannelName(), Channel.FOTO, AnalyticsKey.Event.DRAWER_MENU_FOTO);
        addMenu(Channel.VIDEO.getChannelName(), Channel.VIDEO, AnalyticsKey.Event.DRAWER_MENU_VIDEO);
        addMenu(getString(R.string.bookmark_title), null, AnalyticsKey.Event.DRAWER_MENU_BOOKMARK);
        // The title is chosen once, from the login state at creation. The row is kept so that
        // onActivityResult can retitle it after a sign-in.
        signInMenu = addMenu(getString(SessionController.isLogged() ? R.string.menu_profile : R.string.title_login), null, AnalyticsKey.Event.DRAWER_MENU_SIGN_IN);
        addMenu(getString(R.string.title_feature), null, AnalyticsKey.Event.DRAWER_MENU_COMPANY_PROFILE);
        addMenu(getString(R.string.title_about), null, AnalyticsKey.Event.DRAWER_MENU_ABOUT_US);

        // The adapter has no click hook, so each bound row is given one here.
        menuAdapter = new AdapterListMenu(menus) {
            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // The position is read when the row is clicked, not when it is bound, so it
                // matches the row's current place in the list.
                holder.itemView.setOnClickListener(v -> onMenuClick(holder.getAdapterPosition()));
            }
        };
        RecyclerView menuRecyclerView = findViewById(R.id.menu_recyclerView);
        menuRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        menuRecyclerView.setAdapter(menuAdapter);
    }

    private MenuModel addMenu(String title, Channel channel, String label) {
        MenuModel menu = new MenuModel(title, channel);
        menus.add(menu);
        menuLabels.add(label);
        return menu;
    }

    /**
     * Every tap is reported with the row's label, and the drawer closes before anything opens.
     */
    private void onMenuClick(int position) {
        String label = menuLabels.get(position);
        AnalyticsController.sendEventLabel(label);
        drawerLayout.closeDrawers();
        if (menus.get(position).getChannel() != null) {
            showFragment(HomeFragment.getInstance(menus.get(position).getChannel()));
            return;
        }
        // For channel-less rows the label decides the action. The About row has no case of its own
        // and reaches the default, so a new channel-less row needs its own case or it opens About.
        switch (label) {
            case AnalyticsKey.Event.DRAWER_MENU_BOOKMARK:
                // The bookmark list has no tabs, so the tab strip is hidden before that list is
                // shown.
                tabLayout.setVisibility(View.GONE);
                showFragment(new BookmarkFragment());
                break;
            case AnalyticsKey.Event.DRAWER_MENU_SIGN_IN:
                // A signed-in user goes to the profile. Anyone else is sent to LoginActivity with
                // REQUEST_LOGIN_ACTIVITY, so that onActivityResult can retitle the row once a
                // session exists.
                if (SessionController.isLogged()) ProfileActivity.getInstance(this);
                else startActivityForResult(new Intent(this, LoginActivity.class), Global.REQUEST_LOGIN_ACTIVITY);
                break;
            case AnalyticsKey.Event.DRAWER_MENU_COMPANY_PROFILE:
                startActivity(new Intent(this, FeatureActivity.class));
                break;
            default:
                startActivity(new Intent(this, AboutActivity.class));
        }
    }

    private void showFragment(Fragment fragment) {
        // A newly shown HomeFragment starts on TERKINI.
        viewPagerChangedExceptTerkini = false;
        // replace removes whatever fragment is in the container. Nothing is added to the back
        // stack, so Back never returns to the previous channel; it goes through onBackPressed
        // below.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public TabLayout getTab() {
        return tabLayout;
    }

    public TabLayout getFakeTab() {
        return fakeTabLayout;
    }

    public void setColorThemeDefault(int color) {
        colorThemeDefault = color;
    }

    public int getColorThemeDefault() {
        return colorThemeDefault;
    }

    public void setColorDarkThemeDefault(int color) {
        colorDarkThemeDefault = color;
    }

    public int getColorDarkThemeDefault() {
        return colorDarkThemeDefault;
    }

    public void setLogoOKZ() {
        logo.setImageResource(R.drawable.ic_zalneza);
    }

    /**
     * The colour setters take an ARGB value or a colour id; Util.getColor tells them apart.
     */
    public void setToolbarColor(int color) {
        toolbar.setBackgroundColor(Util.getColor(this, color));
    }

    public void setTabColor(int color) {
        tabLayout.setSelectedTabIndicatorColor(Util.getColor(this, color));
    }

    public void setStatusBarColor(int color) {
        // setStatusBarColor exists only from API 21. On older devices the call is skipped and the
        // status bar keeps its theme colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) getWindow().setStatusBarColor(Util.getColor(this, color));
    }

    /**
     * HomeFragment reports when its pager leaves TERKINI, so that back returns to TERKINI first.
     */
    public void setViewPagerChangedExceptTerkini(boolean viewPagerChanged) {
        viewPagerChangedExceptTerkini = viewPagerChanged;
    }

    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // Suppose the user has swiped the home pager to another tab: the first Back moves it to
        // the start and stays in the app. Back on TERKINI, or with the bookmark list shown, is
        // handled by the activity as usual.
        if (viewPagerChangedExceptTerkini && fragment instanceof HomeFragment) ((HomeFragment) fragment).setViewPagerPositionAtStart();
        else super.onBackPressed();
    }

    public void showExpend() {
        // Brings the collapsing app bar fully back into view.
        appBarLayout.setExpanded(true);
    }

    public void navigateToChannel(int channelId, String channelName) {
        // The Channel is looked up from both its name and its id. It is then shown the same way as
        // a drawer channel row, which also resets the TERKINI flag.
        showFragment(HomeFragment.getInstance(Channel.getChannelByNameWithId(channelName, channelId)));
    }

    @Override
    public void onLoadVersionSuccess() {
        // Shown when the presenter reports that an update is available. Yes opens the app's store
        // page, built from the package name, in the in-app web screen; No only closes the dialog.
        DialogController.showQuestionPopUp(this, getString(R.string.message_question_update), new DialogController.DialogClickListener() {
            @Override
            public void onPositiveClick(String msg) {
                AppController.openWebActivity(DrawerActivity.this, "https://play.google.com/store/apps/details?id=" + getPackageName());
            }

            @Override
            public void onNegativeClick(String msg) {
            }
        });
    }

    /**
     * The full-screen live stream returns here, and the feed's player resumes on the bus event;
     * after a sign-in the drawer row leads to the profile.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == Global.REQUEST_CODE_VIDEO_TIME) {
            ZalnezaApplication.getBus(this).post(new LiveStreamVideoSubscriber());
        } else if (requestCode == Global.REQUEST_LOGIN_ACTIVITY && SessionController.isLogged()) {
            signInMenu.setMenuTitle(getString(R.string.menu_profile));
            menuAdapter.notifyDataSetChanged();
        }
    }
}
