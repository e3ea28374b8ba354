package libs;

/**
 * Three constants only.
 */
public enum PathStyle {
  WINDOWS,
  UNIX,
  DOS
}
