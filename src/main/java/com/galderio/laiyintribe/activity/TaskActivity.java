/*
 * Shows the user's task list as a two-column grid with the impulse total above it. Each fetch
 * replaces the list with the server's `taskList`, adds one blank `TaskInfoModel` at the end, and
 * installs a fresh adapter. An `UpdateTaskEvent` repeats the fetch. A grid click opens the task's
 * `uri` through the router, or otherwise loads its `url` as a page under the bundled assets. A
 * click on the header opens the impulse list.
 */
package com.galderio.laiyintribe.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.adapter.RecyleViewGridAdaper;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.model.TaskInfoModel;
import com.galderio.laiyintribe.model.UpdateTaskEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgListModel;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.weex.WXNCPageActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class TaskActivity extends BaseActivity implements RecyleViewGridAdaper.OnRecyclerViewItemListener {
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;
    @BindView(R.id.tv_my_impulse_num)
    TextView tvMyImpulseNum;
    @BindView(R.id.rl_task_top)
    RelativeLayout rlTaskTop;

    /**
     * Holds the ButterKnife binding made in `onCreate`; it is released in `onDestroy`.
     */
    Unbinder unbinder;

    private Activity mContext;

    private RecyleViewGridAdaper recyclerGridViewAdapter;
    /**
     * Replaced by the server's list on each successful fetch. Click positions index into this
     * list, so it must stay the one the current adapter was built from.
     */
    private List<TaskInfoModel> taskInfoModelList = new ArrayList<>();


    public void initFactorData() {
        // Copies the application-wide `totalPulsation` string into the header. It shows whatever
        // value was last stored there.
        tvMyImpulseNum.setText(LaiyinApplication.getInsatance().totalPulsation);
    }

    private void getTaskList() {
        HaizhiRestClient.get("laiyin/api/TribeUserTaskRecords/taskInfo")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(mContext))
                .execute(new WbgResponseCallback<WbgResponse<WbgListModel<TaskInfoModel>>>() {
                    @Override
                    public void onSuccess(WbgResponse<WbgListModel<TaskInfoModel>> response) {
                        taskInfoModelList = response.body.taskList;

                        // When the server sends no list, the previous adapter stays on screen
                        // unchanged.
                        if (taskInfoModelList != null) {
                            TaskInfoModel tm = new TaskInfoModel();
                            // The extra blank model makes the grid one cell longer than the server
                            // list, e.g. 5 tasks become 6 cells.
                            taskInfoModelList.add(tm);
                            // A new adapter is built on every fetch rather than updating the old
                            // one, and the click listener is set again on it.
                            recyclerGridViewAdapter = new RecyleViewGridAdaper(mContext, taskInfoModelList);
                            recyclerGridViewAdapter.setOnRecyclerViewItemListener(TaskActivity.this);
                            rvTaskList.setAdapter(recyclerGridViewAdapter);
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.fragment_tab_task, true);
        unbinder = ButterKnife.bind(this);
        mContext = this;
        setTitle(R.string.tab_task_title);
        // 2 is the column count of the grid.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 2);
        rvTaskList.setLayoutManager(mgr);
        // Nested scrolling is turned off, so the grid does not drive its own nested scroll.
        rvTaskList.setNestedScrollingEnabled(false);
        rvTaskList.setFocusableInTouchMode(false);

        getTaskList();
    }

    @Subscribe
    public void onEventMainThread(UpdateTaskEvent updateTaskEvent) {
        getTaskList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
    }

    @Override
    public void onItemClickListener(View view, int position) {
        // Any exception, such as a position outside the list, is swallowed, and the click then
        // does nothing.
        try {
            //根据跳转链接进行跳转
            TaskInfoModel taskInfoModel = taskInfoModelList.get(position);
            // `uri` wins over `url`; a task with both blank does nothing when clicked.
            if (!TextUtils.isEmpty(taskInfoModel.uri)) {
                RouterHelp.navigate(mContext)
                        .url(taskInfoModel.uri)
                        .open();
            } else if (!TextUtils.isEmpty(taskInfoModel.url)) {
                Intent intent = new Intent(mContext, WXNCPageActivity.class);
                intent.setData(Uri.parse("file://assets/dist/views/" + taskInfoModel.url));
                startActivity(intent);
            }
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.rl_task_top)
    public void onViewClicked() {
        Intent impluseIntent = ImpluseListActivity.getIntent(mContext);
        mContext.startActivity(impluseIntent);
    }

    /**
     * Starts the activity directly, unlike the `getIntent` helpers on other screens.
     */
    public static void showActivity(Context context) {
        Intent intent = new Intent(context, TaskActivity.class);
        context.startActivity(intent);
    }
}
