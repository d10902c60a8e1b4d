/*
 * Static helpers that point a Fresco SimpleDraweeView at an image, either a drawable resource of
 * this app or any URI string, with animated images set to play automatically.
 */
package com.evlavo.fund.base.widget;

import android.net.Uri;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.evlavo.fund.base.FundApp;

public class DraweeImageLoader {


    public static void setLocalImage(SimpleDraweeView simpleDraweeView, int resId) {
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse("res://" + FundApp.getApp().getPackageName() + "/" + resId))
                .build();

        // 设置控制器
        simpleDraweeView.setController(controller);
    }

    public static void setImageUri(SimpleDraweeView simpleDraweeView, String uriPath) {
        // The string is parsed as given, so any scheme Fresco supports can be passed.
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(true)
                .setUri(Uri.parse(uriPath))

                .build();

        // 设置控制器
        simpleDraweeView.setController(controller);
    }


}
