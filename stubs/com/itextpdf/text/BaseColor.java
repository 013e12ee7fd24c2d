package com.itextpdf.text;

/**
 * Stand-in for iText's com.itextpdf.text.BaseColor (iText is not used): a java.awt.Color, the
 * colour type of OpenPDF.
 */
public class BaseColor extends java.awt.Color {
    public static final BaseColor BLACK = new BaseColor(0, 0, 0, 255);
    public static final BaseColor GRAY = new BaseColor(128, 128, 128, 255);

    public BaseColor(int red, int green, int blue, int alpha) {
        super(red, green, blue, alpha);
    }
}
