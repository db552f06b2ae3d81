package com.galderio.laiyintribe;

import com.galderio.laiyintribe.app.LaiyinApplication;

import java.io.File;

import stubserver.StubServer;

/**
 * The app as Robolectric hosts it. The host leaves ApplicationInfo.nativeLibraryDir null, which a
 * phone always sets and Fresco's SoLoader needs; this fills it in. Unless a laiyin.server setting
 * was given, it also starts the replacement server in this process (once per sandbox) on a free port.
 */
public class TestLaiyinApplication extends LaiyinApplication {
    public static StubServer server;

    @Override
    public void onCreate() {
        File libs = new File(getCacheDir(), "lib");
        libs.mkdirs();
        getApplicationInfo().nativeLibraryDir = libs.getAbsolutePath();
        if (server == null && (System.getProperty("laiyin.server") == null
                || Boolean.getBoolean("laiyin.inprocess"))) {
            server = StubServer.start(0);
            System.setProperty("laiyin.server", "http://127.0.0.1:" + server.port() + "/");
            System.setProperty("laiyin.inprocess", "true");
        }
        super.onCreate();
    }
}
