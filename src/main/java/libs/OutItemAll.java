/*
 * Merges OutItemProperties with eleven other item interfaces into one type that declares no
 * members of its own.
 */
package libs;

public interface OutItemAll
    extends OutItemProperties,
        OutItemMarkerK,
        OutItemMarkerM,
        OutItemDirMarker,
        OutItemAttrMarker,
        OutItemMarkerS,
        OutItemMarkerN,
        OutItemMarkerO,
        OutItemMarkerP,
        OutItemMarkerU,
        OutItemMarkerL,
        OutItemMarkerR {}
