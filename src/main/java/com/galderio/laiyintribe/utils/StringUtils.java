/*
 * Static helpers that turn strings into numbers, dates, formatted amounts, joined id lists, URLs
 * and coloured or clickable spannable text, plus validators built on regular expressions or
 * character loops. The number and record-time parsers swallow failures and return 0 or an empty
 * string, while the date parsers throw ParseException. The timestamp used by checkClickTime is
 * static state shared by every caller.
 */
package com.galderio.laiyintribe.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import com.galderio.laiyintribe.model.DailyPhotoItem;

import java.math.BigDecimal;
import java.math.MathContext;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * String处理
 */
public class StringUtils {
    /**
     * Because of the *, the empty string matches, so isNumeric("") is true while isAllDigit("") is
     * false.
     */
    public static final Pattern PATTERN_DIGIT = Pattern.compile("[0-9]*");
    public static final Pattern PATTERN_ENGLISH = Pattern.compile("[A-Za-z]*");
    private static final String TAG = StringUtils.class.getSimpleName();

    /**
     * Null or unparsable input yields 0, as in the long, float and double variants below; "12a"
     * gives 0.
     */
    public static int stringToInt(String s) {
        int i = 0;

        try {
            if (s != null) {
                i = Integer.parseInt(s);
            }
        } catch (NumberFormatException e) {
        }

        return i;
    }

    public static long stringToLong(String s) {
        long i = 0;

        try {
            if (s != null) {
                i = Long.parseLong(s);
            }
        } catch (NumberFormatException e) {
        }

        return i;
    }

    public static float stringToFloat(String s) {
        float i = 0;

        try {
            if (s != null) {
                i = Float.parseFloat(s);
            }
        } catch (NumberFormatException e) {
        }

        return i;
    }

    public static double stringToDouble(String s) {
        double i = 0;

        try {
            if (s != null) {
                i = Double.parseDouble(s);
            }
        } catch (NumberFormatException e) {
        }

        return i;
    }


    public static String pointTwo(String askPrice) {
        double price = 0;

        try {
            double askPriceDouble = stringToDouble(askPrice);
            // Values above 1 are rounded to two decimal places, e.g. "3.456" gives "3.46".
            // The double drops trailing zeros, so "3.5" stays "3.5".
            if (askPriceDouble > 1) {
                BigDecimal askPriceValue = BigDecimal.valueOf(askPriceDouble);
                BigDecimal askPriceAfter = askPriceValue.setScale(2, BigDecimal.ROUND_HALF_UP);

                price = askPriceAfter.doubleValue();
            } else {
                // Values of 1 or below are rounded to two significant digits with HALF_UP, the
                // MathContext default, e.g. "0.0456" gives 0.046 and "0.5" stays 0.5.
                BigDecimal bigDecimal1 = new BigDecimal(askPrice);
                BigDecimal bigDecimal2 = BigDecimal.ONE;
                MathContext mathContext = new MathContext(2);
                BigDecimal divide = bigDecimal1.divide(bigDecimal2, mathContext);
                price = divide.doubleValue();
            }

        } catch (Exception e) {
        }

        // Unparsable or null input leaves price at 0, giving "0.0"; toPlainString keeps small
        // results out of exponent form, e.g. 0.00012 rather than 1.2E-4.
        return BigDecimal.valueOf(price).toPlainString();
    }

    public static String splitZero(String strA) {
        // Keeps only the text after the last '0', e.g. "0012" gives "12" and "105" gives "5";
        // strings without a zero are returned unchanged.
        if (!TextUtils.isEmpty(strA) && strA.contains("0")) {
            int i = strA.lastIndexOf("0");
            strA = strA.substring(i + 1);
        }
        return strA;
    }

    /**
     * 有意义的录音时长
     */
    public static String stringToRecordTime(String record) {
        String recordTime = "";

        try {
            float f = Float.parseFloat(record);
            // Adding 0.5 before truncation rounds to the nearest second, and the result is capped
            // at 60, e.g. "12.6" gives 13" and "75" gives 60"; text that does not parse gives an
            // empty string.
            int nF = (int) (f + 0.5);
            nF = nF > 60 ? 60 : nF;
            recordTime = nF + "\"";
        } catch (NumberFormatException e1) {

        }

        return recordTime;
    }

    /**
     * 有意义的录音时长
     */
    public static String stringToRecordTimeForCollectionList(String record) {
        String recordTime = "";

        try {
            float f = Float.parseFloat(record);
            // Same rounding and 60-second cap as stringToRecordTime, but with 秒 as the suffix
            // instead of a double quote.
            int nF = (int) (f + 0.5);
            nF = nF > 60 ? 60 : nF;
            recordTime = nF + "秒";
        } catch (NumberFormatException e1) {

        }

        return recordTime;
    }

    public static String formatMoney(BigDecimal money, boolean showRmbSymbol) {
        DecimalFormat df;
        if (showRmbSymbol) {
            // The pattern groups thousands and always shows two decimals using the default
            // HALF_EVEN rounding, e.g. 1234.5 gives "1,234.50".
            df = new DecimalFormat("￥,###.00");
        } else {
            df = new DecimalFormat(",###.00");
        }
        return df.format(money);
    }

    public static String addThousandSeparator(String numStr) {
        // numStr must be non-null; the sign and any fraction are split off so that only the
        // integer digits are grouped.
        boolean neg = false;
        // record negative info
        if (numStr.startsWith("-")) {
            numStr = numStr.substring(1);
            neg = true;
        }
        String decimalStr = null;
        if (numStr.indexOf('.') != -1) {
            decimalStr = numStr.substring(numStr.indexOf('.'));
            numStr = numStr.substring(0, numStr.indexOf('.'));
        }
        StringBuilder sb = new StringBuilder(numStr);
        sb.reverse();// 将字符串逆序
        // After reversal a comma goes at index 3, and each insert shifts the next slot by 4;
        // "1234567" reverses to "7654321", becomes "765,432,1" and reverses back to "1,234,567".
        for (int i = 3; i < sb.length(); i += 4) {// 每隔三个字符插入一个逗号
            sb.insert(i, ',');
        }
        sb.reverse();// 再将字符串逆序回来
        if (neg){
            sb.insert(0, '-');
        }
        if (decimalStr != null) {
            sb.append(decimalStr);
        }
        return sb.toString();
    }

    public static boolean isNumeric(String str) {
        Matcher isNum = PATTERN_DIGIT.matcher(str);
        return isNum.matches();
    }

    public static boolean isEnglish(String str) {
        Matcher isNum = PATTERN_ENGLISH.matcher(str);
        return isNum.matches();
    }
    public static boolean isAllDigit(String func) {
        // Unlike the pattern checks, an empty string is rejected; only ASCII 0 to 9 count, so
        // full-width digits fail.
        if (func.length() == 0) {
            return false;
        }
        for (int i = 0; i < func.length(); i++) {
            char c = func.charAt(i);
            if (c < '0' || c > '9') {
                return false;
            }
        }
        return true;
    }

    public static boolean isAllAlpha(String func) {
        if (func.length() == 0) {
            return false;
        }
        for (int i = 0; i < func.length(); i++) {
            char c = func.charAt(i);
            if (!((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z'))) {
                return false;
            }
        }
        return true;
    }

    public static long ReportDateToLong(String dateStr) throws ParseException {
        // Parsed in the device's default time zone, so the returned epoch milliseconds depend on
        // it; text that does not fit the pattern throws ParseException.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date dt = df.parse(dateStr);
        return dt.getTime();
    }


    public static long DateToLong(String dateStr) throws ParseException {
        DateFormat df = new SimpleDateFormat("yyyy年M月d日");
        Date dt = df.parse(dateStr);
        return dt.getTime();
    }

    public static long DateToLongMonth(String dateStr) throws ParseException {
        DateFormat df = new SimpleDateFormat("yyyy年M月");
        Date dt = df.parse(dateStr);
        return dt.getTime();
    }
    public static SpannableStringBuilder setTextColor(int color, String string, int start, int end) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // Out-of-range indices return the text with no colour instead of throwing.
        if (string == null || start < 0 || end > string.length() || start > string.length()
                || end < 0) {
            return spannableStringBuilder;
        }
        ForegroundColorSpan spanColor = new ForegroundColorSpan(color);
        // INCLUSIVE_INCLUSIVE means text later inserted at either edge of the range takes the
        // colour too.
        spannableStringBuilder.setSpan(spanColor, start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        return spannableStringBuilder;
    }

    public static boolean isChinese(char c) {
        // Covers the CJK Unified Ideographs block U+4E00 to U+9FA5, so extension blocks and CJK
        // punctuation return false.
        return c >= 0x4E00 && c <= 0x9FA5;
    }

    /****
     * 不区分null判断,首位空格是否相等
     */
    public static boolean equalsTrimmed(String str1, String str2) {

        // Null is treated as an empty string, so null equals "   " after trimming.
        if (str1 == null) {
            str1 = "";
        }
        if (str2 == null) {
            str2 = "";
        }

        return TextUtils.equals(str1.trim(), str2.trim());
    }

    /***
     * 从url当中截取文件名
     */
    public static String getUrlLastPath(String url) {
        if (!TextUtils.isEmpty(url)) {
            // Returns the text after the last '/', e.g. "a/b/c.png" gives "c.png"; a url with no
            // slash is returned whole, and null or empty gives "".
            int index = url.lastIndexOf("/");
            if (index != -1) {
                url = url.substring(index + 1, url.length());
            }
        } else {
            url = "";
        }
        return url;
    }

    /**
     * 生成id字符串 ，使用符号分割
     */
    public static String buildIdString(List<Long> ids) {
        return buildIdString(ids, "、");
    }

    /**
     * 生成id字符串 ，使用符号分割
     */
    public static String buildIdString(List<Long> ids, String split) {
        String result = "";
        for (int i = 0; i < ids.size(); i++) {
            // The separator is added only once result is non-empty, so [1, 2, 3] with the default
            // separator gives "1、2、3"; ids must be non-null.
            if (result.length() > 0) {
                result += split;
            }
            result += String.valueOf(ids.get(i));
        }
        return result;
    }

    public static String buildStringSep(List<String> str, String split) {
        String result = "";
        for (int i = 0; i < str.size(); i++) {
            // Because the check is on result's length, leading empty strings add no separator,
            // e.g. ["", "a", "b"] with "," gives "a,b".
            if (result.length() > 0) {
                result += split;
            }
            result += str.get(i);
        }
        return result;
    }

    public static String buildSIdString(List<String> ids) {
        return buildStringSep(ids, ",");
    }

    /**
     * 手机号显示为xxx****xxxx
     */
    public static String encryptPhone(String phoneNum) {
        // Only 11-character strings are masked, at indices 3 to 6, e.g. "12345678901" becomes
        // "123****8901"; anything else, including null, is returned as is.
        if (phoneNum != null && phoneNum.length() == 11) {
            StringBuilder sb = new StringBuilder(phoneNum);
            sb.replace(3, 7, "****");
            return sb.toString();
        }
        return phoneNum;
    }

    /**
     * 判断 邮箱格式是否正确
     */
    public static boolean isEmail(String email) {
        // The local part allows letters, digits, '_', '-' and '.'; the domain is either dotted
        // labels ending in 2 to 4 letters or a bracketed numeric form.
        String str = "^([a-zA-Z0-9_\\-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([a-zA-Z0-9\\-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";
        Pattern p = Pattern.compile(str);
        Matcher m = p.matcher(email);
        return m.matches();
    }

    /**
     * 转换路径
     */
    public static List<String> processURI(List<String> uri) {
        List<String> res = new ArrayList<>();
        for (String temp : uri) {
            res.add(processURI(temp));
        }
        return res;
    }
    public static String processURI(String uri) {
        if (!uri.contains("://")) {
            uri = "file://" + uri;
        }
        return uri;
    }


    public static SpannableString matcherSearchTitle(int color, String text, String keyword) {
        SpannableString s = new SpannableString(text);
        // The keyword is matched as plain text, so characters such as '.', '(' or '+' match themselves.
        Pattern p = Pattern.compile(Pattern.quote(keyword));
        Matcher m = p.matcher(s);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static String getHtmlString(String text) {
        // Turns <em> highlight tags into font tags with a fixed colour for HTML rendering; null
        // gives "".
        return text == null?"":text.replace("<em>", "<font color=\"#289bf0\">").replace("</em>", "</font>");
    }

    public static SpannableString matcherSearchTitle(final int color, String text, String keyword,
            final KeywordOnClickCallback callback) {
        SpannableString s = new SpannableString(text);
        // Here the keyword is compiled as a regular expression, unlike in the other overload, so
        // characters such as '.' keep their regex meaning.
        Pattern p = Pattern.compile(keyword);
        Matcher m = p.matcher(s);
        while (m.find()) {
            int start = m.start();
            int end = m.end();
            s.setSpan(new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Sets only the colour and clears any shadow; because super is not called,
                    // ClickableSpan's default underline is not drawn.
                    ds.setColor(color);
                    ds.clearShadowLayer();
                }

                @Override
                public void onClick(View widget) {
                    // Every match calls the same callback with no argument, so the callback cannot
                    // tell which occurrence was tapped.
                    callback.onClick();
                }
            }, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    /**
     * 字符串转成列表
     */
    public static <E> List<E> stringToList(String listString, String split, Method<E> slitString2Obj) {
        List<E> list ;
        if (!TextUtils.isEmpty(listString)) {
            // split takes a regular expression, so a separator such as "|" or "." must be escaped;
            // null or empty input gives an empty list rather than null.
            String[] urls = listString.split(split);
            list = new ArrayList<>();
            for (String url : urls) {
                list.add(slitString2Obj.string2Object(url));
            }
        } else {
            list = new ArrayList<>();
        }
        return list;
    }

    /**
     * Shared by all callers and starting at 0, so the first checkClickTime call passes.
     */
    private static long mClickTimeRecord;

    /**
     * 防抖动
     */
    public static boolean checkClickTime() {
        long curTime = System.currentTimeMillis();
        // A call within 600 ms of the last accepted one returns false without updating the record,
        // so a burst of taps lets one through about every 600 ms.
        if (Math.abs(curTime - mClickTimeRecord) > 600) {
            mClickTimeRecord = curTime;
            return true;
        } else {
            return false;
        }
    }

    /**
     * 判断strA是否包含strB，任一为空时返回false
     */
    public static boolean contains(String strA, String strB) {
        return !TextUtils.isEmpty(strA) && !TextUtils.isEmpty(strB) && strA.contains(strB);
    }

    /**
     * 获取日 ， 格式 2016-11-11 / 11
     */
    public static String getStrDate(String str) {
        String strDate = "";

        try {

            // For a yyyy-MM-dd string the third part is taken and stringToInt drops its leading
            // zero, e.g. "05" gives "5"; a string with fewer parts fails inside the try and gives
            // "".
            String date[] = str.split("-");
            strDate = stringToInt(date[2]) + "";

        } catch (Exception e) {

        }

        return strDate;

    }

    /**
     * 获取月 ， 格式 2016-11-11 / 11
     */
    public static String getStrMonth(String str) {
        String strMonth = "";

        try {

            String date[] = str.split("-");
            strMonth = stringToInt(date[1]) + "";

        } catch (Exception e) {

        }

        return strMonth;
    }

    public static void isDayContinue(DailyPhotoItem yesterday, DailyPhotoItem today) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        // Parsing both dates in UTC keeps each at midnight with no daylight-saving shift, so their
        // difference is an exact multiple of a day.
        sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date date1 = sdf.parse(today.currentDate);
            Date date2 = sdf.parse(yesterday.currentDate);
            // A difference of exactly one day always sets today's preContinue; yesterday's
            // afterContinue is set only if today has an upload or the isTorday flag. A parse
            // failure leaves every flag unchanged.
            int days = (int) ((date1.getTime() - date2.getTime()) / (1000L * 3600 * 24));
            if (days == 1) {
                if (today.hasUpload || today.isTorday) {
                    yesterday.afterContinue = true;
                }
                today.preContinue = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public interface Method<E> {
        E string2Object(String url);
    }

    public static Map<Long, String> data;

    /**
     * 拼接GET请求的URL后面参数
     */
    public static String appendGetUrlParams(String url, Map<String, String> paramsMap) {
        // An empty or null url gives "" even when parameters are supplied; paramsMap must be
        // non-null.
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        boolean paramsExist = false;
        StringBuffer urlBuffer = new StringBuffer(url);

        // Any '?' in the url counts as existing parameters, so later pairs use '&', e.g. "a?x=1"
        // with y=2 gives "a?x=1&y=2"; keys and values are appended as given, in the map's
        // iteration order.
        if (url.contains("?")) {
            paramsExist = true;
        }

        Set<Map.Entry<String, String>> entrySet = paramsMap.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            if (paramsExist) {
                // 如果url中已经存在参数了那么就继续以&作为参数之间的分隔符
                urlBuffer.append("").append("&").append(entry.getKey()).append("=").append(entry.getValue());
            } else {
                // 如果url中还不存在参数，那么先用?分隔，并且将paramsExist设置为true
                urlBuffer.append("").append("?").append(entry.getKey()).append("=").append(entry.getValue());
                paramsExist = true;
            }
        }
        return urlBuffer.toString();
    }

    public static boolean regexLoginPassword(String str) {
        // The lookaheads reject all-digit and all-letter strings, so the 6 to 20 ASCII letters and
        // digits must mix both, e.g. "abc123" passes and "123456" fails.
        String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
        Pattern p1 = Pattern.compile(regex);
        Matcher m1 = p1.matcher(str);
        return m1.matches();
    }

    /**
     * Receives taps on keyword spans from the clickable overload of matcherSearchTitle.
     */
    public interface KeywordOnClickCallback {
        void onClick();
    }
}
