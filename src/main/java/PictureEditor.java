import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Random;

import javax.imageio.ImageIO;

/**
 * A class that provides support for simple image processing operations.
 *
 */
public class PictureEditor {
    // A constant for use in resizing the original image to ensure large images
    // can be viewed all at once.
    public final static int MAX_HEIGHT = 610;
    public final static int MAX_WIDTH = 610;
    // Set number of random pixels to get
    public final static int NUM_RAND_PIXELS = 50;

    private BufferedImage originalPic;
    private BufferedImage resizedPic;
    private BufferedImage filteredPic;
    private BufferedImage outputPic;
    private BufferedImage rotatedPic;
    private BufferedImage rotatedOriginalPic;
    private int width;
    private int height;
    private int newHeight;
    private int newWidth;
    private int currentRedIntensity = 10;
    private int currentGreenIntensity = 10;
    private int currentBlueIntensity = 10;
    private int currentBrightness = 10;
    private int currentContrast = 10;
    private int currentSaturation = 10;
    private int currentFilter = 0;
    private int currentRotation = 0;
    private Random rand;
    private int[] randomX;
    private int[] randomY;

    /** 
     * Sets up the PictureEditor class by loading an initial image.
     */
    public PictureEditor() {
        try {
            // If reading fails, the catch only logs, so every image field and the random sample
            // arrays stay null.
            originalPic = ImageIO.read(this.getClass().getResource("/doubleArch1.JPG"));
            rotatedOriginalPic = originalPic;
            width = originalPic.getWidth();
            height = originalPic.getHeight();
            newWidth = width;
            newHeight = height;
            resizedPic = originalPic;
            rotatedPic = resizedPic;
            // Create blank image of the same size
            filteredPic = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);

            rand = new Random();
            randomX = new int[NUM_RAND_PIXELS];
            randomY = new int[NUM_RAND_PIXELS];
            // Generate random sample coordinates
            for (int i=0; i<NUM_RAND_PIXELS; i++) {
                // In the constructor, resizedPic is the full-size original, so the sample
                // coordinates span the original dimensions.
                randomX[i] = rand.nextInt(newWidth);
                randomY[i] = rand.nextInt(newHeight);
            }
			    
        } catch (IOException ex) {
            System.err.println(ex.getMessage());
        }
    }

	 
    public void setRedIntensity(int intensity) {
        currentRedIntensity = intensity;
    }

    public void setGreenIntensity(int intensity) {
    	currentGreenIntensity = intensity;
	   
    }

    public void setBlueIntensity(int intensity) {
    	currentBlueIntensity = intensity;
	   
    }

    public void setBrightness(int brightness) {
    	currentBrightness = brightness;
	   
    }

    public void setContrast(int contrast) {
        currentContrast = contrast;
    }

    public void setFilter(int filter) {
        currentFilter = filter;
    }

    // Replaces the image and resets all settings
    public void setOriginalPic(BufferedImage pic) {
        originalPic = pic;
        rotatedOriginalPic = pic;
        width = originalPic.getWidth();
        height = originalPic.getHeight();
        // outputPic is created only here and in rotateOriginalImage. getOutputPic writes into it
        // without creating it.
        outputPic = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        // Resize pic based on height or width
        if(height > width) {
            newHeight = MAX_HEIGHT;
            newWidth = (int)Math.round((double)width/height*MAX_HEIGHT);
        } else {
            newWidth = MAX_WIDTH;
            newHeight = (int)Math.round((double)height/width*MAX_WIDTH);
        }
        // Create new smaller image
        resizedPic = getScaledImage(originalPic, newWidth, newHeight);
        rotatedPic = resizedPic;
        // getScaledImage truncates the short side instead of rounding, so the real size can be one
        // pixel smaller than computed above. For example, 1200x800 gives newHeight
        // round(406.67)=407, but the scaled image is (int)(610*0.6667)=406 tall. Re-reading the
        // size keeps filteredPic and the random sample coordinates inside the image.
        newHeight = resizedPic.getHeight();
        newWidth = resizedPic.getWidth();
        // Create blank image of the same size
        filteredPic = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);

        rand = new Random();
        randomX = new int[NUM_RAND_PIXELS];
        randomY = new int[NUM_RAND_PIXELS];
        // Generate random sample coordinates
        for (int i=0; i<NUM_RAND_PIXELS; i++) {
            // Coordinates are drawn from the resized, unrotated size. They index only resizedPic,
            // which rotation never changes, so they stay in bounds whatever the current rotation
            // is.
            randomX[i] = rand.nextInt(newWidth);
            randomY[i] = rand.nextInt(newHeight);
        }
        // These values are the neutral settings. Every multiplier below divides them by 10, so 10
        // means a factor of 1.0 and the image passes through unchanged.
        currentFilter = 0;
        currentRotation = 0;
        currentRedIntensity = 10;
        currentGreenIntensity = 10;
        currentBlueIntensity = 10;
        currentBrightness = 10;
        currentContrast = 10;
        currentSaturation = 10;
    }

    public void setSaturation(int saturation) {
        currentSaturation = saturation;
    }

    public void rotateClockwise() {
        // currentRotation only ever holds 0, 90, 180 or 270. rotateImage and rotateOriginalImage
        // act only on those four values.
        currentRotation = (currentRotation+90)%360;
    }

    public void rotateCounterclockwise() {
        // Stepping back from 0 gives 270 rather than -90, which keeps the value in the 0..270
        // range.
        currentRotation = (currentRotation==0)?270:currentRotation-90;
    }

    // Builds the rotated version of the resized image
    public void rotateImage() {
        // This must run after any rotation change and before filterImage. filterImage loops over
        // newWidth and newHeight and reads rotatedPic, and both are set only here and in
        // setOriginalPic. Every branch also replaces filteredPic, so the previous filtered result
        // is discarded.
        if(currentRotation==0) {
            newWidth = resizedPic.getWidth();
            newHeight = resizedPic.getHeight();
            rotatedPic = resizedPic;
            filteredPic = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
        }
        if(currentRotation==90) {
            // Rotate the width and height
            newWidth = resizedPic.getHeight();
            newHeight = resizedPic.getWidth();
            rotatedPic = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
            filteredPic = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
            for(int x=0; x<newWidth; x++) {
                for(int y=0; y<newHeight; y++) {
                    // Extract x instead of y, and set y to width-x
                    int pixel = resizedPic.getRGB(y,newWidth-x-1);
    
                    // Get alpha, red, green, and blue from the pixel
                    int alpha =(pixel>>24) &0xff;
                    int red= (pixel >>16) &0xff;
                    int green=(pixel>>8) &0xff;
                    int blue= pixel&0xff;

                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (red<<16) | (green<<8) | blue;

                    // Write the pixel to the rotated pic
                    rotatedPic.setRGB(x,y,col);
                }
            }
        }
        if(currentRotation==180) {
            // Keep the width and height
            newWidth = resizedPic.getWidth();
            newHeight = resizedPic.getHeight();
            rotatedPic = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
            filteredPic = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
            for(int x=0; x<newWidth; x++) {
                for(int y=0; y<newHeight; y++) {
                    // Extract x and y, set x to newWidth-x, and y to newHeight-y
                    int pixel = resizedPic.getRGB(newWidth-x-1,newHeight-y-1);
    
                    // Get alpha, red, green, and blue from the pixel
                    int alpha =(pixel>>24) &0xff;
                    int red= (pixel >>16) &0xff;
                    int green=(pixel>>8) &0xff;
                    int blue= pixel&0xff;
    
                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (red<<16) | (green<<8) | blue;
    
                    // Write the pixel to the rotated pic
                    rotatedPic.setRGB(x,y,col);
                }
            }
        }
        if(currentRotation==270) {
            // Rotate the width and height
            newWidth = resizedPic.getHeight();
            newHeight = resizedPic.getWidth();
            rotatedPic = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
            filteredPic = new BufferedImage(newWidth, newHeight, BufferedImage.TYPE_INT_RGB);
            for(int x=0; x<newWidth; x++) {
                for(int y=0; y<newHeight; y++) {
                    // Extract x instead of y, and set x to newHeight-y
                    int pixel = resizedPic.getRGB(newHeight-y-1,x);
                
                    // Get alpha, red, green, and blue from the pixel
                    int alpha =(pixel>>24) &0xff;
                    int red= (pixel >>16) &0xff;
                    int green=(pixel>>8) &0xff;
                    int blue= pixel&0xff;
    
                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (red<<16) | (green<<8) | blue;
    
                    // Write the pixel to the rotated pic
                    rotatedPic.setRGB(x,y,col);
                    
                }
            }
        }
    }

    /**
     * This is the full-size counterpart of rotateImage. It must run before getOutputPic, which
     * loops over width and height and reads rotatedOriginalPic. Each branch also allocates a fresh
     * outputPic of the rotated size.
     */
    public void rotateOriginalImage() {
        if(currentRotation==0) {
            width = originalPic.getWidth();
            height = originalPic.getHeight();
            rotatedOriginalPic = originalPic;
            outputPic = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        }
        if(currentRotation==90) {
            width = originalPic.getHeight();
            height = originalPic.getWidth();
            rotatedOriginalPic = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            outputPic = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for(int x=0; x<width; x++) {
                for(int y=0; y<height; y++) {
                    // Extract x instead of y, and set y to width-x
                    int pixel = originalPic.getRGB(y,width-x-1);
    
                    // Get alpha, red, green, and blue from the pixel
                    int alpha =(pixel>>24) &0xff;
                    int red= (pixel >>16) &0xff;
                    int green=(pixel>>8) &0xff;
                    int blue= pixel&0xff;

                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (red<<16) | (green<<8) | blue;

                    // Write the pixel to the rotated pic
                    rotatedOriginalPic.setRGB(x,y,col);

                    
                }
            }
        }
        if(currentRotation==180) {
            width = originalPic.getWidth();
            height = originalPic.getHeight();
            rotatedOriginalPic = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            outputPic = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for(int x=0; x<width; x++) {
                for(int y=0; y<height; y++) {
                    // Extract x and y, set x to width-x, and y to height-y
                    int pixel = originalPic.getRGB(width-x-1,height-y-1);
    
                    // Get alpha, red, green, and blue from the pixel
                    int alpha =(pixel>>24) &0xff;
                    int red= (pixel >>16) &0xff;
                    int green=(pixel>>8) &0xff;
                    int blue= pixel&0xff;

                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (red<<16) | (green<<8) | blue;

                    // Write the pixel to the rotated pic
                    rotatedOriginalPic.setRGB(x,y,col);
                }
            }
        }
        if(currentRotation==270) {
            width = originalPic.getHeight();
            height = originalPic.getWidth();
            rotatedOriginalPic = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            outputPic = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            for(int x=0; x<width; x++) {
                for(int y=0; y<height; y++) {
                    // Extract x instead of y, and set x to height-y
                    int pixel = originalPic.getRGB(height-y-1,x);
    
                    // Get alpha, red, green, and blue from the pixel
                    int alpha =(pixel>>24) &0xff;
                    int red= (pixel >>16) &0xff;
                    int green=(pixel>>8) &0xff;
                    int blue= pixel&0xff;

                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (red<<16) | (green<<8) | blue;

                    // Write the pixel to the rotated pic
                    rotatedOriginalPic.setRGB(x,y,col);
                    
                }
            }
        }
    }
	
    /**
     * Returns the current value of the red intensity.
     */
    public int getRedIntensity() {
        return currentRedIntensity;			
    }

    /**
     * Returns the current value of the green intensity.
     */
    public int getGreenIntensity() {
        return currentGreenIntensity;
    }
	
    /**
     * Returns the current value of the blue intensity.
     */
    public int getBlueIntensity() {
        return currentBlueIntensity;
    }

    /**
     * Returns a version of the image that has been resized so that you can 
     * view it all at once.
     */
    public BufferedImage getResizedPic() {
        return resizedPic;
    }

    /**
     * Returns the resized image with the current settings applied.
     */
    public BufferedImage getFilteredPic() {
        return filteredPic;
    }

    /**
     * Applies the current settings to the full-size rotated image and
     * returns the result.
     */
    public BufferedImage getOutputPic() {
        // currentFilter 0 is the adjustable colour mode, 1 is the warm tone and 2 is grayscale.
        // Any other value writes nothing, and the previous outputPic is returned unchanged.
        if(currentFilter==0) {
            // The contrast pivots are estimated from the 50 random pixels of the resized image
            // rather than every full-size pixel. Rotation does not change which pixels exist, so
            // the same pivots suit every orientation.
            int sumR = 0, sumG = 0, sumB = 0;
            // Get random pixels
            for(int i=0; i<NUM_RAND_PIXELS; i++) {
                // Extract the pixel and get red, green, and blue components
                int pixel = resizedPic.getRGB(randomX[i],randomY[i]);
    
                // Red Intensity
                int red = (int)Math.round(((pixel >>16) &0xff)*(currentRedIntensity*currentBrightness*1.0)/100);	
                // Green Intensity
                int green = (int)Math.round(((pixel >> 8) &0xff)*(currentGreenIntensity*currentBrightness*1.0)/100);
                // Blue Intensity
                int blue = (int)Math.round((pixel&0xff)*(currentBlueIntensity*currentBrightness*1.0)/100);
    
                // Saturation
                int avg = (int)Math.round((red+green+blue)/3.0);
                red = (int)Math.round((red-avg)*(currentSaturation*1.0/10.0)+avg);
                green = (int)Math.round((green-avg)*(currentSaturation*1.0/10.0)+avg);
                blue = (int)Math.round((blue-avg)*(currentSaturation*1.0/10.0)+avg);
                // Make sure red, green, and blue values are less than 255
                red = (red>255)?255:red;
                green = (green>255)?255:green;
                blue = (blue>255)?255:blue;
                sumR += red;
                sumG += green;
                sumB += blue;
            }
            // Get average
            int avgR = Math.round(sumR/NUM_RAND_PIXELS);
            int avgG = Math.round(sumG/NUM_RAND_PIXELS);
            int avgB = Math.round(sumB/NUM_RAND_PIXELS);
            for(int x=0; x<width; x++) {
                for(int y=0; y<height; y++) {
                    // Extract the pixel and get red, green, and blue components
                    int pixel = rotatedOriginalPic.getRGB(x,y);
        
                    // Get alpha from the pixel
                    int alpha =(pixel>>24) &0xff;
        
                    // Red Intensity
                    int red = (int)Math.round(((pixel >>16) &0xff)*(currentRedIntensity*currentBrightness*1.0)/100);	
                    // Green Intensity
                    int green = (int)Math.round(((pixel >> 8) &0xff)*(currentGreenIntensity*currentBrightness*1.0)/100);
                    // Blue Intensity
                    int blue = (int)Math.round((pixel&0xff)*(currentBlueIntensity*currentBrightness*1.0)/100);
        
                    // Contrast - red, green, blue
                    red = (int)Math.round((red-avgR)*(currentContrast*1.0/10.0)+avgR);
                    green = (int)Math.round((green-avgG)*(currentContrast*1.0/10.0)+avgG);
                    blue = (int)Math.round((blue-avgB)*(currentContrast*1.0/10.0)+avgB);
        
                    // Saturation
                    int avg = (int)Math.round((red+green+blue)/3.0);
                    red = (int)Math.round((red-avg)*(currentSaturation*1.0/10.0)+avg);
                    green = (int)Math.round((green-avg)*(currentSaturation*1.0/10.0)+avg);
                    blue = (int)Math.round((blue-avg)*(currentSaturation*1.0/10.0)+avg);
        
                    // Make sure red, green, and blue values are within 0-255 range.
                    red = (red>255)?255:red;
                    red = (red<0)?0:red;
        
                    green = (green>255)?255:green;
                    green = (green<0)?0:green;
        
                    blue = (blue>255)?255:blue;
                    blue = (blue<0)?0:blue;
        
                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (red<<16) | (green<<8) | blue;
        
                    // Write the pixel back to the output pic
                    outputPic.setRGB(x,y,col);
                }
            }
        } else if(currentFilter==1) {
            // Warm
            int sumR = 0, sumG = 0, sumB = 0;
            // Get random pixels
            for(int i=0; i<NUM_RAND_PIXELS; i++) {
                // Extract the pixel and get red, green, and blue components
                int pixel = resizedPic.getRGB(randomX[i],randomY[i]);
                int red = (pixel>>16) &0xff;
                int green = (pixel>>8) &0xff;
                int blue = pixel&0xff;

                // Sepia
                int sepiaRed = (int)Math.round((red*0.393+green*0.769+blue*0.189)*currentBrightness*1.0/10.0);
                int sepiaGreen = (int)Math.round((red*0.349+green*0.686+blue*0.168)*currentBrightness*1.0/10.0);
                blue = (int)Math.round((red*0.272+green*0.534+blue*0.131)*currentBrightness*1.0/10.0);
                red = sepiaRed;
                green = sepiaGreen;
                red = (red>255)?255:red;
                green = (green>255)?255:green;
                blue = (blue>255)?255:blue;

                sumR += red;
                sumG += green;
                sumB += blue;
            }
            // Get average
            int avgR = Math.round(sumR/NUM_RAND_PIXELS);
            int avgG = Math.round(sumG/NUM_RAND_PIXELS);
            int avgB = Math.round(sumB/NUM_RAND_PIXELS);

            for(int x=0; x<width; x++) {
                for(int y=0; y<height; y++) {

                    // Extract the pixel and get red, green, and blue components
                    int pixel = rotatedOriginalPic.getRGB(x,y);

                    // Get alpha, red, green, and blue from the pixel
                    int alpha =(pixel>>24) &0xff;
                    int red= (pixel >>16) &0xff;
                    int green=(pixel>>8) &0xff;
                    int blue= pixel&0xff;

                    // Sepia
                    int sepiaRed = (int)Math.round((red*0.393+green*0.769+blue*0.189)*currentBrightness*1.0/10.0);
                    int sepiaGreen = (int)Math.round((red*0.349+green*0.686+blue*0.168)*currentBrightness*1.0/10.0);
                    blue = (int)Math.round((red*0.272+green*0.534+blue*0.131)*currentBrightness*1.0/10.0);
                    red = sepiaRed;
                    green = sepiaGreen;

                    // The pivots avgR/avgG/avgB come from sampled toned values that were clamped
                    // at 255, so the same toning is used on both sides of the comparison.
                    red = (int)Math.round((red-avgR)*(currentContrast*1.0/10.0)+avgR);
                    red = (red>255)?255:red;
                    red = (red<0)?0:red;
                    green=(int)Math.round((green-avgG)*(currentContrast*1.0/10.0)+avgG);
                    green = (green>255)?255:green;
                    green = (green<0)?0:green;
                    blue = (int)Math.round((blue-avgB)*(currentContrast*1.0/10.0)+avgB);
                    blue = (blue>255)?255:blue;
                    blue = (blue<0)?0:blue;

                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (red<<16) | (green<<8) | blue;

                    // Write the pixel back to the output pic
                    outputPic.setRGB(x,y,col);
                }
            }
        } else if(currentFilter==2) {
            // Grayscale
            int sum = 0;
            // Get random pixels
            for(int i=0; i<NUM_RAND_PIXELS; i++) {
                //extract the pixel and get red, green, and blue components
                int pixel = resizedPic.getRGB(randomX[i],randomY[i]);
                int red = (pixel >> 16) &0xff;
                int green = (pixel >>8) &0xff;
                int blue = (pixel) &0xff;

                //get average value for brightness
                int outputColor = (int)Math.round(((red + green + blue)/3)*currentBrightness*1.0/10.0);
                outputColor = (outputColor>255)?255:outputColor;
                sum += outputColor;
            }
            // Get average
            int avg = Math.round(sum/NUM_RAND_PIXELS);
            for(int x=0; x<width; x++) {
                for(int y=0; y<height; y++) {

                    //extract the pixel and get red, green, and blue components
                    int pixel = rotatedOriginalPic.getRGB(x,y);

                    // Get alpha, red, green, and blue from the pixel
                    int alpha =(pixel>>24) &0xff;
                    int red= (pixel >>16) &0xff;
                    int green=(pixel>>8) &0xff;
                    int blue= pixel&0xff;

                    // Get average value for brightness
                    int outputColor = (int)Math.round(((red + green + blue)/3)*currentBrightness*1.0/10.0);

                    // Contrast
                    outputColor = (int)Math.round((outputColor-avg)*(currentContrast*1.0/10.0)+avg);
                    outputColor = (outputColor<0)?0:outputColor;
                    
                    // Red Intensity
                    int outputRed = (int)Math.round(outputColor*(currentRedIntensity*1.0/10.0));
                    outputRed = (outputRed>255)?255:outputRed;	
                    // Green Intensity
                    int outputGreen = (int)Math.round(outputColor*(currentGreenIntensity*1.0/10.0));
                    outputGreen =(outputGreen>255)?255:outputGreen;
                    // Blue Intensity
                    int outputBlue = (int)Math.round(outputColor*(currentBlueIntensity*1.0/10.0));
                    outputBlue = (outputBlue>255)?255:outputBlue;

                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (outputRed<<16) | (outputGreen<<8) | outputBlue;

                    // Write the pixel back to the output pic
                    outputPic.setRGB(x,y,col);
                }
            }
        }
        return outputPic;
    }
 	
    /**
     * Apply the current values to the stored image
     */
    public void filterImage() {
        // This mirrors getOutputPic, but it reads rotatedPic and writes filteredPic at the resized
        // size. The same sample averages are used, so the preview and the full-size output share
        // their contrast pivots.
        if(currentFilter==0) {
            int sumR = 0, sumG = 0, sumB = 0;
            // Get random pixels
            for(int i=0; i<NUM_RAND_PIXELS; i++) {
                // Extract the pixel and get red, green, and blue components
                int pixel = resizedPic.getRGB(randomX[i],randomY[i]);
    
                // Red Intensity
                int red = (int)Math.round(((pixel >>16) &0xff)*(currentRedIntensity*currentBrightness*1.0)/100);	
                // Green Intensity
                int green = (int)Math.round(((pixel >> 8) &0xff)*(currentGreenIntensity*currentBrightness*1.0)/100);
                // Blue Intensity
                int blue = (int)Math.round((pixel&0xff)*(currentBlueIntensity*currentBrightness*1.0)/100);
    
                // Saturation
                int avg = (int)Math.round((red+green+blue)/3.0);
                // In the sample loop each channel is clamped only at 255, so a sample can
                // contribute a negative value to the sums when saturation pushes it below zero.
                red = (int)Math.round((red-avg)*(currentSaturation*1.0/10.0)+avg);
                // Make sure red, green, and blue values are less than 255
                red = (red>255)?255:red;
                green = (int)Math.round((green-avg)*(currentSaturation*1.0/10.0)+avg);
                green = (green>255)?255:green;
                blue = (int)Math.round((blue-avg)*(currentSaturation*1.0/10.0)+avg);
                blue = (blue>255)?255:blue;
                sumR += red;
                sumG += green;
                sumB += blue;
            }
            // Get average
            int avgR = Math.round(sumR/NUM_RAND_PIXELS);
            int avgG = Math.round(sumG/NUM_RAND_PIXELS);
            int avgB = Math.round(sumB/NUM_RAND_PIXELS);
            // Calculate color intensity to fit scaled to rotated pic
            for(int x=0; x<newWidth; x++) {
                for(int y=0; y<newHeight; y++) {
                    // Extract the pixel and get red, green, and blue components
                    int pixel = rotatedPic.getRGB(x,y);
        
                    // Get alpha from the pixel
                    int alpha =(pixel>>24) &0xff;
        
                    // Red Intensity
                    int red = (int)Math.round(((pixel >>16) &0xff)*(currentRedIntensity*currentBrightness*1.0)/100);	
                    // Green Intensity
                    int green = (int)Math.round(((pixel >> 8) &0xff)*(currentGreenIntensity*currentBrightness*1.0)/100);
                    // Blue Intensity
                    int blue = (int)Math.round((pixel&0xff)*(currentBlueIntensity*currentBrightness*1.0)/100);
        
                    // Contrast - red, green, blue
                    red = (int)Math.round((red-avgR)*(currentContrast*1.0/10.0)+avgR);
                    green = (int)Math.round((green-avgG)*(currentContrast*1.0/10.0)+avgG);
                    blue = (int)Math.round((blue-avgB)*(currentContrast*1.0/10.0)+avgB);
        
                    // Saturation
                    int avg = (int)Math.round((red+green+blue)/3.0);
                    red = (int)Math.round((red-avg)*(currentSaturation*1.0/10.0)+avg);
                    green = (int)Math.round((green-avg)*(currentSaturation*1.0/10.0)+avg);
                    blue = (int)Math.round((blue-avg)*(currentSaturation*1.0/10.0)+avg);
        
                    // Make sure red, green, and blue values are within 0-255 range.
                    red = (red>255)?255:red;
                    red = (red<0)?0:red;
        
                    green = (green>255)?255:green;
                    green = (green<0)?0:green;
        
                    blue = (blue>255)?255:blue;
                    blue = (blue<0)?0:blue;
        
                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (red<<16) | (green<<8) | blue;
        
                    // Write the pixel back to the filtered pic
                    filteredPic.setRGB(x,y,col);
                }
            }
        } else if(currentFilter==1) {
            // Warm
            int sumR = 0, sumG = 0, sumB = 0;
            // Get random pixels
            for(int i=0; i<NUM_RAND_PIXELS; i++) {
                // Extract the pixel and get red, green, and blue components
                int pixel = resizedPic.getRGB(randomX[i],randomY[i]);
                
                // Extract the pixel and get red, green, and blue components
                int red = (pixel>>16) &0xff;
                int green = (pixel>>8) &0xff;
                int blue = pixel&0xff;

                // Sepia
                int sepiaRed = (int)Math.round((red*0.393+green*0.769+blue*0.189)*currentBrightness*1.0/10.0);
                int sepiaGreen = (int)Math.round((red*0.349+green*0.686+blue*0.168)*currentBrightness*1.0/10.0);
                blue = (int)Math.round((red*0.272+green*0.534+blue*0.131)*currentBrightness*1.0/10.0);
                red = sepiaRed;
                green = sepiaGreen;
                red = (red>255)?255:red;
                green = (green>255)?255:green;
                blue = (blue>255)?255:blue;

                sumR += red;
                sumG += green;
                sumB += blue;
            }
            // Get average
            int avgR = Math.round(sumR/NUM_RAND_PIXELS);
            int avgG = Math.round(sumG/NUM_RAND_PIXELS);
            int avgB = Math.round(sumB/NUM_RAND_PIXELS);

            // The tone, contrast and clamp steps match the warm branch of getOutputPic, so the
            // preview and the saved output stay alike.
            for(int x=0; x<newWidth; x++) {
                for(int y=0; y<newHeight; y++) {

                // Extract the pixel and get red, green, and blue components
                int pixel = rotatedPic.getRGB(x,y);

                // Get alpha, red, green, and blue from the pixel
                int alpha =(pixel>>24) &0xff;
                int red= (pixel >>16) &0xff;
                int green=(pixel>>8) &0xff;
                int blue= pixel&0xff;

                // Sepia
                int sepiaRed = (int)Math.round((red*0.393+green*0.769+blue*0.189)*currentBrightness*1.0/10.0);
                int sepiaGreen = (int)Math.round((red*0.349+green*0.686+blue*0.168)*currentBrightness*1.0/10.0);
                blue = (int)Math.round((red*0.272+green*0.534+blue*0.131)*currentBrightness*1.0/10.0);
                red = sepiaRed;
                green = sepiaGreen;

                red = (int)Math.round((red-avgR)*(currentContrast*1.0/10.0)+avgR);
                red = (red>255)?255:red;
                red = (red<0)?0:red;
                green=(int)Math.round((green-avgG)*(currentContrast*1.0/10.0)+avgG);
                green = (green>255)?255:green;
                green = (green<0)?0:green;
                blue = (int)Math.round((blue-avgB)*(currentContrast*1.0/10.0)+avgB);
                blue = (blue>255)?255:blue;
                blue = (blue<0)?0:blue;

                // Create original pixel by converting ARGB values to integer
                int col = (alpha<<24) | (red<<16) | (green<<8) | blue;

                // Write the pixel back to the filtered pic
                filteredPic.setRGB(x,y,col);
                }
            }
        } else if(currentFilter==2) {
            // Grayscale
            int sum = 0;
            // Get random pixels
            for(int i=0; i<NUM_RAND_PIXELS; i++) {
                //extract the pixel and get red, green, and blue components
                int pixel = resizedPic.getRGB(randomX[i],randomY[i]);
                
    
                int red = (pixel >> 16) &0xff;
                
                int green = (pixel >>8) &0xff;
                
                int blue = (pixel) &0xff;
                
                
                //get average value for brightness
                int outputColor = (int)Math.round(((red + green + blue)/3)*currentBrightness*1.0/10.0);
                outputColor = (outputColor>255)?255:outputColor;
                sum += outputColor;
            }
            // Get average
            int avg = Math.round(sum/NUM_RAND_PIXELS);
            // Calculate color intensity to fit scaled to rotated pic
            for(int x=0; x<newWidth; x++) {
                for(int y=0; y<newHeight; y++) {

                    //extract the pixel and get red, green, and blue components
                    int pixel = rotatedPic.getRGB(x,y);

                    // Get alpha, red, green, and blue from the pixel
                    int alpha =(pixel>>24) &0xff;
                    int red= (pixel >>16) &0xff;
                    int green=(pixel>>8) &0xff;
                    int blue= pixel&0xff;

                    // Get average value for brightness
                    int outputColor = (int)Math.round(((red + green + blue)/3)*currentBrightness*1.0/10.0);

                    // Contrast
                    outputColor = (int)Math.round((outputColor-avg)*(currentContrast*1.0/10.0)+avg);
                    outputColor = (outputColor<0)?0:outputColor;
                    
                    // Red Intensity
                    int outputRed = (int)Math.round(outputColor*(currentRedIntensity*1.0/10.0));
                    outputRed = (outputRed>255)?255:outputRed;	
                    // Green Intensity
                    int outputGreen = (int)Math.round(outputColor*(currentGreenIntensity*1.0/10.0));
                    outputGreen =(outputGreen>255)?255:outputGreen;
                    // Blue Intensity
                    int outputBlue = (int)Math.round(outputColor*(currentBlueIntensity*1.0/10.0));
                    outputBlue = (outputBlue>255)?255:outputBlue;

                    // Create original pixel by converting ARGB values to integer
                    int col = (alpha<<24) | (outputRed<<16) | (outputGreen<<8) | outputBlue;

                    // Write the pixel back to the filtered pic
                    filteredPic.setRGB(x,y,col);
                }
            }
        }
    }
 
    /** A method for scaling images.
      * Here is an example of how to use it.
      * <pre>
      *  BufferedImage original = ImageIO.read(new File(filename));
      *  BufferedImage scaled = getScaledImage(original, MAX_WIDTH, MAX_HEIGHT);
      * </pre> 
      * @param srcImg -- the image to be scaled
      * @param w -- the desired width
      * @param h -- the desired height
      * @return  the new image 
      */
    public static BufferedImage getScaledImage(BufferedImage srcImg, int w, int h){
        // Only the longer source side is taken from the requested size. The other requested
        // dimension is ignored and recomputed from the aspect ratio, so passing 610 for both keeps
        // proportions.
        int finalw = w;
        int finalh = h;
        double factor = 1.0d;
        if(srcImg.getWidth() > srcImg.getHeight()){
            factor = ((double)srcImg.getHeight()/srcImg.getWidth());
            // The cast truncates, so the short side can be one pixel smaller than a rounded value
            // would be. For example, 1200x800 scaled to width 610 gives (int)406.67=406.
            finalh = (int)(finalw * factor);                
        }else{
            factor = ((double)srcImg.getWidth()/srcImg.getHeight());
            finalw = (int)(finalh * factor);
        }

        // The result is premultiplied ARGB, unlike the TYPE_INT_RGB buffers used elsewhere in this
        // class. getRGB still returns non-premultiplied values, so the pixel arithmetic above sees
        // ordinary colours.
        BufferedImage resizedImg = new BufferedImage(finalw, finalh, BufferedImage.TYPE_INT_ARGB_PRE);
        Graphics2D g2 = resizedImg.createGraphics();
        // Bilinear interpolation smooths the result when an image is scaled down to 610 pixels or
        // stretched up to it.
        g2.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
        g2.drawImage(srcImg, 0, 0, finalw, finalh, null);
        // The Graphics2D is disposed once drawing is finished, since it is not needed after
        // drawImage.
        g2.dispose();
        return resizedImg;
    }

  
}
