// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** An archive being created. */
public interface IOutCreateArchive {}
