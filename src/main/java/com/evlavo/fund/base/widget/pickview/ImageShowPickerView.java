/*
 * Shows picture cells built from dataList, followed by an add cell while fewer than maxNum
 * pictures are held. show discards every cell and lays them all out again from the list, so each
 * change goes through it. Tapping a picture removes it, and tapping the add cell reports how many
 * more can be picked. pickerListener hears of each addition, removal and add tap.
 */
package com.evlavo.fund.base.widget.pickview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of picked pictures followed by an add cell while fewer than the maximum are shown.
 * Tapping the add cell asks the listener for a picture; tapping a picture removes it.
 */
public class ImageShowPickerView extends LinearLayout {

    private static final int MAX_IMAGES = 4;
    /**
     * Cap on held pictures, 4 by default. addData refuses pictures beyond it, and show leaves out
     * the add cell when it is reached.
     */
    private int maxNum = MAX_IMAGES;
    /**
     * Cells per row when above 0. Zero or less keeps every cell side by side in this one
     * horizontal layout.
     */
    private int oneLineShowNum;

    private final List<PickerImage> dataList = new ArrayList<>();
    private ImagePickerListener pickerListener;
    private ImageLoaderInterface imageLoaderInterface;

    public ImageShowPickerView(Context context) {
        this(context, null);
    }

    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setPickerListener(ImagePickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public void setImageLoaderInterface(ImageLoaderInterface imageLoaderInterface) {
        this.imageLoaderInterface = imageLoaderInterface;
    }

    /**
     * Returns the live list, not a copy. A caller changing it must call show to redraw.
     */
    public List<PickerImage> getDataList() {
        return dataList;
    }

    public void addData(PickerImage image) {
        // A full picker drops the picture and sends no callback.
        if (dataList.size() >= maxNum) {
            return;
        }
        dataList.add(image);
        show();
        if (pickerListener != null) {
            // The last argument is the number of free slots. With maxNum 4 and a fourth picture
            // added it is 0, and show has already left out the add cell.
            pickerListener.onPickComplete(dataList, maxNum, maxNum - dataList.size());
        }
    }

    /** Lays out the cells for the current pictures. */
    public void show() {
        removeAllViews();
        // In rows mode, row layouts stack vertically inside this view. Otherwise the cells sit
        // directly in one horizontal line.
        setOrientation(oneLineShowNum > 0 ? VERTICAL : HORIZONTAL);
        for (int i = 0; i < dataList.size(); i++) {
            // The captured index stays right because every removal calls show, which rebuilds all
            // cells with new indices.
            final int index = i;
            PickerImage image = dataList.get(i);
            ImageView cell = newCell();
            if (imageLoaderInterface != null) {
                // A picture with a path is loaded from it. One without a path is drawn from its
                // resource id.
                if (image.getPath() != null) {
                    imageLoaderInterface.displayImage(getContext(), image.getPath(), cell);
                } else {
                    // Nothing is drawn into a cell while no loader is set, though the cells are
                    // still laid out.
                    imageLoaderInterface.displayImage(getContext(), image.provideResId(), cell);
                }
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataList.remove(index);
                    show();
                    if (pickerListener != null) {
                        pickerListener.onDelete(index, maxNum);
                    }
                }
            });
            addCell(cell);
        }
        // The add cell appears only while there is room. With maxNum 4 it shows for 0 to 3
        // pictures.
        if (dataList.size() < maxNum) {
            ImageView add = newCell();
            if (imageLoaderInterface != null) {
                imageLoaderInterface.displayImage(getContext(), android.R.drawable.ic_input_add, add);
            }
            add.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pickerListener != null) {
                        // Passes the free slots, for example 1 when 3 of 4 are held.
                        pickerListener.onAddClick(maxNum - dataList.size());
                    }
                }
            });
            addCell(add);
        }
    }

    private ImageView newCell() {
        // Each cell is 72dp square with a right margin of a ninth of that, which is 8dp.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 72, getResources().getDisplayMetrics());
        int margin = size / 9;
        ImageView cell = new ImageView(getContext());
        LayoutParams params = new LayoutParams(size, size);
        params.rightMargin = margin;
        cell.setLayoutParams(params);
        cell.setBackgroundColor(0xFFF5F5F9);
        return cell;
    }

    /** The most pictures that can be picked (the add cell goes once there are this many). */
    public void setMaxNum(int maxNum) {
        // Takes effect at the next show or addData. Pictures already held beyond a lower cap are
        // kept.
        this.maxNum = maxNum;
    }

    /** Cells per row; the cells wrap onto further rows (0: one row). */
    public void setOneLineShowNum(int oneLineShowNum) {
        this.oneLineShowNum = oneLineShowNum;
    }

    private void addCell(View cell) {
        if (oneLineShowNum <= 0) {
            addView(cell);
            return;
        }
        // In rows mode every child is a row layout, so the last child is the row being filled. A
        // new row starts once it holds oneLineShowNum cells; with 3 per row, the fourth cell opens
        // a second row.
        LinearLayout row = getChildCount() == 0 ? null : (LinearLayout) getChildAt(getChildCount() - 1);
        if (row == null || row.getChildCount() >= oneLineShowNum) {
            row = new LinearLayout(getContext());
            row.setOrientation(HORIZONTAL);
            addView(row);
        }
        row.addView(cell);
    }
}
