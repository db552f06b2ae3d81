package com.galderio.laiyintribe.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.FactorItemModel;

import java.math.BigDecimal;
import java.util.List;

/**
 * 因子转入转出记录
 * One row per transfer record: comments, time and amount. The list is the activity's own, so
 * appending to it and notifying shows the new rows.
 */
public class FactorListAdapter extends RecyclerView.Adapter<FactorListAdapter.ViewHolder> {
    private List<FactorItemModel> mData;

    public FactorListAdapter(List<FactorItemModel> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_factor_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FactorItemModel model = mData.get(position);
        holder.tvFactorName.setText(model.comments);
        holder.tvFactorTime.setText(model.addTime);
        holder.tvFactorNum.setText(formatAmount(model.amount));
    }

    /**
     * Two decimals at most, trailing zeros dropped, and a "+" for what came in: 2.5f gives "+2.5",
     * -10f gives "-10".
     */
    private static String formatAmount(float amount) {
        String text = new BigDecimal(String.valueOf(amount)).setScale(2, BigDecimal.ROUND_HALF_UP)
                .stripTrailingZeros().toPlainString();
        return amount > 0 ? "+" + text : text;
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvFactorName;
        TextView tvFactorTime;
        TextView tvFactorNum;

        public ViewHolder(View convertView) {
            super(convertView);
            tvFactorName = (TextView) convertView.findViewById(R.id.tv_factor_name);
            tvFactorTime = (TextView) convertView.findViewById(R.id.tv_factor_time);
            tvFactorNum = (TextView) convertView.findViewById(R.id.tv_factor_num);
        }
    }
}
