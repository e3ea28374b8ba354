/*
 * Checks the small helpers: line prefixes in IndentingWriter, array ranges in PrintStreamWriter,
 * the describeError fallback, the name of an ArchiveEntry, and the values SdkCompat reads under
 * Robolectric.
 */
package libs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest {
  @Test
  public void indentingWriterCyclesPrefixOncePerLine() {
    final StringWriter out = new StringWriter();
    final IndentingWriter writer = new IndentingWriter(new PrintWriter(out), "a ");
    final char[] text = "x\r\ny\nz\n".toCharArray();
    writer.write(text, 0, text.length);
    writer.flush();
    // The first and third lines get "a " and the second gets "| "; "\r\n" counts as a single line
    // break.
    assertEquals("a x\r\n| y\na z\n", out.toString());
  }

  @Test
  public void printStreamWriterPrintsWholeArrayAndRange() {
    final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    final PrintStreamWriter writer = new PrintStreamWriter(new PrintStream(bytes));
    writer.write("abc".toCharArray(), 0, 3);
    // Offset 1 with length 2 of "wxyz" writes only "xy".
    writer.write("wxyz".toCharArray(), 1, 2);
    writer.flush();
    assertEquals("abcxy", bytes.toString());
  }

  @Test
  public void describeErrorFallsBackToToStringForEmptyMessage() {
    assertEquals("boom", CommonUtils.describeError(new IOException("boom")));
    // An empty message falls back to the exception's toString, which is the class name followed by
    // ": ".
    assertEquals("java.io.IOException: ", CommonUtils.describeError(new IOException("")));
  }

  @Test
  public void archiveEntryNameIsCutAfterParentPath() {
    // The name is what comes after the parent path and its separator: "dir/a.txt" under "dir"
    // gives "a.txt".
    assertEquals("a.txt", new ArchiveEntry("dir/a.txt", "dir", false, 1, 1).name);
  }

  @Test
  public void sdkCompatReadsSdkVersionAndPicksRootLocale() {
    // Both values come from the SDK level that Robolectric runs at, not from the machine running
    // the test.
    assertEquals(35, SdkCompat.sdkVersion);
    assertSame(Locale.ROOT, SdkCompat.defaultLocale);
  }
}
