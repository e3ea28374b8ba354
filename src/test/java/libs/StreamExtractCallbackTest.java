/*
 * Runs StreamExtractCallback with the output prefix "out" over a built archive that holds a
 * folder, a nested file, an absolute path and a path with "..". Target collects each item's bytes
 * by the path it is given, and Progress records each finished item. The tests check how paths are
 * cleaned, the order of the progress reports, the name and password of an unnamed encrypted item,
 * and the failure when the target has no getOutputStream.
 */
package libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.mixplorer.libs.archive.impl.InArchiveImpl;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StreamExtractCallbackTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** The caller's target: each file's bytes by path, and each folder's path. */
  static class Target {
    /**
     * A TreeMap keeps the paths sorted, so the asserted key list does not depend on the order of
     * extraction.
     */
    final Map<String, ByteArrayOutputStream> files = new TreeMap<>();
    final List<String> folders = new ArrayList<>();

    /**
     * Returns null for folders, as the example's Target does, and a fresh buffer for each file.
     */
    OutputStream getOutputStream(String path, boolean isFolder) {
      if (isFolder) {
        this.folders.add(path);
        return null;
      }
      final ByteArrayOutputStream out = new ByteArrayOutputStream();
      this.files.put(path, out);
      return out;
    }
  }

  /** Records "path written" for each item that is done. */
  static class Progress {
    final List<String> done = new ArrayList<>();

    String onProgressPath(String path, boolean isFolder, long lastModified, long size) {
      return path;
    }

    void onProgressDone(String path, boolean isFolder, long lastModified, long written) {
      this.done.add(path + " " + written);
    }
  }

  private static void extractAll(InArchiveImpl archive, String password, Progress progress, Object target)
      throws Exception {
    final int[] indices = new int[archive.getNumberOfItems()];
    for (int index = 0; index < indices.length; index++) {
      indices[index] = index;
    }
    // Extracts every item under the prefix "out"; the name "items.7z" is the one an unnamed item
    // is called after.
    archive.extract(indices, false, new StreamExtractCallback(archive, "out", "items.7z", password, progress, target, 0));
  }

  private InArchiveImpl makeArchive() throws Exception {
    final File file = this.folder.newFile("items.7z");
    try (SevenZOutputFile out = new SevenZOutputFile(file)) {
      final SevenZArchiveEntry dir = new SevenZArchiveEntry();
      dir.setName("dir");
      dir.setDirectory(true);
      out.putArchiveEntry(dir);
      out.closeArchiveEntry();
      // Each file holds its own name as content, so the byte counts are 9, 8 and 14, and a cleaned
      // path can be matched back to the name it came from.
      for (String name : new String[] {"dir/a.txt", "/abs.txt", "../up/../b.txt"}) {
        final SevenZArchiveEntry entry = new SevenZArchiveEntry();
        entry.setName(name);
        out.putArchiveEntry(entry);
        out.write(name.getBytes());
        out.closeArchiveEntry();
      }
    }
    return new InArchiveImpl(file);
  }

  @Test
  public void extractsItemsBelowPrefixWithCleanedPaths() throws Exception {
    final Target target = new Target();
    final Progress progress = new Progress();
    extractAll(makeArchive(), null, progress, target);
    assertEquals(List.of("out/dir"), target.folders);
    // "/abs.txt" loses its leading slash. "../up/../b.txt" becomes "up/b.txt", so its ".."
    // segments are dropped, not resolved; resolving them would give "b.txt".
    assertEquals("[out/abs.txt, out/dir/a.txt, out/up/b.txt]", target.files.keySet().toString());
    assertEquals("../up/../b.txt", target.files.get("out/up/b.txt").toString());
    // Items are reported in archive order with the bytes written for each, and the folder reports
    // 0.
    assertEquals(List.of("out/dir 0", "out/dir/a.txt 9", "out/abs.txt 8", "out/up/b.txt 14"), progress.done);
  }

  @Test
  public void unnamedEncryptedItemNeedsPasswordAndGetsTildeName() throws Exception {
    final InArchiveImpl archive = ArchiveEntryStreamTest.encryptedArchive();
    final Progress failed = new Progress();
    // Without a password the call still returns, but no item is reported as done.
    extractAll(archive, null, failed, new Target());
    assertEquals(List.of(), failed.done);

    final Target target = new Target();
    final Progress progress = new Progress();
    extractAll(archive, "SECRET", progress, target);
    // The unnamed item is named by adding "~" to the archive's base name, and its 12 bytes are
    // "secret text\n".
    assertEquals("secret text\n", target.files.get("out/items~.7z").toString());
    assertEquals(List.of("out/items~.7z 12"), progress.done);
  }

  @Test
  public void targetWithoutGetOutputStreamFailsAfterLogging() throws Exception {
    final InArchiveImpl archive = makeArchive();
    // A target with no getOutputStream logs under the tag CREATE_STREAM and then lets a
    // NullPointerException escape from extract; ShadowLog captures the log.
    assertThrows(NullPointerException.class, () -> extractAll(archive, null, new Progress(), new Object()));
    assertTrue(ShadowLog.getLogsForTag("CREATE_STREAM").size() > 0);
  }
}
