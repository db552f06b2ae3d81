/*
 * Connects a MenuListAdapter holder to its label TextView and its SimpleDraweeView icon by looking
 * each one up by id in the row. unbind sets both fields to null and forgets the holder; calling it
 * again throws because the target is already null.
 */
package com.galderio.laiyintribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;

public class MenuListAdapter$ViewHolder_ViewBinding<T extends MenuListAdapter.ViewHolder> implements Unbinder {
  protected T target;

  @UiThread
  public MenuListAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.itemText = Utils.findRequiredViewAsType(source, R.id.menu_item_text, "field 'itemText'", TextView.class);
    // The icon must be a SimpleDraweeView so the adapter can load it from a URI.
    target.itemImg = Utils.findRequiredViewAsType(source, R.id.menu_item_icon, "field 'itemImg'", SimpleDraweeView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.itemText = null;
    target.itemImg = null;

    this.target = null;
  }
}
