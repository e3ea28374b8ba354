/*
 * Routes each archive item being extracted to an output stream obtained by reflection from
 * caller-supplied objects. getStream builds a cleaned item path under archivePrefix and reads the
 * folder flag, time and size. It lets progressTarget rewrite the path through onProgressPath, then
 * asks targetCallback.getOutputStream for the destination. setOperationResult reports completion
 * through onProgressDone and closes the stream. One SequentialOutStreamImpl is reused for all
 * items, and the per-item fields are overwritten whenever getStream switches to a new index.
 */
package libs;

import android.util.Log;

import com.mixplorer.libs.archive.ExtractAskMode;
import com.mixplorer.libs.archive.ExtractOperationResult;
import com.mixplorer.libs.archive.IArchiveExtractCallback;
import com.mixplorer.libs.archive.ICryptoGetTextPassword;
import com.mixplorer.libs.archive.IInArchive;
import com.mixplorer.libs.archive.ISequentialOutStream;
import com.mixplorer.libs.archive.PropID;
import com.mixplorer.libs.archive.SevenZipException;
import com.mixplorer.libs.archive.impl.InArchiveImpl;
import com.mixplorer.libs.archive.impl.SequentialOutStreamImpl;

import java.io.OutputStream;

public final class StreamExtractCallback implements IArchiveExtractCallback, ICryptoGetTextPassword {
  public final String archivePrefix;
  public final String password;
  public final Object progressTarget;
  public final Object targetCallback;
  public final InArchiveImpl archiveImpl;
  public final SequentialOutStreamImpl outputStream;
  public final String itemName;
  public long lastModified;
  public long itemSize;
  public String itemPath;
  public String entryPath;
  public boolean isFolder;
  /**
   * Starts at -1 so the first request for a real item index takes the full setup path.
   */
  public int itemIndex = -1;
  public ExtractOperationResult result;

  public StreamExtractCallback(
      InArchiveImpl archiveImpl, String archivePrefix, String itemName, String password, Object progressTarget, Object targetCallback, long totalSize) {
    this.archivePrefix = archivePrefix;
    this.password = password;
    this.progressTarget = progressTarget;
    this.targetCallback = targetCallback;
    this.archiveImpl = archiveImpl;
    this.itemName = itemName;
    this.outputStream = new SequentialOutStreamImpl(progressTarget, totalSize);
  }

  @Override
  public final String cryptoGetTextPassword() {
    return this.password;
  }

  @Override
  public final ISequentialOutStream getStream(int itemIndex, ExtractAskMode extractAskMode) {
    try {
      // An interrupted thread aborts the item with SevenZipException, which the outer catch
      // rethrows unwrapped.
      if (Thread.currentThread().isInterrupted()) {
        throw new SevenZipException();
      }
      if (extractAskMode != ExtractAskMode.EXTRACT) {
        return null;
      }
      final SequentialOutStreamImpl stream = this.outputStream;
      // Repeated requests for the current index return the prepared stream without rereading any
      // properties.
      if (this.itemIndex == itemIndex) {
        return stream;
      }
      // Closes whatever the previous item wrote before the stream is rebound to the next
      // destination.
      stream.close();
      final String fileName = this.itemName;
      final IInArchive archive = this.archiveImpl;
      this.itemIndex = itemIndex;
      try {
        isFolder = (Boolean) archive.getProperty(itemIndex, PropID.IS_FOLDER.ordinal());

        // read item path, or derive one from the item name
        String path = archive.getEntryPath(itemIndex);
        entryPath = path;
        // With no stored path, one is made from itemName by putting ~ before the last dot:
        // "photo.jpg" becomes "photo~.jpg", and "README" becomes "README~".
        if (path == null) {
          final int lastIndex = fileName.lastIndexOf('.');
          if (lastIndex >= 0) {
            path = fileName.substring(0, lastIndex) + "~" + fileName.substring(lastIndex);
          } else {
            path = fileName.concat("~");
          }
          entryPath = path;
        }

        // remove leading slash
        if (path.startsWith("/")) {
          // Only one leading slash is cut here; any further leading slashes are stripped inside
          // stripParentSegments.
          path = path.substring(1);
        }

        // drop parent directory references
        path = stripParentSegments(path);

        // remove trailing slash
        entryPath = path.endsWith("/") ? path.substring(0, path.length() - 1) : path;

        // get data
        itemPath = this.archivePrefix + "/" + entryPath;
        Object lastModified = archive.getProperty(itemIndex, PropID.LAST_MODIFICATION_TIME.ordinal());
        // The value is converted through its string form and parsed as a long; an absent value
        // becomes 0, and a non-numeric form throws into the catch below.
        this.lastModified = lastModified != null ? Long.parseLong("" + lastModified) : 0;

        Object size = archive.getProperty(itemIndex, PropID.SIZE.ordinal());
        itemSize = size != null ? Long.parseLong("" + size) : 0;
      } catch (Throwable error) {
        Log.e("CREATE_STREAM", CommonUtils.describeError(error));
        // throw null raises a NullPointerException after logging, which the outer catch passes on
        // to the archive library.
        throw null;
      }

      try {
        // onProgressPath may replace itemPath; if it returns null, no output stream is requested
        // and null is attached to the stream.
        if (this.progressTarget != null) {
          this.itemPath =
              (String)
                  ReflectionUtil.invokeMethod(
                      this.progressTarget,
                      "onProgressPath",
                      new Class[] {String.class, Boolean.TYPE, Long.TYPE, Long.TYPE},
                      new Object[] {this.itemPath, this.isFolder, this.lastModified, this.itemSize});
        }

        final String itemPath = this.itemPath;
        final OutputStream outputStream =
            itemPath != null
                ? (OutputStream)
                    ReflectionUtil.invokeMethod(
                        this.targetCallback,
                        "getOutputStream",
                        new Class[] {String.class, Boolean.TYPE},
                        new Object[] {itemPath, this.isFolder})
                : null;
        stream.setOutputStream(outputStream);
        return stream;
      } catch (Throwable error) {
        Log.e("CREATE_STREAM", CommonUtils.describeError(error));
        throw null;
      }
    } catch (Throwable undeclared) {
      // rethrow lets checked exceptions such as SevenZipException leave this method, which does
      // not declare them, without wrapping.
      throw rethrow(undeclared);
    }
  }

  @Override
  public final void prepareOperation(ExtractAskMode mode) {}

  @Override
  public final void setCompleted(long completeValue) {}

  /**
   * Reports the item as done, passing the stream's written count, only when the result is OK and a
   * progress target exists. Failures in that report are ignored, and the stream is closed in every
   * case.
   */
  @Override
  public final void setOperationResult(ExtractOperationResult result) {
    this.result = result;
    final SequentialOutStreamImpl stream = this.outputStream;
    final Object target = this.progressTarget;
    if (target != null && result == ExtractOperationResult.OK) {
      try {
        ReflectionUtil.invokeMethod(
            target,
            "onProgressDone",
            new Class[] {String.class, Boolean.TYPE, Long.TYPE, Long.TYPE},
            new Object[] {this.itemPath, this.isFolder, this.lastModified, stream.written});
      } catch (Throwable ignored) {
      }
    }
    stream.close();
  }

  @Override
  public final void setTotal(long total) {}

  // removes ".." segments so the entry path stays below the archive prefix
  private static String stripParentSegments(String path) {
    final StringBuilder builder = new StringBuilder(path.length());
    boolean first = true;
    // Limit -1 keeps empty segments, so doubled and trailing slashes survive: "a/../b/" gives
    // "a/b/". Only the ".." itself is dropped, not the segment before it.
    for (String segment : path.split("/", -1)) {
      if ("..".equals(segment)) {
        continue;
      }
      if (!first) {
        builder.append('/');
      }
      builder.append(segment);
      first = false;
    }
    String result = builder.toString();
    // Dropping a leading ".." can leave a slash at the front: "..//x" becomes "/x", then "x".
    while (result.startsWith("/")) {
      result = result.substring(1);
    }
    return result;
  }

  // rethrows any throwable without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast is erased, so the throwable leaves unchanged. The RuntimeException return type only
    // lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
