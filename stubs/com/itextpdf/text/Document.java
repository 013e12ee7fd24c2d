package com.itextpdf.text;

/**
 * Stand-in for iText's com.itextpdf.text.Document (iText is not used): OpenPDF's
 * com.lowagie.text.Document, whose errors come out as com.itextpdf.text.DocumentException.
 */
public class Document extends com.lowagie.text.Document {
    @Override
    public boolean add(com.lowagie.text.Element element) throws DocumentException {
        try {
            return super.add(element);
        } catch (com.lowagie.text.DocumentException e) {
            throw new DocumentException(e);
        }
    }
}
