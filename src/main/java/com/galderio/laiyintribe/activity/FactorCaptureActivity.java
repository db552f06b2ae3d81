/*
 * Builds the factor-collection screen from three separate GET requests sent on create: factor
 * widget data, the task list and the message banner. Each request is tagged with the activity and
 * fills only its own view when the response carries data, so the replies may arrive in any order.
 * EventBus events reload the task list or change one factor count in place. Tapping the banner row
 * opens the banner's target address through RouterHelp once banner data has arrived.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.AppBannerWidgetData;
import com.galderio.laiyintribe.model.AppletMessage;
import com.galderio.laiyintribe.model.FactorCapture;
import com.galderio.laiyintribe.model.FactorLifemall;
import com.galderio.laiyintribe.model.FactorTaskModel;
import com.galderio.laiyintribe.model.UpdateFactorEvent;
import com.galderio.laiyintribe.model.UpdateTaskEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.views.FactorTaskView;
import com.galderio.laiyintribe.views.FactorWidgetView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;

public class FactorCaptureActivity extends BaseActivity {
    @BindView(R.id.factor_widget_view)
    FactorWidgetView factorWidgetView;
    @BindView(R.id.vf_life_mall)
    ViewFlipper vfLifeMall;
    @BindView(R.id.rl_factor_lifemall)
    RelativeLayout rlFactorLifemall;
    @BindView(R.id.factor_task_view)
    FactorTaskView factorTaskView;
    /**
     * Stays null until a banner response with messages arrives; onViewClicked does nothing while
     * it is null.
     */
    private AppBannerWidgetData appBannerWidgetData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_factor_capture, true);
        initView();
        initData();
    }


    private void initView() {
        setTitle(R.string.home_get_impulse);
    }

    private void initData() {
        getFactorCapture();
        getFactorTask();
        getLifemall();
    }

    /**
     * Starts the screen directly from the given context instead of returning an intent.
     */
    public static void startFactorCapturePage(Context context) {
        Intent factorCaptureIntent = new Intent(context, FactorCaptureActivity.class);
        context.startActivity(factorCaptureIntent);
    }

    //获取因子采集数据
    private void getFactorCapture() {
        HaizhiRestClient.get("tribe/api/FactorCapture/factorCaptureView").tag(this).execute(new
                WbgResponseCallback<WbgResponse<FactorCapture>>() {
                    @Override
                    public void onSuccess(WbgResponse<FactorCapture> response) {
                        FactorCapture factorCapture = response.data;
                        // Both the response data and its inner data must be present; otherwise the
                        // widget keeps its current state.
                        if (factorCapture != null && factorCapture.data != null) {
                            factorWidgetView.initViewData(factorCapture.data, false);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取任务列表
    private void getFactorTask() {
        HaizhiRestClient.get("tribe/api/FactorCapture/taskView").tag(this).execute(new
                WbgResponseCallback<WbgResponse<FactorTaskModel>>() {
                    @Override
                    public void onSuccess(WbgResponse<FactorTaskModel> response) {
                        FactorTaskModel model = response.data;
                        if (model != null && model.data != null) {
                            factorTaskView.initData(model.data);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    //获取跑马灯
    private void getLifemall() {
        HaizhiRestClient.get("tribe/api/FactorCapture/lifemallView").tag(this).execute(new
                WbgResponseCallback<WbgResponse<FactorLifemall>>() {
                    @Override
                    public void onSuccess(WbgResponse<FactorLifemall> response) {
                        FactorLifemall factorLifemall = response.data;
                        // Requires the messages list as well, and only then keeps the banner data
                        // that enables the click.
                        if (factorLifemall != null && factorLifemall.data != null && factorLifemall.data
                                .messages != null) {
                            appBannerWidgetData = factorLifemall.data;
                            ArrayList<AppletMessage> list = factorLifemall.data.messages;
                            // Each message becomes one inflated white 14sp text view added to the
                            // flipper, so the flipper cycles through them in server order.
                            for (int i = 0; i < list.size(); i++) {
                                TextView tvCustom = (TextView) View.inflate(FactorCaptureActivity.this, R.layout
                                        .banner_marquee, null);
                                tvCustom.setTextColor(getResources().getColor(R.color.color_white));
                                tvCustom.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                                tvCustom.setText(list.get(i).content);
                                vfLifeMall.addView(tvCustom);
                            }
                            // A single message is kept still; two or more start the flipping.
                            if (list.size() == 1) {
                                vfLifeMall.stopFlipping();
                            } else {
                                vfLifeMall.startFlipping();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * Reloads only the task list; DailyPhotoActivity posts this event after a successful upload.
     */
    @Subscribe
    public void onEventMainThread(UpdateTaskEvent updateTaskEvent) {
        getFactorTask();
    }

    @Subscribe
    public void onEventMainThread(UpdateFactorEvent updateFactorEvent) {
        // Changes one factor count in the widget from the event's values, without a new request.
        factorWidgetView.refreshFactorNum(updateFactorEvent.factorNum, updateFactorEvent.position);
    }

    @OnClick(R.id.rl_factor_lifemall)
    public void onViewClicked() {
        if (appBannerWidgetData != null) {
            RouterHelp.navigate(this).url(appBannerWidgetData.targetUri).open();
        }
    }
}
