package com.galderio.laiyintribe.app;

/**
 * Server addresses. Not final, so they are read at call time: initEnv() derives them all from one
 * setting, the system property "laiyin.server" (a base url ending in '/').
 */
public class NetConstants {
    private static final String SERVER_PROPERTY = "laiyin.server";
    private static final String DEFAULT_SERVER = "http://127.0.0.1:8089/";

    /** 接口地址，相对路径据此解析 */
    public static String API_SERVER_NAME;
    /** 照片、健康报告接口的地址 */
    private static String PHOTO_API;
    /** H5页面(隐私协议、交易记录) */
    public static String WEBBASEURL;
    /** 生活商城页面 */
    public static String MOLL_WEB_URL;
    /** 静态图片 */
    public static String DOMAINURL;

    /**
     * AES key of PswEntry (16 ASCII bytes). The server only compares the ciphertexts.
     */
    public static String PswKey = "laiyintribe@2019";

    static {
        initEnv();
    }

    /**
     * Runs first in LaiyinApplication.onCreate, before the application instance is set, so it
     * reads nothing but the system property.
     */
    public static void initEnv() {
        String base = System.getProperty(SERVER_PROPERTY, DEFAULT_SERVER);
        if (!base.endsWith("/")) {
            base = base + "/";
        }
        API_SERVER_NAME = base;
        PHOTO_API = base + "photo/";
        WEBBASEURL = base + "web/";
        MOLL_WEB_URL = base + "mall/";
        DOMAINURL = base + "static/";
    }

    /**
     * Absolute url of a photo/health path, e.g. getPhotoApi("face/getTimeline").
     */
    public static String getPhotoApi(String path) {
        return PHOTO_API + path;
    }
}
