/*
 * Item interface declaring setters for attributes, the anti-item flag, the directory flag and last
 * modification time, all taking object values.
 */
package libs;

import com.mixplorer.libs.archive.IOutItemBase;

import java.util.Date;

public interface OutItemProperties extends IOutItemBase {
  void setPropertyAttributes(Integer attributes);

  void setPropertyIsAnti(Boolean isAnti);

  void setPropertyIsDir(Boolean isDir);

  void setPropertyLastModificationTime(Date lastModificationTime);
}
