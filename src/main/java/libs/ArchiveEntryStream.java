/*
 * Presents the queued byte chunks of one archive item as a blocking InputStream. read starts the
 * extractor on demand and drains pendingChunks into the caller's buffer. Any unread tail of a
 * chunk goes back to the head of the queue. read then chooses between returning data, 0 or end of
 * stream, based on finished, closed and the item size. The state flags are plain fields without
 * locking; lock is used only to notify waiters when the queue is empty or the stream closes.
 */
package libs;

import com.mixplorer.libs.archive.IInArchive;
import com.mixplorer.libs.archive.PropID;
import com.mixplorer.libs.archive.SevenZipException;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.Arrays;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Input stream over one archive entry whose data arrives as byte chunks in
 * {@link #pendingChunks}. The extraction thread is started on the first read.
 *
 * <p><b>Error model:</b> setting a non-empty {@link #errorMessage} causes
 * subsequent reads to fail with {@link IOException}; an interrupted extraction
 * thread or the {@link #aborted} flag makes them fail with
 * {@link InterruptedIOException}. Every read loop iteration performs this check.
 *
 * <p><b>Closing:</b> {@link #close()} sets a flag and interrupts the extraction
 * thread, then waits in 30 ms steps while {@link #reading} is set and
 * {@link #finished} is not.
 *
 * <p><b>Mark/reset:</b> bytes read after {@link #mark(int)} are copied into a
 * buffer; {@link #reset()} pushes them back to the front of the queue.
 */
public final class ArchiveEntryStream extends InputStream {
  public final IInArchive archive;
  public final long totalSize;
  public final long itemSize;
  public final ExtractThread extractor;
  public static long streamCounter;
  /**
   * Each instance takes the current counter value at construction and then increments it, so ids
   * count up from 0 in creation order.
   */
  public final long streamId = streamCounter++;
  public final Object lock = new Object();
  /**
   * Running total of bytes handed to callers; reset subtracts requeued bytes so they are not
   * counted twice when reread.
   */
  public final AtomicLong bytesRead = new AtomicLong();
  /**
   * Compared with itemSize in read: once finished, and equal to a positive itemSize, an empty read
   * reports end of stream.
   */
  public final AtomicLong bytesDelivered = new AtomicLong();
  public boolean finished;
  public boolean aborted;
  public boolean closed;
  public boolean reading;
  public String errorMessage = "";
  public final byte[] singleByte = new byte[1];
  /**
   * Consecutive reads that returned 0. Any read that yields data resets it to 0. Once it passes
   * 50, the next empty read ends with -1 or an exception.
   */
  public long emptyReads;
  public final LinkedBlockingDeque<byte[]> pendingChunks = new LinkedBlockingDeque<>();
  /**
   * -1 means no active mark; markPos counts the bytes copied into markBuffer since mark was
   * called.
   */
  public int markLimit = -1;
  public int markPos;
  public byte[] markBuffer;
  public final ReadWatchdog watchdog = new ReadWatchdog(this);

  public ArchiveEntryStream(IInArchive archive, int itemIndex, long totalSize, String password)
      throws SevenZipException {
    this.archive = archive;
    this.totalSize = totalSize;
    Object sizeValue = archive.getProperty(itemIndex, PropID.SIZE.ordinal());
    // A missing SIZE property becomes -1, which read treats as an unknown size, so the
    // delivered-size check never ends the stream.
    this.itemSize = sizeValue != null ? (Long) sizeValue : -1L;
    this.extractor =
        new ExtractThread(
            new ExtractTask(this, itemIndex, password));
  }

  /**
   * Sums the lengths of queued chunks, so it counts only bytes already waiting in the queue, not
   * bytes still to be extracted.
   */
  @Override
  public final int available() {
    int total = 0;
    for (byte[] chunk : this.pendingChunks) {
      total += chunk.length;
    }
    return total;
  }

  @Override
  public final void close() {
    this.closed = true;
    this.extractor.interrupt();
    synchronized (this.lock) {
      this.lock.notifyAll();
    }
    // Any exception from sleep, including interruption, is swallowed and the loop keeps checking.
    while (this.reading && !this.finished) {
      try {
        Thread.sleep(30);
      } catch (Throwable ignored) {
      }
    }
  }

  @Override
  public final synchronized void mark(int readlimit) {
    this.markLimit = readlimit;
    // If readlimit is too large to allocate, no mark is set, so a later reset throws instead of
    // mark failing here.
    try {
      this.markBuffer = new byte[readlimit];
    } catch (OutOfMemoryError e) {
      this.markLimit = -1;
      this.markBuffer = null;
    }
    this.markPos = 0;
  }

  @Override
  public final boolean markSupported() {
    return true;
  }

  @Override
  public final int read(byte[] buffer, int offset, int length) throws IOException {
    // The extractor is started lazily, on the first read of any form.
    if (!this.extractor.started) {
      this.extractor.start();
    }
    int totalRead = 0;
    while (totalRead < length) {
      // poll does not block. While the queue is empty, the loop spins and notifies lock on each
      // pass, until a chunk arrives, finished is set or checkState throws.
      byte[] chunk = this.pendingChunks.poll();
      if (chunk != null) {
        int remaining = length - totalRead;
        int toRead = Math.min(chunk.length, remaining);
        System.arraycopy(chunk, 0, buffer, offset + totalRead, toRead);
        // Synchronized with mark and reset so the mark buffer is not replaced in the middle of a
        // copy.
        synchronized (this) {
          if (this.markLimit != -1 && this.markBuffer != null) {
            // Once the marked bytes would exceed readlimit, the mark is dropped. With mark(100),
            // reads of 60 then 50 bytes give 110 > 100, so a later reset throws.
            if (this.markPos + toRead > this.markLimit) {
              this.markLimit = -1;
              this.markBuffer = null;
            } else {
              System.arraycopy(chunk, 0, this.markBuffer, this.markPos, toRead);
              this.markPos += toRead;
            }
          }
        }
        // A chunk larger than the request is split: with 10 bytes wanted from a 25-byte chunk, 10
        // are copied and the last 15 go back to the head of the queue.
        if (chunk.length > remaining) {
          byte[] remainder = new byte[chunk.length - remaining];
          System.arraycopy(chunk, remaining, remainder, 0, remainder.length);
          this.pendingChunks.addFirst(remainder);
        }
        totalRead += toRead;
      } else {
        if (this.finished) {
          break;
        }
        synchronized (this.lock) {
          this.lock.notifyAll();
        }
      }
      checkState();
    }
    checkState();
    if (totalRead > 0) {
      this.bytesRead.addAndGet(totalRead);
    }
    // Returns -1 only when extraction has finished, nothing was read, and either the full positive
    // itemSize was delivered or the stream is closed. Every other empty result returns 0 until the
    // empty-read limit is passed.
    if (!this.finished || totalRead != 0 || (this.itemSize <= 0 || bytesDelivered.get() != this.itemSize) && !this.closed) {
      if (totalRead != 0) {
        this.emptyReads = 0;
        return totalRead;
      }
      // After more than 50 straight empty reads, an unfinished extraction raises
      // InterruptedIOException and a finished one reports end of stream.
      if (this.emptyReads > 50) {
        if (!this.finished) {
          throw new InterruptedIOException();
        }
        return -1;
      }
      this.emptyReads++;
      return totalRead;
    }
    return -1;
  }

  @Override
  public final synchronized void reset() throws IOException {
    if (this.markLimit != -1 && this.markBuffer != null) {
      if (this.markPos > 0) {
        // Marked bytes go back ahead of all queued data and markPos restarts at 0. The mark stays
        // valid, so the same bytes can be reread and reset again.
        this.pendingChunks.addFirst(
            Arrays.copyOf(this.markBuffer, this.markPos));
        this.bytesRead.addAndGet(-this.markPos);
        this.markPos = 0;
      }
      return;
    }
    throw new IOException("Mark invalid or not set");
  }

  @Override
  public final long skip(long n) throws IOException {
    if (n <= 0) {
      return 0;
    }
    // Reads through a scratch buffer of at most 512 KiB: n = 1,000,000 reads 524288 bytes, then
    // 475712. A read of 0 leaves remaining unchanged and the loop tries again.
    byte[] buffer = new byte[(int) Math.min(524288L, n)];
    long remaining;
    int read;
    for (remaining = n; remaining > 0; remaining -= read) {
      read = read(buffer, 0, (int) Math.min(buffer.length, remaining));
      if (read < 0) {
        break;
      }
    }
    return n - remaining;
  }

  @Override
  public final int read(byte[] buffer) throws IOException {
    return read(buffer, 0, buffer.length);
  }

  @Override
  public final int read() throws IOException {
    int n = read(this.singleByte, 0, this.singleByte.length);
    // 0 comes only once extraction has finished with nothing queued.
    if (n <= 0) {
      return -1;
    }
    return this.singleByte[0] & 0xFF;
  }

  /**
   * Interruption and abort are checked before errorMessage, so when both apply the caller gets
   * InterruptedIOException rather than the stored message.
   */
  public final void checkState() throws IOException {
    if (this.extractor.isInterrupted()) {
      throw new InterruptedIOException();
    }
    if (this.aborted) {
      throw new InterruptedIOException();
    }
    if (this.errorMessage.length() > 0) {
      throw new IOException(this.errorMessage);
    }
  }
}
