package com.galderio.laiyintribe.views;

import android.content.Context;
import android.support.v4.view.ActionProvider;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galderio.laiyintribe.R;

/**
 * Toolbar action for messages: an icon with an unread dot that is hidden on click.
 */
public class MenuMessageBage extends ActionProvider {


	private Context mContext;
	private int clickWhat;
	private ImageView iv_meesage_pre;
	private ImageView iv_unread_flag;
	private OnClickListener onClickListener;

	/**
	 * The dot is cleared only when a listener is set; clickWhat is passed back so one listener can
	 * tell menu items apart.
	 */
	private View.OnClickListener onViewClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			if (onClickListener != null) {
				iv_unread_flag.setVisibility(View.GONE);
				onClickListener.onClick(clickWhat);
			}
		}
	};


	public MenuMessageBage(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	public View onCreateActionView() {
		// Square view with the default action bar height as its side.
		int dimension = mContext.getResources().getDimensionPixelSize(R
				                                                              .dimen.abc_action_bar_default_height_material);
		ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(dimension, dimension);
		// Inflated with no parent, so the layout's root params are not applied; they are set
		// explicitly below.
		View view = LayoutInflater.from(mContext).inflate(R.layout
				                                                  .menu_message_bage, null, false);
		view.setLayoutParams(layoutParams);
		iv_meesage_pre = (ImageView) view.findViewById(R.id
				                                               .iv_meesage_pre);
		iv_unread_flag = (ImageView) view.findViewById(R.id
				                                               .iv_unread_flag);

		view.setOnClickListener(onViewClickListener);

		return view;
	}

	public void setOnClickListener(int clickWhat, OnClickListener onClickListener) {
		this.clickWhat = clickWhat;
		this.onClickListener = onClickListener;
	}

	/**
	 * Only valid after onCreateActionView, which assigns iv_unread_flag.
	 */
	public void showUnreadFlag() {
		iv_unread_flag.setVisibility(View.VISIBLE);
	}

	public void hideUnreadFlag() {
		iv_unread_flag.setVisibility(View.GONE);
	}


	public static interface OnClickListener {
		public void onClick(int item);
	}

}
