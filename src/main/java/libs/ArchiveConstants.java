package libs;

/**
 * Holds the constant 0.
 */
public abstract class ArchiveConstants {
  public static final int DEFAULT_VALUE = 0;
}
