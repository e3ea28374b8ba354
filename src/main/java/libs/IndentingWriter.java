/*
 * Copies text to the wrapped PrintWriter one character at a time, inserting a two-character marker
 * before the first character of each non-empty line. flush and close pass straight through.
 */
package libs;

import java.io.PrintWriter;
import java.io.Writer;

/** Writer that prefixes every line with the next character of a cycling prefix. */
public final class IndentingWriter extends Writer {
  public final PrintWriter writer;
  public final String prefix;
  public int column;
  public boolean atLineStart = true;

  public IndentingWriter(PrintWriter writer, String prefix) {
    super(writer);
    this.writer = writer;
    this.prefix = prefix;
  }

  @Override
  public final void close() {
    this.writer.close();
  }

  @Override
  public final void flush() {
    this.writer.flush();
  }

  @Override
  public final void write(char[] buffer, int offset, int count) {
    for (int index = 0; index < count; ++index) {
      char c = buffer[offset + index];
      if (c != '\n' && c != '\r') {
        if (this.atLineStart) {
          // A space in the prefix prints "| " instead: prefix "ab " over four lines gives "a ", "b
          // ", "| ", then "a " again.
          if (this.prefix.charAt(this.column) == ' ') {
            this.writer.write("| ");
          } else {
            this.writer.write(this.prefix.charAt(this.column));
            this.writer.write(' ');
          }
          if (++this.column >= this.prefix.length()) {
            this.column = 0;
          }
        }
        this.atLineStart = false;
      } else {
        // Both \r and \n start a new line, so \r\n yields one prefix on the following text, and
        // blank lines get no prefix.
        this.atLineStart = true;
      }
      this.writer.write(c);
    }
  }
}
