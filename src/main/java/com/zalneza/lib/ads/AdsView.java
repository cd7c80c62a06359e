/*
 * Binds a popup layout to the popup_calling ad. setInitial looks up the image, text and two
 * buttons, wires the buttons, then fills the image from the cached media file and the text from
 * description. Button presses reach an AdsViewCallback as 0 for OK and 1 for cancel. view and
 * adsModel must be set before setInitial runs.
 */
package com.zalneza.lib.ads;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalneza.lib.ads.model.AdsModel;

import bradatra.zalneza.android.R;

public class AdsView {

    private View view;
    private ImageView imgAds;
    private TextView lblAds;
    private ImageButton btnAdsViewOK;
    private ImageButton btnAdsViewCancel;
    private AdsModel adsModel;

    private AdsViewCallback adsViewCallback;

    public interface AdsViewCallback {
        void didAdsActioned(int type);
    }

    public View getView() {
        return view;
    }


    private void setInitial() {
        imgAds = (ImageView) view.findViewById(R.id.img_ads);
        lblAds = (TextView) view.findViewById(R.id.lbl_ads);
        btnAdsViewOK = (ImageButton) view.findViewById(R.id.btn_ads_view_ok);
        btnAdsViewCancel = (ImageButton) view.findViewById(R.id.btn_ads_view_cancel);

        setEventListener();

        populateData();
    }

    private void populateData() {
        String media_file = AdsController.getMediaFilePath(adsModel.popup_calling.media);
        // decodeFile returns null when the file is missing or cannot be decoded, which leaves the
        // image empty instead of throwing.
        Bitmap bitmap = BitmapFactory.decodeFile(media_file);
        imgAds.setImageBitmap(bitmap);
        lblAds.setText(adsModel.popup_calling.description);
    }

    /*
    Event Listener
     */
    private void setEventListener() {
        btnAdsViewOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doChoose(0);
            }
        });

        btnAdsViewCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doChoose(1);
            }
        });
    }

    /*
    Choose Callback
     */
    private void doChoose(int type) {
        // Without a registered callback, a press is ignored.
        if (adsViewCallback != null) {
            adsViewCallback.didAdsActioned(type);
        }
    }

}
