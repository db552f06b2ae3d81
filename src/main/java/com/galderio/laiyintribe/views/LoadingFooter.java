/*
 * Builds the footer in code, a small spinner and a padded text centred in a horizontal row, and
 * setState() shows or hides them and picks the text. getState() returns the last value passed in,
 * even one outside the four constants.
 */
package com.galderio.laiyintribe.views;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.galderio.laiyintribe.R;

/**
 * 列表底部加载状态
 * Footer row of a paged list. States: 1 normal (nothing shown, no height), 2 the end ("no more"),
 * 3 loading (spinner and text), 4 network error (the caller makes it clickable to retry).
 */
public class LoadingFooter extends LinearLayout {

    /**
     * CustomSwipeRefreshView keeps its own load state in these same values.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_END = 2;
    public static final int STATE_LOADING = 3;
    public static final int STATE_NETWORK_ERROR = 4;

    private ProgressBar loadingProgress;
    private TextView loadingText;
    private int mState = STATE_NORMAL;

    public LoadingFooter(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        loadingProgress = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        addView(loadingProgress, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        loadingText = new TextView(context);
        // 12dp of padding on each side, converted by hand: density 2 gives 24px, density 1.5 gives
        // 18px, the cast dropping any fraction.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        loadingText.setPadding(padding, padding, padding, padding);
        addView(loadingText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // A new footer starts with both children hidden.
        setState(STATE_NORMAL);
    }

    public int getState() {
        return mState;
    }

    public void setState(int state) {
        mState = state;
        // Clicks only retry in the error state; RecyclerViewStateUtils sets the listener there.
        setClickable(state == STATE_NETWORK_ERROR);
        switch (state) {
            case STATE_END:
                loadingProgress.setVisibility(GONE);
                showText(R.string.has_no_more);
                break;
            case STATE_LOADING:
                loadingProgress.setVisibility(VISIBLE);
                showText(R.string.please_wait);
                break;
            case STATE_NETWORK_ERROR:
                loadingProgress.setVisibility(GONE);
                showText(R.string.check_network);
                break;
            // STATE_NORMAL and any unknown value land here and hide both children.
            default:
                loadingProgress.setVisibility(GONE);
                loadingText.setVisibility(GONE);
                break;
        }
    }

    /**
     * The spinner's visibility is left to each case in setState.
     */
    private void showText(int textRes) {
        loadingText.setText(textRes);
        loadingText.setVisibility(View.VISIBLE);
    }
}
