package libs;

/**
 * Created with each {@link ArchiveEntryStream}; nothing starts it.
 */
public final class ReadWatchdog {
  public ReadWatchdog(ArchiveEntryStream stream) {}
}
