package com.galderio.laiyintribe;


import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.FileOutputStream;

/**
 * Starts the app from its launcher under Robolectric, as a phone would, against the server named by
 * -Dlaiyin.server, follows the screens it opens for -Drun.seconds (default 3), prints the screen it
 * lands on and, with -Dshot=FILE.png, saves a picture of it. Not a test: run it with
 * mvn test -Dtest=RunApp (README).
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {
    @Test
    public void run() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity screen = AppDriver.follow(intent);
        long end = System.currentTimeMillis() + (long) (Double.parseDouble(System.getProperty("run.seconds", "3")) * 1000);
        while (System.currentTimeMillis() < end) {
            AppDriver.settle(100);
            Intent next = AppDriver.nextStarted();
            if (next != null && next.getComponent() != null) screen = AppDriver.follow(next);
        }
        View root = screen.getWindow().getDecorView();
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.print(AppDriver.texts(root));
        String shot = System.getProperty("shot");
        if (shot != null && !shot.isEmpty()) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(shot)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Picture: " + shot);
        }
    }
}
