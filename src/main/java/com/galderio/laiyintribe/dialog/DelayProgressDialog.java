/*
 * A progress dialog that appears only after a delay. showDialog moves the state from hidden to
 * pending and posts a delayed message. The handler then marks the dialog shown and displays it.
 * dismiss clears any pending message and resets the state to hidden, so dismissing before the
 * delay ends means the dialog never appears.
 */
package com.galderio.laiyintribe.dialog;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Message;

/**
 * 延迟一定时间后显示的 ProgressDialog
 */

public class DelayProgressDialog extends ProgressDialog {

    public static final int STATE_HIDE = 1;    // 未显示
    public static final int STATE_PENDING = 2; // 等待显示
    public static final int STATE_SHOW = 3;    // 已经显示
    private static final int MSG_SHOW = 15001; // 显示Dialog
    private int mState = STATE_HIDE;

    /**
     * Handler() binds to the Looper of the thread that constructs the dialog, so the delayed show
     * runs on that thread.
     */
    private Handler mHandler = new Handler()
    {
        @Override
        public void handleMessage(Message msg)
        {
            if (msg.what == MSG_SHOW)
            {
                mState = STATE_SHOW;
                show();
            }
        }
    };

    public DelayProgressDialog( Context context )
    {
        super(context);
    }

    public void showDialog()
    {
        showDialog(500);
    }

    public void showDialog( long timeout )
    {
        // Calls made while the dialog is pending or shown are ignored, so repeated calls never
        // queue a second delayed show.
        if (mState == STATE_HIDE)
        {
            // 如果Dialog还没有显示，在timeout毫秒后显示
            mState = STATE_PENDING;
            mHandler.sendEmptyMessageDelayed(MSG_SHOW, timeout);
        }
    }

    @Override
    public void show()
    {
        try
        {
            super.show();
        }
        catch (Exception e)
        {
            // A failed show falls back to dismiss, which puts the state back to hidden so a later
            // showDialog can try again.
            dismiss();
        }
    }

    @Override
    public void dismiss()
    {
        try
        {
            // The null token removes every queued message, including a pending MSG_SHOW, before
            // the state is reset.
            mHandler.removeCallbacksAndMessages(null);
            mState = STATE_HIDE;
            super.dismiss();
        }
        catch (Exception e)
        {

        }
    }

    public int getState()
    {
        return mState;
    }
}
