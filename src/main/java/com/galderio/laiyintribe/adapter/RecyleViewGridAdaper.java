/*
 * Shows TaskInfoModel entries as cells inflated from task_adapter_item. An entry with an empty
 * taskId becomes a "more tasks" placeholder. Any other entry shows its title and description, and
 * its current prize decides the type icon, the "+quantity" count and whether the row looks active
 * or greyed. A finished mark appears when the task has reached its frequency limit. Taps go to an
 * optional OnRecyclerViewItemListener as the tapped view and its current layout position.
 */
package com.galderio.laiyintribe.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.TaskInfoModel;

import java.util.List;

public class RecyleViewGridAdaper extends RecyclerView.Adapter<RecyleViewGridAdaper.ViewHolder> {

    private Context mContext;
    private List<TaskInfoModel> data;
    /**
     * The inflater is created once from the constructor's context and reused for every cell.
     */
    private LayoutInflater inf;
    public interface OnRecyclerViewItemListener {
        void onItemClickListener(View view, int position);
    }

    /**
     * Read only while binding, so a listener set after cells are bound reaches them only when they
     * are bound again.
     */
    private OnRecyclerViewItemListener mOnRecyclerViewItemListener;

    /**
     * Setting the listener
     *
     * @param mOnRecyclerViewItemListener
     */
    public void setOnRecyclerViewItemListener(OnRecyclerViewItemListener mOnRecyclerViewItemListener) {
        this.mOnRecyclerViewItemListener = mOnRecyclerViewItemListener;
    }

    public RecyleViewGridAdaper(Context mContext, List<TaskInfoModel> data) {
        this.mContext = mContext;
        this.data = data;
        inf = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View v = inf.inflate(R.layout.task_adapter_item, viewGroup, false);
        return new ViewHolder(v);
    }
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {

        if(viewHolder != null){
            // Without a listener no click handler is attached, and a holder keeps the handler it
            // got at an earlier bind.
            if (mOnRecyclerViewItemListener != null) {
                itemOnClick(viewHolder);
            }
            TaskInfoModel taskInfoModel = data.get(position);
            // The type icon is picked only when a prize exists: "Pulsation" gets the pulse tag and
            // any other type the factor icon. Without a prize the icon keeps its old image but is
            // hidden in the normal branch below.
            if(taskInfoModel.currentPrize != null){
                if("Pulsation".equals(taskInfoModel.currentPrize.type)){
                    viewHolder.ivTaskType.setImageResource(R.drawable.task_spulse_tag);
                }else{
                    viewHolder.ivTaskType.setImageResource(R.drawable.factor_name_icon);
                }
            }

            // An empty or null taskId marks a placeholder entry, so only the "more tasks" text is
            // shown.
            if(TextUtils.isEmpty(taskInfoModel.taskId)){
                viewHolder.rlNormalLayout.setVisibility(View.GONE);
                viewHolder.tvWaiteMoreTask.setVisibility(View.VISIBLE);
            }else {
                viewHolder.rlNormalLayout.setVisibility(View.VISIBLE);
                viewHolder.tvWaiteMoreTask.setVisibility(View.GONE);
                viewHolder.tvTaskTitle.setText(taskInfoModel.name);
                viewHolder.tvTaskPlusDesc.setText(taskInfoModel.description);
                // A task without a current prize shows the look-forward mark and a greyed title,
                // and hides the type icon, count and arrow; a task with one shows them again, as
                // the holder may come from a task without.
                if(taskInfoModel.currentPrize != null){
                    // The quantity is prefixed with a plus sign, so a quantity of 5 shows "+5".
                    viewHolder.tvTaskPlusNum.setText("+" + taskInfoModel.currentPrize.quantity);
                    viewHolder.ivLookForward.setVisibility(View.GONE);
                    viewHolder.tvTaskTitle.setTextColor(mContext.getResources().getColor(R.color.text_main));
                    viewHolder.ivTaskType.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskPlusNum.setVisibility(View.VISIBLE);
                    viewHolder.ivTaskArrow.setVisibility(View.VISIBLE);
                }else {
                    viewHolder.ivLookForward.setVisibility(View.VISIBLE);
                    viewHolder.tvTaskTitle.setTextColor(mContext.getResources().getColor(R.color.text_disenable_color));
                    viewHolder.ivTaskType.setVisibility(View.GONE);
                    viewHolder.tvTaskPlusNum.setVisibility(View.GONE);
                    viewHolder.ivTaskArrow.setVisibility(View.GONE);
                }
                // Tasks that have reached their frequency limit show the finish mark; the mark is
                // hidden otherwise, so recycled cells do not keep it.
                if(taskInfoModel.isReachedLimitInFreq){
                    viewHolder.ivTaskStatus.setVisibility(View.VISIBLE);
                    viewHolder.ivTaskStatus.setImageResource(R.drawable.task_status_finish);
                }else{
                    viewHolder.ivTaskStatus.setVisibility(View.GONE);
                }
            }
            // An active task with neither uri nor url has nowhere to go, so the arrow is hidden.
            // This check runs last, so it overrides the arrow shown in the prize branch; for
            // example, activeFlag "1" with both links empty hides the arrow even when a prize
            // exists.
            if("1".equals(taskInfoModel.activeFlag) && TextUtils.isEmpty(taskInfoModel.uri)
                    && TextUtils.isEmpty(taskInfoModel.url)){
                viewHolder.ivTaskArrow.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        return  data.size();
    }
    /**
     * The position is read when the tap happens, not captured at bind time, so it stays correct
     * after items move without the cell being bound again.
     */
    private void itemOnClick(final RecyclerView.ViewHolder holder) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getLayoutPosition gives the position the user currently sees, which matches the
                // tapped cell even while an adapter update is pending.
                int position =  holder.getLayoutPosition();
                mOnRecyclerViewItemListener.onItemClickListener(holder.itemView, position);
            }
        });

    }
    /**
     * A non-static inner class, so each holder keeps a reference to its adapter.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_normal_layout)
        View rlNormalLayout;
        @BindView(R.id.iv_task_status)
        ImageView ivTaskStatus;
        @BindView(R.id.tv_task_title)
        TextView tvTaskTitle;
        @BindView(R.id.tv_task_plus_num)
        TextView tvTaskPlusNum;
        @BindView(R.id.tv_task_plus_desc)
        TextView tvTaskPlusDesc;
        @BindView(R.id.tv_waite_more_task)
        TextView tvWaiteMoreTask;
        @BindView(R.id.iv_task_type)
        ImageView ivTaskType;
        @BindView(R.id.iv_task_arrow)
        ImageView ivTaskArrow;
        @BindView(R.id.iv_look_forward)
        ImageView ivLookForward;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
