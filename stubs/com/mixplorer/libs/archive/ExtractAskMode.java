// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** Whether an item is extracted or only tested. */
public enum ExtractAskMode {
  EXTRACT,
  TEST
}
