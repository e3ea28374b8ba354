// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** An item to be written to a new archive. */
public interface IOutItemBase {}
