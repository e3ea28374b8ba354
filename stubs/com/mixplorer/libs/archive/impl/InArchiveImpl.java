// Stand-in for the archive engine that this library imports; see README.
// It reads 7z archives with Apache Commons Compress.
package com.mixplorer.libs.archive.impl;

import com.mixplorer.libs.archive.ExtractAskMode;
import com.mixplorer.libs.archive.ExtractOperationResult;
import com.mixplorer.libs.archive.IArchiveExtractCallback;
import com.mixplorer.libs.archive.ICryptoGetTextPassword;
import com.mixplorer.libs.archive.IInArchive;
import com.mixplorer.libs.archive.ISequentialOutStream;
import com.mixplorer.libs.archive.PropID;
import com.mixplorer.libs.archive.SevenZipException;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.compress.archivers.sevenz.SevenZArchiveEntry;
import org.apache.commons.compress.archivers.sevenz.SevenZFile;
import org.apache.commons.compress.archivers.sevenz.SevenZMethod;
import org.apache.commons.compress.archivers.sevenz.SevenZMethodConfiguration;

/** A 7z archive opened from a file. */
public final class InArchiveImpl implements IInArchive {
  public final File file;
  public final List<SevenZArchiveEntry> entries = new ArrayList<>();

  /**
   * This stub opens only 7z archives through Apache Commons Compress, unlike 7-Zip, which also
   * reads the other formats listed in ArchiveFormat, such as ZIP, TAR and WIM.
   */
  public InArchiveImpl(File file) throws SevenZipException {
    this.file = file;
    try (SevenZFile archive = open(null)) {
      // getNextEntry, unlike getEntries, fills in each entry's content methods.
      for (SevenZArchiveEntry entry; (entry = archive.getNextEntry()) != null; ) {
        this.entries.add(entry);
      }
    } catch (IOException e) {
      throw new SevenZipException(e.toString());
    }
  }

  public final int getNumberOfItems() {
    return this.entries.size();
  }

  /** SIZE as a Long, IS_FOLDER as a Boolean, LAST_MODIFICATION_TIME as epoch milliseconds. */
  @Override
  public final Object getProperty(int index, int propId) {
    final SevenZArchiveEntry entry = this.entries.get(index);
    switch (PropID.values()[propId]) {
      case SIZE:
        return entry.getSize();
      case IS_FOLDER:
        return entry.isDirectory();
      case LAST_MODIFICATION_TIME:
        return entry.getHasLastModifiedDate() ? entry.getLastModifiedTime().toMillis() : null;
      // In this stub every other property, PACKED_SIZE and ENCRYPTED included, gives null even
      // when the 7z entry has that data, unlike 7-Zip, which reports them for 7z items.
      default:
        return null;
    }
  }

  @Override
  public final String getEntryPath(int index) {
    return this.entries.get(index).getName();
  }

  /**
   * Asks a callback that implements ICryptoGetTextPassword for the password only when an item to
   * extract is encrypted. A bad item gets a failure result; a callback's exception ends the call.
   */
  @Override
  public final void extract(int[] indices, boolean testMode, IArchiveExtractCallback callback)
      throws SevenZipException {
    final boolean[] asked = new boolean[this.entries.size()];
    String password = null;
    for (int index : indices) {
      asked[index] = true;
      if (isEncrypted(this.entries.get(index)) && password == null
          && callback instanceof ICryptoGetTextPassword) {
        password = ((ICryptoGetTextPassword) callback).cryptoGetTextPassword();
      }
    }
    final ExtractAskMode mode = testMode ? ExtractAskMode.TEST : ExtractAskMode.EXTRACT;
    final byte[] buffer = new byte[65536];
    try (SevenZFile archive = open(password)) {
      int index = 0;
      for (SevenZArchiveEntry entry; (entry = archive.getNextEntry()) != null; index++) {
        if (!asked[index]) {
          continue;
        }
        final ISequentialOutStream stream = callback.getStream(index, mode);
        callback.prepareOperation(mode);
        ExtractOperationResult result = ExtractOperationResult.OK;
        try {
          for (int read; (read = archive.read(buffer)) > 0; ) {
            if (stream != null) {
              stream.write(Arrays.copyOf(buffer, read));
            }
          }
        } catch (IOException e) {
          result = isEncrypted(entry) ? ExtractOperationResult.WRONG_PASSWORD : ExtractOperationResult.DATAERROR;
        }
        callback.setOperationResult(result);
      }
    } catch (IOException e) {
      throw new SevenZipException(e.toString());
    }
  }

  private SevenZFile open(String password) throws IOException {
    final SevenZFile.Builder builder = SevenZFile.builder().setFile(this.file);
    if (password != null) {
      builder.setPassword(password.toCharArray());
    }
    return builder.get();
  }

  private static boolean isEncrypted(SevenZArchiveEntry entry) {
    if (entry.getContentMethods() != null) {
      for (SevenZMethodConfiguration method : entry.getContentMethods()) {
        if (method.getMethod() == SevenZMethod.AES256SHA256) {
          return true;
        }
      }
    }
    return false;
  }
}
