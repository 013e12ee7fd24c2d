package com.itextpdf.text;

/**
 * Stand-in for iText's com.itextpdf.text.Element (iText is not used): OpenPDF's
 * com.lowagie.text.Element and its constants (ALIGN_CENTER ...).
 */
public interface Element extends com.lowagie.text.Element {
}
