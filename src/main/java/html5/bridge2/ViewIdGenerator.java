/*
 * Hands out view IDs, using View.generateViewId from API 17 on and a local atomic counter below
 * that.
 */
package html5.bridge2;

import android.os.Build;
import android.view.View;

import java.util.concurrent.atomic.AtomicInteger;

public class ViewIdGenerator {
    /**
     * 产生一个可用的view的ID
     * <p>
     * API level 17中添加了View.generateViewId()，为了避免API小于17时重复，这里使用自定义ID生成
     */
    public static int generateId() {
        if (Build.VERSION.SDK_INT < 17) {
            return getUniqueViewId();
        } else {
            return View.generateViewId();
        }
    }

    private static final AtomicInteger idCounter = new AtomicInteger(1);

    /**
     * 生成一个唯一的View Id
     */
    private static int getUniqueViewId() {
        int newVal;
        int current;
        // The compare-and-set loop returns the value it read and stores its successor: 1 yields 1
        // and stores 2, and 0x00ffffff yields itself and stores 1. A lost race just rereads.
        do {
            current = idCounter.get();
            newVal = current + 1;
            if (newVal > 0x00ffffff)//View Id最大是0x00ffffff
                newVal = 1; // Roll over to 1, not 0.
        } while (!idCounter.compareAndSet(current, newVal));
        return current;
    }
}
