/*
 * Labeled text-input row driven by XML attributes: a title, an optional icon, a required marker
 * and a divider. The constructor reads the attributes and recycles the TypedArray before inflating
 * the layout into itself. It then wires each child's visibility from those values. Callers read
 * back the typed text and the title.
 */
package com.galderio.laiyintribe.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galderio.laiyintribe.R;

/**
 * <pre>
 *  自定义一些绑定数据请求的ID<==>value的布局
 */
public class ItemEditText extends LinearLayout {

    private EditText editText;
    /**
     * Only toggles the required marker; nothing here checks that the field is filled in.
     */
    private boolean isRequired;
    private View lineView;
    private String mTitle;

    public ItemEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes are read from the ItemShowText styleable. The arrow is not used here.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ItemShowText);
        isRequired = typedArray.getBoolean(R.styleable.ItemShowText_require, false);
        mTitle = typedArray.getString(R.styleable.ItemShowText_itemTitle);
        boolean isShowlineView = typedArray.getBoolean(R.styleable.ItemShowText_showDivider, false);
        Drawable drawableTitle = typedArray.getDrawable(R.styleable.ItemShowText_titleImg);
        typedArray.recycle();

        inflate(getContext(), R.layout.view_item_edit, this);

        editText = (EditText) findViewById(R.id.show_text_content);
        lineView = findViewById(R.id.show_text_divider);

        TextView showTextPre = (TextView) findViewById(R.id.show_text_pre);
        showTextPre.setText(mTitle);

        ImageView ivRequired = (ImageView) findViewById(R.id.show_text_required);
        ivRequired.setVisibility(isRequired ? VISIBLE : GONE);

        ImageView imgTitle = (ImageView) findViewById(R.id.show_text_icon);
        if (drawableTitle != null){
            imgTitle.setVisibility(VISIBLE);
            imgTitle.setImageDrawable(drawableTitle);
        }else{
            // GONE collapses the icon's space so the title shifts left when no image is set.
            imgTitle.setVisibility(GONE);
        }

        // INVISIBLE keeps the divider's height, so rows line up whether or not it shows.
        lineView.setVisibility(isShowlineView ? VISIBLE : INVISIBLE);
    }

    public String getContent() {
        // Leading and trailing whitespace is dropped, so input of only spaces yields an empty
        // string.
        return editText.getText().toString().trim();
    }

    public String getTitle() {
        return mTitle;
    }
}
