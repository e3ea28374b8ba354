/*
 * Marker over IOutItemBase with an empty body.
 */
package libs;

import com.mixplorer.libs.archive.IOutItemBase;

public interface OutItemMarkerP extends IOutItemBase {}
