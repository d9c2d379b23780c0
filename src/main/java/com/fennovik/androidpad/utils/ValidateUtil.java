/*
 * Tests single characters against ASCII code ranges: isSpecial counts anything but letters and
 * digits as special, isGGTSpecial also lets '.', ',' and ':' through, and isNumber accepts only
 * '0' to '9'.
 */
package com.fennovik.androidpad.utils;

public class ValidateUtil  
{  
    /** 
     * 判断字符是否是特殊字符。 
     *  
     * @param c 
     * @return 
     */  
    public static boolean isSpecial(char c)  
    {  
        // 48–57 are '0'–'9', 65–90 are 'A'–'Z' and 97–122 are 'a'–'z', so any other char,
        // including a space or non-ASCII text, returns true.
        if (c > 47 && c < 58 || c > 64 && c < 91 || c > 96 && c < 123)  
        {  
            return false;  
        }  
        return true;  
    }  
  
    /** 
     * 判断字符是否是特殊字符（'.'、','、':' 除外）。 
     *  
     * @param c 
     * @return 
     */  
    public static boolean isGGTSpecial(char c)  
    {  
        if (c > 47 && c < 58 || c > 64 && c < 91 || c > 96 && c < 123   
        		|| c ==46 || c ==44 || c ==58)   
        {  
            return false;  
        }  
        return true;  
    }  
    public static boolean isNumber(char c)
    {
        // '/' and ':' sit just below and just above the ASCII digits.
        if ( c > '/' && c < ':')
        {
            return true;
        }
        return false;
    }
}
