import java.io.File;

/**
 * Small helpers used by the PhotoPanel GUI.
 */
public class Utils {
	
	/**
	 * Returns the name of the given file, which titles the picture it holds.
	 */
	public static String getFileName(File file) {
		// Only the last path element with its extension, such as "Arch.PNG".
		return file.getName();
	}
	
}
