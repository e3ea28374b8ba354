package libs;

import com.mixplorer.libs.archive.ExtractOperationResult;
import com.mixplorer.libs.archive.ICryptoGetTextPassword;
import com.mixplorer.libs.archive.ISequentialOutStream;
import com.mixplorer.libs.archive.SevenZipException;

/**
 * Extracts one item of {@link ArchiveEntryStream#archive} into the stream's pending chunks. After
 * each chunk it waits on the stream's lock until read has taken the queued bytes.
 */
public final class ExtractTask implements Runnable, ISequentialOutStream, ICryptoGetTextPassword {
  public final ArchiveEntryStream stream;
  public final int itemIndex;
  public final String password;

  public ExtractTask(ArchiveEntryStream stream, int itemIndex, String password) {
    this.stream = stream;
    this.itemIndex = itemIndex;
    this.password = password;
  }

  /**
   * A failure becomes the stream's errorMessage; an extraction stopped by close or an interrupt
   * sets aborted instead.
   */
  @Override
  public final void run() {
    final ArchiveEntryStream stream = this.stream;
    stream.reading = true;
    String error;
    try {
      final PasswordStreamCallback callback = new PasswordStreamCallback(this, this);
      stream.archive.extract(new int[] {this.itemIndex}, false, callback);
      error = callback.result == ExtractOperationResult.OK ? "" : "Extraction failed: " + callback.result;
    } catch (Throwable thrown) {
      error = CommonUtils.describeError(thrown);
    }
    synchronized (stream.lock) {
      if (stream.closed || Thread.currentThread().isInterrupted()) {
        stream.aborted = true;
      } else {
        stream.errorMessage = error;
      }
      stream.finished = true;
      stream.reading = false;
      stream.lock.notifyAll();
    }
  }

  @Override
  public final String cryptoGetTextPassword() {
    return this.password;
  }

  @Override
  public final int write(byte[] data) throws SevenZipException {
    final ArchiveEntryStream stream = this.stream;
    stream.pendingChunks.add(data);
    stream.bytesDelivered.addAndGet(data.length);
    synchronized (stream.lock) {
      while (!stream.pendingChunks.isEmpty()) {
        if (stream.closed) {
          throw new SevenZipException("Closed");
        }
        try {
          stream.lock.wait();
        } catch (InterruptedException e) {
          // Kept set, so that run counts the extraction as aborted.
          Thread.currentThread().interrupt();
          throw new SevenZipException("Interrupted");
        }
      }
    }
    return data.length;
  }
}
