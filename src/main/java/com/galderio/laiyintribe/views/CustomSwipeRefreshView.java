package com.galderio.laiyintribe.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * 下拉刷新、上拉加载更多
 * A SwipeRefreshLayout around a RecyclerView that also loads more: when the user scrolls the list
 * down to its last item, onLoad() is called once, unless more loading is off, a load is still
 * running (until dissmissLoading()), or the state is STATE_END, "no more data".
 *
 * STATE_END is sticky, as in RecyclerViewStateUtils: the list screens set it when a page comes
 * back short and then set STATE_NORMAL in every onFinish, which must not wipe the end, or the
 * list would ask for further pages forever. When the list's adapter is a
 * HeaderAndFooterRecyclerViewAdapter, the state is also shown in a LoadingFooter.
 */
public class CustomSwipeRefreshView extends SwipeRefreshLayout {

    private RecyclerView mRecyclerView;
    private OnLoadListener mOnLoadListener;
    private boolean isLoading;
    private boolean loadMore = true;
    private int mState = LoadingFooter.STATE_NORMAL;

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            // Only a downward scroll counts; layout passes report dy 0 and must not start a load.
            if (dy > 0 && isScrolledToEnd(recyclerView)) {
                startLoad();
            }
        }
    };

    public CustomSwipeRefreshView(Context context) {
        super(context);
    }

    public CustomSwipeRefreshView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findRecyclerView();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Children added from code after inflation are picked up here.
        findRecyclerView();
    }

    private void findRecyclerView() {
        if (mRecyclerView == null) {
            mRecyclerView = findRecyclerView(this);
            if (mRecyclerView != null) {
                mRecyclerView.addOnScrollListener(mScrollListener);
            }
        }
    }

    private static RecyclerView findRecyclerView(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecyclerView((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The end is the last list item; a footer row after it does not have to be visible.
     */
    private boolean isScrolledToEnd(RecyclerView recyclerView) {
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (adapter == null || adapter.getItemCount() == 0) {
            return false;
        }
        if (layoutManager instanceof LinearLayoutManager) {
            int lastItem = adapter.getItemCount() - 1;
            if (adapter instanceof HeaderAndFooterRecyclerViewAdapter) {
                lastItem -= ((HeaderAndFooterRecyclerViewAdapter) adapter).getFooterViewsCount();
            }
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition() >= lastItem;
        }
        return !recyclerView.canScrollVertically(1);
    }

    private void startLoad() {
        if (mOnLoadListener == null || !loadMore || isLoading || mState == LoadingFooter.STATE_END) {
            return;
        }
        isLoading = true;
        // The list must not change inside its own scroll callback, so the footer and the load
        // follow it.
        post(new Runnable() {
            @Override
            public void run() {
                setState(LoadingFooter.STATE_LOADING);
                if (mRecyclerView != null && mRecyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter) {
                    // Brings the loading footer into view.
                    mRecyclerView.scrollToPosition(mRecyclerView.getAdapter().getItemCount() - 1);
                }
                if (mOnLoadListener != null) {
                    mOnLoadListener.onLoad();
                }
            }
        });
    }

    public void setOnLoadListener(OnLoadListener onLoadListener) {
        this.mOnLoadListener = onLoadListener;
    }

    /*是否可以下拉刷新*/
    public void setIsRefresh(boolean isRefresh) {
        setEnabled(isRefresh);
    }

    /*是否可以上拉加载更多，默认可以*/
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /**
     * 1 normal, 2 no more data, 3 loading. Once the state is 2 it stays 2.
     */
    public void setState(int state) {
        if (mState == LoadingFooter.STATE_END) {
            return;
        }
        mState = state;
        showFooterState(state);
    }

    /*加载结束*/
    public void dissmissLoading() {
        isLoading = false;
        setRefreshing(false);
    }

    /**
     * A footer is added the first time there is something to show (loading or the end); in
     * STATE_NORMAL an existing footer shows nothing.
     */
    private void showFooterState(int state) {
        if (mRecyclerView == null || !(mRecyclerView.getAdapter() instanceof HeaderAndFooterRecyclerViewAdapter)) {
            return;
        }
        HeaderAndFooterRecyclerViewAdapter adapter = (HeaderAndFooterRecyclerViewAdapter) mRecyclerView.getAdapter();
        if (adapter.getFooterViewsCount() == 0) {
            if (state == LoadingFooter.STATE_NORMAL) {
                return;
            }
            adapter.addFooterView(new LoadingFooter(getContext()));
        }
        RecyclerViewStateUtils.setFooterViewState(mRecyclerView, state);
    }

    public interface OnLoadListener {
        void onLoad();
    }
}
