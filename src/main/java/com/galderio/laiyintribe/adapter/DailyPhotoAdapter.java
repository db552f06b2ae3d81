package com.galderio.laiyintribe.adapter;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.DailyPhotoItem;

import java.util.List;

/**
 * 每日拍照时间轴
 * One cell per day of the check-in timeline: the date, the day's number, a circle that is filled
 * for an uploaded day, hollow for today without a photo and grey otherwise, and the lines that join
 * consecutive days. The selected day (selectPosition, set by DailyPhotoActivity) gets a ring
 * around its date.
 */
public class DailyPhotoAdapter extends RecyclerView.Adapter<DailyPhotoAdapter.ViewHolder> {
    private List<DailyPhotoItem> mData;
    private RecyclerViewOnItemClickListener onItemClickListener;
    /**
     * Position of the highlighted day; -1 highlights none.
     */
    public int selectPosition = -1;

    public DailyPhotoAdapter(List<DailyPhotoItem> mData) {
        this.mData = mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_daily_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        DailyPhotoItem item = mData.get(position);
        holder.tvDate.setText(item.dayStr);
        holder.tvQuantity.setText(String.valueOf(item.quantity));
        boolean enabled = item.hasUpload || item.isTorday;
        int textColor = ContextCompat.getColor(holder.itemView.getContext(),
                enabled ? R.color.daily_photo_date : R.color.daily_photo_disable);
        holder.tvDate.setTextColor(textColor);
        holder.tvQuantity.setTextColor(textColor);
        // Every branch sets the background, because a recycled holder may carry another day's.
        holder.tvDate.setBackgroundResource(position == selectPosition ? R.drawable.daily_circle_bg : 0);
        if (item.hasUpload) {
            holder.vCircle.setBackgroundResource(R.drawable.solid_circle);
        } else if (item.isTorday) {
            holder.vCircle.setBackgroundResource(R.drawable.hollow_circle);
        } else {
            holder.vCircle.setBackgroundResource(R.drawable.solid_circle_disable);
        }
        // INVISIBLE keeps the cells the same width whether or not a line shows.
        holder.vLinePre.setVisibility(item.preContinue ? View.VISIBLE : View.INVISIBLE);
        holder.vLineAfter.setVisibility(item.afterContinue ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int adapterPosition = holder.getAdapterPosition();
                if (onItemClickListener != null && adapterPosition != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClickListener(v, adapterPosition);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    public void setOnItemClickListener(RecyclerViewOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the tapped cell and its position in the list.
     */
    public interface RecyclerViewOnItemClickListener {
        boolean onItemClickListener(View view, int position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvQuantity;
        View vCircle;
        View vLinePre;
        View vLineAfter;

        public ViewHolder(View convertView) {
            super(convertView);
            tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            tvQuantity = (TextView) convertView.findViewById(R.id.tv_quantity);
            vCircle = convertView.findViewById(R.id.v_circle);
            vLinePre = convertView.findViewById(R.id.v_line_pre);
            vLineAfter = convertView.findViewById(R.id.v_line_after);
        }
    }
}
