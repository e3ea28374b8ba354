/*
 * Extract callback that hands the single stream given at construction to every item requested in
 * EXTRACT mode, and returns null for any other mode. It keeps the last reported operation result
 * in result. Prepare, progress and total notifications are ignored.
 */
package libs;

import com.mixplorer.libs.archive.ExtractAskMode;
import com.mixplorer.libs.archive.ExtractOperationResult;
import com.mixplorer.libs.archive.IArchiveExtractCallback;
import com.mixplorer.libs.archive.ISequentialOutStream;

public class ArchiveStreamCallback implements IArchiveExtractCallback {
  public final ISequentialOutStream stream;
  public ExtractOperationResult result;

  public ArchiveStreamCallback(ISequentialOutStream stream) {
    this.stream = stream;
  }

  @Override
  public final ISequentialOutStream getStream(int index, ExtractAskMode extractAskMode) {
    if (extractAskMode.equals(ExtractAskMode.EXTRACT)) {
      return this.stream;
    } else {
      return null;
    }
  }

  @Override
  public final void prepareOperation(ExtractAskMode mode) {}

  @Override
  public final void setCompleted(long completeValue) {}

  @Override
  public final void setOperationResult(ExtractOperationResult result) {
    this.result = result;
  }

  @Override
  public final void setTotal(long total) {}
}
