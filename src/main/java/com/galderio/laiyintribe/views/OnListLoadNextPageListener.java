/*
 * Callback contract for telling a listener to load the next page.
 */
package com.galderio.laiyintribe.views;

import android.view.View;

public interface OnListLoadNextPageListener {
    void onLoadNextPage(View view);
}
