/*
 * A bottom-anchored dialog where the user enters an investment amount and picks a risk index on a
 * seek bar, then opens a loading fragment with both values. onCreate sets the layout, then the
 * window, then calls initViews, which wires the listeners and reads the user's risk level from
 * UserCache. initViews also restores the last amount and index from shared preferences. Seek bar
 * drags update selectedRisk, the indicator label and the hint text through riskDescription, and
 * show a warning when the index is above the user's level. Submit raises the amount to at least
 * 100, saves both values and routes on.
 */
package com.evlavo.fund.simu.mine.configuration

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evlavo.analytics.Trackable
import com.evlavo.fund.base.args.BundleBuilder
import com.evlavo.fund.base.router.RouterHelper
import com.evlavo.fund.base.track.AnalyticsHelper
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.widget.seekbar.ColorCollector
import com.evlavo.fund.simu.widget.seekbar.IndicatorSeekBar
import com.evlavo.fund.simu.widget.seekbar.OnSeekChangeListener
import com.evlavo.fund.simu.widget.seekbar.SeekParams
import com.evlavo.fund.user.UserCache
import com.evlavo.fund.user.entity.RiskLevel
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.NumberUtils
import com.evlavo.lib.utils.SysUtils
import com.evlavo.lib.utils.ViewUtils

/**
 * 风险等级对话框
 */
class RiskLevelDialog(private val context: Context) :
    Dialog(context, R.style.pwdDialog), View.OnClickListener, View.OnTouchListener, Trackable {

    /**
     * The user's risk level as a string, "0" when UserCache has none; it is read as 1-based and
     * compared with selectedRisk + 1.
     */
    var riskLevel: String = "0"
    /**
     * The chosen 0-based seek bar tick index, -1 until initViews sets it; it is saved under
     * RISK_KEY and passed on as IT_VALUE_2.
     */
    private var selectedRisk = -1

    /**
     * Fills the first four entries of the array the seek bar passes in with section colors, then
     * returns true.
     */
    private object RiskTrackColors : ColorCollector {
        override fun collectSectionTrackColor(colors: IntArray) = true.also {
            colors[0] = Color.parseColor("#596cbb")
            colors[1] = Color.parseColor("#795d85")
            colors[2] = Color.parseColor("#994d4e")
            colors[3] = Color.parseColor("#db5b05")
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_close -> dismiss()
            R.id.tv_mines -> {
                // Steps the amount down by 100, reading unparsable text as 0; for example "500"
                // becomes 400. The setText then runs the text watcher, which updates the enabled
                // state of both buttons.
                val amount = NumberUtils.parseGroupedLong(
                    findViewById<EditText>(R.id.et_amt).text.toString(), 0
                ) - 100
                findViewById<EditText>(R.id.et_amt).setText(amount.toString())
            }

            R.id.tv_plus -> {
                val amount = NumberUtils.parseGroupedLong(
                    findViewById<EditText>(R.id.et_amt).text.toString(), 0
                ) + 100
                findViewById<EditText>(R.id.et_amt).setText(amount.toString())
            }

            // The amount is parsed only to check the floor; the saved and routed value is read
            // back from the field after any rewrite, so a value under 100 is sent as "100".
            R.id.tv_submit -> {
                val amt = NumberUtils.parseGroupedFloat(
                    findViewById<EditText>(R.id.et_amt).text.toString(), 0f
                )

                if (amt < 100f) {
                    findViewById<EditText>(R.id.et_amt)
                        .setText("100")
                }

                // Saved here so that initViews restores the same amount and index the next time
                // the dialog opens.
                GlobalApp.getApp().getsF().edit()
                    .putString(
                        PrefKeys.AMT_KEY,
                        findViewById<EditText>(R.id.et_amt).text.toString()
                    )
                    .putInt(PrefKeys.RISK_KEY, selectedRisk)
                    .apply()

                dismiss()
                // Opens the loading fragment with a title, IT_FROM set to true, the amount text
                // and the chosen risk index.
                RouterHelper.launchFrag(
                    context,
                    "/sm/FragSmConfigLoading",
                    BundleBuilder.build(
                        "资产配置分析",
                        "IT_FROM", true,
                        "IT_VALUE_1", findViewById<EditText>(R.id.et_amt).text.toString(),
                        "IT_VALUE_2", selectedRisk
                    ),
                    1
                )
                // Records the submit action through AnalyticsHelper.
                AnalyticsHelper.trackEventVarargs(context, "76710")
            }
        }
    }


    /**
     * A touch on the amount field makes it focusable and focuses it. A touch on the dialog layout
     * makes the field unfocusable, which drops its focus and runs the focus listener's 100 floor,
     * and hides the keyboard. Returning false lets normal touch handling go on.
     */
    override fun onTouch(v: View, event: MotionEvent?): Boolean {
        if (v.id == R.id.et_amt) {
            findViewById<EditText>(R.id.et_amt).isFocusable = true
            findViewById<EditText>(R.id.et_amt).isFocusableInTouchMode = true
            findViewById<EditText>(R.id.et_amt).requestFocus()
        } else {
            findViewById<EditText>(R.id.et_amt).isFocusable = false
            ViewUtils.setSoftInputShown(v, false)
        }
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view must be set before initViews, because every step there uses
        // findViewById.
        setContentView(R.layout.frag_sm_config_risk_layout)
        setupWindow()
        initViews()
    }

    private fun initViews() {
        findViewById<ImageView>(R.id.iv_close).setOnClickListener(this)
        findViewById<ImageView>(R.id.tv_mines).setOnClickListener(this)
        findViewById<ImageView>(R.id.tv_plus).setOnClickListener(this)
        findViewById<TextView>(R.id.tv_submit).setOnClickListener(this)

        val levelData: RiskLevel? = UserCache.getRiskLevel()
        // Falls back to "0" when no level is cached, so the high-risk hint shows for every index.
        riskLevel = levelData?.custRiskLevel ?: "0"

        findViewById<EditText>(R.id.et_amt).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val value = NumberUtils.parseGroupedFloat(s?.toString(),0f)
                // Either parse above 99999999 rewrites the text to the cap. The setText runs this
                // method again, but the cap itself is not above the limit, so the rewrite does not
                // repeat.
                if (value > 99999999f || NumberUtils.parseGroupedLong(s.toString(), 0) > 99999999L) {
                    findViewById<EditText>(R.id.et_amt)
                        .setText("99999999")
                }
                // Keeps the cursor at the end after typing or after a rewrite by setText.
                findViewById<EditText>(R.id.et_amt)
                    .setSelection(findViewById<EditText>(R.id.et_amt).text.length)
                // Uses the value parsed before any capping: minus is disabled at 100 or less, and
                // plus is disabled at 99999999 or more.
                findViewById<ImageView>(R.id.tv_mines).isEnabled = value > 100f
                findViewById<ImageView>(R.id.tv_plus).isEnabled = value < 99999999f
            }

            override fun afterTextChanged(s: Editable?) {}
        })

        // When the field loses focus, a value under 100 or unparsable text is rewritten to "100".
        findViewById<EditText>(R.id.et_amt).onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) {
                    if (NumberUtils.parseGroupedFloat(findViewById<EditText>(R.id.et_amt).text.toString(),0f) < 100f) {
                        findViewById<EditText>(R.id.et_amt)
                            .setText("100")
                    }
                }
            }

        findViewById<EditText>(R.id.et_amt).setOnTouchListener(this)
        findViewById<LinearLayout>(R.id.lay_risk_dlg).setOnTouchListener(this)
        findViewById<IndicatorSeekBar>(R.id.seek_bar_risk).customSectionTrackColor(RiskTrackColors)
        findViewById<IndicatorSeekBar>(R.id.seek_bar_risk).setOnSeekChangeListener(object :
            OnSeekChangeListener {
            override fun onSeeking(seekParams: SeekParams) {
                // Only drags by the user change selectedRisk and the labels; a progress set from
                // code does not.
                if (seekParams.fromUser) {
                    findViewById<IndicatorSeekBar>(R.id.seek_bar_risk).indicator
                        .setContentText(riskDescription(seekParams.thumbPosition))
                    // thumbPosition is 0-based and riskLevel is 1-based. With riskLevel "3",
                    // position 3 gives 4 > 3 and shows the hint, while position 2 gives 3 > 3 and
                    // hides it.
                    if (seekParams.thumbPosition + 1 > NumberUtils.parseIntOrDefault(riskLevel,0)) {
                        findViewById<TextView>(R.id.tv_risk_high_hint).visibility = View.VISIBLE
                    } else {
                        findViewById<TextView>(R.id.tv_risk_high_hint).visibility = View.INVISIBLE
                    }
                    selectedRisk = seekParams.thumbPosition
                }
            }

            override fun onStartTrackingTouch(seekBar: IndicatorSeekBar?) {}

            override fun onStopTrackingTouch(seekBar: IndicatorSeekBar?) {}
        })

        // Defaults are -1, meaning no saved index, and "100" for the amount.
        val selectRisk = GlobalApp.getApp().getsF()
            .getInt(PrefKeys.RISK_KEY, -1)
        val selectAmt = GlobalApp.getApp().getsF()
            .getString(PrefKeys.AMT_KEY, "100")

        // This runs the text watcher, so the button states match the restored amount.
        findViewById<EditText>(R.id.et_amt).setText(selectAmt)
        if (-1 != selectRisk) {
            findViewById<IndicatorSeekBar>(R.id.seek_bar_risk).indicator
                .setContentText(riskDescription(selectRisk))
            // Progress is the index times the integer step max / (tickCount - 1); for example, max
            // 100 and 5 ticks give a step of 25, so index 2 gives 50.
            findViewById<IndicatorSeekBar>(R.id.seek_bar_risk).setProgress(
                selectRisk * (findViewById<IndicatorSeekBar>(R.id.seek_bar_risk).max
                        / (findViewById<IndicatorSeekBar>(R.id.seek_bar_risk)
                    .tickCount - 1))
            )
            selectedRisk = selectRisk
        } else {
            // Turns the 1-based level into a 0-based index with a floor of 0: "4" gives 3, "0"
            // gives -1 and then 0, and unparsable text uses the default 1 and gives 0.
            val riskIndex = (NumberUtils.parseIntOrDefault(riskLevel,1) - 1).coerceAtLeast(0)
            findViewById<IndicatorSeekBar>(R.id.seek_bar_risk).indicator
                .setContentText(riskDescription(riskIndex))
            findViewById<IndicatorSeekBar>(R.id.seek_bar_risk).setProgress(
                riskIndex * (findViewById<IndicatorSeekBar>(R.id.seek_bar_risk).max
                        / (findViewById<IndicatorSeekBar>(R.id.seek_bar_risk)
                    .tickCount - 1))
            )
            selectedRisk = riskIndex
        }

        // Sets the initial hint with the same rule that onSeeking uses.
        if (selectedRisk + 1 > NumberUtils.parseIntOrDefault(riskLevel,0)) {
            findViewById<TextView>(R.id.tv_risk_high_hint).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tv_risk_high_hint).visibility = View.INVISIBLE
        }
    }

    /**
     * Writes the long description for the index into tv_risk_hint as a side effect and returns the
     * short label for the seek bar indicator. Indices 0 to 4 each have their own text, and any
     * other index uses the index 0 texts.
     */
    private fun riskDescription(index: Int): String {
        return when (index) {
            0 -> {
                findViewById<TextView>(R.id.tv_risk_hint).text =
                    "您的投资目标是寻求资本的保值，其次为资本的缓和升值。可承受的风险较低"
                "低风险、低收益"
            }

            1 -> {
                findViewById<TextView>(R.id.tv_risk_hint).text =
                    "您的投资目标是稳中有进，适度参与较低风险的投资。可承受的中低风险"
                "中低风险、中低收益"
            }

            2 -> {
                findViewById<TextView>(R.id.tv_risk_hint).text =
                    "您的投资目标是寻求资本缓和升值，其次为资本保值。可承担中等风险"
                "中风险、中收益"
            }

            3 -> {
                findViewById<TextView>(R.id.tv_risk_hint).text =
                    "您的投资目标是寻求资本较快升值，愿意接受一定幅度的收益波动和有限本金损失。可承担中高风险"
                "中高风险、中高收益"
            }

            4 -> {
                findViewById<TextView>(R.id.tv_risk_hint).text =
                    "您的投资目标是长期财富增值，了解高收益总是与高风险相伴随，愿意为此承担较大本金损失。可承担高风险"
                "高风险、高收益"
            }

            else -> {
                findViewById<TextView>(R.id.tv_risk_hint).text =
                    "您的投资目标是寻求资本的保值，其次为资本的缓和升值。可承受的风险较低"
                "低风险、低收益"
            }
        }
    }


    /**
     * The Trackable members report no page name, no page params and not visible.
     */
    override fun getPageName(): String? {
        return null
    }

    override fun getPageParams(): String? {
        return null
    }

    override fun isVisibleToUser(): Boolean {
        return false
    }

    private fun setupWindow() {
        // 设置窗口弹出动画效果
        window?.setWindowAnimations(R.style.AnimBottom)
        // 设置窗口弹出的位置
        window?.setGravity(Gravity.BOTTOM)
        // 宽度与屏幕同宽，高度自适应
        val width = SysUtils.getWidth(getContext())
        val height = ViewGroup.LayoutParams.WRAP_CONTENT
        window?.setLayout(width, height)
        // Taps outside the dialog are ignored, but the back key still cancels it.
        setCanceledOnTouchOutside(false)
        setCancelable(true)
    }


}
