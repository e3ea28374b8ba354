/*
 * Another OutArchiveImpl subclass implementing IOutCreateArchive and declaring nothing but an
 * empty constructor.
 */
package libs;

import com.mixplorer.libs.archive.IOutCreateArchive;
import com.mixplorer.libs.archive.impl.OutArchiveImpl;

public class BasicArchiveWriterS extends OutArchiveImpl implements IOutCreateArchive {
  public BasicArchiveWriterS() {}
}
