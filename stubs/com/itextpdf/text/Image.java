package com.itextpdf.text;

/**
 * Stand-in for iText's com.itextpdf.text.Image (iText is not used): OpenPDF's com.lowagie.text.Image.
 * The invoice code only declares a field of this type.
 */
public abstract class Image extends com.lowagie.text.Image {
    protected Image(com.lowagie.text.Image image) {
        super(image);
    }
}
