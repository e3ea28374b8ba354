/*
 * OutArchiveImpl with the ArchiveTag marker and the IOutCreateArchive interface added, and no
 * fields or methods of its own.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class TaggedArchiveWriterR extends OutArchiveImpl implements ArchiveTag, IOutCreateArchive {
  public TaggedArchiveWriterR() {}
}
