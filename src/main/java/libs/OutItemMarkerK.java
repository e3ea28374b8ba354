/*
 * Marker interface extending IOutItemBase without adding any methods.
 */
package libs;

import com.mixplorer.libs.archive.IOutItemBase;

public interface OutItemMarkerK extends IOutItemBase {}
