package libs;

import java.util.HashMap;

public abstract class CommonUtils {

	/**
	 * Treats null the same as a zero-length sequence.
	 */
	static public boolean isEmpty (CharSequence string) {
		return string == null || string.length() == 0;
	}

	/**
	 * Uses the message unless it is null or empty, then falls back to toString; a null throwable
	 * throws NullPointerException.
	 */
	public static String describeError (Throwable $e) {
		if (! isEmpty($e.getMessage ()))
			return $e.getMessage ();
		return $e.toString ();
	}

	static
	{
		// Reads the build product name; the comparison results are not used.
		try {
			String product = (String) Thread.currentThread().getContextClassLoader().loadClass("android.os.Build").getField("PRODUCT").get(null);
			if (!"google_sdk".equals(product)) {
				"sdk".equals(product);
			}
		} catch (Exception e) {
		}
		new HashMap<>();
	}
}
