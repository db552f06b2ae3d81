/*
 * Supplies the banner library with Fresco image views and fills them from announcement items.
 * createImageView builds each slide as a SimpleDraweeView with a two-second fade, fit-center
 * scaling and a fallback drawable. displayImage then casts the banner item to AnnounceMode and
 * points the view at its picUrl; any exception, such as a failed cast, is caught and leaves the
 * view as it was.
 */
package com.galderio.laiyintribe.views;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galderio.laiyintribe.R;
import com.galderio.laiyintribe.model.AnnounceMode;
import com.youth.banner.loader.ImageLoader;

public class BannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        try {
            AnnounceMode mode=(AnnounceMode)path;
            // A null or empty picUrl skips loading, so the view keeps its current content.
            if (!TextUtils.isEmpty(mode.picUrl)) {
                Uri uri = Uri.parse(mode.picUrl);
                imageView.setImageURI(uri);
            }
        }catch (Exception e){

        }

    }

    @Override
    public ImageView createImageView(Context context) {
        // The failure image replaces the picture whenever Fresco cannot load the URI.
        GenericDraweeHierarchy hierarchy= GenericDraweeHierarchyBuilder.newInstance(context.getResources())
                .setFadeDuration(2000)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setFailureImage(R.drawable.banner_welcome)
                .build();
        SimpleDraweeView simpleDraweeView = new SimpleDraweeView(context);
        simpleDraweeView.setHierarchy(hierarchy);
        simpleDraweeView.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        return simpleDraweeView;
    }
}
