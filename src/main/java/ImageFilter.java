import java.io.File;
import java.util.Arrays;

import javax.swing.filechooser.FileFilter;

/**
 * A file filter for the choosers that accepts folders and the image files
 * ImageIO can read.
 */
public class ImageFilter extends FileFilter {
	
	// extensions of the image formats that can be opened
	private static final String[] EXTENSIONS = { "jpg", "jpeg", "png", "gif", "bmp" };
	
	/**
	 * Accepts folders, so the chooser can move between them, and files whose
	 * extension, in any case, names an image format.
	 */
	@Override
	public boolean accept(File f) {
		if (f.isDirectory()) {
			return true;
		}
		String name = f.getName();
		int dot = name.lastIndexOf('.');
		// a name with no extension, such as "photo", is not an image
		if (dot < 0) {
			return false;
		}
		// Only the text after the last dot counts, so "a.tar.png" passes, and lower-casing lets
		// "Arch.PNG" match "png".
		return Arrays.asList(EXTENSIONS).contains(name.substring(dot + 1).toLowerCase());
	}
	
	/**
	 * Returns the description of the files this filter lists.
	 */
	@Override
	public String getDescription() {
		// This text lists the same formats as EXTENSIONS; change both together.
		return "Images (jpg, jpeg, png, gif, bmp)";
	}
	
}
