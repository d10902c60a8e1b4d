/*
 * Parses a webinar-info JSON response into public fields and nested beans, and keeps the full
 * input text in raw. The JSON constructor reads scalars with opt* lookups, so an absent key gives
 * 0 or an empty string instead of throwing. Each nested bean is built only when its key holds an
 * object, so those fields stay null otherwise. Every nested class parses its own sub-object the
 * same way and has a no-arg constructor for building instances by hand. A static helper remaps
 * integer status codes, and the types implement Serializable.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebinarInfoData implements Serializable {
    /**
     * Full text of the JSON object this instance was built from, so keys not mapped to fields can
     * still be read later.
     */
    public String raw;
    public int record_tip;
    public int cast_screen;
    public int cheat_num;
    /**
     * Initialized to 0, and the JSON constructor also falls back to 0, so this differs from
     * WebinarBean, whose default is -1.
     */
    public int webinar_show_type = 0;//1：无延迟观看
    public String share_id;
    public JoinInfoBean join_info;
    public RecordBean record;
    public WebinarBean webinar;
    public List<String> permission;
    public InteractBean interact;
    public String live_type; // paas_cdn  caster
    public int is_recording;
    public String paas_record_id;
    public String director_stream;// rtmp推流地址
    /**
     * The JSON constructor does not read this field or the other config beans below (filters,
     * like, menu, watermark, notice, scroll, skin), so they keep their defaults (null, or 0 for
     * like) until assigned directly.
     */
    public RoomToolsStatusData roomToolsStatusData;// 互动工具设置开关信息
    public List<String> filters;// 美颜
    public int like;// 点赞数量
    public SwitchBean switchBean;// 转播开关
    public NumDataBean pv;// 观看人数
    public ReportDataBean report_data;// 数据上报
    public MenuListInfoData menuListInfoData;// 菜单配置
    public WatermarkInfoData watermarkInfoData;// 水印
    public NumDataBean online;// 在线人数
    public NoticeListInfoData noticeListInfoData;// 公告
    public ScrollInfoData scrollInfoData;// 滚动
    public SsoBean ssoBean;
    public SeatBean seatBean;
    public PermissionKeyBean permissionKey;
    public SkinData skinData;// 皮肤样式

    /**
     * Maps an incoming status code to another code: 1, 2 and 3 pass through unchanged, 4 and 5 are
     * swapped, and any other value becomes 2. For example, 4 returns 5, 5 returns 4, and 0 or 6
     * both return 2. The order of the case labels does not change the result.
     */
    public static int getStatusStr(int type) {
        int webStart = 0;
        switch (type) {
            case 1:
            case 3:
            case 2:
                webStart = type;
                break;
            case 4:
                webStart = 5;
                break;
            case 5:
                webStart = 4;
                break;
            default:
                webStart = 2;
                break;
        }
        return webStart;
    }

    public WebinarInfoData() {

    }

    /**
     * json must be non-null, because it is dereferenced on the first line. Each field is read
     * independently, so a malformed or missing part leaves only that field at its default.
     */
    public WebinarInfoData(JSONObject json) {
        raw = json.toString();
        record_tip = json.optInt("record_tip");
        cast_screen = json.optInt("cast_screen");
        cheat_num = json.optInt("cheat_num");
        // The explicit fallback of 0 matches the field initializer, so a missing key and a key
        // that is not numeric both give 0.
        webinar_show_type = json.optInt("webinar_show_type",0);// 1：无延迟观看
        share_id = json.optString("share_id");
        paas_record_id = json.optString("paas_record_id");
        director_stream = json.optString("director_stream");
        live_type = json.optString("live_type");
        is_recording = json.optInt("is_recording");
        // Each nested bean is built only when optJSONObject finds an object under its key. If the
        // key is missing or holds a non-object value, the field stays null, so callers must
        // null-check join_info, record, webinar and the other beans.
        JSONObject join_info_json = json.optJSONObject("join_info");
        if (join_info_json != null) {
            join_info = new JoinInfoBean(join_info_json);
        }
        JSONObject record_json = json.optJSONObject("record");
        if (record_json != null) {
            record = new RecordBean(record_json);
        }
        JSONObject webinar_json = json.optJSONObject("webinar");
        if (webinar_json != null) {
            webinar = new WebinarBean(webinar_json);
        }
        // The JSON key is "switch", but the value is stored in switchBean.
        JSONObject switch_json = json.optJSONObject("switch");
        if (switch_json != null) {
            switchBean = new SwitchBean(switch_json);
        }
        JSONObject interact_json = json.optJSONObject("interact");
        if (interact_json != null) {
            interact = new InteractBean(interact_json);
        }
        // pv and online use the same NumDataBean shape under different keys.
        JSONObject pv_json = json.optJSONObject("pv");
        if (pv_json != null) {
            pv = new NumDataBean(pv_json);
        }
        JSONObject report_json = json.optJSONObject("report_data");
        if (report_json != null) {
            report_data = new ReportDataBean(report_json);
        }
        JSONObject online_json = json.optJSONObject("online");
        if (online_json != null){
            online = new NumDataBean(online_json);
        }
        JSONObject sso_json = json.optJSONObject("sso");
        if (sso_json != null){
            ssoBean = new SsoBean(sso_json);
        }
        JSONObject seat_json = json.optJSONObject("seat");
        if (seat_json != null){
            seatBean = new SeatBean(seat_json);
        }
        JSONObject permissionkey_json = json.optJSONObject("permissionKey");
        if (permissionkey_json != null){
            permissionKey = new PermissionKeyBean(permissionkey_json);
        }
        // permission is left null when the key is absent, but becomes an empty list when the array
        // is present and empty. Each element goes through optString, so a non-string element is
        // stored in its string form, for example 3 becomes "3".
        JSONArray permission_json = json.optJSONArray("permission");
        if (permission_json != null ) {
            permission = new ArrayList<>();
            for (int i = 0; i < permission_json.length(); i++) {
                permission.add(permission_json.optString(i));
            }
        }
    }

    public int getWebinar_show_type() {
        return webinar_show_type;
    }

    public void setWebinar_show_type(int webinar_show_type) {
        this.webinar_show_type = webinar_show_type;
    }

    public void setRecord_tip(int record_tip) {
        this.record_tip = record_tip;
    }
    public int getRecord_tip() {
        return record_tip;
    }

    public String getShare_id() {
        return share_id;
    }

    public void setShare_id(String share_id) {
        this.share_id = share_id;
    }

    public JoinInfoBean getJoin_info() {
        return join_info;
    }

    public void setJoin_info(JoinInfoBean join_info) {
        this.join_info = join_info;
    }


    public List<String> getPermission() {
        return permission;
    }

    public void setPermission(List<String> permission) {
        this.permission = permission;
    }

    public InteractBean getInteract() {
        return interact;
    }

    public void setInteract(InteractBean interact) {
        this.interact = interact;
    }

    public WebinarBean getWebinar() {
        return webinar;
    }

    public void setWebinar(WebinarBean webinar) {
        this.webinar = webinar;
    }

    /**
     * Identity and moderation state of the joining user. All string fields default to empty
     * strings, and is_gag and is_kick default to 0 when the keys are missing.
     */
    public static class JoinInfoBean implements Serializable {
        public String nickname;
        public String join_id;
        public String avatar;
        public String role_name;
        public String privacies;
        public String third_party_user_id;
        public int is_gag;
        public int is_kick;

        public JoinInfoBean(JSONObject json) {
            nickname = json.optString("nickname");
            avatar = json.optString("avatar");
            join_id = json.optString("join_id");
            role_name = json.optString("role_name");
            privacies = json.optString("privacies");
            third_party_user_id = json.optString("third_party_user_id");
            is_gag = json.optInt("is_gag");
            is_kick = json.optInt("is_kick");
        }

        public JoinInfoBean() {

        }
        public int getIs_gag() {
            return is_gag;
        }

        public void setIs_gag(int is_gag) {
            this.is_gag = is_gag;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getJoin_id() {
            return join_id;
        }

        public void setJoin_id(String join_id) {
            this.join_id = join_id;
        }

        /**
         * Despite the shorter accessor names, this getter and the setter below read and write the
         * avatar field.
         */
        public String getAvata() {
            return avatar;
        }

        public void setAvata(String avata) {
            this.avatar = avata;
        }

        public String getRole_name() {
            return role_name;
        }

        public void setRole_name(String role_name) {
            this.role_name = role_name;
        }


        public String getThird_party_user_id() {
            return third_party_user_id;
        }

        public void setThird_party_user_id(String third_party_user_id) {
            this.third_party_user_id = third_party_user_id;

        }

    }

    /**
     * All five values are read as strings, so a numeric encrypt_status in the JSON, such as 2, is
     * kept as "2".
     */
    public static class RecordBean implements Serializable {
        public String paas_record_id;// cdn录制
        public String record_id;// 三方录制id(非回放id)
        public String record_remark_layout;// 画面布局
        public String preview_paas_record_id;// 预览录制id
        public String encrypt_status;// 0未加密，1加密中，2已加密

        public RecordBean(JSONObject json) {
            paas_record_id = json.optString("paas_record_id");
            record_id = json.optString("record_id");
            record_remark_layout = json.optString("record_remark_layout");
            preview_paas_record_id = json.optString("preview_paas_record_id");
            encrypt_status = json.optString("encrypt_status");
        }

        public RecordBean() {

        }
    }

    /**
     * Core webinar description. Identifiers and times are kept as raw strings with no date
     * parsing, while type, inav_num and the mode flags are ints.
     */
    public static class WebinarBean implements Serializable {
        public String id;
        public String subject;
        public String introduction;
        public String mode;
        public String live_time;
        public String document_id;
        public String start_time;
        public int type;
        public String img_url;
        public int inav_num;
        public int no_delay_webinar;//1 无延迟观看
        public int is_director;
        /**
         * The initializer and the optInt fallback both use -1, so a missing key gives -1, which
         * can be told apart from an explicit 0 sent by the server.
         */
        public int webinar_show_type = -1;//直播模式 1纯视频 2 语音模式 3 官方默认(信令) 4 分组讨论[多房间]
        public int live_subtitle_type = 0;// 开启字幕 1 预设模式 2 自定义模式
        public WebinarBean.UserinfoBean userinfo;

        public WebinarBean(JSONObject json) {
            id = json.optString("id");
            subject = json.optString("subject");
            introduction = json.optString("introduction");
            mode = json.optString("mode");
            live_time = json.optString("live_time");
            document_id = json.optString("document_id");
            start_time = json.optString("start_time");
            type = json.optInt("type");
            img_url = json.optString("img_url");
            inav_num = json.optInt("inav_num");
            no_delay_webinar = json.optInt("no_delay_webinar");
            is_director = json.optInt("is_director");
            webinar_show_type = json.optInt("webinar_show_type", -1);
            live_subtitle_type = json.optInt("live_subtitle_type", 0);
            // Same rule as the outer bean: userinfo stays null unless "userinfo" holds an object.
            JSONObject userinfo_json = json.optJSONObject("userinfo");
            if (userinfo_json != null) {
                userinfo = new WebinarBean.UserinfoBean(userinfo_json);
            }
        }

        public WebinarBean() {

        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getSubject() {
            return subject;
        }

        public void setSubject(String subject) {
            this.subject = subject;
        }

        public String getMode() {
            return mode;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getImg_url() {
            return img_url;
        }

        public void setImg_url(String img_url) {
            this.img_url = img_url;
        }

        public String getDocument_id() {
            return document_id;
        }

        public void setDocument_id(String document_id) {
            this.document_id = document_id;
        }

        public String getLive_time() {
            return live_time;
        }

        public void setLive_time(String live_time) {
            this.live_time = live_time;
        }

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        /**
         * Host profile nested inside the webinar object. attentioned_count is read with optString,
         * so a numeric value such as 12 arrives as "12".
         */
        public static class UserinfoBean implements Serializable {
            public String nickname;
            public String avatar;
            public String user_id;
            public String attentioned_count;

            public UserinfoBean(JSONObject json) {
                nickname = json.optString("nickname");
                avatar = json.optString("avatar");
                user_id = json.optString("user_id");
                attentioned_count = json.optString("attentioned_count");
            }

            public UserinfoBean() {

            }
            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }


        }
    }

    /**
     * Room, channel and token identifiers for the interactive session, all kept as strings.
     * paas_app_id has no accessor and is read through the public field.
     */
    public static class InteractBean implements Serializable {
        public String room_id;
        public String interact_token;
        public String inav_id;
        public String channel_id;
        public String paas_access_token;
        public String paas_app_id;

        public InteractBean(JSONObject json) {
            room_id = json.optString("room_id");
            interact_token = json.optString("interact_token");
            inav_id = json.optString("inav_id");
            channel_id = json.optString("channel_id");
            paas_access_token = json.optString("paas_access_token");
            paas_app_id = json.optString("paas_app_id");
        }

        public InteractBean() {
        }

        public String getRoom_id() {
            return room_id;
        }

        public void setRoom_id(String room_id) {
            this.room_id = room_id;
        }

        public String getInteract_token() {
            return interact_token;
        }

        public void setInteract_token(String interact_token) {
            this.interact_token = interact_token;
        }

        public String getInav_id() {
            return inav_id;
        }

        public void setInav_id(String inav_id) {
            this.inav_id = inav_id;
        }

        public String getChannel_id() {
            return channel_id;
        }

        public void setChannel_id(String channel_id) {
            this.channel_id = channel_id;
        }

        public String getPaas_access_token() {
            return paas_access_token;
        }

        public void setPaas_access_token(String paas_access_token) {
            this.paas_access_token = paas_access_token;
        }
    }

    /**
     * Values parsed from the "switch" object. Times stay as strings, while start_type, end_type
     * and type default to 0 when absent.
     */
    public static class SwitchBean implements Serializable {
        public String switch_id;
        public String start_time;
        public String end_time;
        public int start_type;
        public int end_type;
        public int type;

        public SwitchBean(JSONObject json) {
            switch_id = json.optString("switch_id");
            start_time = json.optString("start_time");
            end_time = json.optString("end_time");
            start_type = json.optInt("start_type");
            end_type = json.optInt("end_type");
            type = json.optInt("type");
        }

        public SwitchBean() {

        }
    }

    /**
     * Three counters read from one object. Each is independent and becomes 0 when its key is
     * missing; no relation between them is computed here.
     */
    public static class NumDataBean implements Serializable {
        public int virtual;
        public int real;
        public int show;

        public NumDataBean(JSONObject json) {
            virtual = json.optInt("virtual");
            real = json.optInt("real");
            show = json.optInt("show");
        }

        public NumDataBean() {

        }
    }

    /**
     * Identifiers copied as strings from "report_data". Each is empty when its key is absent.
     */
    public static class ReportDataBean implements Serializable {
        public String vid;
        public String biz_id;
        public String guid;
        public String vfid;
        public String report_extra;

        public ReportDataBean(JSONObject json) {
            vid = json.optString("vid");
            biz_id = json.optString("biz_id");
            guid = json.optString("guid");
            vfid = json.optString("vfid");
            report_extra = json.optString("report_extra");
        }

        public ReportDataBean() {

        }
    }

    /**
     * enabled is an int that defaults to 0 when missing, and kick_id is an empty string in that
     * case.
     */
    public static class SsoBean implements Serializable {
        public int enabled;
        public String kick_id;

        public SsoBean(JSONObject json) {
            enabled = json.optInt("enabled");
            kick_id = json.optString("kick_id");
        }

        public SsoBean() {

        }

    }
    /**
     * camera_num is stored as a string, so a JSON number such as 2 becomes "2".
     */
    public static class SeatBean implements Serializable {
        public String id;
        public String room_id;
        public String inav_id;
        public String camera_num;
        public String name;
        public SeatBean(JSONObject json) {
            id = json.optString("id");
            room_id = json.optString("room_id");
            inav_id = json.optString("inav_id");
            camera_num = json.optString("camera_num");
            name = json.optString("name");
        }

        public SeatBean() {

        }
    }
    /**
     * Flags from "permissionKey", each kept as the string form of its JSON value, for example true
     * becomes "true" and 1 becomes "1". An absent key gives an empty string.
     */
    public static class PermissionKeyBean implements Serializable {
        public String ui_hide_logo_but_show_login;
        public String ui_hide_live_helper;
        public String ui_hide_favicon;
        public String ui_hide_hostOnly;
        public String ui_hide_share;
        public String ui_hide_guest_normal_userlist;
        public String ui_hide_assistant_userlist;
        public String ui_hide_host_userlist_nums;
        public String ui_hide_guest_userlist_nums;
        public String ui_hide_handsUp;
        public String ui_hide_lottery;
        public String members_manager;
        public String ui_hide_survey;
        public String close_assistant_flip_doc;
        public String comment_check;
        public String ui_is_hide_qa_button;
        public String disable_msg;
        public String ui_show_redpacket;
        public String webinar_notice;
        public String cut_record;
        public String ui_hide_live_end;
        public String ui_hide_sign_in;
        public String btn_thirdway;
        public String is_interact_and_host;
        public String is_interact;
        public String is_membermanage;
        public String rebroadcast;
        public String virtual_user;
        public String hide_document;
        public String waiting_video_file;
        public String webinar_timer;
        public String webinar_group;
        public String video_polling;
        public String speak_manage;
        public String webinar_director;
        public String ui_is_show_estoppel;
        public String initiate_embed_function_close;
        public String live_rehearsal;
        /**
         * JSON key names contain dots or hyphens, such as "ui.hide_share", "hide-document" and
         * "waiting.video.file". Each is mapped by hand to an underscore field, so a new key needs
         * both a field and a line here.
         */
        public PermissionKeyBean(JSONObject json) {
            ui_hide_logo_but_show_login = json.optString("ui.hide_logo_but_show_login");
            ui_hide_live_helper = json.optString("ui.hide_live_helper");
            ui_hide_favicon = json.optString("ui.hide_favicon");
            ui_hide_hostOnly = json.optString("ui.hide_hostOnly");
            ui_hide_share = json.optString("ui.hide_share");
            ui_hide_guest_normal_userlist = json.optString("ui.hide_guest_normal_userlist");
            ui_hide_assistant_userlist = json.optString("ui.hide_assistant_userlist");
            ui_hide_host_userlist_nums = json.optString("ui.hide_host_userlist_nums");
            ui_hide_guest_userlist_nums = json.optString("ui.hide_guest_userlist_nums");
            ui_hide_handsUp = json.optString("ui.hide_handsUp");
            ui_hide_lottery = json.optString("ui.hide_lottery");
            members_manager = json.optString("members_manager");
            ui_hide_survey = json.optString("ui.hide_survey");
            close_assistant_flip_doc = json.optString("close_assistant_flip_doc");
            comment_check = json.optString("comment_check");
            ui_is_hide_qa_button = json.optString("ui.is_hide_qa_button");
            disable_msg = json.optString("disable_msg");
            ui_show_redpacket = json.optString("ui.show_redpacket");
            webinar_notice = json.optString("webinar_notice");
            cut_record = json.optString("cut_record");
            ui_hide_live_end = json.optString("ui.hide_live_end");
            ui_hide_sign_in = json.optString("ui.hide_sign_in");
            btn_thirdway = json.optString("btn_thirdway");
            is_interact_and_host = json.optString("is_interact_and_host");
            is_interact = json.optString("is_interact");
            is_membermanage = json.optString("is_membermanage");
            rebroadcast = json.optString("rebroadcast");
            virtual_user = json.optString("virtual_user");
            hide_document = json.optString("hide-document");
            waiting_video_file = json.optString("waiting.video.file");
            webinar_timer = json.optString("webinar.timer");
            webinar_group = json.optString("webinar.group");
            video_polling = json.optString("video_polling");
            speak_manage = json.optString("speak_manage");
            webinar_director = json.optString("webinar.director");
            ui_is_show_estoppel = json.optString("ui.is_show_estoppel");
            initiate_embed_function_close = json.optString("initiate_embed_function_close");
            live_rehearsal = json.optString("live_rehearsal");
        }

        public PermissionKeyBean() {

        }
    }

}
