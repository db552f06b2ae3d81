/*
 * Shows one row per pulsation record and normalizes the sign of the pulsation text, so gains and
 * losses read alike. The list is shared with the caller and shown as it stands at each bind.
 */
package com.galderio.laiyintribe.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.ImpluseItemModel;

import java.util.List;

/**
 * 我的脉动记录
 * One row per pulsation record: comments, time and the pulsation gained.
 */
public class ImpluseListAdapter extends RecyclerView.Adapter<ImpluseListAdapter.ViewHolder> {
    /**
     * Kept by reference, not copied; a null list is shown as empty.
     */
    private List<ImpluseItemModel> mData;

    public ImpluseListAdapter(List<ImpluseItemModel> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_impluse_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ImpluseItemModel model = mData.get(position);
        holder.tvImpluseName.setText(model.comments);
        holder.tvImpluseTime.setText(model.addTime);
        // pulsation is a string; a value without a sign is a gain, so "5" shows as "+5".
        String pulsation = model.pulsation == null ? "" : model.pulsation.trim();
        // Leading sign checks run on the trimmed text: "  7 " becomes "+7", "-3" and "+3" stay as
        // they are, and a null or blank value shows as an empty string.
        if (!TextUtils.isEmpty(pulsation) && !pulsation.startsWith("-") && !pulsation.startsWith("+")) {
            pulsation = "+" + pulsation;
        }
        holder.tvImpluseNum.setText(pulsation);
    }

    @Override
    public int getItemCount() {
        // Null counts as empty, which keeps onBindViewHolder from being called on a missing list.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvImpluseName;
        TextView tvImpluseTime;
        TextView tvImpluseNum;

        public ViewHolder(View convertView) {
            super(convertView);
            tvImpluseName = (TextView) convertView.findViewById(R.id.tv_impluse_name);
            tvImpluseTime = (TextView) convertView.findViewById(R.id.tv_impluse_time);
            tvImpluseNum = (TextView) convertView.findViewById(R.id.tv_impluse_num);
        }
    }
}
