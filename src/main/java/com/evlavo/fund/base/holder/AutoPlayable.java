package com.evlavo.fund.base.holder;

/**
 * A list row that plays by itself (a banner that turns its pages): it plays while the page shows
 * and stops while it is hidden.
 */
public interface AutoPlayable {

    void setAutoPlay(boolean autoPlay);

    /** The page was shown (true) or hidden (false). */
    default void onVisibilityChanged(boolean visible) {
        setAutoPlay(visible);
    }
}
