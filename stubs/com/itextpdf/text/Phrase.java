package com.itextpdf.text;

/**
 * Stand-in for iText's com.itextpdf.text.Phrase (iText is not used): OpenPDF's com.lowagie.text.Phrase.
 */
public class Phrase extends com.lowagie.text.Phrase {
    public Phrase(String string) {
        super(string);
    }
}
