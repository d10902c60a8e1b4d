/*
 * An AspectJ around-closure that stores an image view, its context and a join point, and whose run
 * passes them in that order to ImageBlurHelper.applyBlur.
 */
package com.evlavo.fund.collect;

import android.content.Context;
import android.widget.ImageView;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class ImageBlurClosure extends AroundClosure {

    public ImageBlurClosure(Object[] state) {
        super(state);
    }

    @Override
    public Object run(Object[] args) {
        Object[] state = this.state;
        ImageBlurHelper.applyBlur((ImageView) state[0], (Context) state[1], (JoinPoint) state[2]);
        return null;
    }
}
