package com.galderio.laiyintribe;

import android.widget.ViewAnimator;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowViewAnimator;

/**
 * The host's part: Robolectric's ViewAnimator divides by the child count when it flips, where a
 * phone just keeps an empty ViewFlipper empty. The home screen's auto-starting flippers may be empty.
 */
@Implements(ViewAnimator.class)
public class EmptyFlipperShadow extends ShadowViewAnimator {
    @RealObject
    ViewAnimator real;

    @Implementation
    @Override
    protected void showNext() {
        if (real.getChildCount() > 0) super.showNext();
    }

    @Implementation
    @Override
    protected void showPrevious() {
        if (real.getChildCount() > 0) super.showPrevious();
    }
}
