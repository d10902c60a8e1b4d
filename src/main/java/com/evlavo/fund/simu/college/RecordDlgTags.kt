/*
 * Holds a single string constant for use as a dialog tag.
 */
package com.evlavo.fund.simu.college

/**
 * 对话框标签常量
 */
object RecordDlgTags {
    const val TAG = "SmCollegeRecordDlg"
}
