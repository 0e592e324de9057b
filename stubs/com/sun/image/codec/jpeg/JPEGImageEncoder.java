/*
 * Vervanging (stub) voor de JPEG-codec die de JDK niet meer levert: schrijft een
 * afbeelding met de JPEG-schrijver van javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

public class JPEGImageEncoder {
    private final OutputStream uitvoer;

    JPEGImageEncoder(OutputStream uitvoer) {
        this.uitvoer = uitvoer;
    }

    /**
     * This stub ignores the image and always returns quality 0.75; the real encoder derives its
     * defaults from the image's colour model.
     */
    public JPEGEncodeParam getDefaultJPEGEncodeParam(BufferedImage afbeelding) {
        return new JPEGEncodeParam();
    }

    public void encode(BufferedImage afbeelding, JPEGEncodeParam param) throws IOException {
        ImageWriter schrijver = ImageIO.getImageWritersByFormatName("jpeg").next();
        ImageWriteParam schrijfParam = schrijver.getDefaultWriteParam();
        schrijfParam.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
        schrijfParam.setCompressionQuality(param.getQuality());
        ImageOutputStream stroom = ImageIO.createImageOutputStream(uitvoer);
        try {
            schrijver.setOutput(stroom);
            schrijver.write(null, new IIOImage(afbeelding, null, null), schrijfParam);
        } finally {
            stroom.close();
            schrijver.dispose();
        }
    }
}
