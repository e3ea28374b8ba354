// Stand-in for the archive engine that this library imports; see README.
package com.mixplorer.libs.archive;

/** Implemented by a callback that can give the password of encrypted items. */
public interface ICryptoGetTextPassword {
  String cryptoGetTextPassword() throws SevenZipException;
}
