package com.itextpdf.text.pdf;

import com.itextpdf.text.DocumentException;

/**
 * Stand-in for iText's com.itextpdf.text.pdf.PdfPTable (iText is not used): OpenPDF's
 * com.lowagie.text.pdf.PdfPTable, whose errors come out as com.itextpdf.text.DocumentException.
 */
public class PdfPTable extends com.lowagie.text.pdf.PdfPTable {
    public PdfPTable(int numColumns) {
        super(numColumns);
    }

    @Override
    public void setWidths(float[] relativeWidths) throws DocumentException {
        try {
            super.setWidths(relativeWidths);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
