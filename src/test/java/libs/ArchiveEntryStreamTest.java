/*
 * Tests ArchiveEntryStream against a 7z archive built fresh for each test, holding data.bin
 * (200000 patterned bytes) and an empty empty.txt, and against an encrypted archive kept with the
 * test resources. They cover reads that cross chunks, the end of the stream, skip with mark and
 * reset, close stopping the extractor thread, and the password. The last test calls the extract
 * callbacks directly and checks the result each one records.
 */
package libs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import com.mixplorer.libs.archive.ExtractOperationResult;
import com.mixplorer.libs.archive.impl.InArchiveImpl;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.Arrays;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZOutputFile;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** On Robolectric: CommonUtils looks up android.os.Build through the thread's class loader. */
@RunWith(RobolectricTestRunner.class)
public class ArchiveEntryStreamTest {
  @Rule public TemporaryFolder folder = new TemporaryFolder();

  /** Longer than one chunk of the engine, so reads cross chunks. */
  private final byte[] data = new byte[200000];
  private InArchiveImpl archive;

  /**
   * Gives every test its own archive, so a stream left half read in one test cannot affect
   * another.
   */
  @Before
  public void makeArchive() throws Exception {
    for (int index = 0; index < this.data.length; index++) {
      // The pattern makes an offset error show up as wrong bytes; for example, index 7 gives 217 +
      // 1 = 218, which is stored as -38.
      this.data[index] = (byte) (index * 31 + index / 7);
    }
    final File file = this.folder.newFile("data.7z");
    try (SevenZOutputFile out = new SevenZOutputFile(file)) {
      final SevenZArchiveEntry entry = new SevenZArchiveEntry();
      entry.setName("data.bin");
      out.putArchiveEntry(entry);
      out.write(this.data);
      out.closeArchiveEntry();
      // Item 0 is data.bin and item 1 is empty.txt; the tests open the items by these indices.
      final SevenZArchiveEntry empty = new SevenZArchiveEntry();
      empty.setName("empty.txt");
      out.putArchiveEntry(empty);
      out.closeArchiveEntry();
    }
    this.archive = new InArchiveImpl(file);
  }

  /**
   * Holds a single item whose password is SECRET; StreamExtractCallbackTest also uses it.
   */
  static InArchiveImpl encryptedArchive() throws Exception {
    return new InArchiveImpl(
        new File(ArchiveEntryStreamTest.class.getResource("unnamed-encrypted.7z").toURI()));
  }

  @Test
  public void readsItemBytesWholeThenEnd() throws Exception {
    final ArchiveEntryStream stream = new ArchiveEntryStream(this.archive, 0, 0, null);
    final byte[] read = new byte[this.data.length];
    read[0] = (byte) stream.read();
    int total = 1;
    while (total < read.length) {
      // Steps of 5000 starting at offset 1 include the read from 65001 to 70000, which crosses the
      // engine's 65536-byte chunk; the loop adds the count that was actually returned, not 5000.
      final int count = stream.read(read, total, Math.min(5000, read.length - total));
      assertFalse(count < 0);
      total += count;
    }
    assertArrayEquals(this.data, read);
    // Once the item is used up, both the single-byte read and the array read report -1.
    assertEquals(-1, stream.read());
    assertEquals(-1, stream.read(new byte[10]));
  }

  @Test
  public void emptyItemEndsAtOnceForSingleByteRead() throws Exception {
    // No chunk ever arrives for the empty item, yet the read must end with -1 rather than wait.
    assertEquals(-1, new ArchiveEntryStream(this.archive, 1, 0, null).read());
  }

  @Test
  public void skipsAndResetsToMark() throws Exception {
    final ArchiveEntryStream stream = new ArchiveEntryStream(this.archive, 0, 0, null);
    assertEquals(70000, stream.skip(70000));
    // With a limit of 100, reset after reading exactly 100 bytes goes back to offset 70000. The
    // second readNBytes(100) plus one more byte makes 101 bytes, which is past the limit.
    stream.mark(100);
    final byte[] first = stream.readNBytes(100);
    stream.reset();
    assertArrayEquals(first, stream.readNBytes(100));
    assertArrayEquals(Arrays.copyOfRange(this.data, 70000, 70100), first);
    // Reading past the mark's limit drops it.
    stream.readNBytes(1);
    assertThrows(IOException.class, stream::reset);
  }

  @Test
  public void closeBeforeEndStopsExtraction() throws Exception {
    final ArchiveEntryStream stream = new ArchiveEntryStream(this.archive, 0, 0, null);
    stream.readNBytes(10);
    // The extractor is blocked in write waiting for the queued chunk to be read; close has to make
    // it end, and join checks that it does within 5 seconds.
    stream.close();
    stream.extractor.join(5000);
    assertFalse(stream.extractor.isAlive());
    // A read after close fails with InterruptedIOException, not with -1.
    assertThrows(InterruptedIOException.class, () -> stream.read());
  }

  @Test
  public void encryptedItemNeedsTheRightPassword() throws Exception {
    final InArchiveImpl archive = encryptedArchive();
    assertEquals("secret text\n", new String(new ArchiveEntryStream(archive, 0, 0, "SECRET").readAllBytes()));
    // A wrong password is reported as an IOException from the read, not as a short or empty
    // result.
    assertThrows(IOException.class, () -> new ArchiveEntryStream(archive, 0, 0, "wrong").readAllBytes());
  }

  @Test
  public void callbacksRecordResultAndTestModeGetsNoStream() throws Exception {
    // The write function throws if it is ever called, so the OK result shows that test mode reads
    // the item without passing its bytes to the stream.
    final ArchiveStreamCallback test = new ArchiveStreamCallback(bytes -> {
      throw new AssertionError("test mode wrote");
    });
    this.archive.extract(new int[] {0}, true, test);
    assertEquals(ExtractOperationResult.OK, test.result);

    // A wrong password is kept in result as WRONG_PASSWORD instead of being thrown.
    final PasswordStreamCallback wrong = new PasswordStreamCallback(bytes -> bytes.length, () -> "wrong");
    encryptedArchive().extract(new int[] {0}, false, wrong);
    assertEquals(ExtractOperationResult.WRONG_PASSWORD, wrong.result);
  }
}
