/*
 * Calls saveDragOrder on a new presenter and reads back what it wrote to the app's shared
 * preferences under group_drag, decoding it with Gson as a list of portfolios. The same key is
 * read after a non-empty list and again after an empty one. So the empty call must remove the
 * earlier value, not just leave it in place.
 */
package com.evlavo.fund.optional;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.GsonUtils;
import com.google.gson.reflect.TypeToken;
import com.evlavo.fund.optional.entity.ZjzhModel;
import com.evlavo.lib.compont.GlobalApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The watchlist group page keeps the groups' order by numbering them and storing it under "group_drag". */
@RunWith(RobolectricTestRunner.class)
public class GroupOptPresenterTest {

    @Test
    public void saveDragOrderNumbersGroupsFromOneAndAnEmptyListClearsTheOrder() {
        ZjzhModel.Zjzh a = new ZjzhModel.Zjzh();
        a.zhid = "A";
        ZjzhModel.Zjzh b = new ZjzhModel.Zjzh();
        b.zhid = "B";
        GroupOptPresenter presenter = new GroupOptPresenter();

        // The list is passed in B, A order. The stored list keeps that order and numbers the
        // positions 1 and 2, not from 0.
        presenter.saveDragOrder(Arrays.asList(b, a));
        List<ZjzhModel.Zjzh> stored = (List<ZjzhModel.Zjzh>) GsonUtils.toObj(
                GlobalApp.getApp().getsF().getString("group_drag", null),
                new TypeToken<List<ZjzhModel.Zjzh>>() {
                }.getType());
        assertEquals("B", stored.get(0).zhid);
        assertEquals(1, stored.get(0).position);
        assertEquals(2, stored.get(1).position);

        // An empty list must clear the key, so reading it with a null default returns null.
        presenter.saveDragOrder(new ArrayList<>());
        assertNull(GlobalApp.getApp().getsF().getString("group_drag", null));
    }
}
