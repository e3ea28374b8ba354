/*
 * Builds a lookup table from ArchiveFormat ordinal to a case number, from 1 for SEVEN_ZIP through
 * 12 for WIM; formats not listed keep 0. Each assignment has its own NoSuchFieldError guard. If
 * one constant is absent from the enum at run time, only that slot stays 0 and the remaining
 * entries still load.
 */
package libs;

import com.mixplorer.libs.archive.ArchiveFormat;

public abstract class ArchiveFormatMap {
  /**
   * Sized from the enum's constant count at class initialisation, so every ordinal indexes within
   * range.
   */
  public static final int[] CASE_BY_ORDINAL = new int[ArchiveFormat.values().length];

  static {
    try {
      CASE_BY_ORDINAL[ArchiveFormat.SEVEN_ZIP.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.ZIP.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.BZIP2.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.GZIP.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.XZ.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.LIZARD.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.LZ4.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.LZ5.ordinal()] = 8;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.ZSTD.ordinal()] = 9;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.BROTLI.ordinal()] = 10;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.TAR.ordinal()] = 11;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[ArchiveFormat.WIM.ordinal()] = 12;
    } catch (NoSuchFieldError e) {
    }
  }
}
