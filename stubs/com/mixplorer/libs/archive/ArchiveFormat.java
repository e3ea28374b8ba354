// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** Archive formats known to the engine. */
public enum ArchiveFormat {
  SEVEN_ZIP,
  ZIP,
  BZIP2,
  GZIP,
  XZ,
  LIZARD,
  LZ4,
  LZ5,
  ZSTD,
  BROTLI,
  TAR,
  WIM
}
