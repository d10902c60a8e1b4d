/*
 * Writes a one-entry archive and lists its entry names through ZipUtils. It then counts the
 * process's file descriptors still pointing at the archive, to check that the listing closed it.
 */
package com.evlavo.lib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Reading an archive's entry names leaves the archive closed. */
public class ZipUtilsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void listingEntryNamesLeavesNoHandleOnTheArchiveOpen() throws Exception {
        File zip = folder.newFile("docs.zip");
        // try-with-resources closes the writer first, so its own descriptor is not counted.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write("a".getBytes("UTF-8"));
            out.closeEntry();
        }

        assertEquals(Arrays.asList("a.txt"), ZipUtils.getEntryNames(zip));
        assertEquals(0, openHandlesOn(zip));
    }

    /** The process's open file descriptors that point at the file. */
    private static long openHandlesOn(File file) throws Exception {
        // toRealPath resolves links such as a linked temp folder, so the path matches the resolved
        // targets that /proc reports.
        Path target = file.toPath().toRealPath();
        // On Linux, each entry under /proc/self/fd is a link to what that descriptor has open.
        try (Stream<Path> fds = Files.list(Paths.get("/proc/self/fd"))) {
            return fds.filter(fd -> {
                try {
                    return Files.readSymbolicLink(fd).equals(target);
                } catch (Exception closedMeanwhile) {
                    return false;
                }
            }).count();
        }
    }
}
