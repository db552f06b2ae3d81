/*
 * Builds a home-screen widget with a banner (task-center link, header value, scrolling messages)
 * and a hidden horizontal icon menu. The menu waits one screen width to the right until the "more"
 * button is tapped. setData hands the models to updateBanner, which fills the banner and decides
 * what "more" does from the icon count. With two or more icons, updateMenu installs the adapter
 * and a close handler. onViewClicked and that handler run mirror-image 500 ms animations, so the
 * two always move between the same start and end states.
 */
package com.galderio.laiyintribe.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.adapter.MenuListAdapter;
import com.galderio.laiyintribe.model.AppBannerWidget;
import com.galderio.laiyintribe.model.AppBannerWidgetData;
import com.galderio.laiyintribe.model.AppIconWidget;
import com.galderio.laiyintribe.model.AppletMessage;
import com.galderio.laiyintribe.router.RouterHelp;

import java.util.ArrayList;

public class BannerWidgetView extends FrameLayout {
    @BindView(R.id.marquee_view)
    ViewFlipper marqueeView;
    @BindView(R.id.banner_layout)
    LinearLayout bannerView;
    @BindView(R.id.menu_recyclerview)
    RecyclerView menuRecyclerView;
    @BindView(R.id.menu_close)
    View menuClose;
    @BindView(R.id.task_center)
    LinearLayout taskCenter;
    @BindView(R.id.task_center_icon)
    SimpleDraweeView taskCenterIcon;
    @BindView(R.id.task_center_text)
    TextView taskCenterText;
    @BindView(R.id.task_more)
    LinearLayout taskMore;
    @BindView(R.id.task_more_icon)
    SimpleDraweeView taskMoreIcon;
    @BindView(R.id.task_more_text)
    TextView taskMoreText;
    @BindView(R.id.content_value)
    TextView contentValue;
    @BindView(R.id.content_unit)
    TextView contentUnit;


    /**
     * Width of the display in pixels, used as the menu's off-screen translationX.
     */
    private int screenWidth;

    public BannerWidgetView(@NonNull Context context) {
        super(context);
        initView();
    }

    public BannerWidgetView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * Runs after inflate and bind, since the animated fields are null before ButterKnife fills
     * them.
     */
    private void initView() {
        View.inflate(getContext(), R.layout.widget_banner_layout, this);
        ButterKnife.bind(this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        // Zero-duration animators put the menu and close button in the exact state the close
        // animation ends in (menu at screenWidth, close alpha 0). The first open then starts from
        // matching values.
        ObjectAnimator menuAnimator = ObjectAnimator.ofFloat(menuRecyclerView, "translationX", 0f, screenWidth);
        menuAnimator.setDuration(0);
        menuAnimator.start();
        ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(menuClose, "alpha", 1, 0);
        closeAnimator.setDuration(0);
        closeAnimator.start();
        menuClose.setVisibility(GONE);

    }

    /**
     * Fades the banner and "more" out and the close button in, while sliding the menu from
     * screenWidth to 0. For example, on a 1080-px screen the menu moves from x=1080 to x=0 over
     * 500 ms.
     */
    @OnClick(R.id.task_more)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.task_more:
                ObjectAnimator bannerAnimator = ObjectAnimator.ofFloat(bannerView, "alpha", 1, 0);
                bannerAnimator.setDuration(500);
                bannerAnimator.start();
                ObjectAnimator menuAnimator = ObjectAnimator.ofFloat(menuRecyclerView, "translationX", screenWidth, 0f);
                menuAnimator.setDuration(500);
                menuAnimator.start();
                ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(menuClose, "alpha", 0, 1);
                closeAnimator.setDuration(500);
                closeAnimator.start();
                ObjectAnimator moreAnimator = ObjectAnimator.ofFloat(taskMore, "alpha", 1, 0);
                moreAnimator.setDuration(500);
                moreAnimator.start();
                // The close view is made visible here because initView and the close handler leave
                // it GONE, where it could not take taps.
                menuClose.setVisibility(VISIBLE);
                break;
            default:
                break;
        }
    }

    /**
     * Nothing is updated unless both the widget and its data are present.
     */
    private void updateBanner(AppBannerWidget bannerWidget,final ArrayList<AppIconWidget> iconList) {
        if (bannerWidget != null && bannerWidget.data != null) {
            final AppBannerWidgetData bannerWidgetData = bannerWidget.data;
            taskCenterText.setText(bannerWidgetData.title);
            taskCenterIcon.setImageURI(bannerWidgetData.iconUri);
            // The task-center item and the banner content area both open the same targetUri.
            taskCenter.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelp.navigate(getContext()).url(bannerWidgetData.targetUri).open();
                }
            });
            findViewById(R.id.banner_content_layout).setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelp.navigate(getContext()).url(bannerWidgetData.targetUri).open();
                }
            });
            contentValue.setText(bannerWidgetData.header.content);
            contentUnit.setText(bannerWidgetData.header.unit);
            // Clears earlier message views so a repeated setData replaces the messages instead of
            // appending to them.
            marqueeView.removeAllViews();
            final ArrayList<AppletMessage> messageArrayList = bannerWidgetData.messages;
            for (int i = 0; i < messageArrayList.size(); i++) {
                TextView textView = (TextView) inflate(getContext(), R.layout.banner_marquee, null);
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                // Message content is read as HTML, so its markup is rendered as styled text.
                textView.setText(Html.fromHtml(messageArrayList.get(i).content));
                // The loop index is copied to a final local so each listener opens its own
                // message's targetUri.
                final int finalI = i;
                textView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelp.navigate(getContext()).url(messageArrayList.get(finalI).targetUri).open();
                    }
                });
                marqueeView.addView(textView);
            }
            // With no icons, "more" is hidden but keeps its layout space; it shows again once icons
            // come.
            taskMore.setVisibility(VISIBLE);
            if (iconList == null || iconList.size() == 0) {
                taskMore.setVisibility(INVISIBLE);
            } else if (iconList.size() > 1) {
                updateMenu(iconList);
                // A single-icon listener from an earlier setData gives way to the menu again.
                taskMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onViewClicked(v);
                    }
                });
            } else {
                final AppIconWidget iconWidget = iconList.get(0);
                taskMoreText.setText(iconWidget.data.title);
                taskMoreIcon.setImageURI(iconWidget.data.iconUri);
                taskMore.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelp.navigate(getContext()).url(iconWidget.data.targetUri).open();
                    }
                });
            }
        }
    }

    /**
     * The close listener reverses every animation from onViewClicked and hides the close view
     * again, which restores the initial state.
     */
    private void updateMenu(ArrayList<AppIconWidget> iconList) {

        if (iconList != null && iconList.size() != 0) {
            menuClose.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    ObjectAnimator menuAnimator = ObjectAnimator.ofFloat(menuRecyclerView, "translationX", 0f, screenWidth);
                    menuAnimator.setDuration(500);
                    menuAnimator.start();
                    ObjectAnimator bannerAnimator = ObjectAnimator.ofFloat(bannerView, "alpha", 0, 1);
                    bannerAnimator.setDuration(500);
                    bannerAnimator.start();
                    ObjectAnimator closeAnimator = ObjectAnimator.ofFloat(menuClose, "alpha", 1, 0);
                    closeAnimator.setDuration(500);
                    closeAnimator.start();
                    ObjectAnimator moreAnimator = ObjectAnimator.ofFloat(taskMore, "alpha", 0, 1);
                    moreAnimator.setDuration(500);
                    moreAnimator.start();
                    menuClose.setVisibility(GONE);
                }
            });
            MenuListAdapter adapter = new MenuListAdapter(iconList);
            // The layout manager is horizontal, so the icons scroll sideways in one row.
            menuRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
            menuRecyclerView.setAdapter(adapter);
        }
    }

    /**
     * Public entry point; each call fully redoes the banner, so it can be called again with fresh
     * models.
     */
    public void setData(AppBannerWidget appBannerWidget, final ArrayList<AppIconWidget> iconList) {
        updateBanner(appBannerWidget, iconList);
    }


}
