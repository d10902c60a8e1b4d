/*
 * Stand-in for the live-broadcast SDK's webinar description (com.pelvador.business.data, not served): the fields
 * the SDK's webinar/watch reply gives (parsed by the tree's WebinarInfoRemoteDataSource) and its players read.
 */
package com.pelvador.business.data;

import java.util.ArrayList;
import java.util.List;

public class WebinarInfo {
    public String webinar_id;
    /** 1 live, 2 upcoming, 3 over, 4 and 5 a recording that can be played back. */
    public int status;
    public boolean chatforbid;
    public String media_srv;
    public String streamtoken;
    public String dispatch_host;
    public String msg_token;
    public String host;
    public int layout;
    public int buffer;
    public String video;
    public String rtmp_video;
    public String docurl;
    public int page;
    public String doc;
    public String join_id;
    public String msg_server;
    public String chat_server;
    public String chat_token;
    public String publish_server;
    public String session_id;
    public String user_id;
    public String broadcastToken;
    public int use_white_board;
    public int use_doc;
    public int is_publish_vr;
    public String against_url;
    public String against_token;
    public String video_path;
    public String is_interact;
    public String hands_up;
    public String enterToken;
    public String vss_room_id;
    public String vss_token;
    public int online;
    public int question_status;
    public double cheat_num;
    public String role_name;
    public String nick_name;
    public String report_extra;
    public List<String> filters;
    public String qualitiesjson;
    public List<String> qualities = new ArrayList<>();
    public Notice notice = new Notice();
    public Watermark watermark = new Watermark();
    public Report data_report;
    public List<Stream> hlsStreams = new ArrayList<>();
    public List<Stream> streams = new ArrayList<>();
    public Stream A = new Stream();
    public Stream SD = new Stream();
    public Stream HD = new Stream();
    public Stream UHD = new Stream();
    public Stream HLS_A = new Stream();
    public Stream HLS_SD = new Stream();
    public Stream HLS_HD = new Stream();
    public Stream HLS_UHD = new Stream();
    private int cast_screen;

    public int getCast_screen() {
        return cast_screen;
    }

    public void setCast_screen(int cast_screen) {
        this.cast_screen = cast_screen;
    }

    /** A stream or definition: its name and address, or a definition's value and whether it is offered. */
    public class Stream {
        public String name;
        public String src;
        public String value;
        public int valid;
    }

    public static class Notice {
        public String content;
        public String publish_release_time;
    }

    public static class Watermark {
        public String imgUrl = "";
        public float imgAlpha;
        public int imgPosition;
    }

    public static class Report {
        public String guid;
        public String vid;
        public String vfid;
        public String vtype;
        public String topic;
        public String host;
    }
}
