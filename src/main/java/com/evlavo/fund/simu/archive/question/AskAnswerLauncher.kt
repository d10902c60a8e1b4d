package com.evlavo.fund.simu.archive.question

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter

/**
 * Opens the answer editor (/sm/AtyReplyAnswer, AtySmQuestionReply) for a question; the bundle
 * carries the question id as IT_VALUE_1, which the editor reads from its extras.
 */
object AskAnswerLauncher {

    fun launch(bundle: Bundle) {
        ARouter.getInstance().build("/sm/AtyReplyAnswer").with(bundle).navigation()
    }
}
