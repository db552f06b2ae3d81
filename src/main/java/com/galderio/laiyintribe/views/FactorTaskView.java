/*
 * Shows a task card with a title, a header value and one row of task entries from a FactorTask.
 * initData must run before onViewClicked can do anything; it stores the model and rebuilds the row
 * from the task list each time. Each entry opens its own target unless it is marked complete. A
 * click bound to the row container opens the card's moreTargetUri.
 */
package com.galderio.laiyintribe.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.FactorTask;
import com.galderio.laiyintribe.model.TaskModel;
import com.galderio.laiyintribe.router.RouterHelp;

public class FactorTaskView extends LinearLayout {

    @BindView(R.id.tv_task_title)
    TextView tvTaskTitle;
    @BindView(R.id.iv_task_more)
    ImageView ivTaskMore;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.ll_task_content)
    LinearLayout llTaskContent;
    /**
     * Stored by initData so the container click can read moreTargetUri.
     */
    private FactorTask factorTask;

    public FactorTaskView(Context context) {
        super(context);
        initView();
    }

    public FactorTaskView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View.inflate(getContext(), R.layout.factor_task_layout, this);
        ButterKnife.bind(this);
    }

    public void initData(FactorTask factorTask) {
        this.factorTask = factorTask;
        tvTaskTitle.setText(factorTask.title);
        // The header is optional; without it the unit and value keep their earlier text.
        if (factorTask.header != null) {
            tvUnit.setText(factorTask.header.unit);
            tvValue.setText(factorTask.header.content);
        }
        // Removing the previous entries lets initData be called again without the row growing.
        llTaskContent.removeAllViews();
        for (final TaskModel taskModel : factorTask.tasks) {
            View taskView = View.inflate(getContext(), R.layout.factor_task_item, null);
            TextView tv_unit = (TextView) taskView.findViewById(R.id.tv_unit);
            TextView tv_value = (TextView) taskView.findViewById(R.id.tv_value);
            SimpleDraweeView iv_task_icon = (SimpleDraweeView) taskView.findViewById(R.id.iv_task_icon);
            ImageView iv_task_complete = (ImageView) taskView.findViewById(R.id.iv_task_complete);
            TextView tv_task_title = (TextView) taskView.findViewById(R.id.tv_task_title);
            // A plus sign goes before the prize amount, e.g. prizeQuantity 5 shows as "+5".
            tv_value.setText("+"+taskModel.prizeQuantity);
            tv_unit.setText(taskModel.prizeUnit);
            iv_task_icon.setImageURI(taskModel.iconUri);
            tv_task_title.setText(taskModel.name);
            taskView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the string "1" counts as completed; tapping a completed task does
                    // nothing.
                    if(!"1".equals(taskModel.isCompleted)){
                        RouterHelp.navigate(getContext()).url(taskModel.targetUri).open();
                    }
                }
            });
            // The check mark is only made visible here; otherwise it keeps the visibility set in
            // the item layout.
            if ("1".equals(taskModel.isCompleted)) {
                iv_task_complete.setVisibility(VISIBLE);
            }
            // Weight 1 for every entry splits the row's width evenly among the tasks.
            taskView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, 1));
            llTaskContent.addView(taskView);
        }
    }

    @OnClick(R.id.ll_task_content)
    public void onViewClicked() {
        // With no model yet, or an empty moreTargetUri, the click is ignored.
        if (factorTask == null || TextUtils.isEmpty(factorTask.moreTargetUri)) {
            return;
        }
        RouterHelp.navigate(getContext()).url(factorTask.moreTargetUri).open();
    }
}
