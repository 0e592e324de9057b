/*
 * Vervanging (stub) voor de JPEG-codec die de JDK niet meer levert: de kwaliteit
 * waarmee JPEGImageEncoder schrijft.
 */
package com.sun.image.codec.jpeg;

public class JPEGEncodeParam {
    private float kwaliteit = 0.75f;

    /**
     * @param kwaliteit van 0 tot 1; 1 is de hoogste
     * @param forceBaseline javax.imageio schrijft altijd baseline-tabellen
     */
    public void setQuality(float kwaliteit, boolean forceBaseline) {
        this.kwaliteit = kwaliteit;
    }

    float getQuality() {
        return kwaliteit;
    }
}
