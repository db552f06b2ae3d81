/*
 * Builds one floating bubble for a factor list: a collectable bubble showing a quantity, or a
 * waiting bubble showing a grow time. Each constructor inflates the same layout and picks random
 * margins. It then starts an endless spin on the icon and an endless vertical bob on the whole
 * view. The margins are stored in the public lp, which this class never attaches to itself.
 * Tapping a collectable bubble posts a draw request; on success the bubble hides, and when no
 * visible sibling remains an UpdateGrouthEvent is posted.
 */
package com.galderio.laiyintribe.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.app.LaiyinApplication;
import com.galderio.laiyintribe.app.LaiyinPrefences;
import com.galderio.laiyintribe.model.FactorDrawResult;
import com.galderio.laiyintribe.model.FactorGrouthItem;
import com.galderio.laiyintribe.model.FactorWaiteItem;
import com.galderio.laiyintribe.model.UpdateFactorEvent;
import com.galderio.laiyintribe.model.UpdateGrouthEvent;
import com.galderio.laiyintribe.net.http.HaizhiRestClient;
import com.galderio.laiyintribe.net.http.WbgResponse;
import com.galderio.laiyintribe.net.http.WbgResponseCallback;
import com.galderio.laiyintribe.utils.JsonHelp;
import com.galderio.laiyintribe.utils.StringUtils;
import com.galderio.laiyintribe.utils.Utils;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class GrouthItemView extends LinearLayout{

	/**
	 * Holds the random margins; this class never applies it, so they only take effect where lp is
	 * used when the view is added.
	 */
	public LayoutParams lp;
	/**
	 * Kept public in px so a later bubble's constructor can receive it as preMarginBottom.
	 */
	public int marginBottom;
	
	
	/**
	 * Set true only in the wide-gap branch below; the constructor parameter of the same name
	 * shadows it.
	 */
	public boolean preMarginFlag;
	
	public GrouthItemView(final Context context,  final FactorGrouthItem factorGrouthItem, int preMarginBottom, boolean preMarginFlag, int size) {
		super(context);
		
		inflate(getContext(), R.layout.factor_grouth_item, this);
		
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// getRandom(180, 90) yields a dp value from -90 to 89, so a bubble may sit below its
		// baseline.
		marginBottom = getRandom(180, 90);
		int distance = Math.abs(marginBottom - preMarginBottom);
		int marginLeft = 0;
	
		// With more than 6 items, a bubble whose height differs from the previous one by over 100
		// px, while the previous one did not shift, gets a negative left margin. getRandom(10, 30)
		// gives -30 to -21 dp, pulling it left toward its neighbour. Otherwise the left margin is
		// 0 to 4 dp, or 0 to 9 dp for small lists.
		if(size > 6) {
			if(distance > 100 && !preMarginFlag) {
				marginLeft = getRandom(10, 30);
				this.preMarginFlag = true;
			} else {
				marginLeft = getRandom(5, 0);
			}
		} else {
			marginLeft = getRandom(10, 0);
		}
		
		lp.setMargins(marginLeft, 0, 0, marginBottom);
		
		TextView tvGrouthNum = (TextView)findViewById(R.id.tv_grouth_num);
		tvGrouthNum.setText(StringUtils.pointTwo(factorGrouthItem.factorQuantity));
		
		ImageView grouthImage = (ImageView)findViewById(R.id.iv_rotate_grouth);
		
		
		startCircleAnim(grouthImage, getRandom(3, 0) + 3);
		
		startMoveAnima(marginBottom);
		
		
		setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				drawFactor(v, context, factorGrouthItem);
				
			}
		});
		
		
	}
	
	
	public GrouthItemView(final Context context, final FactorWaiteItem factorWaiteItem) {
		super(context);
		
		inflate(getContext(), R.layout.factor_grouth_item, this);
		
		lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		
		// Waiting bubbles use a narrower band, -50 to 49 dp, and a left margin of 10 to 19 dp.
		marginBottom = getRandom(100, 50);
	
		int marginLeft = getRandomDistance(10, 10);
		
		lp.setMargins(marginLeft, 0, 0, marginBottom);
		
		TextView tvGrouthNum = (TextView)findViewById(R.id.tv_grouth_num);
		tvGrouthNum.setText(factorWaiteItem.timeToGrow);
		
		ImageView waiteImage = (ImageView)findViewById(R.id.iv_rotate_grouth);
		waiteImage.setImageResource(R.drawable.waite_grouth);
		
		startCircleAnim(waiteImage, getRandom(3, 0) + 3);
		
		startMoveAnima(marginBottom);
		
		
		setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Waiting bubbles only show the grow time in a toast; no request is sent.
				Toast.makeText(context, context.getString(R.string.waite_factor_tip, factorWaiteItem.timeToGrow), Toast.LENGTH_LONG).show();
			}
		});
	}
	
	
	
	
	// Random dp value in [-base, rd - base), converted to px
	private int getRandom(int rd, int base) {  
      Random random = new Random();  
      int rNum=random.nextInt(rd) - base;
      return Utils.dip2px(rNum);  
	}  
	
	
	// Random dp value in [base, rd + base), converted to px
	private int getRandomDistance(int rd, int base) {  
	      Random random = new Random();  
	      int rNum=random.nextInt(rd) + base;
	      return Utils.dip2px(rNum);  
	}  
	
	
	private void startMoveAnima(int marginBottom) {
		// The bob amplitude is 10 to 39 dp. It is negated for bubbles with a negative bottom
		// margin, so those drift up instead of down.
		int distance = getRandomDistance(30, 10);
		if(marginBottom < 0) {
			distance = -distance;
		}
        // Starts and ends at 0, so each repeat loops without a jump.
        ObjectAnimator anim = ObjectAnimator.ofFloat(this, "translationY", 0f, distance, 0f);
        anim.setRepeatCount(ObjectAnimator.INFINITE);
        int dur = getRandom(4, 0) + 5;

        anim.setDuration(dur * 1000);
        anim.setInterpolator(new LinearInterpolator());
        anim.start();
	}
	
	
	
	/**
	 * Slides a view down 30 dp over two seconds, then hides it. Like drawFactor, it posts
	 * UpdateGrouthEvent once the parent has no visible child left.
	 */
	private void dimissAnima(final View animationView) {
		int distance = Utils.dip2px(30);
        ObjectAnimator anim = ObjectAnimator.ofFloat(animationView, "translationY", 0f, distance);
        anim.setRepeatCount(0);
        anim.setDuration(2000);
        anim.setInterpolator(new LinearInterpolator());
        anim.addListener(new AnimatorListenerAdapter() {
        	public void onAnimationEnd(Animator animation) { 
        		animationView.setVisibility(INVISIBLE);
        		
        		animationView.clearAnimation();
        		ViewGroup parent = (ViewGroup) animationView.getParent();
        		if(getVisiableChildViewCount(parent) == 0) {
        			EventBus.getDefault().post(new UpdateGrouthEvent());
        		}
        		
        	} 
        });
        
        anim.start();
	}
	
	
	private void startCircleAnim(View rotateView, int duration) {
		ObjectAnimator anim = ObjectAnimator.ofFloat(rotateView, "rotation", 0f,
				360f);
		anim.setRepeatMode(ObjectAnimator.RESTART);
		anim.setRepeatCount(ObjectAnimator.INFINITE);
		anim.setInterpolator(new LinearInterpolator());
		anim.setDuration(duration * 1000);
		anim.start();
	}
	
	
	
	
	
	private void drawFactor(final View clickView,final Context context, final FactorGrouthItem factorGrouthItem) {
		// The request is tagged with this view. factorId is sent as its JSON string form along
		// with the stored access token.
		HaizhiRestClient.post("laiyin/api/TribeUserFactorInfos/drawFactor").tag(this)
		.params("factorId", JsonHelp.toJsonString(factorGrouthItem.factorId))
		.params("access_token", LaiyinPrefences.getAccesstoken(context))
		.execute(new WbgResponseCallback<WbgResponse<FactorDrawResult>>() {

			@Override
			public void onSuccess(WbgResponse<FactorDrawResult> response) {
				// The UI changes only when the response is ok, the body is non-null and status is
				// true; any other outcome leaves the bubble visible and unchanged.
				if(response.ok) {
					FactorDrawResult factorDrawResult = response.body;
					if(factorDrawResult!= null) {
						if(factorDrawResult.status) {
							// The new total is broadcast and also cached on the application
							// object, so both stay in step.
							EventBus.getDefault().post(new UpdateFactorEvent(factorDrawResult.totalFactor, 1));
							LaiyinApplication.getInsatance().totalFactor = factorDrawResult.totalFactor;
							
							
							clickView.setVisibility(INVISIBLE);
							clickView.clearAnimation();
							
							ViewGroup parent = (ViewGroup) clickView.getParent();
							// Checked after hiding the clicked view, so it is not counted; the
							// event fires only for the last bubble collected.
							if(getVisiableChildViewCount(parent) == 0) {
								EventBus.getDefault().post(new UpdateGrouthEvent());
							}


							
												
						}
					}
				}
				
			}
			
			@Override
			public void onFinish() {
				
			}

			
		});
	}
	
	
	
	/**
	 * Counts only VISIBLE children, so INVISIBLE and GONE both count as gone; an empty parent
	 * returns 0.
	 */
	private int getVisiableChildViewCount(ViewGroup parent) {
		int count = parent.getChildCount();
		int num = 0;
		for(int i = 0; i < count; ++i) {
			if(parent.getChildAt(i).getVisibility() == VISIBLE) {
				num++;
			}
		}
		return num;
	}
}
