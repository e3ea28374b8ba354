package libs;

/**
 * Holds the constant 0, read as a log level below.
 */
public abstract class ArchiveConstants {
  public static final int DEFAULT_VALUE;

  static {
    DEFAULT_VALUE = 0;
    System.currentTimeMillis();
  }
}
