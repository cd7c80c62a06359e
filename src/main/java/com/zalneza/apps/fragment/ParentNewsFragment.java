/*
 * Shows news for one channel in a child-fragment container topped by a scrollable row of
 * sub-channel tabs. On view creation it restores the channel and flag from saved state, puts a
 * root NewsFragment into the container, then builds the sub-menu list. Foto and Video channels get
 * a fixed seven-entry menu; other channels look up their id in an inline JSON table of
 * sub-channels and may get extra Foto and Video entries. Each sub-menu entry becomes a
 * custom-drawn tab whose index matches its list position. One selection listener swaps the
 * container's fragment and recolors tabs, using each tab's Boolean tag to mark the tab whose
 * content is loaded.
 */
package com.zalneza.apps.fragment;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.livefront.bridge.Bridge;
import com.zalneza.aplication.ZalnezaApplication;
import com.zalneza.apps.base.BaseFragment;
import com.zalneza.apps.base.MvpFragment;
import com.zalneza.apps.model.pojo.Channel;
import com.zalneza.apps.model.pojo.MenuModel;
import com.zalneza.apps.model.pojo.SubMenuChannelModel;
import com.zalneza.apps.model.pojo.SubTabsData;
import com.zalneza.apps.model.pojo.SubTabsListData;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.Util;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import bradatra.zalneza.android.R;

/**
 *A simple {@link Fragment} subclass.
 */
public class ParentNewsFragment extends BaseFragment {

    /**
     * Set by getInstance or restored from saved state; almost every method reads its name, id,
     * color or type, so it must be non-null while the view exists.
     */
    public Channel channel;
    @BindView(R.id.fragment_container)
    FrameLayout fragmentContainer;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * The NewsFragment most recently placed in the container, replaced on each initFragment call
     * and tab selection.
     */
    public NewsFragment newsFragment;

    private Context context;
    /**
     * One entry per tab, in tab order, so a tab's position indexes its entry here.
     */
    private List<SubMenuChannelModel> subMenuList = new ArrayList<>();
    /**
     * Kept so a rebuild of the tabs can detach the previous listener before adding a new one.
     */
    private TabLayout.OnTabSelectedListener tabSubMenuSelector;
    /**
     * Saved in onSaveInstanceState, so a recreated fragment builds its root NewsFragment the same
     * way.
     */
    private boolean isTerkini;

    public ParentNewsFragment() {
        // Required empty public constructor
    }

    /**
     * Fields are set directly on the instance, so they survive recreation only through
     * onSaveInstanceState.
     */
    public static ParentNewsFragment getInstance(Channel channel, boolean isTerkini) {
        ParentNewsFragment parentNewsFragment = new ParentNewsFragment();
        parentNewsFragment.channel = channel;
        parentNewsFragment.isTerkini = isTerkini;
        return parentNewsFragment;
    }

    /**
     * Same as the two-argument form with isTerkini false.
     */
    public static ParentNewsFragment getInstance(Channel channel) {
        return getInstance(channel, false);
    }

    /**
     * Writes channel and isTerkini so onViewCreated can restore them after the system rebuilds the
     * fragment through the empty constructor.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Must match the keys read back in onViewCreated.
        outState.putParcelable("CHANNEL", channel);
        outState.putBoolean("IS_TERKINI", isTerkini);
        super.onSaveInstanceState(outState);
        // Runs after the fields are written and after the superclass has added its own state, so
        // Bridge receives the complete bundle.
        Bridge.saveInstanceState(this, outState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Held between attach and detach for color lookups, fonts and tab inflation.
        this.context = context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so the fragment keeps no reference to the host once detached.
        context = null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_parent_news, container, false);
        // The binding is kept in the inherited unbinder field.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A null bundle means a fresh instance whose fields were set by getInstance; otherwise the
        // saved values replace them.
        if (savedInstanceState != null) {
            channel = savedInstanceState.getParcelable("CHANNEL");
            isTerkini = savedInstanceState.getBoolean("IS_TERKINI");
        }
        // The root channel's fragment goes in first, at position 0. On a fresh instance
        // subMenuList is still empty here, so no tabs are recolored.
        initFragment(false,0);
        // Built after the root fragment, so the first tab is drawn as the active one to match the
        // container's content.
        initViewPagerAndSubTabLayoutFromFirebase();

        try {
            // The screen name is fixed whatever the channel, and any exception from the analytics
            // call is only printed, so view setup continues.
            AnalyticsController.sendScreen("Android | WP TERKINI");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
        public void onDestroy() {
        // Releases the sub-menu entries and the channel; nothing in this class repopulates them
        // after destruction.
        if (subMenuList != null) {
            subMenuList.clear();
        }
        subMenuList = null;
        channel = null;
        super.onDestroy();
    }

    public void initFragment(boolean isLoadmore, int position){
        // Builds a NewsFragment for the parent channel itself, not a sub-channel, forwarding
        // isTerkini and isLoadmore. It then paints only the tab at position as active.
        newsFragment = NewsFragment.getInstance(channel,channel.getColor(),isTerkini,isLoadmore);
        replaceFragmentContainer(newsFragment, NewsFragment.class.getName());
        for (int i = 0; i < subMenuList.size(); i++) {
            // Skips list indexes past the current tab count, so the loop tolerates a list longer
            // than the tab row.
            if (tabLayout.getTabAt(i) == null) {
                continue;
            }
            View view = tabLayout.getTabAt(i).getCustomView();
            // Every tab, including the highlighted one, is marked as not loaded, so the next tap
            // or reselect of any tab takes the onTabSelected path.
            tabLayout.getTabAt(i).setTag(false);
            RelativeLayout viewTab = view.findViewById(R.id.viewTab);
            GradientDrawable gd = (GradientDrawable) viewTab.getBackground();
            TextView tvTitle = view.findViewById(R.id.tvTitle);
            // Example: with position 2, tab 2 gets a channel-colored fill and white text, and
            // every other tab gets a white fill and channel-colored text.
            if(i==position) {
                gd.setColor(Util.getColor(context,channel.getColor()));
                tvTitle.setTextColor(Util.getColor(context, R.color.white));
            } else {
                gd.setColor(Util.getColor(context, R.color.white));
                tvTitle.setTextColor(Util.getColor(context, channel.getColor()));
            }
        }
    }



    private void initViewPagerAndSubTabLayoutFromFirebase() {

        // Clears old tabs and the list together so tab positions and list indexes stay aligned
        // after a rebuild.
        tabLayout.removeAllTabs();
        subMenuList = new ArrayList<>();

        ArrayList<MenuModel> menuList = new ArrayList<>();
        // The comparison ignores case, so "FOTO" or "foto" also selects the photo home entry.
        // Every other name gets the video one.
        if("Foto".equalsIgnoreCase(channel.getChannelName())){
            menuList.add(new MenuModel(getString(R.string.menu_home), Channel.FOTO));
        }else{
            menuList.add(new MenuModel(getString(R.string.menu_home), Channel.VIDEO));
        }
        menuList.add(new MenuModel(getString(R.string.menu_news), Channel.NEWS));
        menuList.add(new MenuModel(getString(R.string.menu_finance), Channel.FINANCE));
        menuList.add(new MenuModel(getString(R.string.menu_lifestyle), Channel.LIFESTYLE));
        menuList.add(new MenuModel(getString(R.string.menu_bola), Channel.BOLA));
        menuList.add(new MenuModel(getString(R.string.menu_techno), Channel.TECHNO));
        menuList.add(new MenuModel(getString(R.string.menu_autos), Channel.AUTOS));

        // For Foto or Video channels each of the seven menu entries becomes a sub-menu carrying a
        // sub-channel key and a fixed color. Example: a channel named "video" yields seven tabs,
        // all keyed SUB_CHANNEL_VIDEO and colored with R.color.video.
        if("Foto".equalsIgnoreCase(channel.getChannelName())){
            for (MenuModel model : menuList) {
                subMenuList.add(new SubMenuChannelModel(model.getMenuTitle(),"SUB_CHANNEL_FOTO",model.getChannel(), R.color.foto));
            }
        }else if("Video".equalsIgnoreCase(channel.getChannelName())){
            for (MenuModel model : menuList) {
                subMenuList.add(new SubMenuChannelModel(model.getMenuTitle(),"SUB_CHANNEL_VIDEO",model.getChannel(), R.color.video));
            }
        }else {
            ZalnezaApplication.getInstance().getFirebaseRemoteConfig();

            // A JSON array in which each element has a root_channel_id, a root_channel_name and a
            // sub_channel_data list of channel_id and channel_name pairs. Each list starts with a
            // HOME entry whose id equals the root id.
            String templateConfig = "[{\"root_channel_id\":1,\"root_channel_name\":\"NEWS\",\"sub_channel_data\":[{\"channel_id\":1,\"channel_name\":\"HOME\"},{\"channel_id\":337,\"channel_name\":\"NASIONAL\"},{\"channel_id\":338,\"channel_name\":\"MEGAPOLITAN\"},{\"channel_id\":18,\"channel_name\":\"INTERNATIONAL\"},{\"channel_id\":340,\"channel_name\":\"NUSANTARA\"}]},{\"root_channel_id\":14,\"root_channel_name\":\"BOLA\",\"sub_channel_data\":[{\"channel_id\": 14,\"channel_name\":\"HOME\"},{\"channel_id\":261,\"channel_name\":\"CHAMPIONS\"},{\"channel_id\":45,\"channel_name\":\"INGGRIS\"},{\"channel_id\":47,\"channel_name\":\"ITALIA\"},{\"channel_id\":46,\"channel_name\":\"SPANYOL\"},{\"channel_id\":49,\"channel_name\":\"INDONESIA\"},{\"channel_id\":51,\"channel_name\":\"BOLA DUNIA\"}]},{\"root_channel_id\":12,\"root_channel_name\":\"LIFESTYLE\",\"sub_channel_data\":[{\"channel_id\": 12,\"channel_name\":\"HOME\"},{\"channel_id\":611,\"channel_name\":\"BEAUTY\"}, {\"channel_id\":194,\"channel_name\":\"FASHION\"},{\"channel_id\":298,\"channel_name\":\"FOOD\"},{\"channel_id\":481,\"channel_name\":\"HEALTH\"},{\"channel_id\":612,\"channel_name\":\"LIFE\"}]},{\"root_channel_id\":13,\"root_channel_name\":\"CELEBRITY\",\"sub_channel_data\":[{\"channel_id\": 13,\"channel_name\":\"HOME\"},{\"channel_id\":33,\"channel_name\":\"HOT GOSSIP\"},{\"channel_id\":206,\"channel_name\":\"MOVIE\"},{\"channel_id\":205,\"channel_name\":\"MUSIC\"},{\"channel_id\":598,\"channel_name\":\"TV SCOOP\"}]},{\"root_channel_id\":11,\"root_channel_name\":\"FINANCE\",\"sub_channel_data\":[{\"channel_id\":11,\"channel_name\":\"HOME\"},{\"channel_id\":320,\"channel_name\":\"HOT ISSUE\"},{\"channel_id\":278,\"channel_name\":\"MARKET UPDATE\"},{\"channel_id\":622,\"channel_name\":\"SMART MONEY\"},{\"channel_id\":455,\"channel_name\":\"INSPIRASI BISNIS\"},{\"channel_id\":470,\"channel_name\":\"PROPERTY\"}]},{\"root_channel_id\":2,\"root_channel_name\":\"SPORT\",\"sub_channel_data\":[{\"channel_id\": 2,\"channel_name\":\"HOME\"},{\"channel_id\":37,\"channel_name\":\"F1\"},{\"channel_id\":38,\"channel_name\":\"MOTO GP\"},{\"channel_id\":40,\"channel_name\":\"NETTING\"},{\"channel_id\":36,\"channel_name\":\"BASKET\"},{\"channel_id\":43,\"channel_name\":\"SPORT LAIN\"}]},{\"root_channel_id\":16,\"root_channel_name\":\"TECHNO\",\"sub_channel_data\":[{\"channel_id\": 16,\"channel_name\":\"HOME\"},{\"channel_id\":57,\"channel_name\":\"GADGET\"},{\"channel_id\":56,\"channel_name\":\"SCIENCE\"},{\"channel_id\":54,\"channel_name\":\"TELCO\"},{\"channel_id\":326,\"channel_name\":\"GAMES\"}]}, {\"root_channel_id\":613,\"root_channel_name\":\"MUSLIM\",\"sub_channel_data\":[{\"channel_id\": 613,\"channel_name\":\"HOME\"},{\"channel_id\":330,\"channel_name\":\"TAUSYIAH\"},{\"channel_id\":617,\"channel_name\":\"HIJABERS\"},{\"channel_id\":614,\"channel_name\":\"SERBA SERBI MUSLIM\"}]},{\"root_channel_id\":623,\"root_channel_name\":\"EDUKASI\",\"sub_channel_data\":[{\"channel_id\": 623,\"channel_name\":\"HOME\"},{\"channel_id\":624,\"channel_name\":\"SEKOLAH\"},{\"channel_id\":65,\"channel_name\":\"KAMPUS\"}]},{\"root_channel_id\":9026,\"root_channel_name\":\"HIGHEND\",\"sub_channel_data\":[{\"channel_id\": 9026,\"channel_name\":\"HOME\"},{\"channel_id\":9026,\"channel_name\":\"STYLE\"},{\"channel_id\":9027,\"channel_name\":\"PEOPLE\"},{\"channel_id\":9028,\"channel_name\":\"LEISURE\"},{\"channel_id\":9029,\"channel_name\":\"LIVING\"}]},{\"root_channel_id\":25,\"root_channel_name\":\"TRAVEL\",\"sub_channel_data\":[{\"channel_id\": 25,\"channel_name\":\"HOME\"},{\"channel_id\":406,\"channel_name\":\"INFO WISATA\"},{\"channel_id\":408,\"channel_name\":\"DESTINASI\"},{\"channel_id\":549,\"channel_name\":\"JALAN-JALAN\"},{\"channel_id\":301,\"channel_name\":\"WISATA KULINER\"}]},{\"root_channel_id\":15,\"root_channel_name\":\"AUTOS\",\"sub_channel_data\":[{\"channel_id\": 15,\"channel_name\":\"HOME\"},{\"channel_id\":52,\"channel_name\":\"MOBIL\"},{\"channel_id\":53,\"channel_name\":\"MOTOR\"},{\"channel_id\":312,\"channel_name\":\"BENGKEL\"}]},{\"root_channel_id\": 392,\"root_channel_name\": \"HAJI\",\"sub_channel_data\": [{\"channel_id\": 392,\"channel_name\": \"HOME\"}, {\"channel_id\": 398,\"channel_name\": \"INFO HAJI\"},{\"channel_id\": 599,\"channel_name\": \"WISATA RELIGI\"}]}]";

            // The TypeToken subclass carries the generic type List<SubTabsData> so Gson can build
            // typed elements instead of maps.
            Type type = new TypeToken<List<SubTabsData>>() {
            }.getType();
            List<SubTabsData> subTabsList = new Gson().fromJson(templateConfig, type);
            // Example: channel id 14 matches the entry whose root_channel_id is 14, giving index 1
            // and seven sub-channels starting with HOME. An unmatched id gives -1, the list stays
            // empty and the tab row is hidden.
            int rootChannel = getSubTabsPositionFromList(channel.getChannelId(), subTabsList);
            if(rootChannel >= 0) {
                List<SubTabsListData> listMenu = subTabsList.get(rootChannel).getSubChannelData();
                for (SubTabsListData data : listMenu) {
                    // Each sub-channel takes the parent's color and channel type. These entries
                    // carry no sub-channel key, so selecting one uses the sub-channel and
                    // root-channel branch of the listener.
                    Channel subChannel = new Channel(data.getChannelName(), data.getChannelId(), channel.getColor());
                    subChannel.setChannelType(channel.getChannelType());
                    subMenuList.add(new SubMenuChannelModel(data.getChannelName(), subChannel, channel, channel.getColor()));
                }

                // The three channel types listed get only their JSON sub-channels. Others get Foto
                // and Video appended, e.g. 7 + 2 = 9 tabs for id 14.
                if(!"MUSLIM_NEWS".equalsIgnoreCase(channel.getChannelType()) && !"HIGHEND_NEWS".equalsIgnoreCase(channel.getChannelType()) && !"EDUKASI_NEWS".equalsIgnoreCase(channel.getChannelType())){
                    addPhotoAndVideoIntoSubMenuList();
                }

            }
        }

        if (subMenuList.size() > 0) {
            for (int i = 0; i < subMenuList.size(); i++) {
                SubMenuChannelModel subMenuChannelModel = subMenuList.get(i);
                // The text set here is replaced visually by the custom view below; the tab still
                // keeps it as its own text.
                TabLayout.Tab subTab = tabLayout.newTab().setText(subMenuChannelModel.getTitle());
                // Each tab gets its own inflated view, so each has its own background drawable to
                // recolor.
                View view = LayoutInflater.from(context).inflate(R.layout.view_custom_tab_small, null);
                RelativeLayout viewTab = view.findViewById(R.id.viewTab);
                TextView tvTitle = view.findViewById(R.id.tvTitle);
                tvTitle.setTypeface(Util.getMediumCustomFont(context));

                String title = subMenuChannelModel.getTitle();
                // Lowercases the title, capitalizes its first character, then capitalizes every
                // word. Example: "HOT GOSSIP" becomes "Hot gossip" and then "Hot Gossip". An empty
                // title would throw at charAt(0).
                String text = toTitleCase(Character.toUpperCase(title.toLowerCase().charAt(0)) + title.toLowerCase().substring(1));
                tvTitle.setText(text);

                GradientDrawable gd = (GradientDrawable) viewTab.getBackground();
                // Tab 0 is drawn active because the container already holds the root channel's
                // fragment.
                if(i==0){
                    gd.setColor(Util.getColor(context,channel.getColor()));
                    tvTitle.setTextColor(Util.getColor(context, R.color.white));
                } else {
                    gd.setColor(Util.getColor(context, R.color.white));
                    tvTitle.setTextColor(Util.getColor(context, channel.getColor()));
                }
                // Every tab gets a one-pixel outline in the channel color, so white inactive tabs
                // stay visible.
                gd.setStroke(1,Util.getColor(context,channel.getColor()));
                subTab.setCustomView(view);
                // False means this tab's content has not yet been loaded by onTabSelected; the
                // listener unboxes this tag, so every tab must carry a Boolean.
                subTab.setTag(false);

                tabLayout.addTab(subTab);
            }

            // Removes the previous listener and then all remaining ones, so rebuilding the tabs
            // never leaves two listeners reacting to one tap.
            if (tabSubMenuSelector != null) {
                tabLayout.removeOnTabSelectedListener(tabSubMenuSelector);
                tabLayout.clearOnTabSelectedListeners();
            }

            tabSubMenuSelector = new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {
                    // A tab already marked as loaded is ignored, so a repeated selection event
                    // does not rebuild its fragment.
                    if((boolean) tab.getTag()){
                        return;
                    }
                    tab.setTag(true);
                    // The position indexes subMenuList because tabs were added in list order.
                    int position = tab.getPosition();
                    View view = tab.getCustomView();
                    // Returns after the tag is already set, so a tab without a custom view is
                    // still marked as loaded.
                    if(view==null){
                        return;
                    }
                    RelativeLayout viewTab = view.findViewById(R.id.viewTab);
                    GradientDrawable gd = (GradientDrawable) viewTab.getBackground();
                    gd.setColor(Util.getColor(context,channel.getColor()));
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    tvTitle.setTextColor(Util.getColor(context, R.color.white));

                    MvpFragment fragment;
                    // Three cases: the Infografis key gives an infographics fragment; any other
                    // key (Foto or Video) gives a NewsFragment for that key; no key, as for the
                    // JSON sub-channels, gives a NewsFragment built from the sub-channel and its
                    // root channel.
                    if(Util.isNotNull(subMenuList.get(position).getSubChannelKey())){
                        if (subMenuList.get(position).getSubChannelKey().equals("SUB_CHANNEL_INFOGRAFIS")){
                            fragment = NewsInfographicsFragment.getInstance(true);
                        }else {
                            fragment = NewsFragment.getInstance(subMenuList.get(position).getFragmentChannel(),
                                    subMenuList.get(position).getColor(), subMenuList.get(position).getSubChannelKey(),true);
                        }
                    }else {
                        fragment = NewsFragment.getInstance(subMenuList.get(position).getFragmentChannel(),
                                subMenuList.get(position).getRootChannel(),subMenuList.get(position).getColor(), true);
                    }
                    newsFragment = (NewsFragment) fragment;
                    // The transaction tag encodes the tab position, e.g. "FRAGMENT3". The parent
                    // must be a HomeFragment, whose view pager is then moved back to its first
                    // page.
                    replaceFragmentContainer(fragment, "FRAGMENT"+position);
                    ((HomeFragment)getParentFragment()).viewPager.setCurrentItem(0);
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // Clearing the flag lets a later selection of this tab load its fragment
                    // again.
                    tab.setTag(false);
                    View view = tab.getCustomView();
                    if(view==null){
                        return;
                    }
                    RelativeLayout viewTab = view.findViewById(R.id.viewTab);
                    GradientDrawable gd = (GradientDrawable) viewTab.getBackground();
                    gd.setColor(Util.getColor(context,R.color.white));
                    TextView tvTitle = view.findViewById(R.id.tvTitle);
                    tvTitle.setTextColor(Util.getColor(context, channel.getColor()));
                }

                @Override
                public void onTabReselected (TabLayout.Tab tab){
                    // A loaded tab that is tapped again gets the root channel's fragment in
                    // load-more mode, with only that tab highlighted and every tag cleared. A tab
                    // not yet loaded is handled as a fresh selection.
                    if((boolean)tab.getTag()) {
                        int position = tab.getPosition();
                        initFragment(true,position);
                    }else{
                        onTabSelected(tab);
                    }

                    // After either branch, whatever fragment now fills the container is asked to
                    // load its news.
                    initFragmentOnPageSelected();
                }
            };

            tabLayout.addOnTabSelectedListener(tabSubMenuSelector);
            // Scrollable mode lets rows of up to nine or more tabs fit on narrow screens.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            tabLayout.setVisibility(View.VISIBLE);
        } else {
            // With no sub-menu entries, for example an unmatched channel id, the tab row takes no
            // space.
            tabLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Capitalizes the first non-space character after each space character and leaves all others
     * unchanged. Example: "bola dunia" becomes "Bola Dunia", and an empty string returns empty.
     */
    public static String toTitleCase(String text) {

        StringBuilder builder = new StringBuilder(text.length());
        boolean previousIsWhitespace = true; // trigger first character capitalization
        for (char c : text.toCharArray()) {
            // Character.isSpaceChar tests Unicode space separators, so tabs and newlines do not
            // start a new word.
            if (Character.isSpaceChar(c)) {
                previousIsWhitespace = true;
            } else if (previousIsWhitespace) {
                c = Character.toTitleCase(c);
                previousIsWhitespace = false;
            }
            builder.append(c);
        }
        return builder.toString();
    }

    /**
     * Both entries point at the parent channel and differ only in title, sub-channel key and
     * color.
     */
    private void addPhotoAndVideoIntoSubMenuList() {
        subMenuList.add(new SubMenuChannelModel("Foto", "SUB_CHANNEL_FOTO",channel, R.color.foto));
        subMenuList.add(new SubMenuChannelModel("Video","SUB_CHANNEL_VIDEO",channel, R.color.video));
    }

    private void addInfografisIntoSubMenuList() {
        subMenuList.add(new SubMenuChannelModel("Infografis","SUB_CHANNEL_INFOGRAFIS",channel, R.color.infografis));
    }

    /**
     * Returns the index of the first root entry whose id matches and whose sub-channel list is
     * non-empty, so a matching root with no sub-channels is skipped. Returns -1 for a null or
     * empty list or when nothing matches.
     */
    private int getSubTabsPositionFromList(int channelId, List<SubTabsData> listSubTabs) {
        if(listSubTabs != null && listSubTabs.size() != 0){
            for(int i = 0; i < listSubTabs.size(); i++){
                if(channelId == listSubTabs.get(i).getRootChannelId()
                        && listSubTabs.get(i).getSubChannelData() != null && listSubTabs.get(i).getSubChannelData().size() > 0){
                    return i;
                }
            }
        }
        return -1;
    }

    private void replaceFragmentContainer(Fragment fragment, String key){
        FragmentTransaction ft = getChildFragmentManager().beginTransaction();
        // Replace removes whatever fragment the container held, so it shows one child fragment at
        // a time.
        ft.replace(R.id.fragment_container, fragment, key);
        // Allows the commit even after state has been saved, at the cost of losing this change if
        // the fragment is recreated from that state.
        ft.commitAllowingStateLoss();
        // Pops every back-stack entry of the child manager, so back navigation never returns to an
        // earlier sub-channel fragment.
        getChildFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    /**
     * Triggers loading in the fragment currently in the container; an empty container or any other
     * fragment type is left alone.
     */
    public void initFragmentOnPageSelected() {
        Fragment fragment = getChildFragmentManager().findFragmentById(R.id.fragment_container);

        if(fragment instanceof NewsFragment) {
            ((NewsFragment) fragment).loadNewsOnPageSelected();
        } else if (fragment instanceof NewsInfographicsFragment) {
            ((NewsInfographicsFragment) fragment).loadNewsOnPageSelected();
        }
    }

    @Override
    public void onPause() {
        // Reads channel, so it needs channel to be set when the fragment pauses.
        Log.e(ParentNewsFragment.class.getSimpleName(), "onPause " + channel.getChannelName());
        super.onPause();
    }
}
