/*
 * Adapts a PrintStream to the Writer API, with flush and close passed straight through. A full
 * array is printed as it is; a slice is first copied into a String.
 */
package libs;

import java.io.PrintStream;
import java.io.Writer;

public final class PrintStreamWriter extends Writer {
  public final PrintStream stream;

  public PrintStreamWriter(PrintStream ps) {
    this.stream = ps;
  }

  @Override
  public final void close() {
    this.stream.close();
  }

  @Override
  public final void flush() {
    this.stream.flush();
  }

  @Override
  public final void write(char[] buffer, int offset, int count) {
    if (offset == 0 && count == buffer.length) {
      this.stream.print(buffer);
    } else {
      this.stream.print(new String(buffer, offset, count));
    }
  }
}
