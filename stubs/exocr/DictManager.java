/*
 * Stand-in for the exocr engine's dictionary loader (exocr, not served): the engine's data files are
 * prepared once per process before a scan. Nothing is loaded here; it only records that it was asked.
 */
package exocr;

import android.content.Context;

public class DictManager {
    private static final DictManager INSTANCE = new DictManager();
    private boolean prepared;

    public static DictManager getInstance() {
        return INSTANCE;
    }

    public void prepare(Context context) {
        prepared = true;
    }
}
