// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive.impl;

import com.mixplorer.libs.archive.ISequentialOutStream;
import com.mixplorer.libs.archive.SevenZipException;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Writes items one after another to the output set for each. */
public class SequentialOutStreamImpl implements ISequentialOutStream {
  /** Bytes written since the current output was set. */
  public long written;
  public OutputStream output;

  /** The stand-in reports no progress, so it keeps neither argument. */
  public SequentialOutStreamImpl(Object progressTarget, long totalSize) {}

  /** Starts a new item; a null output takes its bytes and writes nothing. */
  public final void setOutputStream(OutputStream output) {
    this.output = output;
    this.written = 0;
  }

  @Override
  public final int write(byte[] data) throws SevenZipException {
    try {
      if (this.output != null) {
        this.output.write(data);
      }
    } catch (IOException e) {
      throw new SevenZipException(e.toString());
    }
    this.written += data.length;
    return data.length;
  }

  /** Closes the current output, if any. */
  public final void close() {
    final OutputStream output = this.output;
    this.output = null;
    try {
      if (output != null) {
        output.close();
      }
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }
}
