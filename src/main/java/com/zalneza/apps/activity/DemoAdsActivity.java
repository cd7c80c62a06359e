/*
 * Shows a demo screen that cycles through seven channel values and, for three banner ad unit ids,
 * displays which targeting value would be paired with each. The channel index lives in a static
 * field that onCreate resets to 0. Each switch-button click advances it and wraps 6 back to 0,
 * then initAds rebuilds the button label and the three info texts from switchChannel.
 */
package com.zalneza.apps.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import bradatra.zalneza.android.R;

public class DemoAdsActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView txt_home_mid;
    private TextView txt_home_top;
    private TextView txt_home_sticky;
    private FrameLayout fr_ad_top;
    private FrameLayout fr_ad_bottom;
    private Button btn_switch;
    /**
     * Because this is static, every instance of the activity shares the index, but each onCreate
     * sets it back to 0.
     */
    private static int pos;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_demo_ads);
        txt_home_mid = findViewById(R.id.demo_txt_home_center);
        txt_home_sticky = findViewById(R.id.demo_txt_home_sticky);
        txt_home_top = findViewById(R.id.demo_txt_home_top);
        fr_ad_top = findViewById(R.id.demo_fr_ad_top);
        fr_ad_bottom = findViewById(R.id.demo_fr_ad_bottom);
        btn_switch = findViewById(R.id.demo_btn_switch);

        pos = 0;
        btn_switch.setOnClickListener(this::onClick);
        initAds(switchChannel(pos));

    }

    private void initAds(String channelValue){
        // The label shows both the current and the next channel. At pos 6 it asks for index 7,
        // which switchChannel maps to its default "AppWP", so the label matches the wrap back to
        // index 0.
        String btnlabel = String.format("Now %s\n click untuk switch ke %s", switchChannel(pos), switchChannel(pos+1));
        btn_switch.setText(btnlabel);
        // Both ad containers are emptied on every refresh, so views from an earlier channel don't
        // pile up.
        fr_ad_top.removeAllViews();
        fr_ad_bottom.removeAllViews();

        String demoTopText = String.format("AdUnit id : %s\ncustom targetting key : Kanal\ncustom targetting value : %s", getString(R.string.banner_ad_id_home_top), channelValue);
        txt_home_top.setText(String.format(demoTopText));

        String demoMidText = String.format("AdUnit id : %s\ncustom targetting key : Kanal\ncustom targetting value : %s", getString(R.string.banner_ad_id_home_center), channelValue);
        txt_home_mid.setText(String.format(demoMidText));

        String demoStickyText = String.format("AdUnit id : %s\ncustom targetting key : Kanal\ncustom targetting value : %s", getString(R.string.banner_ad_id_home_sticky), channelValue);
        txt_home_sticky.setText(String.format(demoStickyText));

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The braceless if only guards the increment and wrap, so initAds below still runs for a
        // click on any view. For example, pos 6 becomes 7 and is reset to 0.
        if (id == R.id.demo_btn_switch)
            if(++pos == 7)
                pos = 0;
        initAds(switchChannel(pos));


    }

    /**
     * Maps indices 1 to 6 to their channel names. Index 0 and any out-of-range value, including
     * negatives, fall to the default "AppWP".
     */
    private String switchChannel(int pos){
        String channel = "AppWP";
        switch (pos) {
            case 1 :
                channel = "AppNews";
                break;
            case 2 :
                channel = "AppBola";
                break;
            case 3 :
                channel = "AppLifestyle";
                break;
            case 4 :
                channel = "AppCelebrity";
                break;
            case 5 :
                channel = "AppEconomy";
                break;
            case 6 :
                channel = "AppMuslim";
                break;
            default:
              channel = "AppWP";
        }
        return channel;
    }
}
