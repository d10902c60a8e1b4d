package com.evlavo.umengsdkhub;

public final class R {
    private R() {
    }

    public final static class drawable {

        private drawable() {
        }

        public final static int umeng_socialize_back_icon = 2131235048;

        public final static int umeng_socialize_btn_bg = 2131235049;

        public final static int umeng_socialize_copy = 2131235050;

        public final static int umeng_socialize_copyurl = 2131235051;

        public final static int umeng_socialize_delete = 2131235052;

        public final static int umeng_socialize_edit_bg = 2131235053;

        public final static int umeng_socialize_fav = 2131235054;

        public final static int umeng_socialize_menu_default = 2131235055;

        public final static int umeng_socialize_more = 2131235056;

        public final static int umeng_socialize_qq = 2131235057;

        public final static int umeng_socialize_qzone = 2131235058;

        public final static int umeng_socialize_share_music = 2131235059;

        public final static int umeng_socialize_share_video = 2131235060;

        public final static int umeng_socialize_share_web = 2131235061;

        public final static int umeng_socialize_wechat = 2131235063;

        public final static int umeng_socialize_wxcircle = 2131235064;

    }

    public final static class id {

        private id() {
        }

        public final static int progress_bar_parent = 2131301311;

        public final static int root = 2131301651;

        public final static int socialize_image_view = 2131301910;

        public final static int socialize_text_view = 2131301911;

        public final static int umeng_back = 2131306179;

        public final static int umeng_del = 2131306180;

        public final static int umeng_image_edge = 2131306181;

        public final static int umeng_share_btn = 2131306182;

        public final static int umeng_share_icon = 2131306183;

        public final static int umeng_socialize_follow = 2131306184;

        public final static int umeng_socialize_follow_check = 2131306185;

        public final static int umeng_socialize_share_bottom_area = 2131306186;

        public final static int umeng_socialize_share_edittext = 2131306187;

        public final static int umeng_socialize_share_titlebar = 2131306188;

        public final static int umeng_socialize_share_word_num = 2131306189;

        public final static int umeng_socialize_titlebar = 2131306190;

        public final static int umeng_title = 2131306191;

        public final static int umeng_web_title = 2131306192;

        public final static int webView = 2131306569;

    }

    public final static class layout {

        private layout() {
        }

        public final static int socialize_share_menu_item = 2131495705;

        public final static int umeng_socialize_oauth_dialog = 2131495771;

        public final static int umeng_socialize_share = 2131495772;

    }

    public final static class string {

        private string() {
        }

        public final static int app_name = 2131820620;

        public final static int umeng_socialize_sharetodouban = 2131821333;

        public final static int umeng_socialize_sharetolinkin = 2131821334;

        public final static int umeng_socialize_sharetorenren = 2131821335;

        public final static int umeng_socialize_sharetosina = 2131821336;

        public final static int umeng_socialize_sharetotencent = 2131821337;

        public final static int umeng_socialize_sharetotwitter = 2131821338;

    }

    public final static class style {

        private style() {
        }

        public final static int Theme_UMDefault = 2131886650;

        public final static int Theme_UMDialog = 2131886651;

        public final static int umeng_socialize_popup_dialog = 2131886991;

    }

}
