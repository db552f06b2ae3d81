/*
 * A bubble for a factor that is still growing: it shows the time left, spins its icon and bobs
 * like the ready bubble. On tap it only shows a long toast with that time and makes no network
 * call. Spin and bob periods are random per instance, so separate bubbles drift out of step.
 */
package com.galderio.laiyintribe.views;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.FactorWaiteItem;
import com.galderio.laiyintribe.utils.Utils;

import java.util.Random;

public class FetchWaiteItemView extends LinearLayout {


    public FetchWaiteItemView(final Context context, final FactorWaiteItem factorWaiteItem) {
        super(context);
        inflate(getContext(), R.layout.fetch_waite_item, this);
        TextView tvGrouthNum = (TextView) findViewById(R.id.tv_waite_time);

        tvGrouthNum.setText(factorWaiteItem.timeToGrow);

        ImageView grouthImage = (ImageView) findViewById(R.id.iv_rotate_icon);
        // The spin period is getRandom(3, 0) + 3 seconds; getRandom(3, 0) starts from 0, 1 or 2
        // before dip2px.
        startCircleAnim(grouthImage, getRandom(3, 0) + 3);
        startMoveAnima();

        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tip string resource formats timeToGrow into its text.
                Toast.makeText(context, context.getString(R.string.waite_factor_tip, factorWaiteItem.timeToGrow), Toast.LENGTH_LONG).show();
            }
        });

    }


    private int getRandom(int rd, int base) {
        Random random = new Random();
        // Returns nextInt(rd) - base passed through dip2px, so the result is never below the
        // converted value of -base.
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

        // Bob depth is 5 to 9 dp before conversion, applied as 0 → distance → 0 so each endless
        // cycle ends where it began.
        int distance = getRandomDistance(5, 5);

        ObjectAnimator translateAnimationUP = ObjectAnimator.ofFloat(this, "translationY", 0, distance, 0);
        translateAnimationUP.setRepeatCount(Animation.INFINITE);

        int dur = getRandom(2, 0);
        translateAnimationUP.setDuration((3 + dur) * 1000);

        translateAnimationUP.setInterpolator(new LinearInterpolator());
        translateAnimationUP.start();
    }


    private void startCircleAnim(View rotateView, int animTime) {

        // One full turn every animTime seconds at constant speed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(rotateView, "rotation", 0, 360);
        animator.setRepeatMode(ObjectAnimator.RESTART);
        // With RESTART, each turn starts again from 0 degrees.
        animator.setRepeatCount(ObjectAnimator.INFINITE);

        animator.setInterpolator(new LinearInterpolator());

        animator.setDuration(animTime * 1000);
        animator.start();

    }
}
