// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** Called by {@link IInArchive#extract} for each item. */
public interface IArchiveExtractCallback {
  /** The stream for the item's bytes; null drops them. */
  ISequentialOutStream getStream(int index, ExtractAskMode extractAskMode) throws SevenZipException;

  void prepareOperation(ExtractAskMode extractAskMode) throws SevenZipException;

  void setOperationResult(ExtractOperationResult extractOperationResult) throws SevenZipException;

  void setTotal(long total) throws SevenZipException;

  void setCompleted(long complete) throws SevenZipException;
}
