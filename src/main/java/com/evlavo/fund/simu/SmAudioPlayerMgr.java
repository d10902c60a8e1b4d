package com.evlavo.fund.simu;

/**
 * Plays the business school's audio articles. An H5 page asks (through the main tab screen) to play an
 * article from a given second; the manager keeps that article and position as the current one. The audio SDK
 * is a stand-in here (see stubs/com/ximalaya), so no sound is made.
 */
public class SmAudioPlayerMgr {

    private static SmAudioPlayerMgr sInstance;
    private AudioArticle mArticle;
    private int mPositionSeconds;

    public static synchronized SmAudioPlayerMgr getInstance() {
        if (sInstance == null) {
            sInstance = new SmAudioPlayerMgr();
        }
        return sInstance;
    }

    public void playFromSeconds(AudioArticle article, int seconds) {
        mArticle = article;
        mPositionSeconds = Math.max(0, seconds);
    }

    /** One audio article of a school subject. */
    public static class AudioArticle {
        public final String audioId;
        public final String articleId;
        public final String articleName;
        public final String tabCode;
        public final String subjectCode;
        public final String subjectName;
        public final String linkUrl;

        public AudioArticle(String audioId, String articleId, String articleName, String tabCode,
                            String subjectCode, String subjectName, String linkUrl) {
            this.audioId = audioId;
            this.articleId = articleId;
            this.articleName = articleName;
            this.tabCode = tabCode;
            this.subjectCode = subjectCode;
            this.subjectName = subjectName;
            this.linkUrl = linkUrl;
        }
    }

    private final java.util.Map<Integer, com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout> mLayouts = new java.util.HashMap<>();
    private boolean mArticleActive;
    private boolean mPaused;
    private boolean mCanPlay = true;

    /** Whether nothing has been given to play yet (no current article). */
    public static synchronized boolean isIdle() {
        return sInstance == null || sInstance.mArticle == null;
    }

    /** Whether the current playback is an article being read out rather than an audio programme. */
    public static synchronized boolean isArticleActive() {
        return sInstance != null && sInstance.mArticleActive;
    }

    /** The pages that show the floating player, each keyed by its value. */
    public enum PageType {
        PAGE_TB_FUND(1),
        PAGE_TB_SIMU(2),
        PAGE_COLLEGE_RECOMMEND(3),
        PAGE_COLLEGE_ALL(4),
        PAGE_COLLEGE_STUDY(5),
        PAGE_COLLEGE_COURSE(6);

        private final int value;

        PageType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    /** Shows the floating player of a page with the current article; the page's earlier layout is replaced. */
    public void addLayout(int pageType, com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout layout) {
        if (layout == null) return;
        mLayouts.put(pageType, layout);
        if (mArticle != null) {
            layout.getTvArticleTitle().setText(mArticle.articleName);
            layout.getmTvTabName().setText(mArticle.subjectName);
        }
        layout.setVisibility(android.view.View.VISIBLE);
    }

    public void removeLayout(int pageType) {
        mLayouts.remove(pageType);
    }

    /** Whether a page (another player having let go of the audio focus) lets the manager play again. */
    public void setCanPlay(boolean canPlay) {
        mCanPlay = canPlay;
    }

    /**
     * Answers a command of an H5 page: "pause" and "play" change the state; every command is answered with the
     * state after it ("idle", "playing" or "paused").
     */
    public void handleCommand(String action, com.evlavo.router.provider.ISmProvider.Callback<String> callback) {
        if ("pause".equals(action)) {
            mPaused = true;
        } else if ("play".equals(action) && mArticle != null && mCanPlay) {
            mPaused = false;
        }
        if (callback != null) {
            callback.onCallback(mArticle == null ? "idle" : mPaused ? "paused" : "playing");
        }
    }
}
