package com.evlavo.fund.courses.bean;

import com.evlavo.fund.net.entity.common.normal.AbsNormalBody;

import java.util.List;

/**
 * The public-fund course tab (written from its modules' reads): what everyone is watching (djdzk) and a page of the
 * tab's information list (infoList).
 */
public class CollegeFundTab extends AbsNormalBody {

    public AuthorityWatch djdzk;
    public InfoTab infoList;

    public static class AuthorityWatch {
        public List<AuthorityWatchData> dataList;
    }

    /** A watched item: its title, its view count, its link and its kind (audio, video or article). */
    public static class AuthorityWatchData {
        public String title;
        public String viewer;
        public String urlLink;
        public String type;

        public boolean isAudioType() {
            return "audio".equals(type);
        }

        public boolean isVideoType() {
            return "video".equals(type);
        }

        public boolean isInfoType() {
            return "article".equals(type);
        }
    }

    /** The information list's rows so far. */
    public static class InfoTab {
        public List<AuthorityWatchData> dataList;
    }
}
