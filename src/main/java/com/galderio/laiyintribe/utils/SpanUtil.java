/*
 * Builds prize text as the amount followed by its unit, with only the amount coloured by the
 * text_red resource; a null amount or unit gives an empty builder.
 */
package com.galderio.laiyintribe.utils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import com.galderio.laiyintribe.R;

public class SpanUtil {

    public static SpannableStringBuilder getPrizeSpanString(Context context ,String prizeNum  ,String unit){
        SpannableStringBuilder span = null;
        if(prizeNum == null || unit == null){
            span = SpannableStringBuilder.valueOf("");
        }else{
            span =  new SpannableStringBuilder();
            span.append(prizeNum);
            span.append(unit);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(context.getResources().getColor(R.color.text_red));
            // The span covers indices 0 to the amount's length, so "100" followed by "pts" colours
            // only the first three characters.
            span.setSpan(colorSpan , 0 , prizeNum.length() , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }
}
