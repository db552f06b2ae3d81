package com.galderio.laiyintribe;

import com.galderio.laiyintribe.app.LaiyinApplication;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

/**
 * The app as Robolectric hosts it. The host leaves ApplicationInfo.nativeLibraryDir null, which a
 * phone always sets and Fresco's SoLoader needs; this fills it in. Unless a laiyin.server setting
 * was given, it also starts the replacement server in this process (once per sandbox) on a free port.
 * Each test starts a new application, as a new process would: the static click guard of ButterKnife
 * and EventBus's default bus (holding the screens of an earlier test) start afresh too.
 */
public class TestLaiyinApplication extends LaiyinApplication {
    public static StubServer server;

    @Override
    public void onCreate() {
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
