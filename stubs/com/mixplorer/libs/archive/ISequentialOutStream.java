// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** Receives an item's bytes in order; each call gets a new array of exactly the bytes. */
public interface ISequentialOutStream {
  int write(byte[] data) throws SevenZipException;
}
