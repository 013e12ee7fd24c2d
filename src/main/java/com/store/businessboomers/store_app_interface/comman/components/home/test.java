/*
 * Counts the seconds in a span of clock times whose six-digit HHMMSS form uses at most two
 * distinct characters. solution parses both ends and walks hours, minutes and seconds, both ends
 * included. Two flags make only the first hour start at the start minute and only the first minute
 * start at the start second. Each time is zero-padded to six digits and passed to
 * countUniqueCharacters, which marks one flag per character. For example, "22:22:21" to "22:22:23"
 * visits 222221, 222222 and 222223, each with at most two distinct digits, so the result is 3.
 */
package com.store.businessboomers.store_app_interface.comman.components.home;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class test {

    // Counts the times from start to end ("HH:MM:SS") whose digits use at most two distinct characters.
    public int solution(String start, String end){
        // Integer.parseInt accepts leading zeros, so "09" becomes 9. An input with fewer than
        // three fields throws IndexOutOfBoundsException at the get calls below, and a non-numeric
        // field throws NumberFormatException.
        List<Integer> list = Arrays.stream(start.split(":")).map(Integer::parseInt).collect(Collectors.toList());
        int hours1 = list.get(0);
        int minutes1 = list.get(1);
        int seconds1 = list.get(2);
        List<Integer> list1 = Arrays.stream(end.split(":")).map(Integer::parseInt).collect(Collectors.toList());
        int hours2 = list1.get(0);
        int minutes2 = list1.get(1);
        int seconds2 = list1.get(2);
        // Only ever incremented, once for each qualifying second.
        int counter = 0;
        // Stays true only during the first pass of the hour loop and decides whether minutes begin
        // at minutes1 or at 0.
        boolean firstHour = true;
        // Cleared after the first minute processed anywhere, so every later minute, in this hour
        // or a later one, starts its seconds at 0.
        boolean firstMinute = true;
        // Hours run from hours1 to hours2 inclusive; if hours2 is below hours1 the body never runs
        // and 0 is returned, since nothing here wraps past midnight.
        for (int i = hours1; i <= hours2;i++){
            // Hours before the last run their minutes up to 59, while the final hour stops at
            // minutes2.
            if(i < hours2){
                if(firstHour == true){
                    // In the first hour, minutes start at the start time's minute rather than 0.
                    for(int j = minutes1; j <= 59; j++){

                        // In an hour before the last, every minute runs seconds up to 59; only at
                        // minutes2 of the last hour do seconds stop at seconds2.
                        if(i < hours2 || j < minutes2){
                            // Only the very first minute starts at seconds1; for example, a start
                            // of 10:15:30 scans 10:15:30 through 10:15:59 here, and later minutes
                            // then begin at 0.
                            if(firstMinute == true){
                                for(int k = seconds1; k <= 59; k++){
                                    // Each field below 10 gets a leading zero, so hour 7, minute
                                    // 5, second 3 becomes "070503", which keeps the string six
                                    // characters long and lets a padding zero count as a digit.
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    // A count of 2 or less qualifies: "121212" gives 2 and is
                                    // counted, while "123456" gives 6 and is not.
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                                firstMinute = false;
                            } else{
                                // Minutes after the first one take all 60 seconds, 0 through 59.
                                for(int k = 0; k <= 59; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            }
                        } else{
                            if(firstMinute == true){
                                for(int k = seconds1; k <= seconds2; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            } else{
                                for(int k = 0; k <= seconds2; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            }
                        }
                        // Runs after every minute, so only the first minute processed anywhere
                        // starts at seconds1.
                        firstMinute = false;
                    }
                } else{
                    // Hours after the first but before the last cover all 60 minutes, starting at
                    // 0.
                    for(int j = 0; j <= 59; j++){

                        // i is below hours2 in this branch, so every minute here scans its seconds
                        // up to 59.
                        if(i < hours2 || j < minutes2){
                            if(firstMinute == true){
                                for(int k = seconds1; k <= 59; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                                firstMinute = false;
                            } else{
                                for(int k = 0; k <= 59; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            }
                        } else{
                            if(firstMinute == true){
                                for(int k = seconds1; k <= seconds2; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            } else{
                                for(int k = 0; k <= seconds2; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            }
                        }
                        firstMinute = false;
                    }
                }
            } else{
                // This is the last hour. When it is also the first, because start and end share an
                // hour, minutes run from minutes1 to minutes2.
                if(firstHour == true){
                    for(int j = minutes1; j <= minutes2; j++){

                        // Minutes before minutes2 take every second up to 59, and minutes2 itself
                        // stops at seconds2.
                        if(j < minutes2){
                            if(firstMinute == true){
                                for(int k = seconds1; k <= 59; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                                firstMinute = false;
                            } else{
                                for(int k = 0; k <= 59; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            }
                        } else{
                            // Start and end share both hour and minute, so seconds run from
                            // seconds1 to seconds2; 22:22:21 to 22:22:23 visits three seconds.
                            if(firstMinute == true){
                                for(int k = seconds1; k <= seconds2; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            } else{
                                // The end minute is reached from an earlier minute, so its seconds
                                // run from 0 to seconds2 inclusive.
                                for(int k = 0; k <= seconds2; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            }
                        }
                        firstMinute = false;
                    }
                } else{
                    // The last hour is reached from an earlier hour, so its minutes run from 0
                    // through minutes2.
                    for(int j = 0; j <= minutes2; j++){

                        if(j < minutes2){
                            if(firstMinute == true){
                                for(int k = seconds1; k <= 59; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                                firstMinute = false;
                            } else{
                                for(int k = 0; k <= 59; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            }
                        } else{
                            if(firstMinute == true){
                                // Seconds start at seconds1 only if no minute has been processed
                                // yet, for example when an earlier hour produced none.
                                for(int k = seconds1; k <= seconds2; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            } else{
                                for(int k = 0; k <= seconds2; k++){
                                    String str = i<10?"0"+i:i+"";
                                    str = j<10?str+"0"+j:str+j;
                                    str = k<10?str+"0"+k:str+k;
                                    int res = countUniqueCharacters(str);
                                    if(res <= 2){
                                        counter++;
                                    }
                                }
                            }
                        }
                        firstMinute = false;
                    }
                }
            }
            // After the first pass, every later hour begins its minutes at 0.
            firstHour = false;
        }
        // Both endpoints are included, so equal start and end times give 1 if that time qualifies
        // and 0 otherwise.
        return counter;
    }

    /**
     * Returns how many distinct char values occur in str by setting one flag per char and then
     * counting the set flags; the empty string gives 0.
     */
    public int countUniqueCharacters(String str) {

        // A new array is made on each call, so no state carries over between calls.
        boolean[] uniquechar = new boolean[65535]; // one flag per char value

        // loop over the string and take each character unique in array.
        for (int i = 0; i < str.length(); i++) {
            // A repeated character sets the same flag again, so it counts once; "222223" sets only
            // the flags for '2' and '3'.
            uniquechar[str.charAt(i)] = true;
        }

        // in the end add the result of each character vale in uniquechar
        int foundData = 0;
        // The count scans the whole array, so each call walks all 65535 flags however short str
        // is.
        for (int j = 0; j < uniquechar.length; j++) {
            foundData += uniquechar[j] == true ? 1 : 0;
        }
        return foundData;
    }

}
