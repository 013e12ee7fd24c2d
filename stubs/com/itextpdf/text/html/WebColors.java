package com.itextpdf.text.html;

import com.itextpdf.text.BaseColor;

import java.awt.Color;

/**
 * Stand-in for iText's com.itextpdf.text.html.WebColors (iText is not used): colour names and
 * "#rrggbb" read by OpenPDF's com.lowagie.text.html.WebColors.
 */
public class WebColors {
    public static BaseColor getRGBColor(String name) {
        Color color = com.lowagie.text.html.WebColors.getRGBColor(name);
        return new BaseColor(color.getRed(), color.getGreen(), color.getBlue(), color.getAlpha());
    }
}
