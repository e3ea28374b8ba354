/*
 * OutArchiveImpl subclass marked with ArchiveTag, implementing IOutCreateArchive and declaring
 * nothing beyond an empty constructor.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class TaggedArchiveWriterO extends OutArchiveImpl implements ArchiveTag, IOutCreateArchive {
  public TaggedArchiveWriterO() {}
}
