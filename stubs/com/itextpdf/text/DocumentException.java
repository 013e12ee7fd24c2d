package com.itextpdf.text;

/**
 * Stand-in for iText's com.itextpdf.text.DocumentException (iText is not used): the error that the
 * invoice code catches, carrying OpenPDF's com.lowagie.text.DocumentException on.
 */
public class DocumentException extends com.lowagie.text.DocumentException {
    public DocumentException(Exception cause) {
        super(cause);
    }
}
