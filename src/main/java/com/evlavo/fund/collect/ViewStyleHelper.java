/*
 * Applies rounded solid-colour backgrounds and rating icons to views from a rating level of "1",
 * "2" or "3".
 */
package com.evlavo.fund.collect;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import com.evlavo.fund.R;
import com.evlavo.fund.base.utils.ShapeCreator;

/**
 * 视图常用样式简易辅助类
 */
public class ViewStyleHelper {

    public static void setRoundBackground(View view, float radius, int bgColor) {
        // The radius and colour go to a ShapeCreator drawable that replaces the view's background.
        view.setBackground(new ShapeCreator().setCornerRadius(radius).setColor(bgColor).build());
    }

    /**
     * 设置券商金股 评级backgroud
     */
    public static void setRatingBackground(View view, String rankLevel) {
        // Switching on a String throws NullPointerException when rankLevel is null; any unlisted
        // level gets the grey background.
        switch (rankLevel) {
            case "1":
                setRoundBackground(view, 5, Color.parseColor("#99d433"));
                break;
            case "2":
                setRoundBackground(view, 5, Color.parseColor("#ffb922"));
                break;
            case "3":
                setRoundBackground(view, 5, Color.parseColor("#f14a51"));
                break;
            default:
                setRoundBackground(view, 5, Color.parseColor("#cccccc"));
                break;
        }
    }


    /**
     * 设置券商金股 评级image
     */
    public static void setRatingImage(ImageView imageView, String rankLevel) {
        // For an unlisted level the image view keeps whatever image it already shows.
        switch (rankLevel) {
            case "1":
                imageView.setImageResource(R.drawable.img_underrate);
                break;
            case "2":
                imageView.setImageResource(R.drawable.img_moderate);
                break;
            case "3":
                imageView.setImageResource(R.drawable.img_upvaluation);
                break;
            default:
                break;
        }
    }

}
