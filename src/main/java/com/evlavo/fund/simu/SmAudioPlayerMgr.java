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
}
