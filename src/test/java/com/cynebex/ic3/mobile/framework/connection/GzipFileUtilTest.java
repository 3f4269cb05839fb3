/*
 * Gzips a JSON text with the JDK, then checks that GzipFileUtil.unzipFile restores it byte for
 * byte into a folder that does not exist yet. It then cuts the archive to half its length and
 * expects an IOException rather than a partial file.
 */
package com.cynebex.ic3.mobile.framework.connection;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertThrows;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.zip.GZIPOutputStream;

/** A downloaded report is unzipped whole, or the failure reaches the caller. */
@RunWith(RobolectricTestRunner.class)
public class GzipFileUtilTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aWholeArchiveIsUnzippedAndACutOneFails() throws IOException {
        // 17 + 2×5000 + 3 gives 10,020 bytes of text to compress.
        byte[] report = ("{\"installation\":[" + "1,".repeat(5000) + "1]}").getBytes(StandardCharsets.UTF_8);
        File archive = folder.newFile("r.json.gz");
        try (GZIPOutputStream out = new GZIPOutputStream(new FileOutputStream(archive))) {
            out.write(report);
        }
        // The reports folder is not created here, so the call has to create it for the read below
        // to succeed.
        File unzipped = new File(folder.getRoot(), "reports/r.json");
        GzipFileUtil.unzipFile(archive.getPath(), unzipped.getPath());
        assertArrayEquals(report, Files.readAllBytes(unzipped.toPath()));

        byte[] whole = Files.readAllBytes(archive.toPath());
        // Half the archive loses the gzip trailer and part of the compressed data.
        Files.write(archive.toPath(), Arrays.copyOf(whole, whole.length / 2));
        assertThrows(IOException.class, () -> GzipFileUtil.unzipFile(archive.getPath(), unzipped.getPath()));
    }
}
