/*
 * Empty extension of IOutItemBase, serving only as a type.
 */
package libs;

import com.mixplorer.libs.archive.IOutItemBase;

public interface OutItemMarkerU extends IOutItemBase {}
