/*
 * Renders an SVG stream through Batik into an in-memory ARGB BufferedImage of the width and height
 * given to the constructor, applying an optional user stylesheet. getImage(InputStream) runs
 * transcode, Batik calls createImage, which stores the raster in a field, and writeImage ignores
 * the output. The stored raster is then returned, or null if transcoding throws.
 */
package com.calnobex.utils;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;

import org.apache.batik.transcoder.SVGAbstractTranscoder;
import org.apache.batik.transcoder.TranscoderException;
import org.apache.batik.transcoder.TranscoderInput;
import org.apache.batik.transcoder.TranscoderOutput;
import org.apache.batik.transcoder.image.ImageTranscoder;

class BufferedImageTranscoder extends ImageTranscoder
{
    /**
     * Holds the raster from the latest createImage call; null before any transcode, and replaced
     * by each later one.
     */
    private BufferedImage image = null;

    BufferedImageTranscoder(float width, float height, URL styleSheet)
    {
        this.addTranscodingHint(ImageTranscoder.KEY_WIDTH, width);
        this.addTranscodingHint(ImageTranscoder.KEY_HEIGHT, height);
        
        if(styleSheet != null)
            this.addTranscodingHint(SVGAbstractTranscoder.KEY_USER_STYLESHEET_URI, styleSheet.toString());
    }

    public BufferedImage createImage(int width, int height)
    {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        return image;
    }

    public void writeImage(BufferedImage img, TranscoderOutput output)
    {
        // the rendered image is kept in memory by createImage
    }

    public BufferedImage getImage()
    {
        return image;
    }

    public Image getImage(InputStream inputStream)
    {
        try
        {
            final TranscoderInput transInput = new TranscoderInput(inputStream);
            // The output is null because writeImage discards it; the result is read back from the
            // field that createImage set during this call.
            transcode(transInput, null);
        } catch (TranscoderException e)
        {
            e.printStackTrace();
            return null;
        }
        return getImage();
    }
}
