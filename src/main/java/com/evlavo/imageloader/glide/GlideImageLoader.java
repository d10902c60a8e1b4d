/*
 * Implements ImageLoader on Glide. The URL, file and resource methods build bitmap requests and
 * the two GIF methods build GIF requests; each hands its request to applyOptions, which turns
 * DisplayOptions into Glide settings, attaches a listener relaying success or failure to the
 * LoadCallback, and starts the load into the view. URL, file and GIF URL loads first record their
 * source on the options, which applyOptions reads to pick the placeholder. loadBitmap skips
 * applyOptions and delivers to a detached target, and clearDiskCache deletes one folder under the
 * app cache directory.
 */
package com.evlavo.imageloader.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory;
import com.bumptech.glide.request.transition.Transition;
import com.evlavo.imageloader.DisplayOptions;
import com.evlavo.imageloader.ImageLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class GlideImageLoader implements ImageLoader {
    /**
     * Passed to every Glide.with call, which ties requests to this context's lifecycle, and used
     * to find the cache directory.
     */
    private Context context;

    public GlideImageLoader(Context context) {
        this.context = context;
    }

    @Override
    public void loadUrl(String url, View imgView, final DisplayOptions options) {
        // Must precede applyOptions, which reads the source to choose the placeholder; options
        // cannot be null here since it is dereferenced.
        options.setSource(url);
        RequestBuilder builder = Glide.with(context)
                .asBitmap()
                .load(url);
        loadInto(builder, imgView, options);
    }

    @Override
    public void loadFile(File file, View imgView, final DisplayOptions options) {
        // A null file records a null source, so applyOptions shows errorRes, if set, as the
        // placeholder.
        options.setSource(file == null ? null : file.getPath());
        RequestBuilder builder = Glide.with(context)
                .asBitmap()
                .load(file);
        loadInto(builder, imgView, options);
    }

    @Override
    public void loadResource(int resId, View imgView, final DisplayOptions options) {
        // No source is recorded, so freshly built options keep a null source and take the errorRes
        // placeholder branch in applyOptions.
        RequestBuilder builder = Glide.with(context)
                .asBitmap()
                .load(resId);
        loadInto(builder, imgView, options);
    }

    @Override
    public void loadGif(String url, View imgView, final DisplayOptions options, int loopCount) {
        options.setSource(url);
        // Values below one become one, e.g. 0 or -3 plays a single loop, which keeps the callback
        // delay in onGifReady from being multiplied by zero or a negative number.
        loopCount = loopCount < 1 ? 1 : loopCount;
        // RESOURCE is set here, but applyOptions calls diskCacheStrategy again with NONE or DATA
        // whenever options is non-null, and the later setting is the one used.
        RequestBuilder builder = Glide.with(context)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(url);
        // loopCount is passed on and applied in onGifReady.
        applyOptions(builder, imgView, options, true, loopCount);
    }

    @Override
    public void loadGifResource(int resId, View imgView, final DisplayOptions options, int loopCount) {
        loopCount = loopCount < 1 ? 1 : loopCount;
        RequestBuilder builder = Glide.with(context)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(resId);
        applyOptions(builder, imgView, options, true, loopCount);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void loadBitmap(String url, final DisplayOptions options) {
        // No view target; success goes through the target, failures through the listener.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .addListener(failureListener(options))
                .into(new SimpleTarget() {
                    @Override
                    public void onResourceReady(Object resource, Transition transition) {
                        // asBitmap makes the delivered resource a Bitmap, so the raw target's
                        // Object is cast back.
                        notifySuccess((Bitmap) resource, transition);
                    }

                    // The transition is ignored; the bitmap reaches the callback only if one is
                    // set.
                    public void notifySuccess(Bitmap resource, Transition<? super Bitmap> transition) {
                        if (options.getCallback() != null) {
                            options.getCallback().onSuccess(resource);
                        }
                    }
                });
    }

    private void loadInto(RequestBuilder builder, View imgView, DisplayOptions options) {
        applyOptions(builder, imgView, options, false, 0);
    }


    /** Reports a failed load to the options' callback; success is left to the target. */
    private static RequestListener failureListener(final DisplayOptions options) {
        return new RequestListener() {
            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                // False lets Glide go on to deliver the resource to the target, which reports the
                // success.
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                if (options.getCallback() != null) {
                    options.getCallback().onFailed(e);
                }
                // False still lets the target's own failure handling run after the callback.
                return false;
            }
        };
    }

    /**
     * Applies settings in a fixed order (shape, fade, caches, scaling, size, placeholder, error),
     * adds a callback listener for GIF or bitmap results, then starts the load into the view;
     * loopCount is read only by the GIF listener.
     */
    @SuppressWarnings("unchecked")
    private void applyOptions(RequestBuilder builder, final View view, final DisplayOptions options, boolean isGif, final int loopCount) {
        if (builder == null) return;
        // Without a view a bitmap goes to a detached target and all options but the callback are
        // ignored; failures reach the callback through the listener.
        if (view == null && !isGif) {
            builder.addListener(failureListener(options)).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition transition) {
                    notifySuccess(resource, transition);
                }

                public void notifySuccess(Bitmap resource, Transition transition) {
                    if (options.getCallback() != null) {
                        options.getCallback().onSuccess(resource);
                    }
                }
            });
            return;
        }
        // Null options loads straight into the view with no transforms or listener, so no callback
        // is reported.
        if (options == null) {
            builder.into((ImageView) view);
            return;
        }
        if (options.getCircleCrop()) {
            builder.transform(new CircleCrop());
        }
        // Added after any CircleCrop when both are set; the radius is truncated to int, e.g. 12.9
        // becomes 12.
        if (options.getCornerRadius() > 0) {
            builder.transform(new RoundedCorners((int) options.getCornerRadius()));
        }
        if (options.getCrossFade()) {
            // Cross-fade enabled makes the placeholder fade out while the image fades in, instead
            // of the image drawing over it.
            BitmapTransitionOptions all = BitmapTransitionOptions.withCrossFade(new DrawableCrossFadeFactory.Builder().setCrossFadeEnabled(true).build());
            builder.transition(all);
        }
        // The Builder default of false lands here, so memory caching is opt-in.
        if (!options.getMemoryCache()) {
            builder.skipMemoryCache(true);
        }
        // DATA caches the fetched source data rather than the transformed result, so shape and
        // scaling are reapplied on each disk hit.
        if (!options.getDiskCache()) {
            builder.diskCacheStrategy(DiskCacheStrategy.NONE);
        } else {
            builder.diskCacheStrategy(DiskCacheStrategy.DATA);
        }

        // centerInside is added only when neither circle nor corners is requested, e.g. circleCrop
        // false and cornerRadius 0.
        if (options.getCircleCrop() || options.getCornerRadius() > 0) {

        } else {
            builder.centerInside();
        }
        if (options.getFitCenter()) {
            builder.fitCenter();
        }
        if (options.getCenterCrop()) {
            builder.centerCrop();
        }
        // SIZE_ORIGINAL on both axes decodes at the source's own pixel size instead of the view's
        // measured size.
        builder.override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
        // A null or empty source shows errorRes when nonzero; with a source but neither
        // placeholder set, resource 0 is passed; otherwise the resource id wins over the drawable.
        // E.g. source "" with errorRes R uses R as the placeholder and, below, as the error image
        // too.
        if (TextUtils.isEmpty(options.getSource())) {
            if (options.getErrorRes()!=0) {
                builder.placeholder(options.getErrorRes());
            }
        } else if (options.getPlaceholderRes() == 0 && options.getPlaceholderDrawable() == null) {
            builder.placeholder(0);
        } else {
            if (options.getPlaceholderRes() != 0) {
                builder.placeholder(options.getPlaceholderRes());
            } else {
                builder.placeholder(options.getPlaceholderDrawable());
            }
        }
        if (options.getErrorRes() != 0) {
            builder.error(options.getErrorRes());
        }

        if (isGif) {
            builder.addListener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // asGif makes the resource a GifDrawable.
                    return onGifReady((GifDrawable) resource, model, target, dataSource, isFirstResource);
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    if (options.getCallback() != null) {
                        options.getCallback().onFailed(e);
                    }
                    return false;
                }

                // Callback fires after the requested loops: the frame delays are summed and
                // multiplied by the loop count, e.g. 10 frames of 100 ms looped twice post after 2000 ms.
                public boolean onGifReady(GifDrawable resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    // play loopCount times, sum the frame delays via reflection and notify when the loops end
                    try {
                        // Walks GifDrawable.state, GifState.frameLoader and
                        // GifFrameLoader.gifDecoder by reflection to reach the decoder, whose
                        // getDelay(i) gives frame i's delay in milliseconds; any missing field,
                        // class or method lands in the catch blocks below.
                        Field gifStateField = GifDrawable.class.getDeclaredField("state");
                        gifStateField.setAccessible(true);
                        Class gifStateClass = Class.forName("com.bumptech.glide.load.resource.gif.GifDrawable$GifState");
                        Field gifFrameLoaderField = gifStateClass.getDeclaredField("frameLoader");
                        gifFrameLoaderField.setAccessible(true);
                        Class gifFrameLoaderClass = Class.forName("com.bumptech.glide.load.resource.gif.GifFrameLoader");
                        Field gifDecoderField = gifFrameLoaderClass.getDeclaredField("gifDecoder");
                        gifDecoderField.setAccessible(true);
                        Class gifDecoderClass = Class.forName("com.bumptech.glide.gifdecoder.GifDecoder");
                        Object gifDecoder = gifDecoderField.get(gifFrameLoaderField.get(gifStateField.get(resource)));
                        Method getDelayMethod = gifDecoderClass.getDeclaredMethod("getDelay", int.class);
                        getDelayMethod.setAccessible(true);
                        // Set before the delays are summed, so playback stops after the same
                        // number of loops the delay assumes.
                        resource.setLoopCount(loopCount);
                        int duration = 0;
                        int frameCount = resource.getFrameCount();
                        for (int i = 0; i < frameCount; i++) {
                            // Each delay is unboxed from the reflective call and added to the
                            // length of one loop.
                            duration += (int) getDelayMethod.invoke(gifDecoder, i);
                        }
                        // Runs on the view's thread; onSuccess receives null rather than a bitmap
                        // for GIFs.
                        view.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (options.getCallback() != null) {
                                    options.getCallback().onSuccess(null);
                                }
                            }
                        }, duration * loopCount);
                    } catch (NoSuchFieldException e) {
                        // On any reflection failure only a stack trace is printed: the delayed
                        // onSuccess is never posted, and a failure before setLoopCount also leaves
                        // the loop count unset.
                        e.printStackTrace();
                    } catch (ClassNotFoundException e) {
                        e.printStackTrace();
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        e.printStackTrace();
                    }
                    // False lets Glide still display the GIF in the view.
                    return false;
                }
            });
        } else {
            builder.addListener(new RequestListener() {
                @Override
                public boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    return onBitmapReady((Bitmap) resource, model, target, dataSource, isFirstResource);
                }

                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target target, boolean isFirstResource) {
                    if (options.getCallback() != null) {
                        options.getCallback().onFailed(e);
                    }
                    return false;
                }

                // Glide calls this listener before the target, so the callback sees the bitmap
                // before the view shows it; false then lets the view display it.
                public boolean onBitmapReady(Bitmap resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
                    if (options.getCallback() != null) {
                        options.getCallback().onSuccess(resource);
                    }
                    return false;
                }
            });
        }

        // view must be an ImageView here, or the cast throws ClassCastException.
        builder.into((ImageView) view);
    }

    @Override
    public void clearDiskCache() {
        // Deletion runs on the calling thread and removes only this one folder under the app's
        // cache directory.
        File file = new File(context.getCacheDir(), "image_manager_disk_cache");
        if (file.exists()) {
            deleteRecursively(file);
        }
    }

    /**
     * Depth-first: children go before their directory because File.delete fails on a non-empty
     * directory. Returns true whenever the file existed, whether or not deletion succeeded, and
     * false for null or missing files.
     */
    private boolean deleteRecursively(File file) {
        if (file != null && file.exists()) {
            if (file.isFile()) {
                file.delete();
            } else {
                File[] files = file.listFiles();
                // listFiles returns null on an I/O error, so the loop is skipped and only the
                // directory delete is tried.
                if (files != null) {
                    for (int i = 0; i < files.length; i++) {
                        deleteRecursively(files[i]);
                    }
                }
                file.delete();
            }
            return true;
        }
        return false;
    }

    @Override
    public void clearMemory() {

    }

    @Override
    public void cancelRequest(View imgView) {

    }
}
