/*
 * Carries the ArchiveTag marker and IOutCreateArchive over OutArchiveImpl without adding any
 * behaviour of its own.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class TaggedArchiveWriterN extends OutArchiveImpl implements ArchiveTag, IOutCreateArchive {
  public TaggedArchiveWriterN() {}
}
