package com.galderio.laiyintribe.views;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.activity.BaseActivity;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.model.AppMedicationWidgetData;
import com.galderio.laiyintribe.model.MedicationMissRecord;
import com.galderio.laiyintribe.model.MedicationRecord;
import com.galderio.laiyintribe.model.SignUpResult;
import com.galderio.laiyintribe.model.UpdateMedicationEvent;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.router.RouterHelp;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Home-screen medication card: an empty state that links to targetUri, or a ViewPager with one
 * page per medication record and arrow buttons for paging.
 */
public class MedicationWidgetView extends LinearLayout {
    @BindView(R.id.tablayout)
    TabLayout tabLayout;
    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.left_btn)
    ImageButton leftButton;
    @BindView(R.id.right_btn)
    ImageButton rightButton;
    @BindView(R.id.add_medication_layout)
    RelativeLayout addMedicationLayout;
    @BindView(R.id.medication_layout)
    RelativeLayout medicationLayout;
    @BindView(R.id.set_button)
    Button setButton;
    @BindView(R.id.title_tv)
    TextView titleTextView;
    /**
     * Page views for the adapter, in page order. Rebuilt on each refreshData call and read
     * directly by the adapter, page listener and arrow buttons.
     */
    private List<View> viewList = new ArrayList<>(3);


    public MedicationWidgetView(Context context) {
        super(context);
        initView();
    }

    public MedicationWidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.medication_view_layout, this);
        ButterKnife.bind(this);
    }

    /**
     * Arrows step one page and stop at either end. With an empty viewList the right bound is -1,
     * so any current item counts as not last.
     */
    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.left_btn:
                if (viewPager.getCurrentItem() != 0) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                }
                break;
            case R.id.right_btn:
                if (viewPager.getCurrentItem() != viewList.size() - 1) {
                    viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                }
                break;
        }
    }

    // 数据是否可用，布局的显示隐藏，滑动控件的显示隐藏，title的显示隐藏，没数据时按钮的点击跳转事件
    public void refreshData(final AppMedicationWidgetData medicationWidgetData) {
        if (medicationWidgetData == null) {
            return;
        }
        if (!TextUtils.isEmpty(medicationWidgetData.title)) {
            titleTextView.setText(medicationWidgetData.title);
        }
        // The old adapter is removed before viewList is cleared, because that adapter reads
        // viewList for its count and pages.
        if (viewPager.getAdapter() != null) {
            viewPager.setAdapter(null);
            viewList.clear();
        }
        // The listener is only replaced when targetUri is non-empty; otherwise the one from an
        // earlier refresh stays.
        if (!TextUtils.isEmpty(medicationWidgetData.targetUri)) {
            setButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelp.navigate(getContext())
                            .url(medicationWidgetData.targetUri)
                            .open();
                }
            });
        }
        // A null or empty record list shows the "add medication" layout instead of the pager.
        if (medicationWidgetData.medicationRecords == null || medicationWidgetData.medicationRecords.size() == 0) {
            addMedicationLayout.setVisibility(VISIBLE);
            medicationLayout.setVisibility(GONE);
            if (!TextUtils.isEmpty(medicationWidgetData.targetUri)) {
                addMedicationLayout.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        RouterHelp.navigate(getContext())
                                .url(medicationWidgetData.targetUri)
                                .open();
                    }
                });
            }
        } else {
            addMedicationLayout.setVisibility(GONE);
            medicationLayout.setVisibility(VISIBLE);

            if (medicationWidgetData.medicationRecords != null && medicationWidgetData.medicationRecords.size() > 0) {
                for (int i = 0; i < medicationWidgetData.medicationRecords.size(); i++) {
                    MedicationRecord medicationRecord = medicationWidgetData.medicationRecords.get(i);
                    // Null records are skipped, so viewList can be shorter than medicationRecords
                    // and may even be empty.
                    if (medicationRecord == null) {
                        continue;
                    }
                    // Records with missed doses get the miss summary page; others get the daily
                    // dose page with today/tomorrow buttons.
                    if (medicationRecord.medicationMissRecords != null && medicationRecord.medicationMissRecords.size() > 0) {
                        viewList.add(new MedicationRecordView(getContext(), medicationRecord));
                    } else {
                        viewList.add(new MedicationView(getContext(), medicationRecord));
                    }
                }
            }

            // With fewer than two pages the dots are hidden but INVISIBLE keeps their space, so
            // the card height does not change.
            if (viewList.size() < 2) {
                tabLayout.setVisibility(INVISIBLE);
            } else {
                tabLayout.setVisibility(VISIBLE);
            }

            // Tabs are created from the adapter, which is set further down. The custom indicator
            // views are attached only after that. The listeners of an earlier refresh go first;
            // the tab layout adds its own again.
            viewPager.clearOnPageChangeListeners();
            tabLayout.setupWithViewPager(viewPager);
            // Keeps every page alive so destroyItem is not called while paging. Each page is a
            // single view instance that instantiateItem adds to the container again.
            viewPager.setOffscreenPageLimit(viewList.size());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    if (position == 0) {
                        leftButton.setVisibility(GONE);
                    } else {
                        leftButton.setVisibility(VISIBLE);
                    }
                    if (position == viewList.size() - 1) {
                        rightButton.setVisibility(GONE);
                    } else {
                        rightButton.setVisibility(VISIBLE);
                    }
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            viewPager.setAdapter(new PagerAdapter() {
                @Override
                public int getCount() {
                    return viewList.size();
                }

                @Override
                public boolean isViewFromObject(View view, Object object) {
                    // The page object returned by instantiateItem is the view itself.
                    return view == object;
                }

                @Override
                public Object instantiateItem(ViewGroup container, int position) {
                    View view = viewList.get(position);
                    container.addView(view);
                    return view;
                }

                @Override
                public void destroyItem(ViewGroup container, int position, Object object) {
                    container.removeView((View) object);
                }

                @Override
                public CharSequence getPageTitle(int position) {
                    // Empty titles so each tab shows only its custom indicator view.
                    return "";
                }
            });

            // The left arrow turns red again below only if page 0 is still a miss summary.
            leftButton.setImageResource(R.drawable.page_btn);
            // Must run after setAdapter so getTabAt(i) returns a tab for every page.
            for (int i = 0; i < viewList.size(); i++) {
                tabLayout.getTabAt(i).setCustomView(inflate(getContext(), R.layout.medication_indicator_layout, null));
                // Only a miss summary on the first page switches its dot and the left arrow to the
                // red drawables.
                if (i == 0 && viewList.get(0) instanceof MedicationRecordView) {
                    tabLayout.getTabAt(0).getCustomView().setBackgroundResource(R.drawable.medication_indicator_red);
                    leftButton.setImageResource(R.drawable.left_btn_red);
                }
            }
            // The adapter has just been reset to page 0, so setCurrentItem(0) fires no
            // onPageSelected. The arrow state for page 0 is set here by hand.
            leftButton.setVisibility(GONE);
            rightButton.setVisibility(viewList.size() > 1 ? VISIBLE : GONE);
            viewPager.setCurrentItem(0);
        }


    }

    /**
     * Page for one medication record: name, daily note, quantity and the today/tomorrow action
     * buttons.
     */
    class MedicationView extends LinearLayout {
        @BindView(R.id.medication_name)
        TextView medicationNameTextView;
        @BindView(R.id.daily_times)
        TextView dailyTimesTextView;
        @BindView(R.id.daily_quantity)
        TextView dailyQuantityTextView;
        @BindView(R.id.today_button_layout)
        LinearLayout todayButtonLayout;
        @BindView(R.id.tomorrow_button_layout)
        LinearLayout tomorrowButtonLayout;
        @BindView(R.id.twice_button_layout)
        LinearLayout twiceButtonLayout;
        @BindView(R.id.today_confirm_button)
        View todayConfirmButton;
        @BindView(R.id.today_skip_button)
        View todaySkipButton;
        @BindView(R.id.twice_confirm_button)
        View twiceConfirmButton;
        @BindView(R.id.twice_confirm_tv)
        TextView twiceConfirmTv;
        @BindView(R.id.twice_cancel_button)
        ImageButton twiceCancelButton;
        private MedicationRecord medicationRecord;
        /**
         * Sent as the mark type to medicationMark: 1 marks the dose taken, 2 marks it skipped.
         */
        public static final int TYPE_CONFIRM = 1;
        public static final int TYPE_SKIP = 2;
        /**
         * Set by showTwiceConfirmLayout before the second button becomes visible, so the confirm
         * click always sends the type chosen on the first click.
         */
        private int twiceButtonType;

        public MedicationView(Context context) {
            super(context);
            initView();
        }


        public MedicationView(Context context, MedicationRecord medicationRecord) {
            super(context);
            this.medicationRecord = medicationRecord;
            initView();
            setData(this.medicationRecord);
        }


        private void initView() {
            inflate(getContext(), R.layout.medication_item_layout, this);
            ButterKnife.bind(this);
        }


        private void setData(final MedicationRecord medicationRecord) {
            if (medicationRecord == null) {
                return;
            }
            // The second-step layout always starts hidden; it is shown only by
            // showTwiceConfirmLayout.
            twiceButtonLayout.setVisibility(GONE);
            // dayType "1" shows today's take/skip buttons and "2" shows the tomorrow layout. Any
            // other value, null included, leaves both layouts as inflated, with no listeners set.
            if ("1".equalsIgnoreCase(medicationRecord.dayType)) {
                todayButtonLayout.setVisibility(VISIBLE);
                tomorrowButtonLayout.setVisibility(GONE);
                todayConfirmButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTwiceConfirmLayout(TYPE_CONFIRM);
                    }
                });
                todaySkipButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showTwiceConfirmLayout(TYPE_SKIP);
                    }
                });
                twiceCancelButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        twiceButtonLayout.setVisibility(GONE);
                        todayButtonLayout.setVisibility(VISIBLE);
                    }
                });
                twiceConfirmButton.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The progress dialog only shows when the context is a BaseActivity;
                        // onFinish below dismisses it under the same check.
                        if (getContext() instanceof BaseActivity) {
                            ((BaseActivity) getContext()).showDialog();
                        }
                        Api.getInstance().getUserApi().medicationMark(getContext(), medicationRecord.id, twiceButtonType, new WbgResponseCallback<WbgResponse<SignUpResult>>() {
                            @Override
                            public void onSuccess(WbgResponse<SignUpResult> result) {
                                super.onSuccess(result);
                                // On success only an UpdateMedicationEvent is posted; this view
                                // does not change its own state.
                                EventBus.getDefault().post(new UpdateMedicationEvent());
                            }

                            @Override
                            public void onFinish() {
                                super.onFinish();
                                if (getContext() instanceof BaseActivity) {
                                    ((BaseActivity) getContext()).dismissDialog();
                                }
                            }
                        });
                    }
                });
            } else if ("2".equalsIgnoreCase(medicationRecord.dayType)) {
                todayButtonLayout.setVisibility(GONE);
                tomorrowButtonLayout.setVisibility(VISIBLE);
            }

            if (!TextUtils.isEmpty(medicationRecord.title)) {
                medicationNameTextView.setText(medicationRecord.title);
            }
            if (!TextUtils.isEmpty(medicationRecord.dailyComments)) {
                dailyTimesTextView.setText(medicationRecord.dailyComments);
            }
            // Quantity and unit are joined with no separator, e.g. "2" and "mg" give "2mg".
            // Nothing is shown unless both are present.
            if (!TextUtils.isEmpty(medicationRecord.quantity) && !TextUtils.isEmpty(medicationRecord.unit)) {
                dailyQuantityTextView.setText(String.format("%s%s", medicationRecord.quantity, medicationRecord.unit));
            }

        }

        /**
         * First click of the two-step take/skip flow. It swaps the today buttons for the confirm
         * row and animates the row in.
         */
        private void showTwiceConfirmLayout(int type) {
            twiceButtonType = type; // 记录是确定用药还是跳过
            todayButtonLayout.setVisibility(GONE);
            twiceButtonLayout.setVisibility(VISIBLE);
            PropertyValuesHolder alphaHolder = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
            PropertyValuesHolder scaleXHolder = PropertyValuesHolder.ofFloat("scaleX", 0f, 1f);
            // 必须设定缩放的支点（默认是中间）
            ObjectAnimator animatorConfirm = ObjectAnimator.ofPropertyValuesHolder(twiceConfirmButton, alphaHolder, scaleXHolder);
            // A pivot of (0, 0) makes the scaleX animation grow from the left edge.
            twiceConfirmButton.setPivotX(0);
            twiceConfirmButton.setPivotY(0);
            animatorConfirm.setDuration(300);
            animatorConfirm.start();
            // 取消按钮淡入
            ObjectAnimator animatorCancel = ObjectAnimator.ofFloat(twiceCancelButton, "alpha", 0, 1);
            animatorCancel.setDuration(300);
            animatorCancel.start();

            if (type == TYPE_SKIP) {
                twiceConfirmTv.setText(R.string.medication_skip_text);
            } else {
                twiceConfirmTv.setText(R.string.medication_confirm_text);
            }
        }

    }

    /**
     * Page for a record with missed doses: up to two miss entries, a "more" label and a button
     * that opens buttonUri.
     */
    class MedicationRecordView extends LinearLayout {
        @BindView(R.id.record_layout1)
        LinearLayout recordLayout1;
        @BindView(R.id.record_layout2)
        LinearLayout recordLayout2;
        @BindView(R.id.record_button_layout)
        LinearLayout recordButtonLayout;
        @BindView(R.id.record_name1)
        TextView recordName1;
        @BindView(R.id.record_count1)
        TextView recordCount1;
        @BindView(R.id.record_name2)
        TextView recordName2;
        @BindView(R.id.record_count2)
        TextView recordCount2;
        @BindView(R.id.record_more)
        TextView recordMore;

        private MedicationRecord medicationRecord;

        public MedicationRecordView(Context context) {
            super(context);
            initView();
        }


        public MedicationRecordView(Context context, MedicationRecord medicationRecord) {
            super(context);
            this.medicationRecord = medicationRecord;
            initView();
            setData(this.medicationRecord);
        }


        private void initView() {
            inflate(getContext(), R.layout.medication_item_record_layout, this);
            ButterKnife.bind(this);
        }


        private void setData(final MedicationRecord medicationRecord) {
            if (medicationRecord == null) {
                return;
            }
            ArrayList<MedicationMissRecord> missRecordList = medicationRecord.medicationMissRecords;
            if (missRecordList == null || missRecordList.size() <= 0) {
                return;
            }
            // Two or more misses show the first two entries. The "more" label appears only when
            // there are three or more.
            if (missRecordList.size() >= 2) {
                MedicationMissRecord missRecord1 = missRecordList.get(0);
                if (missRecord1 != null) {
                    if (!TextUtils.isEmpty(missRecord1.title)) {
                        recordName1.setText(missRecord1.title);
                    }
                    if (!TextUtils.isEmpty(missRecord1.count)) {
                        recordCount1.setText(String.format(getContext().getString(R.string.medication_miss), missRecord1.count));
                    }
                }
                MedicationMissRecord missRecord2 = missRecordList.get(1);
                if (missRecord2 != null) {
                    if (!TextUtils.isEmpty(missRecord2.title)) {
                        recordName2.setText(missRecord2.title);
                    }
                    if (!TextUtils.isEmpty(missRecord2.count)) {
                        recordCount2.setText(String.format(getContext().getString(R.string.medication_miss), missRecord2.count));
                    }
                }
                recordLayout1.setVisibility(VISIBLE);
                recordLayout2.setVisibility(VISIBLE);
                if (missRecordList.size() > 2) {
                    recordMore.setVisibility(VISIBLE);
                } else {
                    recordMore.setVisibility(GONE);
                }
            } else {
                recordMore.setVisibility(GONE);
                recordLayout1.setVisibility(VISIBLE);
                recordLayout2.setVisibility(GONE);
                MedicationMissRecord missRecord1 = missRecordList.get(0);
                if (missRecord1 != null) {
                    if (!TextUtils.isEmpty(missRecord1.title)) {
                        recordName1.setText(missRecord1.title);
                    }
                    if (!TextUtils.isEmpty(missRecord1.count)) {
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(String.format(getContext().getString(R.string.medication_miss), missRecord1.count));
                        // Colours the text from offset 3 to the end red. The formatted
                        // medication_miss string must be at least 3 characters long.
                        spannableStringBuilder.setSpan(new ForegroundColorSpan(getContext().getResources().getColor(R.color.text_red)), 3, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        recordCount1.setText(spannableStringBuilder);
                    }
                }
            }

            recordButtonLayout.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The record is read at click time; an empty buttonUri makes the click do
                    // nothing.
                    if (!TextUtils.isEmpty(medicationRecord.buttonUri)) {
                        RouterHelp.navigate(getContext())
                                .url(medicationRecord.buttonUri)
                                .open();
                    }
                }
            });
        }

    }


}
