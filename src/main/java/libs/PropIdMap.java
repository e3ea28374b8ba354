/*
 * Lookup table from PropID ordinal to case numbers 1 to 7 for the seven listed properties, SIZE
 * through POSIX_ATTRIB; every other property keeps 0. Each assignment catches NoSuchFieldError on
 * its own, so a constant absent at run time leaves only its slot at 0.
 */
package libs;

import com.mixplorer.libs.archive.PropID;

public abstract class PropIdMap {
  public static final int[] CASE_BY_ORDINAL = new int[PropID.values().length];

  static {
    try {
      CASE_BY_ORDINAL[PropID.SIZE.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[PropID.PACKED_SIZE.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[PropID.IS_FOLDER.ordinal()] = 3;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[PropID.ENCRYPTED.ordinal()] = 4;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[PropID.TIME_TYPE.ordinal()] = 5;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[PropID.LAST_MODIFICATION_TIME.ordinal()] = 6;
    } catch (NoSuchFieldError e) {
    }
    try {
      CASE_BY_ORDINAL[PropID.POSIX_ATTRIB.ordinal()] = 7;
    } catch (NoSuchFieldError e) {
    }
  }
}
