package com.zalneza.apps.adapter;

import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalneza.apps.model.pojo.WidgetTrandingModel;

import java.util.List;

import bradatra.zalneza.android.R;

/**
 * Horizontal slider of trending-topic cards. Each card holds its own vertical list, and every card
 * border uses the same color.
 */
public class AdapterWidgetTopicsSiider extends RecyclerView.Adapter<AdapterWidgetTopicsSiider.ViewHolder> {
    public List<WidgetTrandingModel> dataList;
    private final int color;
    /**
     * This is fixed at construction from the initial list size and stays 0 for an empty or null
     * list. It is not updated if dataList changes later.
     */
    private int lastIndex;
    public AdapterWidgetTopicsSiider(List<WidgetTrandingModel> dataList,int color) {
        this.dataList = dataList;
        if(dataList!=null&&dataList.size()>0){
            lastIndex = dataList.size() -1 ;
        }
        this.color = color;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_topics_slider_widget, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
            // A null list is treated as empty, as the constructor allows.
            return dataList == null ? 0 : dataList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final WidgetTrandingModel topicsModel = dataList.get(position);
        LinearLayoutManager layoutManager = new LinearLayoutManager(holder.rvWidget.getContext());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        holder.rvWidget.setLayoutManager(layoutManager);
        // A fresh inner adapter is made on every bind. startNo lets the numbering continue from
        // the previous card.
        AdapterItemTrendingTopic adapterItemTrendingTopic  = new AdapterItemTrendingTopic(topicsModel.getDataList(),topicsModel.getStartNo(),color);
        holder.rvWidget.setAdapter(adapterItemTrendingTopic);
        // This assumes the rlView background is a GradientDrawable, or the cast throws. The stroke
        // is 3 pixels wide, on a mutated copy so other widgets' cards keep their own colour.
        GradientDrawable drawable = (GradientDrawable) holder.rlView.getBackground().mutate();
        drawable.setStroke(3, color);
        // Only the last card gets an end margin so the slider does not end flush with the edge.
        // Holders are recycled, so other cards get params without it.
        if(position == lastIndex){
            RelativeLayout.LayoutParams  params = new RelativeLayout.LayoutParams(holder.mainView.getLayoutParams().width, holder.mainView.getLayoutParams().height);
            params.setMargins(0,0,(int) holder.rvWidget.getContext().getResources().getDimension(com.intuit.sdp.R.dimen._12sdp),0);
            holder.mainView.setLayoutParams(params);
        }else {
            holder.mainView.setLayoutParams(new RelativeLayout.LayoutParams(holder.mainView.getLayoutParams().width, holder.mainView.getLayoutParams().height));
        }
    }



    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rvWidget)
        RecyclerView rvWidget;
        @BindView(R.id.rlView)
        RelativeLayout rlView;
        @BindView(R.id.mainView)
        RelativeLayout mainView;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
