package com.itextpdf.text;

import com.lowagie.text.pdf.draw.DrawInterface;

/**
 * Stand-in for iText's com.itextpdf.text.Chunk (iText is not used): OpenPDF's com.lowagie.text.Chunk.
 */
public class Chunk extends com.lowagie.text.Chunk {
    public Chunk(String content, Font font) {
        super(content, font);
    }

    public Chunk(DrawInterface separator) {
        super(separator);
    }
}
