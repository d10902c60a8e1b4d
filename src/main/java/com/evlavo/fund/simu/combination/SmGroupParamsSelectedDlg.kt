/*
 * Lets the user pick one parameter value from a wheel inside a dialog fragment that is 80% of the
 * screen width. The item list, the item name, the preselected code and its display text are read
 * from the fragment's arguments. Tapping the type row shows or hides the wheel, and submitting
 * reports the chosen code and name. The callback is stored statically by newInstance, so it must
 * be set through newInstance before the dialog is shown.
 */
package com.evlavo.fund.simu.combination

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.evlavo.analytics.Trackable
import com.evlavo.fund.base.BaseDialogFragment
import com.evlavo.fund.base.utils.ShapeCreator
import com.evlavo.fund.simu.R
import com.evlavo.fund.simu.entity.SmGroupParamsBody
import com.evlavo.component.widgets.wheel.ArrayWheelAdapter
import com.evlavo.component.widgets.wheel.OnWheelChangedListener
import com.evlavo.component.widgets.wheel.WheelView
import com.evlavo.lib.compont.GlobalApp
import com.evlavo.lib.utils.SysUtils

class SmGroupParamsSelectedDlg : BaseDialogFragment(), View.OnClickListener, Trackable {

	private var closeView: ImageView? = null
	private var submitView: TextView? = null
	private var selectLayout: View? = null
	private var titleView: TextView? = null
	private var subTitleView: TextView? = null
	private var typeView: TextView? = null
	private var wheelView: WheelView? = null

	private var itemName: String? = null
	private var selectedValue: String? = null
	private var selectedCode: String? = null
	private var selectedIndex = 0
	private var items: MutableList<SmGroupParamsBody.Item>? = null
	private var names: MutableList<String?> = mutableListOf()

	override fun buildDialog(): Dialog {
		items = arguments?.getParcelableArrayList("IT_ENTITY")
		itemName = arguments?.getString("IT_NAME")
		selectedCode = arguments?.getString("IT_VALUE_1")
		selectedValue = arguments?.getString("IT_VALUE_2")
		// Building the dialog requires an attached activity; without one this throws right away.
		val dialog =
			Dialog(activity ?: throw NullPointerException(), R.style.cpay_MyDialog)
		val root = activity?.layoutInflater?.inflate(R.layout.dlg_sm_group_params_selected_layout,null)
		if (root != null) {
			dialog.setContentView(root)
		}

		initViews(root)

		val dw = dialog.window
		val lp = dw?.attributes
		// The division runs before the multiplication in integers. For example, a width of 1085
		// gives 1085/10 = 108, then 108*8 = 864.
		lp?.width = SysUtils.getWidth(activity) / 10 * 8

		dialog.window?.attributes = lp
		// Only the close icon or the submit button ends the dialog; tapping outside does not.
		dialog.setCanceledOnTouchOutside(false)
		return dialog
	}

	@SuppressLint("ResourceType")
	private fun initViews(root: View?) {
		closeView = root?.findViewById(R.id.iv_close)
		titleView = root?.findViewById(R.id.tv_select_sm_group_params_title)
		subTitleView = root?.findViewById(R.id.tv_select_sm_group_params_sub_title)
		selectLayout = root?.findViewById(R.id.lay_select_sm_group_params_select)
		typeView = root?.findViewById(R.id.tv_select_sm_group_params_type)
		wheelView = root?.findViewById(R.id.sm_group_params_wheelview)
		submitView = root?.findViewById(R.id.tv_submit)
		submitView?.apply {
			background = ShapeCreator().setColor(ContextCompat.getColor(activity!!, R.color.cl_sm_eb4547))
				.setCornerRadius(22f)
				.build()
		}
		closeView?.setOnClickListener(this)
		selectLayout?.setOnClickListener(this)
		submitView?.setOnClickListener(this)
		// Prefixes the item name with a fixed label to form the title.
		titleView?.text = "选择$itemName"
		subTitleView?.text = itemName
		// This passed-in text is shown first, and initWheel replaces it when a list is present.
		typeView?.text = selectedValue
		initWheel()
	}

	/**
	 * Defaults to the first item, then picks the item whose code equals the passed code. If
	 * several match, the last one wins, and if none match, index 0 stays selected. The list must
	 * hold at least one item, because list[0] is read first.
	 */
	private fun initWheel() {
		items?.let { list ->
			selectedValue = list[0].name
			names.clear()
			list.forEachIndexed { index, item ->
				names.add(item.name)
				if (TextUtils.equals(selectedCode, item.code)) {
					selectedIndex = index
					selectedValue = item.name
				}
			}
			typeView?.text = list[selectedIndex].name
			val wheelAdapter = ArrayWheelAdapter(activity, names.toTypedArray())
			wheelAdapter.setTextSize(20)
			wheelView?.setViewAdapter(wheelAdapter)
			wheelView?.setCurrentItem(selectedIndex)
			wheelView?.addChangingListener(object : OnWheelChangedListener {
				override fun onChanged(wheel: WheelView?, oldValue: Int, index: Int) {
					// Keeps the shown text and selectedIndex in step with the wheel, so submit
					// reports what the wheel currently points at.
					typeView?.text = names[index]
					selectedIndex = index
				}
			})
		}
	}


	override fun onClick(v: View?) {
		when (v?.id) {
			R.id.iv_close -> dismiss()
			R.id.lay_select_sm_group_params_select -> {
				// Toggles the wheel and flips the arrow drawable to match its new state.
				if (wheelView?.visibility == View.VISIBLE) {
					wheelView?.visibility = View.GONE
					typeView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_down), null)
				} else {
					wheelView?.visibility = View.VISIBLE
					typeView?.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(activity!!, R.drawable.arrow_up_item), null)
				}
			}
			R.id.tv_submit -> {
				// Dismisses the dialog and then reports the code and name at selectedIndex. This
				// is handed to GlobalApp's runOnUiThread together with 300.
				GlobalApp.getApp().runOnUiThread(
					{
						dismiss()
						if (null != callback) {
							callback?.onSelected(
								items?.get(selectedIndex)?.code,
								items?.get(selectedIndex)?.name
							)
						}
					},
					300
				)
			}
		}
	}

	/**
	 * Reports the dialog as not visible for tracking and gives it no page name or parameters.
	 */
	override fun isVisibleToUser(): Boolean = false

	override fun getPageName(): String? = null

	override fun getPageParams(): String? = null

	override fun onDestroy() {
		super.onDestroy()
		// The shared callback is kept across a configuration change, so the recreated fragment can
		// still report its result. Otherwise it is cleared, so it does not hold on to the caller.
		if (activity?.isChangingConfigurations != true) {
			callback = null
		}
	}

	interface ParamsSelectedCallback {
		fun onSelected(code: String?, value: String?)
	}


	companion object Factory {

		/**
		 * Held in the companion object, so it is shared by every instance and the latest
		 * newInstance call wins; it is cleared when the dialog is destroyed outside a configuration change.
		 */
		private var callback: ParamsSelectedCallback? = null

		/**
		 * This replaces the shared callback for every instance, so only the most recently created
		 * dialog's caller is notified.
		 */
		fun newInstance(param: Bundle?, back: ParamsSelectedCallback): SmGroupParamsSelectedDlg {
			val instance = SmGroupParamsSelectedDlg()
			instance.arguments = param
			callback = back
			return instance
		}
	}
}
