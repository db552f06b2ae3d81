/*
 * Runtime exception that carries a server error code, plus static helpers that turn such a code
 * into text shown as a toast or a dialog. toApiExceptionMessage maps known codes to fixed text and
 * returns an empty string for every other code. Each helper then falls back to the message its
 * caller passed in.
 */
package com.galderio.laiyintribe.app;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.galderio.laiyintribe.dialog.UniversalDialog;

/**
 * 自定义api异常处理
 */

public class ApiException extends RuntimeException {

    private static final int WXBIND_NOTABLE = 90017;

    /** 错误码 */
    private int errorCode;

    public ApiException(String detailMessage) {
        super(detailMessage);
    }

    /**
     * For a code with no mapping, the detail message becomes an empty string.
     */
    public ApiException(int code) {
        this(code, toApiExceptionMessage(code));
    }

    public ApiException(int code, String detailMessage){
        super(detailMessage);
        this.errorCode = code;
    }

    /**
     * Stays 0 when the exception was built with the message-only constructor.
     */
    public int getErrorCode() {
        return errorCode;
    }

    /** 转换错误码 */
    private static String toApiExceptionMessage(int code) {
        String message = "";
        switch (code) {
            case WXBIND_NOTABLE:
                message = "该微信已绑定其他来因健康账号，换个微信试试吧！";
                break;
            default:
            message = "";
                break;
        }
        return message;
    }

    /** 控制相应码进行处理*/
    public static void toastLaiyinException(Context context, String key,String msg) {
        // key must be a decimal integer string; anything else makes parseInt throw
        // NumberFormatException out of this method before anything is shown.
        int code= Integer.parseInt(key);
        String toastMsg = toApiExceptionMessage(code) ;
        if (TextUtils.isEmpty(toastMsg)){
            toastMsg = msg;
        }

        Toast.makeText(context, toastMsg , Toast.LENGTH_SHORT).show();
    }

    /** 控制相应码进行处理*/
    public static void dialogLaiyinException(Context context, String key,String msg) {
        int code= Integer.parseInt(key);
        String toastMsg = toApiExceptionMessage(code) ;
        if (TextUtils.isEmpty(toastMsg)){
            toastMsg = msg;
        }

        // Both button callbacks are empty, so the dialog only displays the text and its buttons
        // trigger no further action here.
        UniversalDialog dialog = new UniversalDialog(context,
                "", toastMsg,
                new UniversalDialog.ActionCallbackListenner() {

                    @Override
                    public void actionSure(boolean state) {

                    }

                    @Override
                    public void actionCancel(boolean state) {

                    }
                });
        dialog.show();


    }
}
