import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JComponent;
import javax.swing.JFileChooser;

/**
 * An accessory for the open chooser that shows a thumbnail of the selected
 * image beside the file list.
 */
public class ImagePreview extends JComponent implements PropertyChangeListener {
	
	private static final long serialVersionUID = 1L;
	
	// The thumbnail's longer side
	private static final int THUMB_SIZE = 150;
	
	private BufferedImage thumbnail;
	
	/**
	 * Sets up the preview and has it follow the chooser's selected file.
	 */
	public ImagePreview(JFileChooser fc) {
		setPreferredSize(new Dimension(THUMB_SIZE, THUMB_SIZE));
		fc.addPropertyChangeListener(JFileChooser.SELECTED_FILE_CHANGED_PROPERTY, this);
	}
	
	/**
	 * Loads the thumbnail of the newly selected file; a folder, no file or a
	 * file that can't be read leaves the preview empty.
	 */
	@Override
	public void propertyChange(PropertyChangeEvent e) {
		File file = (File) e.getNewValue();
		// Cleared first, so a folder, no selection or a failed read never leaves the previous
		// picture showing.
		thumbnail = null;
		if (file != null && file.isFile()) {
			try {
				BufferedImage pic = ImageIO.read(file);
				// ImageIO.read returns null rather than throwing when no reader handles the file.
				if (pic != null) {
					// keeps the aspect ratio, the longer side being THUMB_SIZE
					thumbnail = PictureEditor.getScaledImage(pic, THUMB_SIZE, THUMB_SIZE);
				}
			} catch (IOException ex) {
				// an unreadable file shows no thumbnail
			}
		}
		repaint();
	}
	
	/**
	 * Paints the thumbnail centred in the preview.
	 */
	@Override
	protected void paintComponent(Graphics g) {
		if (thumbnail != null) {
			// Integer halving of the spare room: a 150x100 thumbnail in a 150x150 preview is drawn
			// at (0, 25).
			int x = (getWidth() - thumbnail.getWidth()) / 2;
			int y = (getHeight() - thumbnail.getHeight()) / 2;
			g.drawImage(thumbnail, x, y, null);
		}
	}
	
}
