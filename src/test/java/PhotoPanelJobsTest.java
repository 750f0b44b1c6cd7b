/*
 * Tests PictureEditor, ImageFilter, ImagePreview and Utils together, with each test starting from
 * a fresh editor that holds a 1200x800 four-quadrant PNG read back from a temporary folder.
 * Settings are changed through setters, and filterImage is called before the filtered picture is
 * read; rotations also need rotateImage first. The save test rotates the full-size original before
 * reading the output picture.
 */
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.file.Path;

import javax.imageio.ImageIO;
import javax.swing.JFileChooser;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * One test for each job of PhotoPanel, calling PictureEditor and the other
 * classes in the order PhotoPanel's listeners call them.
 */
public class PhotoPanelJobsTest {
	
	// The quadrants of the test picture
	private static final Color TOP_LEFT = new Color(200, 40, 40);
	private static final Color TOP_RIGHT = new Color(40, 200, 40);
	private static final Color BOTTOM_LEFT = new Color(40, 40, 200);
	private static final Color BOTTOM_RIGHT = new Color(120, 120, 120);
	
	@TempDir
	Path dir;
	
	private File picFile;
	private PictureEditor editor;
	
	/**
	 * Writes a 1200x800 picture of four coloured quadrants and opens it as the
	 * Browse handler does.
	 */
	@BeforeEach
	public void openPicture() throws IOException {
		BufferedImage pic = new BufferedImage(1200, 800, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = pic.createGraphics();
		g.setColor(TOP_LEFT);
		g.fillRect(0, 0, 600, 400);
		g.setColor(TOP_RIGHT);
		g.fillRect(600, 0, 600, 400);
		g.setColor(BOTTOM_LEFT);
		g.fillRect(0, 400, 600, 400);
		g.setColor(BOTTOM_RIGHT);
		g.fillRect(600, 400, 600, 400);
		g.dispose();
		// The upper-case extension checks that ImageFilter ignores case and that Utils keeps the
		// name as written.
		picFile = dir.resolve("Arch.PNG").toFile();
		ImageIO.write(pic, "png", picFile);
		editor = new PictureEditor();
		editor.setOriginalPic(ImageIO.read(picFile));
	}
	
	private static int[] pixels(BufferedImage pic) {
		// With the scan size equal to the width, the whole picture comes back row by row as packed
		// ARGB values, so two arrays compare pixel for pixel.
		return pic.getRGB(0, 0, pic.getWidth(), pic.getHeight(), null, 0, pic.getWidth());
	}
	
	private Color filtered(int x, int y) {
		return new Color(editor.getFilteredPic().getRGB(x, y));
	}
	
	@Test
	public void startShowsTheStartingPictureUnchangedAtTheDefaults() {
		// No picture is ever set here, so filterImage has to work on the editor's starting
		// picture.
		PictureEditor start = new PictureEditor();
		start.filterImage();
		assertArrayEquals(pixels(start.getResizedPic()), pixels(start.getFilteredPic()));
	}
	
	@Test
	public void openImageListsImagesScalesAndResetsTheSettings() throws IOException {
		ImageFilter filter = new ImageFilter();
		assertTrue(filter.accept(picFile));
		assertTrue(filter.accept(dir.toFile()));
		assertFalse(filter.accept(new File("notes.txt")));
		assertFalse(filter.accept(new File("photo")));
		assertEquals("Arch.PNG", Utils.getFileName(picFile));
		
		// settings moved before another picture is opened
		editor.setBrightness(3);
		editor.setFilter(1);
		editor.rotateClockwise();
		// Reopening has to undo the brightness, filter and rotation set above: the picture is
		// unrotated at 610x406 (1200x800 keeps its 3:2 ratio, with 406.67 cut to 406) and filters
		// to itself.
		editor.setOriginalPic(ImageIO.read(picFile));
		assertEquals(610, editor.getResizedPic().getWidth());
		assertEquals(406, editor.getResizedPic().getHeight());
		editor.filterImage();
		assertArrayEquals(pixels(editor.getResizedPic()), pixels(editor.getFilteredPic()));
	}
	
	@Test
	public void previewPaintsAThumbnailOfTheSelectedImageOnly() {
		JFileChooser fc = new JFileChooser();
		ImagePreview preview = new ImagePreview(fc);
		// A component outside a window has zero size, and paints needs a nonzero canvas.
		preview.setSize(preview.getPreferredSize());
		// The chooser fires the selected-file property change at once, so the preview has loaded
		// the thumbnail before the check.
		fc.setSelectedFile(picFile);
		assertTrue(paints(preview, TOP_LEFT));
		fc.setSelectedFile(dir.toFile());
		// Selecting a folder clears the thumbnail, leaving the canvas black.
		assertFalse(paints(preview, TOP_LEFT));
	}
	
	private static boolean paints(ImagePreview preview, Color color) {
		BufferedImage canvas = new BufferedImage(preview.getWidth(), preview.getHeight(), BufferedImage.TYPE_INT_RGB);
		Graphics2D g = canvas.createGraphics();
		preview.paint(g);
		g.dispose();
		for (int rgb : pixels(canvas)) {
			// Both sides carry full alpha, so an exact match means the quadrant colour was drawn.
			if (rgb == color.getRGB()) {
				return true;
			}
		}
		return false;
	}
	
	@Test
	public void slidersChangeThePictureAndTheirResetsRestoreIt() {
		editor.setBrightness(5);
		editor.filterImage();
		// At brightness 5 each channel is halved: 200 becomes 100 and 40 becomes 20.
		assertEquals(new Color(100, 20, 20), filtered(0, 0));
		editor.setBrightness(10);
		
		// the sample average lies between the quadrants, so doubling the contrast
		// pushes the strongest red up and the weakest down
		editor.setContrast(20);
		editor.filterImage();
		assertTrue(filtered(0, 0).getRed() > TOP_LEFT.getRed());
		// In the 406-pixel-high preview, row 405 lies in the bottom-left quadrant.
		assertTrue(filtered(0, 405).getRed() < BOTTOM_LEFT.getRed());
		editor.setContrast(10);
		
		editor.setSaturation(0);
		editor.filterImage();
		// With no saturation, the pixel is the grey average (200+40+40)/3 = 93.
		assertEquals(new Color(93, 93, 93), filtered(0, 0));
		editor.setSaturation(10);
		
		editor.setRedIntensity(0);
		editor.filterImage();
		assertEquals(new Color(0, 40, 40), filtered(0, 0));
		editor.setRedIntensity(10);
		
		editor.filterImage();
		// With every setting back at 10, filtering gives the resized picture unchanged.
		assertArrayEquals(pixels(editor.getResizedPic()), pixels(editor.getFilteredPic()));
	}
	
	@Test
	public void filtersToneThePicture() {
		editor.setFilter(1);
		editor.filterImage();
		// each channel is toned from the source red, green and blue
		assertEquals(new Color(117, 104, 81), filtered(0, 0));
		
		editor.setFilter(2);
		editor.setBlueIntensity(20);
		editor.filterImage();
		// the channels' average, (200+40+40)/3, with blue doubled
		assertEquals(new Color(93, 93, 186), filtered(0, 0));
	}
	
	@Test
	public void rotationTurnsThePreview() {
		BufferedImage resized = editor.getResizedPic();
		editor.rotateClockwise();
		editor.rotateImage();
		editor.filterImage();
		assertEquals(406, editor.getFilteredPic().getWidth());
		assertEquals(610, editor.getFilteredPic().getHeight());
		// After one clockwise turn, the new top-left pixel is the old bottom-left one, at row 405.
		assertEquals(resized.getRGB(0, 405), editor.getFilteredPic().getRGB(0, 0));
		
		for (int i = 0; i < 3; i++) {
			editor.rotateClockwise();
		}
		editor.rotateImage();
		editor.filterImage();
		// Four clockwise turns bring the picture back to its first orientation.
		assertArrayEquals(pixels(resized), pixels(editor.getFilteredPic()));
		
		// counterclockwise from 0 is 270
		editor.rotateCounterclockwise();
		editor.rotateImage();
		editor.filterImage();
		// A 270-degree turn brings the old top-right pixel, at column 609, to the origin.
		assertEquals(resized.getRGB(609, 0), editor.getFilteredPic().getRGB(0, 0));
	}
	
	@Test
	public void saveAsWritesTheFullSizePictureAsShown() throws IOException {
		editor.rotateClockwise();
		editor.rotateImage();
		editor.setBrightness(5);
		editor.filterImage();
		editor.rotateOriginalImage();
		BufferedImage output = editor.getOutputPic();
		assertEquals(800, output.getWidth());
		assertEquals(1200, output.getHeight());
		// The rotated full-size origin is the blue quadrant (40,40,200) halved by brightness 5.
		assertEquals(new Color(20, 20, 100), new Color(output.getRGB(0, 0)));
		editor.setBrightness(10);
		editor.setFilter(1);
		// The output is read again without calling filterImage, and the filter now set changes it,
		// so the output applies the settings current when it is read.
		assertEquals(new Color(84, 75, 58), new Color(editor.getOutputPic().getRGB(0, 0)));
		
		File file = dir.resolve("photo.jpg").toFile();
		// JPEG is lossy, so only the size of the saved picture is checked.
		ImageIO.write(output, "JPEG", file);
		BufferedImage saved = ImageIO.read(file);
		assertEquals(800, saved.getWidth());
		assertEquals(1200, saved.getHeight());
	}
	
}
