/*
 * Builds, shows and cancels status-bar notifications on one fixed channel.
 * createNotificationBuilder returns a builder already tied to that channel ID with the app logo
 * and default priority. On API 26 and later it also registers the channel, because a notification
 * posted on an unregistered channel is not shown there. Callers therefore get their builder from
 * this method, fill in the content, and then pass it to notify with an ID that cancel can later
 * remove.
 */
package com.galderio.laiyintribe.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;

import com.galderio.laiyintribe.R;

public class NotificationUtil {

    /**
     * Used both by the builder and by the channel registered below; changing it without changing
     * both would separate them.
     */
    private static final String CHANNEL_ID = "101";


    /**
     * 设置消息通知栏参数
     */
    public static NotificationCompat.Builder createNotificationBuilder(Context mContext){
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(mContext, CHANNEL_ID)
                .setSmallIcon(R.drawable.logo)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT);
        // Runs on every builder creation; registering an ID that already exists does not create a
        // second channel.
        createNotificationChannel(mContext);
        return mBuilder;
    }

    /**
     * 消息通知
     * @param notificationId 消息的ID
     */
    public static void notify(Context mContext,int notificationId,NotificationCompat.Builder mBuilder){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        // Posting again with the same notificationId replaces the earlier notification instead of
        // adding one.
        notificationManager.notify(notificationId, mBuilder.build());
    }

    /**
     * 取消通知消息的显示
     * @param notificationId 消息的ID
     */
    public static void cancel(Context mContext,int notificationId){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(mContext);
        // Removes only the notification posted with this exact ID.
        notificationManager.cancel(notificationId);
    }

    private static void createNotificationChannel(Context context) {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = "laiyintribe";
            String description = "laiyintribe";
            int importance = NotificationManager.IMPORTANCE_DEFAULT;
            // Name and description are fixed strings; the user sees the name in the system
            // notification settings.
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID, name, importance);
            channel.setDescription(description);

            NotificationManager mNotificationManager = context.getSystemService(NotificationManager.class);
            if (mNotificationManager != null) {
                mNotificationManager.createNotificationChannel(channel);
            }

        }
    }
}
