/*
 * Lists the user's messages in a recycler view backed by messageModelList, which the adapter holds
 * and which each fetch refills in place. A fetch runs on create and on every load request from the
 * swipe view, whose pull-to-refresh is turned off. Tapping a message reports it as read by id, and
 * the menu action marks all messages read and then fetches the list again.
 */
package com.galderio.laiyintribe.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.adapter.MessageListAdapter;
import com.galderio.laiyintribe.app.Api;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.model.MessageModel;
import com.galderio.laiyintribe.model.MessageReadResult;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.MessageListModel;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.StringUtils;
import com.galderio.laiyintribe.views.CustomSwipeRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageListActivity extends BaseActivity implements CustomSwipeRefreshView.OnLoadListener {

    @BindView(R.id.rv_factor_list)
    RecyclerView rvFactorList;
    @BindView(R.id.swipe_layout)
    CustomSwipeRefreshView swipeLayout;


    private MessageListAdapter messageListAdapter;

    /**
     * Shared with the adapter by reference, so it is cleared and refilled rather than replaced,
     * then followed by notifyDataSetChanged.
     */
    List<MessageModel> messageModelList = new ArrayList<MessageModel>();

    /**
     * Starts at 1 and grows by one after each response with a non-null list.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_message_list, true);
        setTitle(R.string.message_center);
        rvFactorList.setLayoutManager(new LinearLayoutManager(this));

        swipeLayout.setOnLoadListener(this);
        // Only load requests reach this screen, because refresh is turned off.
        swipeLayout.setIsRefresh(false);


        messageListAdapter = new MessageListAdapter(messageModelList);
        messageListAdapter.setMessageReadListener(new MessageListAdapter.OnMessageReadListener() {
            @Override
            public void onReadClickListener(String id) {
                //消息已读
                messageRead(StringUtils.stringToInt(id));
            }
        });
        rvFactorList.setAdapter(messageListAdapter);
        getMessageList();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_message_list, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_message_all_read) {
            //标记全部已读
            messageAllRead();
        }
        return super.onOptionsItemSelected(item);
    }

    public static Intent getIntent(Context context) {
        Intent intent = new Intent(context, MessageListActivity.class);
        return intent;
    }

    /**
     * Posts a JSON body with markAll set to 1, with the access token as a parameter, and on
     * success reloads the list so read states update. A JSONException is caught silently and the
     * post is still sent.
     */
    private void messageAllRead() {
        JSONObject postObj = new JSONObject();
        Map<String, String> params = new HashMap<>();
        try {
            postObj.put("markAll", 1);
            params.put("access_token", LaiyinPrefences.getAccesstoken(this));

        } catch (JSONException e) {
        }
        HaizhiRestClient.post(this, "laiyin/api/TribeUserMessages/readMessage", params, postObj.toString(), new HaizhiRestClient.SuccessCallBack() {
            @Override
            public void onObjectSuccess(String statusCode, Object data) {
                getMessageList();
            }
        });
    }

    /**
     * Reports a single message as read; the success handler only defers to the base callback, so
     * the list is not reloaded here.
     */
    private void messageRead(int messageId) {
        Api.getInstance().getUserApi().messageRead(this, String.valueOf(messageId), new WbgResponseCallback<WbgResponse<MessageReadResult>>() {
            @Override
            public void onSuccess(WbgResponse<MessageReadResult> messageReadResultWbgResponse) {
                super.onSuccess(messageReadResultWbgResponse);
            }
        });
    }

    /**
     * Fetches messages with the stored token and sends no page parameter. A non-null list replaces
     * the shown contents entirely, while a null list leaves them unchanged.
     */
    private void getMessageList() {
        HaizhiRestClient.get("laiyin/api/TribeUserMessages/userMessages").tag(this)
                .params("access_token", LaiyinPrefences.getAccesstoken(this))
                .execute(new WbgResponseCallback<WbgResponse<MessageListModel<MessageModel>>>() {
                    @Override
                    public void onSuccess(WbgResponse<MessageListModel<MessageModel>> response) {
                        List<MessageModel> tempList = response.body.list;
                        if (tempList != null ) {
                            page = page + 1;
                            messageModelList.clear();
                            messageModelList.addAll(tempList);
                            messageListAdapter.notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }

    /**
     * A load request fetches the same list again and replaces the contents instead of appending
     * another page.
     */
    @Override
    public void onLoad() {
        getMessageList();
    }
}
