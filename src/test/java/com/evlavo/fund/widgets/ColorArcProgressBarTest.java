package com.evlavo.fund.widgets;

import static org.junit.Assert.assertEquals;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import com.evlavo.fund.main.FragTbFundTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The arc gauge fills its arc in proportion to the value it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class ColorArcProgressBarTest {

    @Test
    public void aGaugeMadeInCodeFillsItsArcToTheValue() {
        ColorArcProgressBar bar = new ColorArcProgressBar(RuntimeEnvironment.getApplication());
        bar.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        bar.setCurrentValues(30);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);

        List<Float> sweeps = new ArrayList<>();
        bar.draw(new Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawArc(RectF oval, float startAngle, float sweepAngle, boolean useCenter, Paint paint) {
                sweeps.add(sweepAngle);
            }
        });
        // the background arc, then the progress arc: half of the default 60 fills half of the 240 degrees
        assertEquals(120f, sweeps.get(1), 0.01f);
    }
}
