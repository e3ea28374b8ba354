/*
 * Like the other tagged writers: OutArchiveImpl plus the ArchiveTag marker and IOutCreateArchive,
 * nothing more.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class TaggedArchiveWriterK extends OutArchiveImpl implements ArchiveTag, IOutCreateArchive {
  public TaggedArchiveWriterK() {}
}
