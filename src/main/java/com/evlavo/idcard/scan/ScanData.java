/*
 * Holds one card capture: OCR fields in a mutable map, front and back bitmaps, and the file paths
 * they were saved to. The scanner sets bitmaps and merges fields one side at a time, and the
 * presenter sets the paths after saving. reset and resetAOrBBitmap recycle bitmaps so the same
 * object can take a new scan. Parcel writing and reading share one order: two paths, the map size
 * followed by key/value pairs, then the two bitmaps.
 */
package com.evlavo.idcard.scan;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Map;

/**
 * 扫描时的数据
 * 1. 图像地址</br>
 * 2. 相关身份证信息</br>
 * 3.原图像bitmap</br>
 */
public class ScanData implements Parcelable {
    /**
     * A面的bitmap关联的key地址
     */
    public static final String KEY_TEMP_PATH_A = "KEY_TEMP_PATH_A";
    /**
     * B面的bitmap关联的key地址
     */
    public static final String KEY_TEMP_PATH_B = "KEY_TEMP_PATH_B";

    /**
     * A面文件地址
     */
    private String pathA;

    /**
     * B面文件地址
     */
    private String pathB;
    /**
     * 图片相关的识别信息,正面包括 姓名，性别，地址，身份证号等
     * 反面包括，签发机关，有效期至
     */
    private Map<String, String> message = new HashMap<>();
    /**
     * A面的原图像
     */
    private Bitmap bitmapA;
    /**
     * B面的原图像
     */
    private Bitmap bitmapB;

    public ScanData() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; the size read first tells how many
     * key/value pairs follow.
     */
    protected ScanData(Parcel in) {
        pathA = in.readString();
        pathB = in.readString();
        int size = in.readInt();
        message = new HashMap<>(size);
        for (int j = 0; j < size; j++) {
            String key = in.readString();
            String val = in.readString();
            message.put(key, val);
        }
        bitmapA = in.readParcelable(Bitmap.class.getClassLoader());
        bitmapB = in.readParcelable(Bitmap.class.getClassLoader());
    }

    public static final Creator<ScanData> CREATOR = new Creator<ScanData>() {
        @Override
        public ScanData createFromParcel(Parcel in) {
            return new ScanData(in);
        }

        @Override
        public ScanData[] newArray(int size) {
            return new ScanData[size];
        }
    };

    @Override
    public String toString() {
        return "ScanData{" +
                "pathA='" + pathA + '\'' +
                ", pathB='" + pathB + '\'' +
                ", message=" + message +
                ", bitmapA=" + bitmapA +
                ", bitmapB=" + bitmapB +
                '}';
    }

    /**
     * 跟现有的身份证信息合并
     */
    public void mergeMessage(Map<String, String> m) {
        // A null argument is ignored, and existing keys are overwritten by the incoming values.
        if (message == null || m == null) {
            return;
        }
        message.putAll(m);
    }


    public String getPathA() {
        return pathA;
    }

    public void setPathA(String pathA) {
        this.pathA = pathA;
    }

    public String getPathB() {
        return pathB;
    }

    public void setPathB(String pathB) {
        this.pathB = pathB;
    }

    /**
     * Returns the live map, not a copy; callers such as the edit dialog write into it directly.
     */
    public Map<String, String> getMessage() {
        return message;
    }

    public void setMessage(Map<String, String> message) {
        this.message = message;
    }

    public Bitmap getBitmapA() {
        return bitmapA;
    }

    public void setBitmapA(Bitmap bitmapA) {
        this.bitmapA = bitmapA;
    }

    public Bitmap getBitmapB() {
        return bitmapB;
    }

    public void setBitmapB(Bitmap bitmapB) {
        this.bitmapB = bitmapB;
    }

    /**
     * 重置数据
     */
    public void reset() {
        // The map is cleared in place, so anyone holding the map from getMessage also sees it
        // empty. The bitmaps are recycled before the references are dropped.
        pathA = null;
        pathB = null;
        message.clear();
        recycleBitMap(bitmapA);
        recycleBitMap(bitmapB);
        bitmapA = null;
        bitmapB = null;
    }

    /**
     * 重置A或者B面的数据
     *
     * @param f true重置A，false重置B
     */
    public void resetAOrBBitmap(boolean f) {
        // Clears only that side's image and path; its OCR fields remain in the message map.
        if (f) {
            pathA = null;
            recycleBitMap(bitmapA);
            bitmapA = null;
        } else {
            pathB = null;
            recycleBitMap(bitmapB);
            bitmapB = null;
        }
    }

    /**
     * 安全回收bitmap
     */
    private void recycleBitMap(Bitmap bitmap) {
        // Skips null or already recycled bitmaps, and errors from recycle are only printed.
        if (bitmap != null && !bitmap.isRecycled()) {
            try {
                bitmap.recycle();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The map is written as its size followed by alternating keys and values, which the Parcel
        // constructor reads back in that order.
        dest.writeString(pathA);
        dest.writeString(pathB);
        dest.writeInt(message.size());
        for (Map.Entry<String, String> entry : message.entrySet()) {
            dest.writeString(entry.getKey());
            dest.writeString(entry.getValue());
        }
        dest.writeParcelable(bitmapA, flags);
        dest.writeParcelable(bitmapB, flags);
    }
}
