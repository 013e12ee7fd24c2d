package com.itextpdf.text;

import com.itextpdf.text.pdf.BaseFont;

/**
 * Stand-in for iText's com.itextpdf.text.Font (iText is not used): OpenPDF's com.lowagie.text.Font
 * and its styles (NORMAL, ITALIC ...).
 */
public class Font extends com.lowagie.text.Font {
    public Font(BaseFont baseFont, float size, int style, BaseColor color) {
        super(baseFont.baseFont, size, style, color);
    }
}
