package com.itextpdf.text;

/**
 * Stand-in for iText's com.itextpdf.text.Paragraph (iText is not used): OpenPDF's
 * com.lowagie.text.Paragraph.
 */
public class Paragraph extends com.lowagie.text.Paragraph {
    public Paragraph(String string) {
        super(string);
    }

    public Paragraph(Chunk chunk) {
        super(chunk);
    }
}
