/*
 * OutArchiveImpl subclass that also implements ArchiveTag and IOutCreateArchive, adding only an
 * empty constructor.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class TaggedArchiveWriter extends OutArchiveImpl implements ArchiveTag, IOutCreateArchive {
  public TaggedArchiveWriter() {}
}
