/*
 * Shows two hot-topic cards, each with a title and an image, and opens a destination for whichever
 * card is tapped. setData must run before a tap: it stores both topics, sets bold HTML titles and
 * loads each image from a fixed base path plus the topic's image name. The click handlers, wired
 * through ButterKnife, pass the stored topic to doClick and log an analytics label. doClick
 * chooses the target from the topic link: tag and topic links open HotTopicsActivity with extras
 * parsed from the path, and any other link opens a web view screen.
 */
package com.zalneza.lib.customview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalneza.apps.activity.HotTopicsActivity;
import com.zalneza.apps.activity.WebviewActivity;
import com.zalneza.apps.model.pojo.HotTopic;
import com.zalneza.lib.analytics.AnalyticsController;
import com.zalneza.lib.controller.PicassoController;
import com.zalneza.lib.controller.Util;

import bradatra.zalneza.android.R;

public class WidgetEditorChoiceAdsView extends RelativeLayout {

    @BindView(R.id.rlView1)
    RelativeLayout rlView1;

    @BindView(R.id.rlView2)
    RelativeLayout rlView2;

    @BindView(R.id.imgFoto1)
    ImageView imgFoto1;

    @BindView(R.id.imgFoto2)
    ImageView imgFoto2;

    @BindView(R.id.tvTitle1)
    TextView tvTitle1;

    @BindView(R.id.tvTitle2)
    TextView tvTitle2;

    /**
     * Kept for building intents and for the Activity cast in doClick.
     */
    private Context mContext;

    private HotTopic data1;
    private HotTopic data2;

    public WidgetEditorChoiceAdsView(Context context) {
        super(context);
        init(context);
    }

    public WidgetEditorChoiceAdsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public WidgetEditorChoiceAdsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {

        mContext = context;

        View view = inflate(context, R.layout.widget_editor_choice_ads, this);
        ButterKnife.bind(this, view);


    }

    /**
     * Both topics must be non-null, since titles and image names are read from each right after
     * they are stored.
     */
    public void setData(HotTopic hotTopic1, HotTopic hotTopic2){

        data1 = hotTopic1;
        data2 = hotTopic2;

        tvTitle1.setTypeface(Util.getBoldCustomFont(getContext()));
        tvTitle2.setTypeface(Util.getBoldCustomFont(getContext()));
        tvTitle1.setText(Util.getHtmlFromString(hotTopic1.getTopicTitle()));
        tvTitle2.setText(Util.getHtmlFromString(hotTopic2.getTopicTitle()));
        // Each image URL is the fixed base with getTopicImages appended as its last path segment.
        String url1 =  String.format("https://img.newsportal.example/topic/hottopic/%s", hotTopic1.getTopicImages());
        String url2 =  String.format("https://img.newsportal.example/topic/hottopic/%s", hotTopic2.getTopicImages());
        PicassoController.loadImageWithFitCenterCrop(url1, imgFoto1);
        PicassoController.loadImageWithFitCenterCrop(url2, imgFoto2);

    }

    @OnClick(R.id.rlView1)
    public void clickView1(){
        doClick(data1);
        AnalyticsController.sendEventLabel("WidgetEditor9");
    }

    @OnClick(R.id.rlView2)
    public void clickView2(){
        doClick(data2);
        AnalyticsController.sendEventLabel("WidgetEditor10");
    }

    /**
     * The tag check runs first, so a link containing both markers is treated as a tag. For a link
     * like "x/tag/abc/def", "abc" becomes tagName. For "x/topic/42/name", 42 is parsed as topicId
     * and "name" becomes topicName. A non-numeric id, a missing segment or a null topic throws,
     * and the exception is printed so the tap opens nothing.
     */
    public void doClick(HotTopic hotTopic) {

        try {
            Intent intent = new Intent(mContext, HotTopicsActivity.class);
            // IsFromTopic is set for both tag and topic links; the web view branch returns before
            // the intent is used.
            intent.putExtra("IsFromTopic", true);


            String topicLink = hotTopic.getTopicLink();


            if (topicLink.contains("/tag/")) {

                //type tag
                String[] arrURL = topicLink.split("/tag/");

                String topicName = arrURL[1].split("/")[0];

                intent.putExtra("topicTitle", hotTopic.getTopicTitle());
                intent.putExtra("tagName", topicName);

            } else if (topicLink.contains("/topic/")) {

                //type topic
                String[] arrURL = topicLink.split("/topic/");

                String detailLink = arrURL[1];

                int topicId = Integer.parseInt(detailLink.split("/")[0]);
                String topicName = detailLink.split("/")[1];
                String topicTitle = hotTopic.getTopicTitle();

                intent.putExtra("topicTitle", topicTitle);
                intent.putExtra("topicId", topicId);
                intent.putExtra("topicName", topicName);
            } else {

                Bundle bundle = new Bundle();
                bundle.putString("URL", topicLink);
                bundle.putString("TITLE", hotTopic.getTopicTitle());
                // The cast needs mContext to be an Activity; otherwise the ClassCastException is
                // caught below and nothing opens.
                WebviewActivity.getInstance((Activity) mContext, bundle);
                return;
            }

            mContext.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
