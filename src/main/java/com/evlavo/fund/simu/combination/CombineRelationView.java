/*
 * Draws a lower-triangular correlation table for up to ten funds from a CombineXgxChartData.
 * setData shows the empty view when the data, the fund list or the value map is missing or the
 * list is empty. Otherwise it caps the grid at ten funds and calls buildGrid, which clears the
 * container and rebuilds every cell. With at most two funds the grid uses CombineRelationCell2
 * cells and full names as headers; with more it uses CombineRelationCell cells, circled-number
 * headers and a legend filled by fillCompareLabels. Cell values come from getCellInfo and fills
 * from pickColor.
 */
package com.evlavo.fund.simu.combination;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evlavo.fund.simu.R;
import com.evlavo.fund.simu.entity.CombineXgxChartData;
import com.evlavo.lib.utils.DensityUtils;
import com.evlavo.lib.utils.NumberUtils;
import com.evlavo.lib.utils.StringUtils;
import com.evlavo.lib.utils.SysUtils;
import com.evlavo.lib.utils.ViewUtils;

import java.util.HashMap;
import java.util.List;

public class CombineRelationView extends LinearLayout {
    /**
     * Header labels for fund positions 0 to 9; gridSize is capped at 10, so row and column indexes
     * stay inside this array.
     */
    private static final String[] circledNumbers = new String[]{"①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩"};
    /**
     * Set by setData before buildGrid reads it; the grid has gridSize + 1 rows and columns,
     * counting the header row and column.
     */
    private int gridSize;

    public CombineRelationView(Context context) {
        super(context);
    }

    public CombineRelationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(CombineXgxChartData data) {
        TextView emptyView = findViewById(R.id.tv_empty);
        if (data == null || data.getThList() == null ||
                data.getThList().size() == 0 || data.getXgxMap() == null) {
            ViewUtils.setVisibilityIfChanged(emptyView, View.VISIBLE);
        } else {
            ViewUtils.setVisibilityIfChanged(emptyView, View.GONE);
            // With 12 funds gridSize becomes 10 and only the first ten are laid out.
            gridSize = Math.min(data.getThList().size(), 10);
            buildGrid(data.getThList(), data.getXgxMap());
        }
    }

    private void buildGrid(List<CombineXgxChartData.Item> thList, HashMap<String, String> xgxMap) {
        // Two or fewer funds take the first layout; three or more take the second.
        boolean isOdd = thList.size() <= 2;
        RelativeLayout grid = findViewById(R.id.lay_container);
        grid.removeAllViews();
        View layCompareFund = findViewById(R.id.lay_compare_fund);
        View tvCompareLabel = findViewById(R.id.tv_compare_label);
        if (isOdd) {
            layCompareFund.setVisibility(GONE);
            tvCompareLabel.setVisibility(GONE);
            // Header and data cells share one size here. If the width left after the 30 dp margin
            // is 1000 px and there are two funds, each of the 3 × 3 cells is 1000 / 3 = 333 px.
            int width = SysUtils.getWidth(getContext()) - DensityUtils.dip2px(30f);
            int cellSize = width / (gridSize + 1);
            // The one-pixel padding over the cl_eaeaea background leaves a thin edge of that color
            // around the cells.
            grid.setPadding(1, 1, 1, 1);
            grid.setBackgroundColor(getResources().getColor(R.color.cl_eaeaea));
            int id = 1;
            // Index -1 marks the header row and column, so each loop visits gridSize + 1 positions
            // and ids run from 1 to (gridSize + 1)² in row order.
            for (int rowIndex = -1; rowIndex < gridSize; rowIndex++) {
                for (int columnIndex = -1; columnIndex < gridSize; columnIndex++) {
                    CombineRelationCell2 cell = new CombineRelationCell2(getContext(), gridSize);
                    cell.setId(id);
                    cell.setCellSize(cellSize, cellSize);
                    if (columnIndex == -1 && rowIndex == -1) {
                        cell.setText("成分基金", Color.WHITE, -1, -1);
                    } else {
                        if (rowIndex == -1) {
                            cell.setText(thList.get(columnIndex).getName(), Color.WHITE, -1, rowIndex);
                        } else {
                            if (columnIndex == -1) {
                                cell.setText(thList.get(rowIndex).getName(), Color.WHITE, rowIndex, -1);
                            } else {
                                // Only cells on or below the diagonal look up a value. Cells above
                                // it are blank, so each pair of funds appears once.
                                if (columnIndex <= rowIndex) {
                                    String[] cellInfo = getCellInfo(thList, xgxMap, rowIndex, columnIndex);
                                    if (StringUtils.isEmpty(cellInfo[0])) {
                                        cell.setText("", Color.parseColor("#fafafa"), columnIndex, rowIndex);
                                    } else {
                                        cell.setText(cellInfo[0], pickColor(cellInfo[0]), columnIndex, rowIndex);
                                    }
                                } else {
                                    cell.setText("", Color.parseColor("#fafafa"), columnIndex, rowIndex);
                                }
                            }
                        }
                    }
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    // Cells are chained by id: the first cell of each row sits below the first
                    // cell of the previous row, and every other cell sits after its left neighbour
                    // with bottoms aligned. With gridSize 3 each row holds 4 ids, so id 5 goes
                    // below id 1 and id 6 after id 5.
                    if (id != 1) {
                        if (((id - 1) % (gridSize + 1)) == 0) {
                            params.addRule(RelativeLayout.BELOW, id - gridSize - 1);
                        } else {
                            params.addRule(RelativeLayout.END_OF, id - 1);
                            params.addRule(RelativeLayout.ALIGN_BOTTOM, id - 1);
                        }
                    }
                    grid.addView(cell, params);
                    id++;
                }
            }
        } else {
            layCompareFund.setVisibility(VISIBLE);
            tvCompareLabel.setVisibility(VISIBLE);
            fillCompareLabels(thList);
            // The header column is a fixed 25 dp wide and the header row 30 dp high; the remaining
            // width is split evenly among the gridSize data columns.
            int textWidth = DensityUtils.dip2px(25f);
            int textHeight = DensityUtils.dip2px(30f);
            int width = SysUtils.getWidth(getContext()) - DensityUtils.dip2px(30f) - textWidth;
            int cellSize = width / gridSize;
            int id = 1;
            for (int rowIndex = -1; rowIndex < gridSize; rowIndex++) {
                for (int columnIndex = -1; columnIndex < gridSize; columnIndex++) {
                    CombineRelationCell cell = new CombineRelationCell(getContext(), gridSize);
                    cell.setId(id);
                    if (columnIndex == -1 && rowIndex == -1) {
                        cell.setCellSize(textWidth, textHeight);
                        cell.setText("", -1, -1);
                    } else {
                        if (rowIndex == -1) {
                            cell.setCellSize(cellSize, textHeight);
                            // Header cells pass -1 as one coordinate, which the cell treats as a
                            // header and leaves without click handling.
                            cell.setText(circledNumbers[columnIndex], -1, rowIndex);
                        } else {
                            if (columnIndex == -1) {
                                cell.setCellSize(textWidth, cellSize);
                                cell.setText(circledNumbers[rowIndex], rowIndex, -1);
                            } else {
                                cell.setCellSize(cellSize, cellSize);
                                if (columnIndex <= rowIndex) {
                                    String[] cellInfo = getCellInfo(thList, xgxMap, rowIndex, columnIndex);
                                    if (StringUtils.isEmpty(cellInfo[0])) {
                                        cell.setText("", Color.parseColor("#fafafa"), columnIndex, rowIndex, "", "");
                                    } else {
                                        // The second and third entries of cellInfo become the
                                        // popup labels for this pair.
                                        cell.setText(cellInfo[0], pickColor(cellInfo[0]), columnIndex, rowIndex, cellInfo[1], cellInfo[2]);
                                    }
                                } else {
                                    cell.setText("", Color.parseColor("#fafafa"), columnIndex, rowIndex, "", "");
                                }
                            }
                        }
                    }
                    RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT
                    );
                    if (id != 1) {
                        if (((id - 1) % (gridSize + 1)) == 0) {
                            params.addRule(RelativeLayout.BELOW, id - gridSize - 1);
                        } else {
                            params.addRule(RelativeLayout.END_OF, id - 1);
                            params.addRule(RelativeLayout.ALIGN_BOTTOM, id - 1);
                        }
                    }
                    grid.addView(cell, params);
                    id++;
                }
            }
        }
    }

    /**
     * Returns the pair's value text plus two labels made from circled number and name, such as
     * "②-" followed by the row fund's name. The map is keyed "rowCode,columnCode"; when that key
     * is missing or empty, the reversed key is tried, so a pair stored in either order is found.
     * info[0] stays null if neither key is present.
     */
    private String[] getCellInfo(
            List<CombineXgxChartData.Item> thList,
            HashMap<String, String> xgxMap,
            int rowIndex, int columnIndex
    ) {
        String[] info = new String[3];
        String rowCode = thList.get(rowIndex).getCode();
        String columnCode = thList.get(columnIndex).getCode();
        info[0] = xgxMap.get(rowCode + "," + columnCode);
        if (StringUtils.isEmpty(info[0])) {
            info[0] = xgxMap.get(columnCode + "," + rowCode);
        }
        info[1] = circledNumbers[rowIndex] + "-" + thList.get(rowIndex).getName();
        info[2] = circledNumbers[columnIndex] + "-" + thList.get(columnIndex).getName();

        return info;
    }

    /**
     * Text that does not parse counts as 0 and so takes the light positive color. Magnitudes above
     * 0.5 up to 1 get the stronger pair, and everything else, including values over 1, gets the
     * lighter pair. For example "-0.8" returns "#6fa153" and "0.3" returns "#ffb9ae".
     */
    private int pickColor(String text) {
        float num = NumberUtils.parseGroupedFloat(text, 0f);
        boolean isPositive = num >= 0;
        float absNum = Math.abs(num);

        if (absNum > 0.5F && absNum <= 1F) {
            return Color.parseColor(isPositive ? "#ff745d" : "#6fa153");
        } else {
            return Color.parseColor(isPositive ? "#ffb9ae" : "#aecd9c");
        }
    }

    /**
     * Writes "① name"-style legend labels for as many of the first ten funds as exist. An extra
     * container is made visible when a third, fifth, seventh or ninth fund is present.
     */
    private void fillCompareLabels(List<CombineXgxChartData.Item> list) {
        if (list == null || list.isEmpty()) {
            return;
        }

        int size = list.size();

        TextView tvCompareFund1 = findViewById(R.id.tv_compare_fund_1);
        tvCompareFund1.setText(circledNumbers[0] + " " + list.get(0).getName());

        if (size > 1) {
            TextView tvCompareFund2 = findViewById(R.id.tv_compare_fund_2);
            tvCompareFund2.setText(circledNumbers[1] + " " + list.get(1).getName());
        }
        if (size > 2) {
            findViewById(R.id.lay_compare_fund_2).setVisibility(View.VISIBLE);

            TextView tvCompareFund3 = findViewById(R.id.tv_compare_fund_3);
            tvCompareFund3.setText(circledNumbers[2] + " " + list.get(2).getName());
        }
        if (size > 3) {
            TextView tvCompareFund4 = findViewById(R.id.tv_compare_fund_4);
            tvCompareFund4.setText(circledNumbers[3] + " " + list.get(3).getName());
        }
        if (size > 4) {
            findViewById(R.id.lay_compare_fund_3).setVisibility(View.VISIBLE);

            TextView tvCompareFund5 = findViewById(R.id.tv_compare_fund_5);
            tvCompareFund5.setText(circledNumbers[4] + " " + list.get(4).getName());
        }
        if (size > 5) {
            TextView tvCompareFund6 = findViewById(R.id.tv_compare_fund_6);
            tvCompareFund6.setText(circledNumbers[5] + " " + list.get(5).getName());
        }
        if (size > 6) {
            findViewById(R.id.lay_compare_fund_4).setVisibility(View.VISIBLE);

            TextView tvCompareFund7 = findViewById(R.id.tv_compare_fund_7);
            tvCompareFund7.setText(circledNumbers[6] + " " + list.get(6).getName());
        }
        if (size > 7) {
            TextView tvCompareFund8 = findViewById(R.id.tv_compare_fund_8);
            tvCompareFund8.setText(circledNumbers[7] + " " + list.get(7).getName());
        }
        if (size > 8) {
            findViewById(R.id.lay_compare_fund_5).setVisibility(View.VISIBLE);

            TextView tvCompareFund9 = findViewById(R.id.tv_compare_fund_9);
            tvCompareFund9.setText(circledNumbers[8] + " " + list.get(8).getName());
        }
        if (size > 9) {
            TextView tvCompareFund10 = findViewById(R.id.tv_compare_fund_10);
            tvCompareFund10.setText(circledNumbers[9] + " " + list.get(9).getName());
        }
    }

}
