/*
 * Wraps a native bank-card OCR object. The constructor creates it with the caller's Handler. The
 * methods pass camera YUV frames and screen rectangles to it, then read back the card number,
 * character layout, BIN data and licence text into byte or int buffers. Engine and image handles
 * are kept both as one-element long arrays, which the native calls take as out-parameters, and as
 * plain longs. closeOCR and freeImage zero both forms.
 */
package com.fenvatia.cc.bank.card.engine;

import android.graphics.Rect;
import android.os.Handler;
import android.util.Log;


import java.io.UnsupportedEncodingException;

import ym.bankcard.ocr.NativeBcOcr;

public class OcrEngine {

	protected long[] m_ppEngine = null;
	protected long[] m_ppImage = null;
	protected long[] m_ppField = null;
	protected long m_pEngine = 0;
	protected long m_pImage = 0;
	protected long m_pField = 0;
	protected long m_pCurField = 0;
	protected NativeBcOcr mOcr = null;

	public OcrEngine(Handler handler) {
		m_ppEngine = new long[1];
		m_ppImage = new long[1];

		mOcr = new NativeBcOcr(handler);
	}

	@Override
	public void finalize() {
		m_ppEngine = null;
		m_ppImage = null;
		m_ppField = null;
		mOcr = null;
		m_pEngine = 0;
		m_pImage = 0;
		m_pField = 0;
	}

	public void closeOCR() {
		// Both the array slot and the long copy are zeroed after the native close, so later reads
		// of either field see no engine.
		if (m_ppEngine != null && mOcr != null) {
			mOcr.closeOCR(m_ppEngine);
			m_ppEngine[0] = 0;
			m_pEngine = 0;
		}
	}

	public void freeImage() {
		if (mOcr != null) {
			mOcr.freeImage(m_pEngine, m_ppImage);
			m_ppImage[0] = 0;
			m_pImage = 0;
		}
	}

	public void saveImgJpg(long ImageHandle, String path) {
		if (mOcr != null) {
			// the appended character is overwritten with the native string terminator
			path = new StringBuffer(path).append('0').toString();
			byte[] bpath = null;
			try {
				// GBK encodes the appended '0' as one byte, so it becomes the last array element;
				// for example "a.jpg" turns into six bytes, and the sixth is then set to zero.
				bpath = path.getBytes("gbk");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			bpath[bpath.length - 1] = '\0';
			mOcr.SaveImageJpg(ImageHandle, bpath);
		}
	}

	public void saveImgJpg(String path) {
		if (mOcr != null) {
			// Same terminator handling as the overload above, but this one saves the image held in
			// m_pImage.
			path = new StringBuffer(path).append('0').toString();
			byte[] bpath = null;
			try {
				bpath = path.getBytes("gbk");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			bpath[bpath.length - 1] = '\0';
			mOcr.SaveImageJpg(m_pImage, bpath);
		}
	}

	public int RecYuvImg(byte[] iData, int nPreWidth, int nPreHeight,
			Rect rectCam, Rect rectScr, byte result[]) {
		// Each Rect is flattened to an int[4] in left, top, right, bottom order for the native
		// call.
		int lockRect[] = new int[4];
		int prcScr[] = new int[4];
		lockRect[0] = rectCam.left;
		lockRect[1] = rectCam.top;
		lockRect[2] = rectCam.right;
		lockRect[3] = rectCam.bottom;

		prcScr[0] = rectScr.left;
		prcScr[1] = rectScr.top;
		prcScr[2] = rectScr.right;
		prcScr[3] = rectScr.bottom;

		int MaxNum = mOcr.RecYuvImg(iData, nPreWidth, nPreHeight, lockRect,
				prcScr, result);

		return MaxNum;

	}

	public String GetCardNum() {
		// The number is read into a fixed 32-byte buffer; unused bytes stay zero and only the bytes
		// before the first zero form the returned String.
		byte temp[] = new byte[32];
		mOcr.GetCardNum(temp, temp.length);
		int len = 0;
		while (len < temp.length && temp[len] != 0) {
			len++;
		}

		return new String(temp, 0, len);
	}

	public long GetTrnImageThread() {
		return mOcr.GetTrnImageThread();
	}

	public int GetCardNumRectThread(int rect[]) {
		return mOcr.GetCardNumRectThread(rect);
	}

	public int GetCharInfoThread(int[] arrInfo) {
		return mOcr.GetCharInfoThread(arrInfo, arrInfo.length);
	}

	public int GetCardBinInfo(byte[] pBINInfo) {
		// The buffer's length is passed alongside it, and the native return code is logged and
		// returned unchanged.
		int ret = mOcr.GetCardBinInfo(m_pEngine, pBINInfo, pBINInfo.length);
		Log.d("tag", "--x-bin-------->>" + ret);

		return ret;

	}

	public String getLicense() {
		// Unlike GetCardNum, the whole 1024-byte buffer is decoded as GBK, so any zero bytes after
		// the text stay in the string as NUL characters. On an encoding failure the exception text
		// is returned instead.
		byte[] arr = new byte[1024];
		mOcr.LicenseStr(arr);
		String mystr = "";
		try {
			mystr = new String(arr, "gbk");
		} catch (UnsupportedEncodingException e) {
			mystr = e.toString();
			e.printStackTrace();

		}
		return mystr;

	}
}
