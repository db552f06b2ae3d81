/*
 * Binds a list of uploaded report files to rows. Each bind builds the picture URL from the row's
 * ossKey and the token currently stored in preferences. The row's image, click target and viewer
 * intent all use that same URL. The Activity is needed both to read preferences and to start the
 * viewer, so the adapter must not outlive it.
 */
package com.galderio.laiyintribe.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.activity.ImageShowActivity;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.model.ReportFileModel;

import java.util.List;

/**
 * 健康报告列表
 * One row per uploaded report: its picture, type (extraInfo) and date (extraInfo2). Tapping a row
 * opens the picture full size in ImageShowActivity.
 */
public class HealthReportListAdapter extends RecyclerView.Adapter<HealthReportListAdapter.ViewHolder> {
    /**
     * Held by reference, so the caller's later changes show after a notify; a null list gives zero
     * rows.
     */
    private List<ReportFileModel> mData;
    /**
     * An Activity rather than a plain Context, so startActivity needs no new-task flag.
     */
    private Activity mContext;

    public HealthReportListAdapter(List<ReportFileModel> mData, Activity context) {
        this.mData = mData;
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_health_report, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReportFileModel model = mData.get(position);
        holder.tvReportType.setText(model.extraInfo);
        holder.tvReportDate.setText(model.extraInfo2);
        // Computed once per bind and captured as final, so a tap opens exactly the picture this
        // row shows.
        final String imageUrl = getImageUrl(model);
        holder.ivHealthReportPic.setImageURI(imageUrl);
        // Set again on every bind so that a recycled row replaces the previous row's listener and
        // never opens an earlier row's picture.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rows with no ossKey show no picture and ignore taps.
                if (imageUrl != null) {
                    mContext.startActivity(ImageShowActivity.getIntent(mContext, imageUrl));
                }
            }
        });
    }

    /**
     * Report pictures are served by the photo server under health/file/ and, like the daily
     * photos, need the access token in the URL. Null when the report has no ossKey.
     */
    private String getImageUrl(ReportFileModel model) {
        if (TextUtils.isEmpty(model.ossKey)) {
            return null;
        }
        return NetConstants.getPhotoApi(model.ossKey) + "?access_token="
                + LaiyinPrefences.getAccesstoken(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, so onBindViewHolder never reaches mData.get on null.
        return mData == null ? 0 : mData.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        SimpleDraweeView ivHealthReportPic;
        TextView tvReportType;
        TextView tvReportDate;

        public ViewHolder(View convertView) {
            super(convertView);
            ivHealthReportPic = (SimpleDraweeView) convertView.findViewById(R.id.iv_health_report_pic);
            tvReportType = (TextView) convertView.findViewById(R.id.tv_report_type);
            tvReportDate = (TextView) convertView.findViewById(R.id.tv_report_date);
        }
    }
}
