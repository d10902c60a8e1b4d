/*
 * Comment-submission callback for topic detail that only shows a toast saying the comment appears
 * after review.
 */
package com.evlavo.fund.simu.personage

import com.evlavo.fund.common.comment.CommentLauncher
import com.evlavo.lib.utils.AppLog

/**
 * 话题详情评论提交回调
 */
internal object FragCharacterTopicDetailEClosure : CommentLauncher.CommentCallback {
    override fun onCommentSubmitted(txt: String?) {
        AppLog.showToast("提交成功，审核通过后即可对外展示")
    }
}
