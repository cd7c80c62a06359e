/*
 * Builds a channel's home screen as a row of news tabs hosted in two pagers, and registers the
 * device for push messages. Once the view exists, a remote config fetch runs, then the current hot
 * topic is loaded over Retrofit, and only then are the tabs built. Each tab gets one fragment in
 * adapter and one in fakeAdapter at the same index. The pagers are cross-wired: viewPager shows
 * fakeAdapter and fakeViewPager shows adapter. Page listeners on both pagers keep them in step,
 * recolour the host activity, store the current channel name and scroll news lists after a delay,
 * while a tab listener sends analytics.
 */
package com.zalneza.apps.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.livefront.bridge.Bridge;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.activity.DrawerActivity;
import com.zalneza.apps.base.BaseFragment;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.apps.model.pojo.ListHotTopic;
import com.zalneza.apps.model.pojo.OnPopulateNewsListSubscriber;
import com.zalneza.apps.model.pojo.TabsData;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.PhoneController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.CustomViewPager;
import com.zalneza.lib.session.SessionController;
import com.zalneza.lib.session.SharedPreferencesKey;
import com.zalneza.network.retrofit.RetrofitInterface;
import com.zalneza.network.retrofit.URLController;
import com.zalneza.network.retrofit.URLManager;
import com.squareup.otto.Subscribe;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends BaseFragment {

    /**
     * Bound by ButterKnife in onCreateView. It is attached to the activity's main tab layout and
     * shows fakeAdapter's fragments.
     */
    @BindView(R.id.viewPager)
    CustomViewPager viewPager;

    /**
     * Attached to the activity's second tab layout. It shows adapter's fragments, and the page
     * listeners move it in step with viewPager.
     */
    @BindView(R.id.fakeViewPager)
    CustomViewPager fakeViewPager;

    /**
     * Both adapters are created together in initViewPagerAndTablayoutFromFirebase, so one is
     * non-null exactly when the other is. They stay null until the hot topic request finishes, and
     * onDestroy sets them back to null.
     */
    private ViewPagerAdapter adapter, fakeAdapter;
    /**
     * Set by getInstance or restored from the "CHANNEL" entry of the saved state. The TERKINI tab
     * reads it without a null check, so it must be set before the tabs are built.
     */
    private Channel mChannel;
    /**
     * Read from preferences in onViewCreated, then always replaced by loadHotTopic before any tab
     * is built. When non-null it becomes the tab at index 1.
     */
    private HotTopic hotTopic;
    private TabLayout tabLayout;
    private TabLayout fakeTabLayout;
    /**
     * Kept in a field so that onDestroy can remove this exact listener from the activity-owned tab
     * layout.
     */
    private TabLayout.OnTabSelectedListener onTabSelectedListener;

    /**
     * Stores the channel in a field rather than in fragment arguments, so onSaveInstanceState has
     * to carry it across recreation.
     */
    public static HomeFragment getInstance(Channel channel){
        HomeFragment myFragment = new HomeFragment();
        myFragment.mChannel = channel;
        return  myFragment;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The system recreates the fragment through its no-argument constructor, which skips
        // getInstance, so the channel is saved here and read back in onViewCreated.
        outState.putParcelable("CHANNEL", mChannel);
        super.onSaveInstanceState(outState);
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        // Binds viewPager and fakeViewPager from this layout. The unbinder it returns is kept in
        // the inherited field.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    /**
     * Starts the chain fetchNewTabFromRemoteConfig, then loadHotTopic, then
     * initViewPagerAndTablayoutFromFirebase. The tabs therefore appear asynchronously, after this
     * method has returned.
     */
    @Override
    public void onViewCreated(View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A saved channel overrides whatever getInstance set, because the field is empty after the
        // system recreates the fragment.
        if(savedInstanceState != null){
            mChannel = savedInstanceState.getParcelable("CHANNEL");
        }

        // The host must be a DrawerActivity, or this cast throws. Both tab layouts belong to the
        // activity, not to this fragment's view.
        tabLayout = ((DrawerActivity)getActivity()).getTab();
        fakeTabLayout = ((DrawerActivity)getActivity()).getFakeTab();

        // This cached value is never used to build tabs. Both response paths of loadHotTopic set
        // hotTopic before calling initViewPagerAndTablayoutFromFirebase.
        hotTopic = SessionController.getGsonObjectToPreference(SharedPreferencesKey.HOT_TOPICS, HotTopic.class);

        // Runs before push registration, but its callbacks arrive later, so registration and the
        // screen event below always finish first.
        fetchNewTabFromRemoteConfig();

        // Device token stored in preferences under FCM_ID. It is read once per view creation.
        String token = SessionController.getStringFromPreference(SharedPreferencesKey.FCM_ID);

        // A logged-in user registers the push token and the Zalneza ID; a guest registers the
        // token only. An empty or missing token registers nothing.
        if(SessionController.isLogged()) {

            if (token != null && token.length()>0) {
                // Any exception from the registration calls is only printed, so view setup goes on
                // whatever happens with the push request.
                try {
                    URLController.registerPushByToken(token, PhoneController.getDeviceID());
                    URLController.registerPushByZalnezaID(SessionController.getZalnezaID(), PhoneController.getDeviceID());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }else{
            if (token != null && token.length()>0) {
                try {
                    URLController.registerPushByToken(token, PhoneController.getDeviceID());
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }

        // A failing analytics call is printed and ignored. It cannot stop the fragment from
        // showing.
        try {
            AnalyticsController.sendScreen("Android | WP TERKINI");
        }catch (Exception e){
            e.printStackTrace();
        }
    }


    /**
     * Pager adapter that holds prebuilt fragments plus one TabsData per fragment. addFragment
     * appends to both lists, so index i of each list always describes the same tab.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        /**
         * Fragments in tab order, returned as they are by getItem. The adapter never creates
         * fragments of its own.
         */
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<TabsData> mFragmentTabsData = new ArrayList<>();
        /**
         * When false, destroyItem does nothing, so pages leaving the pager's window stay attached.
         * It is set false by the news-list event and true again in onDestroy.
         */
        private boolean executeOnDestroyItem = true;

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        /**
         * The fragment and its tab data must be added together. getPageTitle and
         * getEventAnalyticsName index the data list with the fragment position.
         */
        void addFragment(Fragment fragment, TabsData tabsData) {
            mFragmentList.add(fragment);
            mFragmentTabsData.add(tabsData);
        }

        /**
         * Builds the custom view for tab position. It shows a dot for a HOT_TOPIC tab and a new
         * badge when show_new_icon is true, and the title comes from getPageTitle.
         */
        View getCustomTabView(int position) {

            // Inflated with no parent, so the view takes no layout parameters until the tab adopts
            // it. getActivity is the enclosing fragment's and must not be null here.
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.view_custom_tab, null);
            TextView txtView = view.findViewById(R.id.tvTitle);
            txtView.setTypeface(Util.getMediumCustomFont(getContext()));
            View dot = view.findViewById(R.id.llDot);
            LinearLayout newBadge = view.findViewById(R.id.llNew);

            TabsData tabsData = mFragmentTabsData.get(position);
            // The type is compared without regard to case, so "hot_topic" also gets the dot.
            if("HOT_TOPIC".equalsIgnoreCase(tabsData.getType())){
                dot.setVisibility(View.VISIBLE);
            }
            if(tabsData.isShowNewIcon()) {
                newBadge.setVisibility(View.VISIBLE);
            }
            txtView.setText(getPageTitle(position));

            return view;

        }

        void setExecuteOnDestroyItem(boolean executeOnDestroyItem) {
            this.executeOnDestroyItem = executeOnDestroyItem;
        }

        @Override
        public String getPageTitle(int position) {
            return mFragmentTabsData.get(position).getChannelName();
        }

        public String getEventAnalyticsName(int position) {
            return mFragmentTabsData.get(position).getEventAnalyticsName();
        }

        /**
         * FragmentPagerAdapter calls this only when its fragment manager has no fragment for the
         * position yet. Otherwise it reattaches the existing one, so a later change to this list
         * may not show up.
         */
        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }

        /**
         * When executeOnDestroyItem is false, the base class does not detach the page, and its
         * view survives leaving the pager's window.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            if (executeOnDestroyItem) {
                super.destroyItem(container, position, object);
            }
        }
    }

    /**
     * Turns detaching back on for both adapters before teardown. Checking adapter alone is enough
     * because the two are always created together.
     */
    @Override
    public void onDestroy() {
        if (adapter != null) {
            adapter.setExecuteOnDestroyItem(true);
            fakeAdapter.setExecuteOnDestroyItem(true);
        }

        // The activity's tab layout outlives this fragment, so its listener is taken off it.
        if (tabLayout != null) tabLayout.removeOnTabSelectedListener(onTabSelectedListener);

        // With adapter null, the tab listener and the news-list event handler return early. Any
        // callbacks still pending after destruction then do nothing.
        tabLayout= null;
        fakeTabLayout = null;
        mChannel = null;
        hotTopic = null;
        adapter = null;
        fakeAdapter = null;

        super.onDestroy();
    }

    /**
     * Builds both adapters from a fixed tab list, with the hot topic inserted at index 1. It then
     * wires the pagers and tab layouts and adds the page and tab listeners. It needs an attached
     * fragment and a non-null mChannel, and loadHotTopic only calls it while isAdded() is true.
     */
    private void initViewPagerAndTablayoutFromFirebase(FirebaseRemoteConfig firebaseRemoteConfig) {

        // Both adapters share the child fragment manager. Every tab gives one fragment to each of
        // them.
        adapter = new ViewPagerAdapter(getChildFragmentManager());
        fakeAdapter = new ViewPagerAdapter(getChildFragmentManager());

        final DrawerActivity activity = (DrawerActivity) getActivity();
        List<TabsData> dynamicTabs;
        List<TabsData> dynamicTabs3;

        firebaseRemoteConfig.getString("dynamicTabsV2Json");
        // Four tabs in list order: TERKINI, EDITOR_NEWS, SPECIAL_NEWS and VIRAL_NEWS. Their
        // position fields read 0, 2, 3 and 4, but the tab order comes from the list order, not
        // from those fields.
        String dynamicTabsFirebase = "[{\"channel_id\":0,\"channel_name\":\"TERKINI\",\"color_theme\":\"#1b387b\",\"color_theme_dark\":\"#122654\",\"search_box_color\":\"#FF2F4E96\",\"search_text_color\":\"#9198ff\",\"type\":\"TERKINI\",\"custom_appbar_icon\":\"\",\"show_new_icon\":false,\"hot_topic_data\":null,\"special_news_tag\":\"\",\"event_analytics_name\":\"mnTopTerkini\",\"position\":0},{\"channel_id\":0,\"channel_name\":\"EDITOR'S CHOICE\",\"color_theme\":\"\",\"color_theme_dark\":\"\",\"type\":\"EDITOR_NEWS\",\"custom_appbar_icon\":\"\",\"show_new_icon\":false,\"hot_topic_data\":null,\"special_news_tag\":\"TAG_PAGE_EDITOR\",\"event_analytics_name\":\"mnTopEditor\",\"position\":2},{\"channel_id\":0,\"channel_name\":\"TERPOPULER\",\"color_theme\":\"\",\"color_theme_dark\":\"\",\"type\":\"SPECIAL_NEWS\",\"custom_appbar_icon\":\"\",\"show_new_icon\":false,\"hot_topic_data\":null,\"special_news_tag\":\"TAG_PAGE_POPULAR\",\"event_analytics_name\":\"mnTopTerpopuler\",\"position\":3},{\"channel_id\":0,\"channel_name\":\"VIRAL\",\"color_theme\":\"\",\"color_theme_dark\":\"\",\"type\":\"VIRAL_NEWS\",\"custom_appbar_icon\":\"\",\"show_new_icon\":false,\"hot_topic_data\":null,\"special_news_tag\":\"\",\"event_analytics_name\":\"mnTopViral\",\"position\":4}]";
        String dynamicTabsFirebase3 = "[{\"channel_id\":0,\"channel_name\":\"TERKINI\",\"color_theme\":\"#1b387b\",\"color_theme_dark\":\"#122654\",\"search_box_color\":\"#FF2F4E96\",\"search_text_color\":\"#9198ff\",\"type\":\"TERKINI\",\"custom_appbar_icon\":\"\",\"show_new_icon\":false,\"hot_topic_data\":null,\"special_news_tag\":\"\",\"event_analytics_name\":\"mnTopTerkini\",\"position\":0},{\"channel_id\":0,\"channel_name\":\"EDITOR'S CHOICE\",\"color_theme\":\"\",\"color_theme_dark\":\"\",\"type\":\"EDITOR_NEWS\",\"custom_appbar_icon\":\"\",\"show_new_icon\":false,\"hot_topic_data\":null,\"special_news_tag\":\"TAG_PAGE_EDITOR\",\"event_analytics_name\":\"mnTopEditor\",\"position\":2},{\"channel_id\":0,\"channel_name\":\"TERPOPULER\",\"color_theme\":\"\",\"color_theme_dark\":\"\",\"type\":\"SPECIAL_NEWS\",\"custom_appbar_icon\":\"\",\"show_new_icon\":false,\"hot_topic_data\":null,\"special_news_tag\":\"TAG_PAGE_POPULAR\",\"event_analytics_name\":\"mnTopTerpopuler\",\"position\":3},{\"channel_id\":0,\"channel_name\":\"VIRAL\",\"color_theme\":\"\",\"color_theme_dark\":\"\",\"type\":\"VIRAL_NEWS\",\"custom_appbar_icon\":\"\",\"show_new_icon\":false,\"hot_topic_data\":null,\"special_news_tag\":\"\",\"event_analytics_name\":\"mnTopViral\",\"position\":4}]";
        // The TypeToken keeps the generic List<TabsData> type, so Gson builds TabsData elements.
        // dynamicTabs3 drives the tabs, and every insert or removal is mirrored into dynamicTabs
        // at the same index.
        dynamicTabs = new Gson().fromJson(dynamicTabsFirebase, new TypeToken<List<TabsData>>(){}.getType());
        dynamicTabs3 = new Gson().fromJson(dynamicTabsFirebase3, new TypeToken<List<TabsData>>(){}.getType());

        Log.d("sizeGetDynamic", "initViewPagerAndTablayoutFromFirebase: "+dynamicTabs3.size());

        Type listType = new TypeToken<List<TabsData>>(){}.getType();
        String json = new Gson().toJson(dynamicTabs3,listType);
        Log.d("cekTabHome "+dynamicTabs3.size()+":", json);

        // With a hot topic the tab order becomes TERKINI 0, hot topic 1, EDITOR'S CHOICE 2,
        // TERPOPULER 3, VIRAL 4. Without one it is TERKINI 0, EDITOR'S CHOICE 1, TERPOPULER 2,
        // VIRAL 3. The page listeners' index checks against 1, 2 and 4 rely on this order.
        if(hotTopic != null) {
            TabsData tabsData = new TabsData();
            tabsData.setChannelId(0);
            // The title is upper-cased only when Util.isNotNull accepts it. Otherwise it is passed
            // on unchanged.
            tabsData.setChannelName(Util.isNotNull(hotTopic.getTopicTitle())
                    ? hotTopic.getTopicTitle().toUpperCase()
                    : hotTopic.getTopicTitle());
            tabsData.setColorTheme("");
            tabsData.setColorThemeDark("");
            tabsData.setType("HOT_TOPIC");
            tabsData.setCustomAppbarIcon(null);
            tabsData.setShowNewIcon(false);
            tabsData.setHotTopicData(hotTopic);
            tabsData.setSpecialNewsTag(null);
            tabsData.setPosition(1);

            // The same TabsData object goes into both lists, so later changes to it, such as the
            // analytics name, show in both.
            dynamicTabs3.add(1, tabsData);
            dynamicTabs.add(1, tabsData);
        }

        // A tab named exactly "IDX CHANNEL" is replaced in place by a DEFAULT_NEWS tab for channel
        // 613. The list size and the loop index stay the same, so the scan goes on with the next
        // entry.
        for (int a = 0; a<dynamicTabs3.size();a++){

            if("IDX CHANNEL".equals(dynamicTabs3.get(a).getChannelName())) {
                dynamicTabs3.remove(a);
                dynamicTabs.remove(a);

                TabsData tab = new TabsData();
                tab.setChannelId(613);
                tab.setChannelName(getString(R.string.muslim));
                tab.setColorTheme("#3cb371");
                tab.setColorThemeDark("#3cb371");
                tab.setType("DEFAULT_NEWS");
                tab.setCustomAppbarIcon(null);
                tab.setShowNewIcon(false);
                tab.setSpecialNewsTag(null);
                // The replacement records its own index, so its position field matches where it
                // sits in the list.
                tab.setPosition(a);

                dynamicTabs3.add(a, tab);
                dynamicTabs.add(a, tab);
            }
        }

        // Each branch that adds a fragment puts one into adapter and one into fakeAdapter at the
        // same index. This keeps index i of both pagers on the same tab.
        for (TabsData tabsData : dynamicTabs3) {

            Log.d("size", "initViewPagerAndTablayoutFromFirebase: "+dynamicTabs3.size());

            // TERKINI's colours become the activity's default theme and are stored in preferences.
            // A colour string that Color.parseColor rejects skips the store for that colour.
            if("TERKINI".equalsIgnoreCase(tabsData.getType())){
                if(activity != null) {
                    try {
                        activity.setColorThemeDefault(Color.parseColor(tabsData.getColorTheme()));
                        SessionController.setStringToPreference(SharedPreferencesKey.THEME_COLOR, tabsData.getColorTheme());
                    }catch (IllegalArgumentException e){
                        activity.setColorThemeDefault(R.color.tab_home);
                    }
                    try {
                        activity.setColorDarkThemeDefault(Color.parseColor(tabsData.getColorThemeDark()));
                        SessionController.setStringToPreference(SharedPreferencesKey.DARK_THEME_COLOR, tabsData.getColorThemeDark());
                    }catch (IllegalArgumentException e){
                        activity.setColorDarkThemeDefault(R.color.tab_home_dark);
                    }

                    // The search colours are stored as given, without parsing, and can be empty
                    // strings or null.
                    SessionController.setStringToPreference(SharedPreferencesKey.SEARCH_BOX_COLOR, tabsData.getSearchBoxColor());
                    SessionController.setStringToPreference(SharedPreferencesKey.SEARCH_TEXT_COLOR, tabsData.getSearchTextColor());
                }

                BaseFragment newsFragment;

                // mChannel is dereferenced here without a check. The WP channel gets a
                // NewsFragment tinted with the activity's theme colours, INFOGRAFIS gets an
                // infographics fragment, and any other channel gets a ParentNewsFragment.
                if (mChannel.getChannelId() == Channel.WP.getChannelId()) {
                    if (activity != null) {
                        mChannel.setColor(activity.getColorThemeDefault());
                        mChannel.setColorDark(activity.getColorDarkThemeDefault());
                    }

                    newsFragment = NewsFragment.getInstance(mChannel, R.color.tab_home, true, true);

                    if (activity != null) {
                        activity.setLogoOKZ();
                        activity.setToolbarColor(R.color.wp);
                        activity.setTabColor(activity.getColorThemeDefault());
                        activity.setStatusBarColor(R.color.white);
                    }
                } else {

                    // For channels other than WP, the dark colour is taken from the channel's
                    // status bar colour.
                    mChannel.setColorDark(mChannel.getColorStatusBar());

                    if(mChannel.getChannelId() == Channel.INFOGRAFIS.getChannelId()){
                        newsFragment = NewsInfographicsFragment.getInstance(true);

                        if (activity != null) {
                            activity.setToolbarColor(R.color.white);
                            activity.setTabColor(mChannel.getColor());
                            activity.setStatusBarColor(R.color.white);
                        }
                    } else {
                        newsFragment = ParentNewsFragment.getInstance(mChannel, true);

                        if (activity != null) {
                            activity.setToolbarColor(R.color.white);
                            activity.setTabColor(mChannel.getColor());
                            activity.setStatusBarColor(R.color.white);
                        }
                    }
                }

                // The fragment built above is the one the page listeners inspect through
                // adapter.getItem(0).
                adapter.addFragment(newsFragment, tabsData);

                // The fakeAdapter copy of TERKINI is always a ParentNewsFragment for mChannel,
                // whatever class adapter received.
                ParentNewsFragment fakeParent = ParentNewsFragment.getInstance(mChannel, true);
                fakeAdapter.addFragment(fakeParent, tabsData);
            }else if("HOT_TOPIC".equalsIgnoreCase(tabsData.getType())){
                // Returns null only for null hot topic data. This tab was created from a non-null
                // hotTopic, so a pair is added here.
                Bundle bundle = getBundleHotTopics(tabsData.getHotTopicData());
                if(bundle != null){
                    ParentHotTopicsFragment parentHotTopicsFragment = ParentHotTopicsFragment.init(bundle);
                    // Changes the shared TabsData, so both adapters report "mnTopHotTopic" as this
                    // tab's analytics name.
                    tabsData.setEventAnalyticsName("mnTopHotTopic");
                    adapter.addFragment(parentHotTopicsFragment, tabsData);

                    ParentHotTopicsFragment fakeHotTopics = ParentHotTopicsFragment.init(bundle);
                    fakeAdapter.addFragment(fakeHotTopics, tabsData);
                }
            }else if("EDITOR_NEWS".equalsIgnoreCase(tabsData.getType())){
                // EDITOR_NEWS and SPECIAL_NEWS build the same fragment class and differ only in
                // the TAG_PAGE value from the tab data: TAG_PAGE_EDITOR or TAG_PAGE_POPULAR in the
                // fixed list.
                Bundle bundle = new Bundle();
                bundle.putString("TAG_PAGE", tabsData.getSpecialNewsTag());
                PopularNewsFragment popularNewsFragment = PopularNewsFragment.getInstance(bundle);
                adapter.addFragment(popularNewsFragment, tabsData);

                PopularNewsFragment fakePopularNewsFragment = PopularNewsFragment.getInstance(bundle);
                fakeAdapter.addFragment(fakePopularNewsFragment, tabsData);
            }else if("SPECIAL_NEWS".equalsIgnoreCase(tabsData.getType())){
                Bundle bundle = new Bundle();
                bundle.putString("TAG_PAGE", tabsData.getSpecialNewsTag());
                PopularNewsFragment popularNewsFragment = PopularNewsFragment.getInstance(bundle);
                adapter.addFragment(popularNewsFragment, tabsData);

                PopularNewsFragment fakePopularNewsFragment = PopularNewsFragment.getInstance(bundle);
                fakeAdapter.addFragment(fakePopularNewsFragment, tabsData);
            }else if("VIRAL_NEWS".equalsIgnoreCase(tabsData.getType())){
                // Viral tabs carry no arguments. Each adapter gets its own instance.
                ViralFragment viralFragment = ViralFragment.getInstance();
                adapter.addFragment(viralFragment, tabsData);

                ViralFragment fakeViralFragment = ViralFragment.getInstance();
                fakeAdapter.addFragment(fakeViralFragment, tabsData);
            } else {
                int tabColor;
                int tabColorDarkTheme;

                // A colour string that Color.parseColor rejects falls back to the WP channel's
                // colour. The dark colour falls back to WP's status bar colour.
                try {
                    tabColor = Color.parseColor(tabsData.getColorTheme());
                } catch (IllegalArgumentException e) {
                    tabColor = Channel.WP.getColor();
                }

                try {
                    tabColorDarkTheme = Color.parseColor(tabsData.getColorThemeDark());
                } catch (IllegalArgumentException e){
                    tabColorDarkTheme = Channel.WP.getColorStatusBar();
                }

                Channel channel = new Channel(tabsData.getChannelName(), tabsData.getChannelId(), tabColor);
                channel.setColorDark(tabColorDarkTheme);
                channel.setChannelType(tabsData.getType());

                ParentNewsFragment parentNewsFragment = ParentNewsFragment.getInstance(channel);
                adapter.addFragment(parentNewsFragment, tabsData);

                ParentNewsFragment fakeParentNewsFragment = ParentNewsFragment.getInstance(channel);
                fakeAdapter.addFragment(fakeParentNewsFragment, tabsData);


            }

        }

        viewPager.setPagingEnabled(false);
        fakeViewPager.setPagingEnabled(false);
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        fakeTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

        // Each pager shows the other's adapter
        fakeViewPager.setAdapter(adapter);
        viewPager.setAdapter(fakeAdapter);
        // tabLayout takes its tabs from viewPager, which holds fakeAdapter. The titles match
        // adapter's because both adapters hold the same TabsData objects.
        tabLayout.setupWithViewPager(viewPager);
        fakeTabLayout.setupWithViewPager(fakeViewPager);

        // setupWithViewPager creates one tab per page. Each tab then gets adapter's custom view
        // for its index. An exception is printed, and the remaining tabs keep their default views.
        try {
            for (int i = 0; i < tabLayout.getTabCount(); i++) {
                TabLayout.Tab tab = tabLayout.getTabAt(i);
                if (tab != null) {
                    View customTab = adapter.getCustomTabView(i);
                    tab.setCustomView(customTab);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.d("Adapter :", adapter.mFragmentList+"");
        // Runs when viewPager's page changes, either from a tab tap or from a setCurrentItem call,
        // including those inside these listeners. It decides the case from adapter's fragment at
        // the same index, not from the fakeAdapter page viewPager shows.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {

                DrawerActivity activity = (DrawerActivity) getActivity();

                if (activity == null) return;

                // Any page other than the first one tells the activity that the pager has left
                // TERKINI.
                boolean viewPagerChanged = position != 0;

                activity.setViewPagerChangedExceptTerkini(viewPagerChanged);

                Log.d("Adapter :", adapter.mFragmentList+"");
                // At index 0 this is the NewsFragment, NewsInfographicsFragment or
                // ParentNewsFragment chosen for mChannel. At any other index it has the same class
                // as fakeAdapter's page.
                final Fragment fragment = adapter.getItem(position);

                // Moving fakeViewPager to page 0 fires its own listener if it was elsewhere. That
                // listener may in turn move viewPager, which is why the PopularNewsFragment and
                // ViralFragment branches set viewPager back to position afterwards.
                fakeViewPager.setCurrentItem(0);

                if (fragment instanceof ParentNewsFragment) {
                    final ParentNewsFragment parentNewsFragment = (ParentNewsFragment) fragment;
                    parentNewsFragment.initFragmentOnPageSelected();

                    Channel channel = parentNewsFragment.channel;

                    // A ParentNewsFragment for the WP channel skips this block and falls through
                    // to the final CHANNEL_NAME write.
                    if (channel.getChannelId() != Channel.WP.getChannelId()) {
                        // Index 4 is VIRAL with a hot topic and past the last tab without one. The
                        // logo is switched only at that index.
                        if (position == 4) {
                            activity.setLogoOKZ();
                        }

                        activity.setToolbarColor(R.color.white);

                        String channelName = channel.getChannelName();

                        // Stores the selected channel's name. The early return below keeps the
                        // final write from replacing it with mChannel's name.
                        SessionController.setStringToPreference(SharedPreferencesKey.CHANNEL_NAME, channelName);

                        activity.setTabColor(channel.getColor());
                        activity.setStatusBarColor(R.color.white);

                        if(parentNewsFragment.channel.getChannelName().equalsIgnoreCase("tren")) {
                            oldPositionIndex = position;
                        } else {
                            oldPositionIndex = position;
                        }

                        // Waits 500 ms on the main thread, then smooth-scrolls this fragment's
                        // news list to item 0 with its top snapped to the start. The scroll runs
                        // only if the list already has a layout manager.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Handler", "Running Handler");

                                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                                    @Override protected int getVerticalSnapPreference() {
                                        return LinearSmoothScroller.SNAP_TO_START;
                                    }
                                };

                                smoothScroller.setTargetPosition(0);
                                if(parentNewsFragment.newsFragment.recyclerViewNews.getLayoutManager() != null) {
                                    parentNewsFragment.newsFragment.recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                                }
                            }
                        }, 500);

                        // Returning here skips the final write, which would otherwise store
                        // mChannel's name in place of this channel's.
                        return;
                    }
                }else if(fragment instanceof NewsFragment){
                    // Reached only when the TERKINI fragment is a NewsFragment, which happens for
                    // the WP channel.
                    final NewsFragment fragmentTerkini = (NewsFragment) fragment;
                    // A parent channel named "tren", in any case, sends viewPager to index 4. Any
                    // other name sends it to 0. Either way the list is refreshed, and that index
                    // becomes oldPositionIndex.
                    if(fragmentTerkini.chanelParent.getChannelName().equalsIgnoreCase("tren")) {
                        viewPager.setCurrentItem(4);
                        fragmentTerkini.refresh();
                        oldPositionIndex = 4;
                    } else {
                        viewPager.setCurrentItem(0);
                        fragmentTerkini.refresh();
                        oldPositionIndex = 0;

                        // Only the non-"tren" case scrolls the list back to item 0, after the same
                        // 500 ms delay.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Handler", "Running Handler");

                                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                                    @Override protected int getVerticalSnapPreference() {
                                        return LinearSmoothScroller.SNAP_TO_START;
                                    }
                                };

                                smoothScroller.setTargetPosition(0);
                                if(((NewsFragment) fragment).recyclerViewNews.getLayoutManager() != null) {
                                    ((NewsFragment) fragment).recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                                }
                            }
                        }, 500);
                    }
                }else if(fragment instanceof ParentHotTopicsFragment){

                    // Index 1 is where the hot topic tab was inserted, so the fake pager is moved
                    // onto that tab.
                    fakeViewPager.setCurrentItem(1);


                }else if(fragment instanceof PopularNewsFragment){

                    // The page shown is fakeAdapter's, in viewPager; it loads when first selected.
                    ((PopularNewsFragment) fakeAdapter.getItem(position)).loadNewsOnPageSelected();
                    fakeViewPager.setCurrentItem(0);
                    viewPager.setCurrentItem(position);

                    // oldPositionIndex is the last index recorded by the ParentNewsFragment or
                    // NewsFragment branches. It starts at 0, so before any news tab is chosen it
                    // names TERKINI.
                    Fragment oldFragment = adapter.getItem(oldPositionIndex);
                    if(oldFragment instanceof NewsFragment){

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Handler", "Running Handler");
                                final NewsFragment newsFragment = (NewsFragment) adapter.getItem(oldPositionIndex);
                                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                                    @Override protected int getVerticalSnapPreference() {
                                        return LinearSmoothScroller.SNAP_TO_START;
                                    }
                                };

                                // Picks the scroll target from the page index. With a hot topic,
                                // EDITOR'S CHOICE is at 2 and targets item 5, while TERPOPULER at
                                // 3 targets 9. Without one, EDITOR'S CHOICE at 1 targets 9 and
                                // TERPOPULER at 2 targets 5.
                                smoothScroller.setTargetPosition(position == 2 ? 5 : 9);
                                if(newsFragment.recyclerViewNews.getLayoutManager() != null) {
                                    newsFragment.recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                                }
                            }
                        }, 500);
                    }else if(oldFragment instanceof ParentNewsFragment){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Handler", "Running Handler");
                                final ParentNewsFragment parentNewsFragment = (ParentNewsFragment) adapter.getItem(oldPositionIndex);
                                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                                    @Override protected int getVerticalSnapPreference() {
                                        return LinearSmoothScroller.SNAP_TO_START;
                                    }
                                };

                                smoothScroller.setTargetPosition(position == 2 ? 5 : 9);
                                if(parentNewsFragment.newsFragment.recyclerViewNews.getLayoutManager() != null) {
                                    parentNewsFragment.newsFragment.recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                                }
                            }
                        }, 500);
                    }

                }else if(fragment instanceof ViralFragment) {
                    ((ViralFragment) fakeAdapter.getItem(position)).loadNewsOnPageSelected();
                    // Same steps as the PopularNewsFragment branch: load the shown fakeAdapter
                    // page, reset the fake pager, then delay-scroll the last news list.
                    fakeViewPager.setCurrentItem(0);
                    viewPager.setCurrentItem(position);

                    // The delayed scroll goes to the last recorded news tab, not to the Viral
                    // page. That page's list, in adapter's copy, moves to item 13.
                    Fragment oldFragment = adapter.getItem(oldPositionIndex);
                    if (oldFragment instanceof NewsFragment) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Handler", "Running Handler");
                                final NewsFragment newsFragment = (NewsFragment) adapter.getItem(oldPositionIndex);
                                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                                    @Override protected int getVerticalSnapPreference() {
                                        return LinearSmoothScroller.SNAP_TO_START;
                                    }
                                };

                                smoothScroller.setTargetPosition(13);
                                if(newsFragment.recyclerViewNews.getLayoutManager() != null) {
                                    newsFragment.recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                                }
                            }
                        }, 500);
                    } else if (oldFragment instanceof ParentNewsFragment) {

                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Handler", "Running Handler");
                                final ParentNewsFragment parentNewsFragment = (ParentNewsFragment) adapter.getItem(oldPositionIndex);
                                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                                    @Override protected int getVerticalSnapPreference() {
                                        return LinearSmoothScroller.SNAP_TO_START;
                                    }
                                };

                                smoothScroller.setTargetPosition(13);
                                if(parentNewsFragment.newsFragment.recyclerViewNews.getLayoutManager() != null) {
                                    parentNewsFragment.newsFragment.recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                                }
                            }
                        }, 500);
                    }

                }

                // Branches that reach this point store the home channel's name. After onDestroy
                // has cleared mChannel, they store "".
                String channelName = "";
                if(mChannel != null){
                    channelName = mChannel.getChannelName();
                }

                SessionController.setStringToPreference(SharedPreferencesKey.CHANNEL_NAME, channelName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Runs when fakeViewPager's page changes. Here adapter's fragment at position is the page
        // that pager shows. The calls to fakeViewPager.setCurrentItem in the listener above
        // trigger this one whenever the page actually changes.
        fakeViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {

                DrawerActivity activity = (DrawerActivity) getActivity();

                if (activity == null) return;

                boolean viewPagerChanged = position != 0;

                activity.setViewPagerChangedExceptTerkini(viewPagerChanged);

                Log.d("Adapter :", adapter.mFragmentList+"");
                final Fragment fragment = adapter.getItem(position);

                // A fragment not yet added to the fragment manager, for example a page never
                // created, is skipped. Nothing is stored in that case.
                if (!fragment.isAdded()) return;

                if (fragment instanceof ParentNewsFragment) {
                    final ParentNewsFragment parentNewsFragment = (ParentNewsFragment) fragment;
                    parentNewsFragment.initFragmentOnPageSelected();

                    Channel channel = parentNewsFragment.channel;

                    if (channel.getChannelId() != Channel.WP.getChannelId()) {
                        if (position == 4) {
                            activity.setLogoOKZ();
                        }

                        activity.setToolbarColor(R.color.white);

                        String channelName = channel.getChannelName();

                        SessionController.setStringToPreference(SharedPreferencesKey.CHANNEL_NAME, channelName);

                        activity.setTabColor(channel.getColor());
                        activity.setStatusBarColor(R.color.white);

                        if(parentNewsFragment.channel.getChannelName().equalsIgnoreCase("tren")) {
                            oldPositionIndex = position;
                        } else {
                            oldPositionIndex = position;
                        }

                        // As in viewPager's listener, returning keeps this channel's name as the
                        // stored CHANNEL_NAME.
                        return;
                    }
                }else if(fragment instanceof NewsFragment){
                    final NewsFragment fragmentTerkini = (NewsFragment) fragment;
                    if(fragmentTerkini.chanelParent.getChannelName().equalsIgnoreCase("tren")) {
                        viewPager.setCurrentItem(4);
                        fragmentTerkini.refresh();
                        oldPositionIndex = 4;
                    } else {
                        viewPager.setCurrentItem(0);
                        fragmentTerkini.refresh();
                        oldPositionIndex = 0;
                    }
                }
                else if(fragment instanceof PopularNewsFragment){

                    // Selecting a Popular or Viral page in the fake pager sends viewPager back to
                    // the last recorded news tab. That tab's list in adapter is then scrolled.
                    viewPager.setCurrentItem(oldPositionIndex);

                    Fragment oldFragment = adapter.getItem(oldPositionIndex);
                    if(oldFragment instanceof NewsFragment){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Handler", "Running Handler");
                                final NewsFragment newsFragment = (NewsFragment) adapter.getItem(oldPositionIndex);
                                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                                    @Override protected int getVerticalSnapPreference() {
                                        return LinearSmoothScroller.SNAP_TO_START;
                                    }
                                };

                                smoothScroller.setTargetPosition(position == 2 ? 5 : 9);
                                if(newsFragment.recyclerViewNews != null) {
                                    newsFragment.recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                                }
                            }
                        }, 500);
                    }else if(oldFragment instanceof ParentNewsFragment){
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Log.d("Handler", "Running Handler");
                                final ParentNewsFragment parentNewsFragment = (ParentNewsFragment) adapter.getItem(oldPositionIndex);
                                RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                                    @Override protected int getVerticalSnapPreference() {
                                        return LinearSmoothScroller.SNAP_TO_START;
                                    }
                                };

                                smoothScroller.setTargetPosition(position == 2 ? 5 : 9);
                                if(parentNewsFragment.newsFragment.recyclerViewNews != null) {
                                    parentNewsFragment.newsFragment.recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                                }
                            }
                        }, 500);
                    }

                }else if(fragment instanceof ViralFragment) {
                    // Unlike the Popular branch, the Viral branch scrolls to item 13 at once, with
                    // no 500 ms delay.
                    viewPager.setCurrentItem(oldPositionIndex);

                    Fragment oldFragment = adapter.getItem(oldPositionIndex);
                    if (oldFragment instanceof NewsFragment) {
                        final NewsFragment newsFragment = (NewsFragment) adapter.getItem(oldPositionIndex);
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                            @Override protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }
                        };

                        smoothScroller.setTargetPosition(13);
                        if(newsFragment.recyclerViewNews != null) {
                            newsFragment.recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                        }
                    } else if (oldFragment instanceof ParentNewsFragment) {
                        final ParentNewsFragment parentNewsFragment = (ParentNewsFragment) adapter.getItem(oldPositionIndex);
                        RecyclerView.SmoothScroller smoothScroller = new LinearSmoothScroller(getActivity()){
                            @Override protected int getVerticalSnapPreference() {
                                return LinearSmoothScroller.SNAP_TO_START;
                            }
                        };

                        smoothScroller.setTargetPosition(13);
                        if(parentNewsFragment.newsFragment.recyclerViewNews != null) {
                            parentNewsFragment.newsFragment.recyclerViewNews.getLayoutManager().startSmoothScroll(smoothScroller);
                        }
                    }
                }

                String channelName = "";
                if(mChannel != null){
                    channelName = mChannel.getChannelName();
                }

                SessionController.setStringToPreference(SharedPreferencesKey.CHANNEL_NAME, channelName);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // setupWithViewPager has already attached its own listener. This one only adds analytics
        // on select, a player pause on unselect, and a reload on reselect.
        tabLayout.addOnTabSelectedListener(onTabSelectedListener = new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // After onDestroy has cleared adapter, tab events do nothing.
                if (adapter == null) return;
                try {
                    int position = tab.getPosition();
                    String title = adapter.getPageTitle(position);
                    if(Util.isNotNull(title)){
                        // Spaces become underscores in the logged name. For example "EDITOR'S
                        // CHOICE" is logged as "CLICK_TAB_EDITOR'S_CHOICE".
                        title = title.replace(" ", "_");
                    }
                    sendEventLabelFromTabName(adapter.getEventAnalyticsName(position));
                    ZalnezaApplication.getInstance().logFirebase("CLICK_TAB_"+title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (adapter != null) {

                    // Tab positions match adapter indexes because both adapters were filled in the
                    // same order.
                    final Fragment fragment = adapter.getItem(tab.getPosition());

                    if (!fragment.isAdded()) return;

                    if (fragment instanceof NewsFragment) {
                        final NewsFragment fragmentTerkini = (NewsFragment) fragment;
                        // Only a NewsFragment pauses its player when its tab loses selection.
                        // Other tab types are left as they are.
                        fragmentTerkini.pausePlayer();
                    }

                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                if (adapter != null) {

                    // Reads the list directly, which gives the same fragment as getItem.
                    // Reselecting a ParentNewsFragment tab re-initialises it with the tab
                    // position.
                    final Fragment fragment = adapter.mFragmentList.get(tab.getPosition());
                    if (fragment instanceof ParentNewsFragment && fragment.isAdded()) {
                        ((ParentNewsFragment) fragment).initFragment(true, tab.getPosition());
                    }
                }
            }
        });

        // The tab layout is made visible only once its tabs and listeners are in place.
        tabLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Fetches remote config through activity-scoped Task listeners. The tabs themselves come from
     * the fixed list, so the fetch only decides when loadHotTopic runs.
     */
    private void fetchNewTabFromRemoteConfig(){
        final FirebaseRemoteConfig mFirebaseRemoteConfig = ZalnezaApplication.getInstance().getFirebaseRemoteConfig();
        final FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();

        // Without an activity, the scoped listeners cannot be attached, so the fetch is skipped
        // and the hot topic is loaded straight away.
        if(getActivity() == null) {
            loadHotTopic(mFirebaseRemoteConfig);
            return;
        }

        // 60 * 60 * 12 gives 43,200. The fetch reuses cached values younger than this many
        // seconds.
        long cacheExpiration = 60*60*12; // 12 hours in seconds

        // The fetch result is only logged. The complete listener fires as well on a failure or a
        // cancel, so it continues with the hot topic only on success and the failure or cancel
        // listener does otherwise: the tabs are built once.
        mFirebaseRemoteConfig.fetch(cacheExpiration)
                .addOnCompleteListener(getActivity(), new OnCompleteListener<Void>() {
                    // On failure only the log and the crash report happen here. The failure
                    // listener then makes the single loadHotTopic call.
                    @Override
                    public void onComplete(@NonNull Task<Void> task) {
                        if (task.isSuccessful()) {
                            Log.d("FirebaseRemoteConfig", "Fetch Succeeded");
                            loadHotTopic(mFirebaseRemoteConfig);
                        } else {
                            Log.d("FirebaseRemoteConfig", "Fetch Failed", task.getException());
                            crashlytics.recordException(task.getException());
                        }
                    }

                }).addOnFailureListener(getActivity(), new OnFailureListener() {
                    @Override
                    public void onFailure(@NonNull Exception e) {
                        Log.d("FirebaseRemoteConfig", "Fetch Failed", e);
                        crashlytics.recordException(e);
                        loadHotTopic(mFirebaseRemoteConfig);
                    }
                }).addOnCanceledListener(getActivity(), new OnCanceledListener() {
                    @Override
                    public void onCanceled() {
                        Log.d("FirebaseRemoteConfig", "Fetch Cancelled");
                        crashlytics.recordException(new Exception("FirebaseRemoteConfig got cancelled"));
                        loadHotTopic(mFirebaseRemoteConfig);
                    }
                });
    }


    private void loadHotTopic(final FirebaseRemoteConfig firebaseRemoteConfig){

        // A Retrofit service is created for each call. The request runs in the background, and
        // enqueue delivers the callbacks on the main thread on Android.
        final RetrofitInterface apiService = URLManager.getRetrofit().create(RetrofitInterface.class);
        Call<ListHotTopic> callData = apiService.getHotTopicData();
        callData.enqueue(new Callback<ListHotTopic>() {
            @Override
            public void onResponse(Call<ListHotTopic> call, Response<ListHotTopic> response) {

                // Retrofit returns a null body for an unsuccessful HTTP status too. An error
                // response is therefore treated like a missing hot topic: hotTopic is null and no
                // hot topic tab is made.
                final ListHotTopic listHotTopic = response.body();
                if (listHotTopic == null || listHotTopic.getData() == null) {
                    hotTopic = null;
                    SessionController.setGsonObjectToPreference(SharedPreferencesKey.HOT_TOPICS, hotTopic);

                }else{
                    hotTopic = listHotTopic.getData();
                    SessionController.setGsonObjectToPreference(SharedPreferencesKey.HOT_TOPICS, hotTopic);
                }

                // The response can arrive after the fragment has left its activity. Building tabs
                // needs getString, the activity and the child fragment manager, so it only happens
                // while attached.
                if (isAdded()) {
                    initViewPagerAndTablayoutFromFirebase(firebaseRemoteConfig);
                }

            }

            @Override
            public void onFailure(Call<ListHotTopic> call, Throwable t) {
                // A failed request clears the stored hot topic only while attached. Otherwise both
                // the field and the stored value stay as they were.
                if (isAdded()) {
                    hotTopic = null;
                    SessionController.setGsonObjectToPreference(SharedPreferencesKey.HOT_TOPICS, hotTopic);

                    initViewPagerAndTablayoutFromFirebase(firebaseRemoteConfig);
                }
            }
        });
    }

    /**
     * Turns a hot topic link into arguments for ParentHotTopicsFragment. The link must be
     * non-null, and null is returned only for a null hot topic.
     */
    private Bundle getBundleHotTopics(HotTopic hotTopic){

        if(hotTopic == null) return null;

        Bundle bundle = new Bundle();

        // A "/tag/" link has priority over "/topic/", so a link containing both is treated as a
        // tag.
        String urlHotTopic = hotTopic.getTopicLink();
        if (urlHotTopic.contains("/tag/")) {
            String[] tagParts = hotTopic.getTopicLink().split("/tag/");
            if (tagParts.length > 1) {
                // The tag is the path segment right after "/tag/". For a link ending in
                // "/tag/flood/page", TOPIC_TAG_NAME is "flood".
                String tagName = tagParts[1].split("/")[0];
                String topicTitle = hotTopic.getTopicTitle();
                bundle.putString("TOPIC_TITLE", topicTitle);
                bundle.putString("TOPIC_TAG_NAME", tagName);
            }
        } else if (urlHotTopic.contains("/topic/")) {

            // The link must carry an id and then a name after "/topic/". For
            // "/topic/42/elections", the id is 42 and the name is "elections".
            String[] params = hotTopic.getTopicLink().split("/topic/")[1].split("/");

            String topicTitle = hotTopic.getTopicTitle();
            // A non-numeric id throws NumberFormatException, and a missing name throws
            // ArrayIndexOutOfBoundsException. Neither is caught here or by the caller.
            int topicID = Integer.parseInt(params[0]);
            String topicName = params[1];
            bundle.putString("TOPIC_TITLE", topicTitle);
            bundle.putInt("TOPIC_ID", topicID);
            bundle.putString("TOPIC_NAME", topicName);
        } else {
            // A link with neither marker is passed whole under "URL".
            bundle.putString("URL", urlHotTopic);
        }

        return bundle;
    }


    /**
     * Skips the analytics event once the fragment is detached. The tab listener can still fire
     * while the activity's tab layout outlives this fragment.
     */
    private void sendEventLabelFromTabName(String tabName){
        if(!isAdded()) return;

        AnalyticsController.sendEventLabel(tabName);
    }

    /**
     * Index of the last news tab recorded by the page listeners. The Popular and Viral branches
     * scroll that tab's list and, in the fake pager's listener, return viewPager to it.
     */
    private int oldPositionIndex;

    /**
     * Needs the view bound, since viewPager is null before onCreateView.
     */
    public void setViewPagerPositionAtStart() {
        viewPager.setCurrentItem(0);
    }

    /**
     * Otto event handler: once a news list has been populated, adapter stops detaching pages that
     * leave fakeViewPager's window. fakeAdapter's pages are not affected.
     */
    @Subscribe
    public void onPopulateNewsListSuccess(OnPopulateNewsListSubscriber onPopulateNewsListSubscriber) {
        if (adapter != null) {
            adapter.setExecuteOnDestroyItem(false);
        }
    }
}
