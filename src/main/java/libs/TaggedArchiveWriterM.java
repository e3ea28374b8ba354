/*
 * Tagged OutArchiveImpl subclass implementing ArchiveTag and IOutCreateArchive, with an empty
 * constructor and no other members.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class TaggedArchiveWriterM extends OutArchiveImpl implements ArchiveTag, IOutCreateArchive {
  public TaggedArchiveWriterM() {}
}
