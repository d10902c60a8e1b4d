/*
 * Holds process-wide push and watch stream settings and turns them into JSON strings. getPushParam
 * and getWarchParam each lazily create one shared instance, and both serialize the shared static
 * platform, device model and device identifier. PushParam.getParamStr first runs deviceFilter,
 * which looks up the device model in the embedded blacklist table of resolution-to-frame-rate
 * flags. It may lower pixel_type and frame_rate, and records the outcome in mParamState for the
 * caller to read through getParamState. The enums supply the int codes written into the JSON.
 */
package com.pelvador.business.common;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.jsonlib.JSONException;
import org.jsonlib.JsonObject;

/**
 * 直播推流参数类（包括拉流参数配置类）
 * 调用getParamStr()获得参数的JSON字符串
 */
public class LiveParam implements Constants{
    private static final String TAG = "LiveParam";
    /**
     * The build model is used both as the blacklist key and as device_type in both param strings.
     */
    private static String device_type = android.os.Build.MODEL;

    /**
     * The table is keyed by device model, then by "1080p", "720p" and "480p". Each row holds
     * 10fps, 15fps and 25fps flags that fpsSection turns into a range. deviceFilter parses it
     * again on every call.
     */
    private static String blacklist = "{\n" +
            "  \"MI 4LTE\" : {\n" +
            "    \"1080p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    },\n" +
            "    \"480p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : true,\n" +
            "      \"25fps\" : true\n" +
            "    },\n" +
            "    \"720p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    }\n" +
            "  },\n" +
            "  \"HUAWEI P7-L07\" : {\n" +
            "    \"1080p\" : {\n" +
            "      \"10fps\" : false,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    },\n" +
            "    \"480p\" : {\n" +
            "      \"10fps\" : true,\n" +
            "      \"15fps\" : true,\n" +
            "      \"25fps\" : false\n" +
            "    },\n" +
            "    \"720p\" : {\n" +
            "      \"10fps\" : false,\n" +
            "      \"15fps\" : false,\n" +
            "      \"25fps\" : false\n" +
            "    }\n" +
            "  }\n" +
            "}";

    /**
     * 平台标识
     */
    private static final int platform = 5;
    private static String device_identifier = "";
    private static PushParam push_param = null;
    private static WatchParam warch_param = null;

    /**
     * Reads a raw resource as text with every line ending in "\n", including the last. Returns
     * null on read failure. The stream is closed before returning.
     */
    public static String readTextFile(Context ctx, int resId) {
        // InputStreamReader here uses the platform default charset. The reader is closed in
        // finally, on both success and failure.
        InputStream is = ctx.getResources().openRawResource(resId);
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();
        String line = null;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            try {
                reader.close();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Created once and shared, so settings made by one caller are seen by every later caller of
     * getPushParam.
     */
    public static PushParam getPushParam(){
        if(push_param==null)
            push_param = new PushParam();
        return push_param;
    }

    public static WatchParam getWarchParam(){
        if(warch_param==null)
            warch_param = new WatchParam();

        return warch_param;
    }

    /**
     * 清晰度类型对应的视频高度：2=720，3=1080，其他为480
     */
    public static final int getVideoHeight(int pixelType){
        switch (pixelType){
            case 2:
                return 720;
            case 3:
                return 1080;
            default:
                return 480;
        }
    }

    /**
     * 清晰度类型对应的视频宽度：2=1280，3=1920，其他为640
     */
    public static final int getVideoWidth(int pixelType){
        switch (pixelType){
            case 2:
                return 1280;
            case 3:
                return 1920;
            default:
                return 640;
        }
    }

    /**
     * 推流配置参数
     */
    public static class PushParam {
        //推流预设比例为4：3
        private int frame_rate = 15;
        public int video_width = 640;
        public int video_height = 480;
        public int video_bitrate = 400000;
        public int audio_bitrate = 16000;
        public int sample_rate = 16000;
        public int channel_num = 1;
        private int src_sample_fmt = VHAVSampleFormat.VH_AV_SAMPLE_FMT_S16.getValue();

        public int publish_timeout = 5000;
        public int publish_reconnect_times = 5;
        public int encode_type = VideoEncoderMode.kVideoEncoderModeSoftware.getValue();
        public int orientation = 0;
        public int live_publish_model = LivePublishModel.kLivePublishModelVideoAndAudio.getValue();
        public int encode_pix_fmt = EncodePixFmt.kEncodePixFmtYuv420spNV21.getValue();
        /**
         * 1, 2 and 3 select the 480p, 720p and 1080p blacklist rows. setPixel sets it, and
         * deviceFilter may lower it.
         */
        private int pixel_type = 1;
        public int live_format = LiveFormat.kLiveFormatRtmp.getValue();
        /**
         * Holds the result of the last deviceFilter run: 0, -1 or -2.
         */
        private int mParamState;

        private PushParam(){

        }

        /**
         * Also sets pixel_type from the height, which deviceFilter uses to pick the blacklist row.
         */
        public void setPixel(int width, int height){
            video_width = width;
            video_height = height;
            // Only the height is compared. For example, setPixel(1280, 720) matches
            // getVideoHeight(2) and gives 2, while setPixel(960, 540) matches neither and gives 1.
            if (height == getVideoHeight(3)) {
                pixel_type = 3;
            } else if (height == getVideoHeight(2)) {
                pixel_type = 2;
            } else {
                pixel_type = 1;
            }
        }

        public int getFrame_rate() {
            return frame_rate;
        }

        public void setFrame_rate(int frame_rate){
            // Clamps to 10..25: 5 becomes 10, 30 becomes 25, and 20 stays 20.
            if(frame_rate < 10){
                frame_rate = 10;
            }
            this.frame_rate = frame_rate>25?25:frame_rate;
        }

        private int getVideo_width() {
            return video_width;
        }

        private int getVideo_height() {
            return video_height;
        }

        /**
         * 每次getParamStr后，需调用此方法判断deviceFilter后的返回值，若小于0，说明设备不适合该设置
         * @return 0 success -1 警告，参数已被调整
         * -2 当前设备不适合
         */
        public int getParamState() {
            return mParamState;
        }

        /**
         * 从 blacklist 配置中读取帧率范围
         */
        private Section fpsSection(JsonObject jsonObject) throws JSONException {
            // getBoolean throws JSONException when a flag is missing. For example,
            // true/false/false gives min 10 and max 0, which then becomes max 10. All true gives
            // 10..25. All false leaves max 0, meaning no rate is allowed. 15fps alone gives min 0
            // and max 15.
            boolean tfps = jsonObject.getBoolean("10fps");
            boolean ffps = jsonObject.getBoolean("15fps");
            boolean twfps = jsonObject.getBoolean("25fps");
            Section value = new Section();
            if(tfps)
                value.min = 10;
            if(ffps)
                value.max = 15;
            if(twfps)
                value.max = 25;
            if(value.max == 0)
                value.max = value.min;
            return value;
        }

        /**
         * 若当前设备处于blacklist列表中，设置合适的参数设置
         */
        private void deviceFilter(){
            // The state is reset first, so a model absent from the table leaves it 0 and the
            // settings unchanged. Only frame_rate and pixel_type are changed here, while
            // video_width and video_height keep their values.
            mParamState = 0;
            try {
                JsonObject black = new JsonObject(blacklist);
                if(!black.isNull(device_type)){
                    JsonObject filterData =  black.getJsonObject(device_type);
                    Section value ;
                    // Cases 3 and 2 fall through on purpose. When a resolution allows no rate,
                    // pixel_type drops one step and the next row is checked. For example, with
                    // pixel_type 3, all-false 1080p and 720p rows and a 480p row allowing 10 and
                    // 15, a frame_rate of 25 ends as pixel_type 1, frame_rate 15 and state -1.
                    switch (pixel_type){
                        case 3:
                            value = fpsSection(filterData.getJsonObject("1080p"));
                            if(value.max != 0) {
                                if (frame_rate > value.max) {
                                    frame_rate = value.max;
                                    mParamState = -1;
                                }
                                return;
                            }else{
                                mParamState = -1;
                                pixel_type = 2;
                            }
                        case 2:
                            value = fpsSection(filterData.getJsonObject("720p"));
                            if(value.max != 0) {
                                if (frame_rate > value.max) {
                                    frame_rate = value.max;
                                    mParamState = -1;
                                }
                                return;
                            }else{
                                mParamState = -1;
                                pixel_type = 1;
                            }
                        case 1:
                            value = fpsSection(filterData.getJsonObject("480p"));
                            // No allowed rate even at 480p gives -2, and frame_rate is left
                            // unchanged.
                            if(value.max == 0) {
                                mParamState = -2;
                            } else if (frame_rate > value.max) {
                                frame_rate = value.max;
                                mParamState = -1;
                            }
                            break;
                        default:
                            return;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        public String getParamStr() {
            deviceFilter();

            JsonObject jParam = new JsonObject();
            try {
                // Orientation 0 sends width and height as stored; any other value swaps them, so
                // 640x480 is sent as width 480 and height 640.
                if(orientation==0) {
                    jParam.putInt("width", video_width);
                    jParam.putInt("height", video_height);
                }else{
                    jParam.putInt("width", video_height);
                    jParam.putInt("height", video_width);
                }

                jParam.putInt("frame_rate", frame_rate);
                jParam.putInt("bit_rate", video_bitrate);
                jParam.putInt("sample_rate", sample_rate);
                jParam.putInt("ch_num", channel_num);
                jParam.putInt("audio_bitrate", audio_bitrate);
                jParam.putInt("publish_timeout", publish_timeout);
                jParam.putInt("publish_reconnect_times", publish_reconnect_times);
                jParam.putInt("live_publish_model", live_publish_model);
                jParam.putInt("encode_pix_fmt",encode_pix_fmt);
                jParam.putInt("encode_type", encode_type);
                jParam.putInt("platform", platform);
                jParam.putString("device_type", device_type);
                jParam.putString("device_identifier", device_identifier);
                jParam.putInt("live_format", live_format);
                jParam.putInt("src_sample_fmt", src_sample_fmt);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jParam.toString();
        }

        /**
         * A max of 0 means the row allows no frame rate; min is set only by the 10fps flag.
         */
        private class Section{
            public int max = 0;
            public int min = 0;
        }
    }

    /**
     * Unlike PushParam, this class applies no device filtering. getParamStr writes the fields as
     * they stand, with live_format sent as its int code.
     */
    public static class WatchParam {

        public  int watch_timeout = 5000;
        public  int watch_reconnect_times = 6;
        public  int buffer_time = 6;
        private int video_decoder_mode = VideoDecoderMode.kVideoDecoderModeSoftware.getValue();
        public LiveFormat live_format = LiveFormat.kLiveFormatRtmp;

        private WatchParam(){

        }

        public int getVideo_decoder_mode() {
            return video_decoder_mode;
        }

        public void setVideo_decoder_mode(int value) {
            this.video_decoder_mode = value;
        }

        public String getParamStr() {
            JsonObject jParam = new JsonObject();
            try {

                jParam.putInt("watch_timeout", watch_timeout);
                jParam.putInt("watch_reconnect_times", watch_reconnect_times);
                jParam.putInt("buffer_time", buffer_time);
                jParam.putInt("video_decoder_mode", video_decoder_mode);
                jParam.putInt("platform", LiveParam.platform);
                jParam.putString("device_type", LiveParam.device_type);
                jParam.putString("device_identifier", LiveParam.device_identifier);
                jParam.putInt("live_format", live_format.getValue());

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return jParam.toString();
        }
    }

    /**
     * @ClassName VideoDecoderMode
     * @Description 视频解码模式
     */
    public enum VideoDecoderMode {
        kVideoDecoderModeSoftware(1), //软解
        kVideoDecoderModeHardware(2); //硬件
        private int _value;

        private VideoDecoderMode(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * @ClassName LivePublishModel
     * @Description 推流模式 默认为音视频推流模式
     */
    public enum LivePublishModel {
        kLivePublishModelNone(0), //无视频无音频推流模式
        kLivePublishModelVideoAndAudio(1), //音视频都推流模式
        kLivePublishModelOnlyVideo(2), //只推视频
        kLivePublishModelOnlyAudio(3); //只推音频
        private int _value;

        private LivePublishModel(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * @ClassName PelvaDorStreamType
     * @Description 流的类型
     */
    public enum PelvaDorStreamType {
        kPelvaDorStreamTypeNone(0),
        kPelvaDorStreamTypeVideoAndAudio(1), //音视频都有
        kPelvaDorStreamTypeOnlyVideo(2), //只有视频
        kPelvaDorStreamTypeOnlyAudio(3); //只有音频
        private int _value;

        private PelvaDorStreamType(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * @ClassName VHAVSampleFormat
     * @Description 采样格式
     */
    public enum VHAVSampleFormat {
        VH_AV_SAMPLE_FMT_NONE(-1),
        VH_AV_SAMPLE_FMT_U8(0), ///< unsigned 8 bits
        VH_AV_SAMPLE_FMT_S16(1), ///< signed 16 bits
        VH_AV_SAMPLE_FMT_S32(2), ///< signed 32 bits
        VH_AV_SAMPLE_FMT_FLT(3), ///< float
        VH_AV_SAMPLE_FMT_DBL(4); ///< double
        private int _value;

        private VHAVSampleFormat(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * @ClassName VideoEncoderMode
     * @Description 视频编码模式
     */
    public enum VideoEncoderMode {
        kVideoEncoderModeSoftware(0), //软编
        kVideoEncoderModeHardware(1); //硬编
        private int _value;

        private VideoEncoderMode(int Value) {
            this._value = Value;
        }

        public int getValue() {
            return _value;
        }
    }

    /**
     * 视频帧编码像素格式
     */
    public enum EncodePixFmt {

        kEncodePixFmtYuv420spNV21(0),     //YCrCb : YUV420sp  NV21 视频帧编码格式
        kEncodePixFmtYUV420spNV12(1),     //YCbCr : YUV420sp  NV12 视频帧编码格式
        kEncodePixFmtYUV420pYV21(2),      //YUV420p   YV21 视频帧编码格式
        kEncodePixFmtYUV420pYV12(3);      //YUV420p   YV12 视频帧编码格式
        private int _value;

        private EncodePixFmt(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }
    }
    /**
     * The int code of the chosen format is what both param strings send as live_format.
     */
    public enum LiveFormat{
        kLiveFormatNone(0),
        kLiveFormatRtmp(1),
        kLiveFormatFlV(2),;
        private int _value;
        private LiveFormat(int value) {
            this._value = value;
        }

        public int getValue() {
            return _value;
        }
    }
}
