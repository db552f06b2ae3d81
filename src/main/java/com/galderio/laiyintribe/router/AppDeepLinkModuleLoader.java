/*
 * Resolves a deep-link URI string to the entry that names the activity class handling it. A fixed
 * registry is built once, in the static block, when the class loads. parseUri then walks it and
 * returns the first entry that matches. Each URI in the registry has a matching constant in
 * SchemeURI, so a route added to one needs the same string in the other. The list cannot be
 * changed at run time.
 */
package com.galderio.laiyintribe.router;

import com.airbnb.deeplinkdispatch.DeepLinkEntry;
import com.airbnb.deeplinkdispatch.Parser;
import com.galderio.laiyintribe.activity.DailyPhotoActivity;
import com.galderio.laiyintribe.activity.FactorCaptureActivity;
import com.galderio.laiyintribe.activity.FactorDescActivity;
import com.galderio.laiyintribe.activity.FactorListActivity;
import com.galderio.laiyintribe.activity.FeedbackActivity;
import com.galderio.laiyintribe.activity.HealthReportActivity;
import com.galderio.laiyintribe.activity.ImpluseListActivity;
import com.galderio.laiyintribe.activity.InviteCodeActivity;
import com.galderio.laiyintribe.activity.InviteFriendActivity;
import com.galderio.laiyintribe.activity.LaiyintribleAboutActivity;
import com.galderio.laiyintribe.activity.PasswordManageActivity;
import com.galderio.laiyintribe.activity.RealAuthActivity;
import com.galderio.laiyintribe.activity.TaskCenterActivity;
import com.galderio.laiyintribe.activity.TremorTestActivity;
import com.galderio.laiyintribe.activity.WebActivity;
import com.galderio.laiyintribe.activity.ZxingScanActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class AppDeepLinkModuleLoader implements Parser {
    /**
     * Holds all routes in match priority order; the wrapper makes add or remove calls throw
     * UnsupportedOperationException, so routes can only change here in source.
     */
    public static final List<DeepLinkEntry> REGISTRY;

    static {
        // Entries are sorted by URI alphabetically; because parseUri returns the first match,
        // order only decides the result if two patterns could match the same URI. Every entry uses
        // Type.CLASS with null as the last argument.
        REGISTRY = Collections.unmodifiableList(Arrays.asList(
                new DeepLinkEntry("laiyintribe://about/tribe", DeepLinkEntry.Type.CLASS, LaiyintribleAboutActivity.class, null),
                new DeepLinkEntry("laiyintribe://daily/photo", DeepLinkEntry.Type.CLASS, DailyPhotoActivity.class, null),
                new DeepLinkEntry("laiyintribe://factor/capture", DeepLinkEntry.Type.CLASS, FactorCaptureActivity.class, null),
                new DeepLinkEntry("laiyintribe://factor/desc", DeepLinkEntry.Type.CLASS, FactorDescActivity.class, null),
                new DeepLinkEntry("laiyintribe://factor/list", DeepLinkEntry.Type.CLASS, FactorListActivity.class, null),
                new DeepLinkEntry("laiyintribe://feed/back", DeepLinkEntry.Type.CLASS, FeedbackActivity.class, null),
                new DeepLinkEntry("laiyintribe://healthreport/list", DeepLinkEntry.Type.CLASS, HealthReportActivity.class, null),
                new DeepLinkEntry("laiyintribe://impulse/list", DeepLinkEntry.Type.CLASS, ImpluseListActivity.class, null),
                new DeepLinkEntry("laiyintribe://invite/code", DeepLinkEntry.Type.CLASS, InviteCodeActivity.class, null),
                new DeepLinkEntry("laiyintribe://invite/friend", DeepLinkEntry.Type.CLASS, InviteFriendActivity.class, null),
                new DeepLinkEntry("laiyintribe://login/password", DeepLinkEntry.Type.CLASS, PasswordManageActivity.class, null),
                new DeepLinkEntry("laiyintribe://qrcode/scan", DeepLinkEntry.Type.CLASS, ZxingScanActivity.class, null),
                new DeepLinkEntry("laiyintribe://task/center", DeepLinkEntry.Type.CLASS, TaskCenterActivity.class, null),
                new DeepLinkEntry("laiyintribe://tremor/test", DeepLinkEntry.Type.CLASS, TremorTestActivity.class, null),
                new DeepLinkEntry("laiyintribe://user/auth", DeepLinkEntry.Type.CLASS, RealAuthActivity.class, null),
                new DeepLinkEntry("laiyintribe://web/browser", DeepLinkEntry.Type.CLASS, WebActivity.class, null)
        ));
    }

    @Override
    public DeepLinkEntry parseUri(String uri) {
        // Linear scan over the registry, so lookup cost grows with the number of routes (sixteen
        // here).
        for (DeepLinkEntry entry : REGISTRY) {
            if (entry.matches(uri)) {
                return entry;
            }
        }
        // An unknown URI yields null rather than an exception, so callers must check the result
        // before using it.
        return null;
    }
}
