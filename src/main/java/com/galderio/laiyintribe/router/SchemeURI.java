/*
 * Holds the deep-link URI strings used to open app screens, each built from one shared scheme
 * prefix plus a host/path pair.
 */
package com.galderio.laiyintribe.router;

public class SchemeURI {

    /**
     * Every constant below is a static final concatenation of string literals, so Java folds it
     * into a compile-time constant; changing this prefix changes all sixteen routes together, and
     * the router registry must then be edited to match.
     */
    public static final String SCHEME = "laiyintribe://";
    public static final String FACTOR_LIST = SCHEME + "factor/list";  // 症状数据页面
    public static final String FACTOR_CAPTURE = SCHEME + "factor/capture";  // 症状发作录入页面
    public static final String FACTOR_DESC = SCHEME + "factor/desc";  // 症状详情页面
    public static final String TREMOR_TEST = SCHEME + "tremor/test";  // 手抖或步态测试页面
    public static final String IMPULSE_LIST = SCHEME + "impulse/list";  // 冲动数据页面
    public static final String HEALTHREPORT_LIST = SCHEME + "healthreport/list";  // 检测结果页面
    public static final String INVITE_FRIEND = SCHEME + "invite/friend";  // 邀请好友页面
    public static final String INVITE_CODE = SCHEME + "invite/code";  // 输入邀请码页面
    public static final String LOGIN_PASSWORD = SCHEME + "login/password";  // 密码管理页面
    public static final String FEED_BACK = SCHEME + "feed/back";  // 意见反馈页面
    public static final String ABOUT_TRIBE = SCHEME + "about/tribe";  // 关于部落页面
    public static final String TASK_CENTER = SCHEME + "task/center";  // 任务中心页面
    public static final String DAILY_PHTOTO = SCHEME + "daily/photo";  // 打开每日照片
    public static final String USER_AUTH = SCHEME + "user/auth";  // 用户实名认证
    public static final String WEB_BROWSER = SCHEME + "web/browser";  // 用浏览器打开URL
    public static final String ZXING_SCAN = SCHEME + "qrcode/scan";   // 简易二维码扫描
}
