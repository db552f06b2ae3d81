/*
 * Connects a MessageListAdapter holder to its four row views: the expand arrow, the unread dot,
 * the content text and the time text. The constructor finds each view by id in the row and stores
 * it on the holder. unbind sets all four fields back to null and drops the holder, and it throws
 * if called a second time.
 */
package com.galderio.laiyintribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galderio.laiyintribe.R;

public class MessageListAdapter$ViewHolder_ViewBinding<T extends MessageListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The id spelling must match the layout and the holder field exactly, or the lookup throws
    // when the row is created.
    target.ivMeesageArrow = Utils.findRequiredViewAsType(source, R.id.iv_meesage_arrow, "field 'ivMeesageArrow'", ImageView.class);
    target.ivUnreadFlag = Utils.findRequiredViewAsType(source, R.id.iv_unread_flag, "field 'ivUnreadFlag'", ImageView.class);
    target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView.class);
    target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A null target means the bindings have already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.ivMeesageArrow = null;
    target.ivUnreadFlag = null;
    target.tvMessageContent = null;
    target.tvMessageTime = null;

    this.target = null;
  }
}
