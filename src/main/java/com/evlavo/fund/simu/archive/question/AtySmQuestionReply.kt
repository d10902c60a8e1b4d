/*
 * Lets the user write a rich-text answer to the question whose id arrives in the launching intent,
 * with a bold toggle and up to ten inline pictures, then submits it. A picked gallery image is
 * size-checked, scaled to the editor width and uploaded, and the server path it gets back is
 * attached to an ImageTextSpan over a placeholder character inserted at the cursor. The text
 * watcher records the cursor and length before each edit so that afterTextChanged can pass only
 * newly typed text to updateBoldSpan. insertImageSpan sets skipBoldUpdate so that the bold pass
 * its own insertion triggers is skipped. On submit, buildSubmitParams turns the spans into plain
 * text plus a JSON string of bold ranges and picture positions, and the reply is matched in
 * onReqNetFinished by submitHandleType.
 */
package com.evlavo.fund.simu.archive.question

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.provider.MediaStore
import android.text.Editable
import android.text.InputFilter
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ImageSpan
import android.text.style.StyleSpan
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.gson.GsonUtils
import com.evlavo.dialog.DialogManager
import com.evlavo.fund.base.FundApp
import com.evlavo.fund.base.aty.AbsAty
import com.evlavo.fund.base.bus.EventBus
import com.evlavo.fund.base.utils.FileTransfer
import com.evlavo.fund.net.entity.http.ReqNetOpt
import com.evlavo.fund.net.entity.http.ReqResult
import com.evlavo.fund.net.interfaces.IFileListener
import com.evlavo.fund.net.interfaces.IReqNetFinished
import com.evlavo.fund.net.util.HandleErrorMgr
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.SimuRequests
import com.evlavo.fund.simu.entity.QuestionRichData
import com.evlavo.fund.simu.entity.QuestionRichText
import com.evlavo.fund.user.UserCache
import com.evlavo.lib.aty.AbsFrag
import com.evlavo.lib.utils.AppLog
import com.evlavo.lib.utils.BitmapUtils2
import com.evlavo.lib.utils.FileUtils2
import com.evlavo.lib.utils.SpanBuilder
import com.evlavo.lib.utils.StringUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.UriUtils
import com.evlavo.lib.utils.ViewUtils
import com.evlavo.permission.PermissionManager
import org.json.JSONException
import java.net.URLConnection

/**
 * The activity is its own click listener and the callback for the submit request, so a single
 * onReqNetFinished handles every reply that comes back to it.
 */
class AtySmQuestionReply : AbsAty(), View.OnClickListener, IReqNetFinished {

    companion object {
        /**
         * Compared against every ImageSpan already in the editor before the gallery picker opens.
         */
        private const val MAX_IMAGE_COUNT = 10
        /**
         * Matched in onActivityResult to recognise the gallery pick.
         */
        private const val REQ_CODE_PICK_IMG = 2
    }

    private var questionId: String? = null
    private var progressDialog: DialogManager? = null
    /**
     * Set by insertImageSpan and cleared by the next updateBoldSpan call, which then returns
     * without touching spans.
     */
    private var skipBoldUpdate = false
    /**
     * Only affects text typed after the toggle; text already in the editor keeps its styling.
     */
    private var boldEnabled = false
    /**
     * Vertical drag distance in touch coordinates beyond which the editor loses focus.
     */
    val moveThreshold = 10
    /**
     * Sent with addAnswer and compared with the reply's handleType to pick out the submit result.
     */
    private val submitHandleType = 2
    /**
     * Each picture occupies one of these characters in the editor; buildSubmitParams turns any
     * that remain into newlines.
     */
    private val placeholderChar = "✹"
    /**
     * Inserted once per picture, so each picture costs two characters of the 1500-character limit.
     */
    private val placeholderLine = placeholderChar + "\n"
    /**
     * Length before the current edit; afterTextChanged compares against it to detect that text
     * grew.
     */
    private var textLength = 0

    /**
     * Cursor position before the current edit, used by updateBoldSpan as the start of the newly
     * typed range.
     */
    private var selectionStart = 0

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
                overridePendingTransition(0, 0)
            }
            R.id.tv_submit -> {
                submitAnswer()
            }
            R.id.iv_pic -> {
                // Counts pictures already present, so the limit applies to the text as it is now,
                // including pictures added before.
                val edDetail = findViewById<EditText>(R.id.et_editor_detail)!!
                val editable = edDetail.text
                val spans = editable.getSpans(0, editable.length, ImageSpan::class.java)
                if (spans.size >= MAX_IMAGE_COUNT) {
                    AppLog.showToast("最多只能添加10张图片哦");
                    return;
                }
                // The runnable that opens the gallery is handed to the permission requester
                // together with an explanatory title and text.
                PermissionManager.getRequester().request(
                    this,
                    Runnable {
                        // The chosen image comes back through onActivityResult under
                        // REQ_CODE_PICK_IMG.
                        val it = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                        startActivityForResult(it, REQ_CODE_PICK_IMG)
                    },
                    getString(R.string.external_storage_and_permission_title),
                    getString(R.string.external_storage_and_permission_content) + "\n\n设置路径:系统设置->示例理财->权限",
                    *arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE)
                )
            }
            R.id.tv_bold -> {
                // Only the flag and the button colour change here; updateBoldSpan applies the flag
                // on the next growth of the text.
                boldEnabled = !boldEnabled
                findViewById<TextView>(R.id.tv_bold)!!.setTextColor(ContextCompat.getColor(this,
                    if (boldEnabled) R.color.cl_5a6efa else R.color.cl_sm_title))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aty_sm_ask_reply_layout)
        var tmpIt = intent;
        var igt = tmpIt.extras;
        // May be null if the extra is missing; it is passed unchanged to addAnswer.
        questionId = igt?.getString("IT_VALUE_1");

        findViewById<ImageView>(R.id.iv_back)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit)!!.setOnClickListener(this)
        findViewById<ImageView>(R.id.iv_pic)!!.setOnClickListener(this)
        findViewById<TextView>(R.id.tv_bold)!!.setOnClickListener(this)
        val s = resources.getString(R.string.write_character_count_format);
        val hint: String = java.lang.String.format(s, "1500");
        // Colours the range from index 4 to two characters before the end, so the highlighted part
        // only lines up with the count while the format's fixed text keeps those lengths.
        SpanBuilder(hint).setColor(4, hint.length - 2, ContextCompat.getColor(this, R.color.fd_rise), false)
            .applyTo(findViewById<TextView>(R.id.tv_answer_font_count)!!)
        findViewById<EditText>(R.id.et_editor_detail)!!.requestFocus()
        ViewUtils.setSoftInputShown(findViewById<EditText>(R.id.et_editor_detail)!!, true);
        findViewById<EditText>(R.id.et_editor_detail)!!.hint = "请描述您的答案"
        // Caps the whole text, placeholder lines included, at the same 1500 used by the counter
        // and by insertImageSpan.
        findViewById<EditText>(R.id.et_editor_detail)!!.filters =
            arrayOf<InputFilter>(InputFilter.LengthFilter(1500))
        findViewById<EditText>(R.id.et_editor_detail)!!.addTextChangedListener(textWatcher)
        // Returning false leaves normal touch handling and scrolling to the EditText; only a drag
        // longer than moveThreshold clears focus.
        findViewById<EditText>(R.id.et_editor_detail)!!.setOnTouchListener(object : View.OnTouchListener {
            private var mStartY = 0f
            override fun onTouch(v: View, event: MotionEvent): Boolean {
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> mStartY = event.y
                    MotionEvent.ACTION_MOVE -> {
                        val move = Math.abs(event.y - mStartY)
                        if (move > moveThreshold && findViewById<EditText>(R.id.et_editor_detail)!!.hasFocus()) {
                            findViewById<EditText>(R.id.et_editor_detail)!!.clearFocus()
                        }
                    }
                    MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                        mStartY = 0f
                    }
                }
                return false
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQ_CODE_PICK_IMG && resultCode == Activity.RESULT_OK) {
            // The resolved path may be null; handlePickedImage catches any exception that results.
            val tempPath = UriUtils.getPath(this, data?.data);
            handlePickedImage(tempPath)
        }
    }

    /**
     * Back finishes without an animation and still passes the key on to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish()
            overridePendingTransition(0, 0)
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getCurrentFragment(): AbsFrag? {
        return null
    }

    private val textWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            // Captured before the edit is applied so that updateBoldSpan knows where the new text
            // begins.
            selectionStart = findViewById<EditText>(R.id.et_editor_detail)!!.selectionStart;
            textLength = charSequence.toString().length;
        }

        override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            // Length after the change; the counter shows 1500 minus this value, for example 1480
            // after 20 characters.
            val number = findViewById<EditText>(R.id.et_editor_detail)!!.length()
            // Trimming drops every character up to the space character, so text made only of
            // spaces or newlines counts as empty for the submit colour.
            val isEmptyContent = StringUtils.isEmpty(charSequence.toString().trim { it <= ' ' })
            if (!isEmptyContent) {
                findViewById<TextView>(R.id.tv_submit)!!.setTextColor(Color.parseColor("#ff5736"))
            } else {
                findViewById<TextView>(R.id.tv_submit)!!.setTextColor(Color.parseColor("#bbbdcb"))
            }
            val s1 = resources.getString(R.string.write_character_count_format)
            val hint: String = java.lang.String.format(s1, (1500 - number).toString())
            SpanBuilder(hint).setColor(4, hint.length - 2, Color.parseColor("#ff5736"), false)
                .applyTo(findViewById<TextView>(R.id.tv_answer_font_count)!!)
        }

        override fun afterTextChanged(editable: Editable) {
            // Only growth triggers bolding, so deletions and same-length replacements leave spans
            // alone.
            if (editable.toString().length > textLength) {
                updateBoldSpan()
            }
        }
    };

    private fun submitAnswer() {
        // Blank input returns silently with no toast or request.
        val realStr = findViewById<EditText>(R.id.et_editor_detail)!!.text.toString().trim { it <= ' ' }
        if (StringUtils.isEmpty(realStr)) {
            return
        }
        showProgress("正在请求...", true)
        // A null result means the text had no pictures and no style spans; the plain text is then
        // sent with an empty rich-data string.
        val uploadArr = buildSubmitParams();
        val richArr = if (uploadArr == null || uploadArr.size != 2) {
            arrayOf(findViewById<EditText>(R.id.et_editor_detail)!!.text.toString(), "")
        } else uploadArr
        // The reply reaches onReqNetFinished through this activity, tagged with submitHandleType.
        SimuRequests.addAnswer(
            UserCache.getCurrentUser().hboneNo,
            questionId,
            UserCache.getNickName(),
            UserCache.getUserName(),
            UserCache.getUserInf()?.mobile,
            richArr[0],
            richArr[1],
            submitHandleType,
            this
        )
    }

    private fun buildSubmitParams(): Array<String>? {
        val boldList = ArrayList<QuestionRichText>();
        val picList = ArrayList<QuestionRichText>();

        val editable = findViewById<EditText>(R.id.et_editor_detail)!!.text;
        // Works on a copy, so removing characters and spans never changes what the user sees.
        val spn = SpannableStringBuilder(editable);
        val imageSpanQuestions = spn.getSpans(0, spn.length, ImageTextSpan::class.java);
        val styleSpans = spn.getSpans(0, spn.length, StyleSpan::class.java);
        if (imageSpanQuestions.isEmpty() && styleSpans.isEmpty()) {
            return null;
        }
        if (imageSpanQuestions.isNotEmpty()) {
            // Sorted with SpanStartComparator so that the loops below visit pictures in that
            // order.
            imageSpanQuestions.sortWith(SpanStartComparator(spn));

            for (span in imageSpanQuestions) {
                val end = spn.getSpanEnd(span);
                // Skips a span that ends at the last character, where reading one character past
                // the end would be out of range.
                if (end >= spn.length) {
                    continue;
                }
                val spa = "\n";
                //如果是系统空行，删除掉该换行
                if (TextUtils.equals(spa, spn.toString().substring(end, end + 1))) {
                    // Removes the newline of the placeholder line, for example "ab✹\ncd" becomes
                    // "ab✹cd"; positions are re-read on each pass, so later spans stay correct
                    // after the shift.
                    spn.replace(end, end + 1, "");
                }
            }
            val modifyList = imageSpanQuestions.toMutableList();
            // Starting at -2 keeps a first picture at position 1 from counting as directly after
            // the previous one.
            var lastStart = -2;
            // 遍历副本，循环中会从modifyList移除元素
            modifyList.toList().forEach {
                var start = spn.getSpanStart(it);
                var isFree = 1;
                //标记的起始位置是正确的,这里需要去掉连续标记的情况
                if (start != 0 && lastStart + 1 != start && start != spn.length - modifyList.size + modifyList.indexOf(
                        it
                    )
                ) {
                    lastStart = start;
                } else {
                    modifyList.remove(it);
                    spn.removeSpan(it);
                    spn.replace(start, start + 1, "");
                    lastStart += 1;
                    if (lastStart == start && start > 0) {
                        start--;
                    }
                    lastStart = start;
                    isFree = 0;
                }
                // Each picture records its position, isFree flag, uploaded path from tag and its
                // height-to-width scale.
                picList.add(QuestionRichText(lastStart.toString(), isFree.toString(), it.tag, "${it.scale}"));
            }

        }

        if (styleSpans.isNotEmpty()) {
            styleSpans.sortWith(StyleSpanStartComparator(spn));
            for (span in styleSpans) {
                // Only bold StyleSpans are sent, as start and length measured after the picture
                // edits, so they match the submitted text.
                if (span.style == Typeface.BOLD) {
                    boldList.add(
                        QuestionRichText(
                            spn.getSpanStart(span).toString(),
                            (spn.getSpanEnd(span) - spn.getSpanStart(span)).toString()
                        )
                    );
                }
            }
        }
        //将占位符替换为换行
        val valStr = spn.toString().replace(placeholderChar.toRegex(), "\n");
        val picItem = GsonUtils.toJson(QuestionRichData(boldList, picList));
        // Two entries, which is what the size check in submitAnswer expects.
        return arrayOf(valStr, picItem);
    }

    private fun handlePickedImage(tempPath: String?) {
        try {
            // Files over 5 MiB (5,242,880 bytes) are refused with a toast before decoding.
            if (FileUtils2.sizeOfPath(tempPath) > (5 * 1024 * 1024)) {
                AppLog.showToast("图片超出5M");
                return;
            }
            // A file that cannot be decoded yields null, and the pick is then dropped without a
            // message.
            var bitmap = BitmapFactory.decodeFile(tempPath, BitmapFactory.Options());
            var finalWidth = findViewById<EditText>(R.id.et_editor_detail)!!.width;
            if (bitmap != null) {
                // Keeps the aspect ratio at the editor width; for example a 1000×2000 image in a
                // 720-pixel editor gets a height of 1440.
                var finalHeight = ((bitmap.height.toFloat() / bitmap.width.toFloat()) * finalWidth).toInt();
                val maxHeight = SysUtils.getHeight(this);
                // Height is capped at twice the value from SysUtils.getHeight when that is
                // non-zero; the width stays the same.
                if (maxHeight != 0 && finalHeight > maxHeight * 2) {
                    finalHeight = maxHeight * 2;
                }
                bitmap = BitmapUtils2.scaleBitmapSafe(bitmap, finalWidth, finalHeight, false);
                bitmap?.let {
                    uploadImage(tempPath, it);
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace();
        }
    }

    private fun uploadImage(tempPath: String?, bitmap: Bitmap) {
        if (tempPath != null) {
            //压缩比例
            var quality = 20;
            try {
                // Files under 1 MiB are sent at quality 100 and larger ones at 20; if the size
                // lookup throws, 20 is kept.
                quality = if (FileUtils2.sizeOfPath(tempPath) < 1024 * 1024) 100 else quality;
            } catch (e: java.lang.Exception) {
                e.printStackTrace();
            }
            //额外参数
            val extraParams = HashMap<String, String>(1);
            //公共参数
            extraParams.putAll(FundApp.getApp().publicParams);
            //默认加上登录ID
            val hboneNo = UserCache.getCurrentUser().hboneNo
            if (!StringUtils.isEmpty(hboneNo)) {
                extraParams["hboneNo"] = hboneNo;
            }
            //文件类型
            URLConnection.getFileNameMap().getContentTypeFor(tempPath).let {
                if (!StringUtils.isEmpty(it))
                    extraParams["contentType"] = it;
            }
            val files = HashMap<String, String>(1);
            files["img"] = tempPath;
            // Dismissed in both onFileSuccess and onFileError.
            showProgress("图片上传中...", true);
            FileTransfer.getInstance()
                .uploadFiles("SIMU_V648_ASKUPLOADPICTURE", null, extraParams, files, quality, false, object : IFileListener<Any?> {
                    override fun onFileSuccess(o: Any?) {
                        val resStr = o as String?;
                        if (resStr != null) {
                            try {
                                val resJb = org.json.JSONObject(resStr);
                                // Only this response code leads to the first entry of
                                // body.dataList being used as the picture's path; otherwise the
                                // server's desc is shown.
                                if (StringUtils.isEqual("0000", resJb.optString("code"))) {
                                    val resArr: ArrayList<String>? = GsonUtils.toObj(
                                        resJb.getJSONObject("body").getJSONArray("dataList").toString(),
                                        StringListTypeToken().type
                                    );
                                    resArr?.let { arr ->
                                        if (arr.size > 0) {
                                            insertImageSpan(bitmap, arr[0]);
                                        }
                                    }
                                } else {
                                    AppLog.showToast(resJb.optString("desc"));
                                }
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }
                        } else {
                            AppLog.showToast("上传图片失败，请重试")
                        }
                        // Runs after any of the branches above, including a JSON parse failure.
                        showProgress(null, false);
                    }

                    override fun onFileError(msg: String) {
                        showProgress(null, false);
                        AppLog.showToast("上传图片失败，请重试");
                    }

                    override fun onFileLoading(curProgress: Long, totalProgress: Long) {

                    }
                })
        }
    }

    private fun insertImageSpan(bitmap: Bitmap, path: String) {
        // Checked before inserting, so a picture that would push the text past 1500 is refused
        // whole with a toast.
        if (findViewById<EditText>(R.id.et_editor_detail)!!.length() + placeholderLine.length > 1500) {
            AppLog.showToast("字数已达上限，无法添加图片")
            return
        }
        // The insertion grows the text and would trigger a bold pass; this flag makes that pass
        // return at once.
        skipBoldUpdate = true
        val spannable = SpannableString(placeholderLine)
        val imageSpan = ImageTextSpan(this, bitmap);
        // The span covers only the placeholder character; the newline after it stays plain text,
        // which buildSubmitParams later removes.
        spannable.setSpan(imageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        imageSpan.tag = path;
        // Taken from the scaled bitmap and sent as the picture's scale on submit.
        imageSpan.scale = bitmap.height.toFloat() / bitmap.width.toFloat();
        val editable = findViewById<EditText>(R.id.et_editor_detail)!!.text
        val start = findViewById<EditText>(R.id.et_editor_detail)!!.selectionStart
        editable.insert(start, spannable)
        findViewById<EditText>(R.id.et_editor_detail)!!.setText(editable)
        // Puts the cursor after the placeholder line, because setText resets the selection.
        findViewById<EditText>(R.id.et_editor_detail)!!.setSelection(start + spannable.length)
        findViewById<EditText>(R.id.et_editor_detail)!!.requestFocus()
    }

    private fun updateBoldSpan() {
        if (skipBoldUpdate) {
            skipBoldUpdate = false
            return
        }
        val editable = findViewById<EditText>(R.id.et_editor_detail)!!.text
        // The range runs from the cursor before the edit to the cursor now; for example typing
        // "abc" at 5 gives 5 to 8.
        var start = selectionStart
        var end = findViewById<EditText>(R.id.et_editor_detail)!!.selectionEnd

        var ts = editable.getSpans(0, end, StyleSpan::class.java);

        // 若在以有加粗区间内补加粗，则不处理
        var fromexist = false;
        var endexist = 0;
        for (t in ts) {
            if (t.style == Typeface.BOLD) {
                // New text strictly inside an existing bold span is already bold, so nothing needs
                // to be done.
                if (boldEnabled && start > editable.getSpanStart(t) && end < editable.getSpanEnd(t)) {
                    return;
                } else if (!boldEnabled && start > editable.getSpanStart(t) && end < editable.getSpanEnd(t)) {
                    fromexist = true;
                    start = editable.getSpanStart(t);
                    endexist = editable.getSpanEnd(t)
                    editable.removeSpan(t);
                }
            }
        }
        // Nothing is styled when the range is empty or reversed.
        if (start >= end) {
            return
        }
        if (boldEnabled) {
            // The watcher is detached so that the setText below does not run this method again; it
            // is re-attached afterwards.
            this@AtySmQuestionReply.findViewById<EditText>(R.id.et_editor_detail)!!.removeTextChangedListener(textWatcher)
            // Exclusive edges stop the span from growing when typing continues at its boundary, so
            // each typing run gets its own span.
            editable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this@AtySmQuestionReply.findViewById<EditText>(R.id.et_editor_detail)!!.setText(editable);
            this@AtySmQuestionReply.findViewById<EditText>(R.id.et_editor_detail)!!.setSelection(end)
            this@AtySmQuestionReply.findViewById<EditText>(R.id.et_editor_detail)!!.addTextChangedListener(textWatcher)
        } else if (fromexist) {
            this@AtySmQuestionReply.findViewById<EditText>(R.id.et_editor_detail)!!.removeTextChangedListener(textWatcher)
            editable.setSpan(StyleSpan(Typeface.BOLD), start, selectionStart, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            editable.setSpan(StyleSpan(Typeface.BOLD), end, endexist, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            this@AtySmQuestionReply.findViewById<EditText>(R.id.et_editor_detail)!!.setText(editable);
            this@AtySmQuestionReply.findViewById<EditText>(R.id.et_editor_detail)!!.setSelection(end)
            this@AtySmQuestionReply.findViewById<EditText>(R.id.et_editor_detail)!!.addTextChangedListener(textWatcher)
        }
    }

    private fun showProgress(message: String?, show: Boolean) {
        if (show) {
            // Created on first use and reused for later progress dialogs.
            if (null == progressDialog) {
                progressDialog = DialogManager();
            }
            progressDialog?.showDialog(
                this,
                DialogManager.Builder(message, true, true), 0
            )
        } else {
            // Does nothing if no dialog was ever created.
            progressDialog?.dismissAll(this)
        }
    }

    override fun onReqNetFinished(result: ReqResult<ReqNetOpt>?) {
        // Replies that arrive after the activity has started finishing are ignored.
        if (isFinishing) {
            return
        }
        var reqCode: Int? = result?.mReqOpt?.handleType;
        // The dialog is dismissed for any reply, before it is checked whether the reply belongs to
        // the submit request.
        showProgress(null, false);
        if (result != null && submitHandleType == reqCode) {
            if (result.isSuccess && null != result.mData) {
                AppLog.showToast("提交成功，审核通过后即可显示")
                // Notifies listeners on this bus key and returns RESULT_OK before closing.
                EventBus.getInstance().with("BUS_KEY_SM_QUESTION_DETAIL_ANSWER").postValue(true)
                setResult(Activity.RESULT_OK);
                finish();
                overridePendingTransition(0, 0)
            } else {
                // A failed or empty submit keeps the screen open with the text intact.
                HandleErrorMgr.handTradeErr(result.mErr, true, false);
            }
        }
    }

}
