/*
 * Builds a hot-topic page from its arguments bundle: a header with title and two images, and a
 * ViewPager of HotTopicsFragment tabs with custom tab views, wrapped by a loading/error view. The
 * arguments decide the tabs. A positive TOPIC_ID or a non-empty URL gives a single tab named after
 * the first entry of Global.tagMenuList; otherwise there is one tab per entry. Each child receives
 * the same arguments plus its tabType. The header and loading state are changed afterwards through
 * the public methods.
 */
package com.zalneza.apps.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zalneza.apps.base.BaseFragment;
import com.zalneza.apps.model.pojo.Global;
import com.zalneza.apps.model.pojo.HotTopicNews;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;
import com.zalneza.lib.customview.LoadingAndErrorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import bradatra.zalneza.android.R;

public class ParentHotTopicsFragment extends BaseFragment {

    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @BindView(R.id.tabs)
    TabLayout tabs;

    @BindView(R.id.llViewHeader)
    LinearLayout llViewHeader;

    @BindView(R.id.ivProfileTag)
    ImageView ivProfileTag;

    @BindView(R.id.ivCoverTag)
    ImageView ivCoverTag;

    @BindView(R.id.tvTagTitle)
    TextView tvTagTitle;

    @BindView(R.id.rlViewList)
    RelativeLayout rlViewList;

    private LoadingAndErrorView loadingAndErrorView;

    private int topicId;
    private String tagName;
    private String topicName;
    private String topicsUrl;
    private String topicTitle;

    /**
     * The bundle is read in onViewCreated under the keys TOPIC_ID, TOPIC_NAME, TOPIC_TAG_NAME, URL
     * and TOPIC_TITLE.
     */
    public static ParentHotTopicsFragment init(Bundle bundle) {
        ParentHotTopicsFragment fragment = new ParentHotTopicsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_parent_hot_topic_list, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing TOPIC_ID reads as 0, which sends tab selection to the URL check.
            topicId = bundle.getInt("TOPIC_ID", 0);
            topicName = bundle.getString("TOPIC_NAME");
            tagName = bundle.getString("TOPIC_TAG_NAME");
            topicsUrl = bundle.getString("URL");
            topicTitle = bundle.getString("TOPIC_TITLE");
        }

        loadingAndErrorView = new LoadingAndErrorView(getActivity());
        loadingAndErrorView.addMainView(rlViewList);
        // The retry listener does nothing here.
        loadingAndErrorView.setOnClickRetry(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        ViewPagerAdapter adapter = new ViewPagerAdapter(getChildFragmentManager());

        // For example, TOPIC_ID 12 gives one tab; TOPIC_ID 0 with a URL gives one tab; TOPIC_ID 0
        // without a URL gives one tab for each tagMenuList entry.
        if (topicId > 0) {
            HotTopicsFragment hotTopicsFragment = HotTopicsFragment.init(getArguments());
            hotTopicsFragment.tabType = Global.tagMenuList[0];
            adapter.addFragment(hotTopicsFragment, Global.tagMenuList[0]);
        } else {
            if (Util.isNotNull(topicsUrl)) {
                HotTopicsFragment hotTopicsFragment = HotTopicsFragment.init(getArguments());
                hotTopicsFragment.tabType = Global.tagMenuList[0];
                adapter.addFragment(hotTopicsFragment, Global.tagMenuList[0]);
            } else {
                for (String tabTitle : Global.tagMenuList) {
                    HotTopicsFragment hotTopicsFragment = HotTopicsFragment.init(getArguments());
                    hotTopicsFragment.tabType = tabTitle;
                    adapter.addFragment(hotTopicsFragment, tabTitle);
                }
            }
        }

        tabs.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Every page is added before the adapter is set, and setupWithViewPager then creates one
        // tab per page, which is why the custom views can only be set afterwards.
        viewPager.setAdapter(adapter);
        tabs.setupWithViewPager(viewPager);

        // Swaps each tab's default view for the inflated custom one; any exception is printed, and
        // the remaining tabs keep their defaults.
        try {
            for (int i = 0; i < tabs.getTabCount(); i++) {
                TabLayout.Tab tab = tabs.getTabAt(i);
                if (tab != null) {
                    tab.setCustomView(adapter.getTabView(i));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        tvTagTitle.setTypeface(Util.getBoldCustomFont(view.getContext()));
        TextView tvHotTopicName = view.findViewById(R.id.tv_hot_topic_name);
        tvHotTopicName.setTypeface(Util.getRegularCustomFont(view.getContext()));
        AnalyticsController.sendScreen("Android | WP HOT TOPICT");
        // The topic name is appended directly to the screen name, with no separator.
        AnalyticsController.sendScreen("Android | WP HOT TOPICT" + topicName);
    }

    public void showLoading() {
        loadingAndErrorView.setLoading();
    }

    public void hideLoading() {
        loadingAndErrorView.setDone();
    }

    public void showErrorPage() {
        loadingAndErrorView.setError();
    }

    /**
     * Does nothing for an empty list. The profile image is the first item's. The cover is from a
     * random index in [0, size), so with 5 items it is index 0 to 4 and may repeat the first. The
     * title is topicTitle when present, otherwise topicName.
     */
    public void setHederData(List<HotTopicNews> hotTopicNewsList) {
        if (hotTopicNewsList.size() > 0) {
            HotTopicNews coverData = hotTopicNewsList.get(0);
            String title = topicName;

            if (Util.isNotNull(topicTitle)) {
                title = topicTitle;
            }

            Random random = new Random();
            int randomNum = random.nextInt(hotTopicNewsList.size());
            PicassoController.loadImageWithFitCenterCrop(coverData.getImage(), ivProfileTag);
            PicassoController.loadImageWithFitCenterCrop(hotTopicNewsList.get(randomNum).getImage(), ivCoverTag);
            tvTagTitle.setText(title);
        }
    }

    /**
     * Takes a View visibility constant and applies it to the tabs and the header together.
     */
    public void showHideHeader(int visibility) {
        tabs.setVisibility(visibility);
        llViewHeader.setVisibility(visibility);
    }

    /**
     * Keeps pages and titles in two parallel lists, so index i of each describes the same tab.
     */
    class ViewPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();

        ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        void addFragment(Fragment fragment, String title) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
        }

        /**
         * Inflates a fresh tab view with the medium font and the title stored at the same
         * position.
         */
        View getTabView(int position) {
            View v = LayoutInflater.from(getActivity()).inflate(R.layout.view_custom_tab_tag, null);
            TextView tv = v.findViewById(R.id.tvTitle);
            tv.setTypeface(Util.getMediumCustomFont(getContext()));
            tv.setText(mFragmentTitleList.get(position));
            return v;
        }

        @Override
        public String getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

}
