// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** Failure of the archive engine or of a callback, which aborts the operation. */
public class SevenZipException extends Exception {
  public SevenZipException() {}

  public SevenZipException(String message) {
    super(message);
  }
}
