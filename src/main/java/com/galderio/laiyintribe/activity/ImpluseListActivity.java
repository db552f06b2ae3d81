/*
 * Shows the user's pulsation total and a paged list of pulsation detail entries loaded from the
 * server. onCreate takes the total from the application singleton and puts ImpluseListAdapter,
 * wrapped in a header/footer adapter, on the RecyclerView. It then registers the activity as the
 * swipe layout's load listener and requests the first page. Each later load comes through onLoad.
 * Every request sends the current `page` with a size of 10, appends the results to the list the
 * adapter holds, and moves `page` forward only when items came back.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.adapter.ImpluseListAdapter;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.model.ImpluseItemModel;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.views.CustomSwipeRefreshView;
import com.galderio.laiyintribe.views.HeaderAndFooterRecyclerViewAdapter;
import com.galderio.laiyintribe.views.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

/******************************************
 * 类描述： 我的脉动
 *******************************************/
public class ImpluseListActivity extends BaseActivity implements CustomSwipeRefreshView.OnLoadListener {
    @BindView(R.id.tv_my_impulse_num)
    TextView tvMyImpulseNum;
    @BindView(R.id.rv_factor_list)
    RecyclerView rvFactorList;
    @BindView(R.id.swipe_layout)
    CustomSwipeRefreshView swipeLayout;

    private ImpluseListAdapter impluseListAdapter;
    /**
     * The adapter holds this same list object, so rows appear by appending to it and calling
     * notifyDataSetChanged. Assigning a new list here would leave the adapter showing the old one.
     */
    List<ImpluseItemModel> impluseItemModelList = new ArrayList<>();

    /**
     * 1-based index sent as pageIndex. It starts at 1, so the first request asks for page 1. After
     * the first non-empty reply it is 2.
     */
    private int page = 1;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.actitivty_impluse_list, true);
        setTitle(R.string.my_impulse_title);
        tvMyImpulseNum.setText(LaiyinApplication.getInsatance().totalPulsation);
        rvFactorList.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnLoadListener(this);
        swipeLayout.setIsRefresh(false);
        impluseListAdapter = new ImpluseListAdapter(impluseItemModelList);
        rvFactorList.setAdapter(new HeaderAndFooterRecyclerViewAdapter(impluseListAdapter));

        getImpluseDetail();
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, ImpluseListActivity.class);
        return intent;
    }

    private void getImpluseDetail() {
        // The page values are sent as strings, so `"" + pageSize` gives "10". The request is
        // tagged with this activity.
        HaizhiRestClient.get("laiyin/api/TribeUserPulstnInfos/pulsationDetail")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .params("pageSize", "" + pageSize)
                .params("pageIndex", "" + page)
                .execute(new WbgResponseCallback<WbgResponse<List<ImpluseItemModel>>>() {
                    @Override
                    public void onSuccess(WbgResponse<List<ImpluseItemModel>> response) {
                        List<ImpluseItemModel> tempList = response.body;
                        if (tempList != null && tempList.size() > 0) {
                            // `page` is advanced before the rows are appended. After a reply of 10
                            // items on page 1, the next onLoad asks for page 2.
                            page++;
                            impluseItemModelList.addAll(tempList);
                            impluseListAdapter.notifyDataSetChanged();
                            // A short page is taken as the last one: with pageSize 10, a page of 7
                            // items sets STATE_END.
                            if (tempList.size() < pageSize) {
                                swipeLayout.setState(LoadingFooter.STATE_END);
                            }
                        } else {
                            // A null or empty body also sets STATE_END and leaves `page` unchanged.
                            swipeLayout.setState(LoadingFooter.STATE_END);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // Hides the loading indicator and puts the footer back to STATE_NORMAL.
                        swipeLayout.dissmissLoading();
                        swipeLayout.setState(LoadingFooter.STATE_NORMAL);
                    }
                });
    }


    /**
     * The swipe layout calls this when it wants more items. It fetches whatever `page` currently
     * holds, so it depends on onSuccess having advanced it.
     */
    @Override
    public void onLoad() {
        getImpluseDetail();
    }
}
