/*
 * OutArchiveImpl subclass tagged with ArchiveTag and implementing IOutCreateArchive; it declares
 * only a no-argument constructor.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class TaggedArchiveWriterL extends OutArchiveImpl implements ArchiveTag, IOutCreateArchive {
  public TaggedArchiveWriterL() {}
}
