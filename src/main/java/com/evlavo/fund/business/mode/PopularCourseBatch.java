/*
 * Batch of popular courses whose info string packs a flag and a path as flag_path.
 */
package com.evlavo.fund.business.mode;

import com.evlavo.lib.utils.StringUtils;

public class PopularCourseBatch extends DataList<PopularCourse>
{
    public String title;
    public String urlLink;
    public String info;

    public boolean showMore() {
        if (StringUtils.isEmpty(info)) {
            return false;
        }

        // Without an underscore the whole string is the flag, so "1" gives true and "9" gives
        // false.
        if (!info.contains("_")) {
            return StringUtils.isEqual((Object) "1", (Object) info);
        }

        String[] in = info.split("_");
        if (in.length < 1) {
            return false;
        }
        return StringUtils.isEqual((Object) "1", (Object) in[0]);
    }

    /**
     * "9_/xxx/xxx/xxx/132" --> "/xxx/xxx/xxx/132"
     */
    public String parseAnalysisId() {
        if (StringUtils.isEmpty(info)) {
            return "";
        }
        if (!info.contains("_")) {
            return "";
        }

        // Example: "9_/a/132" splits into "9" and "/a/132", giving "/a/132"; only the second piece
        // is returned, so a later underscore ends the path.
        String[] in = info.split("_");
        if (in.length < 2) {
            return "";
        }

        return in[1];
    }


}
