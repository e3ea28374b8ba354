/*
 * Immutable record of an archive entry's path, name, directory flag, unpacked size and packed
 * size. One constructor takes the name directly; the other cuts it from the path.
 */
package libs;

public final class ArchiveEntry {
  public final String path;
  public final String name;
  public final boolean isDirectory;
  public final long size;
  public final long packedSize;

  public ArchiveEntry(String archivePath, String path, boolean isDirectory, long size, long packedSize) {
    this.path = archivePath;
    // The name is the text after the parent path and one separator: archivePath "a/b/c.txt" with
    // path "a/b" gives "c.txt".
    this.name = archivePath.substring(path.length() + 1);
    this.isDirectory = isDirectory;
    this.size = size;
    this.packedSize = packedSize;
  }

  public ArchiveEntry(String path, boolean isDirectory, String name, long size, long packedSize) {
    this.path = path;
    this.name = name;
    this.isDirectory = isDirectory;
    this.size = size;
    this.packedSize = packedSize;
  }
}
