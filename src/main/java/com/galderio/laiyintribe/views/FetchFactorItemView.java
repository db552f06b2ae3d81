/*
 * A ready-to-collect bubble: it shows the item's factor quantity, bobs up and down without end,
 * and on tap asks the server to draw that factor. On success it posts an UpdateFactorEvent with
 * the new total and this view's current position, and stores the total on the application
 * instance. FactorWidgetView sets position when adding the view and sets it again after a sibling
 * is removed.
 */
package com.galderio.laiyintribe.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.model.FactorDrawResult;
import com.galderio.laiyintribe.model.FactorGrouthItem;
import com.galderio.laiyintribe.model.UpdateFactorEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.JsonHelp;
import com.galderio.laiyintribe.utils.StringUtils;
import com.galderio.laiyintribe.utils.Utils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class FetchFactorItemView extends LinearLayout {
    /**
     * Child index in the parent container. It is read when the response arrives, not at tap time,
     * so any renumbering in between is carried in the event.
     */
    public int position;

    public FetchFactorItemView(final Context context, final FactorGrouthItem factorGrouthItem) {
        super(context);
        inflate(getContext(), R.layout.fetch_factor_item, this);
        TextView tvGrouthNum = (TextView) findViewById(R.id.tv_grouth_num);

        tvGrouthNum.setText(StringUtils.pointTwo(factorGrouthItem.factorQuantity));
       startMoveAnima();
       setOnClickListener(new OnClickListener() {
           @Override
           public void onClick(View v) {
               drawFactor(context,factorGrouthItem);
           }
       });

    }


    private int getRandom(int rd, int base) {
        Random random = new Random();
        // Returns nextInt(rd) - base before dip2px, so getRandom(2, 0) starts from 0 or 1.
        int rNum = random.nextInt(rd) - base;
        return Utils.dip2px(rNum);
    }

    /**
     * 获得随机距离(px)
     */
    private int getRandomDistance(int rd, int base) {
        Random random = new Random();
        int rNum = random.nextInt(rd) + base;
        return Utils.dip2px(rNum);
    }


    /**
     * 开始移动动画
     */
    private void startMoveAnima() {

        // Bob depth is 5 to 9 dp before conversion. Going 0 → distance → 0 makes each cycle end
        // where it began, so the endless repeat has no jump.
        int distance = getRandomDistance(5, 5);

        ObjectAnimator translateAnimationUP = ObjectAnimator.ofFloat(this, "translationY", 0, distance, 0);
        translateAnimationUP.setRepeatCount(Animation.INFINITE);

        int dur = getRandom(2, 0);
        // The period is 3 seconds plus dur whole seconds, where dur is the converted getRandom
        // result.
        translateAnimationUP.setDuration((3 + dur) * 1000);

        translateAnimationUP.setInterpolator(new LinearInterpolator());
        translateAnimationUP.start();
    }


    /**
     * 收取因子
     */
    private void drawFactor(final Context context, FactorGrouthItem factorGrouthItem) {
        // factorId is serialised with JsonHelp before sending, and the stored access token goes
        // with it.
        HaizhiRestClient.post("laiyin/api/TribeUserFactorInfos/drawFactor").tag(this)
                .params("factorId", JsonHelp.toJsonString(factorGrouthItem.factorId))
                .params("access_token", LaiyinPrefences.getAccesstoken(context))
                .execute(new WbgResponseCallback<WbgResponse<FactorDrawResult>>() {
                    @Override
                    public void onSuccess(WbgResponse<FactorDrawResult> factorDrawResultWbgResponse) {

                        // Only an ok response with a non-null body whose status is true counts.
                        // Any other outcome posts nothing, so the bubble stays and can be tapped
                        // again.
                        if(factorDrawResultWbgResponse.ok){
                        FactorDrawResult factorDrawResult =factorDrawResultWbgResponse.body;
                            if (factorDrawResult!=null&&factorDrawResult.status){

                                //通知领取成功
                                EventBus.getDefault().post(new UpdateFactorEvent(factorDrawResult.totalFactor,position));
                                LaiyinApplication.getInsatance().totalFactor=factorDrawResult.totalFactor;

                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }
                });

    }

}
