/*
 * Holds a list of UserComments in its one public field, dataList.
 */
package com.evlavo.fund.group.comments;

import java.util.List;

public class UserCommentsSet {
    public List<UserComments> dataList;
}
