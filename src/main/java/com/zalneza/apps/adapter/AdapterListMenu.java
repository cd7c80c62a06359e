/*
 * Lists menu titles in a RecyclerView, making the INFO, TERBARU and BOOKMARK entries bold and
 * giving INFO a fixed colour as well. Each holder keeps the text colours its layout started with,
 * so a recycled row can drop the INFO styling again.
 */
package com.zalneza.apps.adapter;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalneza.apps.model.pojo.MenuModel;

import java.util.ArrayList;

import bradatra.zalneza.android.R;

public class AdapterListMenu extends RecyclerView.Adapter<AdapterListMenu.ViewHolder> {
    private final ArrayList<MenuModel> data;

    public AdapterListMenu(ArrayList<MenuModel> menuList) {
        data = menuList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.menu_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTitle.setText(data.get(position).getMenuTitle());
        // Titles are compared ignoring case and must not be null, since equalsIgnoreCase is called
        // on them.
        if (data.get(position).getMenuTitle().equalsIgnoreCase("INFO") || data.get(position).getMenuTitle().equalsIgnoreCase("TERBARU") || data.get(position).getMenuTitle().equalsIgnoreCase("BOOKMARK")) {
            holder.tvTitle.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            // Rows are recycled, so other titles get the plain face and the layout's colour back.
            holder.tvTitle.setTypeface(Typeface.DEFAULT);
        }

        if (data.get(position).getMenuTitle().equalsIgnoreCase("INFO")) {
            holder.tvTitle.setTextColor(Color.parseColor("#FFE200"));
        } else {
            // Restores the colours captured in the holder, undoing the fixed colour a recycled
            // INFO row may still carry.
            holder.tvTitle.setTextColor(holder.titleColors);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tvTitle;
        final ColorStateList titleColors;

        public ViewHolder(View view) {
            super(view);
            tvTitle = (TextView) view
                    .findViewById(R.id.textviewTitleMenuDrawer);
            // Captured at creation, before any bind changes the colour, so it holds the layout's
            // own colour state list.
            titleColors = tvTitle.getTextColors();
        }
    }
}
