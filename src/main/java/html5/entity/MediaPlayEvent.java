/*
 * Pairs a media kind, TYPE_AUDIO or TYPE_VIDEO, with an int id taken from the ID_ constants.
 * isAudio and isVideo test only the kind and never look at the id.
 */
package html5.entity;

public class MediaPlayEvent {
    /**音频播放*/
    public static final int TYPE_AUDIO = 1;
    /**视频播放*/
    public static final int TYPE_VIDEO = 2;


    /**
     * 音频 途径 课程
     * */
    public static final int ID_AUDIO_COURSE = 10;

    /**
     * 视频 途径 直播MZ
     * */
    public static final int ID_GM_VIDEO_MZ_LIVE=11;

    /**
     * 视频 途径 MZ
     * */
    public static final int ID_GM_VIDEO_MZ=12;

    /**
     * 音频 途径 喜马跳转
     * */
    public static final int ID_AUDIO_SIMU_XMLY=20;

    /**
     * 音频 途径 讯飞播放
     * */
    public static final int ID_AUDIO_SIMU_KDXF = 21;

    /**
     * 视频 途径 vh直播播放
     * */

    public static final int ID_VIDEO_SIMU_VH = 23;

    /**音频*/
    public static final int ID_AUDIO_H5 = 31;

    /**视频*/
    public static final int ID_VIDEO_H5 = 32;


    /**
     * 资源类型
     * 类型
     * 1:音频，2:视频
     */
    public int type;

    /**
     * 唯一标示
     * */
    public int id;
    /**
     * Neither argument is checked, so an audio id can be paired with a video type.
     */
    public MediaPlayEvent(int type, int id) {
        this.type = type;
        this.id = id;
    }

    /**
     * Leaves type and id at 0. That matches neither TYPE_AUDIO nor TYPE_VIDEO, so isAudio and
     * isVideo both return false until type is set.
     */
    public MediaPlayEvent() {
    }

    public boolean isAudio() {
        return type == TYPE_AUDIO;
    }

    public boolean isVideo() {

        return type == TYPE_VIDEO;
    }
}
