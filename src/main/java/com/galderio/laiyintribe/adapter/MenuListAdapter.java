/*
 * Fills a RecyclerView with menu entries, each an AppIconWidget whose data gives a title, an icon
 * URI and a target URI. Each row inflates menu_item_layout and shows the title and the icon. A tap
 * hands the target URI to RouterHelp, which opens it from the tapped view's context. The list can
 * be read or swapped through getmDatas and setmDatas.
 */
package com.galderio.laiyintribe.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.AppIconWidget;
import com.galderio.laiyintribe.model.AppIconWidgetData;
import com.galderio.laiyintribe.router.RouterHelp;

import java.util.ArrayList;

public class MenuListAdapter extends RecyclerView.Adapter<MenuListAdapter.ViewHolder> {

    private ArrayList<AppIconWidget> mDatas;

    public MenuListAdapter(ArrayList<AppIconWidget> iconList){
        this.mDatas=iconList;
    }

    public ArrayList<AppIconWidget> getmDatas() {
        return mDatas;
    }

    /**
     * This only swaps the reference; it sends no change notification to the RecyclerView.
     */
    public void setmDatas(ArrayList<AppIconWidget> mDatas) {
        this.mDatas = mDatas;
    }

    @NonNull
    @Override
    public MenuListAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.menu_item_layout, parent, false);
        return new MenuListAdapter.ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }
    @Override
    public void onBindViewHolder(@NonNull MenuListAdapter.ViewHolder holder, int position) {
        // Each entry's data field supplies everything the row shows and where a tap leads.
        final AppIconWidgetData iconWidgetData = mDatas.get(position).data;
        holder.itemText.setText(iconWidgetData.title);
        holder.itemImg.setImageURI(iconWidgetData.iconUri);
        // A new listener replaces any previous one each time the row is bound. It captures this
        // position's data, so a recycled row always opens the entry it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped view's context starts the navigation, so no context has to be stored
                // in the adapter.
                RouterHelp.navigate(v.getContext()).url(iconWidgetData.targetUri).open();
            }
        });

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_item_text)
        TextView itemText;
        @BindView(R.id.menu_item_icon)
        SimpleDraweeView itemImg;

        public ViewHolder(View convertView) {
            super(convertView);
            ButterKnife.bind(this, convertView);
        }
    }
}
