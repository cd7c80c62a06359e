/*
 * Lists setting titles in a RecyclerView, one settings_recyclerview_item row per string, with each
 * title set in the app's regular font on every bind.
 */
package com.zalneza.apps.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.lib.controller.Util;

import bradatra.zalneza.android.R;

public class AdapterSettings extends RecyclerView.Adapter<AdapterSettings.ViewHolder> {
    /**
     * Row count and row text both come from this array, so its length fixes the number of rows.
     */
    private final String[] title;
    private final Context mContext;

    public AdapterSettings(String[] title, Context context) {
        this.mContext = context;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.settings_recyclerview_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // Position indexes the array directly; getItemCount returns its length, so every bound
        // position is in range.
        viewHolder.textViewTitle.setText(title[position]);
        viewHolder.textViewTitle.setTypeface(Util.getRegularCustomFont(mContext));
    }

    @Override
    public int getItemCount() {
        return title.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once when the holder is created and reused each time the row is rebound to
         * another title.
         */
        private final TextView textViewTitle;

        ViewHolder(View itemView) {
            super(itemView);
            textViewTitle = (TextView) itemView.findViewById(R.id.textViewSettingTitle);
        }
    }
}
