package com.evlavo.fund.archive.adapter.spinner;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

/** The title bar's drop-down of a page's sections (one name a row). */
public class ToolbarSpinnerAdapter extends ArrayAdapter<String> {

    public ToolbarSpinnerAdapter(Context context, List<String> items) {
        super(context, android.R.layout.simple_spinner_item, items);
        setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
    }
}
