/*
 * Plays frame-by-frame animations from an XML resource whose item elements carry a drawable
 * reference and an optional duration in milliseconds. playFrameList parses on a worker thread and
 * keeps each image as undecoded bytes. It then shows the frames on the main thread, decoding only
 * the next one on another worker and recycling the previous bitmap. playAnimation decodes every
 * frame at once on the calling thread into an AnimationDrawable and steps through it with posted
 * delays. Both chains stop once the ImageView shows some other drawable.
 */
package com.evlavo.fund.widgets.animation;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.ImageView;

import com.evlavo.lib.utils.StreamUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

public class FrameAnimLoader {

    /**
     * startRunnable runs on the main thread after parsing, just before the first frame is set.
     */
    public static void playFrameList(final int resId, final ImageView imageView, final Runnable startRunnable, final Runnable endRunnable) {
        parseFrameList(resId, imageView.getContext(), new FramesCallback() {
            @Override
            public void onFramesLoaded(List<Frame> frames) {
                if (startRunnable != null) {
                    startRunnable.run();
                }
                showFrames(frames, imageView, endRunnable);
            }
        });
    }

    private static void parseFrameList(int resId, Context context, FramesCallback callback) {
        loadFramesAsync(resId, context, callback);
    }

    private static void loadFramesAsync(final int resId, final Context context, final FramesCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Frame> list = new ArrayList<Frame>();
                // resId must name a compiled XML resource, read here on the worker thread.
                XmlResourceParser parser = context.getResources().getXml(resId);
                try {
                    int eventType = parser.getEventType();
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        switch (eventType) {
                            case XmlPullParser.START_DOCUMENT:
                                break;
                            case XmlPullParser.START_TAG:
                                if (parser.getName().equals("item")) {
                                    // 35 ms is used when an item has no duration attribute.
                                    int duration = 35;
                                    byte[] data = null;
                                    for (int i = 0; i < parser.getAttributeCount(); i++) {
                                        if (parser.getAttributeName(i).equals("drawable")) {
                                            // A compiled reference comes back as '@' followed by
                                            // the decimal resource id, so the first character is
                                            // dropped before parsing.
                                            int drawableResId = Integer.parseInt(parser.getAttributeValue(i).substring(1));
                                            // Only raw bytes are kept, so the list never holds all
                                            // the decoded bitmaps at once.
                                            data = StreamUtils.readBytes(context.getResources().openRawResource(drawableResId));
                                        } else if (parser.getAttributeName(i).equals("duration")) {
                                            duration = parser.getAttributeIntValue(i, 35);
                                        }
                                    }
                                    Frame frame = new Frame();
                                    frame.data = data;
                                    frame.duration = duration;
                                    list.add(frame);
                                }
                                break;
                            case XmlPullParser.END_TAG:
                                break;
                        }
                        eventType = parser.next();
                    }
                } catch (IOException e) {
                    // After a read or parse error the frames read so far are still delivered
                    // below.
                    e.printStackTrace();
                } catch (XmlPullParserException e) {
                    e.printStackTrace();
                } finally {
                    parser.close();
                }
                // Posting to the main looper makes onFramesLoaded, and with it the whole display
                // chain, run on the UI thread.
                Handler handler = new Handler(context.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.onFramesLoaded(list);
                        }
                    }
                });
            }
        });
        // start() runs the parsing on a background thread; the callback is posted back to the
        // main looper when it finishes.
        thread.start();
    }

    private static void showFrames(List<Frame> frames, ImageView imageView, Runnable endRunnable) {
        showFrame(frames, imageView, endRunnable, 0);
    }

    /**
     * The next frame's decoded flag is where two events meet, the display timer and the background
     * decode: whichever ends first sets it, and whichever ends second calls showFrame. With 35 ms
     * frames, a 50 ms decode lets the timer set the flag and the decode advance; a 10 ms decode
     * sets it first and the timer advances.
     */
    private static void showFrame(final List<Frame> frames, final ImageView imageView, final Runnable endRunnable, final int index) {
        final Frame frame = frames.get(index);
        if (index == 0) {
            // Only the first frame is decoded here, synchronously; later frames arrive through the
            // worker below.
            frame.drawable = new BitmapDrawable(imageView.getContext().getResources(), BitmapFactory.decodeByteArray(frame.data, 0, frame.data.length));
        } else {
            // The previous bitmap is recycled and its drawable dropped, so only the shown frame
            // and the one being decoded hold bitmaps.
            Frame lastFrame = frames.get(index - 1);
            ((BitmapDrawable) lastFrame.drawable).getBitmap().recycle();
            lastFrame.drawable = null;
            lastFrame.decoded = false;
        }
        imageView.setImageDrawable(frame.drawable);
        // new Handler() takes the calling thread's looper, which is the main one along this chain.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Advancing only while the ImageView still shows this frame lets any other
                // setImageDrawable call end the chain.
                if (imageView.getDrawable() == frame.drawable && index + 1 < frames.size()) {
                    Frame next = frames.get(index + 1);
                    if (next.decoded) {
                        showFrame(frames, imageView, endRunnable, index + 1);
                    } else {
                        next.decoded = true;
                    }
                    // endRunnable fires when moving to the last frame.
                    if (index + 1 == frames.size() - 1 && endRunnable != null) {
                        // This runs from the second-to-last frame's timer, even while the last
                        // frame is still decoding, so a one-frame list never runs it.
                        endRunnable.run();
                    }
                }
            }
        }, frame.duration);
        if (index + 1 < frames.size()) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    final Frame next = frames.get(index + 1);
                    // The decode runs on the worker; the Frame fields are written only in the
                    // posted runnable on the main thread.
                    final Drawable drawable = new BitmapDrawable(imageView.getContext().getResources(), BitmapFactory.decodeByteArray(next.data, 0, next.data.length));
                    new Handler(imageView.getContext().getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            next.drawable = drawable;
                            if (next.decoded) {
                                showFrame(frames, imageView, endRunnable, index + 1);
                            } else {
                                next.decoded = true;
                            }
                        }
                    });
                }
            });
            thread.start();
        }
    }

    /**
     * Parses and decodes everything on the calling thread and passes IO and parse errors to the
     * caller. duration is the fallback for items without a duration attribute. An item that sets
     * one reassigns it for later items, so durations 100 then none give both frames 100 ms.
     */
    public static void playAnimation(final int resId, ImageView imageView, Runnable startRunnable, Runnable endRunnable, int duration) throws IOException,
            XmlPullParserException {
        AnimationDrawable animation = new AnimationDrawable();
        XmlResourceParser parser = imageView.getContext().getResources().getXml(resId);
        try {
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            switch (eventType) {
                case XmlPullParser.START_DOCUMENT:
                    break;
                case XmlPullParser.START_TAG:
                    if (parser.getName().equals("item")) {
                        BitmapDrawable drawable = null;
                        for (int i = 0; i < parser.getAttributeCount(); i++) {
                            if (parser.getAttributeName(i).equals("drawable")) {
                                int drawableResId = Integer.parseInt(parser.getAttributeValue(i).substring(1));
                                byte[] data = StreamUtils.readBytes(imageView.getContext().getResources().openRawResource(drawableResId));
                                drawable = new BitmapDrawable(imageView.getContext().getResources(), BitmapFactory.decodeByteArray(data, 0, data.length));
                            } else if (parser.getAttributeName(i).equals("duration")) {
                                duration = parser.getAttributeIntValue(i, 35);
                            }
                        }
                        animation.addFrame(drawable, duration);
                    }
                    break;
                case XmlPullParser.END_TAG:
                    break;
            }
            eventType = parser.next();
        }
        } finally {
            parser.close();
        }
        // startRunnable runs only after every frame is decoded.
        if (startRunnable != null) {
            startRunnable.run();
        }
        showAnimationFrame(animation, imageView, endRunnable, 0);
    }

    /**
     * The AnimationDrawable is never started; it only stores frames and durations. Unlike
     * showFrame, endRunnable runs after the last frame's own duration has passed.
     */
    private static void showAnimationFrame(final AnimationDrawable animation, final ImageView imageView, final Runnable endRunnable, final int index) {
        final Drawable frame = animation.getFrame(index);
        imageView.setImageDrawable(frame);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (imageView.getDrawable() == frame) {
                    if (index + 1 < animation.getNumberOfFrames()) {
                        showAnimationFrame(animation, imageView, endRunnable, index + 1);
                    } else if (endRunnable != null) {
                        endRunnable.run();
                    }
                }
            }
        }, animation.getDuration(index));
    }

    /**
     * Receives the parsed frames on the main thread.
     */
    public interface FramesCallback {
        void onFramesLoaded(List<Frame> frames);
    }

    public static class Frame {
        /**
         * Undecoded bytes of the item's drawable resource.
         */
        byte[] data;
        int duration;
        /**
         * Set by whichever of the timer or the decode finishes first; reset once the frame's
         * bitmap is recycled.
         */
        boolean decoded = false;
        /**
         * Decoded image while the frame is shown or next in line; nulled after its bitmap is
         * recycled.
         */
        Drawable drawable;
    }
}
