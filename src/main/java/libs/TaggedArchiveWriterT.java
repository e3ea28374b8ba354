/*
 * Empty-bodied OutArchiveImpl subclass implementing ArchiveTag and IOutCreateArchive; all of its
 * behaviour comes from the superclass.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class TaggedArchiveWriterT extends OutArchiveImpl implements ArchiveTag, IOutCreateArchive {
  public TaggedArchiveWriterT() {}
}
