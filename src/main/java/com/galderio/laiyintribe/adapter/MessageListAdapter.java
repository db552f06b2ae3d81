/*
 * Shows a list of messages, each folded to one line with its time hidden, plus an unread dot when
 * the status is "0". Tapping either the arrow or the content unfolds the row to its full text and
 * time, and tapping again folds it back. The first tap on an unread message hides the dot and
 * passes the message id to the listener set through setMessageReadListener. The fold state lives
 * only in the row's views, so rebinding always folds the row again.
 */
package com.galderio.laiyintribe.adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.MessageModel;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.ViewHolder>{
    private List<MessageModel> mData;
    /**
     * May stay null; read taps still update the row but report nothing.
     */
    private OnMessageReadListener onMessageReadListener;

    public MessageListAdapter(List<MessageModel> mData){
        this.mData = mData;
    }

    public List<MessageModel> getData(){
        return mData;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.message_list_adapter_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The list is checked for null here, although getItemCount already returns 0 for a null
        // list.
        if( mData != null && holder != null){
            final MessageModel messageModel = mData.get(position);
            holder.tvMessageContent.setText(messageModel.messageContent);
            holder.tvMessageTime.setText(messageModel.addTime);
            // A recycled holder may have been unfolded for another message, so each row starts
            // folded.
            holder.tvMessageContent.setMaxLines(1);
            holder.tvMessageTime.setVisibility(View.GONE);
            holder.ivMeesageArrow.setImageResource(R.drawable.icon_down_arrow);
            // Only the exact string "0" counts as unread; a null or any other status hides the
            // dot.
            if("0".equals(messageModel.status)){
                holder.ivUnreadFlag.setVisibility(View.VISIBLE);
            }else{
                holder.ivUnreadFlag.setVisibility(View.GONE);
            }
            // The arrow and the content text share one handler, so either one toggles the same
            // row. The handler captures this bind's model and holder, and rebinding replaces it.
            holder.ivMeesageArrow.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    clickReadDetail(messageModel, holder);
                }
            });
            holder.tvMessageContent.setOnClickListener(new View.OnClickListener() {
                @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
                @Override
                public void onClick(View v) {
                    clickReadDetail(messageModel, holder);
                }
            });
        }
    }

    /**
     * Toggles a row between folded and unfolded, and reports a read the first time an unread
     * message is opened. getMaxLines needs API 16, which is the reason for the API annotation on
     * this method and on its callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    private void clickReadDetail(MessageModel messageModel, ViewHolder holder) {
        // The model's status is not changed here, so if it still says "0" when the row is bound
        // again, the dot returns and a later tap reports the id again.
        if("0".equals(messageModel.status)){
            holder.ivUnreadFlag.setVisibility(View.GONE);
            if(onMessageReadListener != null){
                onMessageReadListener.onReadClickListener(messageModel.messageId);
            }
        }
        // A limit of one line marks the folded state, the same state set in onBindViewHolder.
        // Unfolding raises the limit to Integer.MAX_VALUE, which means no limit, and shows the
        // time.
        if(holder.tvMessageContent.getMaxLines() == 1){
            holder.tvMessageTime.setVisibility(View.VISIBLE);
            holder.tvMessageContent.setMaxLines(Integer.MAX_VALUE);
            holder.ivMeesageArrow.setImageResource(R.drawable.icon_up_arrow);
        }else {
            holder.tvMessageContent.setMaxLines(1);
            holder.tvMessageTime.setVisibility(View.GONE);
            holder.ivMeesageArrow.setImageResource(R.drawable.icon_down_arrow);
        }
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }

    /**
     * Setting null stops read reports; taps still fold and unfold rows.
     */
    public void setMessageReadListener(OnMessageReadListener onMessageReadListener) {
        this.onMessageReadListener = onMessageReadListener;
    }

    public interface OnMessageReadListener{
        /**
         * Receives the messageId of a message opened while its status is "0".
         */
        void onReadClickListener(String messageId);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_message_content)
        TextView tvMessageContent;
        @BindView(R.id.iv_unread_flag)
        ImageView ivUnreadFlag;
        @BindView(R.id.tv_message_time)
        TextView tvMessageTime;
        @BindView(R.id.iv_meesage_arrow)
        ImageView ivMeesageArrow;
        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
