// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive.impl;

/** Base of the archive writers. */
public class OutArchiveImpl {}
