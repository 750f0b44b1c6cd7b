/*
 * A Swing window for loading a picture, adjusting it with sliders, a filter menu and rotation
 * buttons, and saving the result as a JPEG. Every control hands its value to a shared
 * PictureEditor, asks it to filter, and points the preview label at one of two icons built from
 * the editor's images. The Browse action rebuilds both icons and puts every control back to its
 * default, so each new image starts from neutral settings. Save is disabled until an image opens,
 * and main builds the whole window on the Swing event thread.
 */
import java.awt.BorderLayout;
import java.awt.ComponentOrientation;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.SwingUtilities;
import javax.swing.border.EtchedBorder;
import javax.swing.border.TitledBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * The PhotoPanel class provides basic functions for editing/previewing images,
 * as well as a GUI (graphical user interface) and main method.
 * 
 * <p>The PhotoPanel class is instantiated by the main method to display the GUI
 * to the user. The user uploads an image by clicking the "Browse" button and
 * selecting the image file from the file explorer. The user can then use
 * the sliders and buttons to adjust the brightness, contrast, saturation and
 * RGB color values of the image, pick a filter, or rotate it.
 * When the user is satisfied with the edit, she can click the "Save As" button
 * to save the image to her computer. There is also a "Reset RGB" button to allow
 * the user to revert RGB color values to its default values. To quit, simply
 * close the window.</p>
 *
 */
public class PhotoPanel {
	
	// constant variables

	public static final int COL_INTENS_MAX = 20;
	/**
	 * Slider bounds shared by all six sliders; with the default at 10, each step of 1 is 10% on
	 * the labelled scale.
	 */
	public static final int COL_INTENS_MIN = 0;
	public static final int COL_INTENS_DEF = 10;
	
	// GUI fields
	
	private JFrame frame;
	/**
	 * Component fields are all assigned inside displayGUI, and the listeners read them only after
	 * the frame is shown.
	 */
	private JPanel panel;
	private JPanel editorPanel;
	private JPanel rightSidePanel;
	private JPanel imageChooserPanel;
	private JLabel filterLabel;
	private JLabel sliderTitle;
	private JLabel redSliderLabel;
	private JLabel greenSliderLabel;
	private JLabel blueSliderLabel;
	private JLabel brightnessSliderLabel;
	private JLabel saturationSliderLabel;
	private JLabel contrastSliderLabel;
	private JLabel rotateLabel;
	private JComboBox<String> comboBox;
	private JSlider redSlider;
	private JSlider greenSlider;
	private JSlider blueSlider;
	private JSlider brightnessSlider;
	private JSlider saturationSlider;
	private JSlider contrastSlider;
	private JButton resetSliders;
	private JButton resetBrightness;
	private JButton resetContrast;
	private JButton resetSaturation;
	private JButton browseFileButton;
	private JButton saveButton;
	private JButton rotateClockwise;
	private JButton rotateCounterClockwise;
	
	// Classes
	
	PictureEditor pictureEditor;
	
	// Default values
	
	private final String[] choices = { "Normal", "Sepia", "Greyscale" };
	/**
	 * Copies of the last slider values, written by each slider listener just before the value is
	 * passed to the editor.
	 */
	private int redIntensity = COL_INTENS_DEF; 
	private int greenIntensity = COL_INTENS_DEF; 
	private int blueIntensity = COL_INTENS_DEF; 
	private int brightness = COL_INTENS_DEF;
	private int contrast = COL_INTENS_DEF;
	private int saturation = COL_INTENS_DEF;
	
	// Images
	
	private ImageIcon resizedPicIcon;
	/**
	 * Wraps the editor's filtered image. It is rebuilt only on opening a file and on rotation; the
	 * slider and filter listeners reuse whatever icon is current.
	 */
	private ImageIcon filteredPicIcon;
	
	private JLabel picLabel;
	private JFileChooser fc;
	/**
	 * Save chooser, separate from fc so that its overwrite prompt applies only when saving.
	 */
	private JFileChooser fs;
	/**
	 * One filter instance is shared by both choosers, so the open and save dialogs offer the same
	 * file types.
	 */
	private ImageFilter filter;
	
	/**
	 * Displays the graphical user interface to user.
	 */
	private void displayGUI() {
		frame = new JFrame("PhotoPanel (1.0)");
		// Closing the window ends the program; there is no quit control.
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		
		panel = new JPanel();
		panel.setLayout(new BorderLayout());
		
		// Initialize the class
		pictureEditor = new PictureEditor(); 
		
		resizedPicIcon = new ImageIcon(pictureEditor.getResizedPic());
		filteredPicIcon = new ImageIcon(pictureEditor.getFilteredPic());
		// The preview starts on the unfiltered resized image; listeners later swap in
		// filteredPicIcon.
		picLabel = new JLabel(resizedPicIcon);
		picLabel.setBorder(new TitledBorder(new EtchedBorder(), "Sample Image"));
		
		editorPanel = new JPanel();
		editorPanel.setLayout(new GridBagLayout());
		editorPanel.setBorder(new TitledBorder(new EtchedBorder(), "Color Editor"));
		editorPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		
		GridBagConstraints gbc = new GridBagConstraints();
		// One constraints object is reused for every editorPanel cell. Fields not reset before an
		// add, such as fill or weightx, carry over from the previous component.
		gbc.insets = new Insets(0, 10, 0, 0);
		
		//Brightness
		brightnessSliderLabel = new JLabel();
		brightnessSliderLabel.setFont(new Font(brightnessSliderLabel.getFont().getName(), Font.BOLD, 12));
		brightnessSliderLabel.setText("Brightness");
		
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.ipady = 0;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gbc.gridy = 1;
		// Row 0 is left for the filter label and menu, which are added later, so the brightness
		// controls start at row 1.
		editorPanel.add(brightnessSliderLabel, gbc);
		
		// The range 0 to 20 with default 10 lets the labels read the default as 100%, with each
		// step being 10%.
		brightnessSlider = new JSlider(JSlider.HORIZONTAL, COL_INTENS_MIN, COL_INTENS_MAX, COL_INTENS_DEF);
		// This table is shared by the brightness, contrast and saturation sliders, so all three
		// show 0%, Default and 200%.
		Hashtable<Integer, JLabel>labelTable = new Hashtable<Integer, JLabel>();
		labelTable.put(new Integer(COL_INTENS_MIN),  new JLabel("0%"));
		labelTable.put(new Integer(COL_INTENS_DEF), new JLabel("Default"));
		labelTable.put(new Integer(COL_INTENS_MAX), new JLabel("200%"));
		brightnessSlider.setLabelTable(labelTable);
		brightnessSlider.setPaintLabels(true);
		
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 2;
		gbc.weightx = .5;
		gbc.gridx = 0;
		gbc.gridy = 2;
		editorPanel.add(brightnessSlider, gbc);
		
		// Each move pushes the new value to the editor and refilters before showing the filtered
		// icon.
		brightnessSlider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e){
				JSlider source = (JSlider) e.getSource();
				brightness = source.getValue();
				pictureEditor.setBrightness(brightness);
				pictureEditor.filterImage();
				picLabel.setIcon(filteredPicIcon);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		//Button
		resetBrightness = new JButton("Reset");
		gbc.weightx = .5;
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy = 3;
		editorPanel.add(resetBrightness, gbc);
		
		resetBrightness.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				// setValue fires the slider's change listener when the value actually changes, so
				// the reset updates the editor through the same path as dragging; a slider already
				// at 10 fires nothing.
				brightnessSlider.setValue(COL_INTENS_DEF);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		//Contrast
		contrastSliderLabel = new JLabel();
		contrastSliderLabel.setFont(new Font(contrastSliderLabel.getFont().getName(), Font.BOLD, 12));
		contrastSliderLabel.setText("Contrast");
		
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.ipady = 0;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		// Rows continue from the brightness reset at row 3: contrast label 4, slider 5, reset 6,
		// then saturation 7, 8 and 9.
		gbc.gridy++;
		editorPanel.add(contrastSliderLabel, gbc);
		
		contrastSlider = new JSlider(JSlider.HORIZONTAL, COL_INTENS_MIN, COL_INTENS_MAX, COL_INTENS_DEF);
		contrastSlider.setLabelTable(labelTable);
		contrastSlider.setPaintLabels(true);
		
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 2;
		gbc.weightx = .5;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(contrastSlider, gbc);
		
		contrastSlider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e){
				JSlider source = (JSlider) e.getSource();
				contrast = source.getValue();
				pictureEditor.setContrast(contrast);
				pictureEditor.filterImage();
				picLabel.setIcon(filteredPicIcon);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		//Button
		resetContrast = new JButton("Reset");
		gbc.weightx = .5;
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(resetContrast, gbc);
		
		resetContrast.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				contrastSlider.setValue(COL_INTENS_DEF);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		//Saturation
		saturationSliderLabel = new JLabel();
		saturationSliderLabel.setFont(new Font(saturationSliderLabel.getFont().getName(), Font.BOLD, 12));
		saturationSliderLabel.setText("Saturation");
		
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = 1;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(saturationSliderLabel, gbc);
		
		saturationSlider = new JSlider(JSlider.HORIZONTAL, COL_INTENS_MIN, COL_INTENS_MAX, COL_INTENS_DEF);
		saturationSlider.setLabelTable(labelTable);
		saturationSlider.setPaintLabels(true);
		
		gbc.fill = GridBagConstraints.NONE;
		gbc.gridwidth = 2;
		gbc.weightx = .5;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(saturationSlider, gbc);
		
		saturationSlider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e){
				JSlider source = (JSlider) e.getSource();
				saturation = source.getValue();
				pictureEditor.setSaturation(saturation);
				pictureEditor.filterImage();
				picLabel.setIcon(filteredPicIcon);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		//Button
		resetSaturation = new JButton("Reset");
		gbc.weightx = .5;
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(resetSaturation, gbc);
		
		resetSaturation.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				saturationSlider.setValue(COL_INTENS_DEF);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		//RGB
		sliderTitle = new JLabel();
		sliderTitle.setFont(new Font(sliderTitle.getFont().getName(), Font.BOLD, 12));
		sliderTitle.setText("RGB Control:");
		
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 0;
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy++;
		// Row 10 after the saturation reset at row 9; the red slider then goes to row 11, green to
		// 12 and 13, blue to 14 and 15, and Reset RGB to 16.
		editorPanel.add(sliderTitle, gbc);
		
		redSliderLabel = new JLabel("Red");
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = .5;
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		editorPanel.add(redSliderLabel, gbc);
		
		redSlider = new JSlider(JSlider.HORIZONTAL, COL_INTENS_MIN, COL_INTENS_MAX, COL_INTENS_DEF);
		// A second table for the three colour sliders shows only Low and High at the ends.
		Hashtable<Integer, JLabel>labelTable2 = new Hashtable<Integer, JLabel>();
		labelTable2.put(new Integer(COL_INTENS_MIN), new JLabel("Low"));
		labelTable2.put(new Integer(COL_INTENS_MAX), new JLabel("High"));
		redSlider.setLabelTable(labelTable2);
		redSlider.setPaintLabels(true);
		gbc.gridwidth = 2;
		gbc.weightx = .5;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(redSlider, gbc);
		
		redSlider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e){
				JSlider source = (JSlider) e.getSource();
				redIntensity = source.getValue();
				// As with the other sliders, the editor is refiltered on every change event,
				// including each step while dragging.
				pictureEditor.setRedIntensity(redIntensity);	
				pictureEditor.filterImage();
				picLabel.setIcon(filteredPicIcon);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		greenSliderLabel = new JLabel("Green");
		gbc.gridwidth = 2;
		gbc.weightx = .5;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(greenSliderLabel, gbc);
		
		greenSlider = new JSlider(JSlider.HORIZONTAL, COL_INTENS_MIN, COL_INTENS_MAX, COL_INTENS_DEF);
		greenSlider.setLabelTable(labelTable2);
		greenSlider.setPaintLabels(true);
		gbc.gridwidth = 2;
		gbc.weightx = .5;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(greenSlider, gbc);
		
		greenSlider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e){
				JSlider source = (JSlider) e.getSource();
				greenIntensity = source.getValue();
				pictureEditor.setGreenIntensity(greenIntensity);	
				pictureEditor.filterImage();
				picLabel.setIcon(filteredPicIcon);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		blueSliderLabel = new JLabel("Blue");
		gbc.gridwidth = 2;
		gbc.weightx = .5;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(blueSliderLabel, gbc);
		
		blueSlider = new JSlider(JSlider.HORIZONTAL, COL_INTENS_MIN, COL_INTENS_MAX, COL_INTENS_DEF);
		blueSlider.setLabelTable(labelTable2);
		blueSlider.setPaintLabels(true);
		gbc.gridwidth = 2;
		gbc.weightx = .5;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(blueSlider, gbc);
		
		blueSlider.addChangeListener(new ChangeListener(){
			@Override
			public void stateChanged(ChangeEvent e){
				JSlider source = (JSlider) e.getSource();
				blueIntensity = source.getValue();
				pictureEditor.setBlueIntensity(blueIntensity);	
				pictureEditor.filterImage();
				picLabel.setIcon(filteredPicIcon);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		resetSliders = new JButton("Reset RGB");
		gbc.weightx = .5;
		gbc.gridwidth = 2;
		gbc.gridx = 0;
		gbc.gridy++;
		editorPanel.add(resetSliders, gbc);
		// Each of the three setValue calls fires its own slider listener, so up to three refilters
		// run per click.
		resetSliders.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				redSlider.setValue(COL_INTENS_DEF);
				greenSlider.setValue(COL_INTENS_DEF);
				blueSlider.setValue(COL_INTENS_DEF);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		// Filters
		filterLabel = new JLabel();
		filterLabel.setFont(new Font(filterLabel.getFont().getName(), Font.BOLD, 12));
		filterLabel.setText("Current Filter");

		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.gridwidth = 1;
		gbc.weightx = .5;
		gbc.gridx = 0;
		// Placed at row 0, above all slider rows, with the menu beside it in column 1.
		gbc.gridy = 0;
		editorPanel.add(filterLabel, gbc);
		
		comboBox = new JComboBox<String>(choices);
		comboBox.addActionListener(new ActionListener(){

			@Override
			public void actionPerformed(ActionEvent event){
				// The index follows the choices array: 0 is Normal, 1 Sepia and 2 Greyscale.
				int choice = comboBox.getSelectedIndex();	
				pictureEditor.setFilter(choice);
				pictureEditor.filterImage();
				picLabel.setIcon(filteredPicIcon);
				// Sepia disables the RGB and saturation controls; Greyscale disables only
				// saturation. Disabling leaves the slider values as they are.
				if (choice == 1) {
					redSlider.setEnabled(false);
					greenSlider.setEnabled(false);
					blueSlider.setEnabled(false);
					resetSliders.setEnabled(false);
					saturationSlider.setEnabled(false);
					resetSaturation.setEnabled(false);
				} else if (choice == 2){
					redSlider.setEnabled(true);
					greenSlider.setEnabled(true);
					blueSlider.setEnabled(true);
					resetSliders.setEnabled(true);
					saturationSlider.setEnabled(false);
					resetSaturation.setEnabled(false);
				} else {
					redSlider.setEnabled(true);
					greenSlider.setEnabled(true);
					blueSlider.setEnabled(true);
					resetSliders.setEnabled(true);
					saturationSlider.setEnabled(true);
					resetSaturation.setEnabled(true);
				}
				frame.revalidate();
				frame.repaint();
			}
		});
		gbc.gridwidth = 1;
		gbc.weightx = .5;
		gbc.gridx = 1;
		gbc.gridy = 0;
		editorPanel.add(comboBox, gbc);
		
		fc = new JFileChooser();  // chooser for opening images
		filter = new ImageFilter(); // new image filter
		fc.setAcceptAllFileFilterUsed(false);  // only files accepted by the image filter are offered
		fc.addChoosableFileFilter(filter);  // accept image
		fc.setAccessory(new ImagePreview(fc));  // add picture when selected
		
		// Overrides approveSelection so that an existing target can be confirmed before the dialog
		// closes.
		fs = new JFileChooser() {
			private static final long serialVersionUID = 1L;
			@Override
			public void approveSelection(){  //dialog that ask if need to overwrite file
				File f = getSelectedFile();
				// A name the filter rejects is saved with ".jpg" appended, so that file is checked
				if (!getFileFilter().accept(f)){
					f = new File(f.getAbsolutePath()+".jpg");
				}
				// A file that does not exist yet skips the prompt and is approved at the end of
				// the method.
				if (f.exists()){
					int result = JOptionPane.showConfirmDialog(this, 
							"Do you want to overwrite the existing file?", 
							"File already exists", 
							JOptionPane.YES_NO_CANCEL_OPTION);
					// Yes closes the dialog with approval; No returns with the dialog still open
					// so another name can be chosen; Cancel and closing the prompt both cancel the
					// whole save.
					switch (result) {
						case JOptionPane.YES_OPTION:
							super.approveSelection();
							return;
						case JOptionPane.NO_OPTION:
							return;
						case JOptionPane.CANCEL_OPTION:
							cancelSelection();
							return;
						case JOptionPane.CLOSED_OPTION:
							cancelSelection();
							return;
					}
				}
				super.approveSelection();
			}					
		};
		
		fs.setAcceptAllFileFilterUsed(false);
		fs.addChoosableFileFilter(filter);
		
		browseFileButton = new JButton("Browse");
		browseFileButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent ae){
				// Only an approved selection is acted on; cancelling the dialog leaves everything
				// unchanged.
				int result = fc.showOpenDialog(null);
				if (result == JFileChooser.APPROVE_OPTION){
					File file = fc.getSelectedFile();
					String name = Utils.getFileName(file);
					try {
						// ImageIO.read returns null for a file no installed reader can decode, which
						// is reported as a read failure.
						BufferedImage newPic = ImageIO.read(file);
						if (newPic == null){
							throw new IOException("not a readable image");
						}
						// The editor gets the new image before the icons are rebuilt, so both
						// icons wrap images derived from it.
						pictureEditor.setOriginalPic(newPic);
						picLabel.setBorder(new TitledBorder(new EtchedBorder(), name));
						resizedPicIcon = new ImageIcon(pictureEditor.getResizedPic());
						filteredPicIcon = new ImageIcon(pictureEditor.getFilteredPic());
						picLabel.setIcon(resizedPicIcon);
						// Reset the sliders and the filter to their defaults after opening a new image
						
						saveButton.setEnabled(true);
						// Only sliders that were not already at 10 fire their listeners, so each
						// changed setting is sent to the editor again for the new image.
						redSlider.setValue(COL_INTENS_DEF);
						greenSlider.setValue(COL_INTENS_DEF);
						blueSlider.setValue(COL_INTENS_DEF);
						saturationSlider.setValue(COL_INTENS_DEF);
						contrastSlider.setValue(COL_INTENS_DEF);
						brightnessSlider.setValue(COL_INTENS_DEF);
						comboBox.setSelectedIndex(0);
					} catch (IOException e){
						// On a read failure the previous picture and its title stay shown.
						e.printStackTrace();
						JOptionPane.showMessageDialog(null, "Could not open " + name + ": " + e.getMessage(), "Open failed", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
		
		saveButton = new JButton("Save As");
		saveButton.setEnabled(false);
		saveButton.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent ae){
				// The suggested name is reset before each save, whatever name was used last time.
				fs.setSelectedFile(new File("Untitled-Image-1.jpg")); // set default filename
				int result = fs.showSaveDialog(null);
				if (result == JFileChooser.APPROVE_OPTION){
					File file = fs.getSelectedFile();
					// This repeats the ".jpg" rule from approveSelection, so the file written is
					// the same one checked for overwriting.
					if (!fs.getFileFilter().accept(file)){
						file = new File(file.getAbsolutePath()+".jpg");
					}
					// Called before getOutputPic, so the written image is taken after this editor
					// step.
					pictureEditor.rotateOriginalImage();
					try {
						ImageIO.write(pictureEditor.getOutputPic(), "JPEG", file);
					} catch (IOException e){
						// A write failure is shown in a dialog, and the editing state stays as it
						// was.
						JOptionPane.showMessageDialog(null, "Could not save " + file.getName() + ": " + e.getMessage(), "Save failed", JOptionPane.ERROR_MESSAGE);
					}
				}
			}
		});
		
		rotateLabel = new JLabel();
		rotateLabel.setFont(new Font(rotateLabel.getFont().getName(), Font.BOLD, 12));
		rotateLabel.setText("Rotate 90 degrees");
		
		rotateCounterClockwise = new JButton("<-");
		rotateCounterClockwise.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				// The two rotate handlers differ only in this call; the shared steps after it
				// rotate, refilter and rebuild filteredPicIcon from the editor's current filtered
				// image.
				pictureEditor.rotateCounterclockwise();
				pictureEditor.rotateImage();
				pictureEditor.filterImage();
				filteredPicIcon = new ImageIcon(pictureEditor.getFilteredPic());
				picLabel.setIcon(filteredPicIcon);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		rotateClockwise = new JButton("->");
		rotateClockwise.addActionListener(new ActionListener(){
			@Override
			public void actionPerformed(ActionEvent e){
				pictureEditor.rotateClockwise();
				pictureEditor.rotateImage();
				pictureEditor.filterImage();
				filteredPicIcon = new ImageIcon(pictureEditor.getFilteredPic());
				picLabel.setIcon(filteredPicIcon);
				frame.revalidate();
				frame.repaint();
			}
		});
		
		imageChooserPanel = new JPanel();
		imageChooserPanel.setLayout(new GridBagLayout());
		imageChooserPanel.setBorder(new TitledBorder(new EtchedBorder(), "Upload and Save"));
		imageChooserPanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		
		// A separate constraints object lays out a 2-column grid: Browse and Save on row 0, the
		// rotate label spanning both columns on row 1, and the two arrows on row 2.
		GridBagConstraints gbc2 = new GridBagConstraints();
		gbc2.insets = new Insets(0, 10, 0, 0);
		gbc2.gridx = 0;
		gbc2.gridy = 0;
		imageChooserPanel.add(browseFileButton, gbc2);
		
		gbc2.gridx = 1;
		imageChooserPanel.add(saveButton, gbc2);
		
		gbc2.gridx = 0;
		gbc2.gridy = 1;
		gbc2.gridwidth = 2;
		imageChooserPanel.add(rotateLabel, gbc2);
		// Width is set back to 1 so that the arrow buttons get one column each.
		gbc2.gridwidth = 1;
		
		gbc2.gridx = 0;
		gbc2.gridy = 2;
		imageChooserPanel.add(rotateCounterClockwise, gbc2);
		
		gbc2.gridx = 1;
		imageChooserPanel.add(rotateClockwise, gbc2);
		
		rightSidePanel = new JPanel();
		rightSidePanel.setLayout(new GridBagLayout());
		rightSidePanel.setComponentOrientation(ComponentOrientation.LEFT_TO_RIGHT);
		
		// Stacks the upload panel above the colour editor in a single column, both stretched to
		// the same width.
		GridBagConstraints gbc3 = new GridBagConstraints();
		gbc3.fill = GridBagConstraints.HORIZONTAL;
		gbc3.gridx = 0;
		gbc3.gridy = 0;
		rightSidePanel.add(imageChooserPanel, gbc3);
		gbc3.gridy = 1;
		rightSidePanel.add(editorPanel, gbc3);
		
		// The controls sit at the line end, which is the right side in a left-to-right layout,
		// while the preview takes the centre.
		panel.add(rightSidePanel, BorderLayout.LINE_END);
		panel.add(picLabel, BorderLayout.CENTER);
		
		frame.add(panel);
		frame.setLocationByPlatform(true);
		// pack sizes the frame to the preferred sizes of its contents, including the preview
		// image, before the window is shown.
		frame.pack();
		frame.setVisible(true);
	}
	
	/**
	 * Displays the GUI.
	 */
	public static void main(String[] args) {
		// schedules the creation and display of the GUI
		SwingUtilities.invokeLater(new Runnable() {
			
			public void run() {
				// Runs on the event dispatch thread, so every component is built and every
				// listener fires on the same thread.
				new PhotoPanel().displayGUI();
			}
		});
	}
	
}
