/*
 * Drives a LoadingFooter shown as the footer of a RecyclerView whose adapter is a
 * HeaderAndFooterRecyclerViewAdapter. Each method first looks up the adapter and quietly stops, or
 * reports STATE_NORMAL, when the view, adapter or adapter type doesn't fit. Otherwise it works on
 * the view from getFooterView, cast to LoadingFooter. Only the first setter can create and add a
 * footer; the getter and the second setter only read or change one that is already there.
 */
package com.galderio.laiyintribe.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class RecyclerViewStateUtils {

    /**
     * Shows the footer in the given state and creates it on first use. The click listener is
     * attached only for the network-error state, so for any other state a reused footer keeps
     * whatever listener it had before.
     */
    public static void setFooterViewState(Context context, RecyclerView recyclerView,int pageSize, int state, View.OnClickListener onClickListener) {

        if (context==null){
            return;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter==null){
            return;
        }
        if (!(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)){
            return;
        }
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;

        // Lists shorter than one page get no footer change: with pageSize 10 and 7 inner items the
        // method returns and leaves any footer as it is.
        if(headerAndFooterRecyclerViewAdapter.getInnerAdapter().getItemCount()<pageSize){
            return;
        }

        // Reuses the existing footer rather than adding a second one. The result of getFooterView
        // is cast to LoadingFooter, so any other footer type throws ClassCastException.
        if (headerAndFooterRecyclerViewAdapter.getFooterViewsCount() > 0) {
            LoadingFooter footerView = (LoadingFooter) headerAndFooterRecyclerViewAdapter.getFooterView();

            footerView.setState(state);
            // state 4: error footer, clicking it retries
            if(state==LoadingFooter.STATE_NETWORK_ERROR){
                footerView.setOnClickListener(onClickListener);
            }
            // Scrolls to the last position of the outer adapter so the footer is brought into
            // view.
            recyclerView.scrollToPosition(headerAndFooterRecyclerViewAdapter.getItemCount() - 1);
        } else {
            LoadingFooter footerView = new LoadingFooter(context);
            footerView.setState(state);
            if(state==LoadingFooter.STATE_NETWORK_ERROR){
                footerView.setOnClickListener(onClickListener);
            }
            headerAndFooterRecyclerViewAdapter.addFooterView(footerView);
            recyclerView.scrollToPosition(headerAndFooterRecyclerViewAdapter.getItemCount() - 1);
        }

    }

    /**
     * Returns STATE_NORMAL when there is no view, no adapter, an adapter of another type, or no
     * footer yet.
     */
    public static int getFooterViewState(RecyclerView recyclerView) {
        if (recyclerView==null){
            return LoadingFooter.STATE_NORMAL;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter==null){
            return LoadingFooter.STATE_NORMAL;
        }
        if(!(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)){
            return LoadingFooter.STATE_NORMAL;
        }

        if(((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterViewsCount()>0){

            LoadingFooter  footerview = (LoadingFooter) ((HeaderAndFooterRecyclerViewAdapter) outerAdapter).getFooterView();
            return footerview.getState();
        }
        return LoadingFooter.STATE_NORMAL;
    }


    /**
     * Changes only an existing footer and never creates one. Unlike the other setter it ignores
     * page size and does not scroll.
     */
    public static void setFooterViewState(RecyclerView recyclerView, int state) {
        if (recyclerView==null){
            return;
        }
        RecyclerView.Adapter outerAdapter = recyclerView.getAdapter();
        if (outerAdapter==null){
            return;
        }
        if (!(outerAdapter instanceof HeaderAndFooterRecyclerViewAdapter)){
            return;
        }
        HeaderAndFooterRecyclerViewAdapter headerAndFooterRecyclerViewAdapter = (HeaderAndFooterRecyclerViewAdapter) outerAdapter;
        if(headerAndFooterRecyclerViewAdapter.getFooterViewsCount()>0){
            LoadingFooter  footerview = (LoadingFooter) headerAndFooterRecyclerViewAdapter.getFooterView();
            // a footer in STATE_END is left unchanged
            if(footerview.getState()  != LoadingFooter.STATE_END){
                footerview.setState(state);
            }
        }
    }

}
