/*
 * Limits an expiry month field to two characters that form a month from 01 to 12, checking each
 * typed digit against its position. A leading digit above 1 is padded with a zero, and text longer
 * than one character is accepted unchecked while the field holds fewer than two characters.
 */
package com.obremex.acceptsdk;

import android.text.InputFilter;
import android.text.Spanned;

class ExpiryMonthInputFilter implements InputFilter {


    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            if(source.equals("")){ // for backspace
                // Deleting works only at the last character; elsewhere the removed span is
                // returned, so deleting the 0 of 05 leaves 05.
                if(dstart+1 < dest.length())
                {
                    return dest.subSequence(dstart, dend);
                }
                return "";
            }
            if(dest!= null && dest.toString().length() >= 2){
                return "";
            }
            if(source.length() > 1){
                return source;
            }
            if(dest!= null && source.length() > 1 && dstart != dest.length()){
                return "";
            }
            if(source.equals(" ")){ // for space
                return "";
            }
            final char ch = source.charAt(0);
            /* Do not allow invalid values.*/
            if(dstart == 0 )
            {
                if(ch > '1' )// a first digit above 1 is padded with a leading zero
                {
                    // For example, typing 5 first yields 05.
                    return "0"+ch;
                }
            }
            else if( dstart == 1)
            {
                final char ch_before = dest.charAt(0);
                // Rejects a second digit that would make 00, or 13 through 19.
                if (ch_before == '0' && ch == '0')
                {
                    return "";
                }
                else if (ch_before =='1' && ch > '2')
                {
                    return "";
                }
            }
            return source;
    }
}
