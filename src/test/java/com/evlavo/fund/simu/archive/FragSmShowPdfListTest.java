/*
 * Creates a PDF, a text file and a folder in the download directory the page reads, then opens the
 * page in the AtyEmpty shell. It compares the names of the list items with the expected set.
 */
package com.evlavo.fund.simu.archive;

import static com.evlavo.fund.TradePages.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;

import com.evlavo.fund.base.FundApp;
import com.evlavo.fund.base.aty.AtyEmpty;
import com.evlavo.fund.main.FragTbFundTest;
import com.evlavo.fund.net.base.RetrofitHelper;
import com.evlavo.fund.simu.R;
import com.evlavo.lib.utils.StorageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.HashSet;
import java.util.Set;

/** The downloaded-materials page lists the download folder's PDFs and folders, nothing else. */
@RunWith(RobolectricTestRunner.class)
@Config(application = FragTbFundTest.App.class)
public class FragSmShowPdfListTest {

    @Test
    public void listsPdfsAndFoldersOnly() throws Exception {
        // the folder the page reads: its context is the request layer's, a singleton an earlier test's app may have set
        File dir = new File(StorageUtils.getDirPath(RetrofitHelper.getInstance().getContext(), 1, "evlavo/download", false));
        // mkdirs and createNewFile leave an existing entry as it is, so a rerun over the same
        // folder gives the same three entries.
        dir.mkdirs();
        new File(dir, "report.pdf").createNewFile();
        new File(dir, "notes.txt").createNewFile();
        new File(dir, "2026").mkdirs();

        Intent intent = new Intent(FundApp.getApp(), AtyEmpty.class);
        intent.putExtra(AtyEmpty.KEY_FRAG_NAME, FragSmShowPdfList.class.getName());
        intent.putExtra(AtyEmpty.KEY_FRAG_ARG, new Bundle());
        AtyEmpty aty = Robolectric.buildActivity(AtyEmpty.class, intent).setup().get();
        ListView list = aty.findViewById(R.id.lv_pdf);
        // The list fills after the folder is read, so a non-empty adapter marks the read as done.
        waitFor(() -> list.getAdapter().getCount() > 0);
        Set<String> names = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Each adapter item is a File, and only its name is compared, not its path.
            names.add(((File) list.getAdapter().getItem(i)).getName());
        }
        // A set comparison ignores order. notes.txt must be absent and the folder present beside
        // the PDF.
        assertEquals(new HashSet<>(java.util.Arrays.asList("report.pdf", "2026")), names);
    }
}
