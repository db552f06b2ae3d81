/*
 * Shows a factor-collection widget: a looping asset GIF, the formatted total, a ViewFlipper of
 * tappable messages, and up to six floating bubbles placed in a container using the slot layouts
 * in rlList. Construction inflates the layout, builds the six randomised slot layouts and starts
 * the GIF; initViewData then fills everything from an AppFactorWidgetData, which the class keeps
 * and changes in place afterwards. Ready bubbles take the first slots and waiting bubbles fill the
 * rest, and each waiting item put on screen is flagged as shown. After a collection,
 * refreshFactorNum updates the stored total and flies the bubble into the GIF, and actionAnimaEnd
 * then puts the next unshown waiting item into the freed slot.
 */
package com.galderio.laiyintribe.views;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.AppFactorWidgetData;
import com.galderio.laiyintribe.model.AppletMessage;
import com.galderio.laiyintribe.model.FactorGrowthModel;
import com.galderio.laiyintribe.model.FactorWaiteItem;
import com.galderio.laiyintribe.router.RouterHelp;
import com.galderio.laiyintribe.utils.StringUtils;
import com.galderio.laiyintribe.utils.Utils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class FactorWidgetView extends LinearLayout {
    private Context mContext;
    private SimpleDraweeView iv_factor_anim;
    private TextView tv_factor_title;
    private TextView tv_my_factor_num;
    private ViewFlipper vf_factor_message;
    private ViewGroup rl_factor_grouth;
    private RelativeLayout rl_factor_head;

    private LinearLayout ll_factor_bottom;
    private ViewFlipper vf_bottom_factor_message;

    /**
     * Six slot layouts, indexed in the order they are added: 0 left-top, 1 right-top, 2
     * left-middle, 3 left-bottom, 4 right-middle, 5 right-bottom. A bubble's child index also
     * picks its slot here.
     */
    public List<RelativeLayout.LayoutParams> rlList = new ArrayList<>();

    /**
     * Set by initViewData and changed in place by refreshFactorNum and actionAnimaEnd, so
     * refreshFactorNum must not run before initViewData.
     */
    private AppFactorWidgetData appFactorWidgetData;

    public FactorWidgetView(Context context) {
        super(context);
        initView(context);
    }

    public FactorWidgetView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    /**
     * Both constructors end here. The views must be looked up before initGrouthAnim uses
     * iv_factor_anim. rlList is filled only once here, so every later rebuild reuses the same
     * random slot positions.
     */
    private void initView(Context context) {
        mContext = context;

        inflate(context, R.layout.factor_widget_view,this);

        iv_factor_anim = (SimpleDraweeView) findViewById(R.id.iv_factor_anim);
        tv_factor_title = (TextView) findViewById(R.id.tv_factor_title);
        tv_my_factor_num = (TextView) findViewById(R.id.tv_my_factor_num);
        vf_factor_message = (ViewFlipper) findViewById(R.id.vf_factor_message);
        rl_factor_grouth = (ViewGroup) findViewById(R.id.rl_factor_grouth);
        rl_factor_head = (RelativeLayout) findViewById(R.id.rl_factor_head);

        ll_factor_bottom = (LinearLayout) findViewById(R.id.ll_factor_bottom);
        vf_bottom_factor_message = (ViewFlipper) findViewById(R.id.vf_bottom_factor_message);

        initLayoutParam();

        initGrouthAnim();
    }


    private void initLayoutParam() {


        //左边第一个位置
        RelativeLayout.LayoutParams rlLeftTop = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlLeftTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlLeftTop.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        // Each margin is a random whole dp value from getRandomDistance. For example,
        // getRandomDistance(30,20) gives 20 to 49 dp, so slots differ between widget instances but
        // stay fixed within one.
        rlLeftTop.setMargins(getRandomDistance(30,20), getRandomDistance(20,10), 0, 0);


        //左边第二个位置
        RelativeLayout.LayoutParams rlLeftMiddle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlLeftMiddle.addRule(RelativeLayout.CENTER_VERTICAL);
        rlLeftMiddle.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlLeftMiddle.setMargins(getRandomDistance(10,10),getRandomDistance(10,10),0, 0);


        //左边第三个位置
        RelativeLayout.LayoutParams rlLeftBottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlLeftBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlLeftBottom.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        rlLeftBottom.setMargins(getRandomDistance(30,20),0,0, getRandomDistance(10,10));


        //右边第一个位置
        RelativeLayout.LayoutParams rlRightTop = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlRightTop.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        rlRightTop.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlRightTop.setMargins(0, getRandomDistance(20,10), getRandomDistance(20,30), 0);

        //右边第二个位置
        RelativeLayout.LayoutParams rlRightMiddle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlRightMiddle.addRule(RelativeLayout.CENTER_VERTICAL);
        rlRightMiddle.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlRightMiddle.setMargins(0,0,getRandomDistance(10,10), getRandomDistance(10,10));

         //右边第三个位置
        RelativeLayout.LayoutParams rlRightBottom = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        rlRightBottom.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rlRightBottom.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        rlRightBottom.setMargins(0,0, getRandomDistance(30,20), getRandomDistance(10,10));




        // The order of adding, not the order of declaring, sets the slot indices: the two top
        // corners fill first, then left-middle, left-bottom, right-middle and right-bottom.
        rlList.add(rlLeftTop);
        rlList.add(rlRightTop);
        rlList.add(rlLeftMiddle);
        rlList.add(rlLeftBottom);
        rlList.add(rlRightMiddle);
        rlList.add(rlRightBottom);

    }




    /**
     * 初始化gif动画
     */
    private void initGrouthAnim() {

        // Any failure while building the controller is swallowed, and the view is left without the
        // animation.
        try {

            // The GIF is loaded from the app's assets. Passing the old controller lets Fresco
            // reuse it, and auto-play starts the loop with no listener.
            Uri uri = new Uri.Builder().scheme("asset").path("factor_bg_nima.gif").build();
            DraweeController controller = Fresco.newDraweeControllerBuilder().setUri(uri)
                    .setAutoPlayAnimations(true)
                    .setOldController(iv_factor_anim.getController())
                    .build();

            iv_factor_anim.setController(controller);
        } catch (Exception e) {

        }
    }


    public void initViewData(final AppFactorWidgetData appFactorWidgetData, boolean isHomePage) {
        this.appFactorWidgetData = appFactorWidgetData;

        // isHomePage picks the header layout with its title or the bottom layout with its own
        // flipper. The title text is set only on the home page.
        if(isHomePage){
            //显示在首页
            rl_factor_head.setVisibility(VISIBLE);
            ll_factor_bottom.setVisibility(GONE);
            tv_factor_title.setText(appFactorWidgetData.title);
        }else{

            //非首页
            rl_factor_head.setVisibility(GONE);
            ll_factor_bottom.setVisibility(VISIBLE);

        }

        //设置头部总因子数量
        tv_my_factor_num.setText(StringUtils.pointTwo(appFactorWidgetData.totalFactor));

        //因子成长
        rl_factor_grouth.removeAllViews();
        // All three containers are emptied before rebuilding, so calling initViewData again
        // replaces the children instead of stacking them.
        vf_factor_message.removeAllViews();
        vf_bottom_factor_message.removeAllViews();

        initViewFlipper(isHomePage);

        //初始化动画
        initGrouthChildViews(appFactorWidgetData.availableProfit);
    }

    /**
     * 控件轮播控件
     */
    private void initViewFlipper(boolean isHomePage) {
        // messages must be non-null, since size() is called on it without a check. An empty list
        // leaves both flippers empty.
        final ArrayList<AppletMessage> messageArrayList = appFactorWidgetData.messages;
        for (int i = 0; i < messageArrayList.size(); ++i) {
            // Copied into a final local so that each click listener opens its own message's
            // targetUri.
            final int index = i;
            TextView tv = (TextView) View.inflate(mContext, R.layout.banner_marquee, null);
            tv.setTextColor(getResources().getColor(R.color.color_999999));
            tv.setText(messageArrayList.get(i).content);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RouterHelp.navigate(getContext()).url(messageArrayList.get(index).targetUri).open();
                }
            });

            // Home-page messages go to the header flipper at the layout's text size. Elsewhere
            // they go to the bottom flipper at 14sp.
            if(isHomePage){
                vf_factor_message.addView(tv);
            }else{
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
                vf_bottom_factor_message.addView(tv);
            }
        }
    }


    /**
     * 初始化成长待领取view
     */
    private void initGrouthChildViews(FactorGrowthModel factorGrowthModel) {
        // Failures, such as a null avaiableFactors or nextFactors, are swallowed, and any bubbles
        // added so far stay.
        try {
            int grouthSize = factorGrowthModel.avaiableFactors.size();

            // Ready bubbles take slots 0 to n-1, so each one's position starts equal to its list
            // index and to its child index.
            for (int i = 0; i < grouthSize; i++) {
                //添加待领取
                FetchFactorItemView grouthItemView = new FetchFactorItemView(mContext, factorGrowthModel.avaiableFactors.get(i));
                grouthItemView.position = i;
                rl_factor_grouth.addView(grouthItemView, rlList.get(i));
            }
            // The rest of the six slots go to waiting items. For example, 2 ready items leave 4
            // slots, filled from nextFactors[0..3] at slots 2 to 5; with only 1 next item, just
            // slot 2 is used. With six ready items this is 0 and no waiting bubble is added.
            int everySize = 6 - grouthSize;
            int nextSizze = factorGrowthModel.nextFactors.size();

            for (int i = 0; i < everySize; i++) {
                if (i < nextSizze) {
                    //添加waite item view
                    FetchWaiteItemView fetchWaiteItemView = new FetchWaiteItemView(mContext, factorGrowthModel.nextFactors.get(i));
                    // Marking the item as shown keeps actionAnimaEnd from adding it a second time.
                    factorGrowthModel.nextFactors.get(i).show = true;
                    rl_factor_grouth.addView(fetchWaiteItemView, rlList.get(grouthSize + i));

                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 收取后刷新因子数量
     */
    public void refreshFactorNum(String factorNum, int clickPosition) {
        // The new total is stored as given, and the header text changes only when the animation
        // ends. clickPosition is read both as an index into avaiableFactors, where it is removed
        // only if in range, and as a child index in rl_factor_grouth.
        appFactorWidgetData.totalFactor = factorNum;

        //将领取的删掉
        if (appFactorWidgetData.availableProfit.avaiableFactors.size() > clickPosition) {
            appFactorWidgetData.availableProfit.avaiableFactors.remove(clickPosition);
        }


        //设置动画从哪里飞到哪里
        dismissFactorViewAnimal(clickPosition, StringUtils.pointTwo(appFactorWidgetData.totalFactor));

    }

    /**
     * 领取动画 需要先移除移除view然后插入新的待领取view
     */
    private void dismissFactorViewAnimal(int clickPosition, final String factorNumStr) {
        // Failures, such as no child at clickPosition, are swallowed and nothing animates.
        try {
            final View animalView = rl_factor_grouth.getChildAt(clickPosition);

            //得到目标view中心的坐标
            int[] repositionLocation = new int[2];


            iv_factor_anim.getLocationOnScreen(repositionLocation);
            int toX = repositionLocation[0] + iv_factor_anim.getWidth() / 2;
            int toY = repositionLocation[1] + iv_factor_anim.getHeight() / 2;

            //得到当前view的坐标
            animalView.getLocationOnScreen(repositionLocation);
            int fromX = repositionLocation[0];
            int fromY = repositionLocation[1];

            //两个坐标之间的差值
            float deltaX = toX - fromX;
            float deltaY = toY - fromY;

            //清除之前的动画
            animalView.clearAnimation();

            ObjectAnimator translationXAnimal =
                    ObjectAnimator.ofFloat(animalView, "translationX",
                            new float[]{0, deltaX});
            ObjectAnimator translationYAnimal =
                    ObjectAnimator.ofFloat(animalView, "translationY",
                            new float[]{0, deltaY});

            ObjectAnimator scaleAlphaAnimal =
                    ObjectAnimator.ofFloat(animalView, "alpha",
                            new float[]{1f, 0.3f});


            ObjectAnimator scaleXAnimal =
                    ObjectAnimator.ofFloat(animalView, "scaleX",
                            new float[]{1f, 0.2f});

            ObjectAnimator scaleYAnimal =
                    ObjectAnimator.ofFloat(animalView, "scaleY",
                            new float[]{1f, 0.2f});

            AnimatorSet animatorSet = new AnimatorSet();
            // All five animators run together for 1500 ms: the bubble moves, fades to 30% opacity
            // and shrinks to a fifth of its size.
            animatorSet.playTogether(translationXAnimal, translationYAnimal, scaleAlphaAnimal, scaleXAnimal, scaleYAnimal);

            animatorSet.setDuration(1500);
            animatorSet.start();

            // The end listener is on the X animator only, so actionAnimaEnd runs once per
            // collection. Adding it after start still works, because the end comes 1.5 s later.
            translationXAnimal.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {

                    actionAnimaEnd((ObjectAnimator) animation, factorNumStr);
                }
            });

        } catch (Exception e) {
        }

    }

    /**
     * 动画结束需要将当前下标的view移除并且在下标处重新插入
     */
    private void actionAnimaEnd(ObjectAnimator animation, String factorNumStr) {

        try {
            // The bubble is found again from the animator's target, and its child index is looked
            // up at this moment rather than passed in, so the replacement goes where the bubble
            // sits now.
            View removeView = (View) animation.getTarget();

            int clickPosition = rl_factor_grouth.indexOfChild(removeView);

            rl_factor_grouth.removeView(removeView);

            //设置头部主要数
            tv_my_factor_num.setText(factorNumStr);

            //再添加一端未展示item
            for (FactorWaiteItem factorWaiteItem : appFactorWidgetData.availableProfit.nextFactors) {
                if (!factorWaiteItem.show) {
                    //添加waite item view
                    FetchWaiteItemView fetchWaiteItemView = new FetchWaiteItemView(mContext, factorWaiteItem);
                    // The new waiting bubble is inserted at the freed index with that index's slot
                    // layout, so it appears where the collected one was. The break means each
                    // collection shows at most one more item.
                    rl_factor_grouth.addView(fetchWaiteItemView, clickPosition, rlList.get(clickPosition));
                    factorWaiteItem.show = true;
                    break;
                }
            }
            // Without a replacement the later children move up one index, so each ready bubble's
            // position is set again to the child index that refreshFactorNum animates.
            for (int i = 0; i < rl_factor_grouth.getChildCount(); i++) {
                if (rl_factor_grouth.getChildAt(i) instanceof FetchFactorItemView) {
                    ((FetchFactorItemView) rl_factor_grouth.getChildAt(i)).position = i;
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 获得随机距离(px)
     */
    private int getRandomDistance(int rd, int base) {
        // Returns a whole dp value from base to base + rd - 1, passed through Utils.dip2px. rd
        // must be positive or nextInt throws.
        Random random = new Random();
        int rNum = random.nextInt(rd) + base;
        return Utils.dip2px(rNum);
    }


}
