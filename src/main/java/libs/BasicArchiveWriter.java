/*
 * OutArchiveImpl subclass that adds only the IOutCreateArchive interface and an empty constructor.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class BasicArchiveWriter extends OutArchiveImpl implements IOutCreateArchive {
  public BasicArchiveWriter() {}
}
