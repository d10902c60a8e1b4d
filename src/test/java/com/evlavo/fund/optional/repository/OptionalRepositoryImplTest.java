/*
 * Runs the repository's Rx chains on the test thread by swapping the io and main-thread schedulers
 * for trampoline, then reads the stored codes with a raw query. A fund is removed first, then a
 * server list of two codes is saved. The stored codes must equal exactly those two, so the saved
 * list replaces whatever was stored rather than adding to it.
 */
package com.evlavo.fund.optional.repository;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.evlavo.fund.base.db.DbHelper;
import com.evlavo.fund.base.entity.NetWorthBean;
import com.evlavo.fund.common.entity.UserfavoriteModel;
import com.evlavo.lib.compont.TestApp;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The logged-in watchlist as the server sync stores it: the server's list replaces the local one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class OptionalRepositoryImplTest {

    @Before
    public void runOnTheTestThread() {
        // With trampoline, every step runs on the calling thread, so a write is finished when
        // blockingFirst returns, and the main-thread hop needs no looper.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
    }

    @After
    public void reset() {
        // Resets both plugins so the scheduler swap does not carry into later tests in the same
        // JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void theServerListReplacesTheStoredFavourites() {
        OptionalRepositoryImpl<Object, Object> repository = new OptionalRepositoryImpl<>();
        // Runs the delete path against the table before the save; its result is not checked.
        repository.removeFunds(Arrays.asList(new NetWorthBean("基金甲", "000001", ""))).blockingFirst();

        UserfavoriteModel model = new UserfavoriteModel();
        List<UserfavoriteModel.UserFavoriteData> server = new ArrayList<>();
        for (String code : new String[]{"110011", "161725"}) {
            // UserFavoriteData is an inner class, so each instance is created through an outer
            // model instance.
            UserfavoriteModel.UserFavoriteData data = model.new UserFavoriteData();
            data.jjdm = code;
            data.jjjc = "基金" + code;
            server.add(data);
        }
        repository.saveFavorites(server).blockingFirst();

        // The query in storedCodes orders by code, so this comparison does not depend on the order
        // in which rows were inserted.
        assertEquals(Arrays.asList("110011", "161725"), storedCodes());
    }

    private static List<String> storedCodes() {
        List<String> codes = new ArrayList<>();
        // Reads the code column of every row in the logged-in favourites table. The cursor is
        // closed after the loop.
        Cursor cursor = DbHelper.query("select code from tb_fundfav_login order by code", null);
        while (cursor.moveToNext()) {
            codes.add(cursor.getString(0));
        }
        cursor.close();
        return codes;
    }
}
