/*
 * Labeled read-only text row configured from the ItemShowText attributes: a title, an optional
 * icon, a required marker, a divider and a right arrow. The constructor reads and recycles the
 * attributes, inflates a single-line layout into itself and sets each child's visibility. Later
 * calls change the content, colour, title or arrow, or read the content back.
 */
package com.galderio.laiyintribe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galderio.laiyintribe.R;

/**
 * <pre>
 *  自定义一些绑定数据请求的ID<==>value的布局
 */
public class ItemShowText extends LinearLayout {

    private TextView showText;
    private boolean isRequired;
    private View lineView;
    private ImageView mImgArrow;
    private String mTitle;
    private TextView showTextPre;

    public ItemShowText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Every attribute falls back to false or null when absent, so a bare tag shows no marker,
        // divider or arrow.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemShowText);
        isRequired = typedArray.getBoolean(R.styleable.ItemShowText_require, false);
        mTitle = typedArray.getString(R.styleable.ItemShowText_itemTitle);
        boolean showRightArrow = typedArray.getBoolean(R.styleable.ItemShowText_showTextArrow, false);
        boolean showDivider = typedArray.getBoolean(R.styleable.ItemShowText_showDivider, false);
        Drawable drawableTitle = typedArray.getDrawable(R.styleable.ItemShowText_titleImg);
        typedArray.recycle();

        inflate(getContext(), R.layout.view_item_text_single_line, this);

        showText = (TextView) findViewById(R.id.show_text_content);
        mImgArrow = (ImageView) findViewById(R.id.show_text_img_arrow);
        lineView = findViewById(R.id.show_text_divider);

        showTextPre = (TextView) findViewById(R.id.show_text_pre);
        showTextPre.setText(mTitle);

        ImageView ivRequired = (ImageView) findViewById(R.id.show_text_required);
        ivRequired.setVisibility(isRequired ? VISIBLE : GONE);

        ImageView imgTitle = (ImageView) findViewById(R.id.show_text_icon);
        if (drawableTitle != null){
            imgTitle.setVisibility(VISIBLE);
            imgTitle.setImageDrawable(drawableTitle);
        }else{
            imgTitle.setVisibility(GONE);
        }

        lineView.setVisibility(showDivider ? VISIBLE : INVISIBLE);
        // INVISIBLE rather than GONE keeps the arrow's space, so content width does not change
        // when it is toggled.
        mImgArrow.setVisibility(showRightArrow ? VISIBLE : INVISIBLE);
    }

    /**
     * Lifts the single-line limit: unlimited lines and no ellipsis, so long content wraps in full.
     */
    public void setTextMutiLines() {
        if (showText != null){
            showText.setMaxLines(Integer.MAX_VALUE);
            showText.setEllipsize(null);
        }
    }

    public String getContent() {
        // Trimmed, unlike getText, which returns the raw text.
        return showText.getText().toString().trim();
    }

    public String getTitle() {
        return mTitle;
    }

    public boolean isRequired() {
        // Exposed so callers can check the flag; the view itself only shows the marker.
        return isRequired;
    }

    public void setText(String content) {
        showText.setText(content);
    }

    /**
     * Takes a colour resource id, not a colour value, and resolves it through the resources.
     */
    public void setTextColor(int res) {
        showText.setTextColor(getContext().getResources().getColor(res));
    }

    public TextView getShowTextView(){
        return showText;
    }

    public void setTextPre(String pre){
        // Replaces only the label shown; mTitle and getTitle keep the value from XML.
        showTextPre.setText(pre);
    }

    public String getText() {
        return showText.getText().toString();
    }

    public void setRightArrowVisible(boolean visible) {
        mImgArrow.setVisibility(visible ? VISIBLE : INVISIBLE);
    }
}
