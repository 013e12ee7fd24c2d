package com.itextpdf.text.pdf;

import com.itextpdf.text.Phrase;

/**
 * Stand-in for iText's com.itextpdf.text.pdf.PdfPCell (iText is not used): OpenPDF's
 * com.lowagie.text.pdf.PdfPCell.
 */
public class PdfPCell extends com.lowagie.text.pdf.PdfPCell {
    public PdfPCell() {
        super();
    }

    public PdfPCell(Phrase phrase) {
        super(phrase);
    }
}
