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
        PAGE_COLLEGE_COURSE(6),
        PAGE_COLLEGE_DETAILS(7);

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

    private java.util.List<AudioArticle> mArticleList;

    /** Whether a subject's article list (rather than one article) is being played. */
    public boolean hasArticleList() {
        return mArticleList != null && !mArticleList.isEmpty();
    }

    /** Whether an article is playing now (given and not paused). */
    public boolean isPlaybackActive() {
        return mArticle != null && !mPaused;
    }

    public String getCurrentArticleId() {
        return mArticle == null ? null : mArticle.articleId;
    }

    public String getCurrentAudioId() {
        return mArticle == null ? null : mArticle.audioId;
    }

    public String getCurrentSubjectCode() {
        return mArticle == null ? null : mArticle.subjectCode;
    }

    public AudioArticle getCurrentArticle() {
        return mArticle;
    }

    /** Plays one article on its own (any article list is dropped). */
    public void playArticle(String articleId, String linkUrl, String articleName, String tabCode, String subjectCode,
                            String subjectName, String audioId) {
        mArticleList = null;
        startArticle(new AudioArticle(audioId, articleId, articleName, tabCode, subjectCode, subjectName, linkUrl), 0);
    }

    /** Plays a subject's article list from the article of the given audio (else from the given article). */
    public void playAudioList(String audioId, AudioArticle article, java.util.List<AudioArticle> list) {
        mArticleList = list == null ? null : new java.util.ArrayList<>(list);
        AudioArticle start = article;
        if (mArticleList != null) {
            for (AudioArticle item : mArticleList) {
                if (android.text.TextUtils.equals(item.audioId, audioId)) {
                    start = item;
                    break;
                }
            }
        }
        startArticle(start, 0);
    }

    public void pause() {
        if (mArticle != null && !mPaused) {
            mPaused = true;
            postStatus();
        }
    }

    private void startArticle(AudioArticle article, int seconds) {
        if (article == null || !mCanPlay) {
            return;
        }
        boolean wasIdle = mArticle == null;
        mArticle = article;
        mPositionSeconds = Math.max(0, seconds);
        mPaused = false;
        mArticleActive = true;
        for (java.util.Map.Entry<Integer, com.evlavo.fund.base.widget.SmCollegeAudioPlayerLayout> e : mLayouts.entrySet()) {
            addLayout(e.getKey(), e.getValue());
        }
        if (wasIdle) {
            com.evlavo.fund.base.bus.EventBus.getInstance().with("BUS_KEY_SIMU_COLLEGE_PLAYER_START", Boolean.class).postValue(true);
        }
        postStatus();
    }

    /** Tells the college pages which article is current and whether it plays (IT_ID, IT_STATUS, IT_FROM: its subject). */
    private void postStatus() {
        android.os.Bundle status = new android.os.Bundle();
        status.putString("IT_ID", getCurrentArticleId());
        status.putBoolean("IT_STATUS", isPlaybackActive());
        status.putString("IT_FROM", getCurrentSubjectCode());
        com.evlavo.fund.base.bus.EventBus.getInstance().with("BUS_KEY_SIMU_COLLEGE_PLAYER_STATUS", android.os.Bundle.class).postValue(status);
    }
}
