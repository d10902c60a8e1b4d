package com.evlavo.fund.init.home;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TabHost;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTabHost;

/**
 * The main screen's tab host: each tab shows a fragment in the content container given to setup.
 */
public class HbFragmentTabHost extends FragmentTabHost {

    public HbFragmentTabHost(Context context) {
        super(context);
    }

    public HbFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addFragmentTab(TabHost.TabSpec tabSpec, Class<?> clss, Bundle args) {
        addTab(tabSpec, clss, args);
    }

    /**
     * A tab's fragment class by name: a tab whose part is not in this build gets TabPending, so
     * the tab still opens and says so.
     */
    public static Class<?> tabClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            return TabPending.class;
        }
    }

    /** The page of a tab whose part is not in this build. */
    public static class TabPending extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            TextView text = new TextView(inflater.getContext());
            text.setGravity(Gravity.CENTER);
            text.setText("此栏目尚未加入本构建");
            return text;
        }
    }
}
