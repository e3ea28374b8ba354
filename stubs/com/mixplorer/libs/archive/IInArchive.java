// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** An opened archive. */
public interface IInArchive {
  /** The value of a {@link PropID} (by ordinal) for an item, or null when the archive has none. */
  Object getProperty(int index, int propId) throws SevenZipException;

  /** The item's path, or null for an item stored without a name. */
  String getEntryPath(int index);

  /** Extracts the given items, in the archive's order, through the callback. */
  void extract(int[] indices, boolean testMode, IArchiveExtractCallback callback) throws SevenZipException;
}
