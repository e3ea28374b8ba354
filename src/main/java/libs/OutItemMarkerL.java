/*
 * Empty item interface; it adds nothing to IOutItemBase.
 */
package libs;

import com.mixplorer.libs.archive.IOutItemBase;

public interface OutItemMarkerL extends IOutItemBase {}
