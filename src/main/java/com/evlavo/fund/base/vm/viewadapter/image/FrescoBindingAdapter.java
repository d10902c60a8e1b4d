package com.evlavo.fund.base.vm.viewadapter.image;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.evlavo.fund.base.utils.ImageLoader;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.LoadCallback;

/**
 * The binding adapter the private-fund layouts load their pictures with: the url with the view
 * model's display options (the default ones when it gives none), the loaded bitmap or the failure
 * handed to an optional callback (a row that sizes itself to its picture).
 */
public class FrescoBindingAdapter {

    public interface ImageLoadCallback {
        void onImageSet(ImageView imageView, Bitmap bitmap);

        void onImageFailed(ImageView imageView, Exception exception);
    }

    /** circleCrop crops the picture to a circle on top of the given options. */
    public static void loadImage(final ImageView view, String url, DisplayOptions options,
                                 final ImageLoadCallback callback, boolean circleCrop) {
        DisplayOptions.Builder builder = (options == null ? ImageLoader.DEFAULT_OPTIONS : options).toBuilder();
        if (circleCrop) {
            builder.setCircleCrop(true);
        }
        LoadCallback loadCallback = callback == null ? null : new LoadCallback.LoadCallbackAdapter() {
            @Override
            public void onSuccess(Bitmap resource) {
                callback.onImageSet(view, resource);
            }

            @Override
            public void onFailed(Exception e) {
                callback.onImageFailed(view, e);
            }
        };
        ImageLoader.display(url, view, builder.build(), loadCallback);
    }
}
