/*
 * Item interface that only extends IOutItemBase, adding nothing.
 */
package libs;

import com.mixplorer.libs.archive.IOutItemBase;

public interface OutItemMarkerS extends IOutItemBase {}
