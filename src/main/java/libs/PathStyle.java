package libs;

/**
 * Three constants only. The private constructor adds nothing beyond the enum default.
 */
public enum PathStyle {
  WINDOWS,
  UNIX,
  DOS;

  private PathStyle() {}
}
