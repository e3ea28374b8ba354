/*
 * Item interface declaring setters for the attributes and is-directory properties.
 */
package libs;

import com.mixplorer.libs.archive.IOutItemBase;

public interface OutItemAttrMarker extends IOutItemBase {
  void setPropertyAttributes(Integer attributes);

  void setPropertyIsDir(Boolean isDir);
}
