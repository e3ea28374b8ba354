/*
 * Declares no members; the TaggedArchiveWriter classes implement it as a type tag.
 */
package libs;

public interface ArchiveTag {}
