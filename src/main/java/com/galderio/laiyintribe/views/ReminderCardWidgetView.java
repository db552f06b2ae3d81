/*
 * Shows reminders as a stack of cards and lets the user work through them from the top. setData
 * turns each reminder's data into a typed model chosen by its componentId, inflates the matching
 * card layout and adds it to rootView. mReminderList stays in step with rootView's children by
 * index, so the last child and the last list entry are the top card. refreshCurrentReminderCard
 * copies that top entry into currentReminderModel, which drives the title, the more button and
 * reminderClose. Closing runs in a fixed order: reminderClose or messageRead calls the server, the
 * success callback calls CloseReminderCard, and only the end of the slide animation removes the
 * view and its model and refreshes the top. Card buttons open a route, mark a medication record,
 * mark a message read or close the reminder, and some do two of these.
 */
package com.galderio.laiyintribe.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.Nullable;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.model.MessageReadResult;
import com.galderio.laiyintribe.model.ReminderCardAuth;
import com.galderio.laiyintribe.model.ReminderCardData;
import com.galderio.laiyintribe.model.ReminderCardInvite;
import com.galderio.laiyintribe.model.ReminderCardMedication;
import com.galderio.laiyintribe.model.ReminderCardNotice;
import com.galderio.laiyintribe.model.ReminderCardPhoto;
import com.galderio.laiyintribe.model.ReminderCardProduct;
import com.galderio.laiyintribe.model.ReminderCardRanking;
import com.galderio.laiyintribe.model.ReminderCardSign;
import com.galderio.laiyintribe.model.ReminderCardUpdate;
import com.galderio.laiyintribe.model.ReminderClose;
import com.galderio.laiyintribe.model.ReminderListModel;
import com.galderio.laiyintribe.model.ReminderPhotoInfo;
import com.galderio.laiyintribe.model.ReminderSignBody;
import com.galderio.laiyintribe.model.SignUpResult;
import com.galderio.laiyintribe.model.UpdateMedicationEvent;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.utils.SpanUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * Callers drive the widget through setData and setOnConfirmListener. CloseReminderCard is also
 * public and slides the top card away without any server call.
 */
public class ReminderCardWidgetView extends LinearLayout {

    /**
     * Holds the card views. Child i belongs to mReminderList entry i, and the last child, drawn on
     * top, is the current card.
     */
    @BindView(R.id.root_view)
    FrameLayout rootView;
    @BindView(R.id.card_title)
    TextView cardTitle;
    /**
     * Shown only while the current reminder can be closed (closeable not 0); a tap opens the close
     * popup.
     */
    @BindView(R.id.card_more)
    ImageView cardMoreButton;

    /**
     * Called only from messageRead, after the server reports the message read. It may be null.
     */
    private OnConfirmListener onConfirmListener;
    /**
     * Null until setData gets a non-empty list. Entries are added and removed only together with
     * their views, so the list stays index-aligned with rootView's children. Its order is the
     * reverse of the list passed to setData.
     */
    private ArrayList<ReminderListModel> mReminderList;
    /**
     * The reminder on the top card, or null once the stack is empty. reminderClose acts on it, and
     * the network callbacks compare it by identity with the model captured at tap time.
     */
    private ReminderListModel currentReminderModel;

    /**
     * Both constructors run initView, so a view built in code and one built from XML get the same
     * bound children.
     */
    public ReminderCardWidgetView(Context context) {
        super(context);
        initView();
    }

    public ReminderCardWidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        inflate(getContext(), R.layout.reminder_card_layout, this);
        // Binding must follow the inflate, because the bound fields are looked up among the
        // children that inflate has just attached to this view.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.card_more})
    public void onViewClicked(View view) {
        // Only the more button is wired to this handler, so the switch has a single case.
        switch (view.getId()) {
            case R.id.card_more:
                // A new popup is made on every tap. Its content view has no separate buttons, so a
                // tap anywhere on it closes the current reminder and dismisses the popup.
                final PopupWindow popupWindow = new PopupWindow(view.getContext());
                View contentView = View.inflate(view.getContext(), R.layout.card_more_layout, null);
                contentView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // reminderClose only sends the request. The card slides away later, in the
                        // server callback, so the popup is gone before the card moves.
                        reminderClose();
                        popupWindow.dismiss();
                    }
                });
                popupWindow.setContentView(contentView);
                // A fully transparent background, so only the inflated content is visible.
                popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
                popupWindow.setOutsideTouchable(false);
                popupWindow.setFocusable(true);
                // The offsets are in pixels from the drop-down position under the anchor: the
                // popup is moved 280 px left and 70 px up from there.
                popupWindow.showAsDropDown(cardMoreButton, -280, -70);
                break;
        }
    }

    public void CloseReminderCard() {
        // There is nothing to slide when the stack is empty or the view is not bound.
        if (rootView == null || rootView.getChildCount() == 0) {
            return;
        }
        // The last child is the top card, which matches the last entry of mReminderList.
        final View cardView = rootView.getChildAt(rootView.getChildCount() - 1);
        if (cardView != null) {
            // Slides from the card's resting place to minus the screen width, which is fully past
            // the left edge. On a 1080 px wide screen the card moves from 0 to -1080 over 200 ms.
            PropertyValuesHolder translationX = PropertyValuesHolder.ofFloat("translationX",
                    0f, -getResources().getDisplayMetrics().widthPixels);
            ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(cardView, translationX);
            animator.setDuration(200);
            animator.start();
            // The card view is captured rather than its index, so the removal looks up its
            // position again when the animation ends.
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    // The view and its model are dropped together at the end of the animation.
                    // Removing only one would shift every later close onto the wrong reminder.
                    // When setData has replaced the stack meanwhile, the card is gone already and
                    // the new cards stay.
                    int index = rootView.indexOfChild(cardView);
                    // A second close started before this one ends animates the same last child.
                    // Whichever ending comes second finds index -1 and removes nothing.
                    if (index >= 0) {
                        rootView.removeViewAt(index);
                        mReminderList.remove(index);
                    }
                    // The refresh runs even when nothing was removed, so the title and the more
                    // button follow whatever card is on top now.
                    refreshCurrentReminderCard();
                }
            });
        }
    }

    /**
     * Makes the top reminder current only when it and its data are non-null. Otherwise
     * currentReminderModel keeps the previous value, unless no card is left: then there is none
     * to close.
     */
    private void refreshCurrentReminderCard() {
        // An empty stack clears the current reminder and hides the more button. The title keeps
        // its last text.
        if (mReminderList == null || mReminderList.size() == 0) {
            currentReminderModel = null;
            cardMoreButton.setVisibility(GONE);
            return;
        }
        // The top is the last entry, because setData adds the reminders in reverse.
        if (mReminderList.get(mReminderList.size() - 1) != null && mReminderList.get(mReminderList.size() - 1).data != null) {
            currentReminderModel = mReminderList.get(mReminderList.size() - 1);
            cardTitle.setText(currentReminderModel.name);
            // When closeable is 0, the more button is hidden, and it shows again for the next
            // card that can be closed. reminderClose also refuses these reminders.
            if (currentReminderModel.closeable == 0) {
                cardMoreButton.setVisibility(GONE);
            } else {
                cardMoreButton.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Maps componentId to a card model and layout. The reminder's data is turned into a string and
     * parsed by Gson into that model. Ids outside the listed ones, such as 11 or 14, give null,
     * and so does a null model; setData then drops both the card and the reminder.
     */
    private View createCardView(ReminderListModel reminderListModel) {
        View cardView = null;
        if (reminderListModel != null) {
            switch (reminderListModel.componentId) {
                case 4:
                    ReminderCardAuth reminderCardAuth = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardAuth.class);
                    cardView = inflateAuthCard(reminderCardAuth);
                    break;
                case 5:
                    ReminderCardPhoto reminderCardPhoto = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardPhoto.class);
                    cardView = inflatePhotoCard(reminderCardPhoto);
                    break;
                case 6:
                    ReminderCardInvite reminderCardInvite = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardInvite.class);
                    cardView = inflateInviteCard(reminderCardInvite);
                    break;
                case 7:
                    ReminderCardNotice reminderCardNotice = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardNotice.class);
                    cardView = inflateNoticeCard(reminderCardNotice);
                    break;
                case 8:
                    ReminderCardRanking reminderCardRanking = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardRanking.class);
                    cardView = inflateRankingCard(reminderCardRanking);
                    break;
                case 9:
                    ReminderCardProduct reminderCardProduct = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardProduct.class);
                    cardView = inflateProductCard(reminderCardProduct);
                    break;
                case 10:
                    ReminderCardUpdate reminderCardUpdate = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardUpdate.class);
                    cardView = inflateUpdateCard(reminderCardUpdate);
                    break;
                case 12:
                    ReminderCardSign reminderCardSign = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardSign.class);
                    cardView = inflateSignCard(reminderCardSign);
                    break;
                case 13:
                    ReminderCardMedication reminderCardMedication = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardMedication.class);
                    cardView = inflateMedicationCard(reminderCardMedication);
                    break;
                case 17:
                    ReminderCardData reminderCardData = new Gson().fromJson(reminderListModel.data.toString(), ReminderCardData.class);
                    cardView = inflateDataCard(reminderCardData);
                    break;
            }
        }
        return cardView;
    }

    private View inflateDataCard(final ReminderCardData reminderCardData) {
        // Inflated with no parent, so the card is not attached until setData adds it to rootView.
        View cardView = inflate(getContext(), R.layout.card_authdata_layout, null);
        ((TextView) cardView.findViewById(R.id.title)).setText(reminderCardData.title);
        ((TextView) cardView.findViewById(R.id.content)).setText(reminderCardData.text);
        ((TextView) cardView.findViewById(R.id.prize_text)).setText(SpanUtil.getPrizeSpanString(getContext(), reminderCardData.quantity + "", reminderCardData.unit));
        ((SimpleDraweeView) cardView.findViewById(R.id.img)).setImageURI(reminderCardData.imageUri);

        // The single button opens buttonRightUri and does not close the reminder.
        Button button = (Button) cardView.findViewById(R.id.button);
        button.setText(reminderCardData.buttonRightText);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelp.navigate(getContext()).url(reminderCardData.buttonRightUri).open();
            }
        });
        return cardView;
    }

    /**
     * A medication card with two actions on one record. The top button confirms it and the bottom
     * button skips it, each through medicationMark with a different type.
     */
    private View inflateMedicationCard(final ReminderCardMedication reminderCardMedication) {
        View cardView = inflate(getContext(), R.layout.card_medicine_layout, null);
        ((TextView) cardView.findViewById(R.id.title)).setText(reminderCardMedication.title);
        ((TextView) cardView.findViewById(R.id.content)).setText(reminderCardMedication.content);
        ((TextView) cardView.findViewById(R.id.text)).setText(reminderCardMedication.text);
        ((SimpleDraweeView) cardView.findViewById(R.id.img)).setImageURI(reminderCardMedication.leftIcon);
        ((TextView) cardView.findViewById(R.id.quantity)).setText(String.format("%s%s", reminderCardMedication.quantity, reminderCardMedication.unit));

        Button buttonTop = (Button) cardView.findViewById(R.id.button_top);
        buttonTop.setText(reminderCardMedication.topButtonText);
        buttonTop.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // reminderClose goes first and runs on its own. The mark request is sent whether
                // or not the reminder can be closed, and neither request waits for the other.
                reminderClose();
                Api.getInstance().getUserApi().medicationMark(getContext(),
                        reminderCardMedication.medicationRecordId,
                        MedicationWidgetView.MedicationView.TYPE_CONFIRM,
                        new WbgResponseCallback<WbgResponse<SignUpResult>>() {
                            @Override
                            public void onSuccess(WbgResponse<SignUpResult> signUpResultWbgResponse) {
                                super.onSuccess(signUpResultWbgResponse);
                                // Posts the event so other listeners learn that medication data
                                // changed. This view does not handle the event, and the mark by
                                // itself does not change the stack.
                                EventBus.getDefault().post(new UpdateMedicationEvent());
                            }
                        });
            }
        });

        Button buttonBottom = (Button) cardView.findViewById(R.id.button_bottom);
        buttonBottom.setText(reminderCardMedication.bottomButtonText);
        buttonBottom.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the confirm button; only the mark type differs.
                reminderClose();
                Api.getInstance().getUserApi().medicationMark(getContext(),
                        reminderCardMedication.medicationRecordId,
                        MedicationWidgetView.MedicationView.TYPE_SKIP,
                        new WbgResponseCallback<WbgResponse<SignUpResult>>() {
                            @Override
                            public void onSuccess(WbgResponse<SignUpResult> signUpResultWbgResponse) {
                                super.onSuccess(signUpResultWbgResponse);
                                EventBus.getDefault().post(new UpdateMedicationEvent());
                            }
                        });
            }
        });
        return cardView;
    }

    /**
     * A sign card: an image, HTML text, a month and a day, and a seven-column week table built
     * from rows.
     */
    private View inflateSignCard(ReminderCardSign reminderCardSign) {
        View cardView = inflate(getContext(), R.layout.card_sign_layout, null);
        ((SimpleDraweeView) cardView.findViewById(R.id.img)).setImageURI(reminderCardSign.imageUri);
        ((TextView) cardView.findViewById(R.id.content)).setText(Html.fromHtml(reminderCardSign.text));
        ((TextView) cardView.findViewById(R.id.month)).setText(reminderCardSign.month);
        ((TextView) cardView.findViewById(R.id.day)).setText(reminderCardSign.date);

        // The layout has seven header slots and seven day slots. The loops fill slot i from entry
        // i, so they rely on each list having at most seven entries. Slots past a shorter list
        // keep the layout's own text.
        TextView[] titleView = new TextView[]{
                (TextView) cardView.findViewById(R.id.title1),
                (TextView) cardView.findViewById(R.id.title2),
                (TextView) cardView.findViewById(R.id.title3),
                (TextView) cardView.findViewById(R.id.title4),
                (TextView) cardView.findViewById(R.id.title5),
                (TextView) cardView.findViewById(R.id.title6),
                (TextView) cardView.findViewById(R.id.title7),
        };
        ArrayList<String> titleList = reminderCardSign.rows.thead;
        if (titleList != null && titleList.size() > 0) {
            for (int i = 0; i < titleList.size(); i++) {
                titleView[i].setText(titleList.get(i));
            }
        }

        TextView[] dayView = new TextView[]{
                (TextView) cardView.findViewById(R.id.day1),
                (TextView) cardView.findViewById(R.id.day2),
                (TextView) cardView.findViewById(R.id.day3),
                (TextView) cardView.findViewById(R.id.day4),
                (TextView) cardView.findViewById(R.id.day5),
                (TextView) cardView.findViewById(R.id.day6),
                (TextView) cardView.findViewById(R.id.day7),
        };
        ArrayList<ReminderSignBody> dayList = reminderCardSign.rows.tbody;
        if (dayList != null && dayList.size() > 0) {
            for (int i = 0; i < dayList.size(); i++) {
                // Today's slot shows a fixed one-character label in red instead of its date. Other
                // days show their date in the layout's colour.
                if (dayList.get(i).isToday) {
                    dayView[i].setTextColor(getResources().getColor(R.color.text_red));
                    dayView[i].setText("今");
                } else {
                    dayView[i].setText(dayList.get(i).date);
                }
            }
        }

        return cardView;
    }

    /**
     * The notice card reuses the update card layout. Its button does not navigate: it marks
     * message buttonId read, which may close the card and notify the listener.
     */
    private View inflateNoticeCard(final ReminderCardNotice reminderCardNotice) {
        View cardView = inflate(getContext(), R.layout.card_update_layout, null);
        ((TextView) cardView.findViewById(R.id.title)).setText(Html.fromHtml(reminderCardNotice.title));
        ((TextView) cardView.findViewById(R.id.content)).setText(Html.fromHtml(reminderCardNotice.text));
        Button button = (Button) cardView.findViewById(R.id.button);
        button.setText(reminderCardNotice.buttonText);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                messageRead(reminderCardNotice.buttonId);
            }
        });
        return cardView;
    }

    /**
     * Marks a message read on the server. The top card is closed, if it is still the tapped one,
     * and the listener is told, only when body.status is true.
     */
    private void messageRead(String messageId) {
        // Taken at tap time, so the answer can tell whether the top card is still the one that was
        // tapped.
        final ReminderListModel closingModel = currentReminderModel;
        // The request is sent whatever the closeable value. CloseReminderCard does not check
        // closeable either, so a successful read can slide away a card that reminderClose would
        // refuse.
        Api.getInstance().getUserApi().messageRead(getContext(), messageId, new WbgResponseCallback<WbgResponse<MessageReadResult>>() {
            @Override
            public void onSuccess(WbgResponse<MessageReadResult> messageReadResultWbgResponse) {
                super.onSuccess(messageReadResultWbgResponse);
                // A response without a body would throw here. That exception is caught and
                // printed, so nothing is closed and the listener is not called. When the top card
                // has changed since the tap (a second tap's answer after the first closed it), the
                // new top card stays.
                try {
                    if (messageReadResultWbgResponse.body.status) {
                        if (closingModel == currentReminderModel) {
                            CloseReminderCard();
                        }
                        if (onConfirmListener != null) {
                            onConfirmListener.OnConfirm();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does nothing when there is no current reminder or it is marked not closeable (closeable 0).
     * Otherwise it asks the server to close reminderId with subId and slides the card only after
     * the server reports success.
     */
    private void reminderClose() {
        if (currentReminderModel != null && currentReminderModel.closeable != 0) {
            // Captured before the request, so the callback can compare it by identity with
            // whatever card is on top when the answer arrives.
            final ReminderListModel closingModel = currentReminderModel;
            Api.getInstance().getUserApi().reminderClose(getContext(), currentReminderModel.reminderId, currentReminderModel.subId, new WbgResponseCallback<WbgResponse<ReminderClose>>() {
                @Override
                public void onSuccess(WbgResponse<ReminderClose> reminderCloseWbgResponse) {
                    super.onSuccess(reminderCloseWbgResponse);
                    // Exceptions thrown while animating the close are caught and printed, so they
                    // never escape the network callback. When setData has replaced the stack
                    // before the answer came (a medication mark reloads it), the top card is
                    // another one and stays.
                    try {
                        if (closingModel == currentReminderModel) {
                            CloseReminderCard();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String status, String errorMsg) {
                    super.onError(status, errorMsg);
                }
            });
        }
    }

    /**
     * An update card: HTML title and text, and a button that opens buttonUri.
     */
    private View inflateUpdateCard(final ReminderCardUpdate reminderCardUpdate) {
        View cardView = inflate(getContext(), R.layout.card_update_layout, null);
        ((TextView) cardView.findViewById(R.id.title)).setText(Html.fromHtml(reminderCardUpdate.title));
        ((TextView) cardView.findViewById(R.id.content)).setText(Html.fromHtml(reminderCardUpdate.text));
        Button button = (Button) cardView.findViewById(R.id.button);
        button.setText(reminderCardUpdate.buttonText);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelp.navigate(getContext()).url(reminderCardUpdate.buttonUri).open();
            }
        });
        return cardView;
    }

    /**
     * The ranking card fills a fixed table of three header cells and three body rows of three
     * cells each. thead and tbody need at least three entries, and each row's cells need at least
     * three, or get throws.
     */
    private View inflateRankingCard(final ReminderCardRanking reminderCardRanking) {
        View cardView = inflate(getContext(), R.layout.card_ranking_layout, null);
        ((TextView) cardView.findViewById(R.id.title1)).setText(reminderCardRanking.rows.thead.get(0));
        ((TextView) cardView.findViewById(R.id.title2)).setText(reminderCardRanking.rows.thead.get(1));
        ((TextView) cardView.findViewById(R.id.title3)).setText(reminderCardRanking.rows.thead.get(2));

        ((SimpleDraweeView) cardView.findViewById(R.id.row1_img)).setImageURI(reminderCardRanking.rows.tbody.get(0).iconUrl);
        ((TextView) cardView.findViewById(R.id.row1_1)).setText(reminderCardRanking.rows.tbody.get(0).cells.get(0));
        ((TextView) cardView.findViewById(R.id.row1_2)).setText(reminderCardRanking.rows.tbody.get(0).cells.get(1));
        ((TextView) cardView.findViewById(R.id.row1_3)).setText(reminderCardRanking.rows.tbody.get(0).cells.get(2));
        // A highlighted row has all three of its cells recoloured. Its icon is left as it is.
        if (reminderCardRanking.rows.tbody.get(0).highlight) {
            ((TextView) cardView.findViewById(R.id.row1_1)).setTextColor(getResources().getColor(R.color.official_blue_new));
            ((TextView) cardView.findViewById(R.id.row1_2)).setTextColor(getResources().getColor(R.color.official_blue_new));
            ((TextView) cardView.findViewById(R.id.row1_3)).setTextColor(getResources().getColor(R.color.official_blue_new));

        }

        ((SimpleDraweeView) cardView.findViewById(R.id.row2_img)).setImageURI(reminderCardRanking.rows.tbody.get(1).iconUrl);
        ((TextView) cardView.findViewById(R.id.row2_1)).setText(reminderCardRanking.rows.tbody.get(1).cells.get(0));
        ((TextView) cardView.findViewById(R.id.row2_2)).setText(reminderCardRanking.rows.tbody.get(1).cells.get(1));
        ((TextView) cardView.findViewById(R.id.row2_3)).setText(reminderCardRanking.rows.tbody.get(1).cells.get(2));
        if (reminderCardRanking.rows.tbody.get(1).highlight) {
            ((TextView) cardView.findViewById(R.id.row2_1)).setTextColor(getResources().getColor(R.color.official_blue_new));
            ((TextView) cardView.findViewById(R.id.row2_2)).setTextColor(getResources().getColor(R.color.official_blue_new));
            ((TextView) cardView.findViewById(R.id.row2_3)).setTextColor(getResources().getColor(R.color.official_blue_new));

        }

        ((SimpleDraweeView) cardView.findViewById(R.id.row3_img)).setImageURI(reminderCardRanking.rows.tbody.get(2).iconUrl);
        ((TextView) cardView.findViewById(R.id.row3_1)).setText(reminderCardRanking.rows.tbody.get(2).cells.get(0));
        ((TextView) cardView.findViewById(R.id.row3_2)).setText(reminderCardRanking.rows.tbody.get(2).cells.get(1));
        ((TextView) cardView.findViewById(R.id.row3_3)).setText(reminderCardRanking.rows.tbody.get(2).cells.get(2));
        if (reminderCardRanking.rows.tbody.get(2).highlight) {
            ((TextView) cardView.findViewById(R.id.row3_1)).setTextColor(getResources().getColor(R.color.official_blue_new));
            ((TextView) cardView.findViewById(R.id.row3_2)).setTextColor(getResources().getColor(R.color.official_blue_new));
            ((TextView) cardView.findViewById(R.id.row3_3)).setTextColor(getResources().getColor(R.color.official_blue_new));

        }

        ((TextView) cardView.findViewById(R.id.content)).setText(Html.fromHtml(reminderCardRanking.text));
        ((SimpleDraweeView) cardView.findViewById(R.id.img)).setImageURI(reminderCardRanking.iconUri);
        Button button = (Button) cardView.findViewById(R.id.button);
        button.setText(reminderCardRanking.buttonText);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelp.navigate(getContext()).url(reminderCardRanking.buttonUri).open();
            }
        });

        return cardView;
    }

    /**
     * A product card with two buttons, each opening its own uri. Neither button closes the
     * reminder.
     */
    private View inflateProductCard(final ReminderCardProduct reminderCardProduct) {
        View cardView = inflate(getContext(), R.layout.card_product_layout, null);
        ((SimpleDraweeView) cardView.findViewById(R.id.product_img)).setImageURI(reminderCardProduct.imageUri);
        ((TextView) cardView.findViewById(R.id.title)).setText(Html.fromHtml(reminderCardProduct.title));
        ((TextView) cardView.findViewById(R.id.content)).setText(Html.fromHtml(reminderCardProduct.text));

        ((TextView) cardView.findViewById(R.id.price_text)).setText(String.format("%s%s", reminderCardProduct.priceAmount, reminderCardProduct.priceUnit));

        Button buttonLeft = (Button) cardView.findViewById(R.id.button_left);
        buttonLeft.setText(reminderCardProduct.buttonLeftText);
        buttonLeft.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelp.navigate(getContext()).url(reminderCardProduct.buttonLeftUri).open();
            }
        });

        Button buttonRight = (Button) cardView.findViewById(R.id.button_right);
        buttonRight.setText(reminderCardProduct.buttonRightText);
        buttonRight.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelp.navigate(getContext()).url(reminderCardProduct.buttonRightUri).open();
            }
        });

        return cardView;
    }

    /**
     * A photo card: HTML title and text, a prize line, seven day slots filled from sequenceList,
     * and a button that opens buttonUri.
     */
    private View inflatePhotoCard(final ReminderCardPhoto reminderCardPhoto) {
        View cardView = inflate(getContext(), R.layout.card_photo_layout, null);
        ((TextView) cardView.findViewById(R.id.title)).setText(Html.fromHtml(reminderCardPhoto.title));
        ((TextView) cardView.findViewById(R.id.text)).setText(Html.fromHtml(reminderCardPhoto.text));
        ((TextView) cardView.findViewById(R.id.prize_text)).setText(SpanUtil.getPrizeSpanString(getContext(), reminderCardPhoto.prizeAmount, reminderCardPhoto.prizeUnit));
        // Slot i shows entry i's date, so at most seven entries fit. Unused slots keep the
        // layout's content.
        TextView[] dayView = new TextView[]{
                (TextView) cardView.findViewById(R.id.day1),
                (TextView) cardView.findViewById(R.id.day2),
                (TextView) cardView.findViewById(R.id.day3),
                (TextView) cardView.findViewById(R.id.day4),
                (TextView) cardView.findViewById(R.id.day5),
                (TextView) cardView.findViewById(R.id.day6),
                (TextView) cardView.findViewById(R.id.day7),
        };


        ArrayList<ReminderPhotoInfo> dayList = reminderCardPhoto.sequenceList;
        if (dayList != null && dayList.size() > 0) {
            for (int i = 0; i < dayList.size(); i++) {
                dayView[i].setText(dayList.get(i).date);
                // Completed days get a blue circle and white text. The today check runs after this
                // one, so a day that is both completed and today ends up with the red circle.
                if (dayList.get(i).isCompleted) {
                    dayView[i].setBackgroundResource(R.drawable.photo_circle_blue);
                    dayView[i].setTextColor(getResources().getColor(R.color.color_white));
                }
                if (dayList.get(i).isToday) {
                    dayView[i].setBackgroundResource(R.drawable.photo_circle_red);
                    dayView[i].setTextColor(getResources().getColor(R.color.color_white));
                }
            }
        }


        Button button = (Button) cardView.findViewById(R.id.button);
        button.setText(reminderCardPhoto.buttonText);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelp.navigate(getContext()).url(reminderCardPhoto.buttonUri).open();
            }
        });
        return cardView;
    }

    /**
     * An auth card: title, two icon-and-text pairs, a prize line and a button that opens
     * buttonUri. It does not close the reminder.
     */
    private View inflateAuthCard(final ReminderCardAuth reminderCardAuth) {
        View cardView = inflate(getContext(), R.layout.card_auth_layout, null);
        ((TextView) cardView.findViewById(R.id.title)).setText(Html.fromHtml(reminderCardAuth.title));
        ((TextView) cardView.findViewById(R.id.left_text)).setText(Html.fromHtml(reminderCardAuth.leftText));
        ((SimpleDraweeView) cardView.findViewById(R.id.left_img)).setImageURI(reminderCardAuth.leftIcon);
        ((TextView) cardView.findViewById(R.id.middle_text)).setText(Html.fromHtml(reminderCardAuth.middleText));
        ((SimpleDraweeView) cardView.findViewById(R.id.middle_img)).setImageURI(reminderCardAuth.middleIcon);
        ((TextView) cardView.findViewById(R.id.prize_text)).setText(SpanUtil.getPrizeSpanString(getContext(), reminderCardAuth.prizeAmount, reminderCardAuth.prizeUnit));
        Button button = (Button) cardView.findViewById(R.id.button);
        button.setText(reminderCardAuth.buttonText);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelp.navigate(getContext()).url(reminderCardAuth.buttonUri).open();
            }
        });
        return cardView;
    }

    /**
     * An invite card: title, text, two number-and-label pairs, a prize line and a button.
     */
    private View inflateInviteCard(final ReminderCardInvite reminderCardInvite) {
        View cardView = inflate(getContext(), R.layout.card_invite_layout, null);
        ((TextView) cardView.findViewById(R.id.title)).setText(Html.fromHtml(reminderCardInvite.title));
        ((TextView) cardView.findViewById(R.id.text)).setText(Html.fromHtml(reminderCardInvite.text));
        ((TextView) cardView.findViewById(R.id.left_number)).setText(reminderCardInvite.leftNumber);
        ((TextView) cardView.findViewById(R.id.left_text)).setText(reminderCardInvite.leftText);
        ((TextView) cardView.findViewById(R.id.middle_number)).setText(reminderCardInvite.middleNumber);
        ((TextView) cardView.findViewById(R.id.middle_text)).setText(reminderCardInvite.middleText);
        ((TextView) cardView.findViewById(R.id.prize_text)).setText(SpanUtil.getPrizeSpanString(getContext(), reminderCardInvite.prizeAmount, reminderCardInvite.prizeUnit));

        Button button = (Button) cardView.findViewById(R.id.button);
        button.setText(reminderCardInvite.buttonText);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                RouterHelp.navigate(getContext()).url(reminderCardInvite.buttonUri).open();
                // Unlike the other navigating cards, this one also closes the reminder when it is
                // closeable. The route opens first, and the card slides away once the server
                // answers.
                reminderClose();
            }
        });
        return cardView;
    }

    /**
     * Replaces any earlier listener; passing null turns notification off.
     */
    public void setOnConfirmListener(OnConfirmListener onConfirmListener) {
        this.onConfirmListener = onConfirmListener;
    }

    /**
     * Called with no arguments after a notice message is reported read.
     */
    public interface OnConfirmListener {
        void OnConfirm();
    }

    /**
     * Replaces the whole stack with the given reminders. A null or empty list is ignored, which
     * keeps the old cards, the old list and the current reminder.
     */
    public void setData(ArrayList<ReminderListModel> reminderList) {
        if (reminderList == null || reminderList.size() == 0) {
            return;
        }
        mReminderList = new ArrayList<>();
        // The old cards go first, so the stack and mReminderList hold only the new reminders.
        rootView.removeAllViews();
        // Walks backwards so the first reminder ends on top. For [A, B, C], C is added first and A
        // last, so A is the top card and mReminderList is [C, B, A]. A reminder with no card for
        // its componentId is left out of both, which keeps the indices aligned.
        for (int i = reminderList.size() - 1; i >= 0; i--) {
            ReminderListModel reminderListModel = reminderList.get(i);
            View cardView = createCardView(reminderListModel);
            if (cardView != null) {
                mReminderList.add(reminderListModel);
                rootView.addView(cardView);
            }
        }
        // Sets the title and the more button from the new top card. If every reminder was skipped,
        // the stack is empty and the more button is hidden.
        refreshCurrentReminderCard();

    }
}
