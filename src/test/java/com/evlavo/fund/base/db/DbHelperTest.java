/*
 * Queries the hb5n column in both net-value tables of a freshly created database while System.err
 * is captured, then fails if any SQLiteException was written there.
 */
package com.evlavo.fund.base.db;

import static org.junit.Assert.assertFalse;

import android.database.Cursor;

import com.evlavo.lib.compont.TestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** A new database gets every upgrade step: the net-value tables carry hb5n, and no step fails on the way. */
@RunWith(RobolectricTestRunner.class)
@Config(application = TestApp.class)
public class DbHelperTest {

    @Test
    public void aNewDatabaseHasHb5nWithoutAFailedStep() {
        PrintStream err = System.err;
        ByteArrayOutputStream logged = new ByteArrayOutputStream();
        // A failed query is looked for in the logged output rather than as a thrown exception, so
        // the error stream is captured first.
        System.setErr(new PrintStream(logged, true));
        try {
            DbHelper.closeCursor(DbHelper.query("select hb5n from NetValue", null));
            Cursor login = DbHelper.query("select hb5n from tb_netvalue_login", null);
            DbHelper.closeCursor(login);
        } finally {
            // Restored in finally so later tests write to the real stream even if a query throws.
            System.setErr(err);
        }
        assertFalse(logged.toString(), logged.toString().contains("SQLiteException"));
    }
}
