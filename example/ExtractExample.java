/*
 * Extracts every item of the archive named by the first argument into the folder named by the
 * second, then reads the first item that is not a folder a second time and prints its content.
 * StreamExtractCallback drives the first pass: it asks Target for each item's output and reports
 * each finished item to Progress, which prints the path and the byte count. The optional third
 * argument is the password for both passes. The whole extraction ends before the second read opens
 * its own ArchiveEntryStream.
 */
import com.mixplorer.libs.archive.PropID;
import com.mixplorer.libs.archive.impl.InArchiveImpl;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

import libs.ArchiveEntryStream;
import libs.StreamExtractCallback;

/**
 * Extracts every item of a 7z archive into a folder, then prints one file item's content.
 */
public class ExtractExample {
  /** Makes the folders and files that StreamExtractCallback asks for. */
  public static class Target {
    /**
     * A folder gets its directories made and a null stream, so no bytes are written for it; a file
     * gets its parent directories made first, because FileOutputStream cannot create a file in a
     * missing folder.
     */
    public OutputStream getOutputStream(String path, boolean isFolder) throws IOException {
      final File file = new File(path);
      if (isFolder) {
        file.mkdirs();
        return null;
      }
      file.getParentFile().mkdirs();
      return new FileOutputStream(file);
    }
  }

  /** Keeps each path and prints each item that is done. */
  public static class Progress {
    /**
     * Hands back the path it is given, so each item keeps the path the callback chose.
     */
    public String onProgressPath(String path, boolean isFolder, long lastModified, long size) {
      return path;
    }

    /**
     * Prints lines such as "out/dir/a.txt 9": the path followed by the number of bytes written.
     */
    public void onProgressDone(String path, boolean isFolder, long lastModified, long written) {
      System.out.println(path + " " + written);
    }
  }

  public static void main(String[] args) throws Exception {
    if (args.length < 2) {
      System.out.println("usage: ExtractExample ARCHIVE.7z FOLDER [PASSWORD]");
      return;
    }
    final File file = new File(args[0]);
    // With no third argument the password stays null.
    final String password = args.length > 2 ? args[2] : null;
    final InArchiveImpl archive = new InArchiveImpl(file);
    // Lists every item: an archive with 3 items gives {0, 1, 2}.
    final int[] indices = new int[archive.getNumberOfItems()];
    for (int index = 0; index < indices.length; index++) {
      indices[index] = index;
    }
    archive.extract(
        indices,
        false,
        new StreamExtractCallback(archive, args[1], file.getName(), password, new Progress(), new Target(), 0));
    // Only the first file item is printed, because of the return below; an archive holding only
    // folders prints nothing here.
    for (int index : indices) {
      if (!(Boolean) archive.getProperty(index, PropID.IS_FOLDER.ordinal())) {
        try (InputStream in = new ArchiveEntryStream(archive, index, 0, password)) {
          System.out.println(archive.getEntryPath(index) + ":");
          // readAllBytes holds the whole item in memory before it is decoded as UTF-8.
          System.out.println(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        }
        return;
      }
    }
  }
}
