package com.galderio.laiyintribe.net;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.view.View;

/**
 * Decides whether a request's tag can still take a result. Activities, fragments and views are
 * checked; any other tag, and null, counts as alive.
 */
public class TagUtils {

    public static boolean isTagAlive(Object tag) {
        if (tag instanceof android.support.v4.app.Fragment) {
            android.support.v4.app.Fragment fragment = (android.support.v4.app.Fragment) tag;
            return fragment.isAdded() && !fragment.isDetached() && isTagAlive(fragment.getActivity());
        }
        if (tag instanceof android.app.Fragment) {
            android.app.Fragment fragment = (android.app.Fragment) tag;
            return fragment.isAdded() && !fragment.isDetached() && isTagAlive(fragment.getActivity());
        }
        if (tag instanceof View) {
            return isTagAlive(((View) tag).getContext());
        }
        if (tag instanceof Context) {
            Activity activity = findActivity((Context) tag);
            if (activity == null) {
                return true;
            }
            if (activity.isFinishing()) {
                return false;
            }
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
        }
        return true;
    }

    /**
     * Unwraps ContextWrappers (e.g. a themed context) down to the Activity, if there is one.
     */
    public static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            Context base = ((ContextWrapper) context).getBaseContext();
            if (base == context) {
                break;
            }
            context = base;
        }
        return null;
    }
}
