// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** Item properties; callers pass the ordinal to {@link IInArchive#getProperty}. */
public enum PropID {
  SIZE,
  PACKED_SIZE,
  IS_FOLDER,
  ENCRYPTED,
  TIME_TYPE,
  LAST_MODIFICATION_TIME,
  POSIX_ATTRIB
}
