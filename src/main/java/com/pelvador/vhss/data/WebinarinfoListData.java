/*
 * Parses one page of a webinar list response. Paging values stay as strings, the full text is kept
 * in raw, and every element of the "list" array becomes a ListBean. Each ListBean reads its own
 * object with opt* lookups, so missing keys fall back to empty strings, 0, or NaN for sort.
 */
package com.pelvador.vhss.data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class WebinarinfoListData implements Serializable {

    public String total;
    public String page;
    public String pagesize;
    public List<ListBean> list;
    public String raw;

    /**
     * json must be non-null, because it is dereferenced at once. list stays null when "list" is
     * missing or not an array, and is empty when the array is empty.
     */
    public WebinarinfoListData(JSONObject json) {
        raw = json.toString();
        total = json.optString("total");
        page = json.optString("page");
        pagesize = json.optString("pagesize");
        JSONArray list_json = json.optJSONArray("list");
        if (list_json != null) {
            list = new ArrayList<>();
            for (int i = 0; i < list_json.length(); i++) {
                // Each element is passed straight to ListBean, whose constructor calls methods on
                // it, so the array must hold only objects.
                list.add(new ListBean(list_json.optJSONObject(i)));
            }
        }
    }

    public WebinarinfoListData() {

    }

    /**
     * One webinar entry. Most fields are strings, even when they look numeric (pv, fee, type).
     */
    public static class ListBean implements Serializable {

        public String is_new_version;
        public int webinar_state;
        public int is_privilege;
        public String player;
        public String share_link;
        public String webinar_type;
        public String webinar_id;
        public String is_interact;
        public String user_id;
        public String user_fid;
        public String layout;
        public String is_demand;
        public String img_url;
        public String subject;
        public String start_time;
        public String pv;
        public String type;
        public String end_time;
        public String verify;
        public String fee;
        public String vss_room_id;
        public String vss_inav_id;
        public String vss_channel_id;
        /**
         * Read with optDouble, so a missing key gives NaN rather than 0, and NaN compares false
         * against every number.
         */
        public double sort;
        public int inav_num;
        public int no_delay_webinar;
        public int is_director;
        public int webinar_show_type;

        public ListBean(JSONObject json) {
            is_new_version = json.optString("is_new_version");
            webinar_state = json.optInt("webinar_state");
            is_privilege = json.optInt("is_privilege");
            player = json.optString("player");
            share_link = json.optString("share_link");
            webinar_type = json.optString("webinar_type");
            webinar_id = json.optString("webinar_id");
            is_interact = json.optString("is_interact");
            user_id = json.optString("user_id");
            user_fid = json.optString("user_fid");
            layout = json.optString("layout");
            is_demand = json.optString("is_demand");
            img_url = json.optString("img_url");
            subject = json.optString("subject");
            start_time = json.optString("start_time");
            pv = json.optString("pv");
            type = json.optString("type");
            end_time = json.optString("end_time");
            verify = json.optString("verify");
            fee = json.optString("fee");
            vss_room_id = json.optString("vss_room_id");
            vss_inav_id = json.optString("vss_inav_id");
            vss_channel_id = json.optString("vss_channel_id");
            sort = json.optDouble("sort");
            inav_num = json.optInt("inav_num");
            no_delay_webinar = json.optInt("no_delay_webinar");
            is_director = json.optInt("is_director");
            // No fallback is given, so a missing key gives 0 here, unlike WebinarBean, where the
            // same key defaults to -1.
            webinar_show_type = json.optInt("webinar_show_type");
        }

        public ListBean() {

        }
    }
}
