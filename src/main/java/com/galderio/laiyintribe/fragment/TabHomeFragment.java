/*
 * Builds the home tab. When the view is created it sizes the banner, then sends four independent
 * GET requests: announcement, banner ads, pulsation ranking and factor growth. Each request is
 * tagged with this fragment, carries the stored access token, and fills only its own views. The
 * fragment is registered with EventBus from onCreate until onDestroy, and growth or pulsation
 * update events re-fetch the matching section. Factor growth status picks which views fill
 * layoutFactorGrouth, which is cleared and rebuilt on every fetch. The rotating animator kept in
 * grouthAnim is cancelled before each rebuild and when the view is destroyed.
 */
package com.galderio.laiyintribe.fragment;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.activity.FactorDescActivity;
import com.galderio.laiyintribe.activity.ImpluseListActivity;
import com.galderio.laiyintribe.activity.InviteFriendActivity;
import com.galderio.laiyintribe.activity.MessageListActivity;
import com.galderio.laiyintribe.adapter.HomeRangeAdapter;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.app.WebFreshTokenManager;
import com.galderio.laiyintribe.model.AnnounceMessage;
import com.galderio.laiyintribe.model.AnnounceMode;
import com.galderio.laiyintribe.model.FactorGrouthItem;
import com.galderio.laiyintribe.model.FactorGrowthModel;
import com.galderio.laiyintribe.model.FactorWaiteItem;
import com.galderio.laiyintribe.model.ImplusationRank;
import com.galderio.laiyintribe.model.UpdateGrouthEvent;
import com.galderio.laiyintribe.model.UpdateImpluseEvent;
import com.galderio.laiyintribe.net.http.BannerListModel;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.utils.Utils;
import com.galderio.laiyintribe.views.BannerImageLoader;
import com.galderio.laiyintribe.views.GrouthItemView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabHomeFragment extends BaseFragment {
    private Activity mContext;
    public static final String TYPE_ID = "type_id";
    @BindView(R.id.impluse_num_layout)
    RelativeLayout impluseNumLayout;
    @BindView(R.id.invite_friend_layout)
    RelativeLayout inviteFriendLayout;
    @BindView(R.id.tv_impluse_what)
    TextView tvImpluseWhat;
    @BindView(R.id.tv_home_announce)
    TextView tvHomeAnnounce;
    @BindView(R.id.tab_home_banner)
    Banner tabHomeBanner;
    @BindView(R.id.rv_home_list)
    RecyclerView rvHomeList;
    @BindView(R.id.layout_factor_grouth)
    LinearLayout layoutFactorGrouth;
    @BindView(R.id.tv_impluse_num)
    TextView tvImpluseNum;
    @BindView(R.id.tv_invite_num)
    TextView tvInviteNum;
    /**
     * Released in onDestroyView so the bound views are dropped with the view.
     */
    Unbinder unbinder;
    private LayoutInflater mInflater;
    private HomeRangeAdapter homeRangeAdapter;
    // The spinning growth image's endless animation, stopped when its view goes.
    private ObjectAnimator grouthAnim;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_home, container, false);
        // Binding happens before any bound view is touched below.
        unbinder = ButterKnife.bind(this, view);
        mContext = getActivity();
        mInflater = inflater;
        ViewGroup.LayoutParams params = tabHomeBanner.getLayoutParams();
        // The width comes from Utils.getViewWidth; the height keeps a 674:164 ratio using integer
        // division, e.g. width 674 gives height 164 and width 1000 gives 243.
        params.width = Utils.getViewWidth(30, mContext);
        params.height = (params.width * 164) / 674;
        tabHomeBanner.setLayoutParams(params);
        rvHomeList.setLayoutManager(new LinearLayoutManager(mContext));
        // With nested scrolling off, the list does not take part in nested scrolling with its
        // parent.
        rvHomeList.setNestedScrollingEnabled(false);
        rvHomeList.setFocusableInTouchMode(false);
        // The four requests run independently, so their callbacks may arrive in any order; each
        // one updates only its own section.
        getAnnounceData();
        getBannerInfo();
        getRangeList();
        getFactorGrouth();
        return view;
    }

    /**
     * Configures and starts the banner from announceModeList; it runs after every successful
     * banner fetch, so the banner reflects the latest list.
     */
    private void initBanner() {
        //设置banner的样式
        tabHomeBanner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
        //设置图片加载器
        tabHomeBanner.setImageLoader(new BannerImageLoader());
        //设置图片集合
        tabHomeBanner.setImages(announceModeList);
        //设置banner动画效果
        tabHomeBanner.setBannerAnimation(Transformer.DepthPage);
        //设置自动轮播，默认为true
        tabHomeBanner.isAutoPlay(true);
        //设置轮播时间
        tabHomeBanner.setDelayTime(8000);

        //设置指示器位置（当banner模式中有指示器时）
        tabHomeBanner.setIndicatorGravity(BannerConfig.CENTER);
        // Clicks are resolved by position in announceModeList. "H5Link" entries hand their URL and
        // menu URL to WebFreshTokenManager. Every other entry, including the local fallback slide
        // whose targetType is unset, is opened through RouterHelp using targetUri.
        tabHomeBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                AnnounceMode announceMode = announceModeList.get(position);
                if ("H5Link".equals(announceMode.targetType)) {
                    String webUrl = announceMode.targetUrl;
                    new WebFreshTokenManager().getFreshToken(webUrl, announceMode.targetMenu.targetUrl, mContext);

                } else {
                    RouterHelp.navigate(mContext).url(announceModeList.get(position).targetUri).open();
                }
            }
        });
        tabHomeBanner.start();
    }

    /**
     * Replaced by the server list on success, or cleared and refilled with the single fallback
     * slide.
     */
    private List<AnnounceMode> announceModeList = new ArrayList<>();

    private void getBannerInfo() {
        HaizhiRestClient.get("laiyin/api/TribeUserTaskRecords/adInfo")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(mContext))
                .execute(new WbgResponseCallback<WbgResponse<BannerListModel<AnnounceMode>>>() {
                    @Override
                    public void onSuccess(WbgResponse<BannerListModel<AnnounceMode>> response) {
                        List<AnnounceMode> tempList = response.body.adList;
                        if (tempList != null && tempList.size() > 0) {
                            announceModeList = tempList;
                            for (AnnounceMode announceMode : announceModeList) {
                                announceMode.picUrl = NetConstants.DOMAINURL + "home/banner" + announceMode.imageId + "@2x.png";
                            }
                        } else {
                            // A null or empty ad list falls back to one welcome slide that links
                            // to the tribe about page.
                            AnnounceMode announceMode = new AnnounceMode();
                            announceMode.targetUri = "laiyintribe://about/tribe";
                            // The image is a "res" URI whose path is the drawable id, left for
                            // BannerImageLoader to load.
                            Uri uri = new Uri.Builder().scheme("res").path(String.valueOf(R.drawable.banner_welcome)).build();
                            announceMode.picUrl = uri.toString();
                            // The list outlives the view, so a reload must not add a second slide.
                            announceModeList.clear();
                            announceModeList.add(announceMode);
                        }
                        // Runs for both branches, so the banner always gets at least one slide
                        // after a successful response.
                        initBanner();
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Replaced by each successful response body.
     */
    private List<ImplusationRank> implusationRankList = new ArrayList<>();

    //获取展示列表
    private void getRangeList() {
        HaizhiRestClient.get("laiyin/api/TribeUserStatuses/pulsationRank")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(mContext))
                .execute(new WbgResponseCallback<WbgResponse<List<ImplusationRank>>>() {
                    @Override
                    public void onSuccess(WbgResponse<List<ImplusationRank>> response) {
                        // A null body leaves the current adapter in place; a non-null list gets a
                        // fresh adapter each time.
                        implusationRankList = response.body;
                        if (implusationRankList != null) {
                            homeRangeAdapter = new HomeRangeAdapter(implusationRankList);
                            rvHomeList.setAdapter(homeRangeAdapter);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }


    /**
     * Loads the system announcement shown above the banner.
     */
    private void getAnnounceData() {
        HaizhiRestClient.get("laiyin/api/TribeUserMessages/systemAnnouncement")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(mContext))
                .execute(new WbgResponseCallback<WbgResponse<AnnounceMessage>>() {
                    @Override
                    public void onSuccess(WbgResponse<AnnounceMessage> response) {
                        AnnounceMessage announceMessage = response.body;
                        // Text changes only when the message content is non-empty; otherwise the
                        // previous or layout text stays.
                        if (announceMessage != null && !TextUtils.isEmpty(announceMessage.messageContent)) {
                            tvHomeAnnounce.setText(announceMessage.messageContent);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Fills the pulsation total and the invite ratio from the application singleton, e.g. 3 direct
     * invitees with a limit of 10 show as "3/10".
     */
    public void initFactorData() {
        tvImpluseNum.setText(LaiyinApplication.getInsatance().totalPulsation);
        tvInviteNum.setText(LaiyinApplication.getInsatance().directInvitee + "/" + LaiyinApplication.getInsatance().directInviteeLimit);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registration here pairs with unregistration in onDestroy, so events can arrive for the
        // whole fragment lifetime.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The animator is cancelled after unbinding so the endless rotation does not keep running
        // without its view.
        unbinder.unbind();
        if (grouthAnim != null) {
            grouthAnim.cancel();
        }
    }

    /**
     * Each tapped view opens its screen through the target activity's getIntent factory.
     */
    @OnClick({R.id.tv_impluse_what, R.id.tv_home_announce, R.id.impluse_num_layout, R.id.invite_friend_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_impluse_what:
                Intent factorWhatIntent = FactorDescActivity.getIntent(mContext);
                mContext.startActivity(factorWhatIntent);
                break;
            case R.id.tv_home_announce:
                Intent messageIntent = MessageListActivity.getIntent(mContext);
                mContext.startActivity(messageIntent);
                break;
            case R.id.impluse_num_layout:
                Intent impluseIntent = ImpluseListActivity.getIntent(mContext);
                mContext.startActivity(impluseIntent);
                break;
            case R.id.invite_friend_layout:
                Intent inviteIntent = InviteFriendActivity.getIntent(mContext);
                mContext.startActivity(inviteIntent);
                break;

        }
    }

    /**
     * Called at view creation and on every UpdateGrouthEvent; a null body leaves the current
     * growth views as they are.
     */
    private void getFactorGrouth() {
        HaizhiRestClient.get("laiyin/api/TribeUserFactorInfos/availableProfit")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(mContext))
                .execute(new WbgResponseCallback<WbgResponse<FactorGrowthModel>>() {
                    @Override
                    public void onSuccess(WbgResponse<FactorGrowthModel> response) {
                        FactorGrowthModel factorGrowthModel = response.body;
                        if (factorGrowthModel != null) {
                            initFactorViews(factorGrowthModel);
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    private void initFactorViews(FactorGrowthModel factorGrowthModel) {
        // The previous rotation is stopped before its view is removed, so only one animator runs
        // at a time.
        if (grouthAnim != null) {
            grouthAnim.cancel();
        }
        layoutFactorGrouth.removeAllViews();
        // Status -1 shows a countdown of days and hours, and 0 shows the stopped text. Status 1
        // prefers available factors, then upcoming factors, then the spinning placeholder. Any
        // other value leaves the container empty.
        if (factorGrowthModel.growStatus == -1) {
            // Inflating with a null root gives the view no parent layout params; addView then
            // supplies default ones.
            View waiteView = mInflater.inflate(R.layout.view_factor_grouth_waite, null);
            TextView timeView = waiteView.findViewById(R.id.tv_time_count);
            timeView.setText(mContext.getString(R.string.count_down_content, factorGrowthModel.timeToBeginDays, factorGrowthModel.timeToBeginHours));
            layoutFactorGrouth.addView(waiteView);
        } else if (factorGrowthModel.growStatus == 0) {
            View stopView = mInflater.inflate(R.layout.view_factor_grouth_ing, null);
            TextView statusView = stopView.findViewById(R.id.tv_grouth_status);
            statusView.setText(R.string.grouth_stop);
            layoutFactorGrouth.addView(stopView);
        } else if (factorGrowthModel.growStatus == 1) {
            if (factorGrowthModel.avaiableFactors != null && factorGrowthModel.avaiableFactors.size() != 0) {
                initGrouthChildViews(factorGrowthModel);
            } else if (factorGrowthModel.nextFactors != null && factorGrowthModel.nextFactors.size() != 0) {
                initWaiteChildViews(factorGrowthModel);
            } else {
                View grouthView = mInflater.inflate(R.layout.view_factor_grouth_ing, null);
                ImageView grouthImage = grouthView.findViewById(R.id.iv_rotate_grouth);
                layoutFactorGrouth.addView(grouthView);
                startPropertyAnim(grouthImage);

            }
        }
    }

    /**
     * A growth update re-runs the whole factor fetch and rebuild.
     */
    @Subscribe
    public void onEventMainThread(UpdateGrouthEvent updateGrouthEvent) {
        getFactorGrouth();
    }

    /**
     * A pulsation update reloads only the ranking list.
     */
    @Subscribe
    public void onEventMainThread(UpdateImpluseEvent updateImpluseEvent) {
        getRangeList();
    }

    /**
     * Rotates from 0 to 360 degrees every 2000 ms with a linear interpolator, repeating without
     * end, so the speed stays constant at 180 degrees per second. The animator is kept in
     * grouthAnim so it can be cancelled later.
     */
    private void startPropertyAnim(View rotateView) {
        ObjectAnimator anim = ObjectAnimator.ofFloat(rotateView, "rotation", 0.0F, 360.0F);
        anim.setRepeatMode(ValueAnimator.RESTART);
        anim.setRepeatCount(ValueAnimator.INFINITE);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(2000);
        anim.start();
        grouthAnim = anim;
    }

    /**
     * Item views are built in a chain. Each one receives the previous item's marginBottom and
     * preMarginFlag plus the total count, starting from 0 and false, and is added with the layout
     * params it computed.
     */
    private void initGrouthChildViews(FactorGrowthModel factorGrowthModel) {
        int preMarginBottom = 0;
        boolean preMarginFlag = false;
        int size = factorGrowthModel.avaiableFactors.size();
        for (FactorGrouthItem item : factorGrowthModel.avaiableFactors) {
            GrouthItemView grouthItemView = new GrouthItemView(mContext, item, preMarginBottom, preMarginFlag, size);
            preMarginBottom = grouthItemView.marginBottom;
            preMarginFlag = grouthItemView.preMarginFlag;
            layoutFactorGrouth.addView(grouthItemView, grouthItemView.lp);
        }
    }


    /**
     * Adds one view per upcoming factor, using the layout params that view computed.
     */
    private void initWaiteChildViews(FactorGrowthModel factorGrowthModel) {
        for (FactorWaiteItem item : factorGrowthModel.nextFactors) {
            GrouthItemView grouthItemView = new GrouthItemView(mContext, item);
            layoutFactorGrouth.addView(grouthItemView, grouthItemView.lp);
        }
    }

}
