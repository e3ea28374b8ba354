/*
 * Declares no methods beyond those inherited from IOutItemBase.
 */
package libs;

import com.mixplorer.libs.archive.IOutItemBase;

public interface OutItemMarkerO extends IOutItemBase {}
