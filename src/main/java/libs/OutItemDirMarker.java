/*
 * Item interface declaring only the is-directory property setter.
 */
package libs;

import com.mixplorer.libs.archive.IOutItemBase;

public interface OutItemDirMarker extends IOutItemBase {
  void setPropertyIsDir(Boolean isDir);
}
