/*
 * Same shape: OutArchiveImpl plus IOutCreateArchive, with no members beyond an empty constructor.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class BasicArchiveWriterP extends OutArchiveImpl implements IOutCreateArchive {
  public BasicArchiveWriterP() {}
}
