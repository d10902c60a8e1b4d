/*
 * Presents a list dialog of ID document types and reports the chosen name and code to a listener.
 * The isBasicType flag, set by the factories and kept in the arguments, selects either the short table or the full
 * table. The click handler uses the same flag to pick the matching array pair, so the reported
 * name and code come from the same index. Listeners are held only as instance fields, and the
 * dismiss listener is called at most once.
 */
package com.evlavo.fund.user.account;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.evlavo.fund.base.BaseDialogFragment;

/**
 * @desc 证件类型选择对话框
 */
public class FragDlgUserType extends BaseDialogFragment {

    private UserTypeListener userTypeListener;
    private DismissListener dismissListener;
    // 证件信息
    private static String[] idTypeNames = {"身份证", "HBVIP", "中国护照", "军官证", "士兵证"};
    /**
     * Codes parallel idTypeNames by index; the first two names both map to "0".
     */
    private static String[] idTypeCodes = {"0", "0", "1", "2", "3"};
    private static String[] allIdTypeNames = {"身份证", "中国护照", "军官证", "士兵证", "港澳通行证", "户口本", "外国护照",
            "其它", "文职证", "警官证", "台胞证", "外国人永久居留身份证", "港澳台居住证"};
    /**
     * Codes parallel allIdTypeNames by index, so both arrays must keep the same length and order.
     */
    private static String[] allIdTypeCodes = {"0", "1", "2", "3", "4", "5", "6",
            "7", "8", "9", "A", "B", "C"};
    /**
     * Static, so it is shared by all instances and holds the value from the most recent factory
     * call.
     */
    private static boolean isBasicType = true;

    /**
     * 新建
     */
    public static FragDlgUserType createInstance(UserTypeListener userTypeListener, boolean isBasicType, DismissListener dismissListener) {
        FragDlgUserType dialogFragment = new FragDlgUserType();
        // The arguments bundle holds only the type flag; the listeners are set as fields and are not stored in it.
        Bundle args = new Bundle();
        args.putBoolean("isBasicType", isBasicType);
        dialogFragment.setArguments(args);
        dialogFragment.userTypeListener = userTypeListener;
        dialogFragment.dismissListener = dismissListener;
        FragDlgUserType.isBasicType = isBasicType;
        return dialogFragment;
    }

    /**
     * 新建
     */
    public static FragDlgUserType newInstance(UserTypeListener userTypeListener, boolean isBasicType) {
        return createInstance(userTypeListener, isBasicType, null);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);

        if (dismissListener != null) {
            dismissListener.onDismissed();
            // Cleared after the call, so a second dismiss does not notify again.
            dismissListener = null;
        }
    }

    @Override
    public Dialog buildDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        Bundle args = getArguments();
        final boolean basicType = args != null ? args.getBoolean("isBasicType", isBasicType) : isBasicType;
        return builder.setItems(basicType ? idTypeNames : allIdTypeNames, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row index, used into the same array pair that built the
                // list.
                if (userTypeListener != null) {
                    userTypeListener.onTypeSelected(
                            basicType ? idTypeNames[which] : allIdTypeNames[which],
                            basicType ? idTypeCodes[which] : allIdTypeCodes[which]
                    );
                }
            }
        }).setPositiveButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This button, labelled cancel, only closes the dialog and reports no selection.
                dialog.dismiss();
            }
        }).create();

    }

    /**
     * @desc 证件类型监听器
     */
    public interface UserTypeListener {
        /**
         * 证件类型选中处理
         *
         * @param strUserType 证件类型名称
         * @param strUserTypeId 证件类型Id
         */
        void onTypeSelected(String strUserType, String strUserTypeId);
    }

    public interface DismissListener {
        void onDismissed();
    }
}
