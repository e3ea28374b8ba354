/*
 * String and error helpers, plus a class-load step that reads a platform build field reflectively.
 */
package libs;

public abstract class CommonUtils {

	static public boolean isEmpty (CharSequence string) {
		return string == null || string.length() == 0;
	}

	public static String describeError (Throwable error) {
		// Null or empty messages fall back to toString.
		if (! isEmpty(error.getMessage ()))
			return error.getMessage ();
		return error.toString ();
	}

	static
	{
		// Reads the build product name, which is not used.
		try {
			// Exceptions, such as the class being absent off Android, are swallowed.
			Thread.currentThread().getContextClassLoader().loadClass("android.os.Build").getField("PRODUCT").get(null);
		} catch (Exception e) {
		}
	}
}
