/*
 * Makes one FragSoundRelativeItem page per related product, each carrying its product as the
 * Parcelable "IT_ENTITY" argument.
 */
package com.evlavo.fund.simu.sound;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.evlavo.fund.simu.entity.SimuSoundRelativeProd;

import java.util.List;

/** The products related to an audio programme, one card page each (given as the page's IT_ENTITY). */
public class AdpSoundRelativePager extends FragmentStatePagerAdapter {

    private final List<SimuSoundRelativeProd> products;

    public AdpSoundRelativePager(FragmentManager fm, List<SimuSoundRelativeProd> products) {
        super(fm);
        this.products = products;
    }

    @Override
    public Fragment getItem(int position) {
        // A new page is built on each call; as a state pager, it destroys pages that leave the
        // screen and rebuilds them here with their saved state.
        FragSoundRelativeItem page = new FragSoundRelativeItem();
        Bundle args = new Bundle();
        args.putParcelable("IT_ENTITY", products.get(position));
        page.setArguments(args);
        return page;
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return products == null ? 0 : products.size();
    }
}
