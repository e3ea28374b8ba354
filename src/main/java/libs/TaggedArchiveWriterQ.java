/*
 * Another ArchiveTag-marked OutArchiveImpl subclass implementing IOutCreateArchive; its body holds
 * only an empty constructor.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class TaggedArchiveWriterQ extends OutArchiveImpl implements ArchiveTag, IOutCreateArchive {
  public TaggedArchiveWriterQ() {}
}
