/*
 * Vervanging (stub) voor de JPEG-codec die de JDK niet meer levert: alleen wat
 * JPEGCreator aanroept. Het echte werk doet de JPEG-schrijver van javax.imageio.
 */
package com.sun.image.codec.jpeg;

import java.io.OutputStream;

public class JPEGCodec {
    public static JPEGImageEncoder createJPEGEncoder(OutputStream uitvoer) {
        return new JPEGImageEncoder(uitvoer);
    }
}
