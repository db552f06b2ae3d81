/*
 * Shows the user's factor total and a paged list of factor transfer records, and opens a
 * trade-history web page from a pay button. onCreate puts the list inside a header/footer wrapper
 * in a swipe view with refresh off and load-more on, then fetches the first page. Each later
 * load-more callback fetches the next page through the same getFactorList, which appends results
 * and advances page. The page counter and factorList are shared between those calls and only grow,
 * so records are never cleared or reloaded.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.adapter.FactorListAdapter;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.app.NetConstants;
import com.galderio.laiyintribe.app.WebFreshTokenManager;
import com.galderio.laiyintribe.model.FactorItemModel;
import com.galderio.laiyintribe.model.FactorListModel;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.views.CustomSwipeRefreshView;
import com.galderio.laiyintribe.views.HeaderAndFooterRecyclerViewAdapter;
import com.galderio.laiyintribe.views.LoadingFooter;

import java.util.ArrayList;
import java.util.List;

public class FactorListActivity extends BaseActivity implements CustomSwipeRefreshView.OnLoadListener {
    @BindView(R.id.tv_my_factor_num)
    TextView tvMyFactorNum;
    @BindView(R.id.rv_factor_list)
    RecyclerView rvFactorList;
    @BindView(R.id.swipe_layout)
    CustomSwipeRefreshView swipeLayout;
    @BindView(R.id.tv_factor_pay)
    TextView tvFactorPay;
    /**
     * Backing list owned by factorListAdapter; getFactorList appends to it, and the adapter sees
     * the new rows after notifyDataSetChanged.
     */
    List<FactorItemModel> factorList = new ArrayList<>();
    private FactorListAdapter factorListAdapter;
    /**
     * Zero-based index of the next page to request. It moves forward only after a non-empty page
     * arrives, so a failed or empty request leaves the same index for the next load.
     */
    private int page = 0;
    private int pageSize = 10;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.actitivty_factor_list,true);
        setTitle(R.string.my_factor_title);
        // Shows the total cached on the application object, not a count taken from this list.
        tvMyFactorNum.setText(LaiyinApplication.getInsatance().totalFactor);
        rvFactorList.setLayoutManager(new LinearLayoutManager(this));
        swipeLayout.setOnLoadListener(this);
        swipeLayout.setIsRefresh(false);
        swipeLayout.setLoadMore(true);
        factorListAdapter = new FactorListAdapter(factorList);
        // The adapter is wrapped in a header/footer adapter, but later changes are announced
        // through the inner factorListAdapter.
        rvFactorList.setAdapter(new HeaderAndFooterRecyclerViewAdapter(factorListAdapter));
        getFactorList();
    }

    public static Intent getIntent(Context context){
        Intent intent = new Intent(context,FactorListActivity.class);
        return intent;
    }

    private void getFactorList(){
        // Requests page number page with size pageSize, both sent as strings, so the first call
        // sends pageIndex 0 and pageSize 10.
        HaizhiRestClient.get("laiyin/api/FactorTransfers/recordList").tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .params("pageSize",""+pageSize)
                .params("pageIndex",""+page)
                .execute(new WbgResponseCallback<WbgResponse<FactorListModel>>() {
                    @Override
                    public void onSuccess(WbgResponse<FactorListModel> response) {
                        List<FactorItemModel> tempList = response.body.data;
                        // A page shorter than pageSize is taken as the last one (7 of 10 items,
                        // for example). An empty or missing list gets the same STATE_END.
                        if (tempList != null && tempList.size() > 0) {
                            // Advance only after data arrives, so the next onLoad asks for the
                            // following page; for example, page goes from 0 to 1 after the first
                            // ten rows.
                            page++;
                            factorList.addAll(tempList);
                            factorListAdapter.notifyDataSetChanged();
                            if (tempList.size() < pageSize){
                                swipeLayout.setState(LoadingFooter.STATE_END);
                            }
                        }else{
                            swipeLayout.setState(LoadingFooter.STATE_END);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // onFinish always sets STATE_NORMAL after hiding the loading view, so it
                        // must not be relied on to keep STATE_END.
                        swipeLayout.dissmissLoading();
                        swipeLayout.setState(LoadingFooter.STATE_NORMAL);
                    }
                });
    }

    @Override
    public void onLoad() {
        // Load-more from the swipe view reuses the same request, and because page persists, each
        // call fetches the next unseen page.
        getFactorList();
    }

    @OnClick(R.id.tv_factor_pay)
    public void onViewClicked() {
        // Both addresses share the MOLL_WEB_URL base and differ only in the fragment route.
        // WebFreshTokenManager receives them with this activity as context.
        String baseSetUrl = NetConstants.MOLL_WEB_URL + "lifemall/app/#/home";
        String menuUrl = NetConstants.MOLL_WEB_URL + "lifemall/app/#/tradehistory";
        WebFreshTokenManager webFreshTokenManager = new WebFreshTokenManager();
        webFreshTokenManager.getFreshToken(baseSetUrl,menuUrl,this);
    }
}
