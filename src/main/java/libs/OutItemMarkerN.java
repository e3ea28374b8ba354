package libs;

import com.mixplorer.libs.archive.IOutItemBase;

/**
 * Empty marker over IOutItemBase.
 */
public interface OutItemMarkerN extends IOutItemBase {}
