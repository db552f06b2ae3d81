/*
 * Shows the task tab: the user's pulsation total in a header and a two-column grid of tasks
 * fetched from the server. getTaskList replaces taskInfoModelList and builds a new adapter after
 * each successful fetch. A fetch runs on the first view creation and again whenever an
 * UpdateTaskEvent arrives. Tapping the header opens the pulsation list. Tapping a grid item opens
 * its uri through the router, or else a bundled local page named by its url. The first inflated
 * view is cached in mContentView and reused when the view is recreated.
 */
package com.galderio.laiyintribe.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.activity.ImpluseListActivity;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class TabTaskFragment extends BaseFragment implements RecyleViewGridAdaper.OnRecyclerViewItemListener {

    public static final String TYPE_ID = "type_id";

    private View mContentView;
    private Activity mContext;
    /**
     * Replaced as a whole by each successful fetch. Item-click positions index into it, and it is
     * the same list the adapter was given.
     */
    private List<TaskInfoModel> taskInfoModelList = new ArrayList<>();

    @BindView(R.id.tv_my_impulse_num)
    TextView tvMyImpulseNum;
    @BindView(R.id.rl_task_top)
    RelativeLayout rlTaskTop;
    @BindView(R.id.rv_task_list)
    RecyclerView rvTaskList;

    Unbinder unbinder;
    /**
     * A new adapter instance is created for every successful fetch.
     */
    private RecyleViewGridAdaper recyclerGridViewAdapter;


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // The first inflated view is returned on every later call, so grid setup and the initial
        // fetch happen once per fragment instance. onDestroyView unbinds it, so it is bound again.
        if (mContentView != null) {
            unbinder = ButterKnife.bind(this, mContentView);
            return mContentView;
        }
        mContentView = inflater.inflate(R.layout.fragment_tab_task, null);
        unbinder = ButterKnife.bind(this, mContentView);
        mContext = getActivity();
        // The grid has two columns. Nested scrolling is turned off, so the list does not pass
        // nested scroll events up to a parent.
        GridLayoutManager mgr = new GridLayoutManager(mContext, 2);
        rvTaskList.setLayoutManager(mgr);
        rvTaskList.setNestedScrollingEnabled(false);
        rvTaskList.setFocusableInTouchMode(false);
        // The list is fetched here only once per view. Later refreshes come from UpdateTaskEvent.
        getTaskList();
        return mContentView;
    }

    /**
     * This must be called while the view is bound, because tvMyImpulseNum is null otherwise.
     */
    public void initFactorData() {
        tvMyImpulseNum.setText(LaiyinApplication.getInsatance().totalPulsation);
    }

    private void getTaskList() {
        HaizhiRestClient.get("laiyin/api/TribeUserTaskRecords/taskInfo")
                .tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(mContext))
                .execute(new WbgResponseCallback<WbgResponse<WbgListModel<TaskInfoModel>>>() {

                    @Override
                    public void onSuccess(WbgResponse<WbgListModel<TaskInfoModel>> response) {
                        // If taskList is null, the field becomes null and the previous adapter
                        // stays on screen.
                        taskInfoModelList = response.body.taskList;
                        if (taskInfoModelList != null) {
                            TaskInfoModel tm = new TaskInfoModel();
                            // Appends one blank model, so the adapter gets one more item than the
                            // server returned. For example, 5 tasks become 6 grid cells.
                            taskInfoModelList.add(tm);
                            recyclerGridViewAdapter = new RecyleViewGridAdaper(mContext, taskInfoModelList);
                            // The click listener is attached to every new adapter, because each
                            // fetch replaces the old one.
                            recyclerGridViewAdapter.setOnRecyclerViewItemListener(TabTaskFragment.this);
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
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onEventMainThread(UpdateTaskEvent updateTaskEvent) {
        // Refetches and rebuilds the grid whenever a task update is posted.
        getTaskList();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the bindings are released here. mContentView is kept, and the next onCreateView
        // binds it again.
        unbinder.unbind();
    }

    @OnClick(R.id.rl_task_top)
    public void onViewClicked() {
        Intent intent = ImpluseListActivity.getIntent(mContext);
        mContext.startActivity(intent);
    }

    @Override
    public void onItemClickListener(View view, int position) {
        try {
            // A uri takes priority over a url. An item with neither does nothing. Any exception,
            // such as a position outside the list, is swallowed.
            TaskInfoModel taskInfoModel = taskInfoModelList.get(position);
            if(!TextUtils.isEmpty(taskInfoModel.uri)){
                RouterHelp.navigate(mContext).url(taskInfoModel.uri).open();
            }else if(!TextUtils.isEmpty(taskInfoModel.url)){
                Intent intent=new Intent(mContext, WXNCPageActivity.class);
                intent.setData(Uri.parse("file://assets/dist/views/" + taskInfoModel.url));
                startActivity(intent);
            }
        } catch (Exception e) {

        }
    }
}
