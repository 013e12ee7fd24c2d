package com.itextpdf.text.pdf.draw;

/**
 * Stand-in for iText's com.itextpdf.text.pdf.draw.LineSeparator (iText is not used): OpenPDF's
 * com.lowagie.text.pdf.draw.LineSeparator.
 */
public class LineSeparator extends com.lowagie.text.pdf.draw.LineSeparator {
}
