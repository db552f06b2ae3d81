/*
 * Stand-in for the youth Banner 1.4 library's com.youth.banner.listener.OnBannerListener: a tap
 * on a page, with its 0-based position in the image list.
 */
package com.youth.banner.listener;

public interface OnBannerListener {

    void OnBannerClick(int position);
}
