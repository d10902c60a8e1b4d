package com.evlavo.fund.simu.dialog;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.widget.CornerImageView;
import com.evlavo.lib.compont.GlobalApp;
import com.evlavo.lib.utils.AlbumUtils;
import com.evlavo.lib.utils.ToastUtils;

/**
 * Share dialog that previews one bitmap and shares or saves another; every button closes it.
 */
public class FragShareWithPictureDlg extends DialogFragment implements View.OnClickListener {
    /**
     * Must be set through setBitmaps with at least two entries before the dialog is created; a
     * dialog without them closes itself.
     */
    private Bitmap[] bitmaps;

    /**
     * The bitmaps are held only in a field, not in arguments, so a recreated fragment has none
     * and closes itself.
     */
    public static FragShareWithPictureDlg newInstance() {
        FragShareWithPictureDlg fragment = new FragShareWithPictureDlg();
        return fragment;
    }

    /**
     * bitmaps[0] is shown as the preview, bitmaps[1] is shared or saved.
     */
    public FragShareWithPictureDlg setBitmaps(Bitmap[] bitmaps) {
        this.bitmaps = bitmaps;
        return this;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Back press and outside taps are ignored; the close icon or a share button is the only
        // way out.
        setCancelable(false);
        // A dialog restored with its activity has no bitmaps (they are kept only in a field), so
        // it closes instead of showing.
        if (bitmaps == null) {
            setShowsDialog(false);
            dismissAllowingStateLoss();
        }
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        final Dialog dialog = new Dialog(getActivity(), R.style.dialog);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.dlg_sm_share_with_picture, null);
        dialog.setContentView(view);
        CornerImageView ivShareImage = (CornerImageView) view.findViewById(R.id.iv_share_imag);
        // Only the first bitmap is previewed; the second is what gets shared or saved.
        ivShareImage.setImageBitmap(bitmaps[0]);
        View ivClose = view.findViewById(R.id.iv_share_close);
        View layWx = view.findViewById(R.id.lay_share_wx);
        View layPyq = view.findViewById(R.id.lay_share_pyq);
        View layQQ = view.findViewById(R.id.lay_share_qq);
        View layImg = view.findViewById(R.id.lay_share_img);
        ivClose.setOnClickListener(this);
        layWx.setOnClickListener(this);
        layPyq.setOnClickListener(this);
        layQQ.setOnClickListener(this);
        layImg.setOnClickListener(this);
        // Full screen width with height fitted to content, applied after setContentView so the
        // window exists.
        WindowManager.LayoutParams params = dialog.getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(params);
        return dialog;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lay_share_wx) {
            // The second argument selects the share channel per button: 1 for the first, 2 for the
            // second, 5 for the third.
            GlobalApp.getApp().getShareHelper().share(getActivity(), 1, "", "", "", bitmaps[1], null, "");
        } else if (id == R.id.lay_share_pyq) {
            GlobalApp.getApp().getShareHelper().share(getActivity(), 2, "", "", "", bitmaps[1], null, "");
        } else if (id == R.id.lay_share_qq) {
            GlobalApp.getApp().getShareHelper().share(getActivity(), 5, "", "", "", bitmaps[1], null, "");
        } else if (id == R.id.lay_share_img) {
            if (AlbumUtils.saveBitmap(getActivity(), bitmaps[1])) {
                ToastUtils.show("已保存到本地相册");
            } else {
                ToastUtils.show("保存到本地相册失败");
            }
        }
        // Runs for every click, including close and a failed save, so the dialog never stays open
        // after a tap.
        dismiss();
    }
}
