// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** The outcome of one item's extraction. */
public enum ExtractOperationResult {
  OK,
  DATAERROR,
  WRONG_PASSWORD
}
