package com.itextpdf.text;

/**
 * Stand-in for iText's com.itextpdf.text.PageSize (iText is not used): OpenPDF's
 * com.lowagie.text.PageSize and its sizes (A4 ...).
 */
public class PageSize extends com.lowagie.text.PageSize {
}
