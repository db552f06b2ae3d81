/*
 * Shows a ranked list of ImplusationRank entries in a RecyclerView. Each row inflates
 * range_adapter_item, and binding writes the one-based rank, the nickname and the pulsation count.
 * The first three rows give the count a distinct background and white text, and later rows clear
 * the background and use grey text. The adapter keeps the list reference it is given, and getData
 * returns that same reference.
 */
package com.galderio.laiyintribe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.ImplusationRank;

import java.util.List;

public class HomeRangeAdapter extends RecyclerView.Adapter<HomeRangeAdapter.ViewHolder>{
    private List<ImplusationRank> mData;

    public HomeRangeAdapter(List<ImplusationRank> mData){
        this.mData = mData;
    }

    public List<ImplusationRank> getData(){
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.range_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // With a null list getItemCount is 0, so this guard only matters if binding is reached
        // some other way.
        if( mData != null && holder != null){
            ImplusationRank implusationRank = mData.get(position);
            // Rows 0, 1 and 2 each get their own medal background; the colour is opaque white in
            // ARGB.
            if(position == 0) {
                holder.tvRangeImpulseCount.setBackgroundResource(R.drawable.first_rank_bg);
                holder.tvRangeImpulseCount.setTextColor(0xffffffff);
            }
            else if(position == 1) {
                holder.tvRangeImpulseCount.setBackgroundResource(R.drawable.second_rank_bg);
                holder.tvRangeImpulseCount.setTextColor(0xffffffff);
            }
            else if(position == 2) {
                holder.tvRangeImpulseCount.setBackgroundResource(R.drawable.third_rank_bg);
                holder.tvRangeImpulseCount.setTextColor(0xffffffff);
            }
            else {
                // Resource id 0 removes the background, so a recycled holder that last showed a
                // top-three row loses its medal style.
                holder.tvRangeImpulseCount.setBackgroundResource(0);
                holder.tvRangeImpulseCount.setTextColor(0xFF9B9B9B);
            }
            // The rank is position plus one, joined to an empty string so it becomes text;
            // position 0 shows "1" and position 9 shows "10". An int passed to setText would be
            // read as a string resource id.
            holder.tvRangeNum.setText(position + 1 + "");
            holder.tvRangeName.setText(implusationRank.nickName);
            // The pulsation value is concatenated with an empty string for the same reason, so it
            // is shown as text.
            holder.tvRangeImpulseCount.setText(implusationRank.pulsation + "");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of failing.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_range_num)
        TextView tvRangeNum;
        @BindView(R.id.tv_range_name)
        TextView tvRangeName;
        @BindView(R.id.tv_range_impulse_count)
        TextView tvRangeImpulseCount;
        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
